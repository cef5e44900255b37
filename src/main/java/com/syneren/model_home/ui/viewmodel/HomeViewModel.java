/*
 * Holds the state behind the popup button. The view supplies its fragment and an anchor view, and
 * popupCommand builds a HomePopup from them and shows it anchored to that view.
 */
package com.syneren.model_home.ui.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.syneren.model_home.ui.popupwindow.HomePopup;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
    public ObservableField<View> anchorView = new ObservableField<>();
    public Fragment fragment;

    public BindingCommand popupCommand = new BindingCommand<>(() -> {
        // fragment and anchorView must be set before the command fires. An exception thrown while
        // building or showing the popup, including the one an unset fragment causes, is logged and
        // not passed on.
        try {
            HomePopup popup = new HomePopup(fragment.getContext(), this.fragment);
            popup.showPopupWindow(anchorView.get());
        } catch (Exception e) {
            Log.e("HomeViewModel", "Failed to show popup", e);
        }
    });


    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
