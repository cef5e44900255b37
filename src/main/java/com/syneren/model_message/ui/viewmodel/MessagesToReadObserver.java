/*
 * Turns one page of to-read messages into MessageItem rows in AllMessageViewModel.messages. Page 1
 * replaces the list and later pages append to it. Each row gets a read or unread label, category
 * 1, the current multiSelect flag and an unselected state. After the loop, the empty layout and
 * the adapter are updated from the whole list.
 */
package com.syneren.model_message.ui.viewmodel;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.MessageToRead;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageItem;

class MessagesToReadObserver extends DefaultObserver<SuccessEntity<MessageToRead>> {
    final AllMessageViewModel viewModel;
    private final int pageNum;

    MessagesToReadObserver(AllMessageViewModel viewModel, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView, SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout, int pageNum) {
        super(recyclerView,refreshLayout,emptyLayout);
        this.viewModel = viewModel;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(SuccessEntity<MessageToRead> messageToReadSuccessEntity) {
        // Clearing only on page 1 keeps earlier rows, so loading page 2 after page 1 adds to them
        // rather than replacing them.
        if(pageNum == 1)
            viewModel.messages.clear();
        for (MessageToRead.ListBean applicationsBean : messageToReadSuccessEntity.getContent().getList()) {
            String tempName;
            // Only the exact string YES counts as read; null or any other value gets the unread
            // label.
            if("YES".equals(applicationsBean.getHasRead())) {
                tempName = "已阅";
            } else {
                tempName = "待阅";
            }
            // The icon path is cast to String for the constructor, and 1 marks the row as to-read;
            // each row starts unselected in the current multi-select mode.
            MessageItem messageItem = new MessageItem(applicationsBean.getCreateTime(),
                    (String) applicationsBean.getApplicationIconPath(),applicationsBean.getApplicationName(),
                    tempName, applicationsBean.getContent(),applicationsBean.getTitle(),
                    applicationsBean.getAppUrl(),1,applicationsBean.getMessageCode(),
                    viewModel.multiSelect.get(),false);

            viewModel.messages.add(messageItem);
        }
        // Judged on the whole list, so only an empty first page, or an empty list, brings up the
        // no-message page.
        if(viewModel.messages.size() == 0) {
            viewModel.emptyLayout.get().showError(R.mipmap.no_message_data_icon, "暂时没有消息哦");
        }else {
            viewModel.emptyLayout.get().showContent();
        }
        viewModel.adapter.get().notifyDataSetChanged();
    }
}
