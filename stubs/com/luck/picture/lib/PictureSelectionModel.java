// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): the options the
// app sets; the selection counts and mode travel in the picker's intent.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Only maxSelectNum, minSelectNum and selectionMode reach the picker, as intent extras; the image
 * engine and all the other options are ignored, unlike PictureSelector, which applies each of them
 * to the picker.
 */
public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, String screen) {
        this.selector = selector;
        intent.setClassName(selector.activity, screen);
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        intent.putExtra("maxSelectNum", n);
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) {
        intent.putExtra("minSelectNum", n);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra("selectionMode", mode);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean on) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean on) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean on) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean on) {
        return this;
    }

    public PictureSelectionModel compress(boolean on) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean on) {
        return this;
    }

    public PictureSelectionModel isGif(boolean on) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean on) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean on) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean on) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean on) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean on) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
