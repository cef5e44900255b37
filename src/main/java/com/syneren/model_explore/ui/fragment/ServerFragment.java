/*
 * Shows the services list with a sticky-header decoration and an index bar, filtered by labels
 * chosen in a popup. Taps in four columns near the top of the list act on the current user's four
 * most recent applications. subscribeEvents first fills viewModel.services from the local table,
 * then builds the list, refresh layout and touch handling, and subscribes to the RxBus.
 * viewModel.services is shared by the adapter, the SuspensionDecoration and the index bar, so
 * refreshList updates all three. The current label filter lives in selectedCodes and goes to every
 * loadServices call.
 */
package com.syneren.model_explore.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelContentListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RecyclerViewScroller;
import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ServerItem;
import com.syneren.model_explore.databinding.FragmentServeBinding;
import com.syneren.model_explore.ui.adapter.FragmentServerVerticalAdapter;
import com.syneren.model_explore.ui.indexBar.SuspensionDecoration;
import com.syneren.model_explore.ui.popupwindow.ExplorePopupwindow;
import com.syneren.model_explore.ui.viewmodel.ServerFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseLazyFragment;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

public class ServerFragment extends BaseLazyFragment<FragmentServeBinding, ServerFragmentViewModel>
{
    
    /**
     * Created in initList; refreshList needs it, and the bus subscription that calls refreshList
     * is added only after initList has run.
     */
    private FragmentServerVerticalAdapter adapter;
    
    /**
     * Given the same services list as the adapter; setItems is called again each time the list is
     * redrawn.
     */
    private SuspensionDecoration suspensionDecoration;

    /**
     * Scratch list, refilled on every header tap with the current user's most recent entries.
     */
    private List<RecentlyUseLitePal> recentlyUsed = new ArrayList<>();

    /**
     * Comma-terminated label codes of the active filter, e.g. "A,B,"; an empty string means no
     * label is selected.
     */
    private String selectedCodes = "";

    /**
     * Rows read from the local server table by loadServers.
     */
    private List<ExploreServerListLitePal> serverList = new ArrayList<>();

    private Disposable busSubscription;

    /**
     * Set by the scroll listener: false while the list moves vertically, true again once a callback
     * reports no vertical movement or the list rests at the top. This keeps a tap that ends a
     * scroll from counting as a header tap.
     */
    boolean touchEnabled = true;

