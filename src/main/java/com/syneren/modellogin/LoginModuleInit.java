package com.syneren.modellogin;

import android.app.Application;

import com.syneren.librarybase.base.IModuleInit;
import com.syneren.libraryjpush.JpushManager;

/**
 * The log-in module's start-up work, named in ModuleInitNames: it starts push, whose alias the
 * log-in chain sets.
 */
public class LoginModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        new JpushManager(application).initPush(application, false);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
