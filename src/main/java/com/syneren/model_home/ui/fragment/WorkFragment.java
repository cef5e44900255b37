/*
 * Builds the home work tab as one RecyclerView whose rows live in viewModel.listItems, with one
 * section added through cardLoader for each entry in viewModel.cardLayouts. initData registers
 * RxBus listeners, then calls initView, which creates the multi-delegate adapter and cardLoader,
 * and then starts the card, banner and message loads. bindCardList needs cardLoader, so it can
 * only run after initView. When the card layout event arrives, bindCardList trims the list back to
 * its first item and re-adds sections in layout order, starting the data load that each card
 * needs. tabType is updated by the adapter's status listener and picks which message list is
 * fetched on bind, on push and on resume.
 */
package com.syneren.model_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.librarybase.enums.TabType;
import com.syneren.librarybase.net.entity.home.HomeCardListEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.util.MyLinearLayoutManager;
import com.syneren.librarybase.util.RecyclerViewScroller;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.FragmentWorkBinding;
import com.syneren.model_home.ui.adapter.ControlAdapter;
import com.syneren.model_home.ui.adapter.WorkMultiDelegateAdapter;
import com.syneren.model_home.ui.util.TodoStatus;
import com.syneren.model_home.ui.viewmodel.WorkViewModel;
import com.syneren.model_home.work.WorkSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.base.BaseLazyFragment;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

/**
 * Home work tab. It keeps the first list item and rebuilds the rest from viewModel.cardLayouts.
 * Message loading follows the tab that is selected.
 */
public class WorkFragment extends BaseLazyFragment<FragmentWorkBinding, WorkViewModel> {
    /**
     * This is created in initView and stays null until then; every load*Cards helper passes it the
     * shared adapter and listItems.
     */
    private WorkSection cardLoader;
    //选中tab类型 默认待办
    private TodoStatus tabType = TodoStatus.WAIT_TO_DEAL;
    /**
     * These are the bus subscriptions made by this fragment, kept so that onDestroyView can remove
     * exactly these from the global RxSubscriptions store.
     */
    private final List<Disposable> busDisposables = new ArrayList<>();

    /**
     * Each subscription is stored in both the local list, which onDestroyView walks, and
     * RxSubscriptions.
     */
    private void addSubscription(Disposable disposable) {
        busDisposables.add(disposable);
        RxSubscriptions.add(disposable);
    }

