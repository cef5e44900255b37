package com.syneren.model_micro_application;

import android.app.Application;

import com.syneren.librarybase.base.IModuleInit;
import com.syneren.model_micro_application.calendarview.utils.CacheCalendarUtil;

/**
 * The micro applications' start-up work: the school calendar's teaching weeks and holidays
 * (listTeachYearInfo) are cached in the background, for the calendar's week labels.
 */
public class MicroModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        new CacheCalendarUtil(application).getYearInfo();
        return false;
    }
}
