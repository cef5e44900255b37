/*
 * Backs the identity management screen. loadUserTypes fetches the user's identity types, and
 * changeUserType switches to the one named by a staff code. Each call hands the caller's
 * IDMAdapter straight to its observer, so the adapter must exist before the request starts.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.mine.IDMEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.ui.adapter.IDMAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

public class IDMViewModel extends BaseViewModel {
    /**
     * Starts as an empty list rather than null, so anything that reads it before the first
     * response sees no rows instead of failing.
     */
    public ObservableField<List<IDMEntity.ListUserTypeVOBean>> userTypes = new ObservableField<>(new ArrayList<>());

    public IDMViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadUserTypes(IDMAdapter adapter) {
        IdeaApi.getApiService()
                .listUserType(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        "/ump/user/front/listUserType"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new IdmListObserver(this, adapter));
    }

    public void changeUserType(String staff, IDMAdapter adapter) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // The chosen identity is sent as staffCode, the only field added to the common parameters.
        params.put("staffCode", staff);
        IdeaApi.getApiService()
                .changeUserType(RequestParams.getInstance().signParams(params, "/ump/user/front/changeUserType"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new IdmSettingObserver(this, adapter));
    }
}
