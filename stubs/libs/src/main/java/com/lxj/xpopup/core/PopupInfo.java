// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served here): the settings that
// XPopup.Builder collects and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    /** Recorded; the shadow is drawn without blur. */
    public boolean hasBlurBg = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput = false;
    /** Confirm/cancel/list taps close the popup by themselves. */
    public boolean autoDismiss = true;
    public boolean isDestroyOnDismiss = false;
    /** Lets the window resize for the soft keyboard. */
    public boolean moveUpToKeyboard = true;
    /** Taps outside the popup also reach the screen below it. */
    public boolean isClickThrough = false;
    public boolean isDarkTheme = false;
    public PopupPosition popupPosition = null;
    /** The view an attached or part-shadow popup is placed against. */
    public View atView = null;
    /** 0 means no limit. */
    public int maxHeight = 0;
    public SimpleCallback xPopupCallback = null;
}
