/*
 * Embeds a TBS reader view to show a local document and falls back to other viewers when the
 * reader can't take the file type. openFile takes the extension from the path and asks the reader
 * whether it can open that type. If it can, the path and a temp directory go to the reader in a
 * Bundle. Otherwise image extensions go to PhotoBrowserActivity and anything else to
 * OtherAppOpener, and in both fallback cases the hosting activity is finished. stopReader forwards
 * onStop to the reader.
 */
package com.syneren.library_x5.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.TbsReaderView;
import com.syneren.library_x5.PhotoBrowserActivity;
import com.syneren.librarybase.util.OtherAppOpener;
import com.syneren.librarybase.util.ToastUtil;

import java.io.File;

public class TBSFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    /**
     * Set by casting the constructor's Context, so the view must be created with an Activity
     * context; any other Context throws ClassCastException during construction.
     */
    private Activity activity;
    private TbsReaderView readerView;
    private String logTag = "TBSFileView";

    public TBSFileView(@NonNull Context context) {
        super(context);
        readerView = new TbsReaderView(context, this);
        addView(readerView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity = ((Activity) context);
    }

    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readerView = new TbsReaderView(context, this);
        addView(readerView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity = ((Activity) context);
    }

    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readerView = new TbsReaderView(context, this);
        addView(readerView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity = ((Activity) context);
    }


    public void openFile(File file) {
        if (file != null && !TextUtils.isEmpty(file.toString())) {
            File localFile = new File("/storage/emulated/0/TbsReaderTemp");
            if (!localFile.exists()) {
                Log.d(logTag, "准备创建/storage/emulated/0/TbsReaderTemp！！");
                // mkdir creates only the last path segment; a failure is only logged and opening
                // still goes ahead.
                if (!localFile.mkdir()) {
                    Log.d(logTag, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
                }
            }
            Bundle localBundle = new Bundle();
            localBundle.putString("filePath", file.toString());
            localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
            // An extension-less path gives "" here; the reader's answer alone decides whether the
            // Bundle is opened in place.
            boolean bool = this.readerView.preOpen(extractExtension(file.toString()), false);
            if (bool) {
                this.readerView.openFile(localBundle);
            }else if (extractExtension(file.toString()).contains("png") || extractExtension(file.toString()).contains("jpg") || extractExtension(file.toString()).contains("jpeg") || extractExtension(file.toString()).contains("bmp") ||
                    extractExtension(file.toString()).contains("gif") || extractExtension(file.toString()).contains("PNG") || extractExtension(file.toString()).contains("JPG") || extractExtension(file.toString()).contains("JPEG") ||
                    extractExtension(file.toString()).contains("BMP") || extractExtension(file.toString()).contains("GIF")) {
                Intent intent = new Intent();
                // The browser gets a one-element array and a current URL that are both the same
                // local path.
                intent.putExtra("imageUrls", new String[]{file.toString()});
                intent.putExtra("curImageUrl",file.toString());
                intent.setClass(activity, PhotoBrowserActivity.class);
                activity.startActivity(intent);
                // The file is now shown by another activity, so the host closes and this view is
                // no longer used.
                activity.finish();
            }  else {
                OtherAppOpener.getInstance().openFile(activity, file.toString());
                activity.finish();
            }
        } else {
            ToastUtil.showToast(activity,"文件路径无效！");
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        Log.d(logTag, "==================+++++====-=-=++" + actionType);
    }

    /**
     * Returns the text after the last dot with its case kept, e.g. "/docs/report.v2.PDF" gives
     * "PDF"; a path without a dot or ending in a dot gives "".
     */
    private String extractExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            Log.d(logTag, "path---->null");
            return "";
        }
        Log.d(logTag, "path:" + path);
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex <= -1) {
            Log.d(logTag, "dotIndex <= -1");
            return "";
        }
        String extension = path.substring(dotIndex + 1);
        Log.d(logTag, "path.substring(dotIndex + 1)------>" + extension);
        return extension;
    }

    public void stopReader() {
        // Every constructor assigns readerView, so this check only guards against later changes.
        if(readerView != null){
            readerView.onStop();
        }
    }

}
