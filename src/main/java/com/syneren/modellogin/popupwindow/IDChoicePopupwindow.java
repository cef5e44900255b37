/*
 * Shows a picker that lists identity-document types on a non-cyclic wheel and reports the chosen
 * position. The constructor wires the views, fills the wheel from each entry's message, and tracks
 * the highlighted index as the user scrolls. Confirming posts that index as an Integer on the
 * default RxBus, while cancel or a tap on the blank area only closes the popup.
 */
package com.syneren.modellogin.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.syneren.librarybase.net.entity.login.IDListEntity;
import com.syneren.modellogin.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class IDChoicePopupwindow extends BasePopupWindow {

    private View contentView;
    private WheelView wheelView;
    private View blankView;
    private TextView cancelView;
    private TextView confirmView;

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private Context context;

    public IDChoicePopupwindow(Context context, List<IDListEntity.ContentBean> identityNumberTypes, int selectedIndex) {
        super(context);
        this.context = context;
        // These views are looked up in popup_choice, the layout that onCreateContentView inflates.
        wheelView = findViewById(R.id.pc_wv);
        blankView = findViewById(R.id.pc_blank_view);
        cancelView = findViewById(R.id.pc_cancel_tv);
        confirmView = findViewById(R.id.pc_confirm_tv);
        cancelView.setOnClickListener(v -> dismiss());
        blankView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            // Subscribers receive the list position, not the type's message, so they have to index
            // into the same list that was passed in.
            me.andy.mvvmhabit.bus.RxBus.getDefault().post(Integer.valueOf(this.selectedIndex));
            dismiss();
        });
        setupWheel(identityNumberTypes, selectedIndex);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_choice);
        return contentView;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides down from mid-screen to the bottom edge in 200 ms; on a 1920 px tall screen that
        // is from 960 to 1920.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight()/2, ScreenUtils.getScreenHeight(), 200);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight()/2, 200);
    }

    private void setupWheel(List<IDListEntity.ContentBean> identityNumberTypes, int selectedIndex) {
        wheelView.setCyclic(false);
        for (IDListEntity.ContentBean item : identityNumberTypes) {
            // Items keep the order of identityNumberTypes, so wheel index i maps to entry i.
            items.add(item.getMessage());
        }
        wheelView.setCurrentItem(selectedIndex);
        // Confirming without scrolling keeps the item shown on the wheel
        this.selectedIndex = selectedIndex;
        wheelView.setAdapter(new StringWheelAdapter(items));
        wheelView.setOnItemSelectedListener(index -> {
            this.selectedIndex = index;
        });
    }

    private class StringWheelAdapter implements WheelAdapter<String> {

        List<String> items;

        public StringWheelAdapter(List<String> items) {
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
