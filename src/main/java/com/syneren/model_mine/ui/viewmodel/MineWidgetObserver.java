/*
 * Builds the menu list for the personal page from the user's widgets. On success, the base menus
 * are built, each widget's visit identifier is stored, and each widget is added as its own
 * one-item section, with the last widget of each group flagged differently. On error or failure,
 * only the base menus are built. In every case, showMenus creates and attaches the adapter on
 * first use, or notifies the existing one.
 */
package com.syneren.model_mine.ui.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.MyWidgetEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.AppGroupSectionEntity;
import com.syneren.model_mine.entity.ConfigItem;
import com.syneren.model_mine.ui.adapter.MineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的控件
 */

class MineWidgetObserver extends DefaultObserver<SuccessEntity<MyWidgetEntity>> {

    final MineViewModel viewModel;

    MineWidgetObserver(MineViewModel viewModelValue) {
        super();
        this.viewModel = viewModelValue;
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request still shows the menus from buildMenus, so the page keeps its base
        // entries.
        viewModel.buildMenus();
        showMenus();
    }

    @Override
    public void onFail(SuccessEntity<MyWidgetEntity> successEntity) {
        viewModel.buildMenus();
        showMenus();
    }

    private void showMenus() {
        // The adapter is created once over viewModel.menus and attached with a linear layout;
        // later results only need a change notification.
        if (viewModel.adapter == null) {
            viewModel.adapter = new MineAdapter(R.layout.item_mine, 0, viewModel.menus);
            viewModel.recyclerView.setLayoutManager(new LinearLayoutManager(viewModel.context));
            viewModel.recyclerView.setAdapter(viewModel.adapter);
        } else {
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(SuccessEntity<MyWidgetEntity> successEntity) {
        // buildMenus runs before any widget is appended, so the widget sections follow the base
        // menus.
        viewModel.buildMenus();
        for (MyWidgetEntity.ListBeanX listBeanX : successEntity.getContent().getList()) {
            // 存储mobileVisitIdent
            for (int i = 0; i < listBeanX.getList().size(); i++) {
                // Each item is cast to ConfigEntity.ListBean, and its redirect action, service
                // type and visit identifier are saved before its menu item is built.
                MobileVisitIdentSaver.getInstance().save(((ConfigEntity.ListBean) listBeanX.getList().get(i)).getRedirectAction(),
                        ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getServiceType(),
                        ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getMobileVisitIdent());

                // A new list per item means each widget becomes a section holding a single
                // ConfigItem.
                List<ConfigItem> configItems = new ArrayList<>();
                // The last item of a group gets the flags false, true and every other item gets
                // true, false; in a group of three, items 0 and 1 get true, false and item 2 gets
                // false, true.
                if (i == listBeanX.getList().size() - 1) {
                    configItems.add(new ConfigItem(
                            ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getWidgetName(),
                            ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getIconPath(),
                            "", false, true, "", (ConfigEntity.ListBean) listBeanX.getList().get(i)
                    ));
                } else {
                    configItems.add(new ConfigItem(
                            ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getWidgetName(),
                            ((ConfigEntity.ListBean) listBeanX.getList().get(i)).getIconPath(),
                            "", true, false, "", (ConfigEntity.ListBean) listBeanX.getList().get(i)
                    ));
                }
                viewModel.menus.add(new AppGroupSectionEntity(configItems));
            }
        }
        showMenus();
    }
}
