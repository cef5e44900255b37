/*
 * Colours the status bar of a window or activity. On Lollipop and up, the window's own status bar
 * colour is set with the alpha multiplied in, and layout is extended under the bar. Below that,
 * the bar is made translucent and a coloured view of status-bar height is put in the decor view to
 * show through. applyColorToActivity works differently: it takes an integer alpha and darkens the
 * colour into an opaque one with blendWithWhite. On KitKat it also pads the content below the
 * added view.
 */
package me.andy.mvvmhabit.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import me.andy.mvvmhabit.view.StatusBarView;

public class StatusBarUtils {

    /**
     * Defaults for applyDefault and applyDefaultToWindow. Both are 0 until assigned, and
     * blendColorAlpha(0, 0) gives a fully transparent bar.
     */
    public static int statusBarColor;
    public static float statusBarAlpha;

    public static void applyDefault(Activity ctx) {
        applyToActivity(ctx, statusBarColor, statusBarAlpha);
    }

    private static StatusBarView createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        // 绘制一个和状态栏一样高的矩形
        StatusBarView statusView = new StatusBarView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(blendWithWhite(color, alpha));

        return statusView;
    }

    public static void applyToActivity(Activity activity, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyToWindow(activity.getWindow(), color, alpha);
    }

    public static void applyDefaultToWindow(Window window) {
        applyToWindow(window, statusBarColor, statusBarAlpha);
    }

    public static void applyToWindow(Window window, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendColorAlpha(color, alpha));
            // Existing UI flags are kept. LAYOUT_FULLSCREEN lets content draw under the bar, and
            // LAYOUT_STABLE keeps the insets stable when bars change.
            int ui = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(ui);
        } else {
            // 5.0以下
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            applyToViewGroup((ViewGroup) window.getDecorView(), color, alpha);
        }
    }

    private static void fitContentToStatusBar(Activity activity) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) contentFrame.getChildAt(0);
        parent.setFitsSystemWindows(true);
        parent.setClipToPadding(true);
    }

    /**
     * 设置状态栏为亮色
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setLightStatusBar(Window window, boolean isShow) {
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isShow) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            //与View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR取与
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void applyToViewGroup(ViewGroup viewGroup, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarColor = blendColorAlpha(color, alpha);

            // android.R.id.custom tags a bar view added earlier, so later calls recolour it
            // instead of adding another. A blended colour of 0 creates no view but still clears an
            // existing one.
            View statusBarView = viewGroup.findViewById(android.R.id.custom);
            if (statusBarView == null && statusBarColor != 0) {
                statusBarView = new View(viewGroup.getContext());
                statusBarView.setId(android.R.id.custom);
                viewGroup.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(viewGroup.getContext())));
            }
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(statusBarColor);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight;
        // Looks up the platform's status_bar_height dimension by name; a result of 0 means it was
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Use Fallback size:
            final int MIN_STATUS_HEIGHT = 24; // dps
            Resources res = Resources.getSystem();
            // Fallback of 24dp in system display metrics, for example 72 px at density 3.0.
            statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    MIN_STATUS_HEIGHT,
                    res.getDisplayMetrics());
        }
        return statusBarHeight;
    }

    public static void applyColorToActivity(Activity activity, @ColorInt int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendWithWhite(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            // 已经添加过了，直接设置个颜色就行了
            int index = contentView.getChildCount();
            // A view added earlier is taken to be the decor view's last child, so it is found only
            // if nothing else was appended after it.
            if (index > 0 && contentView.getChildAt(index - 1) instanceof StatusBarView) {
                contentView.getChildAt(index - 1).setBackgroundColor(blendWithWhite(color, alpha));
            } else {
                // 没有添加过，添加一个
                contentView.addView(createStatusBarView(activity, color, alpha));
            }
            // Runs on every KitKat call, including recolours, so the content child keeps its
            // padding below the added view.
            fitContentToStatusBar(activity);
        }
    }

    /**
     * 将颜色自身的透明度与alpha相乘，颜色不带透明度时按不透明处理
     *
     * @param color color
     * @param alpha alpha
     * @return 混合透明度后的颜色
     */
    public static int blendColorAlpha(int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Example: 0x80FF0000 with alpha 0.5 gives 128 * 0.5 = 64, so the result is 0x40FF0000. A
        // colour with a zero top byte such as 0x0000FF counts as 255, so the result is 0x7F0000FF.
        int colorAlpha = (color & 0xff000000) == 0x00000000 ? 0xff : color >>> 24;
        return color & 0x00ffffff | (int) (colorAlpha * alpha) << 24;
    }

    /**
     * 按透明度将颜色加深，返回不透明的颜色
     *
     * @param color 基础颜色
     * @param alpha 透明度
     * @return 新颜色
     */
    private static int blendWithWhite(@ColorInt int color, final int alpha) {
        int newAlpha = 255;

        // alpha 0 keeps the colour and 255 gives black. Example: red 200 with alpha 51 gives
        // factor 0.8, and 160.5 truncates to 160.
        float factor = 1 - (alpha / 255.0f);

        int outR, outG, outB;

        // >> binds tighter than &, so each line shifts first and then masks one channel.
        int inR = color >> 16 & 0xff;
        int inG = color >> 8 & 0xff;
        int inB = color & 0xff;

        outR = (int) (inR * factor + 0.5);
        outG = (int) (inG * factor + 0.5);
        outB = (int) (inB * factor + 0.5);

        return newAlpha << 24 | outR << 16 | outG << 8 | outB;
    }
}
