/*
 * Supplies the multi-type adapter with each row's view type, taken straight from the entity's
 * position value, so the layout registered under that number is used.
 */
package com.syneren.model_home.ui.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.syneren.model_home.work.WorkLevel1Entity;

class ItemTypeDelegate extends MultiTypeDelegate<WorkLevel1Entity> {
    final WorkMultiDelegateAdapter adapter;
    ItemTypeDelegate(WorkMultiDelegateAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    protected int getItemType(WorkLevel1Entity sectionItem) {
        return sectionItem.getPosition();
    }
}
