/*
 * Bridges one notification switch in MessageNoticeAdapter to that adapter's
 * OnNoticeChangeListener. It holds the adapter, the switch and the application bean it was created
 * for, so a toggle reports that bean's code. Rebinding the row replaces it with a new instance.
 */
package com.syneren.model_mine.ui.adapter;

import ch.ielse.view.SwitchView;

import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;

class SwitchStateListener implements SwitchView.OnStateChangedListener {
    final MessageNoticeAdapter adapter;
    final SwitchView view;
    final ApplicationGroupEntity.ApplicationsBean bean;

    SwitchStateListener(MessageNoticeAdapter adapter, SwitchView view, ApplicationGroupEntity.ApplicationsBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void toggleToOn(SwitchView switchView) {
        // The switch is set to its new state first, then the adapter's listener gets the code with
        // "ON", the same value MessageNoticeAdapter checks when binding.
        view.setOpened(true);
        adapter.listener.onNoticeChange(bean.getCode(), "ON");
    }

    @Override
    public void toggleToOff(SwitchView switchView) {
        // The "OFF" counterpart; the listener must already be set on the adapter.
        view.setOpened(false);
        adapter.listener.onNoticeChange(bean.getCode(), "OFF");
    }
}
