/*
 * Shows the current user's profile page. initData subscribes to the RxBus to reload the head icon,
 * gives the view model the RecyclerView and Context, sizes the title bar to cover the status bar,
 * and sets the staff-code label by user type. As the NestedScrollView scrolls, onScrollChange
 * fades the title bar in from fully transparent. The bus subscription lasts from initData until
 * onDestroy removes it from RxSubscriptions.
 */
package com.syneren.model_mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.FragmentMineBinding;
import com.syneren.model_mine.ui.viewmodel.MineViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.andy.mvvmhabit.base.BaseFragment;

@Route(path = "/model_mine/FragmentMine")
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> implements NestedScrollView.OnScrollChangeListener {

    /**
     * Locale.US symbols keep the decimal separator a dot, so Float.parseFloat can read the
     * formatted alpha back on any device locale.
     */
    private DecimalFormat alphaFormat = new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)); // 格式化数值
    private Disposable subscription;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The new icon is read from CurrentUserStore rather than from the message, so the message
        // only acts as a trigger; any other String posted on the bus is ignored.
        subscription = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(String.class).subscribe(message -> {//收到刷新头像消息后更新头像
            if ("刷新头像".equals(message)) {
                viewModel.headIcon.set(CurrentUserStore.getInstance().getCurrentUser().getHeadIcon());
            }
        });
        // Registered through RxSubscriptions.add and handed to RxSubscriptions.remove in onDestroy,
        // which is why the subscription is kept in a field.
        me.andy.mvvmhabit.bus.RxSubscriptions.add(subscription);
        // The view model works with the list and needs a Context, so both are assigned here,
        // before anything in it can use them.
        viewModel.recyclerView = binding.recyclerView;
        viewModel.context = getContext();
        binding.nestedScrollView.setOnScrollChangeListener(this);
        //动态添加状态栏样式到title
        CoordinatorLayout.LayoutParams params= new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The bar is 44dp plus the status bar height because it is drawn under the status bar; on
        // a 3x screen with a 72px status bar this gives 132 + 72 = 204px.
        params.height = SizeUtils.dp2px(44)+ BarUtils.getStatusBarHeight();//设置高度
        binding.titleBar.setLayoutParams(params);
        // The bar starts invisible, and onScrollChange raises its alpha as the page scrolls.
        binding.titleBar.setAlpha(0);
        // Only user type STUDENT gets the student-number prefix; every other type, null included,
        // gets the staff-number prefix, and both labels use the same staff code.
        if ("STUDENT".equals(CurrentUserStore.getInstance().getCurrentUser().getUserType())) {
            viewModel.staffLabel.set("学号：" + CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        } else {
            viewModel.staffLabel.set("工号：" + CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in initData, so the bus callback no longer touches viewModel after
        // the fragment is destroyed.
        me.andy.mvvmhabit.bus.RxSubscriptions.remove(subscription);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha grows linearly over the first 60dp of scroll.
        int scrollHeight = SizeUtils.dp2px(60);//滑动超出这个高度后,透明度不再变化
        // This is integer math in whole percent: with scrollHeight 180px, a scrollY of 90 gives 50
        // and an alpha of 0.5, and a scrollY of 45 gives 25 and 0.25; values past scrollHeight are
        // not capped here.
        int progress = (scrollY * 100) / scrollHeight; // 计算滚动的进度值
        String alphaProgress = alphaFormat.format((float) progress / 100);
        binding.titleBar.setAlpha(Float.parseFloat(alphaProgress));
    }
}
