// Stand-in for Android-PickerView's WheelView (com.contrarywind): the item source; see README.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
