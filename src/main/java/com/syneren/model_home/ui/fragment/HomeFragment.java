/*
 * Builds the home screen: a view pager with three child pages (work, recommend, information), a
 * search bar, and two RxBus relays, one for tab reselection and one for QR scanning. initData
 * creates the pages and both subscriptions, and onDestroyView removes them. A reselected HOME tab
 * is turned into a WORK or INFORMATION event for the pages to handle. Scan results come back
 * through onActivityResult and go either to a scan-login screen or to a web page.
 */
package com.syneren.model_home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.base.BaseTabAdapter;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.LoggingInterceptor;
import com.syneren.librarybase.util.PermissionManager;
import com.syneren.librarybase.util.ScanHelper;
import com.syneren.librarybase.util.ThemeColors;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.FragmentHomeBinding;
import com.syneren.model_home.ui.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.util.LogUtils;

/**
 * Registers this fragment under an ARouter path, so other modules can build it from the path
 * string without referencing the class.
 */
@Route(path = "/model_homepage/FragmentHomePage")
public class HomeFragment extends BaseLazyFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * fragments and titles are parallel lists: titles at index i labels the page at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList();
    /**
     * Both subscriptions are added to RxSubscriptions in initData and removed again in
     * onDestroyView.
     */
    private Disposable tabSubscription;
    private Disposable scanSubscription;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        viewModel.fragment = this;

        viewModel.anchorView.set(binding.anchorView);
        fragments.clear();
        fragments.add(new WorkFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new InformationFragment());
        titles.add("首页");
        titles.add("推荐");
        titles.add("资讯");
        if (binding.viewPager != null) {
            binding.viewPager.setAdapter(new HomeTabAdapter(getChildFragmentManager(), fragments, titles));
        }
        // A limit of 3 covers all three pages, so swiping away from a page does not destroy its
        // view.
        binding.viewPager.setOffscreenPageLimit(3);

        // throttleFirst passes only the first click in each two-second window, so a quick double
        // tap opens the search screen once.
        RxView.clicks(binding.searchBar).throttleFirst(2L, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            ARouter.getInstance().build("/model_explore/SearchActivity").navigation();
        });

        subscribeScanEvent();
        // A HOME tab event is passed on to the page currently shown
        RxSubscriptions.add(tabSubscription = RxBus.getDefault().toObservable(TabType.class).subscribe((Consumer<TabType>) tabType -> {
            if (tabType == TabType.HOME) {
                // Page index 0 maps to WORK. Every other index maps to INFORMATION, including the
                // recommend page at index 1. InformationFragment answers INFORMATION by posting
                // the content code of its current page.
                if (binding.viewPager.getCurrentItem() == 0) {
                    RxBus.getDefault().post(TabType.WORK);
                } else {
                    RxBus.getDefault().post(TabType.INFORMATION);
                }
            }
        }));
        // Both icons are tinted with the theme's text colour. Color.parseColor throws
        // IllegalArgumentException if that string is not a colour.
        binding.tintedIcon.setColorFilter(Color.parseColor(ThemeColors.getInstance().getTextColor()));
        binding.tintedIconAlt.setColorFilter(Color.parseColor(ThemeColors.getInstance().getTextColor()));
    }


    @Override
    public void onDestroyView() {
        // Removing the subscriptions before super tears down the view stops bus events from
        // reaching a binding that is going away.
        RxSubscriptions.remove(tabSubscription);
        RxSubscriptions.remove(scanSubscription);
        super.onDestroyView();
    }

    /**
     * Adds nothing of its own, so paging and titles come entirely from BaseTabAdapter.
     */
    private class HomeTabAdapter extends BaseTabAdapter {

        public HomeTabAdapter(FragmentManager fm, List<?> list, List<String> titles) {
            super(fm, list, titles);
        }
    }

    /**
     * 订阅扫描事件，启动扫描或重新申请权限
     */
    private void subscribeScanEvent() {
        //扫描二维码
        RxSubscriptions.add(scanSubscription = RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) message -> {
            // The String bus also carries content codes posted by InformationFragment, so only
            // these two exact texts trigger anything here. The first starts a scan with this
            // fragment as host.
            if ("打开二维码扫描".equals(message)) {
                ScanHelper.getInstance().startScan(this);
            } else if ("重新打开二维码扫描".equals(message)) {
                // Re-requests camera and storage permissions and passes the first scan message as
                // the string argument.
                PermissionManager.getInstance().requestPermissions(this, "打开二维码扫描", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }));
    }

    //扫描结果处理回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK and non-null data is handled. Cancelled scans and
        // other request codes stop after super.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            //处理扫描结果
            LogUtils.log((requestCode + "---" + resultCode + "----" + data.getStringExtra("codedContent")));
            String result = data.getStringExtra("codedContent");
            // With limit 2, url is everything before the first '?'. For example, "H/uap/scan?k=v"
            // gives "H/uap/scan".
            String[] split1 = result.split("\\?", 2);
            String url = split1[0];
            LogUtils.log(url);
            // Scan login needs the trimmed url to equal the host plus "/uap/scan" and also needs a
            // '?' part. The data passed on is the text between the first and second '?', so
            // "H/uap/scan?k=v" passes "k=v". A bare "H/uap/scan" falls through to the web page.
            if ((LoggingInterceptor.host("https://www.portal.example") + "/uap/scan").equals(url.trim()) && result.split("\\?").length > 1) {
                ARouter.getInstance().build("/model_homepage/SweepLoginActivity").withString("data", result.split("\\?")[1]).navigation();
            } else {
                // Any other scanned content, including text that is not a URL, is handed to the
                // web activity as is.
                WebNavigator.getInstance().openWebActivity(result);
            }
        }
    }
}
