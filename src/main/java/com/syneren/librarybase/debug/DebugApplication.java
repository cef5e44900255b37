/*
 * Starts the base application, then has the module registry initialize the modules and afterwards
 * run their late initialization.
 */
package com.syneren.librarybase.debug;

import com.syneren.librarybase.modules.ModuleRegistry;

import me.andy.mvvmhabit.base.BaseApplication;

public class DebugApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化模块
        ModuleRegistry.getInstance().initModules(this);
        ModuleRegistry.getInstance().lateInitModules(this);
    }
}
