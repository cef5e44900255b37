/*
 * Hosts the main screen: a bottom TabGroupView of up to five TabViews, filled from MainTab rows
 * stored with LitePal, above the main_vp container that holds the home, explore, message and mine
 * fragments. initData first runs initTabs, which fills mainTabs and tabViews in the same order, so
 * a click index or badge position refers to the same row in both lists. It then listens for tab
 * clicks, opens a saved url if one exists, subscribes to RxBus strings for badge and explore
 * updates, and requests the privacy agreement. Each show method hides every fragment created so
 * far, then either adds its own fragment on first use through an ARouter route or shows the
 * existing one again, and sets the status bar style. The RxBus subscription is removed in
 * onDestroy.
 */
package com.syneren.model_main.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.MainTab;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ThemeColors;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.librarybase.view.TabGroupView;
import com.syneren.librarybase.view.TabView;
import com.syneren.model_main.BR;
import com.syneren.model_main.R;
import com.syneren.model_main.databinding.AcitivityMainTabBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.AppManager;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.util.LogUtils;
import me.andy.mvvmhabit.util.StatusBarUtils;

import org.litepal.LitePal;

@Route(path = "/model_main/MainActivity")
public class MainTabActivity extends BaseActivity<AcitivityMainTabBinding,BaseViewModel> implements TabGroupView.OnItemClickListener {
    /**
     * Holds tab1 to tab5 in order; entry i is paired with mainTabs row i.
     */
    private List<TabView> tabViews = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Created lazily by the show methods on first use and then kept, so later switches hide and
     * show the same instances instead of adding new ones.
     */
    private Fragment homeFragment,exploreFragment,messageFragment, mineFragment;
    /**
     * Shared by all show methods; each one overwrites it with a new transaction before it commits.
     */
    private FragmentTransaction transaction;
    private List<MainTab> mainTabs = new ArrayList<>();
    /**
     * Stays -1 until initTabs finds a row whose action is MESSAGE.
     */
    private int messagePosition = -1;
    private Disposable rxBusSubscription;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;


    /**
     * fragmentManager is set first because every show method begins a transaction on it.
     */
    private void initTabs() {
        fragmentManager = getSupportFragmentManager();
        // The saved default action chooses the first fragment to show. A value that matches no
        // case shows no fragment until a tab is clicked.
        String action = SPUtils.getInstance().getString("defaultHeaderAction");
        switch (action) {
            case "HEADER":
                showHomeFragment();
                break;
            case "EXPLORE":
                showExploreFragment();
                break;
            case "MESSAGE":
                showMessageFragment();
                break;
            case "MYSELF":
                showMineFragment();
                break;
            default:
                break;
        }
        // Rows keep the order LitePal returns them in. The loop below pairs row i with tabViews
        // entry i, so it expects at most five rows, one per TabView.
        mainTabs.addAll(LitePal.findAll(MainTab.class));
        // Color.parseColor throws on a malformed string. The empty catch then leaves the remaining
        // tabs with their existing select color.
        try {
            if (!EmptyChecker.getInstance()
                    .isEmpty(ThemeColors.getInstance().getTitleColor())) {
                binding.tab1.setmTabSelectColor(Color.parseColor(
                        ThemeColors.getInstance().getTitleColor()));
                binding.tab2.setmTabSelectColor(Color.parseColor(
                        ThemeColors.getInstance().getTitleColor()));
                binding.tab3.setmTabSelectColor(Color.parseColor(
                        ThemeColors.getInstance().getTitleColor()));
                binding.tab4.setmTabSelectColor(Color.parseColor(
                        ThemeColors.getInstance().getTitleColor()));
                binding.tab5.setmTabSelectColor(Color.parseColor(
                        ThemeColors.getInstance().getTitleColor()));
            }
        } catch (Exception e) {
        }


        tabViews.add(binding.tab1);
        tabViews.add(binding.tab2);
        tabViews.add(binding.tab3);
        tabViews.add(binding.tab4);
        tabViews.add(binding.tab5);

        // Only tab5 is toggled here. For example, with 3 rows, tab4 keeps whatever visibility the
        // layout gives it and receives no row data.
        if(mainTabs.size()<=4){
            binding.tab5.setVisibility(View.GONE);
        }else{
            binding.tab5.setVisibility(View.VISIBLE);
        }


        for (int index = 0; index < mainTabs.size(); index++) {
            // Remembers the MESSAGE tab's index for the RxBus badge updates. If no row has that
            // action, messagePosition stays -1 and no badge is updated.
            if ("MESSAGE".equals(mainTabs.get(index).getRedirectAction())) {
                messagePosition = index;
                LogUtils.logInfo(messagePosition);
                if (SPUtils.getInstance().getBoolean("showMessageCircle")) {
                    binding.mainTabGroup.setBadgeVisible(index, true);
                } else {
                    binding.mainTabGroup.setBadgeVisible(index, false);
                }
            }
            // All setters for a tab run before its refresh call. A row marked as default starts
            // checked, and several default rows would leave several tabs checked.
            tabViews.get(index).setmTabName(mainTabs.get(index).getName());
            tabViews.get(index).setmTabIcon(mainTabs.get(index).getUncheckedIconPath());
            tabViews.get(index).setmTabSelectIcon(mainTabs.get(index).getCheckedIconPath());
            if (mainTabs.get(index).isDefault()) {
                tabViews.get(index).setChecked(true);
            }
            tabViews.get(index).refresh();
        }
        StatusBarUtils.applyDefaultToWindow(getWindow());
        // This parseColor is not inside a try, so a malformed background color throws out of
        // initTabs.
        StatusBarUtils.applyColorToActivity(this, Color.parseColor(ThemeColors.getInstance().getBackgroundColor()), 0);
        // The strip view gets the system status bar height and the theme background color, so it
        // fills the space behind the status bar.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        binding.statusBarView.setBackgroundColor(Color.parseColor(ThemeColors.getInstance().getBackgroundColor()));
        binding.statusBarView.setLayoutParams(layoutParam);
    }

