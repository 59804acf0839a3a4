/*
 * Builds the binding for a layout whose root is a SmartRefreshLayout holding a RecyclerView. The
 * public constructor has mapBindings walk the inflated tree into a two-slot array, and the private
 * one casts those slots into the inherited rv and srf fields. A single dirty-flag word, guarded by
 * this object's lock, tells the framework whether a rebind is owed.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of fragment_demand_bids_received into its
 * fields and tracks whether a rebind is pending.
 */
public class FragmentDemandBidsReceivedBindingImpl extends FragmentDemandBidsReceivedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the one view with an id takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }

    public FragmentDemandBidsReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) call because the superclass constructor must run
        // first. Its length of 2 covers the root plus rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDemandBidsReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched. Slot 1 becomes rv and the root slot
        // 0 becomes srf; a view of another type there fails the cast.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the layout tag on the root so that setRootTag can record this binding on it
        // instead.
        this.srf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reading and zeroing under the same lock as invalidateAll means a later invalidation
            // sets a fresh flag rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
