/*
 * Replaces the view model's calendar items with the list from a successful daily-calendar response
 * and tells the shared multi-delegate adapter to redraw; the refresh layout is handed to the base
 * observer.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity;

class CalendarDailyObserver extends DefaultObserver<CalendarDailyEntity>{

    final WorkViewModel viewModel;

    CalendarDailyObserver(WorkViewModel viewModel, SmartRefreshLayout mSmartRefreshLayout) {
        super(mSmartRefreshLayout);
        this.viewModel=viewModel;
    }

    @Override
    public void onSuccess(CalendarDailyEntity entity) {

        viewModel.calendarItems.clear();
        viewModel.calendarItems.addAll(entity.getContent().getList());
        viewModel.multiDelegateAdapter.notifyDataSetChanged();
    }
}