    private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );

    @Override
    public int initContentView( LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState )
    {
        return R.layout.fragment_serve;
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
        // Data is loaded before initList so the adapter, decoration and index bar start with the
        // stored services.
        viewModel.emptyLayout.set( binding.emptyLayout );
        loadServers();
        initList();
        initRefreshLayout();
        viewModel.loadServerLabels();
        initTouchListener();
        viewModel.context.set( getContext() );

        RxSubscriptions.add( busSubscription = RxBus.getDefault().toObservable( Object.class )
                .subscribe( event -> {
                    if ( EmptyChecker.getInstance().isEmpty( event ) )
                        return;

                    // Favourite toggle: "YES" in isCollect collects the application, and any other
                    // value cancels the collection.
                    if ( event instanceof ServerItem )
                    {
                        ServerItem item = ( ServerItem ) event;
                        if ( "YES".equals( item.getIsCollect() ) )
                        {
                            viewModel.collectApplication( item.getApplicationCode() );
                        }
                        else
                        {
                            viewModel.cancelCollectApplication( item.getApplicationCode() );
                        }
                    }
                    else if ( event instanceof String)
                    {
                        String string = ( String ) event;
                        switch( string )
                        {
                            case "确定":
                                // Builds the filter from every label row stored with isSelect
                                // 'true', adding a comma after each code. For codes A and B the
                                // result is "A,B,"; with no selected label it is an empty string.
                                StringBuilder builder = new StringBuilder();
                                List<LabelContentListLitePal> list = LitePal.where( "isSelect='true'").find( LabelContentListLitePal.class );
                                for ( LabelContentListLitePal entity : list )
                                {
                                    builder.append( entity.getLabelCode() ).append( "," );
                                }
                                selectedCodes = builder.toString();
                                // The filter text takes the highlight color while any label is
                                // selected and goes back to dark text when none is.
                                if ( EmptyChecker.getInstance().isEmpty( selectedCodes ) )
                                {
                                    binding.filtrateText.setTextColor( ContextCompat.getColor( Objects.requireNonNull( getContext() ), R.color.color_dark_333333 ) );
                                }
                                else
                                {
                                    binding.filtrateText.setTextColor( ContextCompat.getColor( Objects.requireNonNull( getContext() ), R.color.color_0A82E6 ) );
                                }
                                // Reloads services with the new filter.
                                viewModel.loadServices( selectedCodes );
                            break;
                            case "刷新数据":
                                // Redraws the adapter, index bar and decoration from
                                // viewModel.services.
                                refreshList();
                            break;
                        }
                    }
                    else if ( event instanceof TabType)
                    {
                        TabType string = ( TabType ) event;
                        if ( string == TabType.SERVER )
                        {
                            // ExploreFragment posts this when the explore tab is pressed while the
                            // services page is the one showing.
                            RecyclerViewScroller.getInstance().smoothScrollToTop( binding.recyclerView );
                        }
                    }
                } ) );
    }
    
    private void initList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager( getContext() );
        binding.recyclerView.setLayoutManager( layoutManager );

        adapter = new FragmentServerVerticalAdapter( R.layout.item_fs_vertical, viewModel.services, getContext() );
        binding.recyclerView.setAdapter( adapter );
        suspensionDecoration = new SuspensionDecoration( getContext(), viewModel.services );
        binding.recyclerView.addItemDecoration( suspensionDecoration );

        binding.indexBar.setNeedRealIndex( true ).setLayoutManager( layoutManager );

        binding.filtrateLayout.setOnClickListener( view -> {

            // A new popup is made on each click; the arrow turns to 180 degrees when it opens and
            // back when it is dismissed.
            ExplorePopupwindow popupwindow = new ExplorePopupwindow( getContext() );

            popupwindow.showPopupWindow( binding.filtrateLayout );

            rotateArrow( binding.filtrateIv, false );

            popupwindow.setOnDismissListener( new BasePopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    rotateArrow( binding.filtrateIv, true );
                }
            } );
        } );
        // The index bar and the decoration are fed the list that loadServers filled.
        binding.indexBar.setNeedRealIndex( true ).setSourceData( viewModel.services ).invalidate();
        binding.indexBar.requestLayout();
        suspensionDecoration.setItems( viewModel.services );
    }
    
    private void loadServers()
    {

        // Any failure while reading the table is printed, and the list keeps whatever was added
        // before it.
        try
        {
            serverList.addAll( LitePal.findAll( ExploreServerListLitePal.class ) );
            for ( ExploreServerListLitePal entity : serverList )
            {
                // Counts become strings by concatenation, e.g. a collect amount of 12 becomes
                // "12".
                viewModel.services.add( new ServerItem( entity.getApplicationCode(), entity.getApplicationName(), entity.getServiceType(), entity.getIconPath(), entity.getIsCollect(),
                                "" + entity.getCollectAmount(), "" + entity.getAccessAmount(), entity.getListType(), entity.getVisitWay() ) );
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    private void initRefreshLayout()
    {
        viewModel.refreshLayout.set( binding.refreshLayout );
        binding.refreshLayout.setEnableLoadMore( false );
        // A pull reloads services with the current filter and also reloads the labels.
        binding.refreshLayout.setOnRefreshListener( ( OnRefreshListener ) refreshlayout -> {

            viewModel.loadServices( selectedCodes );
            viewModel.loadServerLabels();
        } );
    }

    private void refreshList()
    {
        // Triggered by the refresh-data bus event; every view built on viewModel.services is
        // refreshed.
        adapter.notifyDataSetChanged();
        binding.indexBar.setNeedRealIndex( true ).setSourceData( viewModel.services ).invalidate();
        binding.indexBar.requestLayout();
        suspensionDecoration.setItems( viewModel.services );
        try {
            // With a filter active, the index bar starts at the first service's index tag; an
            // empty list throws here, and the exception is only printed.
            if ( !EmptyChecker.getInstance().isEmpty( selectedCodes ) )
                binding.indexBar.setBaseIndexTag( ( viewModel.services.get( 0 ).getBaseIndexTag() ) );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener()
    {
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled( @NonNull
            RecyclerView recyclerView, int dx, int dy )
            {
                super.onScrolled( recyclerView, dx, dy );
                
                // Any vertical movement turns tap handling off until a callback with dy 0 arrives
                // or the list comes to rest at the top.
                touchEnabled = dy == 0;
            }

            @Override
            public void onScrollStateChanged( @NonNull
            RecyclerView recyclerView, int newState )
            {
                super.onScrollStateChanged( recyclerView, newState );
                // When scrolling stops, taps are enabled only if the list is at its top.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                    touchEnabled = !recyclerView.canScrollVertically( -1 );
            }
        } );
        // A tap in one of the four header columns opens the matching recently used application
        binding.recyclerView.setOnTouchListener( ( v, event ) -> {
            // Only finger-up events are checked, and the listener returns false so the
            // RecyclerView still handles every touch itself.
            if ( event.getAction() == MotionEvent.ACTION_UP )
            {
                if ( touchEnabled )
                {
                    // The width is split into quarters with width >> 2, and the band runs from
                    // 45dp to 150dp. On a 1080px screen at density 3 the columns are 0-270,
                    // 270-540, 540-810 and 810-1080 px and the band is 135-450 px. A touch exactly
                    // on a boundary matches no column.
                    if ( event.getX() > 0 && event.getX() < ( ScreenUtils.getScreenWidth() >> 2 )
                            && event.getY() > SizeUtils.dp2px( 45 ) && event.getY() < SizeUtils.dp2px( 150 ) )
                    {
                        openRecentApplication( 0 );
                    }
                    if ( event.getX() > ( ScreenUtils.getScreenWidth() >> 2 ) && event.getX() < ( ScreenUtils.getScreenWidth() >> 2 ) * 2
                            && event.getY() > SizeUtils.dp2px( 45 ) && event.getY() < SizeUtils.dp2px( 150 ) )
                    {
                        openRecentApplication( 1 );
                    }
                    if ( event.getX() > ( ScreenUtils.getScreenWidth() >> 2 ) * 2 && event.getX() < ( ScreenUtils.getScreenWidth() >> 2 ) * 3
                            && event.getY() > SizeUtils.dp2px( 45 ) && event.getY() < SizeUtils.dp2px( 150 ) )
                    {
                        openRecentApplication( 2 );
                    }
                    if ( event.getX() > ( ScreenUtils.getScreenWidth() >> 2 ) * 3 && event.getX() < ( ScreenUtils.getScreenWidth() >> 2 ) * 4
                            && event.getY() > SizeUtils.dp2px( 45 ) && event.getY() < SizeUtils.dp2px( 150 ) )
                    {
                        openRecentApplication( 3 );
                    }
                }
            }
            return false;
        } );
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads services with the current filter each time the page resumes.
        viewModel.loadServices( selectedCodes );
    }

    @Override
    public void onDestroyView()
    {
        // Removed before the view goes away so bus events stop reaching this fragment.
        RxSubscriptions.remove( busSubscription );
        super.onDestroyView();
    }

    private void openRecentApplication( int i )
    {
        try
        {
            // Cleared each time so the list holds only this query's result.
            recentlyUsed.clear();
            String openId = CurrentUserStore.getInstance().getCurrentUser().getOpenId();
            // Takes the current user's entries, newest first by time and at most four, matching
            // the four header columns. A column without an entry makes get(i) throw, and the
            // exception is only printed.
            recentlyUsed.addAll( LitePal.where( "openId=?", openId )
                    .order( "time desc" )
                    .limit( 4 )
                    .find( RecentlyUseLitePal.class ) );
            // Saves the chosen entry again through ExploreSaver with its code, name, service type,
            // icon, list type and visit way.
            ExploreSaver.getInstance().saveRecentlyUse(
                    recentlyUsed.get( i ).getApplicationCode(),
                    recentlyUsed.get( i ).getApplicationName(),
                    recentlyUsed.get( i ).getServiceType(),
                    recentlyUsed.get( i ).getIconPath(),
                    recentlyUsed.get( i ).getListType(),
                    recentlyUsed.get( i ).getVisitWay() );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void rotateArrow( View view, boolean up )
    {
        RotateAnimation mRotateAnim;
        if ( up )
        {
            // On dismiss the arrow turns from 180 back to 360 degrees; on opening it turns from 0
            // to 180. Both turns pivot on the view's center.
            mRotateAnim = new RotateAnimation( 180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        }
        else
        {
            mRotateAnim = new RotateAnimation( 0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );

        }
        // Fill-after keeps the arrow at its end angle once the 250 ms linear turn finishes.
        mRotateAnim.setFillAfter( true );
        mRotateAnim.setFillBefore( false );
        mRotateAnim.setDuration( 250 );
        mRotateAnim.setInterpolator( new LinearInterpolator() );
        mRotateAnim.setRepeatMode( Animation.REVERSE );
        view.startAnimation( mRotateAnim );

    }

}
