// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (library not
// served here): called with the index a WheelView settles on after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
