/*
 * Hosts the explore screen: a ViewPager with a services page and an applications page, a search
 * bar that opens SearchActivity, and a bus listener. The listener turns a press of the explore tab
 * into a scroll-to-top request for whichever page is visible. Pages and titles are rebuilt in
 * initData, and the bus subscription is removed in onDestroyView.
 */
package com.syneren.model_explore.ui.fragment;

import com.jakewharton.rxbinding2.view.RxView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.base.BaseTabAdapter;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.util.ThemeColors;
import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;
import com.syneren.model_explore.databinding.FragmentExploreBinding;
import com.syneren.model_explore.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseFragment;
import me.andy.mvvmhabit.base.BaseViewModel;

@Route(path = "/model_explore/ExploreFragment")
public class ExploreFragment extends BaseFragment<FragmentExploreBinding, BaseViewModel>
{
    
    /**
     * Page order matters: index 0 is ServerFragment and index 1 is ApplyFragment, and the tab
     * handler relies on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, in the same order as the fragments.
     */
    private List<String> titles = new ArrayList<>();

    private Disposable tabSubscription;

    @Override
    public int initContentView( LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState )
    {
        return R.layout.fragment_explore;
    }

    @Override
    public void initData()
    {
        // Cleared first so a repeated initData call does not add the pages twice.
        fragments.clear();
        titles.clear();
        fragments.add( new ServerFragment() );
        fragments.add( new ApplyFragment() );
        titles.add( "服务" );
        titles.add( "应用" );
        if ( binding.viewPager != null )
            binding.viewPager.setAdapter( new BaseTabAdapter( getChildFragmentManager()
                                    , fragments, titles));
        // throttleFirst keeps only the first click in each 2-second window, so quick repeated taps
        // open one search screen.
        RxView.clicks( binding.searchLayout )
                .throttleFirst( 2L, TimeUnit.SECONDS )
                .subscribe( view -> {
                    startActivity( SearchActivity.class );
                } );
        tabSubscription = RxBus.getDefault().toObservable( TabType.class )
                .subscribe( event -> {
                    // Only EXPLORE is handled, so the SERVER and APPLICATION events posted here do
                    // not trigger this handler again.
                    if ( event == TabType.EXPLORE )
                    {
                        if ( binding.viewPager.getCurrentItem() == 0 )
                            RxBus.getDefault().post( TabType.SERVER );
                        else
                            RxBus.getDefault().post( TabType.APPLICATION );
                    }
                } );
        RxSubscriptions.add( tabSubscription );

        // Tints the search icon with the theme text color; Color.parseColor throws if that string
        // is not a valid color.
        binding.searchIcon.setColorFilter( Color.parseColor( ThemeColors.getInstance().getTextColor() ) );

    }

    @Override
    public int initVariableId()
    {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView()
    {
        RxSubscriptions.remove( tabSubscription );
        super.onDestroyView();
    }

}
