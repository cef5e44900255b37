package com.syneren.librarybase.modules;

import android.app.Application;

import com.syneren.librarybase.base.IModuleInit;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the module inits named in ModuleInitNames: onInitAhead for all of them, then onInitLow.
 * A named class that is not in the app is left out.
 */
public class ModuleRegistry {
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    private List<IModuleInit> modules;

    private List<IModuleInit> modules() {
        if (modules != null) {
            return modules;
        }
        modules = new ArrayList<>();
        for (String className : ModuleInitNames.moduleInitClasses) {
            try {
                modules.add((IModuleInit) Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // the module is not part of this app
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + className, e);
            }
        }
        return modules;
    }

    public void initModules(Application application) {
        for (IModuleInit module : modules()) {
            module.onInitAhead(application);
        }
    }

    public void lateInitModules(Application application) {
        for (IModuleInit module : modules()) {
            module.onInitLow(application);
        }
    }
}
