/*
 * Sets up a ConvenientBanner over a list of config items, each shown as an image loaded by Glide.
 * initBanner hands the list to the banner through BannerHolderFactory, which creates a
 * LocalImageHolderView per page, and the banner then feeds items to each holder's updateUI.
 * Auto-turning settings are applied only on request.
 */
package com.syneren.model_home.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.model_home.R;

import java.util.List;

public class BannerSetting {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final BannerSetting instance = new BannerSetting();

    private BannerSetting() {
    }

    public static BannerSetting getInstance() {
        return instance;
    }


    public void initBanner(Context context, ConvenientBanner convenientBanner, List<ConfigEntity.ListBean> list, boolean autoTurning) {
        convenientBanner.setPages(new BannerHolderFactory(this, context), list);
        // With autoTurning false only the pages are set; dots, looping and the timer keep the
        // banner's own defaults.
        if (autoTurning) {
            // Shows the dots, loops past the last page, advances every 5000 ms and centres the
            // indicator; the two mipmaps are its two dot images.
            convenientBanner.setPointViewVisible(true)
                    .setCanLoop(true)
                    .startTurning(5000)
                    .setPageIndicator(new int[]{R.mipmap.banner_select, R.mipmap.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
    }

    public class LocalImageHolderView extends Holder<ConfigEntity.ListBean> {
        private ImageView imageView;
        private Context context;

        public LocalImageHolderView(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(ConfigEntity.ListBean data) {
            // The context must be an Activity or this cast throws; loading is skipped once the
            // activity is finishing or destroyed, since Glide.with rejects a destroyed activity.
            if (!isActivityDestroyed((Activity) context))
                Glide.with(context).load(data.getIconPath()).into(imageView);

        }

        public boolean isActivityDestroyed(Activity activity) {
            // A null activity also counts as destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
            return false;
        }
    }
}
