package com.syneren.library_x5;

import android.app.Application;

import androidx.annotation.NonNull;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.binding.command.BindingCommand;

/**
 * The view model of the file screen (activity_open_fail, with the TBSFileView): the title bar
 * closes the screen, its back icon goes back.
 */
public class OpenFailViewModel extends BaseViewModel {
    public BindingCommand closeCommand = new BindingCommand(this::finish);
    public BindingCommand moreCommand = new BindingCommand(this::onBackPressed);

    public OpenFailViewModel(@NonNull Application application) {
        super(application);
    }
}
