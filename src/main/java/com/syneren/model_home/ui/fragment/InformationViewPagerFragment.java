/*
 * Shows one content code's news as a paged list with pull-to-refresh and load-more. initData
 * restores the code from the arguments, requests page 1, and sets up the recycler view, whose
 * adapter shares the beans list. loadPage builds signed request parameters and sends the results
 * to a NewsListObserver along with the page number. A String posted on RxBus that equals this
 * page's code scrolls the list to the top.
 */
package com.syneren.model_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ContenetNewsListEntity;
import com.syneren.librarybase.util.RecyclerViewScroller;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.FragmentInformationViewPagerBinding;
import com.syneren.model_home.ui.adapter.InformationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

public class InformationViewPagerFragment extends BaseLazyFragment<FragmentInformationViewPagerBinding, BaseViewModel> {
    public String contentCode;

    /**
     * The code is also stored in the arguments. When the framework recreates this fragment through
     * the no-arg constructor the field starts null, and initData reads the code back from the
     * arguments.
     */
    public InformationViewPagerFragment(String code) {
        this.contentCode = code;
        Bundle arguments = new Bundle();
        arguments.putString("contentCode", code);
        setArguments(arguments);
    }

    public InformationViewPagerFragment() {
    }

    public List<ContenetNewsListEntity.ListBean> beans = new ArrayList<>();
    public InformationAdapter adapter;
    /**
     * The page most recently requested. It starts at 1, is raised by load-more and is reset by
     * refresh.
     */
    public int pageNum = 1;
    private Disposable scrollSubscription;

    @Override
    public void initData() {
        // Reading from the arguments rather than the field keeps recreated instances working.
        contentCode = getArguments().getString("contentCode");
        loadPage(contentCode, 1);
        // The shimmer placeholder fills the list while the first page request is in flight.
        binding.recyclerView.showShimmerAdapter();
        adapter = new InformationAdapter(R.layout.item_information_view_pager, beans, getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(getContext(), ContextCompat.getColor(getContext(), R.color.color_F2F5F5), 1, 16, 16, true));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // load the next page
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // For example, after the first page is shown a load-more sets pageNum to 2 and
            // requests page 2.
            pageNum++;
            loadPage(contentCode, pageNum);
        });
        // reload from the first page
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            pageNum = 1;
            loadPage(contentCode, pageNum);
        });
        // The String bus also carries scan messages and the other pages' codes, so only an exact
        // match with this page's code triggers the scroll.
        RxSubscriptions.add(scrollSubscription = RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) code -> {
            if (code.equals(contentCode)) {
                RecyclerViewScroller.getInstance().smoothScrollToTop(binding.recyclerView);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        RxSubscriptions.remove(scrollSubscription);
        super.onDestroyView();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_information_view_pager;
    }

    public void loadPage(String code, int pageNum) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // The paging values are sent as strings. The page size is fixed at 10.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        params.put("contentCode", code);
        String mUrl = "/ump/news/list";
        // The parameters are signed together with the request path, so the path passed here must
        // match the request being made.
        Map<String, Object> mParams = RequestParams.getInstance().signParams(params, mUrl);
        // The request is bound to the view model's lifecycle and delivered on the main thread.
        // NewsListObserver receives this fragment, the refresh layout and the requested page
        // number.
        IdeaApi.getApiService().contentNewsList(mParams)
                .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new NewsListObserver(this, binding.refreshLayout, pageNum));
    }
}
