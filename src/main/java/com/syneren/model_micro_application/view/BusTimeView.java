/*
 * Draws a bus route as a horizontally scrollable strip. It shows a rounded blue bar, badges for
 * the first and last stations, and numbered rings for the stations between. A bus icon follows
 * every station but the last, and each name is stacked one character per row under its marker.
 * onDraw runs drawRoundRect, which derives spacing, bar position and icon top from the measured
 * width and station count, then drawSite, which places everything from those values. Drags go
 * through smoothScrollBy and quick releases through fling; both drive an OverScroller whose
 * position computeScroll applies each frame.
 */
package com.syneren.model_micro_application.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syneren.model_micro_application.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.andy.mvvmhabit.util.LogUtils;

public class BusTimeView extends View {
    /**
     * 最小间隔
     */
    private float minInterval = DensityUtil.dp2px(70);
    /**
     * 起始x坐标
     */
    float startX = 0;
    /**
     * 线的结束x坐标
     */
    float endX = 0;
    /**
     * 设置线的宽高
     */
    private float lineW, lineH;

    /**
     * 当前手势产生的距离
     */
    int distanceX;
    /**
     * 上一次触摸的x值
     */
    int lastX;
    /**
     * 当前触摸的x值
     */
    int currentX;
    /**
     * 小于这个速度就不会惯性滑动
     */
    public static final int SNAP_VELOCITY = 200;
    // 速度追踪者
    private VelocityTracker mVelocityTracker = null;
    /**
     * 布局宽高
     */
    private int width;
    private int height;
    /**
     * Top and bottom of the bar, set in drawRoundRect; startY is also the base from which drawSite
     * measures every label and name row.
     */
    float startY = 0;
    float endY = 0;

    /**
     * 样式
     */
    private Paint roundRectPaint, outAnnulusPaint, inAnnulusPaint, textPaint;
    /**
     * Station numbers and badge labels use the 12dp size through outAnnulusPaint; names use the
     * 15dp size, which is also the row step when a name is stacked vertically.
     */
    private int titleTextSize = DensityUtil.dp2px(12);
    private int siteTextSize = DensityUtil.dp2px(15);
    /**
     * The blue outer circle is 1dp larger in radius than the white inner one, which leaves a 1dp
     * ring around each station number.
     */
    private float outr = DensityUtil.dp2px(9);
    private float inr = DensityUtil.dp2px(8);
    /**
     * x1/y1 hold where the current touch went down and x2/y2 the latest move point;
     * dispatchTouchEvent compares them to decide whether the parent may take the gesture.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private Context mContext;
    private List<String> siteList;
    /**
     * 站点数量
     */
    private int siteSize;
    /**
     * 每个站点的间隔
     */
    private float eachLength;
    /**
     * 可以在屏幕上显示站点的最大数量
     */
    private int screenMaxSiteSize;

