/*
 * Shows the message list in a RecyclerView inside a pull-to-refresh layout and hands those views
 * and the adapter to the view model, whose loadHome does the actual loading. Loading is triggered
 * from initData, from every onResume, from a pull-down refresh and from a push-message string
 * posted on RxBus. The bus subscription is created in initData and removed in onDestroyView, so
 * the two must stay paired.
 */
package com.syneren.model_message.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_message.BR;
import com.syneren.model_message.R;
import com.syneren.model_message.databinding.FragmentMessageBinding;
import com.syneren.model_message.ui.adapter.PublicAdapter;
import com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel;

import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

@Route(path = "/model_message/MessageFragment")
public class MessageFragment
        extends BaseLazyFragment<FragmentMessageBinding, MessageFragmentViewModel> {

    private PublicAdapter adapter;

    private Disposable mSubscription;

    @Override
    public int initContentView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        // The adapter is built over the list returned by viewModel.messages.get() at this moment,
        // so the view model must already hold its list before initData runs.
        adapter = new PublicAdapter(
                R.layout.item_message,
                viewModel.messages.get(),
                getContext(),
                viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The view model receives the recycler, empty layout and later the refresh layout, so it
        // can switch between list and empty state and end the refresh itself.
        viewModel.recyclerView.set(binding.recyclerView);
        viewModel.emptyLayout.set(binding.emptyLayout);

        // This is the only call that passes true; resume, refresh and push events all pass false.
        viewModel.loadHome(true);
        viewModel.adapter.set(adapter);

        initRefresh();

        //注册 消息通知事件
        mSubscription = RxBus.getDefault().toObservable(Object.class).subscribe(o -> {

            // The subscription listens to every Object on the bus, including Integers and other
            // strings posted by the popups, so empty events are dropped first.
            if (EmptyChecker.getInstance().isEmpty(o)) {
                return;
            }

            //消息通知事件
            if (o instanceof String) {

                String event = (String) o;

                // Only an exact match on the push-message string reloads; any other string, such
                // as the delete or multi-select events, falls through unused here.
                if ("接收到新推送消息".equals(event)) {

                    viewModel.loadHome(false);
                }
            }
        });
        RxSubscriptions.add(mSubscription);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the subscription would keep calling viewModel after the view is
        // gone.
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.loadHome(false);
    }

    private void initRefresh() {

        viewModel.refreshLayout.set(binding.refreshLayout);

        // Only pull-down refresh is active; scrolling to the end never asks for more pages.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {

            viewModel.loadHome(false);
        });
    }

}
