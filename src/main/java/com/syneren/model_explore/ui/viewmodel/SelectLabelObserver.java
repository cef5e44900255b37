/*
 * Replaces the locally cached service labels with those from a successful label response. Both
 * label tables are emptied first. Then each label group is saved as a header, and each label in it
 * is saved as content keyed by the group code, with every label marked with the string false.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.SelectLabelEntity;
import com.syneren.librarybase.sqlite.litepal.explore.LabelContentListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

class SelectLabelObserver extends DefaultObserver<SuccessEntity<SelectLabelEntity>> {
    final ServerFragmentViewModel viewModel;

    SelectLabelObserver(ServerFragmentViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<SelectLabelEntity> response) {
        // Both tables are emptied before saving, so labels that are no longer in the response do
        // not remain. If saving fails partway, the cache holds only the groups saved up to that
        // point.
        LitePal.deleteAll(LabelHeaderListLitePal.class);
        LitePal.deleteAll(LabelContentListLitePal.class);
        for (SelectLabelEntity.ListBean listBean : response.getContent().getList()) {
            //保存服务标签目录
            ExploreSaver.getInstance().saveLabelHeader(listBean.getLabelGroupCode(), listBean.getLabelGroupName());
            // For example, a group with three labels produces one header row and three content
            // rows that share its group code.
            for (SelectLabelEntity.ListBean.LabelDtoListBean labelDtoListBean : listBean.getLabelDtoList()) {
                //保存服务标签内容
                ExploreSaver.getInstance().saveLabelContent(listBean.getLabelGroupCode(), labelDtoListBean.getLabelName(), labelDtoListBean.getLabelCode(), "false");
            }
        }
    }
}
