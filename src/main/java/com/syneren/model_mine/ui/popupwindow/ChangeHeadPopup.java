/*
 * A bottom popup that offers camera, album or cancel for changing the head picture. Each option
 * closes the popup, and camera and album first go through PermissionManager with the permissions
 * they need. The popup slides between the full screen height and half of it on show and on
 * dismiss, over 200 each way.
 */
package com.syneren.model_mine.ui.popupwindow;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.librarybase.util.PermissionManager;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.view.shape.RadiusTextView;

import razerdp.basepopup.BasePopupWindow;

public class ChangeHeadPopup extends BasePopupWindow {

    public ChangeHeadPopup(final Context context) {
        super(context);
        TextView cameraTv = (RadiusTextView) findViewById(R.id.ch_camera_tv);
        TextView albumTv = (RadiusTextView) findViewById(R.id.ch_album_tv);
        ((RadiusTextView) findViewById(R.id.ch_cancel_tv)).setOnClickListener(v -> dismiss());
        cameraTv.setOnClickListener(v -> {
            // The cast requires the popup to be built with a FragmentActivity context; the camera
            // also asks for storage read and write, and the request is made before the popup is
            // dismissed.
            PermissionManager.getInstance().requestPermissions((FragmentActivity) context,
                    "打开相机", Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            dismiss();
        });
        albumTv.setOnClickListener(v -> {
            dismiss();
            // Unlike the camera option, this one dismisses first and asks only for the two storage
            // permissions.
            PermissionManager.getInstance().requestPermissions((FragmentActivity) context,
                    "打开相册", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_change_head);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show runs from the full screen height to half of it, the reverse of the dismiss
        // animation below.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight() / 2, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight() / 2, ScreenUtils.getScreenHeight(), 200);
    }
}
