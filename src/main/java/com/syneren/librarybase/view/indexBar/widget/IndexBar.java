package com.syneren.librarybase.view.indexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syneren.librarybase.view.indexsort.IndexProcessorImpl;
import com.syneren.librarybase.view.item.SubtitledTabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 索引栏：列表右侧的字母条。setSourceData sorts the list it is given in place by pinyin and
 * labels each item with its initial (# for the rest); with a real index the bar shows just the
 * initials present, otherwise A-Z and #. Touching a letter shows it in the hint view and scrolls
 * the list to its first item (IndexBarCallback).
 */
public class IndexBar extends View {
    private static final List<String> ALL_LETTERS = Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /** Called while a finger moves over the letters and when it lifts. */
    public interface Callback {
        void onLetterChanged(int index, String letter);

        void onTouchReleased();
    }

    TextView hintView;
    LinearLayoutManager layoutManager;

    private final List<String> indexTitles = new ArrayList<>(ALL_LETTERS);
    private List<? extends SubtitledTabItem> sourceData;
    private boolean needRealIndex;
    private String baseIndexTag;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private Callback callback = new IndexBarCallback(this);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** True: show only the initials the data has; false: the whole alphabet. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setHintView(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    public IndexBar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Sorts and labels the items (in place) and rebuilds the letters. */
    public IndexBar setSourceData(List<? extends SubtitledTabItem> sourceData) {
        this.sourceData = sourceData;
        new IndexProcessorImpl().sortItems(sourceData);
        indexTitles.clear();
        if (needRealIndex) {
            new IndexProcessorImpl().collectIndexTitles(sourceData, indexTitles);
        } else {
            indexTitles.addAll(ALL_LETTERS);
        }
        requestLayout();
        invalidate();
        return this;
    }

    /** The letter shown as current (drawn highlighted). */
    public IndexBar setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        invalidate();
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /** The letters the bar shows, top to bottom. */
    public List<String> getIndexTitles() {
        return new ArrayList<>(indexTitles);
    }

    /** The position of the first item labelled letter, or -1. */
    public int getPositionForLetter(String letter) {
        if (sourceData == null || letter == null) {
            return -1;
        }
        for (int i = 0; i < sourceData.size(); i++) {
            if (letter.equals(sourceData.get(i).getLabel())) {
                return i;
            }
        }
        return -1;
    }

    /** Each letter's band: the bar's height shared by the 27 letters of a full alphabet. */
    private float letterHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ALL_LETTERS.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterHeight = letterHeight();
        float top = getPaddingTop();
        for (String letter : indexTitles) {
            paint.setColor(letter.equals(baseIndexTag) ? Color.parseColor("#0A82E6") : Color.parseColor("#666666"));
            paint.getTextBounds(letter, 0, letter.length(), textBounds);
            float x = (getWidth() - paint.measureText(letter)) / 2f;
            float y = top + letterHeight / 2f + textBounds.height() / 2f;
            canvas.drawText(letter, x, y, paint);
            top += letterHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float letterHeight = letterHeight();
        if (indexTitles.isEmpty() || letterHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / letterHeight);
                index = Math.max(0, Math.min(index, indexTitles.size() - 1));
                if (callback != null) {
                    callback.onLetterChanged(index, indexTitles.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onTouchReleased();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
