/*
 * Fetches the signed contact list, rewrites both local tables from the response, then rebuilds the
 * visible rows from the stored entries of the current parentId. The screen must assign context,
 * recyclerView, emptyLayout and smartRefreshLayout before calling getOfficePhoneList or getData,
 * because the request's observer and the first getData call read them. getData builds the adapter
 * and wires the RecyclerView only on its first call; later calls refill the same list and notify
 * the adapter. refreshData repeats the network fetch rather than just re-reading the store.
 */
package com.syneren.model_micro_application.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OfficePhoneEntity;
import com.syneren.librarybase.sqlite.litepal.micro.OfficePhoneLitePal;
import com.syneren.librarybase.sqlite.litepal.office_phone.AddressListThreeLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.activity.DepartmentActivity;
import com.syneren.model_micro_application.activity.SearchPhoneActivity;
import com.syneren.model_micro_application.adapter.OfficePhoneAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.view.MyVerticalDecoration;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

import org.litepal.LitePal;

/**
 * The office phone directory, one level a screen. The whole directory comes from
 * getOfficePhoneList and is stored: every entry in OfficePhoneLitePal (mid, parentId, name, its
 * numbers joined by ","), and each entry with numbers also as a contact of its department in
 * AddressListThreeLitePal. A level lists the stored entries whose parentId is the screen's.
 */
public class OfficePhoneViewModel extends BaseViewModel {
    /**
     * Set by the screen; used for the layout manager, the item decoration and the Intent started
     * on a row click.
     */
    public Context context;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public SmartRefreshLayout smartRefreshLayout;
    public RadiusTextView radiusTextView;
    public ObservableField<String> firstTitle = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * The level being shown: getData selects stored rows whose parentId equals this value, so it
     * must be set before getData runs to show a level other than "DEPARTMENT_ROOT".
     */
    public ObservableField<String> parentId = new ObservableField<>("DEPARTMENT_ROOT");
    public ObservableField<Integer> showTitle = new ObservableField<>(View.GONE);
    /**
     * The only list the adapter holds; getData clears and refills it in place, so the adapter's
     * reference stays valid between calls.
     */
    private final List<OfficePhoneEntity.ListBean> data = new ArrayList<>();
    /**
     * Null until the first getData call, which creates it; getData's later calls only notify it.
     */
    private OfficePhoneAdapter adapter;

    /** The search bar: opens the phone search. */
    public BindingCommand searchBindingCommand = new BindingCommand(() -> startActivity(SearchPhoneActivity.class));

    public OfficePhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the base request parameters, signs them for the listContact path and subscribes
     * through the lifecycle and thread transformers from RxUtils; smartRefreshLayout is handed to
     * the observer here, so it must already be set.
     */
    public void getOfficePhoneList() {
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        IdeaApi.getApiService().getOfficePhoneList(RequestParams.getInstance().signParams(params, "/generalservice/contact/listContact"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<SuccessEntity<OfficePhoneEntity>>(smartRefreshLayout) {
                    @Override
                    public void onSuccess(SuccessEntity<OfficePhoneEntity> entity) {
                        // Both tables are emptied before any insert, so the store holds only the
                        // latest response and entries dropped from it disappear from every level.
                        LitePal.deleteAll(OfficePhoneLitePal.class);
                        LitePal.deleteAll(AddressListThreeLitePal.class);
                        for (OfficePhoneEntity.ListBean bean : entity.getContent().getList()) {
                            OfficePhoneLitePal row = new OfficePhoneLitePal();
                            row.setMid(bean.getId());
                            row.setParentId(bean.getParentId());
                            row.setName(bean.getName());
                            // Numbers are stored as one string: ["123","456"] becomes "123,456",
                            // and an empty list becomes "", which getData turns back into an empty
                            // list.
                            row.setPhone(String.join(",", bean.getPhoneNumber()));
                            row.save();
                            // Only entries with at least one number become contacts, and each
                            // contact keeps just its first number.
                            if (!bean.getPhoneNumber().isEmpty()) {
                                AddressListThreeLitePal contact = new AddressListThreeLitePal();
                                contact.setParentId(bean.getParentId());
                                contact.setName(bean.getName());
                                contact.setPhone(bean.getPhoneNumber().get(0));
                                contact.save();
                            }
                        }
                        // Re-reads the current level now that the store has been rewritten.
                        getData();
                    }
                });
    }

    /**
     * Goes back to the network, so a refresh also rewrites the stored directory.
     */
    public void refreshData() {
        getOfficePhoneList();
    }

    /** Lists the stored entries of this level; a row opens its department's contacts. */
    public void getData() {
        // Cleared first so rows from a previous level or load don't remain.
        data.clear();
        for (OfficePhoneLitePal row : LitePal.where("parentId=?", parentId.get()).find(OfficePhoneLitePal.class)) {
            OfficePhoneEntity.ListBean bean = new OfficePhoneEntity.ListBean();
            bean.setId(row.getMid());
            bean.setName(row.getName());
            // A null or empty stored string gives an empty list; otherwise it is split on ",",
            // e.g. "123,456" gives ["123","456"] as a fixed-size list.
            bean.setPhoneNumber(row.getPhone() == null || row.getPhone().isEmpty() ? new ArrayList<>() : Arrays.asList(row.getPhone().split(",")));
            data.add(bean);
        }
        if (adapter == null) {
            adapter = new OfficePhoneAdapter(R.layout.item_office_phone, data);
            // The position indexes data directly, so the click always reads the row's current name
            // and id from the refilled list.
            adapter.setOnItemClickListener((a, view, position) -> {
                Intent intent = new Intent(context, DepartmentActivity.class);
                intent.putExtra("departmentName", data.get(position).getName());
                intent.putExtra("departmentID", data.get(position).getId());
                context.startActivity(intent);
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Added only inside the first-call branch, since addItemDecoration adds another
            // decoration each time it is called and repeated calls would stack them.
            recyclerView.addItemDecoration(new MyVerticalDecoration(context, Color.parseColor("#F2F5F5"), 8, 0, 0, true));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs after data is refilled, so a level with no stored entries is reported empty to the
        // helper along with emptyLayout.
        new EmptyStateHelper<OfficePhoneEntity.ListBean>().updateEmptyState(data, emptyLayout);
    }
}
