// Stand-in for PickerView's wheel selection callback (com.contrarywind WheelView, not served).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
