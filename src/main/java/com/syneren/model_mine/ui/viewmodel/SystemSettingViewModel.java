/*
 * Backs the system settings screen. onCreate fills items with a CacheItemViewModel per row, bound
 * through itemBinding to the item_system_setting layout. logoutClick only asks for confirmation.
 * logout posts the request with a fixed appKey and passes the response to LogoutObserver.
 * clearNotifications removes shown notifications through four push SDKs, one after another.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.jpush.android.api.JPushInterface;

import com.meizu.cloud.pushsdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopupNoTitle;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.KeyValuePair;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.litepal.LitePalApplication;

public class SystemSettingViewModel extends BaseViewModel {
    /**
     * Only shows the confirmation; the request itself is in logout.
     */
    public BindingCommand logoutClick = new BindingCommand<>(() -> {
        ChoiceTipsPopupNoTitle popup = new ChoiceTipsPopupNoTitle(LitePalApplication.getContext(), "确定退出登录？");
        popup.showPopupWindow();
    });
    public ObservableList<CacheItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row's view model to the layout's viewModel variable.
     */
    public ItemBinding<CacheItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_system_setting);

    public SystemSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void logout() {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("appKey", "mobileplatform");
        IdeaApi.getApiService()
                .logout(RequestParams.getInstance().signParams(params, "/ump/user/front/logout"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new LogoutObserver(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Rows appear in the order added, each pairing a title with a route. onCreate only
        // appends, so a second call would list all seven rows twice.
        items.add(new CacheItemViewModel(this, new KeyValuePair("身份管理", "/model_mine/IDMActivity")));
        items.add(new CacheItemViewModel(this, new KeyValuePair("账号绑定", "/model_mine/BindingAccountActivity")));
        items.add(new CacheItemViewModel(this, new KeyValuePair("修改密码", "/model_mine/ChangePasswordActivity")));
        items.add(new CacheItemViewModel(this, new KeyValuePair("消息通知", "/model_mine/MessageNoticeActivity")));
        // A row with an empty title and an empty route, placed between the first four rows and the
        // last two.
        items.add(new CacheItemViewModel(this, new KeyValuePair("", "")));
        items.add(new CacheItemViewModel(this, new KeyValuePair("关于我们", "/model_mine/AboutUsActivity")));
        // Has a title but an empty route, unlike the navigation rows above it.
        items.add(new CacheItemViewModel(this, new KeyValuePair("空间清理", "")));
    }

    final void clearNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
        PushManager.clearNotification(context);
        MiPushClient.clearNotification(context);
        // Written with its full package name because the imported PushManager already takes that
        // simple name.
        com.heytap.mcssdk.PushManager.getInstance().clearNotifications();
    }
}
