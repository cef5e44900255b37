/*
 * Lists the phone entries stored locally under one department. It reads the department name and ID
 * from the launching intent and loads the LitePal rows whose parentId equals that ID. Each row's
 * name and phone go into a vertical RecyclerView. initData loads the data before it builds the
 * list, so the adapter receives an already filled list, and the title is set from the name
 * afterwards.
 */
package com.syneren.model_micro_application.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.sqlite.litepal.office_phone.AddressListThreeLitePal;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.DepartmentAdapter;
import com.syneren.model_micro_application.bean.DepartmentBean;
import com.syneren.model_micro_application.databinding.ActivityDepartmentBinding;
import com.syneren.model_micro_application.viewmodel.DepartmentViewModel;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

import org.litepal.LitePal;

public class DepartmentActivity extends BaseActivity<ActivityDepartmentBinding, DepartmentViewModel> {
    /**
     * Filled by initLocalData and then passed by reference to the adapter in initRecycleView;
     * filling first means no change notification is needed.
     */
    private List<DepartmentBean> data = new ArrayList<>();

    private String departmentName;
    private String departmentID;

    //获得本地数据
    private void initLocalData() {
        // Any failure is caught and printed, for example getExtras() returning null when no extras
        // were passed; data then stays empty and the empty-state helper is never called.
        try {
            departmentName = getIntent().getExtras().getString("departmentName");
            departmentID = getIntent().getExtras().getString("departmentID");

            // Selects rows whose parentId column equals departmentID, which is bound as a query
            // argument rather than concatenated.
            List<AddressListThreeLitePal> list = LitePal.where("parentId=?", departmentID).find(AddressListThreeLitePal.class);
            DepartmentBean departmentBean;
            for (AddressListThreeLitePal data1 : list) {
                departmentBean = new DepartmentBean(data1.getName(),data1.getPhone());
                data.add(departmentBean);
            }

            EmptyStateHelper<DepartmentBean> emptyStateHelper = new EmptyStateHelper<>();
            // Runs after the loop so the helper sees the final list together with the empty layout
            // binding.el.
            emptyStateHelper.updateEmptyState(data, binding.el);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycleView() {
        DepartmentAdapter adapter = new DepartmentAdapter(R.layout.item_department, data);
        binding.dRv.setLayoutManager(new LinearLayoutManager(this));
        // Divider between rows in half-transparent light grey: alpha 0x80 over ececec.
        binding.dRv.addItemDecoration(new MyVerticalDecoration(this, Color.parseColor("#80ececec"), 1, 0, 0, true));
        binding.dRv.setAdapter(adapter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_department;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {

        // Order matters: the list must be filled before the adapter is built, and departmentName
        // is only assigned inside initLocalData, so the title below can only be set after it.
        initLocalData();
        initRecycleView();

        ((NormalTitleVIew) binding.title).setTitle(departmentName);


    }


}
