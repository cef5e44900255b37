/*
 * Shows a paged message list for one message category and reacts to filter, selection and delete
 * events that arrive over the shared RxBus. initData connects the list adapter and several views
 * to AllMessageViewModel, sets up throttled click handlers and subscribes to the bus. onResume
 * reloads page 1 and the application groups each time the screen returns to the front. Filter
 * state lives in status, code and pageNum, which the bus handler and MessageRefreshListener
 * rewrite before each loadMessages call. deletePopupShowing stops a second delete popup being
 * created while one is open, and onDestroy releases the tip animation and the bus subscription.
 */
package com.syneren.model_message.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.net.entity.home.CountEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_message.BR;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageItem;
import com.syneren.model_message.data.entity.MessageType;
import com.syneren.model_message.databinding.ActivityAllMessageBinding;
import com.syneren.model_message.ui.adapter.AllMessageAdapter;
import com.syneren.model_message.ui.popupwindow.DeleteMessageConfirmPopupwindow;
import com.syneren.model_message.ui.viewmodel.AllMessageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseViewModel;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 全部消息页面
 */
@Route(path = "/model_message/AllMessageActivity")
public class AllMessageActivity extends BaseActivity<ActivityAllMessageBinding, AllMessageViewModel> {

    /**
     * messageCategory 0 selects the to-do/done labels and status codes, and any other value
     * selects the to-read/read ones. pageNum goes back to 1 on each new filter and goes up by one
     * on load-more.
     */
    int messageCategory, pageNum = 1;//页码
    /**
     * Both values are passed unchanged to every loadMessages call, so changing one filter keeps
     * the other as it was.
     */
    String status = "", code = "";//消息状态：""全部消息，"WAIT_TO_DEAL"/"NO"待办（待阅），"DEALT"/"YES"已办（已阅）；应用程序码，空为全部
    private AllMessageAdapter adapter;//消息列表适配器
    private List<MessageType> messageItems = new ArrayList<>();//消息状态选项
    /**
     * Passed to showChoicePopup. It changes only after an Integer bus event yields a valid
     * application code.
     */
    private int selectedPosition = 0;//选中的应用位置，默认为0
    private Disposable disposable;
    private Disposable busSubscription;//事件总线订阅
    /**
     * Rebuilt on each delete click. Only its size is read, and it decides whether the confirm
     * popup or the tip appears.
     */
    private List<String> selectedIds = new ArrayList<>();//选中的消息
    private DeleteMessageConfirmPopupwindow deletePopup;//删除确认弹窗
    /**
     * 0 while no delete popup is open. It is set to 1 when a popup is shown and set back to 0 by
     * MultiDeleteDismissListener or SingleDeleteDismissListener.
     */
    int deletePopupShowing = 0;//删除确认弹窗是否显示
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_all_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.shimmerRecyclerView.showShimmerAdapter();
        setupRecyclerView();//设置消息列表适配器
        // getExtras() returns null when the activity starts without extras; the catch then falls
        // back to category 0.
        try {
            messageCategory = getIntent().getExtras().getInt("messageCategory");
        } catch (Exception e) {
            messageCategory = 0;
        }
        viewModel.emptyLayout.set(binding.emptyLayout);
        viewModel.recyclerView.set(binding.shimmerRecyclerView);
        viewModel.refreshLayout.set(binding.refreshLayout);
        // 点击间隔2秒内只响应一次
        RxView.clicks(binding.filterButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(data -> {
                    // In multi-select mode this button is labelled "删除" and acts as delete;
                    // otherwise it opens the application chooser.
                    if (viewModel.multiSelect.get()) {
                        selectedIds.clear();
                        for (MessageItem messageItem : viewModel.messages) {
                            if (messageItem.isSelected()) {
                                selectedIds.add("");
                            }
                        }

                        if (selectedIds.size() > 0) {
                            // A popup is created only when none is showing. Either way the dismiss
                            // listener is attached, so closing the popup resets the flag.
                            if (deletePopupShowing == 0) {
                                deletePopup = new DeleteMessageConfirmPopupwindow(this, "删除", "是否删除选中的消息？");
                                deletePopupShowing++;
                                deletePopup.showPopupWindow();
                            }
                            deletePopup.setOnDismissListener(new MultiDeleteDismissListener(this));

                        } else {
                            new TipsPopup(this, "请选择您要删除的消息！", R.mipmap.tips_icon).showPopupWindow();
                        }
                    } else {
                        viewModel.showChoicePopup(this, selectedPosition);
                    }
                });

        // These labels must match the switch cases in the bus handler, which turns the chosen
        // label into a status code.
        if (messageCategory == 0) {
            messageItems.add(new MessageType("全部消息", true, false));
            messageItems.add(new MessageType("待办消息", false, true));
            messageItems.add(new MessageType("已办消息", false, false));
        } else {
            messageItems.add(new MessageType("全部消息", true, false));
            messageItems.add(new MessageType("待阅消息", false, true));
            messageItems.add(new MessageType("已阅消息", false, false));
        }

        RxView.clicks(binding.messageTypeLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(data -> {
                    // The status chooser does not respond while multi-select is active.
                    if (!viewModel.multiSelect.get()) {
                        viewModel.showMessageTypePopup(binding.popupAnchor, this, messageItems, binding.messageTypeArrow);
                    }
                });

        viewModel.loadMessageCount(messageCategory);

        //处理事件总线发来的消息
        RxSubscriptions.add(busSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(Object.class)
                .subscribe(data -> {
                    if (EmptyChecker.getInstance().isEmpty(data)) {
                    }
                    else {
                        if (data instanceof CountEntity.CountListBean) {
                            CountEntity.CountListBean countListBean = (CountEntity.CountListBean) data;
                            // The WAIT_TO_DEAL category is reported as unread and any other
                            // category as to-read; a count of zero shows no tip.
                            if (countListBean.getMessageCategory().equals("WAIT_TO_DEAL")) {
                                if (countListBean.getNotRead() > 0) {
                                    binding.tipView.setText(countListBean.getNotRead() + "条未读消息");
                                    showTipView();
                                }
                            } else {
                                if (countListBean.getNotRead() > 0) {
                                    binding.tipView.setText(countListBean.getNotRead() + "条待阅消息");
                                    showTipView();
                                }

                            }
                        } else if (data instanceof MessageType) {//用户点击选择消息状态
                            MessageType messageType = (MessageType) data;
                            binding.messageTypeText.setText(messageType.getName());
                            // Example: with messageCategory 0, choosing "已办消息" sets status to
                            // DEALT; with any other category, "已阅消息" sets YES. A name that matches
                            // no case leaves status as it was, but the list still reloads.
                            if (messageCategory == 0)
                                switch (messageType.getName()) {
                                case "全部消息":
                                    status = "";
                                    break;
                                case "待办消息":
                                    status = "WAIT_TO_DEAL";
                                    break;
                                case "已办消息":
                                    status = "DEALT";
                                    break;

                                 default:
                                    break;
                            } else {
                                switch (messageType.getName()) {
                                    case "全部消息":
                                        status = "";
                                        break;
                                    case "待阅消息":
                                        status = "NO";
                                        break;
                                    case "已阅消息":
                                        status = "YES";
                                        break;

                                    default:
                                        break;
                                }
                            }
                            // Assigning pageNum = 1 inside the call resets paging, so the next
                            // load-more asks for page 2.
                            viewModel.loadMessages(messageCategory, pageNum = 1, status, code);
                        } else if (data instanceof Integer) {
                            Integer selection = (Integer) data;
                            // If the index is out of range or the list is missing, the lookup
                            // throws before code is assigned. code and selectedPosition then stay
                            // unchanged and no reload happens.
                            try {
                                code = viewModel.applications.get().get(selection).getCode();
                                selectedPosition = selection;
                                viewModel.loadMessages(messageCategory, pageNum = 1, status, code);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data instanceof String) {
                            String what = (String) data;
                            if ("接收到新推送消息".equals(what)) {
                                binding.tipView.setText("您有一条新消息！");
                                showTipView();
                            }
                            else if("多选".equals(what)){
                                enterMultiSelect();
                            }
                            else if("取消多选".equals(what)){
                                exitMultiSelect();
                            }
                            else if("删除消息数据".equals(what)){
                                viewModel.hideSelectedMessages(messageCategory);
                            }
                            else if("删除".equals(what)){
                                // Uses the same guard as the multi-delete path, with a listener
                                // that resets the flag on dismiss.
                                if (deletePopupShowing == 0) {
                                    deletePopup = new DeleteMessageConfirmPopupwindow(this, "确定", "是否删除该条消息？");
                                    deletePopupShowing++;
                                    deletePopup.showPopupWindow();
                                }
                                deletePopup.setOnDismissListener(new SingleDeleteDismissListener(this));
                            }
                        }
                    }

                }));
        setupRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when showTipView never ran.
        if (disposable != null) {
            disposable.dispose();
        }
        if (busSubscription != null) {
            RxSubscriptions.remove(busSubscription);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the current filters, so coming back from another screen
        // reloads page 1.
        viewModel.loadMessages(messageCategory, pageNum = 1, status, code);
        viewModel.loadApplicationGroup(messageCategory);
    }

    //滑动提示
    private void showTipView() {
        // The height emitted here is not used. The map step reads it again after the 500 ms delay
        // and falls back to 45dp if the view still has no height. The returned distance is then
        // passed along the chain, so hideTipView slides the view back by the same amount 3 seconds
        // later.
        disposable = Observable.just(binding.tipView.getHeight())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Integer, Integer>) height -> {
                    int distance = 0;
                    if (binding.tipView.getHeight() < 1) {
                        distance = SizeUtils.dp2px(45);
                    } else {
                        distance = binding.tipView.getHeight();
                    }
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                    PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0.0f, distance);
                    // Fades the tip in while moving it down by distance over 400 ms. Example:
                    // height 0 on a 2x screen gives 90px.
                    ObjectAnimator.ofPropertyValuesHolder(binding.tipView, alpha, translationY).setDuration(400).start();
                    return distance;

                })
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(height -> hideTipView((int) height));
    }

