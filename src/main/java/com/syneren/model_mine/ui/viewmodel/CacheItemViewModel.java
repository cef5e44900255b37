/*
 * One row of a settings list built from a KeyValuePair: the key is the title and the value, when
 * present, is a route path opened on click. The row whose key equals the cache-cleaning key also
 * measures the Glide photo cache plus the app cache directory and shows the total. That row
 * listens on RxBus for a message equal to its confirmation popup's text; on that message it
 * deletes those caches along with the web and picture-selector caches. Its bus subscription is
 * static, so only the most recently built cache row is listening.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopupNoTitle;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.library_x5.cache.WebCacheCleaner;
import com.syneren.model_mine.entity.KeyValuePair;

import java.io.File;

import io.reactivex.disposables.Disposable;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.base.ItemViewModel;

import org.litepal.LitePalApplication;

public class CacheItemViewModel extends ItemViewModel {

    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<Integer> cacheSizeVisibility = new ObservableField<Integer>(View.VISIBLE);
    public ObservableField<Integer> arrowVisibility = new ObservableField<Integer>(View.VISIBLE);
    public ObservableField<String> cacheSize = new ObservableField<String>("");
    private KeyValuePair itemEntity;
    public BindingCommand clickCommand;
    /**
     * The byte total from construction time; it is not recalculated after clearing.
     */
    private long cacheBytes;
    private String cacheSizeText;
    /**
     * This is static and shared by all instances: building a new cache row removes the previous
     * row's subscription before adding its own, so clearing updates only the newest row's
     * cacheSize.
     */
    private static Disposable cacheClearSubscription;

    public CacheItemViewModel(@NonNull BaseViewModel viewModel, KeyValuePair itemEntity) {
        super(viewModel);
        this.itemEntity = itemEntity;
        title.set(itemEntity.getKey());
        if ("空间清理".equals(itemEntity.getKey())) {
            File cacheFile = Glide.getPhotoCacheDir(BaseApplication.getInstance().getBaseContext()); //获取框架缓存
            File storeFile = new File(FileHelper.getInstance().getCacheDirPath()); //获取自定义缓存
            // The two folder sizes are summed and formatted once; for example, 3 MB and 1 MB show
            // as the formatted size of 4 MB.
            cacheBytes = me.andy.mvvmhabit.image.ImageCacheUtils.getFolderSize(cacheFile) + me.andy.mvvmhabit.image.ImageCacheUtils.getFolderSize(storeFile);
            cacheSizeText = me.andy.mvvmhabit.image.ImageCacheUtils.getFormatSize(cacheBytes);
            cacheSize.set(cacheSizeText);
            if (cacheClearSubscription != null) {
                me.andy.mvvmhabit.bus.RxSubscriptions.remove(cacheClearSubscription);
            }
            // The message must equal the popup's text exactly; if either string changes alone,
            // confirming no longer clears anything.
            cacheClearSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(String.class).subscribe(message -> {
                if ("确定要清除缓存？".equals(message)) {//清除图片缓存
                    FileHelper.getInstance().deletePath(FileHelper.getInstance().getCacheDirPath()); //删除自定义缓存
                    me.andy.mvvmhabit.image.ImageCacheUtils.clearImageAllCache(BaseApplication.getInstance().getBaseContext()); //删除框架缓存
                    // The row reports zero right away without measuring the folders again.
                    cacheSizeText = me.andy.mvvmhabit.image.ImageCacheUtils.getFormatSize(0.0);
                    cacheSize.set(cacheSizeText);
                    WebCacheCleaner.clearAll();//释放使用过x5的webview缓存
                    PictureFileUtils.deleteAllCacheDirFile(LitePalApplication.getContext());//释放图片选择框架缓存
                }
            });
            me.andy.mvvmhabit.bus.RxSubscriptions.add(cacheClearSubscription);
        }
        clickCommand = new BindingCommand<>(() -> {
            if ("空间清理".equals(itemEntity.getKey())) {
                // Only the cache row opens the confirmation popup; the clearing itself happens in
                // the bus subscription above, not here.
                new ChoiceTipsPopupNoTitle(BaseApplication.getInstance().getBaseContext(), "确定要清除缓存？").showPopupWindow();
            } else {
                // Other rows navigate only when the value is non-empty, so an empty value makes
                // the click do nothing.
                if (ObjectUtils.isNotEmpty(itemEntity.getValue())) {
                    ARouter.getInstance().build(itemEntity.getValue()).navigation();
                }
            }
        });
        // An empty key shows the arrow and hides the size; any non-empty key, the cache row
        // included, shows the size area and hides the arrow.
        if (TextUtils.isEmpty(itemEntity.getKey())) {
            cacheSizeVisibility.set(View.GONE);
            arrowVisibility.set(View.VISIBLE);
        } else {
            cacheSizeVisibility.set(View.VISIBLE);
            arrowVisibility.set(View.GONE);
        }
    }
}
