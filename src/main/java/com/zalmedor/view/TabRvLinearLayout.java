/*
 * Acts as a nested-scrolling parent that scrolls a top header out of view before the bottom
 * fragment's RecyclerView scrolls, and brings the header back only once that list is at its top.
 * Callers must supply the header with setTopChildView and the fragment with setBottomFragment.
 * Until the header has a measured height, the layout stays at offset 0. Every scroll, including
 * scrollBy from onNestedPreScroll, passes through the clamping scrollTo override.
 */
package com.zalmedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.base.BaseFragment;

public class TabRvLinearLayout extends LinearLayout implements NestedScrollingParent2 {
    private View topChildView;
    private Fragment bottomFragment;
    /**
     * Height left visible at the top when fully scrolled. With its value of 0, the header can
     * scroll completely away.
     */
    private int tabBarHeight = 0;

    public TabRvLinearLayout(Context context) {
        super(context);

    }

    public TabRvLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setTopChildView(View topChildView) {
        this.topChildView = topChildView;
    }

    public void setBottomFragment(Fragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    public void scrollTo(int x, int y) {
        if (topChildView == null || topChildView.getHeight() < 1) {
            /*
             * 避免出现 bottomFragment 中的 RecyclerView 在
             * 要调用此 view 本身 scrolllTo(0,0) 的时候
             * 在 topChildView == null 不进行任何滚动
             * */
            super.scrollTo(0, 0);
            return;
        }
        // Clamps y to the range 0..tabBarTop. For example, with a 600px header and tabBarHeight 0,
        // a request of 750 becomes 600 and -20 becomes 0.
        int tabBarTop = topChildView.getHeight() - tabBarHeight;
        if (y < 0) {
            y = 0;
        }
        if (y > tabBarTop) {
            y = tabBarTop;
        }
        super.scrollTo(x, y);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are accepted, so horizontal drags stay with the child
        // alone.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (bottomFragment instanceof BaseFragment) {
            if (((BaseFragment) bottomFragment).getRV() != null) {
                RecyclerView rv = ((BaseFragment) bottomFragment).getRV();
                if (rv == null) {
                    return;
                }
                if (topChildView == null || topChildView.getHeight() < 1) {
                    /*
                     * 避免出现 bottomFragment 中的 RecyclerView 在
                     * 要调用此 view 本身 scrolllTo(0,0) 的时候
                     * 在 topChildView == null 不进行任何滚动
                     * */
                    return;
                }
                int tabBarTop = topChildView.getHeight() - tabBarHeight;
                int currentScrollY = getScrollY();

                // A negative dy means a downward drag toward the list's top. The parent takes the
                // whole dy only when the list cannot scroll further up, so the list reaches its
                // top before the header returns.
                boolean down = dy < 0;

                if (down) {
                    if (!rv.canScrollVertically(-1)) {
                        consumed[1] = dy;
                        scrollBy(0, dy);
                    }
                } else {
                    // On an upward drag, the parent takes all of dy while the header is not yet
                    // fully hidden. For example, with scrollY 550 and dy 80, it reports 80
                    // consumed while scrollTo stops the move at 600.
                    if (currentScrollY < tabBarTop) {
                        consumed[1] = dy;
                        scrollBy(0, dy);
                    }

                }
            }
        }
    }

}
