/*
 * Binds one message row: the formatted time, image, source, a state badge coloured by state, the
 * content, an optional type label, and the selection UI. A throttled row tap either toggles the
 * item's selection or asks the view model to open the message, depending on the view model's
 * multiSelect flag. A long press outside multi-select records the item in the view model and shows
 * a delete popup. The item's own isMultiSelect flag separately decides whether the checkbox area
 * is shown and the row shifted. Selection is kept both on the item and in
 * viewModel.selectedMessages, keyed by adapter position.
 */
package com.syneren.model_message.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageItem;
import com.syneren.model_message.ui.popupwindow.DeleteMessagePopupwindow;
import com.syneren.model_message.ui.viewmodel.AllMessageViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.DensityUtils;
import me.andy.mvvmhabit.view.shape.RadiusLinearLayout;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

import org.litepal.LitePalApplication;

public class AllMessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

    private AllMessageViewModel viewModel;


    public AllMessageAdapter(int layoutResId, @Nullable List<MessageItem> data, AllMessageViewModel viewModel) {
        super(layoutResId, data);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageItem item) {

        helper.setText(R.id.iam_time_tv, DateFormatter.getInstance().formatTimestamp(item.getTime()));

        final RadiusLinearLayout radiusLinearLayout = helper.getView(R.id.iam_ll);


        // throttleFirst passes the first tap and drops further taps on this view for the next 2
        // seconds, so a quick double tap toggles selection or opens the message only once.
        RxView.clicks(radiusLinearLayout).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(objectNext -> {
                    if (viewModel.multiSelect.get()) {
                        // The toggle is posted to a Handler on the current thread, so it runs
                        // after the click callback returns rather than inside it.
                        new Handler().post(() -> {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                // Deselection stores null under the position instead of removing
                                // the key, so readers of selectedMessages must treat a null value
                                // as unselected.
                                viewModel.selectedMessages.put(helper.getAdapterPosition(), null);
                            } else {
                                item.setSelected(true);
                                viewModel.selectedMessages.put(helper.getAdapterPosition(), item);
                            }
                            // Rebinding this position redraws the checkbox icon from the updated
                            // isSelected flag.
                            notifyItemChanged(helper.getAdapterPosition());
                        });

                    } else {
                        viewModel.openMessage(item.getMessageCode(), item.getCategory());
                    }
                });


        radiusLinearLayout.setOnLongClickListener(v -> {
            if (!viewModel.multiSelect.get()) {//选中状态  不弹出菜单

                // The code and the item are stored in the view model before the popup is shown,
                // because the popup itself is given only the application context and an anchor
                // view.
                viewModel.messageCodes.set(item.getMessageCode());
                viewModel.selectedMessage.set(item);

                DeleteMessagePopupwindow deleteMessagePopupwindow = new DeleteMessagePopupwindow(LitePalApplication.getContext());
                deleteMessagePopupwindow.showPopupWindow(helper.getView(R.id.iam_popup_view));
                return true;
            }
            // In multi-select mode, returning false leaves the long press unconsumed.
            return false;
        });
        ImageLoader.getInstance().loadImage(radiusLinearLayout.getContext(), item.getImageUrl(), helper.getView(R.id.iam_iv), 0);
        helper.setText(R.id.iam_from_tv, item.getSource());

        RadiusTextView rtv = helper.getView(R.id.iam_state_tv);
        rtv.setText(item.getState());
        // The literal is on the left of equals, so a null state falls to the grey branch; only
        // these two state labels get the blue background.
        if ("待阅".equals(item.getState()) || "待办未读".equals(item.getState())) {
            rtv.getDelegate().setBackgroundColor(ContextCompat.getColor(radiusLinearLayout.getContext(), R.color.color_2396F5));
        } else {
            rtv.getDelegate().setBackgroundColor(ContextCompat.getColor(radiusLinearLayout.getContext(), R.color.color_C9C9C9));

        }
        // init is called after every colour change because a recycled row can switch between the
        // two colours.
        rtv.getDelegate().init();

        helper.setText(R.id.iam_content_tv, item.getContent());
        // An empty type name hides both the separator view and the type label; otherwise both are
        // shown and the label is filled in.
        if (EmptyChecker.getInstance().isEmpty(item.getTypeName())) {
            helper.getView(R.id.iam_cut_view).setVisibility(View.GONE);
            helper.getView(R.id.iam_type_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iam_cut_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.iam_type_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.iam_type_tv, item.getTypeName());
        }


        if (item.isMultiSelect()) {//显示Cb 区域
            helper.getView(R.id.iam_cb_rl).setVisibility(View.VISIBLE);
            ImageView iv = helper.getView(R.id.iam_cb);

            // In multi-select the content row is shifted right by 40dp to uncover the checkbox
            // area; the else branch resets it to 0 so a recycled row does not keep the shift.
            helper.getView(R.id.iam_ll).setTranslationX(DensityUtils.dp2px(40.0F));
            if (item.isSelected()) {

                ImageLoader.getInstance().loadImage(radiusLinearLayout.getContext(), R.mipmap.select_icon, iv, R.mipmap.select_icon);


            } else {

                ImageLoader.getInstance().loadImage(radiusLinearLayout.getContext(), R.mipmap.un_select_icon, iv, R.mipmap.un_select_icon);

            }

            // The checkbox uses the same toggle as the row tap, but without the 2-second throttle
            // and without checking viewModel.multiSelect.
            helper.getView(R.id.iam_cb_rl).setOnClickListener(v -> {
                new Handler().post(() -> {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        viewModel.selectedMessages.put(helper.getAdapterPosition(), null);
                    } else {
                        item.setSelected(true);
                        viewModel.selectedMessages.put(helper.getAdapterPosition(), item);
                    }
                    notifyItemChanged(helper.getAdapterPosition());

                });


            });
        } else {//隐藏Cb 区域
            helper.getView(R.id.iam_cb_rl).setVisibility(View.GONE);
            helper.getView(R.id.iam_ll).setTranslationX(DensityUtils.dp2px(0.0F));

        }
    }

}
