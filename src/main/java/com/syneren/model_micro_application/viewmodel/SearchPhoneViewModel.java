/*
 * Sends signed, paged phone searches and merges each returned page into searchBeans, the list
 * shown by searchPhoneAdapter. The screen must set searchPhoneAdapter and both observable layout
 * fields before the first search, because the observer is built from them and onSuccess notifies
 * the adapter. The caller chooses pageNum: 1 starts a new query, higher values load more of the
 * same one.
 */
package com.syneren.model_micro_application.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OPSearchEntity;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OfficePhoneEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_micro_application.adapter.SearchPhoneAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.binding.command.BindingCommand;

/**
 * Phone search: pages of searchPhoneNumber; page 1 replaces the results, later pages add to them.
 */
public class SearchPhoneViewModel extends BaseViewModel {
    /**
     * Sent with every request as the page size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read with get() each time searchPhone runs, so the layout must be stored here before the
     * first search.
     */
    public ObservableField<EmptyLayout> emptyLayoutObservableField = new ObservableField<>();
    public ObservableField<SmartRefreshLayout> refreshLayoutObservableField = new ObservableField<>();
    public ObservableField<Integer> showDelete = new ObservableField<>(View.GONE);
    public EditText editText;
    /**
     * Shared with searchPhoneAdapter; onSuccess changes it in place and then notifies the adapter.
     */
    public List<OfficePhoneEntity.ListBean> searchBeans = new ArrayList<>();
    public SearchPhoneAdapter searchPhoneAdapter;

    /** The clear button: empties the search box (the screen's watcher then hides the list). */
    public BindingCommand deleteBindingCommand = new BindingCommand(() -> editText.setText(""));
    /** "取消": closes the screen. */
    public BindingCommand finishBindingCommand = new BindingCommand(this::finish);

    public SearchPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void searchPhone(int pageNum, String content) {
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        // Page values go out as strings, e.g. page 2 as "2" and the size as "20".
        params.put("pageNum", pageNum + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("searchContent", content);
        IdeaApi.getApiService().searchPhoneNumber(RequestParams.getInstance().signParams(params, "/generalservice/contact/searchPhoneNumber"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<SuccessEntity<OPSearchEntity>>(refreshLayoutObservableField.get(), emptyLayoutObservableField.get()) {
                    @Override
                    public void onSuccess(SuccessEntity<OPSearchEntity> entity) {
                        // For example, page 1 with 20 results leaves 20 rows, and a following page
                        // 2 with 5 results leaves 25.
                        if (pageNum == 1) {
                            searchBeans.clear();
                        }
                        searchBeans.addAll(entity.getContent().getList());
                        searchPhoneAdapter.notifyDataSetChanged();
                        // Checked after merging, so an empty later page does not mark the screen
                        // empty while earlier results remain.
                        new EmptyStateHelper<OfficePhoneEntity.ListBean>().updateEmptyState(searchBeans, emptyLayoutObservableField.get());
                    }
                });
    }
}
