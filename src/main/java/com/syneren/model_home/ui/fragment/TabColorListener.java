/*
 * Recolours a tab's title view as the tab becomes selected or unselected, finding the view in the
 * fragment's tabTitleViews by the tab's position.
 */
package com.syneren.model_home.ui.fragment;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.syneren.model_home.R;

import java.util.Objects;

class TabColorListener implements TabLayout.OnTabSelectedListener {
    final InformationFragment fragment;

    TabColorListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // requireNonNull makes a missing title view, or a fragment with no context because it is
        // detached, throw a NullPointerException here.
        Objects.requireNonNull(fragment.tabTitleViews.get(tab.getPosition())).
                setTextColor(ContextCompat.getColor(Objects.
                        requireNonNull(fragment.getContext()), R.color.color_0A82E6));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Objects.requireNonNull(fragment.tabTitleViews.get(tab.getPosition())).
                setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.getContext()),
                        R.color.color_dark_333333));
    }

    /**
     * Reselecting a tab leaves the colour that onTabSelected already set.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
