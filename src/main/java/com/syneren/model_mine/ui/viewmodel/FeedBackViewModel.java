/*
 * Backs the feedback list screen. loadPage requests one page of the current user's feedback and
 * passes the response, with the bound refresh and empty-state views, to FeedBackListObserver. The
 * screen fills refreshLayout and emptyLayout, and loadPage reads them at call time. The two
 * commands either open the submit screen or close this one.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.functions.Consumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.mine.FeedbackEntity;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.ui.activity.SubmitFeedBackActivity;
import com.syneren.model_mine.ui.adapter.FeedBackAdapter;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class FeedBackViewModel extends BaseViewModel {
    public ObservableList<FeedbackEntity.ListBean> items = new ObservableArrayList<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    public ObservableField<FeedBackAdapter> adapter = new ObservableField<>();
    public BindingCommand submitClick = new BindingCommand<>(() -> startActivity(SubmitFeedBackActivity.class));
    public BindingCommand backClick = new BindingCommand<>(this::finish);
    public FeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPage(int page2) {
        // A request for page 1 empties the list first, which is how a refresh drops the old rows.
        // Any other page number leaves items as they are.
        if (page2 == 1) items.clear();
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // Paging values are sent as strings. For example, page2 = 3 gives pageNum "3", and the
        // page size is always 20.
        params.put("pageNum", page2 + "");
        params.put("pageSize", "20");
        params.put("staffCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        // showDialog runs when the request is subscribed. The observer gets whatever refreshLayout
        // and emptyLayout hold at this moment, which is null if the screen has not set them yet.
        IdeaApi.getApiService().feedbackList(RequestParams.getInstance().signParams(params, "/ump/feedback/mine"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) disposable -> showDialog())
                .subscribe(new FeedBackListObserver(this, refreshLayout.get(), this, emptyLayout.get()));
    }
}
