/*
 * Connects the fragment_new_interpersonal_network views to the fields of its base class and tracks
 * a pending rebind with one flag. The public constructor asks mapBindings for a nine-slot array.
 * The private constructor casts each slot to its view type, hands the views to the base class,
 * tags the root and calls invalidateAll. That call sets mDirtyFlags and requests a rebind, and
 * executeBindings only clears the flag because no expressions are bound. The lock on this binding
 * guards the flag.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of fragment_new_interpersonal_network into
 * its fields and tracks whether a rebind is pending.
 */
public class FragmentNewInterpersonalNetworkBindingImpl extends FragmentNewInterpersonalNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 8 views with ids take slots 1 to 8 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_add_friend, 2);
        sViewsWithIds.put(R.id.cl_friend_request, 3);
        sViewsWithIds.put(R.id.iv_friend_request, 4);
        sViewsWithIds.put(R.id.iv_my_friend, 5);
        sViewsWithIds.put(R.id.iv_friend_dynamic, 6);
        sViewsWithIds.put(R.id.tl, 7);
        sViewsWithIds.put(R.id.vp, 8);
    }

    public FragmentNewInterpersonalNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root SwipeRefreshLayout at 0 plus the eight ids, so R.id.vp lands in
        // slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewInterpersonalNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes swipeRefresh, so no separate root field is kept here. The
        // ImageViews come from slots 2, 6, 4 and 5 to match the base class's alphabetical
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones start value, with a nonzero
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so an invalidateAll that runs meanwhile
            // falls either before the read or after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
