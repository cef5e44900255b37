package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import b.a.d.f_2;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.entity.ProfileItem;
import com.syneren.model_mine.ui.adapter.ProfileAdapter;

import e.F;
import e.G;
import e.P;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.i_2;

/**
 * Loads the user's profile rows and uploads a new avatar.
 */
public class ProfileViewModel extends BaseViewModel {
    public ObservableField<ShimmerRecyclerView> shimmerList = new ObservableField<>();
    public ObservableField<List<ProfileItem>> profileItems = new ObservableField<>(new ArrayList<>());
    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the file as a single multipart part named "file" under its own file name.
     */
    public void uploadAvatar(String avatarFilePath) {
        try {
            i_2.a((Object) avatarFilePath);
            File file = new File(avatarFilePath);
            P requestBody = P.a(F.a("multipart/form-data"), file);
            G.a_2 builder = new G.a_2();
            builder.a(G.e_4);
            builder.a("file", file.getName(), requestBody);
            Map<String, Object> params = RequestParams.getInstance().getCommonParams();
            // This map goes to postImageUpload directly, without signParams.
            params.put("systemCode", "PLATFORM_MOBILE");
            List parts = builder.a().c();
            IdeaApi.getApiService().postImageUpload(params, parts)
                    .a(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .a(RxUtils.ioToMainTransformer())
                    .b((f_2<Object>) disposable -> showDialog("头像上传中，请稍后"))
                    .a(new ImageUploadObserver2(this));
        } catch (Exception e) {
            // Exceptions raised while building or subscribing the request stop here, so a bad path
            // does not crash the caller.
            i_2.a((Object) e.toString());
        }
    }

    /**
     * shimmerList must be set before this call, or get() returns null and throws.
     */
    public void loadProfile(ProfileAdapter adapter) {
        shimmerList.get().showShimmerAdapter();
        IdeaApi.getApiService()
                .userProfile(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/data/info"))
                .a(RxUtils.bindLifecycle(getLifecycleProvider()))
                .a(RxUtils.ioToMainTransformer())
                .a(new ProfileInfoObserver(this, shimmerList.get(), adapter));
    }
}
