/*
 * Deletes files and directory trees, resolves an app storage root and creates a cache folder under
 * it, and saves bitmaps as PNGs into a picture folder. The deletion methods call each other:
 * deletePath picks deleteFile or deleteDirectory, and deleteDirectory recurses through both,
 * stopping at the first failure. The storage root is recomputed on each ensurePath call and
 * written to the shared rootPath field. saveBitmap writes on a new thread and reports through
 * SaveCallback.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.util.LogUtils;

@SuppressWarnings("UnusedReturnValue")
public class FileHelper {
    /**
     * Relative names that get joined onto the storage root, so the cache path becomes root +
     * "YHKJ/FileCache/".
     */
    private final String appDirName = "YHKJ/";
    private final String cacheDirName = appDirName + "FileCache/";
    /**
     * 单例模式
     */
    private static final FileHelper instance = new FileHelper();

    private FileHelper() {
    }

    /**
     * 单例
     *
     * @return FileHelper
     */
    public static FileHelper getInstance() {
        return instance;
    }


    //路径
    private String rootPath = "";

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean deleteDirectory(String sPath) {
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            LogUtils.log(("删除目录：" + sPath + "不存在！"));
            return false;
        }
        boolean flag = true;
        // A folder with no entries skips the loop and goes straight to deleting itself.
        File[] files = dirFile.listFiles();
        //删除文件夹下的所有文件(包括子目录)
        if (!EmptyChecker.getInstance().isEmpty(files)) {
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        // Stops at the first child that fails; entries already removed stay
                        // removed, and this directory is kept.
                        break;
                    }
                }
                //删除子目录
                else if (files[i].isDirectory()) {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        if (!flag) {
            LogUtils.log("删除目录失败！");
            return false;
        }
        //删除当前目录
        boolean delete = dirFile.delete();
        if (delete) {
            LogUtils.log(("删除目录" + sPath + "成功！"));
            return true;
        } else {
            return false;
        }

    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean deleteFile(String sPath) {
        // Returns false without touching anything when the path is missing or names a directory.
        File file = new File(sPath);
        //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtils.log(("删除单个文件：" + sPath + "成功！"));
                return true;
            } else {
                LogUtils.log(("删除单个文件：" + sPath + "失败！"));
                return false;
            }
        } else {
            LogUtils.log(("删除单个文件：" + sPath + "不存在！"));
            return false;
        }

    }

    /**
     * 获取外部存储目录，不可用时返回null
     */
    public File getExternalStorageDir() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //如果外部储存可用
            return Environment.getExternalStorageDirectory();
        } else {
            //不可用
            return null;
        }
    }

    //确保目录或文件存在
    private String ensurePath(String directoryPath) {
        // rootPath ends with "/", so directoryPath is given without a leading slash, for example
        // "YHKJ/FileCache/".
        String fullPath = resolveStorageRoot() + directoryPath;
        File directory = new File(fullPath);
        // A dot anywhere in the path marks it as a file. Any existing file there is deleted and an
        // empty one is created, so earlier content is lost. A dot in a folder name also takes this
        // branch.
        if (directoryPath.contains(".")) {
            if (directory.exists()) {
                directory.delete();
            }
            try {
                directory.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TAG", e.getMessage());
            }
        } else {
            if (!directory.exists()) {
                //创建文件夹
                directory.mkdir();
                // mkdir creates only the last level. If the parent is missing, isDirectory is
                // still false, and mkdirs then creates the whole chain.
                boolean directory1 = directory.isDirectory();
                boolean mkdirs = directory.mkdirs();
                if (directory1 || mkdirs) {
                    LogUtils.log("创建文件夹成功");
                } else {
                    LogUtils.log("创建文件夹失败");
                }
            } else {
                LogUtils.log("文件夹已存在");
            }
        }
        return fullPath;
    }

    private String resolveStorageRoot() {
        // Uses external storage when it is mounted and the app's internal files directory
        // otherwise; the choice is re-evaluated on every call.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //SD卡存储路径
            rootPath = Environment.getExternalStorageDirectory() + "/";
        } else {
            rootPath = BaseApplication.getInstance().getFilesDir() + "/";
        }
        return rootPath;
    }

    public String getCacheDirPath() {
        return ensurePath(cacheDirName);
    }

    /**
     * 保存图片到相册
     *
     * @param bitmap 要保存的图片
     */
    public void saveBitmap(Context context, Bitmap bitmap, final SaveCallback saveCallback) {
        // 获取外部存储的路径
        final File extDir = getExternalStorageDir();
        // Checked on the calling thread so the toast is raised from the caller rather than from
        // the worker thread.
        if (extDir == null) {
            //如果外部存储不可用，就提示用户
            ToastUtil.showToast(context, "设备自带的存储不可用");
            return;
        }
        //由于保存图片要在子线程中，所以开启一个子线程
        new Thread(() -> {
            //首先获取一个保存图片的目录

            File picDir = new File(extDir, "out_photo");

            //判断该目录是否存在，如果不存在，就创建这个目录
            if (!picDir.exists()) {
                picDir.mkdir();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // Names have one-second resolution, so two saves within the same second write to the
            // same file.
            String fileName = sdf.format(new Date()) + ".png";
            File outFile = new File(picDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                //这里把bitmap压缩成png图片，保存到刚才的输出流中
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // Callbacks run on this worker thread, not the main thread, so a caller that
                // updates the UI must switch threads itself.
                saveCallback.onSuccess();
            } catch (FileNotFoundException e) {
                saveCallback.onFailure();
                e.printStackTrace();
            } catch (IOException e) {
                saveCallback.onFailure();
                e.printStackTrace();
            }
            // 这句话用来通知系统扫描指定文件，在相册中及时更新图片
            Uri uri = Uri.fromFile(outFile);
            // Asks the system media scanner to index the file so gallery apps list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }).start();
    }

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    public boolean deletePath(String path) {
        File filePath = new File(path);
        // A missing path is logged and returns false before the choice between file and directory
        // deletion.
        if (!filePath.exists()) {
            LogUtils.log(("删除文件失败：" + path + "不存在！"));
            return false;
        }
        if (filePath.isFile()) {
            return deleteFile(path);
        } else {
            return deleteDirectory(path);
        }
    }
}
