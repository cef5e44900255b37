/*
 * Shows a non-cyclic wheel of application names and reports the chosen position over RxBus. The
 * constructor fills the wheel from the given list and the starting index; scrolling updates
 * selectedIndex, and confirm posts it as an Integer before dismissing. Cancel and the blank area
 * dismiss without posting. The popup slides between the bottom of the screen and half its height.
 */
package com.syneren.model_message.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.model_message.R;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import razerdp.basepopup.BasePopupWindow;

/**
 * 应用选择
 */

public class ChoicePopupwindow
        extends BasePopupWindow {

    /**
     * Set from the constructor argument, changed by the wheel listener and read only by the
     * confirm handler.
     */
    private int selectedIndex = 0;
    private Context context;
    /**
     * Names are added in list order, so a posted index points back into the caller's
     * applicationsBeans list.
     */
    private List<String> items = new ArrayList<>();

    private WheelView wheelView;
    private View blankView;
    private TextView cancelTextView;
    private TextView confirmTextView;

    private View contentView;

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_choice);
        return contentView;
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        // Slides out from half the screen height to the bottom in 200 ms; on a 1920 px screen that
        // is 960 to 1920.
        return getTranslateVerticalAnimation(
                ScreenUtils.getScreenHeight() / 2,
                ScreenUtils.getScreenHeight(),
                200
        );
    }

    @Override
    protected Animation onCreateShowAnimation() {

        // The reverse path of the dismiss animation: 1920 to 960 on a 1920 px screen.
        return getTranslateVerticalAnimation(
                ScreenUtils.getScreenHeight(),
                ScreenUtils.getScreenHeight() / 2,
                200
        );
    }

    public ChoicePopupwindow(Context context, List<ApplicationGroupEntity.ApplicationsBean> applicationsBeans, int selectedIndex) {
        super(context);

        this.context = context;
        // These lookups rely on the content view from onCreateContentView being in place once
        // super(context) has returned.
        wheelView = findViewById(R.id.pc_wv);
        blankView = findViewById(R.id.pc_blank_view);
        cancelTextView = findViewById(R.id.pc_cancel_tv);
        confirmTextView = findViewById(R.id.pc_confirm_tv);

        cancelTextView.setOnClickListener(view -> dismiss());
        blankView.setOnClickListener(view -> dismiss());
        confirmTextView.setOnClickListener(view -> {

            // 通过事件总线发送选中的位置
            RxBus.getDefault().post(Integer.valueOf(this.selectedIndex));
            dismiss();
        });

        initWheel(applicationsBeans, selectedIndex);
    }

    private void initWheel(List<ApplicationGroupEntity.ApplicationsBean> applicationsBeans, int selectedIndex) {

        wheelView.setCyclic(false);

        for (ApplicationGroupEntity.ApplicationsBean applicationsBean : applicationsBeans) {

            items.add(applicationsBean.getName());
        }

        wheelView.setCurrentItem(selectedIndex);
        // Mirroring the start index means confirming without scrolling still posts the initial
        // position instead of 0.
        this.selectedIndex = selectedIndex;
        wheelView.setAdapter(new WheelStringAdapter(items));

        wheelView.setOnItemSelectedListener(index -> this.selectedIndex = index);
    }

    /**
     * Reads the popup's items list by reference; getItemsCount and getItem index straight into it.
     */
    private class WheelStringAdapter
            implements WheelAdapter<String> {

        List<String> items;

        public WheelStringAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return items.get(index);
        }

        @Override
        public int indexOf(String o) {
            return 0;
        }
    }
}
