/*
 * Shows applications grouped by category from the local LitePal tables, as one flat list where
 * each category header row is followed by its application rows. initData runs subscribeEvents,
 * which fills the list before creating the adapter, then sets up the RecyclerView and
 * pull-to-refresh and listens on the RxBus. Bus events toggle favourites through the view model,
 * reload the list from the database, or scroll to the top. Pull-to-refresh and onResume ask the
 * view model to load applications, and the bus subscription is removed in onDestroyView.
 */
package com.syneren.model_explore.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationListLitePal;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RecyclerViewScroller;
import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ApplicationListItem;
import com.syneren.model_explore.databinding.FragmentApplyBinding;
import com.syneren.model_explore.ui.adapter.FragmentApplicationAdapter;
import com.syneren.model_explore.ui.viewmodel.ApplyFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

import io.reactivex.disposables.Disposable;

import org.litepal.LitePal;

public class ApplyFragment extends BaseLazyFragment<FragmentApplyBinding, ApplyFragmentViewModel>
{
    /**
     * Reloaded from the database on each loadApplications call.
     */
    private List<ExploreApplicationHeaderListLitePal> headerList = new ArrayList<>();
    
    /**
     * Scratch list reused for each category's applications inside loadApplications.
     */
    private List<ExploreApplicationListLitePal> applicationList = new ArrayList<>();
    
    private Disposable eventSubscription;
    
    @Override
    public int initContentView( LayoutInflater inflater,
            @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        return R.layout.fragment_apply;
    }
    
    @Override
    public void initData()
    {
        subscribeEvents();
    }
    
    @Override
    public int initVariableId()
    {
        return BR.viewModel;
    }
    
    private void subscribeEvents()
    {
        // These are set before loadApplications runs, and the list is loaded before the adapter
        // exists, which is why loadApplications checks the adapter for null.
        viewModel.emptyLayout.set( binding.emptyLayout );
        viewModel.context.set( getContext() );
        loadApplications();
        initRecyclerView();
        initRefreshLayout();

        // Listens to every object posted on the bus and picks out three kinds by type; empty
        // events and all other types are ignored.
        RxSubscriptions.add( eventSubscription = RxBus.getDefault().toObservable( Object.class )
                .subscribe( event -> {
                    if ( EmptyChecker.getInstance().isEmpty( event ) )
                        return;

                    if ( event instanceof ApplicationListItem )
                    {
                        ApplicationListItem item = ( ApplicationListItem ) event;
                        // The item's isCollect value picks the call: "YES" collects the
                        // application, and any other value, null included, cancels the collection.
                        if ( "YES".equals( item.t.getIsCollect() ) )
                        {
                            viewModel.collectApplication( item.t.getApplicationCode() );
                        }
                        else
                        {
                            viewModel.cancelCollectApplication( item.t.getApplicationCode() );
                        }
                    }
                    else if ( event instanceof String)
                    {
                        String string = ( String ) event;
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
                            // ExploreFragment posts this when the explore tab is pressed while
                            // this page is the one showing.
                            RecyclerViewScroller.getInstance().smoothScrollToTop( binding.recyclerView );
                        }
                    }
                } ) );
    }
    
    private void loadApplications()
    {
        // Rebuilds the list from scratch; clearing first keeps repeated loads from duplicating
        // rows.
        viewModel.applicationItems.clear();
        headerList.clear();
        headerList.addAll( LitePal.findAll( ExploreApplicationHeaderListLitePal.class ) );
        for ( ExploreApplicationHeaderListLitePal entity : headerList )
        {
            // The header text joins the category name and its stored count, e.g. name Tools with
            // amount 5 gives "Tools - 合计5个".
            viewModel.applicationItems.add( new ApplicationListItem( true,
                    entity.getClassifyName() + " - 合计" + entity.getApplicationAmount() + "个" ) );
            applicationList.clear();
            // Applications are matched to the header by classifyCode, so each one lands under its
            // own category.
            applicationList.addAll( LitePal.where( "classifyCode=?", entity.getClassifyCode() )
                    .find( ExploreApplicationListLitePal.class ) );
            for ( ExploreApplicationListLitePal e : applicationList )
            {
                viewModel.applicationItems.add( new ApplicationListItem(
                        new ApplicationEntity.ListBean.MobileAppDtoListBean( e.getApplicationCode(),
                                e.getApplicationName(), e.getServiceType(), e.getIconPath(), e.getIsCollect(),
                                e.getListType(), e.getVisitWay(), e.getCollectAmount(), e.getAccessAmount() ) ) );
            }
        }
        // Null on the first load, which runs before initRecyclerView creates the adapter.
        if ( viewModel.adapter != null )
        {
            viewModel.adapter.notifyDataSetChanged();
        }
        // Shows or hides the empty layout according to the rebuilt list.
        new EmptyStateHelper<ApplicationListItem>().updateEmptyState( viewModel.applicationItems, binding.emptyLayout );
    }
    
    private void initRecyclerView()
    {
        // The adapter takes separate layouts for application rows and header rows and shares the
        // view model's item list, so rebuilding that list and notifying is enough to refresh it.
        viewModel.adapter = new FragmentApplicationAdapter( R.layout.item_fs_vertical, R.layout.item_application_header,
                viewModel.applicationItems, getContext() );
        binding.recyclerView.setLayoutManager( new LinearLayoutManager( getContext() ) );
        binding.recyclerView.addItemDecoration( new MyVerticalDecoration( getContext(),
                ContextCompat.getColor( getContext(), R.color.color_F2F5F5 ),
                1,
                80,
                0,
                true ) );
        binding.recyclerView.setAdapter( viewModel.adapter );
    }
    
    private void initRefreshLayout()
    {
        viewModel.refreshLayout.set( binding.refreshLayout );
        // Only pull-down refresh is used; load more is off.
        binding.refreshLayout.setEnableLoadMore( false );
        binding.refreshLayout.setOnRefreshListener( ( OnRefreshListener ) refreshlayout -> {
            viewModel.loadApplications();
        } );
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // The view model reloads applications each time the page resumes.
        viewModel.loadApplications();
    }
    
    @Override
    public void onDestroyView()
    {
        // Removed before the view goes away so bus events no longer reach this fragment's binding.
        RxSubscriptions.remove( eventSubscription );
        super.onDestroyView();
    }
}
