/*
 * Records module initializer classes as fully qualified names in a fixed order; the first is
 * BaseModuleInit, an IModuleInit.
 */
package com.syneren.librarybase.modules;

/**
 * App壳工程依赖了哪些组件工程,这里生成的集合就包含哪些的类,用字符串形式记录模块
 */
public class ModuleInitNames {

    public static String[] moduleInitClasses =
            new String[]{
                "com.syneren.librarybase.base.BaseModuleInit","com.syneren.modellogin.LoginModuleInit","com.syneren.model_launch.LaunchModuleInit","com.syneren.library_x5.X5ModuleInit","com.syneren.library_bugly.BuglyModuleInit","com.syneren.library_baidumap.BaiduModuleInit","com.syneren.model_micro_application.MicroModuleInit"};


}
