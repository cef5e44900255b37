/*
 * Shows a filter popup of label groups read from the LitePal label tables and writes the chosen
 * labels back to them. The constructor runs initView, which builds the grouped list from loadItems
 * and wires the buttons. loadItems fills the items list that the confirm and reset handlers later
 * walk. Reset only changes the in-memory selection, while confirm stores each label's state,
 * dismisses the popup and then posts "确定" on RxBus. Tapping either half-transparent text view or
 * the top spacer view dismisses without saving.
 */
package com.syneren.model_explore.ui.popupwindow;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syneren.librarybase.sqlite.litepal.explore.LabelContentListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelHeaderListLitePal;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.FilterItem;
import com.syneren.model_explore.data.entity.GroupingHeader;
import com.syneren.model_explore.data.entity.GroupingItem;
import com.syneren.model_explore.ui.adapter.GroupingAdapter;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

public class ExplorePopupwindow extends BasePopupWindow {
    private GroupingAdapter adapter;
    /**
     * Shared by the adapter and both button handlers; loadItems appends to it without clearing and
     * is called once, from initView.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private List<LabelHeaderListLitePal> headers = new ArrayList<>();
    private List<LabelContentListLitePal> contents = new ArrayList<>();
    public ExplorePopupwindow(Context context){
        super(context);
        initView(context);
    }

    private void initView(Context context){
        // Fully transparent, so the visible dimming comes from the two text views set to alpha 125
        // of 255, roughly half opaque.
        setBackgroundColor(Color.parseColor("#00000000"));
        adapter = new GroupingAdapter(loadItems(), context);
        RecyclerView rv = (RecyclerView) findViewById(R.id.pe_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Expands every group at once, so each label is visible without tapping its header.
        adapter.expandAll();
        TextView tx = (TextView) findViewById(R.id.popup_mt_view);
        TextView tx1 = (TextView) findViewById(R.id.popup_mt_view1);
        tx.getBackground().setAlpha(125);
        tx.setOnClickListener(v->{
            dismiss();
        });
        tx1.getBackground().setAlpha(125);
        tx1.setOnClickListener(v->{
            dismiss();
        });
        Button confirmBtn = (Button) findViewById(R.id.pe_confirm_btn);
        Button resetBtn = (Button) findViewById(R.id.pe_reset_btn);
        //确定按钮点击事件
        confirmBtn.setOnClickListener(v->{
            // 展开后列表中同时包含分组头和子项，非子项的元素在强转时抛出异常并被跳过
            for (int i = 0; i < items.size(); i++){
                try{
                    List<FilterItem> filterItems = ((GroupingItem) items.get(i)).filterItems;
                    for (FilterItem item : filterItems){
                        ContentValues updateData = new ContentValues();
                        if (item.isSelected()){
                            // Selection is stored as the strings "true" and "false", which
                            // loadItems reads back by comparing with "false".
                            updateData.put("isSelect", "true");
                        }else {
                            updateData.put("isSelect", "false");
                        }
                        // Updates every stored label row with this labelCode, so rows that share a
                        // code get the same state.
                        LitePal.updateAll(LabelContentListLitePal.class, updateData, "labelCode=?",item.getLabelCode());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The database is written before the event is posted, so a subscriber that reloads
            // from the database on "确定" sees the new selections.
            dismiss();
            RxBus.getDefault().post("确定");

        });
        //重置按钮点击事件
        resetBtn.setOnClickListener(v->{
            for (int i = 0; i < items.size(); i++){
                try{
                    List<FilterItem> filterItems = ((GroupingItem) items.get(i)).filterItems;
                    for (FilterItem item : filterItems){
                        if (item.isSelected()){
                            // Nothing is written here; the cleared state is stored only if confirm
                            // is pressed afterwards.
                            item.setSelected(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            adapter.notifyDataSetChanged();
        });
        View view_e = findViewById(R.id.pop_e_v);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is 94 dp plus the status bar: at a density of 3 with a 72 px status bar that is
        // 282 + 72 = 354 px.
        layoutParams.height = SizeUtils.dp2px(94) + BarUtils.getStatusBarHeight();
        view_e.setLayoutParams(layoutParams);
        view_e.setOnClickListener(v->{
            dismiss();
        });
    }

    //必须要重写的方法，加载弹窗界面
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_explore);
    }

    private List<MultiItemEntity> loadItems(){
        headers.clear();
        headers.addAll(LitePal.findAll(LabelHeaderListLitePal.class));
        for (LabelHeaderListLitePal header : headers){
            GroupingHeader item = new GroupingHeader(header.getLabelGroupName());
            contents.clear();
            contents.addAll(LitePal.where(" labelGroupCode=?", header.getLabelGroupCode()).find(LabelContentListLitePal.class));
            List<FilterItem> items2 = new ArrayList<>();
            for (LabelContentListLitePal content : contents){
                boolean select;
                // Only the exact string "false" counts as unselected; "true", any other text or a
                // null value all load as selected.
                if ("false".equals(content.getIsSelect())){
                    select = false;
                }else {
                    select = true;
                }
                items2.add(new FilterItem(content.getLabelName(), content.getLabelCode(), select));
            }
            // Each header gets a single child row holding all of its labels, which is why the
            // handlers read filterItems from one GroupingItem per group.
            item.addSubItem(new GroupingItem(items2));
            items.add(item);
        }
        return items;
    }

}
