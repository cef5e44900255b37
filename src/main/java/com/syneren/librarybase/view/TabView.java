/*
 * Shows one tab as two stacked icon-and-name pairs, a plain pair and a selected pair, and switches
 * or blends between them by alpha. XML attributes supply the name, colors, sizes and initial
 * checked state. The constructor inflates the layout and calls refresh, which reloads both icons
 * through ImageLoader and sets alphas from the checked flag. During paging, setOffset blends the
 * pairs by offset alone. The unread count, red dot and tip are separate indicators shown or hidden
 * by visibility.
 */
package com.syneren.librarybase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syneren.librarybase.R;
import com.syneren.librarybase.util.EmptyChecker;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.LogUtils;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class TabView extends RelativeLayout {
    private String tabIcon;
    private String tabSelectIcon;
    private String tabName;
    private int nameColor;
    private int tabSelectColor;
    private float nameSize;
    private int backgroundColor;
    private String text;
    private int textColor;
    private float textSize;

    private ImageView iconView;
    private ImageView selectIconView;
    private TextView nameView;
    private TextView nameSelectView;
    private TextView unreadView;
    private RadiusTextView redCircleView;
    private View tipView;
    private Context context;

    /**
     * Weight of the cross-fade: setOffset gives the plain pair alpha 1 - offset and the selected
     * pair alpha offset, so 1 shows only the selected pair and 0 shows only the plain one.
     */
    private float offset;
    private boolean checked;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        checked = array.getBoolean(R.styleable.TabView_tab_checked, false);
        nameColor = array.getColor(R.styleable.TabView_tab_nameColor, Color.GRAY);
        tabSelectColor = array.getColor(R.styleable.TabView_tab_nameSelectColor, Color.parseColor("#45C01A"));
        tabName = array.getString(R.styleable.TabView_tab_name);
        // The default of 10 is used unchanged as pixels, because getDimension returns its default
        // as given and the size is later applied in COMPLEX_UNIT_PX.
        nameSize = array.getDimension(R.styleable.TabView_tab_nameSize, 10);
        text = array.getString(R.styleable.TabView_tab_text);
        textColor = array.getColor(R.styleable.TabView_tab_textColor, Color.WHITE);
        backgroundColor = array.getColor(R.styleable.TabView_tab_background, Color.RED);
        textSize = array.getDimension(R.styleable.TabView_tab_textSize, 10);
        // The TypedArray must be recycled after the last read, so every attribute is copied into
        // fields first.
        array.recycle();
        // context must be stored before initViews, which inflates the layout with it.
        this.context = context;
        initViews();
    }

    /**
     * Picks a bundled icon by matching the tab name against four fixed labels. An empty name gives
     * the default image, and any other name gives 0, which is not a resource id.
     */
    private int iconRes() {
        if (EmptyChecker.getInstance().isEmpty(getmTabName())) return R.mipmap.default_icon_image;
        switch (getmTabName()) {
            case "首页":
                return R.mipmap.tab_home_icon;
            case "消息":
                return R.mipmap.tab_message_icon;
            case "探索":
                return R.mipmap.tab_search_icon;
            case "我的":
                return R.mipmap.tab_mine_icon;
            default:
                return 0;
        }
    }

    /**
     * Mirrors iconRes, returning the selected-state icon for the same four labels.
     */
    private int selectIconRes() {
        if (EmptyChecker.getInstance().isEmpty(getmTabName()))
            return R.mipmap.default_icon_image;
        switch (getmTabName()) {
            case "首页":
                return R.mipmap.tab_home_select_icon;
            case "消息":
                return R.mipmap.tab_message_select_icon;
            case "探索":
                return R.mipmap.tab_search_select_icon;
            case "我的":
                return R.mipmap.tab_mine_select_icon;
            default:
                return 0;
        }
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views to this tab, so the lookups
        // below search this tab's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_view, this);

        iconView = view.findViewById(R.id.tab_icon);
        selectIconView = view.findViewById(R.id.tab_icon_select);
        nameView = view.findViewById(R.id.tab_name);
        nameSelectView = view.findViewById(R.id.tab_name_select);
        unreadView = view.findViewById(R.id.tab_num);
        redCircleView = view.findViewById(R.id.tab_red_circle);
        tipView = view.findViewById(R.id.tab_tip);

        // Runs only after every view field is assigned, because refresh writes to all of them.
        refresh();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        updateAlphas();
    }

    /**
     * 加载选中时透明度的实现
     */
    private void updateAlphas() {
        // Unlike refresh, this ignores checked, so a partial page swipe can show both pairs at
        // once, for example at alphas 0.7 and 0.3.
        iconView.setAlpha(1 - offset);
        selectIconView.setAlpha(offset);
        nameView.setAlpha(1 - offset);
        nameSelectView.setAlpha(offset);
    }

    /**
     * 加载图标
     */
    private void loadIcon() {
        LogUtils.log(getmTabIcon());
        // With no icon path set, the resource id from iconRes is loaded instead of a path. Both
        // branches pass the same id as the last argument.
        if (EmptyChecker.getInstance().isEmpty(getmTabIcon())) {
            ImageLoader.getInstance().load(context, Integer.valueOf(iconRes()), iconView, iconRes());
        } else {
            ImageLoader.getInstance().load(context, getmTabIcon(), iconView, iconRes());
        }
        // With offset at 1, as refresh sets it, a checked tab hides the plain icon (alpha 0) and
        // an unchecked tab shows it fully. loadSelectIcon applies the reverse.
        if (checked) {
            iconView.setAlpha(1 - offset);
        } else {
            iconView.setAlpha(offset);
        }
    }

    /**
     * 加载选中图标
     */
    private void loadSelectIcon() {
        if (EmptyChecker.getInstance().isEmpty(getmTabSelectIcon())) {
            ImageLoader.getInstance().load(context, Integer.valueOf(selectIconRes()), selectIconView, selectIconRes()
            );
        } else {
            ImageLoader.getInstance().load(context, getmTabSelectIcon(), selectIconView, selectIconRes()
            );
        }
        if (checked) {
            selectIconView.setAlpha(offset);
        } else {
            selectIconView.setAlpha(1 - offset);
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resetting offset to 1 lets the checked flag alone decide which pair is visible, and it
        // discards any partial fade left by setOffset.
        offset = 1;
        setNameData(getmTabName());
        setNameSelectData(getmTabName());
        loadIcon();
        loadSelectIcon();
    }

    public void setUnreadCount(int count) {
        unreadView.setText(String.valueOf(count));
        // The count text is set even when it is zero or negative, but then the view is hidden.
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示小红点
     */
    public void setRedCircleVisible(boolean visible) {
        redCircleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHasNew(boolean hasNew) {
        // findViewById returns null when the inflated layout has no view with that id, which is
        // why this view is checked for null.
        if (tipView != null) tipView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

    /**
     * tabName
     */
    public void setNameData(String tabName) {
        nameView.setText(tabName);
        // nameSize is already in pixels from getDimension, so it is applied with COMPLEX_UNIT_PX
        // rather than re-scaled.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
        nameView.setTextColor(nameColor);
        if (checked) {
            nameView.setAlpha(1 - offset);
        } else {
            nameView.setAlpha(offset);
        }
    }

    public void setNameSelectData(String tabName) {
        nameSelectView.setText(tabName);
        nameSelectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
        // Reading through the getter means a color set by setmTabSelectColor appears at the next
        // refresh.
        nameSelectView.setTextColor(getmTabSelectColor());
        if (checked) {
            nameSelectView.setAlpha(offset);
        } else {
            nameSelectView.setAlpha(1 - offset);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Every check change reloads both icons and resets alphas through refresh.
        refresh();
    }

    public String getmTabIcon() {
        return tabIcon;
    }

    /**
     * These setters only store values, and nothing on screen changes until refresh or setChecked
     * runs.
     */
    public void setmTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public String getmTabSelectIcon() {
        return tabSelectIcon;
    }

    public void setmTabSelectIcon(String tabSelectIcon) {
        this.tabSelectIcon = tabSelectIcon;
    }

    public String getmTabName() {
        return tabName;
    }

    public void setmTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getmTabSelectColor() {
        return tabSelectColor;
    }

    public void setmTabSelectColor(int tabSelectColor) {
        this.tabSelectColor = tabSelectColor;
    }

}
