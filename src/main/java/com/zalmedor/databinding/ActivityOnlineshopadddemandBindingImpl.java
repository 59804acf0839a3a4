/*
 * Wraps an inflated activity_onlineshopadddemand view tree in a binding object. mapBindings
 * gathers the root and the 14 views with ids into 15 slots, and the private constructor hands them
 * to the superclass in its parameter order. Dirty state lives in mDirtyFlags and is guarded by
 * this object's lock. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. With no variables or observed fields, a rebind pass does nothing
 * to the views.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of activity_onlineshopadddemand into its
 * fields and tracks whether a rebind is pending.
 */
public class ActivityOnlineshopadddemandBindingImpl extends ActivityOnlineshopadddemandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are part of this tree.
        sIncludes = null;
        // Slot 0 is the root; the 14 views with ids take slots 1 to 14 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_platform, 2);
        sViewsWithIds.put(R.id.tv_title_platform, 3);
        sViewsWithIds.put(R.id.tv_platform, 4);
        sViewsWithIds.put(R.id.tv_title_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_title_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.tv_title_code, 9);
        sViewsWithIds.put(R.id.et_code, 10);
        sViewsWithIds.put(R.id.tv_code, 11);
        sViewsWithIds.put(R.id.tv_title_demand_desc, 12);
        sViewsWithIds.put(R.id.et_desc, 13);
        sViewsWithIds.put(R.id.btn_commit, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOnlineshopadddemandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineshopadddemandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, btn_commit in slot 14
        // comes first as a Button. toolbar in slot 1 is cast only to View, so any widget type
        // there passes the cast. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then registers this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings. requestRebind follows
                // outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is dropped and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags ends the pass, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
