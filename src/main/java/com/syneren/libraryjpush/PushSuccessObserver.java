/*
 * Handles the push-content response fetched when a notification is opened. Only the extra type
 * "CLICK_MESSAGE" is acted on: its message category and code go to MessageClickHandler with the
 * stored context. Any other type is only logged.
 */
package com.syneren.libraryjpush;

import android.content.Context;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.PushEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.util.MessageClickHandler;

import me.andy.mvvmhabit.util.LogUtils;

class PushSuccessObserver extends DefaultObserver<SuccessEntity<PushEntity>> {
        final MyJpushBroadcastReceiver receiver;
        /**
         * This context is the one passed to onReceive and is forwarded to MessageClickHandler.
         */
        final Context context;

    PushSuccessObserver(MyJpushBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onSuccess(SuccessEntity<PushEntity> successEntity) {
        LogUtils.d(successEntity);

        // Switching on a String throws NullPointerException if the type is null; other unmatched
        // types fall through and nothing happens.
        switch (successEntity.getContent().getExtra().getType()) {
            case "CLICK_MESSAGE":
                MessageClickHandler.getInstance().clickMessage(context, successEntity.getContent().getExtra().getMessageCategory(),
                        successEntity.getContent().getExtra().getMessageCode());
                break;
        }
    }
}
