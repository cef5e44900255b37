/*
 * Binds each workbench row by its view type: a banner, a to-do message card pager, service grids,
 * a favorites grid, a timetable strip and a calendar list. Row data and the nested adapters live
 * in the WorkViewModel, so a nested adapter is created on the first bind and later binds only
 * refresh it. The to-do row keeps its views and the selected message category in fields, because
 * its drag, tab and click listeners read them after binding. Tapping a tab informs the
 * OnStatusListener and asks the view model to load that category, while a long left pull or a tap
 * on the total opens the all-messages screen for it.
 */
package com.syneren.model_home.ui.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RedirectRouter;
import com.syneren.model_home.R;
import com.syneren.model_home.work.WorkLevel1Entity;
import com.syneren.model_home.ui.util.BannerSetting;
import com.syneren.model_home.ui.util.TodoStatus;
import com.syneren.model_home.ui.view.BezierView;
import com.syneren.model_home.ui.view.BounceBackViewPager;
import com.syneren.model_home.ui.viewmodel.WorkViewModel;
import com.syneren.model_home.ui.viewpagercards.CardItem;
import com.syneren.model_home.ui.viewpagercards.CardPagerAdapter;
import com.syneren.model_home.ui.viewpagercards.ShadowTransformer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.view.MyVerticalDecoration;

/**
 * 工作台多代理的adapter
 */

public class WorkMultiDelegateAdapter extends BaseQuickAdapter<WorkLevel1Entity, BaseViewHolder> {

    /**
     * Kept from the constructor and used to build layout managers, dividers and the banner.
     */
    private Context context;
    private WorkViewModel viewModel;
    /**
     * Curve control point computed on the last drag event; the release branch animates the curve
     * back from this value, so it must survive between scroll callbacks.
     */
    private float controlX = 0;
    /**
     * True only until the banner row is bound once, which lets BannerSetting tell the first set-up
     * from later rebinds.
     */
    private boolean bannerFirstLoad = true;
    private OnStatusListener statusListener;
    /**
     * Views of the to-do row, reassigned on every bind of type 2 and read later by its listeners;
     * they stay null until that row has been bound.
     */
    private TextView backlogTv ,readLaterTv,moreTv;//  待办
    private BezierView moreBv;
    private LinearLayout parentLl;

    /**
     * 0 while the backlog tab is selected and 1 after the read-later tab is tapped; sent as
     * messageCategory whenever the all-messages screen is opened.
     */
    private int messageCategory = 0;


    private RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

