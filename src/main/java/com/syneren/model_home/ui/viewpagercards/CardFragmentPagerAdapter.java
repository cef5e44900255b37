/*
 * Pages a caller-supplied list of CardFragments through a FragmentStatePagerAdapter and, through
 * CardProvider, gives ShadowTransformer each fragment's CardView and the fixed elevation passed to
 * the constructor.
 */
package com.syneren.model_home.ui.viewpagercards;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter
        implements CardProvider {

    /**
     * The caller's list itself is stored, not a copy; getCount and getItem read it directly.
     */
    private List<CardFragment> mFragments;
    private float elevation;

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment=super.instantiateItem(container, position);
        // The pager may hand back a restored fragment instead of the list entry, so the slot is
        // overwritten to keep getCardViewAt pointing at the fragment actually shown.
        mFragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    @Override
    public float getElevation() {
        return elevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null while that fragment's view has not been created.
        return mFragments.get(position).getCardView();
    }

    protected CardFragmentPagerAdapter(FragmentManager fragmentManager, List<CardFragment> fragments, float elevation) {
        super(fragmentManager);
        mFragments = fragments;
        this.elevation = elevation;
    }
}
