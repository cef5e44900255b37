/*
 * Replaces the locally stored service list with the server's copy. Both LitePal tables are wiped,
 * each service is saved with its name's first letter, and a separate row records that letter. The
 * list view model then refreshes.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateServerEntity;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerLitePal;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerPrimaryKeyLitePal;
import com.syneren.librarybase.util.FirstLetterHelper;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

class EvaluateServerSaveObserver extends DefaultObserver<SuccessEntity<EvaluateServerEntity>> {
    final EvaluateListViewModel viewModel;

    EvaluateServerSaveObserver(EvaluateListViewModel viewModel, SmartRefreshLayout refreshLayout, BaseViewModel baseViewModel, EmptyLayout emptyLayout){
        super(refreshLayout, baseViewModel, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<EvaluateServerEntity> entity) {
        // Both tables are cleared before saving, so rows from an earlier load are not kept beside
        // the new ones.
        LitePal.deleteAll(EvaluateServerLitePal.class);
        LitePal.deleteAll(EvaluateServerPrimaryKeyLitePal.class);
        for (EvaluateServerEntity.ListBean item :
                entity.getContent().getList()) {
            //保存到本地
            EvaluateServerLitePal server = new EvaluateServerLitePal();
            server.setApplicationCode(item.getApplicationCode());
            server.setApplicationName(item.getApplicationName());
            server.setIconPath(item.getIconPath());
            // The initial comes from FirstLetterHelper applied to the application name; it is
            // computed again below for the key row.
            server.setInitial(FirstLetterHelper.getInstance().getFirstLetter(item.getApplicationName()));
            server.setIsCommented(item.getIsCommented());
            server.setScore(item.getScore());
            server.setServiceType(item.getServiceType());
            server.save();

            //保存初始字母
            EvaluateServerPrimaryKeyLitePal pk = new EvaluateServerPrimaryKeyLitePal();
            pk.setInitial(FirstLetterHelper.getInstance().getFirstLetter(item.getApplicationName()));
            pk.save();
        }

        // Called once, after every row is saved.
        viewModel.refreshList();
    }
}
