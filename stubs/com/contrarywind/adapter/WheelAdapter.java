// Stand-in for PickerView's wheel adapter (com.contrarywind WheelView, not served).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
