// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (library not served here):
// called with the index and text of the row tapped in an asBottomList popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