    /**
     * Installs the delegate that turns each entity's position into a view type, then maps each
     * type number to a layout; types 41 and 3 share the services layout.
     */
    public WorkMultiDelegateAdapter(@Nullable List<WorkLevel1Entity> data, Context context, WorkViewModel viewModel) {
        super(data);
        this.context = context;
        this.viewModel = viewModel;
        setMultiTypeDelegate(new ItemTypeDelegate(this));
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.home_wait_dispose)//待处理
                .registerItemType(1, R.layout.home_banner)//banner
                .registerItemType(5, R.layout.home_collect)//收藏
                .registerItemType(41, R.layout.home_servers)
                .registerItemType(6, R.layout.home_curriculum)//今日课表
                .registerItemType(7, R.layout.home_calendar)//校历日程
                .registerItemType(3, R.layout.home_servers);
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkLevel1Entity item) {
        // Types not registered in the constructor match no case and bind nothing.
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                ConvenientBanner banner = helper.getView(R.id.banner);
                BannerSetting.getInstance().initBanner(context, banner, viewModel.bannerItems, bannerFirstLoad);
                bannerFirstLoad = false;
                viewModel.banner.set(banner);
                // The clicked position indexes bannerItems, so the banner pages must come from
                // that same list.
                banner.setOnItemClickListener(position -> {
                    RedirectRouter.getInstance().route(viewModel.bannerItems.get(position));
                });
                break;
            case 7:
                helper.setText(R.id.ho_title, "校历日程");
                // The current date formatted as year/month/day separated by slashes.
                String year = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), new SimpleDateFormat("yyyy/MM/dd"));
                helper.setText(R.id.ho_ctv, year);
                RecyclerView recyclerView4 = helper.getView(R.id.ho_calendar_rv);
                // The calendar adapter is created once and kept on the view model; the layout
                // manager and divider are attached only at that moment, and later binds just
                // refresh the existing adapter.
                if (EmptyChecker.getInstance().isEmpty(viewModel.calendarAdapter)) {
                    viewModel.calendarAdapter = new HomeCalendarAdapter(R.layout.item_home_calendar, viewModel.calendarItems);
                    recyclerView4.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView4.addItemDecoration(new MyVerticalDecoration(context, ContextCompat.getColor(context, R.color.color_F2F5F5), 1, 24, 0, true));
                    recyclerView4.setAdapter(viewModel.calendarAdapter);
                } else {
                    viewModel.calendarAdapter.notifyDataSetChanged();
                }
                LinearLayout llMessageCalendar = helper.getView(R.id.wd_no_message_ll);
                helper.setText(R.id.wd_no_message_tv, "暂无日程信息！");
                // At least one calendar item shows the calendar card; an empty list shows the
                // no-schedule text instead.
                if (viewModel.calendarItems.size() > 0) {
                    llMessageCalendar.setVisibility(View.GONE);
                    helper.getView(R.id.ho_calendar_cv).setVisibility(View.VISIBLE);
                } else {
                    llMessageCalendar.setVisibility(View.VISIBLE);
                    helper.getView(R.id.ho_calendar_cv).setVisibility(View.GONE);
                }
                break;
            case 2:

                // The red dots on the two tabs follow the view model's unread flags on every bind.
                helper.setVisible(R.id.wd_backlog_red_circle_rrl, viewModel.hasUnreadDeal);
                helper.setVisible(R.id.wd_read_later_red_circle_rrl, viewModel.hasUnreadRead);


                helper.setText(R.id.wd_no_message_tv, "消息正在来的路上！");
                LinearLayout llMessage = helper.getView(R.id.wd_no_message_ll);
                FrameLayout flMessage = helper.getView(R.id.wd_message_fl);
                backlogTv = helper.getView(R.id.wd_backlog_tv);
                readLaterTv = helper.getView(R.id.wd_read_later_tv);
                moreTv = helper.getView(R.id.more_tv);
                moreBv = helper.getView(R.id.more_bv);
                TextView myPoint = helper.getView(R.id.wd_total_tv);
                parentLl = helper.getView(R.id.wd_parent_ll);

                if (viewModel.cardItems.size() == 0) {//为空情况
                    llMessage.setVisibility(View.VISIBLE);
                    flMessage.setVisibility(View.GONE);
                } else {
                    llMessage.setVisibility(View.GONE);
                    flMessage.setVisibility(View.VISIBLE);
                }
                // The total label takes the view model's current moreText value once per bind.
                myPoint.setText(viewModel.moreText.get());
                //具有回弹效果的View
                BounceBackViewPager cardsView = helper.getView(R.id.wd_vp);

                // While dragging, the label and the curve track the current translation.
                // Otherwise the pager has been let go: navigate if the pull passed the threshold,
                // then animate both back.
                cardsView.setOnScrollListener((translation, dragging) -> {
                    // Example: on a 1080-pixel-wide screen, a drag to translation -60 moves the
                    // label by -30 and sets controlX to 1080 + (-60 × 2.5) = 930, so the curve
                    // bulges further as the pull grows; the release-for-more text appears only
                    // once the left pull exceeds 15 dp.
                    if (dragging) {
                        String text;
                        if (translation < 0 &&
                                Math.abs(translation) > me.andy.mvvmhabit.util.DensityUtils.dp2px(15.0F)) {
                            text = "松开更多";
                        } else {
                            text = "更多";
                        }
                        moreTv.setText(text);
                        moreTv.setTranslationX(translation / 2);
                        controlX = (float) (ScreenUtils.getScreenWidth() + translation * 2.5);
                        moreBv.setControlX(controlX);
                    } else {
                        moreTv.setText("更多");
                        // The same 15 dp left-pull threshold decides navigation, and the current
                        // messageCategory picks which list opens.
                        if (translation < 0 &&
                                Math.abs(translation) > me.andy.mvvmhabit.util.DensityUtils.dp2px(15.0F)) {
                            ARouter.getInstance().build("/model_message/AllMessageActivity").withInt("messageCategory", messageCategory).navigation();
                        }

                       // Both animations start from the last dragged values: the curve from
                       // controlX, and the label from half the translation back to 0 over 300 ms.
                       moreBv.animateControlX(controlX);
                        PropertyValuesHolder yv = PropertyValuesHolder.ofFloat("translationX", translation / 2, 0);
                        ObjectAnimator animX = ObjectAnimator.ofPropertyValuesHolder(moreTv, yv);
                        animX.setDuration(300);
                        animX.start();
                    }
                });
                // Selecting the backlog tab sets category 0, notifies the listener, gives this tab
                // the darker color and reloads pending messages; statusListener must be set before
                // this tab can be tapped, as it is called without a null check.
                backlogTv.setOnClickListener(v -> {
                    messageCategory = 0;
                    statusListener.onStatusChanged(TodoStatus.WAIT_TO_DEAL);
                    backlogTv.setTextColor(Color.parseColor("#333333"));
                    readLaterTv.setTextColor(Color.parseColor("#999999"));
                    viewModel.loadPendingMessages();
                });
                // Mirror of the backlog tab, using category 1, WAIT_TO_READ and the read-message
                // load.
                readLaterTv.setOnClickListener(v -> {
                    messageCategory = 1;
                    statusListener.onStatusChanged(TodoStatus.WAIT_TO_READ);
                    readLaterTv.setTextColor(Color.parseColor("#333333"));
                    backlogTv.setTextColor(Color.parseColor("#999999"));
                    viewModel.loadReadMessages();
                });
                // throttleFirst lets through only the first tap in each two-second window, so
                // quick repeat taps open the screen once.
                RxView.clicks(myPoint).throttleFirst(2, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
                    ARouter.getInstance().build("/model_message/AllMessageActivity").withInt("messageCategory", messageCategory).navigation();
                });

                // The pager adapter and shadow transformer are set up only while the view model
                // has no card adapter; later binds reuse that adapter and only swap its cards.
                if (EmptyChecker.getInstance().isEmpty(viewModel.cardPagerAdapter)) {
                    viewModel.cardPagerAdapter = new CardPagerAdapter();
                    ShadowTransformer shadowTransformer = new ShadowTransformer(cardsView, viewModel.cardPagerAdapter);
                    shadowTransformer.setExpanded(false);
                    cardsView.setAdapter(viewModel.cardPagerAdapter);

                    cardsView.setPageTransformer(false, shadowTransformer);
                    cardsView.setOffscreenPageLimit(0);
                }
                // Runs on every bind, replacing the pager's cards with the view model's current
                // list.
                bindCards(viewModel.cardItems, viewModel.cardPagerAdapter, cardsView);
                break;
            // Type 3 shares the services layout but is left unbound.
            case 3:
                break;
            case 41:
                RecyclerView gridView = helper.getView(R.id.servers_rv);
                // The grid is filled only when both the control adapter and the content list exist
                // for this adapter position in the view model's maps.
                if (!EmptyChecker.getInstance().isEmpty(viewModel.controlAdapterMap.get(helper.getAdapterPosition())) &&
                        !EmptyChecker.getInstance().isEmpty(viewModel.cardContentMap.get(helper.getAdapterPosition()))) {
                    //上一项同为服务列表时隐藏分隔线
                    if (viewModel.listItems.get(helper.getAdapterPosition() - 1).getPosition() == 41) {
                        helper.getView(R.id.cut).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.cut).setVisibility(View.VISIBLE);
                    }
                    // The column count equals this row's content size, so 5 entries lay out as one
                    // row of 5 columns.
                    gridView.setLayoutManager(new GridLayoutManager(context, viewModel.cardContentMap.get(helper.getAdapterPosition()).size()));
                    gridView.setAdapter(viewModel.controlAdapterMap.get(helper.getAdapterPosition()));
                }
                break;
            case 5:
                helper.setText(R.id.hc_tv, viewModel.collectTitle);
                // The favorites adapter and the throttled click that opens the favorites screen
                // are set up only on the first bind; later binds update the title and refresh the
                // adapter.
                if (EmptyChecker.getInstance().isEmpty(viewModel.collectAdapter)) {
                    /*收藏应用跳转*/
                    RxView.clicks(helper.getView(R.id.hc_ctv)).throttleFirst(2, TimeUnit.SECONDS).subscribe((Consumer<Object>)
                            obj -> ARouter.getInstance().
                                    build("/model_mine/CollectServerActivity").navigation());
                    RecyclerView collectView = helper.getView(R.id.hc_rv);
                    viewModel.collectAdapter = new CollectAdapter(R.layout.item_grid_view, viewModel.collectItems);
                    collectView.setLayoutManager(new GridLayoutManager(context, 4));
                    collectView.setAdapter(viewModel.collectAdapter);
                } else {
                    viewModel.collectAdapter.notifyDataSetChanged();
                }
                break;
            case 6:
                helper.setText(R.id.ho_title, "今日课表");
                // Both header texts are fixed strings rather than values from the view model.
                helper.setText(R.id.ho_ctv, "第20周 共4门课程");
                RecyclerView recyclerView3 = helper.getView(R.id.ho_rv);

                if (EmptyChecker.getInstance().isEmpty(viewModel.curriculumAdapter)) {
                    // On the first bind ten empty strings are appended to cardNames, giving the
                    // horizontal strip ten items; later binds add none.
                    for (int i = 0; i < 10; i++) {
                        viewModel.cardNames.add("");
                    }
                    viewModel.curriculumAdapter = new CurriculumAdapter(R.layout.item_curriculum, viewModel.cardNames);
                    LinearLayoutManager manage = new LinearLayoutManager(context);
                    manage.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView3.setLayoutManager(manage);
                    recyclerView3.setAdapter(viewModel.curriculumAdapter);

                } else {
                    viewModel.curriculumAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Clears the pager adapter, copies each CardItem into a new one carrying the same eight
     * fields, refreshes the pager and returns to the first page. Clearing first keeps repeated
     * binds from stacking duplicate cards, and an empty list leaves the pager with no pages.
     */
    private void bindCards(List<CardItem> list, CardPagerAdapter adapter, ViewPager cardsView) {
        adapter.clearItems();
        for (int i = 0; i < list.size(); i++) {
            adapter.addItem(new CardItem(list.get(i).getSource(), list.get(i).getTitle(),
                    list.get(i).getTime(), list.get(i).getIconUrl(),
                    list.get(i).getContent(), list.get(i).getUrl(),
                    list.get(i).getMessageType(), list.get(i).getMessageCode()));
        }
        adapter.notifyDataSetChanged();
        cardsView.setCurrentItem(0);
    }

    /**
     * Registers the receiver of tab changes from the to-do row.
     */
    public void setStatusListener(OnStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Receives WAIT_TO_DEAL when the backlog tab is tapped and WAIT_TO_READ when the read-later
     * tab is tapped.
     */
    public interface OnStatusListener {
        void onStatusChanged(TodoStatus status);
    }
}
