/*
 * Loads the service list, optionally filtered by label codes, plus the label catalog, and handles
 * collecting and cancelling. saveServers stores a response on an io thread: it replaces the server
 * table, refreshes recently-used entries, and then prunes rows whose application code the response
 * did not contain. The lists applicationCodes, recentlyUsed and serverList are scratch state
 * shared by every save. The whole save holds the lock on applicationCodes, so overlapping saves do
 * not interleave.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.ServerEntity;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_explore.data.entity.ServerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LoadingDialogManager;

import org.litepal.LitePal;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ServerFragmentViewModel extends BaseViewModel {
    public ObservableList<ServerItem> services = new ObservableArrayList<>();
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    public ObservableField<Context> context = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    /**
     * Holds the latest save subscription; each saveServers call overwrites it, and onDestroy
     * disposes whichever is current.
     */
    private Disposable disposable;

    /**
     * Codes from the response being saved; also the lock object for saveServers.
     */
    private List<String> applicationCodes = new ArrayList<>();
    private List<RecentlyUseLitePal> recentlyUsed = new ArrayList<>();
    private List<ExploreServerListLitePal> serverList = new ArrayList<>();

    public ServerFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 查询所有标签
     */
    public void loadServerLabels() {
        // Sends only the common parameters; SelectLabelObserver receives the result.
        IdeaApi.getApiService()
                .mobileSelectLabelAndGroup(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/serveCenter/mobileSelectLabelAndGroup"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new SelectLabelObserver(this, ServerFragmentViewModel.this));
    }

    /**
     * 取消收藏
     */
    public void cancelCollectApplication(String applicationCode) {
        // The dialog is shown before the request, using the context the view set.
        LoadingDialogManager.getInstance().show(context.get(), "请稍后...");
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        IdeaApi.getApiService()
                .mobileCancelPersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileCancelPersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ServerCancelCollectObserver(this, ServerFragmentViewModel.this, applicationCode));
    }

    /**
     * 根据标签卡请求请求数据
     */
    public void loadServices(String labelCodes) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // An empty labelCodes leaves the parameter out, so the request carries no label filter.
        if (!EmptyChecker.getInstance().isEmpty(labelCodes)) {
            params.put("labelCodes", labelCodes);
        }
        // labelCodes is also handed to the observer.
        IdeaApi.getApiService()
                .mobileService(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileService"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ServerListObserver(this, refreshLayout.get(), emptyLayout.get(), labelCodes));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!EmptyChecker.getInstance().isEmpty(disposable)) {
            disposable.dispose();
        }
    }

    /**
     * 加入收藏
     */
    public void collectApplication(String applicationCode) {
        LoadingDialogManager.getInstance().show(context.get(), "请稍后...");
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        IdeaApi.getApiService()
                .mobilePersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobilePersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ServerCollectObserver(this, ServerFragmentViewModel.this, applicationCode));
    }

    /**
     * 保存数据库
     */
    public void saveServers(SuccessEntity<ServerEntity> successEntity, String labelCodes) {
        // Runs the whole save on an io thread: just emits the one response, and both scheduler
        // calls point at Schedulers.io(), so the database work stays off the main thread.
        disposable = Observable.just(successEntity).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe((Consumer<SuccessEntity>) result -> {
                    // Guards the shared scratch lists; a second save waits here until the first
                    // has finished all its deletes and writes.
                    synchronized (applicationCodes) {
                    //删除列表数据
                    LitePal.deleteAll(ExploreServerListLitePal.class);
                    // The server table was emptied just above, so this loop writes the response as
                    // its full contents.
                    for (ServerEntity.ListBean list : successEntity.getContent().getList()) {
                        ExploreSaver.getInstance().saveServer(list);
                        MobileVisitIdentSaver.getInstance().save(list.getApplicationCode(), list.getServiceType(), list.getMobileVisitIdent());
                    }
                    // The user's openId scopes both the lookup and the deletes of recently-used
                    // rows below.
                    String userId = CurrentUserStore.getInstance().getCurrentUser().getOpenId();
                    // Refilled with every code in this response; the pruning below tests
                    // membership against it.
                    applicationCodes.clear();
                    for (ServerEntity.ListBean list : successEntity.getContent().getList()) {
                        applicationCodes.add(list.getApplicationCode());
                        // Each listed service is passed to updateRecentlyUse with its current
                        // name, icon and visit details.
                        ExploreSaver.getInstance().updateRecentlyUse(list.getApplicationCode(), list.getApplicationName(), list.getServiceType(), list.getIconPath(), list.getListType(), list.getVisitWay(), 0L);
                    }
                    recentlyUsed.clear();
                    // Only this user's entries, matched on openId.
                    recentlyUsed.addAll(LitePal.where("openId=?", userId).find(RecentlyUseLitePal.class));
                    serverList.clear();
                    // Only the applicationCode column is loaded, since that is all the pruning
                    // reads.
                    serverList.addAll(LitePal.select("applicationCode").find(ExploreServerListLitePal.class));
                    for (RecentlyUseLitePal recently : recentlyUsed) {
                        // Recently-used entries are pruned only after an unfiltered load, because
                        // a label-filtered response lists just part of the services. Example: an
                        // unfiltered response with A and B, against entries A and C, deletes C.
                        // The same entries after a filtered response listing only A keep C.
                        if (!applicationCodes.contains(recently.getApplicationCode()) && EmptyChecker.getInstance().isEmpty(labelCodes)) {
                            LitePal.deleteAll(RecentlyUseLitePal.class, "applicationCode=? and openId=?", recently.getApplicationCode(), userId);
                        }
                    }
                    for (ExploreServerListLitePal list : serverList) {
                        // Removes any stored server row whose code is not in this response.
                        if (!applicationCodes.contains(list.getApplicationCode())) {
                            LitePal.deleteAll(ExploreServerListLitePal.class, "applicationCode=? ", list.getApplicationCode());
                        }
                    }
                    }
                }, Throwable::printStackTrace);
    }
}