    /**
     * Holds the scroll target: smoothScrollBy and fling both start from its final position, and
     * computeScroll copies its current position into the view's scroll offset.
     */
    OverScroller mScroller;
    List<Integer> stringLength = new ArrayList<>();
    /**
     * Bus icon drawn between stations, decoded once in the constructor and scaled into a fixed 6dp
     * by 4dp box on every draw.
     */
    private Bitmap bitmap;
    // 绘制站点连线和各站点
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 拿到控件宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // drawRoundRect has to come first: it recomputes siteSize, eachLength, startY and bitMapY
        // from the width read just above, and drawSite uses all of them.
        drawRoundRect(canvas);
        drawSite(canvas);
    }
    /**
     * 绘制每个站点
     */
    private void drawSite(Canvas canvas) {
        //创建粗体字
        Typeface fontBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // Both the badge label paint and the name paint switch to bold; siteList is read without a
        // check, so setData must have been called before the first draw.
        textPaint.setTypeface(fontBold);
        outAnnulusPaint.setTypeface(fontBold);

        for (int i = 0; i < siteList.size(); i++) {

            String site = siteList.get(i);
            // Index 0 always gets the start badge, even when it is also the last station, because
            // this branch is tested before the last-station one.
            if (i == 0) {
                //#起点站
                //偏移量使文字左移起点站字体的三分之二
                float airX = startX + (i + 1) * eachLength - getTextWidth("起点站", outAnnulusPaint) / 3 * 2;
                // The start label's left edge is two thirds of its own width left of the station
                // point startX + eachLength, and its baseline is a third of its height below the
                // bar's centre line.
                float airY = startY + lineH / 2 + getTextHeight("起点站", outAnnulusPaint) / 3;

                float downTextPaint = getTextWidth("起点站", outAnnulusPaint);
                float textHeightPaint = getTextHeight("起点站", outAnnulusPaint);
                //矩形绘制
                float LT = airX - DensityUtil.dp2px(3);
                // The badge spans the label plus 3dp on each side, vertically from half the label
                // height below the baseline to a bar height above the label top; the outer
                // rectangle grows by 2 on each side so blue shows as a border round the white
                // fill.
                float RT = airX + downTextPaint + DensityUtil.dp2px(3);
                float RB = airY + textHeightPaint / 2;
                float LB = airY- textHeightPaint / 2 - lineH;
                //1.画圆形边框
                canvas.drawRoundRect(new RectF(LT-2, LB-2, RT+2, RB+2), 45, 45, outAnnulusPaint);
                //2.画内部填充直线
                canvas.drawRoundRect(new RectF(LT , LB, RT, RB), 45, 45, inAnnulusPaint);
                //3.画文字 '起点站'
                canvas.drawText("起点站", airX, airY + DensityUtil.dp2px(1), outAnnulusPaint);

                //起点站与下一站之间的车图标
                //下一站坐标 减去起点站X坐标 再除以2得出中间坐标，再加上起点站 始端坐标
                float bitmapX = ((startX + eachLength*2 - getTextWidth("1", outAnnulusPaint)/4) - airX) / 2 + airX + downTextPaint/4;
                //bitmap 在X轴上需要矫正，加上宽度一半
                bitmapX = bitmapX + bitmap.getWidth()/2;
                //bitmap 在y轴上需要矫正
                float bitmapLineH = (int) lineH;
                //1.画车图标
                canvas.drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect((int) bitmapX, bitMapY + (int) (bitmapLineH - bitmap.getHeight()) / 2, (int) bitmapX + DensityUtil.dp2px(6), bitMapY + (int) (bitmapLineH - bitmap.getHeight()) / 2 + DensityUtil.dp2px(4)),
                        outAnnulusPaint);
                //字符竖向排列
                char[] splitString = getKeyChar(site);
                // Each character gets its own row with baseline airY + 15dp·(n+1) + 7dp, so the
                // third character (n = 2) sits at airY + 52dp; CJK characters move right by a
                // quarter of the label width plus 3dp, others by half the label width minus 2dp.
                for (int numTxt = 0, index = site.toCharArray().length; numTxt < index; numTxt++) {
                    //判断是否为中文
                    if (getTextType(String.valueOf(splitString[numTxt])) == 1) {
                        //偏移量使文字右移起点站文字的四分之一
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX + downTextPaint/4 + DensityUtil.dp2px(3),//中文加3
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    } else {
                        //偏移量使文字右移起点站文字的一半
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX + downTextPaint/2 - DensityUtil.dp2px(2),
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    }
                }

            } else if (i == siteSize - 1) {
                //#终点站
                float airX = startX + (i + 1) * eachLength - getTextWidth("终点站", outAnnulusPaint) / 4;
                // The last station's badge is built the same way, but its label's left edge is
                // only a quarter of the label width left of the station point startX +
                // siteSize·eachLength, so the badge sits mostly right of it.
                float airY = startY + lineH / 2 + getTextHeight("终点站", outAnnulusPaint) / 3;
                float downTextPaint = getTextWidth("终点站", outAnnulusPaint);
                float textHeightPaint = getTextHeight("终点站", outAnnulusPaint);
                //矩形绘制
                float LT = airX - DensityUtil.dp2px(3);
                float RT = airX + downTextPaint + DensityUtil.dp2px(3);
                float RB = airY + textHeightPaint / 2;
                float LB = airY- textHeightPaint / 2 - lineH;
                //1.画圆形边框
                canvas.drawRoundRect(new RectF(LT-2, LB-2, RT+2, RB+2), 45, 45, outAnnulusPaint);
                //2.画内部填充直线
                canvas.drawRoundRect(new RectF(LT , LB, RT, RB), 45, 45, inAnnulusPaint);
                //3.画文字 '终点站'
                canvas.drawText("终点站", airX, airY + DensityUtil.dp2px(1), outAnnulusPaint);

                textHeightPaint = getTextHeight("终点站", textPaint);
                char[] splitString = getKeyChar(site);
                //字符竖向排列
                for (int numTxt = 0, index = site.toCharArray().length; numTxt < index; numTxt++) {
                    // Same row rule and character offsets as the start station, measured against
                    // the end label's width; no bus icon follows the last station.
                    if (getTextType(String.valueOf(splitString[numTxt])) == 1) {
                        //偏移量使文字右移终点站文字的四分之一
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX + downTextPaint / 4 + DensityUtil.dp2px(3),//中文加3
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    } else {
                        //偏移量使文字右移终点站文字的一半
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX + downTextPaint/2 - DensityUtil.dp2px(2),
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    }
                }
            } else {
                //#1234
                canvas.drawCircle(startX + eachLength * (i + 1), startY + lineH / 2, outr, outAnnulusPaint);
                // White inner circle over the blue outer one forms the ring that frames the
                // station number.
                canvas.drawCircle(startX + eachLength * (i + 1), startY + lineH / 2, inr, inAnnulusPaint);
                String sbStr = "" + (i + 1);
                // Middle stations show their 1-based position, so index 4 is labelled 5, centred
                // on startX + 5·eachLength with its baseline half a label height below the bar's
                // centre line.
                float airX = startX + eachLength * (i + 1) - getTextWidth(sbStr, outAnnulusPaint) / 2;
                float airY = startY + lineH / 2 + getTextHeight(sbStr, outAnnulusPaint) / 2;
                // Label 2 is placed a further 1dp to the left.
                if (i == 1) {
                    airX = startX + eachLength * (i + 1) - getTextWidth(sbStr, outAnnulusPaint) / 2 - DensityUtil.dp2px(1);
                }
                // After the number, the bus icon goes about halfway between this label and the
                // next station point, moved right by half the bitmap width, with its top at
                // bitMapY plus half the difference between the bar height and the bitmap height.
                canvas.drawText(sbStr, airX, airY, outAnnulusPaint);
                //圆圈文字宽度
                float downTextPaint = getTextWidth(sbStr, outAnnulusPaint);
                //站点文字高度
                float textHeightPaint = getTextHeight(site, textPaint);
                //无车图表的坐标  相对需要居中
                float bitmapX = ((startX + eachLength*(i + 2) - getTextWidth(sbStr, outAnnulusPaint)/4) - airX) / 2 + airX - downTextPaint/2;
                //bitmap 在X轴上需要矫正，加上宽度一半
                bitmapX = bitmapX + bitmap.getWidth()/2;
                //bitmap 在y轴上需要矫正
                float bitmapLineH = (int) lineH;
                //1.画车图标
                canvas.drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect((int) bitmapX, bitMapY + (int) (bitmapLineH - bitmap.getHeight()) / 2, (int) bitmapX + DensityUtil.dp2px(6), bitMapY + (int) (bitmapLineH - bitmap.getHeight()) / 2 + DensityUtil.dp2px(4)),
                        outAnnulusPaint);
                //字符竖向排列
                char[] splitString = getKeyChar(site);
                // From index 10 on (labels 11 and up) names move 4dp right; airX changes only
                // after the label is drawn, so the shift reaches the names alone.
                if (i >= 10) {
                    //从第11站起文字多偏移4
                    airX += DensityUtil.dp2px(4);
                }
                for (int numTxt = 0, index = site.toCharArray().length; numTxt < index; numTxt++) {
                    // CJK characters start half a label width left of the label's left edge, while
                    // other characters start at that edge.
                    if (getTextType(String.valueOf(splitString[numTxt])) == 1) {
                        //偏移量使文字左移圆圈文字宽度的一半
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX - downTextPaint / 2,
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    } else {
                        canvas.drawText(String.valueOf(splitString[numTxt]),
                                airX,
                                siteTextSize * (numTxt + 1) + airY + DensityUtil.dp2px(7),
                                textPaint);
                    }
                }

            }
        }
    }

    /**
     * Top of the bar as an int, written by drawRoundRect and read by drawSite for every bus icon,
     * so it is only current once drawRoundRect has run in the same pass.
     */
    private int bitMapY;
    /**
     * 画站点连线的圆角矩形
     */
    private void drawRoundRect(Canvas canvas) {
        // Recomputes every layout field shared with drawSite and the scroll code, then draws the
        // bar; any exception is logged and the rest is skipped, leaving bitMapY from the previous
        // pass.
        try{
            siteSize = siteList.size();
            startX = DensityUtil.dp2px(10);
            lineH = DensityUtil.dp2px(6);
            //求出整个屏幕可以容纳的站点个数
            screenMaxSiteSize = (int) ((width - startX * 2) / minInterval);
            if (siteSize > screenMaxSiteSize) {
                //最小间隔乘以(站点数量+1)
                lineW = minInterval * (siteSize + 1);
            } else {
                lineW = width - startX * 2;
            }
            //每个站的间隔
            eachLength = lineW / (siteSize + 1);
            // The bar is lineH tall and centred on y = DensityUtil.dp2px(28).
            startY = DensityUtil.dp2px(28) - lineH / 2;
            // The scroll limit used by fling and smoothScrollBy is endX - width + startX = lineW +
            // 2·startX - width: 490 + 20 - 360 = 150dp for six stations above, and 0 whenever all
            // stations fit.
            endX = lineW + startX;
            endY = DensityUtil.dp2px(28) + lineH / 2;
            float startXnoEndCount = 0;
            // With one station the bar runs from 15dp left of the start label's left edge to 48dp
            // right of it.
            if (siteSize == 1) {
                startXnoEndCount = startX + siteSize * eachLength - getTextWidth("起点站", outAnnulusPaint) / 3 * 2 + DensityUtil.dp2px(22)*2 + DensityUtil.dp2px(4);
                canvas.drawRoundRect(new RectF(startX + 1 * eachLength - getTextWidth("起点站", outAnnulusPaint) / 3 * 2 - DensityUtil.dp2px(15), startY,
                        (startXnoEndCount), endY), 45, 45, roundRectPaint);
            }else if (siteSize == 0 ){
                // With no stations the bar spans the width inset 30dp on each side and drawSite's
                // loop draws nothing.
                canvas.drawRoundRect(new RectF(DensityUtil.dp2px(30), startY,width - DensityUtil.dp2px(30), endY), 45, 45, roundRectPaint);
            }else {
                // With two or more stations the bar starts as in the one-station case and ends
                // 48dp past startX + siteSize·eachLength, less a quarter of the start label's
                // width, near the end badge.
                startXnoEndCount = startX + siteSize * eachLength - getTextWidth("起点站", outAnnulusPaint) / 4 + DensityUtil.dp2px(22)*2 + DensityUtil.dp2px(4);
                canvas.drawRoundRect(new RectF(startX + 1 * eachLength - getTextWidth("起点站", outAnnulusPaint) / 3 * 2 - DensityUtil.dp2px(15), startY,
                        (startXnoEndCount), endY), 45, 45, roundRectPaint);
            }
            bitMapY = (int) startY;
        }catch (Exception e){
            LogUtils.log(("drawLine: "+e));
        }

    }
    /**
     * 判断中文、英文、数字、特殊字符
     *
     * @param charStr 需要判断的字符
     * @return 1表示中文，其他字符均为0
     */
    public int getTextType(String charStr) {
        // Checks one character. Any all-digit string, the empty string included, and a single
        // ASCII letter give 0. A single character from U+4E00 to U+9FA5 gives 1, and anything
        // else, such as punctuation or other scripts, gives 0; for example "7" and "A" both give
        // 0.
        String regEx = "[0-9]*";
        Pattern pNum = Pattern.compile(regEx);
        Matcher mNum = pNum.matcher(charStr);
        if (mNum.matches()) {// 判断是否为数字
            return 0;
        }

        regEx = "[a-zA-Z]";
        // 2.创建Pattern对象 （把正则表达式变文真正的规则）
        Pattern pe = Pattern.compile(regEx);
        mNum = pe.matcher(charStr);
        if (mNum.matches()) {// 判断是否为英文
            return 0;
        }

        regEx = "[\u4e00-\u9fa5]";
        // 2.创建Pattern对象
        pe = Pattern.compile(regEx);
        mNum = pe.matcher(charStr);
        if (mNum.matches()) {// 判断是否为中文
            return 1;
        }

        return 0;
    }
    /**
     * 将字符串转成字符，加强排列顺序用
     */
    public char[] getKeyChar(String keywordStr) {
        // Keeps the characters in their original order; drawSite indexes the result up to the
        // length of site.toCharArray(), which is the same length.
        char[] keys = new char[keywordStr.length()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keywordStr.charAt(i);
        }
        return keys;

    }

    /**
     * 获取字符串的高度
     */
    public static float getTextHeight(String text, Paint paint) {
        // Height of the tight glyph bounds rather than the font's line height, so the result
        // depends on which glyphs the string holds.
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 获取字符串的宽度长度
     */
    public float getTextWidth(String text, Paint paint) {
        // Ink width from getTextBounds, not the advance width; every horizontal offset in drawSite
        // and drawRoundRect is measured with it.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public BusTimeView(Context context) {
        this(context, null);
    }

    /**
     * @param attrs   一般在XML文件中,引用自定义控件时，需要改构造方法
     */
    public BusTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bar, ring fill, badge labels and names share one blue, while inAnnulusPaint is white and
     * fills badge interiors and ring centres; the velocity tracker is obtained once and reused for
     * every gesture.
     */
    public BusTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        this.mContext = context;
        roundRectPaint = new Paint();
        outAnnulusPaint = new Paint();
        inAnnulusPaint = new Paint();
        textPaint = new Paint();

        outAnnulusPaint.setTextSize(titleTextSize);
        textPaint.setTextSize(siteTextSize);

        outAnnulusPaint.setStyle(Paint.Style.FILL);
        inAnnulusPaint.setStyle(Paint.Style.FILL);

        roundRectPaint.setColor(Color.parseColor("#55B2F5"));
        outAnnulusPaint.setColor(Color.parseColor("#55B2F5"));
        textPaint.setColor(Color.parseColor("#55B2F5"));

        inAnnulusPaint.setColor(Color.parseColor("#ffffff"));

        mScroller = new OverScroller(getContext());
        mVelocityTracker = VelocityTracker.obtain();

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bus_line_icon);
    }

    /**
     * 用于父容器
     */
    @Override
    public void computeScroll() {
        // While the scroller is animating, this copies its position into the view's scroll offset
        // and posts another frame, which calls back here until computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            //通知绘图
            postInvalidate();
        }
        super.computeScroll();
    }


    /**
     * Runs before onTouchEvent, so it judges from points stored on earlier events. Vertical travel
     * over 50 px lets the parent intercept, and horizontal travel over 50 px stops it. Vertical is
     * checked first, so a diagonal move over 50 px both ways goes to the parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (y1 - y2 > 50) {
            //向上滑动
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (y2 - y1 > 50) {
            //向下滑动
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (x1 - x2 > 50) {
            //向左滑动
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (x2 - x1 > 50) {
            //向右滑动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Always returns true so the view keeps receiving the whole gesture. Finger travel is negated
     * into a scroll delta: moving from x = 200 to x = 230 gives distanceX = -30, so the content
     * follows the finger by 30 px.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 将当前触摸事件添加至VelocityTracker中。这也是必不可少的吧
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                // A new touch ends any running fling or smooth scroll, leaving the scroller at its
                // target before the drag adds to it.
                if (mScroller != null) {
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                    }
                }
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();
                currentX = (int) event.getX();
                distanceX = currentX - lastX;
                //滑动方向
                distanceX = distanceX * (-1);
                lastX = currentX;
                smoothScrollBy(distanceX, 0);
                break;
            case MotionEvent.ACTION_UP:
                // 当停止滑动时，在1000的速率值下，当前的速率
                mVelocityTracker.computeCurrentVelocity(1000);
                //一个负数表示向左滑动，一个正数表示向右滑动，
                // 0表示没有移动。getXVelocity()的X表示是X方向,
                // 速率为正，表示方向为右，速率为负，表示方向为左
                int xVelocity = (int) (mVelocityTracker.getXVelocity() * (-1));
                int yVelocity = (int) mVelocityTracker.getYVelocity();
                currentX = (int) event.getX();
                distanceX = currentX - lastX;
                //滑动方向
                distanceX = distanceX * (-1);
                lastX = currentX;
                // computeCurrentVelocity(1000) gives pixels per second, negated like the distance;
                // only a release faster than 200 px/s flings, otherwise the last bit of travel is
                // applied as a smooth scroll.
                if (Math.abs(xVelocity) > SNAP_VELOCITY) {
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                    }
                    fling(xVelocity, yVelocity);
                } else {
                    smoothScrollBy(distanceX, 0);
                }

                break;
        }
        return true;
    }

    /**
     * 快速移动
     */
    public void fling(int velocityX, int velocityY) {
        // Flings from the scroller's final x within 0 and the same limit smoothScrollBy uses, with
        // no vertical range and up to 200 px of horizontal overshoot; postInvalidate starts the
        // computeScroll frames.
        mScroller.fling(mScroller.getFinalX(), mScroller.getFinalY(), velocityX, velocityY, 0, (int) (endX - width + startX), 0, 0, SNAP_VELOCITY, 0);
        // 提醒View根据computeScroll()重绘
        postInvalidate();
    }

    /**
     * 慢滑事件
     */
    public void smoothScrollBy(int dx, int dy) {
        // Clamps the target to 0 through endX - width + startX: with a limit of 150 and a pending
        // target of 140, dx = 30 becomes 10; with a target of 5, dx = -20 becomes -5. Each 500 ms
        // move starts from the previous target, so quick drags add up.
        if ((mScroller.getFinalX() + dx) > (int) (endX - width + startX)) {
            dx = (int) (endX - width + startX) - mScroller.getFinalX();
        } else if ((mScroller.getFinalX() + dx) < 0) {
            dx = mScroller.getFinalX() * (-1);
        }
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy, 500);
        postInvalidate();
    }

    /**
     * 滑动
     */
    public void smoothScrollTo(int x, int y) {
        // Turns an absolute target into a delta from the scroller's final position, so the same
        // clamping applies.
        smoothScrollBy(x - mScroller.getFinalX(), y - mScroller.getFinalY());
    }

    /**
     * Stores the list and redraws; the next onDraw recomputes spacing and scroll limit from its
     * size, and postInvalidate lets this be called off the UI thread.
     */
    public void setData(List<String> siteList) {
        this.siteList = siteList;
        postInvalidate();
    }

}
