/*
 * Places children in rows, filling each row up to the inner width and starting a new row when the
 * next child would pass it. Margins count as part of each child's size. onMeasure and onLayout
 * walk the children with the same wrapping rule, and onMeasure also records overFlow. GONE
 * children take no space. Both passes cast layout params to MarginLayoutParams, and the generate
 * and check overrides ensure children carry that type.
 */
package com.zalmedor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a child does not fit.
 * <p>
 * While the line limit is on (the default) only the first {@link #LIMIT_LINE_COUNT} lines are
 * shown and {@link #isOverFlow()} tells whether children were left out; with the limit off every
 * line is shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Lines shown while the limit is on.
     */
    public static final int LIMIT_LINE_COUNT = 2;

    private boolean limit = true;
    private boolean overFlow = false;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isLimit() {
        return limit;
    }

    /**
     * Turns the line limit on or off and lays the children out again.
     */
    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    /**
     * True when the last measure had to leave children out because of the line limit.
     */
    public boolean isOverFlow() {
        return overFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int usedWidth = 0;
        int lines = 1;
        overFlow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A break happens only when the line already holds something. A child wider than the
            // whole width therefore still takes a line of its own instead of looping.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // With the limit on, reaching a break on the last allowed line stops the loop.
                // That child and all later ones are left out of the size, and overFlow is set. For
                // example, with maxLineWidth 100 and children 60 wide, each line holds one child.
                // The third child ends the measure, and the height covers two rows.
                if (limit && lines >= LIMIT_LINE_COUNT) {
                    overFlow = true;
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // EXACTLY takes the parent's width. Otherwise the width is the widest line plus padding,
        // capped by the parent's size under AT_MOST. resolveSize treats the height the same way.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This uses the same break rule as onMeasure. Once hidden is set, every later child is
            // hidden without checking for room, so children after the first cut-off never appear.
            if (!hidden && left - getPaddingLeft() + childWidth > maxLineWidth && left > getPaddingLeft()) {
                if (limit && lines >= LIMIT_LINE_COUNT) {
                    hidden = true;
                } else {
                    lines++;
                    left = getPaddingLeft();
                    top += lineHeight;
                    lineHeight = 0;
                }
            }
            if (hidden) {
                // Left out by the line limit: no room on screen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each child's box starts leftMargin and topMargin into its slot, and the slot
            // advances by the full width including margins.
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
