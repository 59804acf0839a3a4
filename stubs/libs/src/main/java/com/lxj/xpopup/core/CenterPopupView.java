// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served here): a popup whose
// content is centred in the window. Unless the subclass says otherwise, the content is at most 80% of
// the window width.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }
}
