/*
 * Tells the banner which page layout to inflate and builds an image holder for each page view.
 */
package com.syneren.model_home.ui.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.syneren.model_home.R;

class BannerHolderFactory implements CBViewHolderCreator {

   final Context context;

    BannerHolderFactory(BannerSetting bannerSetting, Context context) {
        this.outer = bannerSetting;
        this.context = context;
    }

    final BannerSetting outer;

    @Override
    public Holder createHolder(View itemView) {
        // LocalImageHolderView is a non-static inner class, so it must be created through an
        // enclosing BannerSetting instance.
        return outer.new LocalImageHolderView(itemView, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_banner_image;
    }
}
