package com.syneren.librarybase.base;

import android.app.Application;

/**
 * A module's start-up work, run by ModuleRegistry from the Application.
 */
public interface IModuleInit {
    //提前初始化
    boolean onInitAhead(Application application);

    //低优先级初始化
    boolean onInitLow(Application application);
}
