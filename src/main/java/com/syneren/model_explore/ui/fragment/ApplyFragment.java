package com.syneren.model_explore.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.c.d_2;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationListLitePal;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RecyclerViewScroller;
import com.syneren.model_explore.BindingIds;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ApplicationListItem;
import com.syneren.model_explore.databinding.FragmentApplyBinding;
import com.syneren.model_explore.ui.adapter.FragmentApplicationAdapter;
import com.syneren.model_explore.ui.viewmodel.ApplyFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.b.b_2;
import me.andy.mvvmhabit.b.c_2;
import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

import org.litepal.LitePal;

/**
 * Lists applications grouped by classification, read from the local LitePal tables. Each
 * classification gets one header row, followed by its applications.
 */
public class ApplyFragment extends BaseLazyFragment<FragmentApplyBinding, ApplyFragmentViewModel>
{
    private List<ExploreApplicationHeaderListLitePal> headerList = new ArrayList<>();
    
    private List<ExploreApplicationListLitePal> applicationList = new ArrayList<>();
    
    @Override
    public int a( LayoutInflater inflater,
            @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        return R.layout.fragment_apply;
    }
    
    @Override
    public void e()
    {
        subscribeEvents();
    }
    
    @Override
    public int g()
    {
        return BindingIds.viewModel;
    }
    
    /**
     * loadApplications runs before initRecyclerView, so the adapter is built over a list that
     * already holds rows. The null check in loadApplications lets this first call run before the
     * adapter exists.
     */
    private void subscribeEvents()
    {
        c.emptyLayout.set( b.emptyLayout );
        c.context.set( getContext() );
        loadApplications();
        initRecyclerView();
        initRefreshLayout();

        // Receives events of every type. Null or empty events are dropped, and only the three
        // types below are acted on.
        c_2.a( b_2.a().a( Object.class )
                .c( event -> {
                    if ( EmptyChecker.getInstance().isEmpty( event ) )
                        return;

                    if ( event instanceof ApplicationListItem )
                    {
                        ApplicationListItem item = ( ApplicationListItem ) event;
                        // Only the exact string "YES" collects; any other value, including null,
                        // cancels the collection.
                        if ( "YES".equals( item.t.getIsCollect() ) )
                        {
                            c.collectApplication( item.t.getApplicationCode() );
                        }
                        else
                        {
                            c.cancelCollectApplication( item.t.getApplicationCode() );
                        }
                    }
                    else if ( event instanceof String)
                    {
                        String string = ( String ) event;
                        // Any other string is ignored.
                        if ( "刷新数据".equals( string ) )
                        {
                            loadApplications();
                        }
                    }
                    else if ( event instanceof TabType)
                    {
                        TabType string = ( TabType ) event;
                        if ( string == TabType.APPLICATION )
                        {
                            RecyclerViewScroller.getInstance().smoothScrollToTop( b.recyclerView );
                        }
                    }
                } ) );
    }
    
    /**
     * Rebuilds the whole list from the database on every call, so repeated calls never duplicate
     * rows.
     */
    private void loadApplications()
    {
        c.applicationItems.clear();
        headerList.clear();
        headerList.addAll( LitePal.findAll( ExploreApplicationHeaderListLitePal.class ) );
        for ( ExploreApplicationHeaderListLitePal entity : headerList )
        {
            // The header shows the stored amount, not the number of rows found. For example, name
            // "X" with amount 3 gives "X - 合计3个".
            c.applicationItems.add( new ApplicationListItem( true,
                    entity.getClassifyName() + " - 合计" + entity.getApplicationAmount() + "个" ) );
            // Cleared for each header, so a section holds only rows whose classifyCode matches
            // that header.
            applicationList.clear();
            applicationList.addAll( LitePal.where( "classifyCode=?", entity.getClassifyCode() )
                    .find( ExploreApplicationListLitePal.class ) );
            for ( ExploreApplicationListLitePal e : applicationList )
            {
                c.applicationItems.add( new ApplicationListItem(
                        new ApplicationEntity.ListBean.MobileAppDtoListBean( e.getApplicationCode(),
                                e.getApplicationName(), e.getServiceType(), e.getIconPath(), e.getIsCollect(),
                                e.getListType(), e.getVisitWay(), e.getCollectAmount(), e.getAccessAmount() ) ) );
            }
        }
        if ( c.adapter != null )
        {
            c.adapter.notifyDataSetChanged();
        }
        // Runs after the rebuild so the empty layout matches the new list. An empty header table
        // leaves the list empty.
        new EmptyStateHelper<ApplicationListItem>().updateEmptyState( c.applicationItems, b.emptyLayout );
    }
    
    private void initRecyclerView()
    {
        c.adapter = new FragmentApplicationAdapter( R.layout.item_fs_vertical, R.layout.item_application_header,
                c.applicationItems, getContext() );
        b.recyclerView.setLayoutManager( new LinearLayoutManager( getContext() ) );
        b.recyclerView.addItemDecoration( new MyVerticalDecoration( getContext(),
                ContextCompat.getColor( getContext(), R.color.color_F2F5F5 ),
                1,
                80,
                0,
                true ) );
        b.recyclerView.setAdapter( c.adapter );
    }
    
    private void initRefreshLayout()
    {
        c.refreshLayout.set( b.refreshLayout );
        b.refreshLayout.f( false );
        b.refreshLayout.a( ( d_2 ) refreshlayout -> {
            c.loadApplications();
        } );
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only when the view is first set up.
        c.loadApplications();
    }
}
