package com.syneren.model_message.ui.viewmodel;

import com.blankj.utilcode.util.SPUtils;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.MessageHomeEntity;
import com.syneren.model_message.R;

import me.andy.mvvmhabit.bus.RxBus;

/**
 * Puts the message home's categories into the summary list (the adapter's own list), shows the
 * empty page when there are none, and tells the main screen whether any message is unread
 * ("showMessageCircle", then "消息条数" on the bus).
 */
class MessageCountObserver extends DefaultObserver<SuccessEntity<MessageHomeEntity>> {
    final MessageFragmentViewModel viewModel;

    MessageCountObserver(MessageFragmentViewModel viewModel, ShimmerRecyclerView recyclerView,
                         SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout) {
        super(recyclerView, refreshLayout, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<MessageHomeEntity> messageHomeEntitySuccessEntity) {
        viewModel.messages.get().clear();
        int unread = 0;
        for (MessageHomeEntity.ListBean category : messageHomeEntitySuccessEntity.getContent().getList()) {
            viewModel.messages.get().add(category);
            unread += category.getBadge();
        }
        if (viewModel.messages.get().size() == 0) {
            viewModel.emptyLayout.get().showError(R.mipmap.no_message_data_icon, "暂时没有消息哦");
        } else {
            viewModel.emptyLayout.get().showContent();
        }
        viewModel.adapter.get().notifyDataSetChanged();
        SPUtils.getInstance().put("showMessageCircle", unread > 0);
        RxBus.getDefault().post("消息条数");
    }
}
