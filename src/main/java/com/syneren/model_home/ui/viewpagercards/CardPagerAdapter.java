/*
 * Shows message cards in a ViewPager, inflating an item_wait_dispose view per CardItem and binding
 * its source, content, time, title and icon. addItem appends to items and a null slot to views;
 * instantiateItem stores the page's CardView in that slot and destroyItem clears it, and
 * getCardViewAt returns the slot to ShadowTransformer. Clicking a card shows a loading dialog and
 * sends a signed request whose observer opens the returned app URL and dismisses the dialog.
 * getItemPosition always returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.syneren.model_home.ui.viewpagercards;

import com.jakewharton.rxbinding2.view.RxView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import io.reactivex.functions.Consumer;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.model_home.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.LoadingDialogManager;

public class CardPagerAdapter extends PagerAdapter implements CardProvider {

    private List<CardItem> items;
    private float elevation;
    /**
     * Holds the CardView of each created page, or null where no page exists, indexed like items.
     */
    private List<View> views;

    public CardPagerAdapter() {
        items = new ArrayList<>();
        views = new ArrayList<>();
    }

    public void addItem(CardItem item) {
        views.add(null);
        items.add(item);
    }

    public void clearItems(){
        if(items!=null){
            items.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a view no longer in the pager.
        views.set(position, null);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_wait_dispose, container, false);

        container.addView(view);
        bindItem(items.get(position),view);
        CardView cardView = view.findViewById(R.id.cardView);

        // The first created card's elevation becomes the base for all cards; getElevation returns
        // 0 until a page is created.
        if (elevation == 0) {
            elevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(elevation * 1.0F);

        // The CardView, not the inflated root, is stored so ShadowTransformer can cast the result
        // to CardView.
        views.set(position, cardView);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getElevation() {
        return elevation;
    }

    public void onMessageClick(CardItem cardItem){
        Map<String, Object> params= RequestParams.getInstance().getCommonParams();

        // messageType 0 goes to the to-deal endpoint and any other value to the to-read endpoint;
        // both send messageCode with the common params, signed with the matching path.
        if (cardItem.getMessageType()==0){
            params.put("messageCode", cardItem.getMessageCode());
            IdeaApi.getApiService()
                    .clickMessageToDeal(RequestParams.getInstance()
                            .signParams(params, "/ump/message/clickMessageToDeal"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new DealMessageObserver(this));

        }else {
            params.put("messageCode", cardItem.getMessageCode());
            IdeaApi.getApiService()
                    .clickMessageToRead(RequestParams.getInstance()
                            .signParams(params, "/ump/message/clickMessageToRead"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ReadMessageObserver(this));
        }
    }

    @Override
    public View getCardViewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Runs on a freshly inflated view each time a page is created, so each page gets its own click
     * subscription.
     */
    private void bindItem(CardItem item, View view){
        TextView from=view.findViewById(R.id.item_wd_from_tv);
        TextView textView=view.findViewById(R.id.item_wd_tv);
        ImageView imageView=view.findViewById(R.id.item_wd_iv);
        TextView time=view.findViewById(R.id.item_wd_time);
        TextView title=view.findViewById(R.id.item_wd_title);

        RelativeLayout parent=view.findViewById(R.id.item_wd_parent_rl);

        from.setText(item.getSource());
        textView.setText(item.getContent());
        time.setText(DateFormatter.getInstance().formatTimestamp(item.getTime()));
        title.setText(item.getTitle());

        ImageLoader.getInstance().load(view.getContext(),item.getIconUrl(),imageView,0);

        // throttleFirst drops further clicks for 2 seconds after one passes, so a quick double tap
        // sends one request and shows one dialog.
        RxView.clicks(parent)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Consumer<? super Object>) o ->{

                    // The dialog is dismissed in the onComplete of DealMessageObserver or
                    // ReadMessageObserver.
                    LoadingDialogManager.getInstance().show(parent.getContext(),"请稍后...");
                    onMessageClick(item);

                });
    }

}
