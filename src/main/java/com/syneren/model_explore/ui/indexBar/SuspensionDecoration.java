/*
 * Draws a RecyclerView item decoration: a label bar above each item that starts a new display
 * label, plus a strip of the current user's recently used applications above the first item.
 * getItemOffsets reserves the space for these, with a taller gap above item 0 when the user has
 * any recent rows. onDraw paints the label bars for every item except item 0. onDrawOver paints
 * item 0's bar and a header view that is inflated once and refilled from the database on every
 * pass. Label text counts are read from LitePal by each label, recent rows by the current user's
 * openId, and the items list can be swapped with setItems.
 */
package com.syneren.model_explore.ui.indexBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.view.item.BaseTabItem;
import com.syneren.librarybase.view.item.SubtitledTabItem;
import com.syneren.model_explore.R;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.LogUtils;
import me.andy.mvvmhabit.view.shape.RadiusTextView;
import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

import org.litepal.LitePal;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so the same colours are shared by every instance; backgroundColor fills each label
     * bar and textColor draws its text.
     */
    private static int backgroundColor = Color.parseColor("#F5F7F9");
    private static int textColor = Color.parseColor("#666666");
    /**
     * Static but reassigned by every constructor call to 14dp in pixels; each instance's paint
     * takes the value at construction, so a later instance does not change an earlier paint.
     */
    private static int textSize;

    /**
     * Section entries read by position: index i matches layout position i minus offset. When null
     * or empty, no insets or bars are produced.
     */
    private List<? extends SubtitledTabItem> items;

    private Paint paint;
    /**
     * Height of one label bar, 32dp in pixels. It is also the top inset reserved for each new
     * section and the extra height added to the header view's layout.
     */
    private int headerHeight;
    /**
     * Reused scratch rect that receives the label's text bounds, used to centre the text
     * vertically.
     */
    private Rect textBounds;
    private Context context;

    /**
     * Subtracted from layout positions to get indices into items; nothing in this class changes
     * it, so it stays 0.
     */
    private int offset = 0;

    /**
     * Inflated once by initHeaderView and never attached to the list; it is measured, laid out and
     * drawn by hand in onDrawOver. It stays null until the first draw pass that finds adapter
     * position 0 at the top.
     */
    private View headerView;

    /**
     * Four slots of each kind, where slot n shows the n-th most recent row; all are looked up by
     * bindViews from headerView.
     */
    private ImageView iconView1,iconView2,iconView3,iconView4,divider1,divider2,divider3,divider4;
    private TextView nameText1,nameText2,nameText3,nameText4;
    private RadiusTextView newTag1,newTag2,newTag3,newTag4,wayTag1,wayTag2,wayTag3,wayTag4;

    /**
     * Reused buffer for show(); it is cleared and refilled on every call.
     */
    private List<RecentlyUseLitePal> recentList = new ArrayList<>();


    /**
     * Only sets up the paint and sizes. The header view is not built here because measuring it
     * needs the RecyclerView's width, which is only known at draw time.
     */
    public SuspensionDecoration(Context context, List<? extends SubtitledTabItem> items) {
        this.context = context;
        this.items = items;

        // One Paint serves every bar; its colour is switched between background and text before
        // each drawing call.
        paint = new Paint();
        textBounds = new Rect();
        headerHeight = SizeUtils.dp2px(32);
        textSize = SizeUtils.dp2px(14);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);



    }


    /**
     * Must run after headerView is inflated and before show(), which writes through these fields.
     * Every way tag and new tag starts with transparent text and no background, so it stays
     * invisible until show() colours it. init() applies the colours just set on each delegate.
     */
    private void bindViews() {

        iconView1 = headerView.findViewById(R.id.eh_iv1);
        iconView2 = headerView.findViewById(R.id.eh_iv2);
        iconView3 = headerView.findViewById(R.id.eh_iv3);
        iconView4 = headerView.findViewById(R.id.eh_iv4);

        divider1 = headerView.findViewById(R.id.eh_div1);
        divider2 = headerView.findViewById(R.id.eh_div2);
        divider3 = headerView.findViewById(R.id.eh_div3);
        divider4 = headerView.findViewById(R.id.eh_div4);

        nameText1 = headerView.findViewById(R.id.eh_tv1);
        nameText2 = headerView.findViewById(R.id.eh_tv2);
        nameText3 = headerView.findViewById(R.id.eh_tv3);
        nameText4 = headerView.findViewById(R.id.eh_tv4);

        newTag1 = headerView.findViewById(R.id.eh_new_iv1);
        newTag2 = headerView.findViewById(R.id.eh_new_iv2);
        newTag3 = headerView.findViewById(R.id.eh_new_iv3);
        newTag4 = headerView.findViewById(R.id.eh_new_iv4);

        wayTag1 = headerView.findViewById(R.id.eh_way_iv1);
        wayTag2 = headerView.findViewById(R.id.eh_way_iv2);
        wayTag3 = headerView.findViewById(R.id.eh_way_iv3);
        wayTag4 = headerView.findViewById(R.id.eh_way_iv4);
        ShapeDelegate delegate1 = wayTag1.getDelegate();
        delegate1.setTextColor(Color.TRANSPARENT);
        delegate1.setBackgroundColor(0);
        delegate1.init();
        ShapeDelegate delegate2 = wayTag2.getDelegate();
        delegate2.setTextColor(Color.TRANSPARENT);
        delegate2.setBackgroundColor(0);
        delegate2.init();
        ShapeDelegate delegate3 = wayTag3.getDelegate();
        delegate3.setTextColor(Color.TRANSPARENT);
        delegate3.setBackgroundColor(0);
        delegate3.init();
        ShapeDelegate delegate4 = wayTag4.getDelegate();
        delegate4.setTextColor(Color.TRANSPARENT);
        delegate4.setBackgroundColor(0);
        delegate4.init();
        ShapeDelegate delegate5 = newTag1.getDelegate();
        delegate5.setTextColor(Color.TRANSPARENT);
        delegate5.setBackgroundColor(0);
        delegate5.init();
        ShapeDelegate delegate6 = newTag2.getDelegate();
        delegate6.setTextColor(Color.TRANSPARENT);
        delegate6.setBackgroundColor(0);
        delegate6.init();
        ShapeDelegate delegate7 = newTag3.getDelegate();
        delegate7.setTextColor(Color.TRANSPARENT);
        delegate7.setBackgroundColor(0);
        delegate7.init();
        ShapeDelegate delegate8 = newTag4.getDelegate();
        delegate8.setTextColor(Color.TRANSPARENT);
        delegate8.setBackgroundColor(0);
        delegate8.init();
    }

    //按最近使用的应用(最多4个)刷新头部视图
    private void show() {

        // All dividers are hidden first and shown again only for filled slots, so a shorter list
        // than last time leaves no stale divider.
        divider1.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
        divider3.setVisibility(View.GONE);
        divider4.setVisibility(View.GONE);
        recentList.clear();
        // Newest first by time, at most 4 rows, filtered to the signed-in user's openId.
        recentList.addAll(LitePal.where("openId=?", CurrentUserStore.getInstance().getCurrentUser().getOpenId()).order("time desc").limit(4).find(RecentlyUseLitePal.class));
        // Each branch fills slots 1..n from rows 0..n-1 and blanks the rest with an empty icon
        // path, an empty name and transparent tags. For example, with 2 rows, slots 1-2 get icons,
        // names and dividers, and slots 3-4 are blanked. With 0 rows no branch runs, so only the
        // dividers are hidden and the other slot views keep what they last showed.
        if(recentList.size()>=4) {
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(0).getIconPath(), iconView1, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(1).getIconPath(), iconView2, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(2).getIconPath(), iconView3, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(3).getIconPath(), iconView4, 0);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
            // A row whose visit way equals "内网" gets a white-on-#2396F5 way tag; any other value,
            // including null, gets a transparent one. Both branches call init(), so the tag also
            // switches off when a slot moves to a different row.
            if ("内网".equals(recentList.get(0).getVisitWay())) {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.WHITE);
                delegate1.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate1.init();
            } else {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.TRANSPARENT);
                delegate1.setBackgroundColor(0);
                delegate1.init();
            }
            if ("内网".equals(recentList.get(1).getVisitWay())) {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.WHITE);
                delegate2.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate2.init();
            } else {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.TRANSPARENT);
                delegate2.setBackgroundColor(0);
                delegate2.init();
            }
            if ("内网".equals(recentList.get(2).getVisitWay())) {
                ShapeDelegate delegate3 = wayTag3.getDelegate();
                delegate3.setTextColor(Color.WHITE);
                delegate3.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate3.init();
            } else {
                ShapeDelegate delegate3 = wayTag3.getDelegate();
                delegate3.setTextColor(Color.TRANSPARENT);
                delegate3.setBackgroundColor(0);
                delegate3.init();
            }
            if ("内网".equals(recentList.get(3).getVisitWay())) {
                ShapeDelegate delegate4 = wayTag4.getDelegate();
                delegate4.setTextColor(Color.WHITE);
                delegate4.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate4.init();
            } else {
                ShapeDelegate delegate4 = wayTag4.getDelegate();
                delegate4.setTextColor(Color.TRANSPARENT);
                delegate4.setBackgroundColor(0);
                delegate4.init();
            }
            // A row whose list type is "LATEST" shows the new tag in white on #FF4181; otherwise
            // the new tag is made transparent in the same way.
            if ("LATEST".equals(recentList.get(0).getListType())) {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.WHITE);
                delegate5.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate5.init();
            } else {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.TRANSPARENT);
                delegate5.setBackgroundColor(0);
                delegate5.init();
            }
            if ("LATEST".equals(recentList.get(1).getListType())) {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.WHITE);
                delegate6.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate6.init();
            } else {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.TRANSPARENT);
                delegate6.setBackgroundColor(0);
                delegate6.init();
            }
            if ("LATEST".equals(recentList.get(2).getListType())) {
                ShapeDelegate delegate7 = newTag3.getDelegate();
                delegate7.setTextColor(Color.WHITE);
                delegate7.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate7.init();
            } else {
                ShapeDelegate delegate7 = newTag3.getDelegate();
                delegate7.setTextColor(Color.TRANSPARENT);
                delegate7.setBackgroundColor(0);
                delegate7.init();
            }
            if ("LATEST".equals(recentList.get(3).getListType())) {
                ShapeDelegate delegate8 = newTag4.getDelegate();
                delegate8.setTextColor(Color.WHITE);
                delegate8.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate8.init();
            } else {
                ShapeDelegate delegate8 = newTag4.getDelegate();
                delegate8.setTextColor(Color.TRANSPARENT);
                delegate8.setBackgroundColor(0);
                delegate8.init();
            }
            nameText1.setText(recentList.get(0).getApplicationName());
            nameText2.setText(recentList.get(1).getApplicationName());
            nameText3.setText(recentList.get(2).getApplicationName());
            nameText4.setText(recentList.get(3).getApplicationName());
        } else if(recentList.size()==3) {
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(0).getIconPath(), iconView1, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(1).getIconPath(), iconView2, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(2).getIconPath(), iconView3, 0);
            // The fourth slot has no row, so it gets an empty icon path and an empty name, and
            // both of its tags are made transparent further down.
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView4, 0);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            nameText1.setText(recentList.get(0).getApplicationName());
            nameText2.setText(recentList.get(1).getApplicationName());
            nameText3.setText(recentList.get(2).getApplicationName());
            nameText4.setText("");
            if ("内网".equals(recentList.get(0).getVisitWay())) {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.WHITE);
                delegate1.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate1.init();
            } else {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.TRANSPARENT);
                delegate1.setBackgroundColor(0);
                delegate1.init();
            }
            if ("内网".equals(recentList.get(1).getVisitWay())) {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.WHITE);
                delegate2.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate2.init();
            } else {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.TRANSPARENT);
                delegate2.setBackgroundColor(0);
                delegate2.init();
            }
            if ("内网".equals(recentList.get(2).getVisitWay())) {
                ShapeDelegate delegate3 = wayTag3.getDelegate();
                delegate3.setTextColor(Color.WHITE);
                delegate3.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate3.init();
            } else {
                ShapeDelegate delegate3 = wayTag3.getDelegate();
                delegate3.setTextColor(Color.TRANSPARENT);
                delegate3.setBackgroundColor(0);
                delegate3.init();
            }
            // Slot 4 has no row, so its way tag is forced transparent regardless of earlier
            // content.
            ShapeDelegate delegate4 = wayTag4.getDelegate();
            delegate4.setTextColor(Color.TRANSPARENT);
            delegate4.setBackgroundColor(0);
            delegate4.init();
            if ("LATEST".equals(recentList.get(0).getListType())) {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.WHITE);
                delegate5.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate5.init();
            } else {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.TRANSPARENT);
                delegate5.setBackgroundColor(0);
                delegate5.init();
            }
            if ("LATEST".equals(recentList.get(1).getListType())) {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.WHITE);
                delegate6.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate6.init();
            } else {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.TRANSPARENT);
                delegate6.setBackgroundColor(0);
                delegate6.init();
            }
            if ("LATEST".equals(recentList.get(2).getListType())) {
                ShapeDelegate delegate7 = newTag3.getDelegate();
                delegate7.setTextColor(Color.WHITE);
                delegate7.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate7.init();
            } else {
                ShapeDelegate delegate7 = newTag3.getDelegate();
                delegate7.setTextColor(Color.TRANSPARENT);
                delegate7.setBackgroundColor(0);
                delegate7.init();
            }
            ShapeDelegate delegate8 = newTag4.getDelegate();
            delegate8.setTextColor(Color.TRANSPARENT);
            delegate8.setBackgroundColor(0);
            delegate8.init();
        } else if(recentList.size()==2) {
            // Two rows: slots 1-2 are filled and slots 3-4 are blanked.
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(0).getIconPath(), iconView1, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(1).getIconPath(), iconView2, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView3, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView4, 0);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            nameText1.setText(recentList.get(0).getApplicationName());
            nameText2.setText(recentList.get(1).getApplicationName());
            nameText3.setText("");
            nameText4.setText("");
            if ("内网".equals(recentList.get(0).getVisitWay())) {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.WHITE);
                delegate1.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate1.init();
            } else {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.TRANSPARENT);
                delegate1.setBackgroundColor(0);
                delegate1.init();
            }
            if ("内网".equals(recentList.get(1).getVisitWay())) {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.WHITE);
                delegate2.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate2.init();
            } else {
                ShapeDelegate delegate2 = wayTag2.getDelegate();
                delegate2.setTextColor(Color.TRANSPARENT);
                delegate2.setBackgroundColor(0);
                delegate2.init();
            }
            ShapeDelegate delegate3 = wayTag3.getDelegate();
            delegate3.setTextColor(Color.TRANSPARENT);
            delegate3.setBackgroundColor(0);
            delegate3.init();
            ShapeDelegate delegate4 = wayTag4.getDelegate();
            delegate4.setTextColor(Color.TRANSPARENT);
            delegate4.setBackgroundColor(0);
            delegate4.init();
            if ("LATEST".equals(recentList.get(0).getListType())) {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.WHITE);
                delegate5.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate5.init();
            } else {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.TRANSPARENT);
                delegate5.setBackgroundColor(0);
                delegate5.init();
            }
            if ("LATEST".equals(recentList.get(1).getListType())) {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.WHITE);
                delegate6.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate6.init();
            } else {
                ShapeDelegate delegate6 = newTag2.getDelegate();
                delegate6.setTextColor(Color.TRANSPARENT);
                delegate6.setBackgroundColor(0);
                delegate6.init();
            }
            ShapeDelegate delegate7 = newTag3.getDelegate();
            delegate7.setTextColor(Color.TRANSPARENT);
            delegate7.setBackgroundColor(0);
            delegate7.init();
            ShapeDelegate delegate8 = newTag4.getDelegate();
            delegate8.setTextColor(Color.TRANSPARENT);
            delegate8.setBackgroundColor(0);
            delegate8.init();
        } else if(recentList.size()==1) {
            // One row: only slot 1 is filled and only its divider is shown.
            ImageLoader.getInstance().loadImage(headerView.getContext(), recentList.get(0).getIconPath(), iconView1, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView2, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView3, 0);
            ImageLoader.getInstance().loadImage(headerView.getContext(), "", iconView4, 0);
            divider1.setVisibility(View.VISIBLE);
            nameText1.setText(recentList.get(0).getApplicationName());
            nameText2.setText("");
            nameText3.setText("");
            nameText4.setText("");
            if ("内网".equals(recentList.get(0).getVisitWay())) {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.WHITE);
                delegate1.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate1.init();
            } else {
                ShapeDelegate delegate1 = wayTag1.getDelegate();
                delegate1.setTextColor(Color.TRANSPARENT);
                delegate1.setBackgroundColor(0);
                delegate1.init();
            }
            ShapeDelegate delegate2 = wayTag2.getDelegate();
            delegate2.setTextColor(Color.TRANSPARENT);
            delegate2.setBackgroundColor(0);
            delegate2.init();
            ShapeDelegate delegate3 = wayTag3.getDelegate();
            delegate3.setTextColor(Color.TRANSPARENT);
            delegate3.setBackgroundColor(0);
            delegate3.init();
            ShapeDelegate delegate4 = wayTag4.getDelegate();
            delegate4.setTextColor(Color.TRANSPARENT);
            delegate4.setBackgroundColor(0);
            delegate4.init();
            if ("LATEST".equals(recentList.get(0).getListType())) {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.WHITE);
                delegate5.setBackgroundColor(Color.parseColor("#FF4181"));
                delegate5.init();
            } else {
                ShapeDelegate delegate5 = newTag1.getDelegate();
                delegate5.setTextColor(Color.TRANSPARENT);
                delegate5.setBackgroundColor(0);
                delegate5.init();
            }
            ShapeDelegate delegate6 = newTag2.getDelegate();
            delegate6.setTextColor(Color.TRANSPARENT);
            delegate6.setBackgroundColor(0);
            delegate6.init();
            ShapeDelegate delegate7 = newTag3.getDelegate();
            delegate7.setTextColor(Color.TRANSPARENT);
            delegate7.setBackgroundColor(0);
            delegate7.init();
            ShapeDelegate delegate8 = newTag4.getDelegate();
            delegate8.setTextColor(Color.TRANSPARENT);
            delegate8.setBackgroundColor(0);
            delegate8.init();
        }
    }

    /**
     * Replaces the list read by position and returns this for chaining; it does not request a
     * relayout or redraw itself.
     */
    public SuspensionDecoration setItems(List<? extends SubtitledTabItem> items) {
        this.items = items;
        return this;
    }

    /**
     * Only the top inset is ever set. An item gets one when it is enabled and is either item 0 or
     * starts a new display label compared with the item before it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取position
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getOffset();
        if (items == null || items.isEmpty() || position > items.size() - 1 || position <= -1) { //items为空或者position超出范围时不必进行绘制分类头部操作
            return;
        }
        final BaseTabItem tabItem = items.get(position);
        if (tabItem.isEnabled()){
            if (position == 0){ //第一个需要填充头部的高度，有最近使用记录时留出更大的空间
                // Fetches all of the user's recent rows only to test whether there are any; unlike
                // show(), there is no limit of 4.
                List<RecentlyUseLitePal> recentList = LitePal.where("openId=?", CurrentUserStore.getInstance().getCurrentUser().getOpenId()).order("time desc").find(RecentlyUseLitePal.class);
                if(recentList.size()>0) {
                    // 152dp, which is 456px at density 3.0, is reserved when any recent row
                    // exists; otherwise only the 32dp bar height is reserved.
                    outRect.set(0, SizeUtils.dp2px(152), 0, 0);
                } else {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }else {
                // A null label never starts a section. A non-null label compared with a previous
                // null label counts as different, so that item gets a bar. For example, "B" after
                // "A" gets a bar, while "A" after "A" does not.
                if (tabItem.getDisplayLabel() != null && !tabItem.getDisplayLabel().equals(items.get(position - 1).getDisplayLabel())) {
                    //当前不为空，且与上一个itemView的tabName不一致，填充"悬浮栏"的高度
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }

    }

    /**
     * Paints bars beneath the children for each enabled item that starts a new label. Item 0 is
     * passed to drawHeader, but drawHeader ignores position 0, so item 0's bar comes only from
     * onDrawOver.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Bars span the list's inner width, between its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取position
            final int position = params.getViewLayoutPosition() - getOffset();

            // Skips the same cases getItemOffsets gives no inset to: empty or null items,
            // out-of-range positions and disabled items.
            if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0 || !items.get(position).isEnabled()  || position <= -1) { //items为空或者超出itemView的范围时不必进行绘制分类头部操作
                continue;
            }
            if (position == 0) {
                drawHeader(c, left, right, view, params, position);
            } else {
                // Uses the same label-change rule as getItemOffsets, so a bar is only drawn where
                // a headerHeight gap was reserved above the view.
                if (items.get(position).getDisplayLabel() != null &&
                        !items.get(position).getDisplayLabel().equals(items.get(position - 1).getDisplayLabel())) {
                    //当前不为空，且与上一个itemView的tabName不一致，需要绘制悬浮的"悬浮栏"
                    drawHeader(c, left, right, view, params, position);
                }
            }
        }


    }

    /**
     * Runs after the children are drawn, so the header lands on top of them. It only does its work
     * while adapter position 0 is the first child; once item 0 scrolls off, neither the strip nor
     * item 0's bar is drawn. The canvas is saved first and restored in finally, so the translate
     * below does not carry over to later drawing.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int saveCount = c.save();
        try {

            // With no children nothing is translated, and a header built earlier is drawn at the
            // canvas origin.
            if(parent.getChildCount()>0) {
                View firstChild = parent.getChildAt(0);
                // This early return skips the header draw; finally still restores the canvas.
                if(parent.getChildAdapterPosition(firstChild)!=0) {
                    return;
                }
                // Built lazily here because measuring it needs the RecyclerView's laid-out width.
                if(headerView==null) {
                    initHeaderView(parent);
                }

                // Reloads the recent rows from the database on every draw pass, so the strip
                // follows changes without any outside notification. On the first pass,
                // initHeaderView has just called it as well.
                show();

                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
                // Uses the layout position without subtracting offset, unlike the other methods;
                // the result is the same while offset is 0.
                int position = params.getViewLayoutPosition();

                paint.setColor(backgroundColor);
                // Same bar geometry as drawHeader: a headerHeight band ending at the first child's
                // top edge, just above its top margin.
                c.drawRect(left, firstChild.getTop() - params.topMargin - headerHeight, right, firstChild.getTop() - params.topMargin, paint);
                paint.setColor(textColor);
                // A null items list or a null label throws here; the catch below then logs it, and
                // the header view is not drawn in that pass.
                paint.getTextBounds(items.get(position).getDisplayLabel(), 0, items.get(position).getDisplayLabel().length(), textBounds);
                // The text is the label followed by the number of ExploreServerListLitePal rows
                // whose initial equals it, queried every frame. The baseline sits headerHeight/2 -
                // textHeight/2 above the band's bottom. For example, a 96px bar with 30px text
                // bounds puts the baseline 33px up, so the text spans 33px to 63px above the
                // child, leaving 33px on each side.
                c.drawText(items.get(position).getDisplayLabel()+ " - 合计"+ LitePal.where("initial=?",items.get(position).getDisplayLabel()).find(ExploreServerListLitePal.class).size() +"个",
                        firstChild.getPaddingLeft(), firstChild.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
                // Moves the canvas so the header view, whose laid-out height is its measured
                // height plus headerHeight, ends exactly at the first child's top. Its last
                // headerHeight pixels overlap the label band drawn just above.
                c.translate(0, firstChild.getTop()-headerView.getHeight());


            }

            // Drawn after the bar and its text, so anything the header paints in its bottom band
            // covers them.
            if(headerView!=null)headerView.draw(c);

        } catch (Exception e) {
            LogUtils.log(e.toString());
        } finally {
            // Undoes the translate on every exit path, including the early return and the catch.
            c.restoreToCount(saveCount);
        }

    }


    /**
     * Always 0 in this class; both the offset path and the draw paths subtract it from layout
     * positions.
     */
    public int getOffset() {
        return offset;
    }

    //第一个分类头部在onDrawOver中绘制
    private void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        // Callers pass only enabled positions that start a new label. The bar fills the
        // headerHeight gap that getItemOffsets reserved above the view.
        if (position != 0) {
            paint.setColor(backgroundColor);
            c.drawRect(left, view.getTop() - params.topMargin - headerHeight, right, view.getTop() - params.topMargin, paint);
            paint.setColor(textColor);
            paint.getTextBounds(items.get(position).getDisplayLabel(), 0, items.get(position).getDisplayLabel().length(), textBounds);
            // Loads every matching row and uses the list size as the count, once per visible bar
            // on every frame.
            c.drawText(items.get(position).getDisplayLabel()+ " - 合计"+ LitePal.where("initial=?",items.get(position).getDisplayLabel()).find(ExploreServerListLitePal.class).size() +"个", view.getPaddingLeft(),
                    view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
        }
    }


    /**
     * Does nothing after the first call. Inflates against the RecyclerView to get layout params
     * without attaching to it, binds and fills the slots, then measures and lays the view out by
     * hand, since it never joins the view tree.
     */
    public void initHeaderView (RecyclerView recyclerView) {
        if(headerView==null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.explore_horizontal, recyclerView, false);
            // Falls back to WRAP_CONTENT in both directions when inflation left no params, so the
            // getLayoutParams() reads below are not null.
            if(headerView.getLayoutParams()==null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            bindViews();
            show();
            // With WRAP_CONTENT params, getChildMeasureSpec turns these into AT_MOST the list
            // width minus horizontal padding, and leaves the height UNSPECIFIED, so the header
            // takes its natural height. For example, a 1080px list with 24px padding on each side
            // allows at most 1032px of width.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), headerView.getLayoutParams().height);
            headerView.measure(childWidth, childHeight);
            // Laid out headerHeight taller than measured. onDrawOver positions the view by
            // getHeight(), so this extra band lines up with item 0's label bar.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight()+headerHeight);
        }
    }

}
