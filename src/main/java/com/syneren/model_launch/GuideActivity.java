/*
 * Builds one GuideFragment per entry of the guide_titles string array and pages through them with
 * a FragmentPagerAdapter; a page-change listener drives viewModel.visibility from the selected
 * position.
 */
package com.syneren.model_launch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syneren.model_launch.databinding.ActivityGuideBinding;
import com.syneren.model_launch.fragment.GuideFragment;
import com.syneren.model_launch.viewmodel.GuideActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * The launcher: the guide pages in a pager; the start control shows on the last page and runs
 * GuideActivityViewModel.startCommand.
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding, GuideActivityViewModel> {
    /**
     * Filled once in initData; the adapter serves pages from it, and its size decides which
     * position counts as the last.
     */
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        String[] titles = getResources().getStringArray(R.array.guide_titles);
        String[] descriptions = getResources().getStringArray(R.array.guide_descriptions);
        // The loop runs over titles, so guide_descriptions needs at least as many entries or
        // descriptions[i] throws ArrayIndexOutOfBoundsException; extra descriptions are ignored.
        for (int i = 0; i < titles.length; i++) {
            pages.add(new GuideFragment(i, titles[i], descriptions[i]));
        }
        binding.guidePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        binding.guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with three titles, position 2 equals 3 - 1 and sets View.VISIBLE, while
                // positions 0 and 1 set View.GONE.
                viewModel.visibility.set(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
