/*
 * Backs the message home screen. loadHome requests the home summary, and readAll marks a category
 * as read. Each is a signed request bound to the lifecycle, run on an IO thread with its result
 * delivered on the main thread. The view must set recyclerView, refreshLayout and emptyLayout
 * before calling loadHome, because their current values go to the observer when the request
 * starts. Nothing in this class writes to adapter or messages after construction.
 */
package com.syneren.model_message.ui.viewmodel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.message.MessageHomeEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ThemeColors;
import com.syneren.model_message.ui.adapter.PublicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.andy.mvvmhabit.base.BaseViewModel;

public class MessageFragmentViewModel extends BaseViewModel {
    public ObservableField<PublicAdapter> adapter = new ObservableField<>();
    public ObservableField<List<MessageHomeEntity.ListBean>> messages = new ObservableField<>(new ArrayList<>());
    public ObservableField<ShimmerRecyclerView>  recyclerView = new ObservableField<>();
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    /**
     * Theme colours are parsed once, when the view model is built; Color.parseColor throws
     * IllegalArgumentException if ThemeColors returns a string it cannot parse.
     */
    public ObservableField<Integer> primaryColor = new ObservableField<>(Color.parseColor(ThemeColors.getInstance().getBackgroundColor()));
    public ObservableField<Integer> accentColor = new ObservableField<>(Color.parseColor(ThemeColors.getInstance().getTextColor()));

    public MessageFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With isShimmer true and a recycler view bound, the shimmer placeholder is shown before the
     * request; with false, the list stays as it is while loading.
     */
    public void loadHome(boolean isShimmer) {
        if(isShimmer && !EmptyChecker.getInstance().isEmpty(recyclerView.get()))
            Objects.requireNonNull(recyclerView.get()).showShimmerAdapter();
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/messageHome");
        IdeaApi.getApiService().messageHome(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer()).subscribe(new MessageCountObserver(this,recyclerView.get(),refreshLayout.get(),emptyLayout.get()));
    }

    /**
     * messageCategory is sent exactly as given; there is no mapping from an index as in
     * AllMessageViewModel.
     */
    public void readAll(String messageCategory) {
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        params.put("messageCategory",messageCategory);
        Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/readAll");
        IdeaApi.getApiService().readAll(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer()).subscribe(new OperationSuccessObserver(this));
    }

}
