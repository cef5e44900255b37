/*
 * Outer list adapter whose rows of view type 1 host a nested RecyclerView driven by a
 * PublicAdapter. The first such bind builds the inner list, the adapter, the layout manager and
 * the divider. Every later bind copies viewModel.messages into that same list and notifies the
 * inner adapter. The inner adapter, list and context are held in fields and shared by all binds of
 * this adapter.
 */
package com.syneren.model_message.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.message.MessageHomeEntity;
import com.syneren.model_message.R;
import com.syneren.model_message.data.bean.MultiItem;
import com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.andy.mvvmhabit.view.MyVerticalDecoration;

public class MultiDelegateAdapter extends BaseQuickAdapter<MultiItem, BaseViewHolder> {
    private Context context;
    private MessageFragmentViewModel viewModel;
    private PublicAdapter publicAdapter;


    private List<MessageHomeEntity.ListBean> items;

    @Override
    protected void convert(BaseViewHolder holder, MultiItem item) {
        // Only view type 1 does any work; rows of other types are left unbound.
        switch (holder.getItemViewType()) {
            case 1:

                // A null items list marks the first bind; on that pass the inner list is created
                // empty and no messages are copied into it.
                if (items == null) {
                    items = new ArrayList<>();
                    context = holder.itemView.getContext();
                    publicAdapter = new PublicAdapter(R.layout.item_message, items, context, viewModel);
                    RecyclerView recyclerView = holder.getView(R.id.mp_rv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new MyVerticalDecoration(context, ContextCompat.getColor(context, R.color.color_F2F5F5), 1, 80, 0, true));
                    recyclerView.setAdapter(publicAdapter);
                } else {
                    // The list is cleared and refilled in place, since it is the object passed to
                    // PublicAdapter when the adapter was created.
                    items.clear();
                    // requireNonNull throws NullPointerException if messages currently holds null.
                    items.addAll(Objects.requireNonNull(viewModel.messages.get()));
                    publicAdapter.notifyDataSetChanged();
                }

                break;


        }
    }

    protected MultiDelegateAdapter() {
        // Passes layout id 0 to the base adapter.
        super(0);
    }

}
