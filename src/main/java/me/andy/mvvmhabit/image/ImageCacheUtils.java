package me.andy.mvvmhabit.image;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the image loader's cache.
 */
public class ImageCacheUtils {

    /**
     * Bytes in file, or in all files under a folder; 0 for null or a missing path.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count for people: 512 gives "512B", 1536 gives "1.50KB", then MB and GB.
     */
    public static String getFormatSize(double bytes) {
        if (bytes < 1024) {
            return (long) bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * Empties the memory cache (on the main thread) and the disk cache (on a background thread).
     */
    public static void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        }
        new Thread(glide::clearDiskCache).start();
    }
}
