/*
 * Turns a TagAdapter's items into child views. setAdapter registers this layout as the adapter's
 * change listener and builds the tags. Each notifyDataChanged on the adapter calls onChanged,
 * which removes every child and builds them again. Tap and long-press listeners can be set before
 * or after the tags exist, because each tag reads the current listener when the event happens.
 */
package com.zalmedor.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children come from a {@link TagAdapter}; a tap or a long press on a tag is
 * reported with its position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    private TagAdapter<?> tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.tagAdapter = adapter;
        // The adapter must be non-null. A previous adapter keeps this layout as its listener, so
        // its notifyDataChanged still rebuilds from the current tagAdapter.
        adapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        bindViews(tagAdapter);
    }

    private <T> void bindViews(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // position is copied on each pass so that every tag reports its own index. A long
            // press is consumed only when a long-press listener is set; otherwise false lets the
            // view handle it as usual.
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(v, position);
                    return true;
                }
                return false;
            });
            addView(tagView);
        }
    }
}
