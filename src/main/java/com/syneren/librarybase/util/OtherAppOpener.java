package com.syneren.librarybase.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded file to the app that views its type (an apk to the package installer).
 */
public class OtherAppOpener {
    private static final OtherAppOpener instance = new OtherAppOpener();

    private OtherAppOpener() {
    }

    public static OtherAppOpener getInstance() {
        return instance;
    }

    public void openFile(Context context, String filePath) {
        File file = new File(filePath);
        // A file:// uri may not leave the app on Android 7 and later: the FileProvider shares it.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = "apk".equalsIgnoreCase(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
