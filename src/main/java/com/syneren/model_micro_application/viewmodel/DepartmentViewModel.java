package com.syneren.model_micro_application.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * DepartmentActivity's view model: the screen reads its rows from the stored directory itself.
 */
public class DepartmentViewModel extends BaseViewModel {

    public DepartmentViewModel(@NonNull Application application) {
        super(application);
    }
}
