/*
 * Shows one personal schedule entry, identified by the "code" extra, and lets the user delete it.
 * initData sets the title, loads the entry through a signed request and shows its created date and
 * content. It also wires the delete button to a signed delete request. After a successful delete,
 * it rebuilds a day from the first stored CheckDayCalendarLitePal row and asks CacheCalendarUtil
 * to refresh it. The screen closes when the RxBus carries "刷新校历数据".
 */
package com.syneren.model_micro_application.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.TimeUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.micro_application.calendar.NoContentEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.PersonalAffairsDetailEntity;
import com.syneren.librarybase.sqlite.litepal.calendar.CheckDayCalendarLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.calendarview.utils.CacheCalendarUtil;
import com.syneren.model_micro_application.databinding.ActivityPersonalAffairsDetailBinding;

import java.text.SimpleDateFormat;
import java.util.List;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

import org.litepal.LitePal;

public class PersonalAffairsDetailActivity extends BaseActivity<ActivityPersonalAffairsDetailBinding, BaseViewModel> {

    /**
     * Bus subscription removed in onDestroy.
     */
    Disposable disposable;
    /**
     * Entry identifier from the intent, used by both the fetch and the delete request.
     */
    private String code;

    private void getCalendarPersonalActivity() {
        // Signs against the path template that still contains %s, while code is passed as the
        // call's own argument; the delete request uses the same pattern.
        IdeaApi.getApiService().getCalendarPersonalActivity(code, RequestParams.getInstance().signParams(RequestParams.getInstance().getRequestParams(), "/generalservice/calendarPersonalActivity/%s"))
                .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe(disposable -> viewModel.showDialog())
                .subscribe(new DefaultObserver<PersonalAffairsDetailEntity>(viewModel) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(PersonalAffairsDetailEntity entity) {
                        // Both texts come from entity.getContent(), so a null content would throw
                        // inside onSuccess.
                        binding.personalAffairsDetailTimeText.setText(entity.getContent().getCreatedDate());
                        binding.personalAffairsDetailContentText.setText(entity.getContent().getPersonalActivityContent());
                    }
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_affairs_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        NormalTitleVIew title = (NormalTitleVIew) binding.title;
        title.setTitle("校历");
        title.setLeft(R.mipmap.return_icon);

        // Precondition: extras holding "code"; without extras this throws, because initData
        // catches nothing.
        code = getIntent().getExtras().getString("code");


        // Fetches once on open; the delete button wired below does not depend on this result.
        getCalendarPersonalActivity();

        binding.personalAffairsDetailDeleteBtn.setOnClickListener(view -> {
            //删除个人日程
            IdeaApi.getApiService().deleteCalendarPersonalActivity(code, RequestParams.getInstance().signParams(RequestParams.getInstance().getRequestParams(), "/generalservice/calendarPersonalActivity/%s"))
                    .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe(disposable -> viewModel.showDialog())
                    .subscribe(new DefaultObserver<NoContentEntity>(viewModel) {
                        @Override
                        public void onSuccess(NoContentEntity entity) {
                            // The first stored row decides which day is refreshed; with no rows,
                            // no refresh is requested.
                            List<CheckDayCalendarLitePal> calendarLitePals = LitePal.findAll(CheckDayCalendarLitePal.class);
                            if (calendarLitePals.size() > 0) {

                                String nowDate = calendarLitePals.get(0).getYear() + "-" + calendarLitePals.get(0).getMonth() + "-" + calendarLitePals.get(0).getDay();
                                // Same normalization as when adding: the time is appended, then
                                // reformatted so month and day have two digits.
                                String date = TimeUtils.date2String(TimeUtils.millis2Date(TimeUtils.string2Millis(nowDate + " 00:00:00")), new SimpleDateFormat("yyyy-MM-dd"));

                                CacheCalendarUtil cacheCalendarUtil = new CacheCalendarUtil(PersonalAffairsDetailActivity.this);
                                // Identical start and end dates give a single-day refresh, with
                                // the same true flag the add screen passes.
                                cacheCalendarUtil.getCalendarMonthly(date, date,true);
                            }
                        }
                    });
        });


        // Closing depends on this bus message, not on the delete callback; unlike the add screen,
        // no follow-up message is posted.
        disposable = RxBus.getDefault().toObservable(String.class).subscribe(s -> {
            if (s.equals("刷新校历数据")) {
                ToastUtil.showToast(this, "删除成功！");
                finish();
            }
        });
        RxSubscriptions.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes unconditionally, since initData always assigns disposable.
        RxSubscriptions.remove(disposable);
    }
}
