/*
 * Shows information content as scrollable tabs, one InformationViewPagerFragment per content code.
 * initData asks the view model for the content list and listens on RxBus for the ContentListEntity
 * it delivers. Each delivery rebuilds the titles and codes, then either shows the empty layout or
 * rebuilds the pager and tabs with custom title views. Once tabs exist, an INFORMATION tab event
 * is answered by posting the current page's code, which that page uses to scroll to the top.
 */
package com.syneren.model_home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.android.material.tabs.TabLayout;
import com.syneren.librarybase.base.BaseTabAdapter;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.entity.home.ContentListEntity;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.FragmentInformationBinding;
import com.syneren.model_home.ui.viewmodel.InformationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

public class InformationFragment extends BaseLazyFragment<FragmentInformationBinding, InformationViewModel> {
    /**
     * titles and codes are parallel, and index i of each describes tab i. tabTitleViews maps each
     * tab position to its inflated title TextView.
     */
    public List<String> titles = new ArrayList<>();
    public SparseArray<TextView> tabTitleViews = new SparseArray<>();
    public List<String> codes = new ArrayList<>();
    private Disposable contentListDisposable;
    private Disposable tabTypeDisposable;
    /**
     * A single listener instance is kept so setupTabViews can remove it and add it again without
     * stacking duplicates.
     */
    private final TabColorListener tabColorListener = new TabColorListener(this);

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_information;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();
        viewModel.loadContentList();
        // Any earlier subscription is disposed first, so running initData again does not leave two
        // handlers rebuilding the pager.
        if (contentListDisposable != null) {
            contentListDisposable.dispose();
        }
        contentListDisposable = RxBus.getDefault().toObservable(ContentListEntity.class).subscribe((Consumer<ContentListEntity>) bean -> {
            // Each delivery replaces both lists rather than appending to them.
            titles.clear();
            codes.clear();
            for (ContentListEntity.ContentBean contentBean : bean.getContent()) {
                titles.add(contentBean.getName());
                codes.add(contentBean.getCodeX());
            }
            // With no codes, the empty layout is shown instead and no pages are built.
            if (codes.size() == 0) {
                new EmptyStateHelper<String>().updateEmptyState(codes, binding.emptyLayout);
            } else {
                setupViewPager();
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        // contentListDisposable was never added to RxSubscriptions, so it is disposed directly.
        // tabTypeDisposable goes through RxSubscriptions.
        if (contentListDisposable != null) {
            contentListDisposable.dispose();
            contentListDisposable = null;
        }
        RxSubscriptions.remove(tabTypeDisposable);
        tabTypeDisposable = null;
        super.onDestroyView();
    }

    public void setupViewPager() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            // Pages are created in the same order as codes, so page index equals code index.
            list.add(new InformationViewPagerFragment(codes.get(i)));
        }
        binding.viewPager.setAdapter(new BaseTabAdapter(getChildFragmentManager(), list, titles));
        // setupWithViewPager creates the tabs from the adapter. It must run before setupTabViews,
        // which looks them up with getTabAt.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabViews();
        // An INFORMATION tab event posts the code of the page currently shown
        RxSubscriptions.remove(tabTypeDisposable);
        tabTypeDisposable = RxBus.getDefault().toObservable(TabType.class).subscribe((Consumer<TabType>) tabType -> {
            if (tabType == TabType.INFORMATION) {
                // For example, with codes ["a", "b"] and page 1 showing, the post is "b", and the
                // page whose contentCode is "b" scrolls to the top.
                RxBus.getDefault().post(codes.get(binding.viewPager.getCurrentItem()));
            }
        });
        RxSubscriptions.add(tabTypeDisposable);
    }

    public void setupTabViews() {
        // With no titles there are no tabs, so the lookups of tab 0 and its title view are
        // skipped.
        if (titles.size() > 0) {
            for (int j = 0; j < titles.size(); j++) {
                TabLayout.Tab tab = Objects.requireNonNull(binding.tabLayout.getTabAt(j));
                tab.setCustomView(createTabView(getActivity(), titles.get(j), j));
            }
            // The listener is attached only after this point, so the first tab, which is selected
            // at start, gets its highlight colour here by hand.
            Objects.requireNonNull(tabTitleViews.get(0)).setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_0A82E6));

            binding.tabLayout.removeOnTabSelectedListener(tabColorListener);
            binding.tabLayout.addOnTabSelectedListener(tabColorListener);
        }
    }

    public View createTabView(Context context, String title, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_left, null);
        TextView textTitle = view.findViewById(R.id.tab_text_left);
        textTitle.setText(title);
        // The title view is recorded by position so it can be recoloured later. A rebuild
        // overwrites the same keys.
        tabTitleViews.put(pos, textTitle);
        return view;
    }

}
