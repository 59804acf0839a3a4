// Stand-in for XPopupExt's com.lxj.xpopupext.listener.CommonPickerListener (library not served
// here): receives the index and text confirmed in a wheel picker popup.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);
}
