/*
 * Shows a popup holding a one-row list; tapping the row asks the hosting fragment for camera and
 * storage permissions, then closes the popup. The constructor finds the list in the layout that
 * onCreateContentView inflates and wires up its adapter and click action. The show and dismiss
 * animations slide the popup between the bottom edge of the screen and its middle.
 */
package com.syneren.model_home.ui.popupwindow;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syneren.librarybase.util.PermissionManager;
import com.syneren.model_home.R;
import com.syneren.model_home.ui.adapter.HomePopupAdapter;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.view.MyVerticalDecoration;

import razerdp.basepopup.BasePopupWindow;

public class HomePopup extends BasePopupWindow {

    public HomePopup(Context context, Fragment fragment) {
        super(context);

        // A single entry makes the adapter render exactly one row.
        List<String> data = new ArrayList<>();
        data.add("");

        BaseQuickAdapter adapter = new HomePopupAdapter(R.layout.item_popup_home, data);
        RecyclerView rv = findViewById(R.id.ph_rv);
        rv.addItemDecoration(new MyVerticalDecoration(context, ContextCompat.getColor(context,R.color.color_F2F5F5),1, 12, 12,true));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // Every row position runs the same action, and the popup is dismissed right after the
        // request is issued.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            PermissionManager.getInstance().requestPermissions(fragment,"打开二维码扫描",Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_home);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides from the full screen height to half of it over 200 ms; on a 1920 px screen the
        // content moves from y 1920 to 960.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(),ScreenUtils.getScreenHeight()/2,200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of the show animation: from half the screen height back down to the full
        // height, also in 200 ms.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight()/2,ScreenUtils.getScreenHeight(),200);
    }
}
