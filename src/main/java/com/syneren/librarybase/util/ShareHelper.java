/*
 * Shares a web link described by a JSON string. share reads photo, url, title and text, builds a
 * web item with the photo as its thumbnail, and opens a share board listing four platforms. When
 * the user picks one, a second ShareAction sends the item to that platform with ShareListener as
 * the callback, and ShareListener reports the outcome on RxBus as a ShareContent. One instance is
 * created lazily through a holder class.
 */
package com.syneren.librarybase.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

public class ShareHelper {
    /**
     * One listener per ShareHelper is reused for every share; it keeps this instance so it can
     * create inner ShareContent objects.
     */
    private UMShareListener listener = new ShareListener(this);

    public static ShareHelper getInstance(){
        return Holder.instance;
    }

    private ShareHelper() {
    }

    /**
     * 调用示例：ShareHelper.getInstance().share(context, "{\"url\":\"www.baidu.com\", \"title\": \"百度\", " +
     *         "\"text\": \"说明\", \"photo\": \"https://www.baidu.com/img/flexible/logo/pc/result@2.png\"}");
     *
     * @param context 当前 Activity
     * @param json
     * photo
     * 图片地址
     * text
     * 描述
     * title
     * 标题
     * url
     * 地址
     */
    public void share(Context context, String json) {
        try {
            // getString throws JSONException when any of the four keys is missing. The catch below
            // only prints the exception, so no share board appears in that case.
            JSONObject obj = new JSONObject(json);
            UMImage imgShare = new UMImage(context, obj.getString("photo"));
            UMWeb umWeb = new UMWeb(obj.getString("url"));
            umWeb.setThumb(imgShare);
            umWeb.setTitle(obj.getString("title"));
            umWeb.setDescription(obj.getString("text"));

            // The context must be an Activity; any other Context throws ClassCastException, which
            // the catch below also swallows.
            new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback((snsPlatform, share_media12) -> {
                        // The board callback only reports the chosen platform, so this second
                        // action is what actually sends umWeb to that platform.
                        new ShareAction((Activity) context)
                                .setPlatform(share_media12)
                                .withMedia(umWeb)
                                .setCallback(listener).share();
                    }).open();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-static inner class, so it can only be created through an outer instance, as in
     * owner.new ShareContent. content holds the share status code posted on RxBus.
     */
    public class ShareContent {
        private String content;

        public ShareContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    private static final class Holder {
        private static final ShareHelper instance = new ShareHelper();
    }

}
