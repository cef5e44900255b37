/*
 * Backs the message notification settings. loadApplicationGroups fetches the applications whose
 * messages can be switched, and switchMessage sends a new on/off state for one application code.
 * Both requests are built from the common signed parameters and pass the caller's adapter on to
 * their observers. settingsClick leaves the app for the system notification settings page.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import cn.jpush.android.api.JPushInterface;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class MessageNoticeViewModel extends BaseViewModel {
    /**
     * Initialised with an empty list, so the clear in loadApplicationGroups never meets null.
     */
    public ObservableField<List<ApplicationGroupEntity.ApplicationsBean>> applications = new ObservableField<>(new ArrayList<>());
    public ObservableField<Integer> noticeRowVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<String> noticeText = new ObservableField<>("");
    public BindingCommand settingsClick = new BindingCommand<>(() -> JPushInterface.goToAppNotificationSettings(LitePalApplication.getContext()));
    public MessageNoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clears the current groups when the response arrives, so no stale entries are left behind.
     */
    public void loadApplicationGroups(MessageNoticeAdapter adapter) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .applicationGroup(RequestParams.getInstance().signParams(params, "/ump/message/applicationGroup"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnNext(response -> {
                    // This step follows ioToMainTransformer, so the clear and the refresh run on
                    // the main thread before MessageNoticeListObserver receives the same response.
                    // A null adapter would throw here.
                    applications.get().clear();
                    adapter.notifyDataSetChanged();
                })
                .subscribe(new MessageNoticeListObserver(this, adapter));
    }

    public void switchMessage(MessageNoticeAdapter adapter,String applicationCode, String toState) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("applicationCode", applicationCode);
        // toState is sent as given. showDialog runs once the request is subscribed, and this view
        // model fills both of the observer's first two arguments.
        params.put("toState", toState);
        IdeaApi.getApiService()
                .messageSwitch(RequestParams.getInstance().signParams(params, "/ump/message/switch"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) disposable -> showDialog())
                .subscribe(new MessageNoticeSettingObserver(this, this, adapter));
    }
}
