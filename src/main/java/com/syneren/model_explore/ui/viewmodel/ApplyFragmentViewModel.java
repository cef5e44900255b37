/*
 * Loads the explore application list from the server, turns it into header and application rows
 * for the adapter, and stores it in the LitePal tables. loadApplications subscribes
 * ApplyFragmentObserver, whose success path calls populateList and then saveApplications with the
 * same response. The view must set refreshLayout, emptyLayout and context first, because each
 * request reads them with get() when it is started. Collecting and cancelling show a loading
 * dialog, then hand the application code to their observers.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.disposables.Disposable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationListLitePal;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_explore.data.entity.ApplicationListItem;
import com.syneren.model_explore.ui.adapter.FragmentApplicationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LoadingDialogManager;

import org.litepal.LitePal;

public class ApplyFragmentViewModel extends BaseViewModel {
    private Disposable disposable;
    /**
     * Set from outside and may be null; populateList only notifies it when present.
     */
    public FragmentApplicationAdapter adapter;

    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    public ObservableField<Context> context = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();

    //recyclerView 绑定数据
    public List<ApplicationListItem> applicationItems = new ArrayList<>();

    public ApplyFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Flattens the response into applicationItems, cleared and refilled in place so an adapter
     * holding that list sees each new response: for each classify, a header row and then one row
     * per application. A classify named Office with 3 apps gives the header "Office - 合计3个"
     * followed by 3 app rows.
     */
    void populateList(SuccessEntity<ApplicationEntity> successEntity) {
        applicationItems.clear();
        for (ApplicationEntity.ListBean list : successEntity.getContent().getList()) {
            applicationItems.add(new ApplicationListItem(true, list.getClassifyName() + " - " + "合计" + list.getApplicationAmount() + "个"));
            for (ApplicationEntity.ListBean.MobileAppDtoListBean applicationList : list.getMobileAppDtoList()) {
                // Builds a fresh bean from nine fields of the response item; the mobile visit
                // identifier is not among them and is only kept by saveApplications.
                applicationItems.add(new ApplicationListItem(new ApplicationEntity.ListBean.MobileAppDtoListBean(applicationList.getApplicationCode(), applicationList.getApplicationName(), applicationList.getServiceType(), applicationList.getIconPath(), applicationList.getIsCollect(), applicationList.getListType(), applicationList.getVisitWay(), applicationList.getCollectAmount(), applicationList.getAccessAmount())));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs after every rebuild, so the empty page follows the latest response.
        new EmptyStateHelper<ApplicationListItem>().updateEmptyState(applicationItems, emptyLayout.get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!EmptyChecker.getInstance().isEmpty(disposable)) {
            disposable.dispose();
        }
    }

    /**
     * 加载应用列表
     */
    public void loadApplications() {
        // The common parameters are signed together with the endpoint path; every request in this
        // class follows the same pattern.
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .mobileApplication(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileApplication"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ApplyFragmentObserver(this, refreshLayout.get(), emptyLayout.get()));
    }

    /**
     * 应用列表保存到数据库
     */
    public void saveApplications(SuccessEntity<ApplicationEntity> successEntity) {
        //删除列表数据
        LitePal.deleteAll(ExploreApplicationHeaderListLitePal.class);
        LitePal.deleteAll(ExploreApplicationListLitePal.class);
        // Both tables were emptied just before, so the loop writes a full replacement and
        // applications missing from the response do not stay stored.
        for (ApplicationEntity.ListBean list : successEntity.getContent().getList()) {
            // The amount is stored as text by appending an empty string.
            ExploreSaver.getInstance().saveClassify(list.getClassifyCode(), list.getClassifyName(), list.getApplicationAmount() + "");
            for (ApplicationEntity.ListBean.MobileAppDtoListBean applicationList : list.getMobileAppDtoList()) {
                ExploreSaver.getInstance().saveApplication(list.getClassifyCode(), applicationList);
                // Stores the visit identifier under the application's code and service type.
                MobileVisitIdentSaver.getInstance().save(applicationList.getApplicationCode(), applicationList.getServiceType(), applicationList.getMobileVisitIdent());
            }
        }
    }

    /**
     * 加入收藏
     */
    public void collectApplication(String applicationCode) {
        // The dialog is shown before the request is built, using the context set by the view.
        LoadingDialogManager.getInstance().show(context.get(), "请稍后...");
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // The code is sent in the request and also handed to the observer with it.
        params.put("applicationCode", applicationCode);
        IdeaApi.getApiService()
                .mobilePersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobilePersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ApplyCollectObserver(this, this, applicationCode));
    }

    /**
     * 取消收藏
     */
    public void cancelCollectApplication(String applicationCode) {
        LoadingDialogManager.getInstance().show(context.get(), "请稍后...");
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        IdeaApi.getApiService()
                .mobileCancelPersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileCancelPersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ApplyCancelCollectObserver(this, this, applicationCode));
    }
}
