// Stand-in for XPopup's com.lxj.xpopup.core.HorizontalAttachPopupView (library not served here): a
// popup placed beside the builder's atView, on the side with more room (left of an anchor in the
// right half of the window, right of it otherwise), vertically centred on the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void positionContent(View content) {
        int[] anchor = getAnchorRect();
        if (anchor == null) return;
        int w = content.getWidth();
        int h = content.getHeight();
        boolean toLeft = (anchor[0] + anchor[2]) / 2 > getWidth() / 2;
        int x = toLeft ? anchor[0] - w : anchor[2];
        int y = (anchor[1] + anchor[3]) / 2 - h / 2;
        y = Math.max(0, Math.min(y, getHeight() - h));
        content.setTranslationX(x);
        content.setTranslationY(y);
    }
}
