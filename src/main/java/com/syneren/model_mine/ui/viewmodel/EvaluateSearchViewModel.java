/*
 * Searches rateable applications or services by keyword. search reads the bound keyword; an empty
 * keyword only shows a toast, worded by searchType. Otherwise it puts the keyword under
 * "serviceName" in the common parameters. It calls the applications endpoint when searchType is
 * "APPLICATION" and the services endpoint for any other value, including null. Each observer gets
 * this view model and the empty layout, and results holds the matches that adapter displays. The
 * clear command resets the input, the results and the empty layout together.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.model_mine.ui.adapter.EvaluateSearchAdapter;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class EvaluateSearchViewModel extends BaseViewModel {
    /**
     * Set from outside; clearCommand calls notifyDataSetChanged on it after emptying results.
     */
    public EvaluateSearchAdapter adapter;
    public ObservableField<EditText> searchEditText = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    public ObservableField<String> searchHint = new ObservableField<>("");
    /**
     * This is the value search checks and sends, not the EditText's text directly.
     */
    public ObservableField<String> keyword = new ObservableField<>("");

    // 清除文字按钮
    public ObservableField<Integer> clearVisibility = new ObservableField<>(View.GONE);

    // 搜索结果
    public ObservableList<EvaluateApplicationEntity.ListBean.AppListBean> results = new ObservableArrayList<>();

    // 搜索分类
    public String searchType;

    public EvaluateSearchViewModel(@NonNull Application application) {
        super(application);
    }

    // 搜索
    public BindingCommand searchCommand = new BindingCommand<>(() -> search());
    // 取消
    public BindingCommand cancelCommand = new BindingCommand<>(() -> {
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(searchEditText.get());
        // 结束Activity
        finish();
    });
    // 清除
    public BindingCommand clearCommand = new BindingCommand<>(() -> {
        // The empty layout goes back to showing content, so a "no results" page from the last
        // search does not stay after clearing.
        emptyLayout.get().showContent();
        searchEditText.get().setText("");
        // results is cleared in place, and the adapter is notified on the next line so it matches
        // the empty list.
        results.clear();
        adapter.notifyDataSetChanged();
    });

    public void search() {
        // An empty keyword only shows a toast, and no request is made.
        if (EmptyChecker.getInstance().isEmpty(keyword.get())) {
            // The constant is on the left of equals, so a null searchType is handled and falls
            // through to the service wording.
            if ("APPLICATION".equals(searchType)) {
                ToastUtil.showToast(LitePalApplication.getContext(), "请输入你要评价的应用");
            } else {
                ToastUtil.showToast(LitePalApplication.getContext(), "请输入你要评价的服务");
            }
        } else {
            // 构造参数
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            // The same key, "serviceName", is used whether applications or services are searched.
            map.put("serviceName", keyword.get());
            // This branch repeats the test above, so the toast wording and the endpoint always
            // match.
            if("APPLICATION".equals(searchType)){
                // 搜索应用列表
                searchApplications(map);
            } else {
                // 搜索服务列表
                searchServices(map);
            }
        }
    }

    /**
     * 应用列表
     */
    private void searchApplications(Map<String, Object> map) {
        // 请求
        IdeaApi.getApiService().listMobileCommentApplications(RequestParams.getInstance().signParams(map, "/ump/serveCenter/listMobileCommentApplications"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new EvaluateSearchAppObserver(this,this,emptyLayout.get()));
    }
    /**
     * 服务列表
     */
    private void searchServices(Map<String, Object> map) {
        // 请求
        IdeaApi.getApiService().listMobileCommentServices(RequestParams.getInstance().signParams(map, "/ump/serveCenter/listMobileCommentServices"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new EvaluateSearchServerObserver(this,this,emptyLayout.get()));
    }



}
