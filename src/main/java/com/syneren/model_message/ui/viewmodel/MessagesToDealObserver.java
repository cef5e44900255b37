/*
 * Turns one page of to-deal messages into MessageItem rows in AllMessageViewModel.messages. Page 1
 * replaces the list and later pages append to it. Each row gets a status label from its deal and
 * read fields, category 0, the current multiSelect flag and an unselected state. After the loop,
 * the empty layout and the adapter are updated from the whole list.
 */
package com.syneren.model_message.ui.viewmodel;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.MessageToDeal;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageItem;

class MessagesToDealObserver extends DefaultObserver<SuccessEntity<MessageToDeal>> {
    final AllMessageViewModel viewModel;
    private final int pageNum;

    /**
     * The three view references go to DefaultObserver; pageNum is kept to decide between replacing
     * and appending.
     */
    MessagesToDealObserver(AllMessageViewModel viewModel, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView, SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout, int pageNum) {
        super(recyclerView,refreshLayout,emptyLayout);
        this.viewModel = viewModel;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(SuccessEntity<MessageToDeal> messageToDealSuccessEntity) {
        // Clearing only on page 1 keeps earlier rows when more are loaded: pages 1 and 2 of 20
        // items each give 40 rows.
        if(pageNum == 1)
            viewModel.messages.clear();
        for (MessageToDeal.ListBean applicationsBean : messageToDealSuccessEntity.getContent().getList()) {
            String tempName;
            // One label for still-to-deal and read, one for still-to-deal and unread; any other
            // deal status, including null, takes the third label.
            if("WAIT_TO_DEAL".equals(applicationsBean.getDealStatus())){
                if("YES".equals(applicationsBean.getHasRead())) {
                    tempName = "未办已读";
                } else {
                    tempName = "待办未读";
                }
            }else{
                tempName = "已办已读";
            }
            // 0 marks the row as to-deal. Each row starts unselected, in the multi-select mode
            // current when the page arrives.
            MessageItem messageItem = new MessageItem(applicationsBean.getCreateTime(),
                    applicationsBean.getApplicationIconPath(),applicationsBean.getApplicationName(),
                    tempName, applicationsBean.getContent(),applicationsBean.getTitle(),
                    applicationsBean.getAppUrl(),0,applicationsBean.getMessageCode(),
                    viewModel.multiSelect.get(),false);

            viewModel.messages.add(messageItem);
        }
        // The check covers the whole list, so an empty later page leaves the existing rows
        // showing; only an empty page 1 brings up the no-message page.
        if(viewModel.messages.size() == 0) {
            viewModel.emptyLayout.get().showError(R.mipmap.no_message_data_icon, "暂时没有消息哦");
        }else {
            viewModel.emptyLayout.get().showContent();
        }
        viewModel.adapter.get().notifyDataSetChanged();
    }
}
