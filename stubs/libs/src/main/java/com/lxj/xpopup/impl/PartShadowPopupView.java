// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (library not served here): a popup
// that drops down from the bottom edge of the builder's atView across the window width, with the
// shadow laid only over the part of the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    private int shadowTop;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected boolean drawsOwnShadow() {
        return true;
    }

    @Override
    protected void positionContent(View content) {
        int[] anchor = getAnchorRect();
        shadowTop = anchor == null ? 0 : Math.max(0, anchor[3]);
        content.setTranslationY(shadowTop);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), getHeight());
            canvas.drawColor(0x7F000000);
            canvas.restore();
        }
    }
}
