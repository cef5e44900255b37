// Stand-in for the UMeng share SDK's shared picture (share / sign-in service, not served): it keeps
// the picture's address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
