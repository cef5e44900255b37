package com.syneren.librarybase.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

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
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = "apk".equalsIgnoreCase(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
