/*
 * Requests the news content list and hands the reply to InformationObserver, which republishes it
 * on the RxBus instead of storing it here.
 */
package com.syneren.model_home.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;

import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;


public class InformationViewModel extends BaseViewModel {

    public InformationViewModel(@NonNull Application application) {
        super(application);
    }



    public void loadContentList(){
        // The common parameters are signed together with the endpoint path. The request is then
        // composed with RxUtils.bindLifecycle and ioToMainTransformer before the observer
        // subscribes.
        Map map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService()
                .contentList(RequestParams.getInstance().signParams(map, "/ump/news/contentList"))
        .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
        .compose(RxUtils.ioToMainTransformer())
        .subscribe(new InformationObserver(this));
    }


}
