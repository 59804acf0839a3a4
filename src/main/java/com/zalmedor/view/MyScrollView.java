/*
 * Forwards ScrollView's scroll-position callback to one optional listener, so a screen can react
 * to scrolling without extending ScrollView.
 */
package com.zalmedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a {@link CallBack}.
 */
public class MyScrollView extends ScrollView {

    public interface CallBack {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * offsets before the change.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private CallBack callBack;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // ScrollView's own handling runs first, then the listener sees the offsets as they stand.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callBack != null) {
            callBack.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
