/*
 * Handles the storage-permission answer for saving a picture from the page. A grant loads
 * bridge.imageUrl as a bitmap with Glide and passes it to FileHelper.saveBitmap, and both success
 * and load failure report through SaveResultCallback. A refusal or a stream error shows the same
 * error toast.
 */
package com.syneren.library_x5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.librarybase.util.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * The page's saveImage after the storage permission answer: with it, the bridge's imageUrl is
 * loaded and stored as a picture file (SaveResultCallback tells the user); without it, a toast.
 */
class SaveImageObserver extends DisposableObserver<Boolean> {
    final JsBridge bridge;
    final Activity activity;

    SaveImageObserver(JsBridge bridge) {
        this.bridge = bridge;
        // The cast needs bridge.context to be an Activity; otherwise the constructor throws
        // ClassCastException.
        this.activity = (Activity) bridge.context;
    }

    @Override
    public void onNext(Boolean granted) {
        // A refusal stops here, before anything is loaded.
        if (!granted) {
            ToastUtil.showError(activity, "获取权限失败", false);
            return;
        }
        // The Glide request is posted to the main thread because Glide's into must be called
        // there.
        activity.runOnUiThread(() -> Glide.with(activity).asBitmap().load(bridge.imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is handed straight on and not kept by this target.
                FileHelper.getInstance().saveBitmap(activity, bitmap, new SaveResultCallback(SaveImageObserver.this));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load goes to the same callback's failure path as a failed save.
                new SaveResultCallback(SaveImageObserver.this).onFailure();
            }

            // Nothing to release, since no bitmap is held here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }));
    }

    @Override
    public void onError(Throwable e) {
        // An error in the permission stream shows the same message as a refusal.
        ToastUtil.showError(activity, "获取权限失败", false);
    }

    @Override
    public void onComplete() {
    }
}
