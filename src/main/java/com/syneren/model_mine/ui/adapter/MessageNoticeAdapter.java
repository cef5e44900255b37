/*
 * Lists applications with an on/off switch for receiving their notifications. Each bind sets the
 * switch from the item's receive-message value and attaches a SwitchStateListener. That listener
 * reads the public listener field here and reports the application code with "ON" or "OFF" when
 * the user flips the switch.
 */
package com.syneren.model_mine.ui.adapter;

import androidx.annotation.Nullable;

import ch.ielse.view.SwitchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.model_mine.R;

import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<ApplicationGroupEntity.ApplicationsBean, BaseViewHolder> {
    /**
     * Public so SwitchStateListener can call it directly; it must be set before any switch is
     * toggled.
     */
    public OnNoticeChangeListener listener;
    //构造方法
    public MessageNoticeAdapter(int layoutResId, @Nullable List<ApplicationGroupEntity.ApplicationsBean> data){
        super(layoutResId,data);
    }

    public interface OnNoticeChangeListener{
        void onNoticeChange(String applicationCode,String isReceiveMessage);
    }

    public void setOnNoticeChangeListener(OnNoticeChangeListener listener){
        this.listener=listener;
    }

    //实现布局及参数
    @Override
    protected void convert(BaseViewHolder holder, final ApplicationGroupEntity.ApplicationsBean item) {

        holder.setText(R.id.item_mn_tv, item.getName());
        SwitchView view=holder.getView(R.id.item_mn_sv);

        // Only "ON" opens the switch; null or any other value shows it closed.
        if("ON".equals(item.getReceiveMessage())){
            view.setOpened(true);
        }else{
            view.setOpened(false);
        }

        // A fresh listener on each bind ties the recycled switch to the current item. A toggle
        // then reports this row's code, not the code of a row shown earlier.
        view.setOnStateChangedListener(new SwitchStateListener(MessageNoticeAdapter.this,view,item));

    }
}
