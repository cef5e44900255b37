/*
 * Static RxJava 2 helpers for use with compose. One ties a stream to a lifecycle provider so it
 * ends at the matching lifecycle event. The other moves subscription work to the io scheduler and
 * delivers results on the Android main thread.
 */
package com.syneren.librarybase.util;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *    Rx的工具类
 */

public class RxUtils {
    /**
     * 绑定生命周期 防止rx内存泄漏
     */
    public static LifecycleTransformer bindLifecycle(LifecycleProvider provider){
        return provider.bindToLifecycle();
    }
    /**
     * 统一线程处理 io---主线程
     */
    public static ObservableTransformer ioToMainTransformer() {
        // subscribeOn puts the upstream work on Schedulers.io(), and observeOn delivers every
        // callback on the main thread so observers can update views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
