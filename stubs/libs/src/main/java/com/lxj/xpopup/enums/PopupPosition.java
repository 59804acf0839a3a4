// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (library not served here): the side a
// drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