    //列表首位的卡片，重新绑定卡片列表时保留
    private void loadBannerCard() {
        cardLoader.setup(1, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //加载课表卡片
    private void loadTimetableCards() {
        cardLoader.setup(6, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //加载我的收藏卡片
    private void loadFavoriteCards() {
        //插入我的收藏模块
        cardLoader.setup(5, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //加载快捷功能卡片
    private void loadOtherCards() {
        cardLoader.setup(41, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //加载消息卡片
    private void loadMessageCards(){
        cardLoader.setup(2, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //加载日历卡片
    private void loadCalendarCards(){
        cardLoader.setup(7, viewModel.multiDelegateAdapter, viewModel.listItems);
    }

    //根据卡片顺序列表绑定卡片
    private void bindCardList() {
        // The loop removes from the end until one item is left, keeping index 0 from
        // loadBannerCard; i never advances because the size shrinks on each pass. With 4 items it
        // removes indexes 3, 2 and 1 and then stops, while a list of 0 or 1 items is left as it
        // is.
        for (int i = 1; i < viewModel.listItems.size();) {
            viewModel.listItems.remove(viewModel.listItems.size() - 1);
        }
        // Both maps are keyed by list position, so they are emptied along with the list and
        // refilled below for the new positions.
        viewModel.controlAdapterMap.clear();
        viewModel.cardContentMap.clear();
        //所有的卡片
        for (HomeCardListEntity.ContentBean.ListBeanX cardLayout : viewModel.cardLayouts) {
            // Any category not matched here adds no row.
            switch (cardLayout.getCardCategory()) {
                case "MESSAGE":
                    loadMessageCards();
                    // Only the message list for the selected tab is fetched, and other tabType
                    // values fetch nothing.
                    switch (tabType) {
                        case WAIT_TO_READ:
                            viewModel.loadReadMessages();
                            break;
                        case WAIT_TO_DEAL:
                            viewModel.loadPendingMessages();
                            break;
                        default:
                            break;
                    }
                    break;
                case "SCHOOL_TIMETABLE":
                    loadTimetableCards();
                    break;
                case "MY_FAVORITE":
                    loadFavoriteCards();
                    viewModel.loadCollects();
                    break;
                case "OTHER":
                    //1.保存当前快捷功能的卡片key
                    viewModel.cardContentMap.put(viewModel.listItems.size(), cardLayout.getList());
                    //2.展示快捷功能需要的itemHeightDp值
                    int itemHeightDp = 0;
                    // Item count picks itemHeightDp: 1 or 2 give 96, 3 gives 80, 4 gives 64. Zero or
                    // more than four items leave it at 0.
                    switch (cardLayout.getList().size()) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            itemHeightDp = 96;
                            break;
                        case 3:
                            itemHeightDp = 80;
                            break;
                        case 4:
                            itemHeightDp = 64;
                            break;
                    }
                    //3.快捷功能的适配器
                    ControlAdapter adapter = new ControlAdapter(R.layout.item_home_controls, cardLayout.getList(), itemHeightDp);
                    //4.为卡片保存适配器
                    viewModel.controlAdapterMap.put(viewModel.listItems.size(), adapter);
                    //5.保存应用的移动端访问标识
                    for (HomeCardListEntity.ContentBean.ListBeanX.ListBean bean : cardLayout.getList()) {
                        // Each shortcut's mobile visit ident is stored against its application
                        // code and service type in the shared MobileVisitIdentSaver before the
                        // card is added.
                        MobileVisitIdentSaver.getInstance().save(bean.getApplicationCode(), bean.getServiceType(), bean.getMobileVisitIdent());
                    }
                    //添加快捷功能卡片
                    loadOtherCards();
                    break;
                case "CALENDAR":
                    //加载日历卡片
                    loadCalendarCards();
                    viewModel.loadCalendar();
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        viewModel.refreshLayout.set(binding.refreshLayout);
        // The adapter is built over viewModel.listItems, the same list that cardLoader and
        // bindCardList edit.
        viewModel.multiDelegateAdapter = new WorkMultiDelegateAdapter(viewModel.listItems,getContext(),viewModel);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.multiDelegateAdapter);
        // The status reported by the adapter is stored here and read later by bindCardList, by the
        // push handler and by onResume.
        viewModel.multiDelegateAdapter.setStatusListener(status -> tabType = status);
        // The footer is inflated with a null parent, so the layout_ attributes on the root of
        // foot_home are not applied.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.foot_home, null);
        viewModel.multiDelegateAdapter.addFooterView(foot);

        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap opens the management screen only once.
        RxView.clicks(foot)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    ARouter.getInstance().build("/model_mine/HomeManagementActivity").navigation();
                });

        // Pull-to-refresh asks the view model again for banners and for the card layout list.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            viewModel.loadBanners();
            viewModel.loadCards();
        });

        // cardLoader has to exist before loadBannerCard puts in the first item, which bindCardList
        // always keeps.
        cardLoader = new WorkSection<>();
        loadBannerCard();
        //加载缓存卡片数据
        viewModel.loadCardsFromCache();
    }

    @Override
    public void initData() {
        //获取服务应用列表数据 刷新
        addSubscription(RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) result -> {
            if ("刷新首页服务应用列表数据".equals(result)) {
                viewModel.loadCollects();
            }
        }));

        //获取控件列表数据 刷新
        addSubscription(RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) result -> {
            if ("首页控件列表".equals(result)) {
                // This rebuilds all sections from the current viewModel.cardLayouts.
                bindCardList();
            }
        }));

        //接收到新消息通知
        addSubscription(RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) result -> {
            if ("接收到新推送消息".equals(result)) {
                // A push reloads the same message list that bindCardList would pick for the
                // current tabType.
                switch (tabType) {
                    case WAIT_TO_READ:
                        viewModel.loadReadMessages();
                        break;
                    case WAIT_TO_DEAL:
                        viewModel.loadPendingMessages();
                        break;
                    default:
                        break;
                }
            }
        }));

        addSubscription(RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) result -> {
            if ("刷新首页控件列表".equals(result)) {
                viewModel.loadCards();
            }
        }));

        addSubscription(RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) result -> {
            if ("刷新校历数据".equals(result)) {
                viewModel.loadCalendar();
            }
        }));

        addSubscription(RxBus.getDefault().toObservable(TabType.class).subscribe((Consumer<TabType>) tab -> {
            if (tab == TabType.WORK) {
                RecyclerViewScroller.getInstance().smoothScrollToTop(binding.recyclerView);
            }
        }));

        initView();
        // The card and banner loads start after initView, so the adapter and cardLoader exist
        // before any result arrives.
        viewModel.loadCards();
        viewModel.loadBanners();
        viewModel.loadReadMessages();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_work;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this fragment's subscriptions are removed from the shared store, and then the local
        // list is emptied.
        for (Disposable disposable : busDisposables) {
            RxSubscriptions.remove(disposable);
        }
        busDisposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the message list for the selected tab again, and other tabType
        // values fetch nothing.
        switch (tabType) {
            case WAIT_TO_READ:
                viewModel.loadReadMessages();
                break;
            case WAIT_TO_DEAL:
                viewModel.loadPendingMessages();
                break;
            default:
                break;
        }
    }
}
