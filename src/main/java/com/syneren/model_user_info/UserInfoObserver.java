/*
 * Handles the user-info reply for a screen that shows progress. It decrypts the data and stores it
 * with restart false. On any error it fills the shared messageHolder, posts it on RxBus for
 * subscribers to show, and dismisses the view model's dialog. Unlike LoginObserver, it never
 * navigates away.
 */
package com.syneren.model_user_info;

import com.syneren.librarybase.crypto.RsaKeys;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.user_info.UserInfoEntity;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;

class UserInfoObserver extends DefaultObserver<UserInfoEntity> {
    final UserInfoManager owner;
    final BaseViewModel viewModel;

    UserInfoObserver(UserInfoManager owner, BaseViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserInfoEntity responseDataBean) {
        try {
            // Reset because the buffer is shared through the singleton; the pieces are decrypted
            // in list order and joined into one JSON string.
            owner.decodedBuffer.setLength(0);
            for (String each : responseDataBean.getContent().getSecretUserInfo()) {
                owner.decodedBuffer.append(RsaKeys.rawRsaCipher.decrypt(RsaKeys.privateKey, each));
            }

            owner.saveUserInfo(owner.decodedBuffer.toString(), viewModel, false);
        } catch (Exception e) {
            // viewModel is used with no null check on every path here, so this observer needs a
            // non-null one.
            viewModel.dismissDialog();
            me.andy.mvvmhabit.util.LogUtils.logText(e.toString());
            owner.messageHolder.setMessage("解析数据失败");
            RxBus.getDefault().post(owner.messageHolder);
        }
    }

    @Override
    public void onFail(UserInfoEntity responseDataBean) {
        owner.messageHolder.setMessage(responseDataBean.getMessage());
        RxBus.getDefault().post(owner.messageHolder);
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        // Each listed reason sets its own message. Any other reason leaves the holder's previous
        // message, which is then posted as it is.
        switch (reason) {
            case CONNECT_ERROR:
                owner.messageHolder.setMessage("服务器连接异常");
                break;
            case CONNECT_TIMEOUT:
                owner.messageHolder.setMessage("连接超时");
                break;
            case BAD_NETWORK:
                owner.messageHolder.setMessage("网络异常");
                break;
            case PARSE_ERROR:
                owner.messageHolder.setMessage("解析数据失败");
                break;
            case UNKNOWN_ERROR:
                owner.messageHolder.setMessage("未知错误");
                break;
            default:
                break;
        }
        RxBus.getDefault().post(owner.messageHolder);
        viewModel.dismissDialog();
    }
}
