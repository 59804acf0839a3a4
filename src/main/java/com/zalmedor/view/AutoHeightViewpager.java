package com.zalmedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the page on show. Each page registers its root view with
 * {@link #setViewPosition}; {@link #updateHeight} (called on page change) resizes the pager to
 * that page's content height. Until a page is registered the pager measures as usual.
 */
public class AutoHeightViewpager extends ViewPager {

    private final Map<Integer, View> childrenViews = new HashMap<>();
    private int current = 0;
    private int height = 0;

    public AutoHeightViewpager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = childrenViews.get(current);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Resizes the pager to the page at position.
     */
    public void updateHeight(int position) {
        current = position;
        View child = childrenViews.get(position);
        if (child == null) {
            return;
        }
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        height = child.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Registers a page's root view under its page index.
     */
    public void setViewPosition(View view, int position) {
        childrenViews.put(position, view);
    }
}
