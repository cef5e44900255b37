/*
 * Backs the rating screen for one application. Five star commands set score from 1 to 5 and light
 * that many star icons. submitComment sends the code, score and comment only once a score has been
 * picked, and shows a "请评分" popup otherwise. loadUserGrade requests the user's existing rating for
 * applicationCode and hands it to EvaluateDetailObserver. Every onResume also fetches the
 * configuration settings for CommentConfigObserver. score starts at 0, which submitComment treats
 * as not yet rated.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.R;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class EvaluateViewModel extends BaseViewModel {
    /**
     * Public and not read anywhere in this class; it holds whatever the caller assigns.
     */
    public String applicationType;
    public ObservableField<String> scorePrompt = new ObservableField<>("");
    public ObservableField<String> applicationCode = new ObservableField<>("");
    public ObservableField<String> comment = new ObservableField<>("");

    /**
     * Package-private, so other classes in this package can read or set it. 0 means no star is
     * chosen, and the commands here use 1 to 5.
     */
    ObservableField<Integer> score = new ObservableField<>(0);
    public ObservableField<String> iconPath = new ObservableField<>("");
    public ObservableField<String> applicationName = new ObservableField<>("");
    // 评价字数统计
    public ObservableField<String> commentCount = new ObservableField<>("0/500");

    public ObservableField<Integer> star1Icon = new ObservableField<>(R.mipmap.evaluate_unselect_start);
    public ObservableField<Integer> star2Icon = new ObservableField<>(R.mipmap.evaluate_unselect_start);
    public ObservableField<Integer> star3Icon = new ObservableField<>(R.mipmap.evaluate_unselect_start);
    public ObservableField<Integer> star4Icon = new ObservableField<>(R.mipmap.evaluate_unselect_start);
    public ObservableField<Integer> star5Icon = new ObservableField<>(R.mipmap.evaluate_unselect_start);

    /**
     * Starts as GONE and is not changed in this class.
     */
    public ObservableField<Integer> starVisibility = new ObservableField<>(View.GONE);

    public EvaluateViewModel(@NonNull Application application) {
        super(application);
    }

    // 1颗星
    public BindingCommand score1Command = new BindingCommand<>(() -> {
        // Every star command resets all five icons first. Going from 4 stars to 2 therefore turns
        // stars 3 and 4 off before stars 1 and 2 are lit again.
        resetStars();
        star1Icon.set(R.mipmap.evaluate_select_start);
        score.set(1);
    });
    // 2颗星
    public BindingCommand score2Command = new BindingCommand<>(() -> {
        resetStars();
        star1Icon.set(R.mipmap.evaluate_select_start);
        star2Icon.set(R.mipmap.evaluate_select_start);
        score.set(2);
    });
    // 3颗星
    public BindingCommand score3Command = new BindingCommand<>(() -> {
        resetStars();
        star1Icon.set(R.mipmap.evaluate_select_start);
        star2Icon.set(R.mipmap.evaluate_select_start);
        star3Icon.set(R.mipmap.evaluate_select_start);
        score.set(3);
    });
    // 4颗星
    public BindingCommand score4Command = new BindingCommand<>(() -> {
        resetStars();
        star1Icon.set(R.mipmap.evaluate_select_start);
        star2Icon.set(R.mipmap.evaluate_select_start);
        star3Icon.set(R.mipmap.evaluate_select_start);
        star4Icon.set(R.mipmap.evaluate_select_start);
        score.set(4);
    });
    // 5颗星
    public BindingCommand score5Command = new BindingCommand<>(() -> {
        resetStars();
        star1Icon.set(R.mipmap.evaluate_select_start);
        star2Icon.set(R.mipmap.evaluate_select_start);
        star3Icon.set(R.mipmap.evaluate_select_start);
        star4Icon.set(R.mipmap.evaluate_select_start);
        star5Icon.set(R.mipmap.evaluate_select_start);
        // The score always equals the number of lit stars set by the same command.
        score.set(5);
    });


    /**
     * Resets only the icons and leaves score as it was, so each caller sets the score itself.
     */
    final void resetStars() {
        star1Icon.set(R.mipmap.evaluate_unselect_start);
        star2Icon.set(R.mipmap.evaluate_unselect_start);
        star3Icon.set(R.mipmap.evaluate_unselect_start);
        star4Icon.set(R.mipmap.evaluate_unselect_start);
        star5Icon.set(R.mipmap.evaluate_unselect_start);
    }

    // 发表评价
    public void submitComment() {
        // Any non-zero score sends the request; 0 shows the popup instead. The Integer is unboxed
        // for this comparison.
        if (score.get() != 0) {
            // 打分
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("applicationCode", applicationCode.get());
            // Sent as the Integer from the stars, for example 3 after score3Command.
            map.put("score", score.get());
            // Sent as typed, including an empty comment.
            map.put("comment", comment.get());
            // 编写评价
            IdeaApi.getApiService().addApplicationGradeByUser(RequestParams.getInstance().signParams(map, "/ump/officeHallPageHome/addApplicationGradeByUser"))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) o -> {
                        // 开始请求显示加载框
                        showDialog();
                    })
                    .subscribe(new EvaluateSubmitObserver(this,this));
        } else {
            // The popup is built with the application context from LitePalApplication, not an
            // activity context.
            new TipsPopup(LitePalApplication.getContext(), "请评分", R.mipmap.tips_icon).showPopupWindow();
        }
    }

    @Override
    public void onResume() {
        // super runs first, then the settings are requested again on every resume, not only the
        // first one.
        super.onResume();

        // 配置项
        IdeaApi.getApiService().configSetting(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/configSetting/all"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new CommentConfigObserver(this));
    }

    // 加载评价内容
    public void loadUserGrade(){
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("applicationCode", applicationCode.get());
        // No loading dialog is shown for this request, unlike submitComment.
        IdeaApi.getApiService().applicationGradeByUser(RequestParams.getInstance().signParams(map, "/ump/officeHallPageHome/applicationGradeByUser"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new EvaluateDetailObserver(this));
    }
}
