/*
 * Drives the home-card management screen with two requests. loadCards fetches the user's card list
 * using only the common parameters, and switchCard turns one card on or off. Both observers
 * receive this view model, so they can reach the public cards and adapter fields.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

public class HomeManagementViewModel extends BaseViewModel {
    public List<ApplicationGroupEntity.ApplicationsBean> cards = new ArrayList<>();
    public MessageNoticeAdapter adapter;
    public HomeManagementViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCards() {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .getCardList(RequestParams.getInstance().signParams(params, "/ump/appHomeCardLayout/listMine"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new HomeCardListObserver(this));
    }

    public void switchCard(String code,String onOffState) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("onOffState", onOffState);
        // The card code goes to openCard and is also formatted into the signed path. For example,
        // code "A1" is signed as /ump/appHomeCardLayout/turn/A1, while onOffState travels in the
        // params.
        IdeaApi.getApiService().openCard(code,
                RequestParams.getInstance().signParams(params, String.format("/ump/appHomeCardLayout/turn/%s", code)))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new HomeRefreshObserver(this));
    }
}
