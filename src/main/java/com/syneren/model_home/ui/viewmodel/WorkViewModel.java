/*
 * Backs a page of several sections. Each load method fills one section, from the server or from
 * local storage, into the public lists and fields here, which the view's adapters render through
 * multiDelegateAdapter. Server loads follow one pattern: common parameters plus keys for that
 * section are signed against the endpoint path, composed with bindLifecycle and
 * ioToMainTransformer, and handed to an observer for that section together with the shared refresh
 * layout. The observers write back into this object, so the view must assign the adapters and
 * refreshLayout before any load runs.
 */
package com.syneren.model_home.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.librarybase.net.entity.home.HomeCardListEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_home.R;
import com.syneren.model_home.work.WorkLevel1Entity;
import com.syneren.model_home.ui.adapter.CollectAdapter;
import com.syneren.model_home.ui.adapter.ControlAdapter;
import com.syneren.model_home.ui.adapter.CurriculumAdapter;
import com.syneren.model_home.ui.adapter.HomeCalendarAdapter;
import com.syneren.model_home.ui.adapter.WorkMultiDelegateAdapter;
import com.syneren.model_home.ui.viewpagercards.CardPagerAdapter;
import com.syneren.model_home.ui.viewpagercards.CardItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;


public class WorkViewModel extends BaseViewModel {

    public WorkMultiDelegateAdapter multiDelegateAdapter;
    public CardPagerAdapter cardPagerAdapter;
    public CollectAdapter collectAdapter;
    public CurriculumAdapter curriculumAdapter;
    public HomeCalendarAdapter calendarAdapter;
    /**
     * Neither pageNum nor pageSize changes in this class, so both message loads always ask for the
     * first page of 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Written by both message observers, for example as 更多 99+ when the total passes 99.
     */
    public ObservableField<String> moreText = new ObservableField<>("更多");

    /**
     * Each load reads it when called, so the view must set it before loading; a null value is
     * passed straight to the observers.
     */
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();

    public ObservableList<ConfigEntity.ListBean> bannerItems = new ObservableArrayList<>();
    public ObservableField<ConvenientBanner> banner = new ObservableField<>();

    public List<WorkLevel1Entity> listItems = new ArrayList<>();

    /**
     * Cleared and refilled by both PendingMessageObserver and ReadMessageObserver, so it holds
     * whichever list arrived last.
     */
    public List<CardItem> cardItems = new ArrayList<>();

    /**
     * Both flags come from the size of the last page fetched, not from the server total.
     */
    public boolean hasUnreadDeal = false;
    public boolean hasUnreadRead = false;

    /**
     * Typed as LitePalSupport so the list can hold the cached collect rows plus the trailing add
     * entry.
     */
    public List<LitePalSupport> collectItems = new ArrayList<>();
    public String collectTitle = "我的收藏";


    public HashMap<Integer, List<HomeCardListEntity.ContentBean.ListBeanX.ListBean>> cardContentMap = new HashMap<>();
    public HashMap<Integer, ControlAdapter> controlAdapterMap = new HashMap<>();
    public List<String> cardNames = new ArrayList<>();
    public List<CalendarDailyEntity.ContentBean.ListBean> calendarItems = new ArrayList<>();
    public List<HomeCardListEntity.ContentBean.ListBeanX> cardLayouts = new ArrayList<>();

    public WorkViewModel(@NonNull Application application) {
        super(application);
    }

    final void fillPlaceholderBanners() {
        // Replaces bannerItems with three placeholder entries that carry only a local image
        // resource and no server fields.
        bannerItems.clear();
        for (int i = 0; i < 3; i++) {
            bannerItems.add(new ConfigEntity.ListBean(null, null, null, null, R.mipmap.xxhome1, null));
        }
        multiDelegateAdapter.notifyDataSetChanged();
    }

    final void refreshCollects() {
        collectItems.clear();
        // With 4 saved collects the list ends with 5 entries, the last one being the add entry.
        // Clearing first keeps repeated calls from stacking add entries.
        collectItems.addAll(LitePal.findAll(CollectApplicationListLitePal.class));
        // trailing entry that stands for the "add" button
        CollectApplicationListLitePal collectDto = new CollectApplicationListLitePal();
        collectDto.setApplicationCode("add");
        collectItems.add(collectDto);
        multiDelegateAdapter.notifyDataSetChanged();
    }


    public void loadCards() {
        Map map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .getHomeCardLayoutList(RequestParams.getInstance().signParams(map, "/ump/appHomeCardLayout/home"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new HomeCardListObserver(this, refreshLayout.get()));
    }

    public void loadCardsFromCache() {
        try {
            Gson gson = new Gson();
            // cardLayouts is cleared before parsing. If the cached cardList JSON is missing or
            // can't be parsed, the exception is swallowed, the list stays empty and no 首页控件列表
            // event is posted.
            cardLayouts.clear();
            String content = SPUtils.getInstance().getString("cardList");
            HomeCardListEntity homeCardListEntity =
                    gson.fromJson(content, HomeCardListEntity.class);
            cardLayouts.addAll(homeCardListEntity.getContent().getList());
            // Posting only after addAll means any subscriber reacting to this string finds
            // cardLayouts already filled.
            RxBus.getDefault().post("首页控件列表");
        } catch (Exception e) {

        }

    }

    public void loadPendingMessages() {
        Map map = RequestParams.getInstance().getCommonParams();
        // Both message loads send hasRead NO with the same page values; only the endpoint and the
        // observer differ.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("hasRead", "NO");
        IdeaApi.getApiService().listMessageToDeal(RequestParams.getInstance().signParams(map, "/ump/message/listMessageToDeal"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new PendingMessageObserver(this, refreshLayout.get()));
    }

    public void loadReadMessages() {
        Map map = RequestParams.getInstance().getCommonParams();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("hasRead", "NO");
        IdeaApi.getApiService().listMessageToRead(RequestParams.getInstance().signParams(map, "/ump/message/listMessageToRead"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ReadMessageObserver(this, refreshLayout.get()));
    }

    public void loadCollects() {
        // Local collects are shown first, so the grid has content before ApplicationListObserver
        // handles the server reply.
        refreshCollects();
        Map map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService().mobileApplicationCollects(RequestParams.getInstance().signParams(map, "/ump/officeHallPageHome/mobileApplicationCollects"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ApplicationListObserver(this));
    }

    public void loadBanners() {
        Map map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .listBanner(RequestParams.getInstance().signParams(map, "/ump/user/front/listBanner"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new WorkConfigObserver(this, refreshLayout.get()));
    }

    @SuppressLint("SimpleDateFormat")
    public void loadCalendar() {
        // Today's date in yyyy-MM-dd form; the query asks for up to 100 entries for that one day
        // on page 1.
        String currentDate = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd"));
        // Starts from getRequestParams, unlike the other loads, which use getCommonParams.
        Map<String, Object> param = RequestParams.getInstance().getRequestParams();
        param.put("pageNum", "1");
        param.put("pageSize", "100");
        param.put("date", currentDate);
        // Needs a current user in CurrentUserStore, whose staff code and user type narrow the
        // calendar query.
        param.put("userCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        param.put("userCareer", CurrentUserStore.getInstance().getCurrentUser().getUserType());

        IdeaApi.getApiService()
                .getCalendarDaily(RequestParams.getInstance().signParams(param, "/generalservice/calendarTeachYear/listTeachYearActionDaily"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new CalendarDailyObserver(this, refreshLayout.get()));

    }
}
