/*
 * getItemOffsets and onDraw both use dividerFor, so the space reserved below a row and the
 * drawable painted into that space come from the same choice. A row with no drawable set, or with
 * no valid position, gets neither.
 */
package com.zalmedor.modules.goods.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers for a {@link GroupRecyclerAdapter}: the title divider is drawn below every group
 * header row, the child divider below every child row. Each divider takes its drawable's
 * intrinsic height.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable titleDivider;
    private Drawable childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setTitleDivider(Drawable titleDivider) {
        this.titleDivider = titleDivider;
    }

    public void setChildDivider(Drawable childDivider) {
        this.childDivider = childDivider;
    }

    private Drawable dividerFor(int position) {
        // NO_POSITION covers views that are being removed or are not yet bound. Positions at or
        // past the item count are also skipped, so isGroup is never asked about them; the
        // adapter's locate throws for those.
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.isGroup(position) ? titleDivider : childDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = dividerFor(parent.getChildAdapterPosition(view));
        if (divider != null) {
            // A drawable with no intrinsic size reports -1, which is clamped to 0 here, so the row
            // gets no extra space.
            outRect.bottom = Math.max(divider.getIntrinsicHeight(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Dividers span the parent's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerFor(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, which puts it in the space
            // getItemOffsets added under the row.
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + Math.max(divider.getIntrinsicHeight(), 0);
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
