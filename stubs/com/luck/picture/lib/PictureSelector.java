// Stand-in for PictureSelector 2.x (com.luck.picture.lib), the device's picture picker and camera:
// a plain stand-in. forResult starts the picker screen for a result, as the library does; the
// result intent carries the chosen LocalMedia (putIntentResult / obtainMultipleResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, "com.luck.picture.lib.PictureSelectorActivity");
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, "com.luck.picture.lib.PictureSelectorCameraEmptyActivity");
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, (Serializable) new ArrayList<>(data));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : (List<LocalMedia>) list;
    }
}
