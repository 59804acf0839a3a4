// Shared part of the TextBannerView and SpanTextBannerView stand-ins (the TextBannerView library is
// not served here): a ViewFlipper holding one single-line TextView per data line, sliding up to the
// next line every 3 seconds while started (only when there is more than one line).
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public abstract class FlipperBanner extends FrameLayout {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    final ViewFlipper flipper;
    private boolean started;

    /**
     * The flip interval, slide duration, text size, colour and gravity are fixed in this stub, and
     * attrs only goes to FrameLayout; the library's TextBannerView can set these from XML
     * attributes.
     */
    FlipperBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(INTERVAL_MS);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        addView(flipper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void setLines(List<? extends CharSequence> lines) {
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (lines != null) {
            for (CharSequence line : lines) {
                TextView tv = new TextView(getContext());
                tv.setText(line);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(0xFF333333);
                flipper.addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (started) startViewAnimator();
    }

    public void startViewAnimator() {
        started = true;
        if (flipper.getChildCount() > 1 && !flipper.isFlipping()) flipper.startFlipping();
    }

    public void stopViewAnimator() {
        started = false;
        flipper.stopFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_MS);
        return a;
    }
}
