/*
 * Backs the message list screen. It builds signed request maps from the common parameters and
 * calls the API on an IO thread, bound to the lifecycle. Each response goes to a small observer
 * class in this package, which writes back into the observable fields here. Those observers share
 * messages, adapter, emptyLayout, multiSelect and the selection fields, so the view has to set
 * adapter, emptyLayout and the layout fields before loading. Throughout, category 0 stands for
 * to-deal messages and any other category for to-read ones. The application-choice popup, the
 * message-type popup and the arrow animation are also driven from here.
 */
package com.syneren.model_message.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_message.data.entity.MessageItem;
import com.syneren.model_message.data.entity.MessageType;
import com.syneren.model_message.ui.adapter.AllMessageAdapter;
import com.syneren.model_message.ui.popupwindow.ChoicePopupwindow;
import com.syneren.model_message.ui.popupwindow.MessageTypePopupwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

public class AllMessageViewModel extends BaseViewModel {
    /**
     * Shared list that the list observers fill and the hide observers shrink; each of them
     * refreshes the adapter with notifyDataSetChanged after changing it.
     */
    public ObservableList<MessageItem> messages = new ObservableArrayList<>();

    /**
     * View references are held so they can be handed to the list observers when a request starts;
     * loadMessages reads them with get(), so they must be set first.
     */
    public ObservableField<ShimmerRecyclerView>  recyclerView = new ObservableField<>();
    public ObservableField<SmartRefreshLayout> refreshLayout = new ObservableField<>();
    /**
     * Starts as an empty list so showChoicePopup can test its size before any response;
     * ApplicationGroupObserver replaces it with the server list.
     */
    public ObservableField<List<ApplicationGroupEntity.ApplicationsBean>>  applications = new ObservableField<>(new ArrayList<>());
    public ObservableField<EmptyLayout> emptyLayout = new ObservableField<>();
    /**
     * Chooses between single and batch hiding, and is copied into every MessageItem built by the
     * list observers.
     */
    public ObservableField<Boolean> multiSelect = new ObservableField<>(false);
    public ObservableField<AllMessageAdapter> adapter = new ObservableField<>();

    private int selectedTab = 0;
    public ObservableField<Integer> bottomBarVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> footerVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Code string sent by hideMessages, which is the path used when multi-select is off.
     */
    public ObservableField<String> messageCodes = new ObservableField<>("");
    /**
     * Item that HideSingleObserver removes from messages after a successful hide.
     */
    public ObservableField<MessageItem> selectedMessage = new ObservableField<>();
    /**
     * Items removed by HideSelectedObserver, keyed by an Integer index; it is cleared after that
     * removal and by backCommand.
     */
    public Map<Integer,MessageItem> selectedMessages = new HashMap<>();

    public AllMessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Index 0 asks for the to-deal category and 1 for the to-read one; any other index sends no
     * messageCategory at all.
     */
    public void loadApplicationGroup(int selectedIndex) {
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        switch (selectedIndex) {
            case 0:
                params.put("messageCategory","WAIT_TO_DEAL");
                break;
            case 1:
                params.put("messageCategory","WAIT_TO_READ");
                break;
        }

        // The path given to signParams matches the endpoint called next; every request in this
        // class pairs them this way.
        Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/applicationGroup");
        IdeaApi.getApiService().applicationGroup(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer()).subscribe(new ApplicationGroupObserver(this));
    }

    /**
     * Does nothing until applications holds at least one entry. Any exception from building or
     * showing the popup is logged and swallowed, so the screen keeps running.
     */
    public void showChoicePopup(Context context, int isCheckAll){
        if(applications.get().size() == 0)
            return;
        try {
            ChoicePopupwindow choicePopup = new ChoicePopupwindow(context,applications.get(),isCheckAll);
            choicePopup.showPopupWindow();
        }catch (Exception e){
            LogUtils.log(e.toString());
        }
    }

    /**
     * Outside multi-select this falls back to hiding the single message in messageCodes. Here
     * messageCategory 0 means WAIT_TO_DEAL and every other value means WAIT_TO_READ.
     */
    public void hideSelectedMessages(int messageCategory) {
        if(!multiSelect.get())
            hideMessages(messageCategory);
        else {
            Map<String,Object> params = RequestParams.getInstance().getCommonParams();
            if(messageCategory == 0){
                params.put("messageCategory","WAIT_TO_DEAL");
            }else{
                params.put("messageCategory","WAIT_TO_READ");
            }
            // Joins the codes of items whose selected flag is set, each followed by a comma:
            // selected codes A and B give "A,B,". With nothing selected, an empty string is sent.
            StringBuilder codes = new StringBuilder();
            for (MessageItem message: messages){
                if(message.isSelected()){
                    codes.append(message.getMessageCode());
                    codes.append(",");
                }
            }
            params.put("messageCodes",codes.toString());
            Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/hidden");
            // doOnSubscribe shows the loading dialog before the request goes out, and the observer
            // gets this view model as its BaseViewModel.
            IdeaApi.getApiService().hiddenMessage(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer()).doOnSubscribe(result -> {
                showDialog();
            }).subscribe(new HideSelectedObserver(this,this));
        }

    }

