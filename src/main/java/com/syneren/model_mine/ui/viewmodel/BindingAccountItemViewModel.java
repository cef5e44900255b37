/*
 * Builds one row of the bound-accounts list from a server entry. The icon, status text and button
 * label come from the account type and bind flag. A click opens the change-phone route, opens an
 * unbind confirmation, or posts a bind request on RxBus.
 */
package com.syneren.model_mine.ui.viewmodel;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.enums.ShareChannel;
import com.syneren.librarybase.net.entity.mine.BindingAccountEntity;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopupNoTitle;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.base.ItemViewModel;

import org.litepal.LitePalApplication;

public class BindingAccountItemViewModel extends ItemViewModel {
    @SuppressWarnings("rawtypes")
    private BindingAccountViewModel viewModel;
    /**
     * Kept so the click command can read the type and bind flag when the row is pressed.
     */
    private BindingAccountEntity.ListBean accountEntity;

    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<Object> icon = new ObservableField<>();
    public ObservableField<Integer> iconRadius = new ObservableField<>(24);
    public ObservableField<String> buttonText = new ObservableField<>();
    public ObservableField<String> bindInfo = new ObservableField<>();

    /**
     * The parent must be a BindingAccountViewModel; any other BaseViewModel fails the cast with
     * ClassCastException.
     */
    @SuppressWarnings("rawtypes")
    public BindingAccountItemViewModel(BaseViewModel viewModel, BindingAccountEntity.ListBean entity) {
        super(viewModel);
        this.accountEntity = entity;
        this.viewModel = (BindingAccountViewModel) viewModel;
        // The server icon is set first and survives only for types the switch does not match;
        // MOBILE, WE_CHAT and QQ replace it with a bundled image.
        icon.set(entity.getIcon());
        accountName.set(entity.getAccountName());

        // getAccountType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (entity.getAccountType()) {
            case "MOBILE":
                icon.set(R.mipmap.bindphone_icon);
                break;
            case "WE_CHAT":
                icon.set(R.mipmap.bindwechat_icon);
                break;
            case "QQ":
                icon.set(R.mipmap.bindqq_icon);
                break;
            default:
                break;
        }

        // An empty account number means not bound. Otherwise a phone row shows the number and any
        // other row shows the nickname.
        if (EmptyChecker.getInstance().isEmpty(entity.getAccountNumber())) {
            bindInfo.set("未绑定");
        } else {
            if ("MOBILE".equals(entity.getAccountType())) {
                bindInfo.set("已绑定：" + entity.getAccountNumber());
            } else {
                bindInfo.set("已绑定：" + entity.getNickName());
            }
        }

        // The phone row always offers change, whatever isBind holds; other rows offer unbind only
        // when isBind is exactly YES.
        if ("MOBILE".equals(entity.getAccountType())) {
            buttonText.set("修改");
        } else if ("YES".equals(entity.getIsBind())) {
            buttonText.set("解绑");
        } else {
            buttonText.set("绑定");
        }

    }

    /**
     * The lambda reads accountEntity and viewModel at click time, so it sees the values the
     * constructor assigns, even though this initializer runs first.
     */
    public BindingCommand clickCommand =
            new BindingCommand<>(() -> {
                switch (accountEntity.getAccountType()) {
                    case "MOBILE":
                        //修改手机号码
                        ARouter.getInstance().build("/model_mine/ChangePhoneActivity").navigation();
                        break;
                    case "WE_CHAT":
                        //绑定微信
                        if ("YES".equals(accountEntity.getIsBind())) {
                            //解绑
                            viewModel.title.set("WE_CHAT");
                            new ChoiceTipsPopupNoTitle(LitePalApplication.getContext(), "确认解除绑定？").showPopupWindow();
                        } else {
                            // An unbound WeChat row posts ShareChannel.WECHAT on the default RxBus
                            // instead of calling the server.
                            me.andy.mvvmhabit.bus.RxBus.getDefault().post(ShareChannel.WECHAT);
                        }
                        break;
                    case "QQ":
                        if ("YES".equals(accountEntity.getIsBind())) {
                            //解绑
                            viewModel.title.set("QQ");
                            new ChoiceTipsPopupNoTitle(LitePalApplication.getContext(), "确认解除绑定？").showPopupWindow();
                        } else {
                            me.andy.mvvmhabit.bus.RxBus.getDefault().post(ShareChannel.QQ);
                        }
                        break;
                    default:
                        break;
                }
            });
}
