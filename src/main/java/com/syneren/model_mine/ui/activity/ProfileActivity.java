/*
 * Shows the user's profile as a list of profile items below a header that holds the avatar and a
 * button opening a popup to change it. The popup and other senders reach this screen through
 * string messages on the RxBus default bus, which open the camera or gallery through the picture
 * selector or reload the avatar from the stored current user. Picked images come back through
 * onActivityResult, and the path of each chosen image is passed to the view model for upload. The
 * bus subscription is registered in initData and released in onDestroy.
 */
package com.syneren.model_mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.Disposable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.PictureSelectorHelper;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityProfileBinding;
import com.syneren.model_mine.ui.adapter.ProfileAdapter;
import com.syneren.model_mine.ui.popupwindow.ChangeHeadPopup;
import com.syneren.model_mine.ui.viewmodel.ProfileViewModel;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.LogUtils;
import me.andy.mvvmhabit.view.MyVerticalDecoration;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

/**
 * @Description: 我的资料
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding,ProfileViewModel> {



    /**
     * Subscription to String messages on the bus, kept so onDestroy can remove it.
     */
    private Disposable subscription;

    /**
     * Header row that initHeadView inflates and the adapter shows above the profile items.
     */
    private View headView;

    private ImageView headImage;

    private RadiusTextView changeHeadText;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.shimmerList.set(binding.recyclerView);
        ((NormalTitleVIew)binding.titleView).setTitle("我的资料");
        setupRecyclerView();
        // Every String posted on the default bus reaches this handler, so any text other than the
        // three handled cases falls through to the empty default.
        subscription=RxBus.getDefault().toObservable(String.class).subscribe(message->{
            switch (message)
            {
                case "打开相机":{
                    PictureSelectorHelper.getInstance().openCamera(this);
                }break;
                case "打开相册":{
                    PictureSelectorHelper.getInstance().openGallery(this);
                }break;
                // Reloads from CurrentUserStore, so the stored user must already hold the new head
                // icon when this message is posted.
                case "刷新头像":{
                    ImageLoader.getInstance().displayImage(this,CurrentUserStore.getInstance().getCurrentUser().getHeadIcon(),headImage,
                            R.mipmap.default_user_image,10);
                }break;
                default: {

                }break;
            }
        });
        RxSubscriptions.add(subscription);

    }

    private void initHeadView()
    {
        // Inflated with no parent because the adapter attaches it as its header.
        headView= LayoutInflater.from(this).inflate(R.layout.head_profile,null);
        headImage=headView.findViewById(R.id.hp_head_iv);
        changeHeadText=headView.findViewById(R.id.hp_change_head_tv);
        changeHeadText.setOnClickListener(v->{
            ChangeHeadPopup headPopup=new ChangeHeadPopup(this);
            headPopup.showPopupWindow();
        });
        // First avatar load when the header is built, passing default_user_image to the loader.
        ImageLoader.getInstance().displayImage(this,CurrentUserStore.getInstance().getCurrentUser().getHeadIcon(),headImage,
                R.mipmap.default_user_image,10);
    }

    private void setupRecyclerView()
    {
        ProfileAdapter adapter=new ProfileAdapter(R.layout.item_profile,viewModel.profileItems.get());
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this, R.color.color_F2F5F5),
                1,16,
                0,true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header must be built before addHeaderView, or headView would still be null at that
        // point.
        initHeadView();
        adapter.addHeaderView(headView);
        binding.recyclerView.setAdapter(adapter);
        // Loading runs last, after the adapter has been attached to the list that the view model
        // fills.
        viewModel.loadProfile(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(("requestCode:"+requestCode));
        LogUtils.log(("resultCode:"+resultCode));
        LogUtils.log(("data:"+data));
        // Only successful results for the selector's choose request or request code 909 are
        // handled, and any other result is ignored.
        if (resultCode == RESULT_OK&&(requestCode==PictureConfig.CHOOSE_REQUEST||requestCode==909)) {
            LogUtils.log(PictureSelector.obtainMultipleResult(data));
            for(int i=0;i<PictureSelector.obtainMultipleResult(data).size();i++)
            {
                // The compressed file is used when the selector produced one, and otherwise the
                // cropped path. Each selected item triggers its own upload call.
                if(PictureSelector.obtainMultipleResult(data).get(i).isCompressed())
                {
                    viewModel.uploadAvatar(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                }else {
                    viewModel.uploadAvatar(PictureSelector.obtainMultipleResult(data).get(i).getCutPath());
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the RxSubscriptions.add in initData.
        RxSubscriptions.remove(subscription);
    }
}
