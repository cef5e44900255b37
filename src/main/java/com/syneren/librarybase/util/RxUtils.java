package com.syneren.librarybase.util;

import a.g.a.e_2;
import a.g.a.f_2;

import b.a.a.b.b_2;

/**
 *    Rx的工具类
 */

public class RxUtils {
    /**
     * 绑定生命周期 防止rx内存泄漏
     */
    public static f_2 bindLifecycle(e_2 provider){
        return provider.bindToLifecycle();
    }
    /**
     * 统一线程处理 io---主线程
     */
    public static b.a.o ioToMainTransformer() {
        return upstream -> upstream.b(b.a.i.b_2.b()).a(b_2.a());
    }

}
