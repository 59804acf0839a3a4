// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (library not served here):
// called when the cancel button of an asConfirm popup is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
