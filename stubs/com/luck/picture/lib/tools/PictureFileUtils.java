// Stand-in for PictureSelector 2.x's PictureFileUtils (not served): the member the app calls.
// Like the library, it deletes the picture picker's cache folder (the app's external pictures
// folder) with everything in it.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {
    public static void deleteAllCacheDirFile(Context context) {
        delete(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
