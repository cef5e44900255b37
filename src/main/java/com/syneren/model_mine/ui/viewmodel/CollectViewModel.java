/*
 * Holds the user's collected applications for a list screen. loadCollects empties the shared list,
 * requests the collection and hands the adapter and empty layout to CollectListObserver.
 * saveCollects sends back whatever collectList holds when it is called, joined into one
 * comma-separated code string. Any change made to the list between the two calls is what gets
 * saved, and CollectDeleteObserver handles that response.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.ui.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

public class CollectViewModel extends BaseViewModel {

    /**
     * One list object is created here and then cleared in place, so any adapter or code holding
     * this reference sees the same contents.
     */
    public ObservableField<List<ApplicationListEntity.ListBeanX.ListBean>> collectList = new ObservableField<>(new ArrayList<>());
    public ObservableField<String> emptyText = new ObservableField<>("暂无数据");
    /**
     * Read when loadCollects is called and passed on to the observer, so the view has to set it
     * before that call.
     */
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();

    public CollectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载收藏的应用
     */
    public void loadCollects(CollectAdapter adapter) {
        // 清空列表
        collectList.get().clear();
        // These requests are signed with signParams, unlike the password screens, which use
        // encryptParams.
        Map<String, Object> commonParams = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService().mobileApplicationCollects(RequestParams.getInstance().signParams(commonParams,"/ump/officeHallPageHome/mobileApplicationCollects"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {
                    // 开始请求显示加载框
                    showDialog();
                })
                .subscribe(new CollectListObserver(this, this, emptyLayout.get(), adapter));
    }

    /**
     * 保存收藏
     */
    public void saveCollects() {
        // 拼接应用编码
        StringBuilder serviceCodes = new StringBuilder();
        // Iterates the list as it stands at save time, in its current order.
        for (ApplicationListEntity.ListBeanX.ListBean collect : collectList.get()) {
            // Every code is followed by a comma, so codes A and B become "A,B," and an empty list
            // sends an empty string.
            serviceCodes.append(collect.getApplicationCode()).append(",");
        }
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("appCodes", serviceCodes.toString());
        IdeaApi.getApiService().putApplicationCollectListAppEnd(RequestParams.getInstance().signParams(map, "/ump/applicationCollect/collectAppsAppEnd"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {
                    // 开始请求显示加载框
                    showDialog();
                })
                .subscribe(new CollectDeleteObserver(this, this));
    }
}