    public void hideMessages(int messageCategory) {
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        if(messageCategory == 0){
            params.put("messageCategory","WAIT_TO_DEAL");
        }else{
            params.put("messageCategory","WAIT_TO_READ");
        }
        // The request names the message through messageCodes, while HideSingleObserver removes
        // selectedMessage, so both are expected to refer to the same item.
        params.put("messageCodes",messageCodes.get());
        Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/hidden");
        IdeaApi.getApiService().hiddenMessage(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer()).doOnSubscribe(result -> {
            showDialog();
        }).subscribe(new HideSingleObserver(this,this));
    }

    /**
     * Shows the popup at spinnerBtn and turns the arrow down at once; ArrowResetListener turns it
     * back up when the popup is dismissed.
     */
    public void showMessageTypePopup(View spinnerBtn,Context context, List<MessageType> types, View arrow) {
        MessageTypePopupwindow messageTypePopup = new MessageTypePopupwindow(context,types);
        messageTypePopup.showPopupWindow(spinnerBtn);
        rotateArrow(arrow,false);
        messageTypePopup.setOnDismissListener(new ArrowResetListener(this,arrow));
    }

    /**
     * Package-private so ArrowResetListener can call it. Down turns from 0 to 180 degrees and up
     * from 180 to 360, both about the view's centre. Since 360 looks the same as 0, a down-then-up
     * pair returns the arrow to its starting look.
     */
    void rotateArrow(View arrow,boolean isUp) {
        RotateAnimation  rotate;
        if(isUp){
            rotate = new RotateAnimation(180,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        } else {
            rotate = new RotateAnimation(0,180, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

        }
        // fillAfter keeps the arrow at its end angle once the animation stops, so it stays
        // pointing the new way.
        rotate.setFillAfter(true);
        rotate.setFillBefore(false);
        rotate.setDuration(250);//动画执行的时间
        rotate.setInterpolator(new LinearInterpolator());//动画的过渡效果
        rotate.setRepeatMode(Animation.REVERSE);//动画的重复模式
        arrow.startAnimation(rotate);

    }

    /**
     * Uses the same index rule as loadApplicationGroup. CountObserver broadcasts each returned
     * count on RxBus instead of storing it here.
     */
    public void loadMessageCount(int selectedIndex) {
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        switch (selectedIndex) {
            case 0:
                params.put("messageCategory","WAIT_TO_DEAL");
                break;
            case 1:
                params.put("messageCategory","WAIT_TO_READ");
                break;
        }

        Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/countMessage");
        IdeaApi.getApiService().countMessage(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer()).subscribe(new CountObserver(this));
    }

    /**
     * messageCategory 0 loads the to-deal list and anything else
     * loads the to-read list. Pages hold 20 items. Page 1 replaces the list and later pages
     * append. Empty filters are left out of the request.
     */
    public void loadMessages(int messageCategory, int page, String status, String applicationCode) {
        // The two branches differ only in endpoint, observer and status key: dealStatus for
        // to-deal, hasRead for to-read. The current view references and the page number are
        // captured when the request starts.
        if(messageCategory ==0) {
            Map<String,Object> params = RequestParams.getInstance().getCommonParams();
            // Page number and size are sent as strings, so page 3 becomes "3"; an empty
            // applicationCode or status is left out of the request.
            params.put("pageNum",page+"");
            params.put("pageSize","20");
            if(!TextUtils.isEmpty(applicationCode))
                params.put("applicationCode",applicationCode);
            if(!TextUtils.isEmpty(status))
                params.put("dealStatus",status);
            Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/listMessageToDeal");
            IdeaApi.getApiService().listMessageToDeal(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer()).subscribe(new MessagesToDealObserver(this,recyclerView.get(),refreshLayout.get(),emptyLayout.get(),page));
        } else {
            Map<String,Object> params = RequestParams.getInstance().getCommonParams();
            params.put("pageNum",page+"");
            params.put("pageSize","20");
            if(!TextUtils.isEmpty(applicationCode))
                params.put("applicationCode",applicationCode);
            if(!TextUtils.isEmpty(status))
                params.put("hasRead",status);
            Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/listMessageToRead");
            IdeaApi.getApiService().listMessageToRead(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer()).subscribe(new MessagesToReadObserver(this,recyclerView.get(),refreshLayout.get(),emptyLayout.get(),page));
        }

    }

    /**
     * Records the click for the chosen category while the loading dialog shows; on success, either
     * observer opens the returned app URL in a web activity.
     */
    public void openMessage(String messageCode,int messageCategory) {
        Map<String,Object> params = RequestParams.getInstance().getCommonParams();
        params.put("messageCode",messageCode);
        if(messageCategory==0) {
            Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/clickMessageToDeal");
            IdeaApi.getApiService().clickMessageToDeal(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer()).doOnSubscribe(result -> {
                showDialog();
            }).subscribe(new ClickDealObserver(this,this));
        }else {
            Map<String,Object> body = RequestParams.getInstance().signParams(params,"/ump/message/clickMessageToRead");
            IdeaApi.getApiService().clickMessageToRead(body).compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer()).doOnSubscribe(result -> {
                showDialog();
            }).subscribe(new ClickReadObserver(this,this));
        }
    }


    /**
     * In multi-select mode, back clears every item's selected flag and selectedMessages, then
     * posts a string event on RxBus; multiSelect itself is not changed here. Otherwise it closes
     * the screen.
     */
    public BindingCommand backCommand = new BindingCommand<>(() -> {
        if(multiSelect.get()){
            for (MessageItem message : messages){
                message.setSelected(false);
            }
            selectedMessages.clear();
            RxBus.getDefault().post("取消多选");
        }else
            finish();
    });
}
