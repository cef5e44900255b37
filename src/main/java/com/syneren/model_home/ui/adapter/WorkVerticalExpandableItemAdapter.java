/*
 * Shows application groups as a list in which each group has a header with its name and a fold
 * toggle, followed by one child row holding a four-column grid of that group's applications.
 * Applications are read from the LitePal table by group name in ascending time order and turned
 * into list beans; a folded group shows at most four and an unfolded one shows all. bindChildView
 * stores each group's grid adapter and item list by group position, and the header toggle later
 * rewrites that stored list in place, so a group's child must have been bound before its toggle is
 * tapped.
 */
package com.syneren.model_home.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationListLitePal;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;
import com.syneren.model_home.R;
import com.syneren.model_home.work.WorkLevel0Entity;
import com.syneren.model_home.ui.adapter.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.syneren.model_home.ui.adapter.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WorkVerticalExpandableItemAdapter extends GroupedRecyclerViewAdapter {
    private WorkVerticalExpandableItemAdapter.OnExpandListener expandListener;
    private Context context;
    /**
     * Groups in display order; a group's index is the key used in both sparse arrays.
     */
    private List<WorkLevel0Entity> groups;

    /**
     * Scratch lists shared by all groups: each bind or toggle refills them before use, and
     * addChildItem reads applications by index.
     */
    private List<ApplicationListLitePal> applications = new ArrayList<>();
    private List<ApplicationMobileVisitIdentLitePal> visitIdents = new ArrayList<>();

    /**
     * Per-group grid adapter and the list it displays, written by bindChildView and changed in
     * place by the header toggle.
     */
    private SparseArray<GridViewAdapter> childAdapters = new SparseArray<>();
    private SparseArray<List<ApplicationListEntity.ListBeanX.ListBean>> childData = new SparseArray<>();

    public WorkVerticalExpandableItemAdapter(List<WorkLevel0Entity> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list yields no groups.
        return groups == null ? 0 : groups.size();
    }

    /**
     * The whole grid lives inside this one child, so the number of applications is handled by the
     * nested grid adapter.
     */
    @Override
    public int getChildCount(int groupPosition) {
        // 只创建一个占位item
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // 设置组是否有头部
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // 设置组是否有尾部
        return false;
    }

    @Override
    public int getGroupLayout(int viewType) {
        return R.layout.item_servers_level0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_servers_level1;
    }

    @Override
    public void bindHeaderView(BaseViewHolder holder, int groupPosition) {

        holder.setText(R.id.is_name_tv, groups.get(groupPosition).getName());

        TextView unfoldTV = holder.getView(R.id.is_unfold_tv);

        // The label's first state comes from the group's isExpanded flag, but clicks decide by the
        // label text.
        if (groups.get(groupPosition).isExpanded()) {
            unfoldTV.setText("收起");
        } else {
            unfoldTV.setText("展开");
        }

        View view = holder.getView(R.id.is_unfold_rl);
        view.setOnClickListener(v -> {
            applications.clear();
            // Refetches the group's applications on each click so the grid follows the current
            // table contents.
            applications.addAll(LitePal.where("itemizeName=? ", groups.get(groupPosition).getName()).order("time asc").find(ApplicationListLitePal.class));
            // Unfolding fills the stored list with every application; folding keeps the first
            // four, so 7 applications fold to 4 and 3 stay 3.
            if ("展开".equals(unfoldTV.getText().toString())) {
                unfoldTV.setText("收起");
                childData.get(groupPosition).clear();
                for (int i = 0; i < applications.size(); i++) {
                    addChildItem(childData.get(groupPosition), i);
                }
                childAdapters.get(groupPosition).notifyDataSetChanged();
                // The listener, if set, gets the group position and the new fold state after the
                // grid has been refreshed.
                if (expandListener != null) {
                    expandListener.onExpandChanged(groupPosition, true);
                }
            } else {
                unfoldTV.setText("展开");
                childData.get(groupPosition).clear();
                if (applications.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        addChildItem(childData.get(groupPosition), i);
                    }
                } else {
                    for (int i = 0; i < applications.size(); i++) {
                        addChildItem(childData.get(groupPosition), i);
                    }
                }

                childAdapters.get(groupPosition).notifyDataSetChanged();
                if (expandListener != null) {
                    expandListener.onExpandChanged(groupPosition, false);
                }
            }
        });
    }

    @Override
    public void bindFooterView(BaseViewHolder holder, int groupPosition) {
        // 绑定组的尾部视图
    }

    @Override
    public void bindChildView(BaseViewHolder holder, int groupPosition, int childPosition) {
        try {
            List<ApplicationListEntity.ListBeanX.ListBean> mItem = new ArrayList<>();
            applications.clear();
            // Fetches this group's applications, with the time ordering written inside the where
            // clause.
            applications.addAll(LitePal.where("itemizeName=? order by time asc", groups.get(groupPosition).getName()).find(ApplicationListLitePal.class));
            if (!groups.get(groupPosition).isExpanded()) {
                if (applications.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        addChildItem(mItem, i);
                    }
                } else {
                    for (int i = 0; i < applications.size(); i++) {
                        addChildItem(mItem, i);
                    }
                }
            } else {
                for (int i = 0; i < applications.size(); i++) {
                    addChildItem(mItem, i);
                }
            }

            // A new adapter is built on every bind from a fresh list, and the grid's own context
            // is kept for layout work.
            RecyclerView gridView = holder.getView(R.id.is_name_rv);
            context = gridView.getContext();
            GridViewAdapter adapter = new GridViewAdapter(R.layout.item_grid_view, mItem, context);
            gridView.setLayoutManager(new GridLayoutManager(context, 4));
            gridView.setAdapter(adapter);

            // Storing the adapter and list here is what lets the header toggle update this grid
            // without a rebind.
            childAdapters.put(groupPosition, adapter);
            childData.put(groupPosition, mItem);
        } catch (Exception ex) {

        }
    }

    /**
     * Appends one bean built from the application at index i, so the caller must have filled
     * applications and keep i below its size; it also refills visitIdents with the rows for that
     * application code, and the bean's last argument is null.
     */
    private void addChildItem(List<ApplicationListEntity.ListBeanX.ListBean> mItem, int i) {
        visitIdents.clear();
        visitIdents.addAll(LitePal.where("applicationCode=?", applications.get(i).getApplicationCode()).find(ApplicationMobileVisitIdentLitePal.class));
        mItem.add(new ApplicationListEntity.ListBeanX.ListBean(applications.get(i).getApplicationCode(), applications.get(i).getApplicationName(),
                applications.get(i).getIconPath(), applications.get(i).getRecommendType(), applications.get(i).getVisitWay(), applications.get(i).getServiceType(), null));
    }


    /**
     * Reports a group's position and whether that group was just unfolded.
     */
    public interface OnExpandListener {
        void onExpandChanged(int position, boolean isExpand);
    }
}
