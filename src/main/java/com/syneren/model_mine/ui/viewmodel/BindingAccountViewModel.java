/*
 * Manages the third-party accounts tied to the user: loadBoundAccounts fills items, while
 * bindAccount and unbindAccount send changes. Each request starts from the common parameters, is
 * signed with its own endpoint path, is bound to the lifecycle, and runs on io with delivery on
 * the main thread. Results go to separate observer classes that receive this view model.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ShareManager.ShareLoginBean;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;

import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindingAccountViewModel extends BaseViewModel {

    /**
     * Each row binds a BindingAccountItemViewModel to the viewModel variable of
     * item_binding_account.
     */
    public ItemBinding<BindingAccountItemViewModel> itemBinding = ItemBinding.of(BR.viewModel,R.layout.item_binding_account);
    public ObservableList<BindingAccountItemViewModel> items = new ObservableArrayList<>();
    public ObservableField<String> title = new ObservableField<String>("");

    public BindingAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadBoundAccounts() {
        // The list is cleared before the request, so a reload never appends to old rows; it stays
        // empty until the observer handles the response.
        items.clear();
        IdeaApi.getApiService().listThirdBind(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/listThirdBind"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new BindingAccountListObserver(this));
    }

    public void bindAccount(ShareLoginBean shareLoginBean) {
        // Fields from the third-party login result are added to the common parameters before
        // signing, and the signed path must match the endpoint called.
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("accountNumber", shareLoginBean.getUnionId());
        map.put("headIcon", shareLoginBean.getIconUrl());
        map.put("nickName", shareLoginBean.getName());
        map.put("accessToken", shareLoginBean.getAccessToken());
        map.put("thirdOpenId", shareLoginBean.getOpenid());
        // Only QQ maps to the QQ type; any other media, null included, is sent as WE_CHAT.
        if (SHARE_MEDIA.QQ.equals(shareLoginBean.getMedia())) {
            map.put("thirdAccountType", "QQ");
        } else {
            map.put("thirdAccountType", "WE_CHAT");
        }
        IdeaApi.getApiService().bindThirdAccount(RequestParams.getInstance().signParams(map, "/ump/user/front/bindThirdAccount"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe(postEntity -> showDialog())
                .subscribe(new BindSuccessObserver(this, this, shareLoginBean));
    }

    public void unbindAccount(String type) {
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        // The type is sent as given, so callers must use the same values bindAccount sends, QQ or
        // WE_CHAT.
        map.put("thirdAccountType", type);
        IdeaApi.getApiService().unbindThirdAccount(RequestParams.getInstance().signParams(map, "/ump/user/front/unbindThirdAccount"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe(postEntity -> showDialog())
                .subscribe(new UnbindSuccessObserver(this, this, type));
    }
}
