/*
 * Handles a click on one tab. It unchecks every tab the group has collected, checks the clicked
 * tab, and then passes that tab and its captured index to the group's listener if one is set.
 */
package com.syneren.librarybase.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabGroupView tabGroup;
    final TabView tab;
    final int index;
    TabClickListener(TabGroupView tabGroup, TabView tab, int index) {
        this.tabGroup = tabGroup;
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        tabGroup.uncheckAll();
        tab.setChecked(true);
        if (tabGroup.itemClickListener != null) {
            tabGroup.itemClickListener.onItemClick(tab, index);
        }
    }
}
