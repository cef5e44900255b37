/*
 * Holds the observable state of one guide page for FragmentGuideBinding, which watches all three
 * fields.
 */
package com.syneren.model_launch.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * One guide page: its position and texts, set by GuideFragment.initData.
 */
public class GuideFragmentViewModel extends BaseViewModel {
    /**
     * Zero-based and starts at 0; the page view shows pageIndex plus one.
     */
    public ObservableField<Integer> pageIndex = new ObservableField<>(0);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    public GuideFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
