/*
 * Backs the feedback submission form. Photos are picked through pickPhotoClick, which requests
 * storage permissions, and through openPictureSelector. uploadImages then turns imagePaths into
 * files and sends them in one multipart request to ImageUploadObserver; with no images it goes
 * straight to validateForm. validateForm checks the three text fields in order and opens a
 * confirmation popup once all are filled. submitFeedback sends the texts, the pictureUrls text and
 * the staff code to the feedback endpoint.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopupNoTitle;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.image.ImageLoaderEngine;

import org.litepal.LitePalApplication;
import io.reactivex.functions.Consumer;

public class SubmitFeedBackViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>("");
    /**
     * Counter text for the description, starting at 0 of 500. Nothing in this class updates it.
     */
    public ObservableField<String> countText = new ObservableField<>("0/500");
    public ObservableField<Integer> addImageVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableList<String> imagePaths = new ObservableArrayList<>();
    /**
     * pickPhotoClick casts this to FragmentActivity and openPictureSelector casts it to Activity.
     * It must hold such an activity, or those casts throw ClassCastException.
     */
    public ObservableField<Context> activityContext = new ObservableField<>();
    public ObservableList<File> imageFiles = new ObservableArrayList<>();
    /**
     * Nothing in this class appends to it. submitFeedback sends its text, which is an empty string
     * if nothing was appended.
     */
    public ObservableField<StringBuilder> pictureUrls = new ObservableField<>(new StringBuilder());
    /**
     * Upper bound passed to the picture selector, which asks for at least one pick and at most
     * this many.
     */
    public int maxSelectNum = 4;
    /**
     * Requests read and write storage access on the current activity and passes the result to
     * PermissionObserver. This command never opens the gallery itself.
     */
    public BindingCommand pickPhotoClick = new BindingCommand<>(() ->
            new RxPermissions((FragmentActivity) activityContext.get())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new PermissionObserver(this)));

    public SubmitFeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Checks title, then description, then contact. The first empty field shows its tip and ends
     * the check, so at most one tip appears. Only when all three are filled does the confirmation
     * popup open, built on activityContext, while the tips use the application context. Nothing
     * here sends the feedback.
     */
    final void validateForm() {
        if (EmptyChecker.getInstance().isEmpty(title.get())) {
            TipsPopup popup = new TipsPopup(LitePalApplication.getContext(), "请输入标题", R.mipmap.tips_icon);
            popup.showPopupWindow();
            return;
        }
        if (EmptyChecker.getInstance().isEmpty(description.get())) {
            TipsPopup popup = new TipsPopup(LitePalApplication.getContext(), "请输入问题和建议描述", R.mipmap.tips_icon);
            popup.showPopupWindow();
            return;
        }
        if (EmptyChecker.getInstance().isEmpty(contact.get())) {
            TipsPopup popup = new TipsPopup(LitePalApplication.getContext(), "请输入联系方式", R.mipmap.tips_icon);
            popup.showPopupWindow();
            return;
        }
        ChoiceTipsPopupNoTitle popup = new ChoiceTipsPopupNoTitle(activityContext.get(), "确认立即提交反馈？");
        popup.showPopupWindow();
    }

    public void openPictureSelector() {
        // Opens the gallery for images only, allowing one to maxSelectNum picks in four columns,
        // with camera and preview on and cropping off. Files of 100 KB and up are compressed. The
        // picks come back through onActivityResult with PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create((Activity) activityContext.get())
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(ImageLoaderEngine.getInstance())// 外部传入图片加载引擎，必传项
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可以拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩
                .scaleEnabled(true)// 图片裁剪是否可以缩放
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void uploadImages() {
        if (imagePaths.size() > 0) {
            // imageFiles is rebuilt from imagePaths on every call, so a retry does not send
            // earlier files twice.
            imageFiles.clear();
            for (String path : imagePaths) {
                File file = new File(path);
                imageFiles.add(file);
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Each file becomes its own part under the same field name "file". For example, three
            // paths give three parts in one request.
            for (File file : imageFiles) {
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            List parts = builder.build().parts();
            Map<String, Object> params = RequestParams.getInstance().getCommonParams();
            params.put("systemCode", "PLATFORM_MOBILE");
            IdeaApi.getApiService().postImageUpload(params, parts)
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) disposable -> showDialog())
                    .subscribe(new ImageUploadObserver(this, this));
        } else {
            // With no images there is nothing to upload, so the form check runs directly.
            validateForm();
        }
    }

    public void submitFeedback() {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("title", title.get());
        params.put("description", description.get());
        params.put("contact", contact.get());
        params.put("pictureUrls", pictureUrls.get().toString());
        params.put("staffCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        IdeaApi.getApiService()
                .feedbackAdd(RequestParams.getInstance().signParams(params, "/ump/feedback/add"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) disposable -> showDialog())
                .subscribe(new FeedbackSubmitObserver(this, this));
    }
}
