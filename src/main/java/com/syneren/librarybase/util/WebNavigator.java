/*
 * Opens a URL in the page registered at ARouter path "/library_x5/X5WebActivity", passing it as
 * the "url" string extra; the single shared instance is created on the first getInstance call.
 */
package com.syneren.librarybase.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebNavigator {

    private static class InstanceHolder {
        private static final WebNavigator instance = new WebNavigator();
    }





    public static WebNavigator getInstance(){
        return InstanceHolder.instance;
    }




    public void openWebActivity(String url) {
        ARouter.getInstance().build("/library_x5/X5WebActivity")
                .withString("url", url).navigation();
    }
}
