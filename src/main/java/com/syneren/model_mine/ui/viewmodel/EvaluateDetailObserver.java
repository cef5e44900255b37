/*
 * Fills the evaluation view model from a fetched evaluation detail. A non-empty comment is copied.
 * A non-empty score is stored and drawn as that many selected stars, counted from star one. The
 * view model's resetStars runs before any star is set.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateDetailEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_mine.R;

// 评价详情观察者
class EvaluateDetailObserver extends DefaultObserver<SuccessEntity<EvaluateDetailEntity>> {

    // 外部类引用
    final EvaluateViewModel viewModel;

    EvaluateDetailObserver(EvaluateViewModel model) {
        this.viewModel = model;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<EvaluateDetailEntity> successEntity) {
        // An empty comment leaves the current comment value as it was rather than clearing it.
        if (!EmptyChecker.getInstance().isEmpty(successEntity.getContent().getComment())
        ) {
            viewModel.comment.set(successEntity.getContent().getComment());
        }
        // When the score counts as empty, neither the score nor any star icon is changed.
        if (!EmptyChecker.getInstance().isEmpty(successEntity.getContent().getScore())
        ) {
            viewModel.score.set(successEntity.getContent().getScore());
            // resetStars is called before the switch, so each case only sets the selected icon on
            // the stars it covers and leaves the rest as resetStars left them.
            viewModel.resetStars();
            // Each case selects stars 1 through the score: a score of 3 sets star1Icon, star2Icon
            // and star3Icon. Any score outside 1 to 5 falls to default, so the score is stored but
            // no star is set here.
            switch (successEntity.getContent().getScore()) {
                case 1:
                    viewModel.star1Icon.set(R.mipmap.evaluate_select_start);
                    break;
                case 2:
                    viewModel.star1Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star2Icon.set(R.mipmap.evaluate_select_start);
                    break;
                case 3:
                    viewModel.star1Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star2Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star3Icon.set(R.mipmap.evaluate_select_start);
                    break;
                case 4:
                    viewModel.star1Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star2Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star3Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star4Icon.set(R.mipmap.evaluate_select_start);
                    break;
                case 5:
                    viewModel.star1Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star2Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star3Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star4Icon.set(R.mipmap.evaluate_select_start);
                    viewModel.star5Icon.set(R.mipmap.evaluate_select_start);
                    break;
                default:
                    break;
            }
        }
    }

}
