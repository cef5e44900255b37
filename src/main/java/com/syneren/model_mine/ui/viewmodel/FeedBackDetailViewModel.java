/*
 * Loads one feedback entry by its code and holds the bound fields for the detail screen.
 * loadFeedbackDetail puts feedbackCode into the common parameters and signs them for the view
 * endpoint. It shows the loading dialog on subscribe and passes the response to
 * FeedBackDetailObserver, together with this view model. Until something fills them, the text
 * fields stay "", imageVisibility is GONE and statusColor is color_C9C9C9.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.functions.Consumer;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.adapter.FeedBackImageAdapter;

import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

public class FeedBackDetailViewModel extends BaseViewModel {

    public ObservableField<String> dealTime = new ObservableField<>("");
    public ObservableField<String> dealResult = new ObservableField<>("");
    public ObservableField<String> feedbackTitle = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");
    // 网络图
    public ObservableList<String>  imageUrls = new ObservableArrayList<>();
    /**
     * Starts as GONE, so the image area stays hidden unless something sets it.
     */
    public ObservableField<Integer> imageVisibility = new ObservableField<>(View.GONE);
    /**
     * The adapter is kept as an observable field here, unlike the other screens, which keep their
     * adapter in a plain field.
     */
    public ObservableField<FeedBackImageAdapter> imageAdapter = new ObservableField<>();

    public ObservableField<Integer> statusColor = new ObservableField<>(R.color.color_C9C9C9);


    public FeedBackDetailViewModel(@NonNull Application application) {
        super(application);
    }

    //加载详情
    public void loadFeedbackDetail(String feedbackCode) {
        // 构建参数。
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("feedbackCode", feedbackCode);
        // The observer gets this view model for both of its arguments.
        IdeaApi.getApiService().feedbackDetail(RequestParams.getInstance().signParams(map, "/ump/feedback/view"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {
                    // 开始请求显示加载框
                    showDialog();
                })
                .subscribe(new FeedBackDetailObserver(this, this));
    }
}
