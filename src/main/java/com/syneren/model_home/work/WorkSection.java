/*
 * Keeps a caller-supplied list of WorkLevel1Entity items and appends to it. setup stores the list,
 * adds one item whose position is itemCount, then tells the adapter to redraw everything.
 */
package com.syneren.model_home.work;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WorkSection<T> implements WorkNode {
    private List<WorkLevel1Entity> items;

    /**
     * Writes into the list handed to setup, so setup must come first; the caller shares that list
     * and sees the new item.
     */
    public void addItem(int index){
        WorkLevel1Entity item = new WorkLevel1Entity<>();
        item.setPosition(index);
        items.add(item);
    }

    public void refresh(RecyclerView.Adapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public void setup(int itemCount, RecyclerView.Adapter adapter,List<WorkLevel1Entity> items){
        this.items = items;
        // Example: setup(3, adapter, list) appends an item with position 3 to list, then calls
        // notifyDataSetChanged.
        addItem(itemCount);
        refresh(adapter);
    }
}
