package me.andy.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * The model of one row in a list, kept with the view model of the screen that shows the list.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
