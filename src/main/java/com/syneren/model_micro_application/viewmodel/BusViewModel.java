/*
 * Loads bus routes, riding notes and paged notices for the bus screens, and writes the results
 * into views and lists that the screens hand it through public fields. Each request takes the
 * common parameters from RequestParams, adds its own, signs them with the endpoint path and goes
 * through IdeaApi. RxUtils adds the lifecycle binding and the switch to the main thread before a
 * DefaultObserver subclass handles the reply. Any field a method touches must be assigned before
 * its reply arrives: getNotesData uses its two views directly, and the header branch of
 * getBusNoticeList uses context and all three header views once the flipper is set.
 */
package com.syneren.model_micro_application.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusListEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNotesEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNoticeEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.ExpandableItemAdapter;
import com.syneren.model_micro_application.bean.Level0Item;
import com.syneren.model_micro_application.bean.Level1Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;

/**
 * Bus routes and notices, for BusActivity (routes, notes footer, notices header) and
 * BusQueryActivity (notice pages, posted on RxBus as they arrive).
 */
public class BusViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    /**
     * Used only to inflate flipper rows in getBusNoticeList, so it must be set whenever
     * bus_query_flipper is.
     */
    public Context context;
    /**
     * Cleared and refilled in place by getBusListData, so anything holding this list reference
     * sees the new routes.
     */
    public List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    public TextView busQueryNoticeText;
    public LinearLayout busQueryBottomNoticeLin;
    /**
     * Null means the notice header is absent: getBusNoticeList then skips the flipper and may
     * update the empty state instead.
     */
    public ViewFlipper bus_query_flipper;
    public TextView bus_notice_size_text;
    public LinearLayout bus_query_notice_lin;
    /**
     * Read when a request starts, for the observer, and again in onSuccess for the empty state, so
     * set it before calling.
     */
    public ObservableField<EmptyLayout> emptyLayoutObservableField = new ObservableField<>();
    public ObservableField<SmartRefreshLayout> refreshLayoutObservableField = new ObservableField<>();
    public ObservableField<ShimmerRecyclerView> shimmerRecyclerViewObservableField = new ObservableField<>();

    public BusViewModel(@NonNull Application application) {
        super(application);
    }

    /** The routes: each a row (start, end, time) that expands to its stops and times. */
    public void getBusListData(ExpandableItemAdapter adapter) {
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        IdeaApi.getApiService().getBusList(RequestParams.getInstance().signParams(params, "/busqueryweb/bus/app/listBusRoute"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<SuccessEntity<BusListEntity>>(this, emptyLayoutObservableField.get()) {
                    @Override
                    public void onSuccess(SuccessEntity<BusListEntity> entity) {
                        multiItemEntities.clear();
                        for (BusListEntity.ListBean route : entity.getContent().getList()) {
                            // The fourth argument is true only when a route has more than two
                            // stops: 3 stops give true, 2 give false.
                            Level0Item item = new Level0Item(route.getStartSite(), route.getEndSite(), route.getTime(), route.getSiteList().size() > 2);
                            // Each route gets exactly one child holding its full stop and time
                            // lists.
                            item.addSubItem(new Level1Item(route.getSiteList(), route.getTimeList()));
                            multiItemEntities.add(item);
                        }
                        // The adapter is notified once, after the whole refill; EmptyStateHelper
                        // is then given the refilled list and the empty layout.
                        adapter.notifyDataSetChanged();
                        new EmptyStateHelper<MultiItemEntity>().updateEmptyState(multiItemEntities, emptyLayoutObservableField.get());
                    }
                });
    }

    /** The riding notes, in the list's footer; the footer stays hidden without notes. */
    public void getNotesData() {
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        IdeaApi.getApiService().getBusNotes(RequestParams.getInstance().signParams(params, "/busqueryweb/bus/app/getBusNotesInfo"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<SuccessEntity<BusNotesEntity>>() {
                    @Override
                    public void onSuccess(SuccessEntity<BusNotesEntity> entity) {
                        // A null content, a null notes string and an empty notes string all count
                        // as no notes: the footer is hidden and the text cleared.
                        String notes = entity.getContent() == null ? null : entity.getContent().getNotes();
                        boolean has = notes != null && !notes.isEmpty();
                        busQueryBottomNoticeLin.setVisibility(has ? View.VISIBLE : View.GONE);
                        busQueryNoticeText.setText(has ? notes : "");
                    }
                });
    }

    /**
     * One page of notices. On the routes screen (header present) the titles fill the flipper and
     * the count shows the total; every page is also posted on RxBus for the notices screen.
     */
    public void getBusNoticeList(int pageNum) {
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        // Both values are sent as strings; the checks below treat 1 as the first page.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", PAGE_SIZE + "");
        // The observer gets the shimmer list and the refresh layout as they are when the request
        // starts, so both must already be in their observable fields.
        IdeaApi.getApiService().getBusNoticeList(RequestParams.getInstance().signParams(params, "/busqueryweb/bus/app/listBusNotice"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<SuccessEntity<BusNoticeEntity>>(shimmerRecyclerViewObservableField.get(), refreshLayoutObservableField.get()) {
                    @Override
                    public void onSuccess(SuccessEntity<BusNoticeEntity> entity) {
                        BusNoticeEntity notices = entity.getContent();
                        if (bus_query_flipper != null) {
                            // Each page replaces the flipper rows, so the header shows only the
                            // latest page's titles while the count shows the server's total.
                            bus_query_flipper.removeAllViews();
                            for (BusNoticeEntity.ListBean notice : notices.getList()) {
                                TextView title = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bus_flipper, bus_query_flipper, false);
                                title.setText(notice.getTitle());
                                bus_query_flipper.addView(title);
                            }
                            bus_notice_size_text.setText(notices.getTotal() + "");
                            bus_query_notice_lin.setVisibility(notices.getTotal() > 0 ? View.VISIBLE : View.GONE);
                        }
                        SmartRefreshLayout refresh = refreshLayoutObservableField.get();
                        // This is the last page when the page number times the page size reaches
                        // the total: page 3 with a total of 25 gives 30 >= 25, so loading more
                        // stops; with a total of 31 it continues.
                        if (refresh != null && pageNum * PAGE_SIZE >= notices.getTotal()) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                        // Posted on every page, with or without the header, before the empty-state
                        // check.
                        RxBus.getDefault().post(notices);
                        // The empty state is updated only on page 1, only without the flipper and
                        // only when an empty layout is set; later pages do not touch it.
                        if (pageNum == 1 && emptyLayoutObservableField.get() != null && bus_query_flipper == null) {
                            new EmptyStateHelper<BusNoticeEntity.ListBean>().updateEmptyState(notices.getList(), emptyLayoutObservableField.get());
                        }
                    }
                });
    }
}
