package com.syneren.model_micro_application.calendarview.bean;

/**
 * One cell of the month grid: its date as {year, month, day}, and whether it belongs to the month
 * shown (TYPE_THIS_MONTH) or to the month before or after.
 */
public class DateBean {
    public static final int TYPE_LAST_MONTH = 0;
    public static final int TYPE_THIS_MONTH = 1;
    public static final int TYPE_NEXT_MONTH = 2;

    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }
}
