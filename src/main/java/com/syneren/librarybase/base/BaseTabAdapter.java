/*
 * Feeds a ViewPager from two parallel lists: fragments by index and their titles by the same
 * index.
 */
package com.syneren.librarybase.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of tab pages: the pages are fragments in list order, each titled by the same index.
 */
public class BaseTabAdapter extends FragmentPagerAdapter {
    /**
     * Typed List<?> but read as fragments; page count is its size.
     */
    private final List<?> list;
    private final List<String> titles;

    public BaseTabAdapter(FragmentManager fm, List<?> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each element must be a Fragment, or the cast throws ClassCastException.
        return (Fragment) list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as list, or this throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
