package com.syneren.librarybase.util;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import me.andy.mvvmhabit.image.ImageLoaderEngine;

public class PictureSelectorHelper {

    private static class InstanceHolder {
        private static final PictureSelectorHelper instance = new PictureSelectorHelper();

        private InstanceHolder() {
        }
    }

    public static PictureSelectorHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Picks one image, or takes a photo, crops it to a 1:1 square under a round dimmed mask, then
     * compresses it. The result reaches the activity's onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void openGallery(FragmentActivity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .maxSelectNum(2)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选模式 or 单选模式singleton
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)  // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Takes one photo with no cropping step and compresses it when it is 100 KB or more. Results
     * come back to onActivityResult under request code 909.
     */
    public void openCamera(FragmentActivity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(909);
    }
}
