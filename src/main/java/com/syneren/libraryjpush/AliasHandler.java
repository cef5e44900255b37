/*
 * Posts JPush alias registration onto a Handler: JpushManager.setAlias sends code 1001 with the
 * staff code, and this handler then calls JPushInterface.setAlias on the manager's shared context.
 */
package com.syneren.libraryjpush;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import me.andy.mvvmhabit.util.LogUtils;

class AliasHandler extends Handler{
    final JpushManager manager;

    AliasHandler(JpushManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 1001 is the code JpushManager.setAlias posts, with the staff code in msg.obj.
            case 1001:
                LogUtils.d("Set alias in handler.");
                // 10086 is passed as JPush's sequence argument, which identifies this request in
                // JPush's alias callbacks.
                JPushInterface.setAlias(manager.context, 10086, (String) msg.obj);
                break;

            default:
                // Any other message code is only logged and has no other effect.
                LogUtils.d(("Unhandled msg - " + msg.what));
        }
    }

}
