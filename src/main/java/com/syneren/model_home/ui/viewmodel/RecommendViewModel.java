/*
 * Shows application categories as a sectioned list built from the LitePal cache. loadData first
 * draws whatever is cached and then fetches the catalogue. RecommendObserver rewrites the cache
 * and calls buildItems again. The view must assign refreshLayout, emptyLayout and adapter before
 * loadData, because buildItems and the observer use them directly.
 */
package com.syneren.model_home.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationItemizeNameLitePal;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationListLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_home.entity.SectionListEntity;
import com.syneren.model_home.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;


public class RecommendViewModel extends BaseViewModel {

    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public RecommendAdapter adapter;
    /**
     * Filled in place by buildItems, with a header entry followed by a content entry for each
     * category.
     */
    public List<SectionListEntity> items = new ArrayList<>();

    public RecommendViewModel(@NonNull Application application) {
        super(application);
    }

    // rebuilds the sectioned list from the locally cached applications
    final void buildItems() {
        items.clear();
        // Each category adds a header entry and then one entry holding all its applications, so 3
        // cached categories give 6 items.
        List<ApplicationItemizeNameLitePal> itemizeLists = LitePal.findAll(ApplicationItemizeNameLitePal.class);
        for (ApplicationItemizeNameLitePal name : itemizeLists) {
            items.add(new SectionListEntity(true, name.getItemizeName()));
            // Applications are matched to a category by name, so two category rows with the same
            // name would each list the applications of both.
            List<ApplicationListLitePal> list = LitePal
                    .where("itemizeName=?", name.getItemizeName())
                    .find(ApplicationListLitePal.class);
            items.add(new SectionListEntity(new ArrayList<>(list)));
        }
        // The empty-state check runs on the rebuilt list, so an empty cache can show the empty
        // layout before the network reply arrives.
        new EmptyStateHelper<SectionListEntity>().updateEmptyState(items, emptyLayout);
        adapter.notifyDataSetChanged();
    }

    public void loadData() {
        // Drawing from the cache first gives an immediate list, which the later reply replaces.
        buildItems();
        Map map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .mobileApplicationItemize(RequestParams.getInstance().signParams(map, "/ump/officeHallPageHome/mobileApplicationItemize"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new RecommendObserver(this, refreshLayout, emptyLayout));
    }


}