    /**
     * 显示主页
     */
    private void showHomeFragment() {
        try {


            // hideFragments runs first in the same transaction, so after commit only the target
            // fragment is shown.
            transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            if (homeFragment == null) {
                // Any exception while building or committing is only logged. Because the
                // transaction is not committed, the fragments that were visible stay visible.
                homeFragment = (Fragment) ARouter.getInstance().build("/model_homepage/FragmentHomePage").navigation();
                transaction.add(R.id.main_vp, homeFragment);
            } else {
                // Checked before show(): isVisible is true only if home was already the shown
                // fragment, so tapping its tab again posts TabType.HOME on RxBus.
                if (homeFragment.isVisible()) {
                    RxBus.getDefault().post(TabType.HOME);
                }
                transaction.show(homeFragment);
            }
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        // Runs even if the transaction failed, and shows the theme-colored status bar strip.
        setFullscreenMode(false);

    }

    private void showMessageFragment() {
        try {
            transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            if (messageFragment == null) {
                messageFragment = (Fragment) ARouter.getInstance().build("/model_message/MessageFragment").navigation();
                transaction.add(R.id.main_vp, messageFragment);
            } else {
                transaction.show(messageFragment);
            }
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        setFullscreenMode(false);
    }

    private void showMineFragment() {
        try {
            transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);

            if (mineFragment == null) {
                mineFragment = (Fragment) ARouter.getInstance().build("/model_mine/FragmentMine").navigation();
                transaction.add(R.id.main_vp, mineFragment);
            } else {
                transaction.show(mineFragment);
            }
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        // The mine page is the only one that passes true; it hides the strip and turns off the
        // light status bar.
        setFullscreenMode(true);
    }


    /**
     * 请求隐私政策
     */
    private void requestPolicyAgreement() {
        // The common params are signed together with the endpoint path, and the signed map is what
        // the API call sends. The response is handled by PolicyAgreementObserver.
        Map<String, Object> postParam = RequestParams.getInstance().getCommonParams();
        Map<String, Object> url = RequestParams.getInstance().signParams(postParam, "/ump/privacyAgreementUser/show");
        IdeaApi.getApiService().showPolicyAgreement(url)
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new PolicyAgreementObserver(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.acitivity_main_tab;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // initTabs must run before the RxBus handler is registered, because the handler reads
        // messagePosition, tabViews and mainTabs.
        initTabs();
        binding.mainTabGroup.setOnItemClickListener(this);
        // A non-empty saved url is opened through WebNavigator each time initData runs.
        if (!EmptyChecker.getInstance()
                .isEmpty(SPUtils.getInstance().getString("url"))) {
            WebNavigator.getInstance()
                    .openWebActivity(SPUtils.getInstance().getString("url"));
        }
        //注册RxBus，并将订阅者加入管理站
        RxSubscriptions.add(rxBusSubscription = RxBus.getDefault().toObservable(Object.class).subscribe((Consumer<Object>) s -> {
            // Only String events act. A new push shows the message badge; the unread-count event
            // syncs the badge with "showMessageCircle". "添加收藏" shows the explore fragment and
            // checks only the explore tab.
            if (EmptyChecker.getInstance().isEmpty(s)) return;

            if (s instanceof String) {
                String message = (String) s;
                if ("接收到新推送消息".equals(message) && messagePosition >= 0) {
                    binding.mainTabGroup.setBadgeVisible(messagePosition, true);//有新消息显示红点
                } else if ("消息条数".equals(message) && messagePosition >= 0) {
                    //消息未读数量显示红点
                    if (SPUtils.getInstance().getBoolean("showMessageCircle")) {
                        binding.mainTabGroup.setBadgeVisible(messagePosition, true);
                    } else {
                        binding.mainTabGroup.setBadgeVisible(messagePosition, false);
                    }
                } else if ("添加收藏".equals(message)) {
                    // showExploreFragment does not change tab states, so the checks are reset
                    // here: all tabs are unchecked, then each row whose action is EXPLORE is
                    // checked.
                    showExploreFragment();
                    for (TabView tabView : tabViews) {
                        tabView.setChecked(false);
                    }
                    for (int index = 0; index < mainTabs.size(); index++) {
                        if ("EXPLORE".equals(mainTabs.get(index).getRedirectAction())) {
                            tabViews.get(index).setChecked(true);
                        }
                    }
                }
            }
        }));
        // Requested after the tabs and the bus handler are set up; the popup, if any, comes from
        // the observer.
        requestPolicyAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the subscription stops the handler from touching this activity's binding after
        // it is destroyed.
        RxSubscriptions.remove(rxBusSubscription);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key counts. Example: presses at 10000 ms and 11500 ms.
        // The first is more than 2000 ms after 0, so it shows the toast and returns true. The
        // second is 1500 ms later, so appExit runs and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // 如果连续按下返回键的时间间隔大于2秒，提示用户再按一次退出程序
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.showToast(this, "再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            } else {
                // 退出应用程序
                AppManager.getInstance().appExit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(TabView tabView, int index) {
        // index comes from the TabGroupView and is used directly on mainTabs, so it must be below
        // the row count. DEFAULT switches fragments by action, URL opens the action as a web
        // address, and APPLICATION passes the service type, action and name to the launcher. Any
        // other type does nothing.
        switch (mainTabs.get(index).getRedirectType()) {
            case "DEFAULT":
                switch (mainTabs.get(index).getRedirectAction()) {
                    case "HEADER":
                        showHomeFragment();
                        break;
                    case "EXPLORE":
                        showExploreFragment();
                        break;
                    case "MESSAGE":
                        showMessageFragment();
                        break;
                    case "MYSELF":
                        showMineFragment();
                        break;
                    default:
                        break;
                }
                break;
            case "URL":
                WebNavigator.getInstance()
                        .openWebActivity(mainTabs.get(index).getRedirectAction());
                break;
            case "APPLICATION":
                ApplicationLauncher.getInstance()
                        .openApplication(BaseApplication.getInstance().getBaseContext(),
                                mainTabs.get(index).getServiceType(),mainTabs.get(index).getRedirectAction(),
                                mainTabs.get(index).getName());
                break;
            default:
                break;
        }
    }


    /**
     * 显示收藏栏
     */
    private void showExploreFragment() {
        try {
            transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            if (exploreFragment == null) {
                exploreFragment =
                        (Fragment) ARouter.getInstance().build("/model_explore/ExploreFragment").navigation();
                transaction.add(R.id.main_vp, exploreFragment);
            } else {
                // As on the home tab, a tap while explore is already shown posts TabType.EXPLORE
                // before show().
                if (exploreFragment.isVisible()) {
                    RxBus.getDefault().post(TabType.EXPLORE);
                }
                transaction.show(exploreFragment);
            }
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        setFullscreenMode(false);
    }

    /**
     * 隐藏控件
     *
     * @param transaction FragmentTransaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet created are skipped. Every created one is hidden so the caller can
        // show exactly one.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (exploreFragment != null) {
            transaction.hide(exploreFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 隐藏或显示状态栏
     *
     * @param islightMode 是否使用黑色状态的状态栏 ture 白色 false黑色
     */
    private void setFullscreenMode(boolean islightMode) {
        // Both branches act only on API 23 and above; below that, the strip and the status bar are
        // left as they are. The flag is inverted relative to setLightStatusBar: true passes false
        // to it and hides the strip.
        if (islightMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.statusBarView.setVisibility(View.GONE);
                StatusBarUtils.applyDefault(this);
                StatusBarUtils.setLightStatusBar(getWindow(), false);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.applyColorToActivity(this, Color.parseColor(ThemeColors.getInstance().getBackgroundColor()), 0);
                StatusBarUtils.setLightStatusBar(getWindow(), true);
                binding.statusBarView.setVisibility(View.VISIBLE);
            }
        }
    }
}
