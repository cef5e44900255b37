/*
 * Drives the screen listing applications and services that can be rated, grouped by initial letter
 * beside an index bar. loadApplications and loadServices fetch the lists and give their observers
 * the refresh and empty layouts. refreshList rebuilds the display from the local tables
 * EvaluateServerPrimaryKeyLitePal and EvaluateServerLitePal. It first fills childItems to feed the
 * IndexBar, then uses the bar's index titles to build groupItems for the adapter, and finally
 * updates the empty state. The view must set adapter, indexBar and emptyLayout before refreshList
 * runs.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerLitePal;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerPrimaryKeyLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.view.indexBar.widget.IndexBar;
import com.syneren.model_mine.entity.AppSectionEntity;
import com.syneren.model_mine.entity.TextItem;
import com.syneren.model_mine.ui.activity.EvaluateSearchActivity;
import com.syneren.model_mine.ui.adapter.EvaluateApplicationAdapter;

import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

public class EvaluateListViewModel extends BaseViewModel {
    // 应用类型
    public String applicationType;

    /**
     * Set from outside; refreshList calls notifyDataSetChanged on it after rebuilding groupItems.
     */
    public EvaluateApplicationAdapter adapter;
    //刷新控件
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    public ObservableField<IndexBar> indexBar = new ObservableField<>();

    /**
     * One flat list holds both section headers, built with AppSectionEntity(true, text), and the
     * entries under each header.
     */
    public ObservableList<AppSectionEntity> groupItems = new ObservableArrayList<>();
    /**
     * Text items used only as the index bar's source data, never shown through the adapter.
     */
    public ObservableList<TextItem> childItems = new ObservableArrayList<>();

    public ObservableField<String> title = new ObservableField<>("");
    private String commentFilter = "NO";
    private String serviceFilter = "NO";

    public EvaluateListViewModel(@NonNull Application application) {
        super(application);
    }

    //跳转至搜索页面
    public BindingCommand searchCommand = new BindingCommand<>(() -> {
        // The search screen receives the current applicationType under the key "applicationType".
        Bundle bundle = new Bundle();
        bundle.putString("applicationType", applicationType);
        startActivity(EvaluateSearchActivity.class, bundle);
    });
    //退出页面
    public BindingCommand backCommand = new BindingCommand<>(() -> finish());

    /**
     * 加载应用列表
     *
     * @param autoRefresh 为 true 时不显示加载框
     */
    public void loadApplications(boolean autoRefresh) {
        // With autoRefresh true, the dialog is skipped. The refresh layout is still handed to the
        // observer.
        if (!autoRefresh) {
            // 显示加载框
            showDialog();
        }
        // 参数
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        // The dialog is shown synchronously before the request, not through doOnSubscribe as on
        // the other screens.
        IdeaApi.getApiService().listMobileCommentApplications(RequestParams.getInstance().signParams(map, "/ump/serveCenter/listMobileCommentApplications"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new EvaluateListRefreshObserver(this,refreshLayout.get(), this,emptyLayout.get()));
    }

    /**
     * 加载服务列表
     */
    public void loadServices() {
        // 参数
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        // This path never shows the loading dialog, whatever the caller passed to
        // loadApplications.
        IdeaApi.getApiService().listMobileCommentServices(RequestParams.getInstance().signParams(map, "/ump/serveCenter/listMobileCommentServices"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new EvaluateServerSaveObserver(this,refreshLayout.get(), this,emptyLayout.get()));
    }


    @Override
    public void onResume() {
        // Only delegates, so returning to the screen does not reload or rebuild the list by
        // itself.
        super.onResume();
    }

    /**
     * 刷新
     */
    public void refreshList() {
        // 清除
        groupItems.clear();
        // Both lists are cleared before refilling, so repeated refreshes do not duplicate rows.
        childItems.clear();
        // 填充
        for (EvaluateServerPrimaryKeyLitePal serverPrimaryKeyLitePal : LitePal.findAll(EvaluateServerPrimaryKeyLitePal.class)) {
            // Each stored initial adds a header "X - 合计N个", where N is the count of
            // EvaluateServerLitePal rows with that initial. For example, initial A with two rows
            // adds a header plus two names, three items in all.
            childItems.add(new TextItem(serverPrimaryKeyLitePal.getInitial() + " - 合计" + LitePal.select("initial").where("initial = ?", serverPrimaryKeyLitePal.getInitial()).find(EvaluateServerLitePal.class).size() + "个"));
            // A second query fetches the full rows; the one above selects only the initial column
            // to count them.
            List<EvaluateServerLitePal> evaluateServerLitePals = LitePal.select().where("initial = ?", serverPrimaryKeyLitePal.getInitial()).find(EvaluateServerLitePal.class);
            for (EvaluateServerLitePal serverLitePal : evaluateServerLitePals) {
                childItems.add(new TextItem(serverLitePal.getApplicationName()));
            }
        }

        // The loop below reads getIndexTitles, so setSourceData(childItems) must run first, after
        // childItems is complete.
        indexBar.get().setNeedRealIndex(true)
                .setSourceData(childItems)
                .invalidate();
        // invalidate only redraws, while requestLayout also asks for a new measure pass, which a
        // changed number of titles can need.
        indexBar.get().requestLayout();

        // Sections follow the titles the bar derived from childItems, not the table directly. A
        // title with no matching rows gives a header with count 0 and no entries.
        for (String index : indexBar.get().getIndexTitles()) {
            groupItems.add(new AppSectionEntity(true, index + " - 合计" + LitePal.select("initial").where("initial = ?", index).find(EvaluateServerLitePal.class).size() + "个"));
            List<EvaluateServerLitePal> serverLitePals = LitePal.select().where("initial = ?", index).find(EvaluateServerLitePal.class);
            for (EvaluateServerLitePal serverLitePal : serverLitePals) {
                // Each stored row is copied into an AppListBean with its code, name, service type,
                // icon path, commented flag and score.
                groupItems.add(new AppSectionEntity(new EvaluateApplicationEntity.ListBean.AppListBean(serverLitePal.getApplicationCode(),
                        serverLitePal.getApplicationName(),
                        serverLitePal.getServiceType(),
                        serverLitePal.getIconPath(),
                        serverLitePal.getIsCommented(),
                        serverLitePal.getScore())));
            }
        }
        // groupItems is complete at this point, so the adapter is refreshed once for the whole
        // rebuild.
        adapter.notifyDataSetChanged();

        EmptyStateHelper<AppSectionEntity> emptyStateHelper = new EmptyStateHelper<>();
        // The empty state is updated last so it reflects the final groupItems.
        emptyStateHelper.updateEmptyState(groupItems, emptyLayout.get());
    }

}