    //隐藏tip view
    private void hideTipView(int distance) {
        // The exact reverse of the show animation, starting from the offset the show step used.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", distance, 0.0f);
        ObjectAnimator.ofPropertyValuesHolder(binding.tipView, alpha, translationY).setDuration(400).start();
    }

    //刷新列表
    private void setupRefreshLayout() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new MessageRefreshListener(this));
    }

    //设置消息列表
    private void setupRecyclerView() {
        // The adapter shares the view model's messages list, which is the same list the delete
        // click and the multi-select loops walk through.
        final int[] messageType = new int[]{R.layout.item_all_message};
        BaseViewModel viewModel = this.viewModel;
        ObservableList<MessageItem> messages = ((AllMessageViewModel) viewModel).messages;
        AllMessageViewModel viewModel1 = (AllMessageViewModel) viewModel;
        adapter = new AllMessageAdapter(messageType[0], messages, viewModel1);
        ((AllMessageViewModel) this.viewModel).adapter.set(adapter);
        binding.messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.messageRecyclerView.setAdapter(adapter);
    }

    private void enterMultiSelect() {
        // exitMultiSelect undoes each of these steps, so any change made here needs the matching
        // change there.
        viewModel.bottomBarVisibility.set(View.VISIBLE);
        viewModel.footerVisibility.set(View.GONE);
        binding.refreshLayout.setEnableRefresh(false);
        viewModel.multiSelect.set(true);
        // Every item gets its own multiSelect flag, and the adapter is told to redraw.
        for (MessageItem messageItem : viewModel.messages) {
            messageItem.setMultiSelect(viewModel.multiSelect.get());
            adapter.notifyDataSetChanged();
        }
        binding.filterButton.setText("删除");
        binding.filterButton.setTextColor(ContextCompat.getColor(this, R.color.color_F04646));
        binding.messageTypeArrow.setVisibility(View.GONE);
    }

    private void exitMultiSelect() {
        viewModel.bottomBarVisibility.set(View.GONE);
        viewModel.footerVisibility.set(View.VISIBLE);
        binding.refreshLayout.setEnableRefresh(true);
        viewModel.multiSelect.set(false);
        for (MessageItem messageItem : viewModel.messages) {
            messageItem.setMultiSelect(viewModel.multiSelect.get());
            adapter.notifyDataSetChanged();
        }
        binding.filterButton.setText("筛选");
        binding.filterButton.setTextColor(ContextCompat.getColor(this, R.color.color_dark_333333));
        binding.messageTypeArrow.setVisibility(View.VISIBLE);
    }
}
