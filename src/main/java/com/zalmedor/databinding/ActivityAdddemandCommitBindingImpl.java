/*
 * Concrete binding for activity_adddemand_commit that maps the layout's views into a 12-slot array
 * and passes them to the abstract parent. sViewsWithIds decides which slot each id lands in, and
 * the private constructor casts those slots in the parent's argument order. Because nothing is
 * bound by expression, the dirty flag only signals that a rebind is pending. executeBindings just
 * resets it.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityAdddemandCommitBindingImpl extends ActivityAdddemandCommitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 holds the root, so ids run from 1 to 11. For example, R.id.bt_commit maps to 11,
        // and bindings[11] becomes btCommit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title_price, 2);
        sViewsWithIds.put(R.id.et_rewardAmount, 3);
        sViewsWithIds.put(R.id.tv_title_category, 4);
        sViewsWithIds.put(R.id.et_category, 5);
        sViewsWithIds.put(R.id.tv_title_endtime, 6);
        sViewsWithIds.put(R.id.et_endtime, 7);
        sViewsWithIds.put(R.id.tv_title_area, 8);
        sViewsWithIds.put(R.id.et_region, 9);
        sViewsWithIds.put(R.id.bt_back, 10);
        sViewsWithIds.put(R.id.bt_commit, 11);
    }
    /**
     * Root LinearLayout taken from slot 0; it is not exposed publicly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAdddemandCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover index 0 for the root plus indices 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the parent constructor. Here bindings[10] is the back button
     * and comes before bindings[11], the commit button.
     */
    private ActivityAdddemandCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings relied on, since the view is now held directly.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on it finds this instance.
        setRootTag(root);
        // Forces an initial binding pass to be scheduled.
        invalidateAll();
    }

    /**
     * Sets the single used flag bit and then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true without storing the value, because there are no variables to
     * hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields there is nothing to react to, so the method returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock keeps the read-and-reset atomic with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten to 0x1 by the constructor's invalidateAll, because field initializers run after
     * super().
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
