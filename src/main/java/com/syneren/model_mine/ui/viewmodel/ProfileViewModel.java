/*
 * Backs the profile screen. loadProfile shows a shimmer placeholder, requests the user's profile
 * data, and passes the list view and adapter to ProfileInfoObserver. uploadAvatar sends one picked
 * image as a multipart upload whose response goes to AvatarUploadObserver. profileItems starts as
 * an empty list for the rows.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.entity.ProfileItem;
import com.syneren.model_mine.ui.adapter.ProfileAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

public class ProfileViewModel extends BaseViewModel {
    public ObservableField<ShimmerRecyclerView> shimmerList = new ObservableField<>();
    public ObservableField<List<ProfileItem>> profileItems = new ObservableField<>(new ArrayList<>());
    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public void uploadAvatar(String avatarFilePath) {
        try {
            LogUtils.log(avatarFilePath);
            File file = new File(avatarFilePath);
            // A body built from a File is only read when OkHttp writes it. A bad path therefore
            // shows up during the request, not inside this try block.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("file", file.getName(), requestBody);
            Map<String, Object> params = RequestParams.getInstance().getCommonParams();
            // systemCode joins the common parameters. Unlike the other calls here, these params go
            // to postImageUpload without passing through signParams.
            params.put("systemCode", "PLATFORM_MOBILE");
            // The request has one form part named "file", carrying the file's own name. The upload
            // takes the parts list, not the whole built body.
            List parts = builder.build().parts();
            IdeaApi.getApiService().postImageUpload(params, parts)
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) disposable -> showDialog("头像上传中，请稍后"))
                    .subscribe(new AvatarUploadObserver(this));
        } catch (Exception e) {
            // Any exception while building the request is only logged. The caller gets no error,
            // and no dialog appears.
            LogUtils.log(e.toString());
        }
    }

    public void loadProfile(ProfileAdapter adapter) {
        // shimmerList must be set before this call, or get() returns null and this line throws.
        shimmerList.get().showShimmerAdapter();
        IdeaApi.getApiService()
                .userProfile(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/data/info"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ProfileInfoObserver(this, shimmerList.get(), adapter));
    }
}
