// Stand-in for Android-PickerView's WheelView (com.contrarywind); see README.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
