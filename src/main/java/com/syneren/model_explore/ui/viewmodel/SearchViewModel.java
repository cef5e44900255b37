/*
 * Drives the search screen: hot searches, the user's search history, keyword search and collecting
 * or uncollecting results. Requests are signed with the common parameters, and their responses go
 * to observers that receive this view model, such as HotSearchObserver and HistorySearchObserver.
 * The view must set searchText, emptyLayout and searchAdapter before the commands run, since each
 * command reads them through get(). The second block of public fields are aliases of the first,
 * not copies, so data bound under either name is the same object.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopupNoTitle;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.model_explore.data.entity.HotSearchItem;
import com.syneren.model_explore.data.entity.SearchItem;
import com.syneren.model_explore.ui.adapter.SearchAdapter;
import com.syneren.model_explore.ui.adapter.SearchHotAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class SearchViewModel extends BaseViewModel {
    //绑定列表数据
    public ObservableField<SearchAdapter> searchAdapter = new ObservableField<>();
    /**
     * Starts as an empty list, so clearing results works before any search has run.
     */
    public ObservableField<List<SearchItem>> results = new ObservableField<>(new ArrayList<SearchItem>());
    public ObservableField<EditText> searchText = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    public ObservableField<SearchHotAdapter> hotAdapter = new ObservableField<>(); //热门搜索
    public ObservableField<SearchHotAdapter> historyAdapter = new ObservableField<>();//历史搜索
    /**
     * The hot and search areas start visible and the history area hidden.
     */
    public ObservableField<Integer> hotVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> historyVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> searchVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> resultVisibility = new ObservableField<>(View.VISIBLE);

    public ObservableList<HotSearchItem> hotItems = new ObservableArrayList<>();
    public ObservableList<HotSearchItem> historyItems = new ObservableArrayList<>();

    //清楚按钮显示
    public ObservableField<Integer> clearVisibility = new ObservableField<>(View.GONE);
    // The names the search screen uses. The chips that can be long-pressed and deleted show the
    // search history (hotAdapter, filled by HistorySearchObserver); the others the hot searches.
    public ObservableField<EditText> searchEditText = searchText;
    /**
     * searchData and results are one field object, so set() through either name is seen by
     * bindings on both.
     */
    public ObservableField<List<SearchItem>> searchData = results;
    public ObservableField<Integer> defaultVisibility = hotVisibility;
    public ObservableList<HotSearchItem> hotList = historyItems;
    public ObservableList<HotSearchItem> historyList = hotItems;

    //清除按钮的点击事件
    public BindingCommand clearSearchCommand = new BindingCommand<>(() -> {
        // The empty page is replaced by the content, the text and results are cleared, and only
        // then is the adapter told to redraw the now empty list.
        emptyLayout.get().showContent();
        searchText.get().setText("");
        results.get().clear();
        searchAdapter.get().notifyDataSetChanged();
    });
    //返回按钮的点击事件
    public BindingCommand backCommand = new BindingCommand<>(() -> {
        // The keyboard is hidden through the edit text before the screen closes.
        KeyboardUtils.hideSoftInput(searchText.get());
        finish();
    });

    //清楚历史搜索
    public BindingCommand clearHistoryCommand = new BindingCommand<>(() -> {
        // Only shows a confirmation popup, built with the application context; the server call
        // that deletes the history is clearSearchHistory.
        new ChoiceTipsPopupNoTitle(LitePalApplication.getContext(), "确认删除所有历史搜索？").showPopupWindow();
    });

    //搜索的按钮的点击事件
    public BindingCommand searchCommand = new BindingCommand<>(() -> {
        // An empty keyword never reaches the server; the user gets a prompt toast instead.
        if (EmptyChecker.getInstance().isEmpty(searchText.get().getText().toString())) {
            ToastUtil.showToast(BaseApplication.getInstance().getApplicationContext(), "请输入您想要搜索的内容");
        } else {
            searchApplications();
        }
    });
    /** A search as the search button starts it: an empty keyword only shows the prompt. */
    public void search() {
        // Goes through the command, so callers get the same empty check as the button.
        searchCommand.execute();
    }

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加入收藏
     */
    public void collectApplication(String applicationCode, SearchAdapter adapter) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        // The progress dialog is shown from doOnSubscribe, when the request is subscribed, rather
        // than before the call is built as in the other view models.
        IdeaApi.getApiService()
                .mobilePersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobilePersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {showDialog();})
                .subscribe(new SearchCollectObserver(this, this, adapter));
    }

    /**
     * 删除全部
     */
    public void clearSearchHistory(){
        // Sends only the common parameters; no code selects what to delete.
        IdeaApi.getApiService()
                .mobileDeleteAllSearchLog(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/serveCenter/mobileDeleteAllSearchLog"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ClearHistoryObserver(this));
    }

    //加载历史搜索
    public void loadSearchHistory(){
        // Cleared now so old chips disappear while loading, and again in doOnNext just before the
        // observer gets the response, so each response fills an empty list even if another load
        // ran in between.
        historyItems.clear();
        IdeaApi.getApiService()
                .mobileSelectSearchLog(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/serveCenter/mobileSelectSearchLog"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnNext(o -> historyItems.clear())
                .subscribe(new HistorySearchObserver(SearchViewModel.this));
    }

    /**
     * 根据关键字搜索
     */
    public void searchApplications() {
        KeyboardUtils.hideSoftInput(searchText.get());
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // The raw text of the edit box is sent as the search parameter, with no trimming.
        params.put("search", searchText.get().getText().toString());
        IdeaApi.getApiService()
                .appSearchByValue(RequestParams.getInstance().signParams(params, "/ump/serveCenter/appSearchByValue"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new SearchObserver(this, this, emptyLayout.get()));
    }

    /**
     * 取消收藏
     */
    public void cancelCollectApplication(String applicationCode, SearchAdapter adapter) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        // Same flow as collectApplication, against the cancel endpoint.
        IdeaApi.getApiService()
                .mobileCancelPersonCollect(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileCancelPersonCollect"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {showDialog();})
                .subscribe(new SearchCancelCollectObserver(this, this, adapter));
    }

    /**
     * 获取热门搜索信息
     */
    public void loadHotApplications() {
        // Only the common parameters are sent; HotSearchObserver receives the result.
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .hotSearchApplication(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileHotSearchApplication"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new HotSearchObserver(SearchViewModel.this));
    }

    //删除历史搜索
    public void deleteHistoryItem(int i){
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // i indexes historyItems, the list also exposed as hotList; an index outside it throws
        // before any request is made.
        params.put("code",historyItems.get(i).getCode());
        IdeaApi.getApiService()
                .mobileDeleteSearchLog(RequestParams.getInstance().signParams(params, "/ump/serveCenter/mobileDeleteSearchLog"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new SearchReloadObserver(SearchViewModel.this));
    }
}
