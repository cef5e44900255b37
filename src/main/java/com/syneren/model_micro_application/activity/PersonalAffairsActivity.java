/*
 * Form for adding a personal schedule entry on a given calendar day. initData reads year, month
 * and day from the "date" bundle, records that day through CalendarSaver, shows a live character
 * count and calls save on button press when the trimmed text is not empty. save normalizes the
 * date to yyyy-MM-dd and sends the content with the current user's staff code and user type. On
 * success it asks CacheCalendarUtil to refresh that single day. The screen closes only when the
 * RxBus delivers "刷新校历数据", and it then posts "个人日程保存成功" for other subscribers.
 */
package com.syneren.model_micro_application.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.TimeUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.micro_application.calendar.NoContentEntity;
import com.syneren.librarybase.sqlite.litepal.store.CalendarSaver;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.calendarview.utils.CacheCalendarUtil;
import com.syneren.model_micro_application.databinding.ActivityPersonalAffairsBinding;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

public class PersonalAffairsActivity extends BaseActivity<ActivityPersonalAffairsBinding, BaseViewModel> {

    /**
     * Bus subscription kept so that onDestroy can remove it from RxSubscriptions.
     */
    Disposable disposable;

    /**
     * Raw ints from the bundle; single-digit month and day stay unpadded until save normalizes
     * them.
     */
    private int year, month, day;
    /**
     * Built in initData as year-month-day without padding; save overwrites it with the padded
     * form, which is then reused on success.
     */
    private String date;


    private void save() {
        // Any exception drops the save silently, and no request is
        // sent.
        try {
            //处理month和day
            date = TimeUtils.date2String(TimeUtils.millis2Date(TimeUtils.string2Millis(date + " 00:00:00")), new SimpleDateFormat("yyyy-MM-dd"));

            // Base parameter map; the four fields below are added to it and the whole map is then
            // signed against the endpoint path.
            Map map = RequestParams.getInstance().getRequestParams();
            // The trimmed text is sent as entered.
            map.put("personalActivityContent", binding.personalAffairsEd.getText().toString().trim());
            map.put("personalActivityDate", date);
            // A null current user would throw here, and the outer catch would swallow it.
            map.put("userCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
            map.put("userCareer", CurrentUserStore.getInstance().getCurrentUser().getUserType());
            IdeaApi.getApiService().saveCalendarPersonalActivity(RequestParams.getInstance().signParams(map, "/generalservice/calendarPersonalActivity"))
                    .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe(disposable -> viewModel.showDialog())
                    .subscribe(new DefaultObserver<NoContentEntity>(viewModel) {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onSuccess(NoContentEntity entity) {

                            CacheCalendarUtil cacheCalendarUtil = new CacheCalendarUtil(PersonalAffairsActivity.this);
                            // Start and end are both the saved date, so only that day is
                            // refreshed; closing waits for the bus message rather than happening
                            // here.
                            cacheCalendarUtil.getCalendarMonthly(date, date, true);

                        }
                    });

        } catch (Exception e) {
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_affairs;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        ((NormalTitleVIew) binding.title).setTitle("校历");
        // Precondition: the intent carries a "date" bundle; without one this throws, and missing
        // int keys read as 0.
        Bundle bundle = getIntent().getBundleExtra("date");
        year = bundle.getInt("year");
        month = bundle.getInt("month");
        day = bundle.getInt("day");

        date = year + "-" + month + "-" + day;


        //保存校历中心的数据
        CalendarSaver.getInstance().saveCheckDay(year + "", month + "", day + "");

        binding.personalAffairsEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length over 100, for example 37 characters display "37/100".
                binding.personalAffairsText.setText(s.length() + "/100");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.personalAffairsBtn.setOnClickListener(view -> {
            // Whitespace-only input counts as empty and shows a toast instead of saving.
            if (binding.personalAffairsEd.getText().toString().trim().length() != 0) {

                save();
            }else {
                ToastUtil.showToast(this,"请输入点什么吧~");
            }
        });

        // Receives every String posted on the default bus; only the refresh message acts, showing
        // a toast, closing the screen and announcing the saved entry.
        disposable = RxBus.getDefault().toObservable(String.class).subscribe(s -> {
            if (s.equals("刷新校历数据")) {
                ToastUtil.showToast(this, "保存成功");
                finish();
                RxBus.getDefault().post("个人日程保存成功");
            }
        });
        RxSubscriptions.add(disposable);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription only if one was created.
        if (!EmptyChecker.getInstance().isEmpty(disposable)) {
            RxSubscriptions.remove(disposable);
        }
    }
}
