/*
 * Lists the current user's identities (user types) with their staff codes. The row whose staff
 * code matches the logged-in user is tagged as the login identity. The default identity gets a
 * tag; every other row offers a button that reports its staff code to OnSetDefaultListener and
 * then shows a confirmation popup. Both the name column and the login match come from
 * CurrentUserStore.
 */
package com.syneren.model_mine.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.mine.IDMEntity;
import com.syneren.librarybase.popupwindow.ChoiceTipsPopup;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.model_mine.R;

import java.util.List;

public class IDMAdapter extends BaseQuickAdapter<IDMEntity.ListUserTypeVOBean, BaseViewHolder> {


    private Context context;
    /**
     * Must be set through setOnSetDefaultListener before any set-default button is tapped; it is
     * called without a null check.
     */
    private OnSetDefaultListener listener;
    //构造方法
    public IDMAdapter(int layoutResId, @Nullable List<IDMEntity.ListUserTypeVOBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    public interface OnSetDefaultListener{
        void onSetDefault(String staffCode);

    }
    public void setOnSetDefaultListener(OnSetDefaultListener listener){
        this.listener=listener;

    }

    //实现布局及参数
    @Override
    protected void convert(BaseViewHolder holder, IDMEntity.ListUserTypeVOBean item) {

        // Compares the stored current user's staff code with this row's. Both branches set
        // visibility so recycled rows do not keep a stale tag.
        if(CurrentUserStore.getInstance().getCurrentUser().getStaffCode().equals(item.getStaffCode())){
            holder.getView(R.id.idm_login_tag_ll).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.idm_login_tag_ll).setVisibility(View.GONE);
        }

        holder.setText(R.id.idm_type_tv, item.getUserTypeMessage());
        // The name comes from the current user, not the item, so every row shows the same name.
        holder.setText(R.id.idm_name_tv, CurrentUserStore.getInstance().getCurrentUser().getUserName());
        holder.setText(R.id.idm_number_tv, item.getStaffCode());


        // Only "YES" marks the default identity. For any other value, the tag is hidden and the
        // set button is shown.
        if("YES".equals(item.getIsDefault())){
            holder.getView(R.id.idm_tag_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.idm_set_tv).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.idm_tag_tv).setVisibility(View.GONE);
            holder.getView(R.id.idm_set_tv).setVisibility(View.VISIBLE);
            // A tap passes this row's staff code to the listener and then opens a ChoiceTipsPopup
            // asking to confirm the new default login identity.
            holder.getView(R.id.idm_set_tv).setOnClickListener(v->{
                listener.onSetDefault(item.getStaffCode());
                new ChoiceTipsPopup(context,"设为默认","是否设置该身份为默认登录身份？").showPopupWindow();
            });
        }

    }

}
