// Stand-in for XPopup's com.lxj.xpopup.interfaces.SimpleCallback (library not served here): the
// popup life-cycle callback set with XPopup.Builder.setPopupCallback. onCreated runs once, after the
// popup's content has been built and its onCreate has run; onShow each time it is shown; onDismiss
// each time it is closed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onCreated(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
