/*
 * Supplies the data for the user's own tab. The header fields show the current user's name, staff
 * code and avatar, and menus holds the sections of the menu list. Every onResume clears menus and
 * requests the user's widgets, passing the response to MineWidgetObserver. buildMenus appends two
 * fixed sections of local entries. The colours come from ThemeColors and are parsed once, when the
 * view model is built.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ThemeColors;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.AppGroupSectionEntity;
import com.syneren.model_mine.entity.ConfigItem;
import com.syneren.model_mine.ui.activity.ProfileActivity;
import com.syneren.model_mine.ui.adapter.MineAdapter;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class MineViewModel extends BaseViewModel {
    public ObservableList<AppGroupSectionEntity> menus = new ObservableArrayList<>();
    /**
     * The header values are read from CurrentUserStore once, at construction. A later change to
     * the stored user does not show until these fields are set again.
     */
    public ObservableField<String> userName = new ObservableField<>(CurrentUserStore.getInstance().getCurrentUser().getUserName());
    /**
     * The label is the fixed prefix followed by the code. For example, staff code 20201234 gives
     * the prefix plus "20201234".
     */
    public ObservableField<String> staffLabel = new ObservableField<>("学号：" + CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
    public ObservableField<Object> headIcon = new ObservableField<>(CurrentUserStore.getInstance().getCurrentUser().getHeadIcon());
    public ObservableField<Integer> defaultAvatar = new ObservableField<>(R.mipmap.default_user_image);
    /**
     * Package-private and possibly null, so loadWidgets notifies it only after it has been set.
     */
    MineAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;
    public ObservableField<Integer> avatarRadius = new ObservableField<>(4);
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, which would
     * make construction fail.
     */
    public ObservableField<Integer> backgroundColor = new ObservableField<>(Color.parseColor(ThemeColors.getInstance().getDefaultBackgroundColor()));
    public ObservableField<Integer> color2 = new ObservableField<>(Color.parseColor(ThemeColors.getInstance().getTextColor()));
    public BindingCommand profileClick = new BindingCommand<>(() -> startActivity(ProfileActivity.class));
    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadWidgets() {
        // Clearing before the request leaves the list empty while widgets load. The null check
        // covers a resume that happens before any adapter is assigned.
        menus.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        IdeaApi.getApiService()
                .listMyWidget(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/listMyWidget"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new MineWidgetObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWidgets();
    }

    /**
     * Appends rather than replaces, so each call adds two more sections. Only loadWidgets clears
     * menus.
     */
    public void buildMenus() {
        List<ConfigItem> services = new ArrayList<>();
        services.add(new ConfigItem("我的收藏", R.mipmap.mine_icon1, "/model_mine/CollectServerActivity", true, false, "SERVICE", null));
        services.add(new ConfigItem("评价服务", R.mipmap.evaluate_server_icon, "/model_mine/EvaluateListActivity", true, false, "SERVICE", null));
        // Uses the same route as the entry above. The two are told apart by the type argument,
        // "APPLICATION" instead of "SERVICE", and by the swapped boolean pair.
        services.add(new ConfigItem("评价应用", R.mipmap.evaluate_application_icon, "/model_mine/EvaluateListActivity", false, true, "APPLICATION", null));
        List<ConfigItem> systems = new ArrayList<>();
        systems.add(new ConfigItem("问题反馈", R.mipmap.mine_icon3, "/model_mine/FeedBackActivity", true, false, "", null));
        systems.add(new ConfigItem("首页管理", R.mipmap.home_management_icon, "/model_mine/HomeManagementActivity", false, true, "", null));
        systems.add(new ConfigItem("系统设置", R.mipmap.mine_icon4, "/model_mine/SystemSettingActivity", false, true, "", null));
        menus.add(new AppGroupSectionEntity(services));
        menus.add(new AppGroupSectionEntity(systems));
    }
}
