package com.syneren.model_explore.ui.fragment;

import a.d.a.b.a_2;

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
import com.syneren.model_explore.BindingIds;
import com.syneren.model_explore.R;
import com.syneren.model_explore.databinding.FragmentExploreBinding;
import com.syneren.model_explore.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.b.b_2;
import me.andy.mvvmhabit.b.c_2;
import me.andy.mvvmhabit.base.BaseFragment;
import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * Route path under which ARouter finds this fragment.
 */
@Route(path = "/model_explore/ExploreFragment")
public class ExploreFragment extends BaseFragment<FragmentExploreBinding, BaseViewModel>
{
    
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    @Override
    public int a( LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState )
    {
        return R.layout.fragment_explore;
    }

    @Override
    public void e()
    {
        // fragments and titles are paired by index in the tab adapter, so both must keep the same
        // order and size.
        fragments.clear();
        fragments.add( new ServerFragment() );
        fragments.add( new ApplyFragment() );
        titles.add( "服务" );
        titles.add( "应用" );
        if ( b.viewPager != null )
            b.viewPager.setAdapter( new BaseTabAdapter( getFragmentManager()
                                    , fragments, titles));
        a_2.a( b.searchLayout )
                .b( 2L, TimeUnit.SECONDS )
                .c( view -> {
                    a( SearchActivity.class );
                } );
        c_2.a( b_2.a().a( TabType.class )
                .c( event -> {
                    // An EXPLORE event becomes SERVER when page 0 is showing and APPLICATION
                    // otherwise. Those are the values ServerFragment and ApplyFragment check
                    // before scrolling their own list to the top.
                    if ( event == TabType.EXPLORE )
                    {
                        if ( b.viewPager.getCurrentItem() == 0 )
                            b_2.a().a( TabType.SERVER );
                        else
                            b_2.a().a( TabType.APPLICATION );
                    }
                } ) );

        // Color.parseColor throws IllegalArgumentException if the theme text color is not a valid
        // color string.
        b.searchIcon.setColorFilter( Color.parseColor( ThemeColors.getInstance().getTextColor() ) );

    }

    @Override
    public int g()
    {
        return BindingIds.viewModel;
    }

}
