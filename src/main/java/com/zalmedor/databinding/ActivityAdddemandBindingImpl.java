/*
 * Concrete binding for activity_adddemand that finds the layout's views once and hands them to the
 * abstract parent. A static table maps each view id to a slot in a 13-entry array that mapBindings
 * fills. The private constructor casts each slot to its widget type, in the order the parent's
 * constructor expects. No variables or observable fields exist, so the dirty-flag methods only
 * record whether a rebind is pending. executeBindings only clears that flag and never touches a
 * view.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityAdddemandBindingImpl extends ActivityAdddemandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so ids start at 1. For example,
        // R.id.bt_next_step maps to 12, and bindings[12] is later cast to Button and passed as
        // btNextStep.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title_demand, 2);
        sViewsWithIds.put(R.id.etDemandDepict, 3);
        sViewsWithIds.put(R.id.etDemandSpecificDepict, 4);
        sViewsWithIds.put(R.id.rv_picture, 5);
        sViewsWithIds.put(R.id.tv_title_contact, 6);
        sViewsWithIds.put(R.id.etPublisherName, 7);
        sViewsWithIds.put(R.id.tv_title_phone, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.btn_change_phone, 10);
        sViewsWithIds.put(R.id.etWechat, 11);
        sViewsWithIds.put(R.id.bt_next_step, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAdddemandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds, so every index from 0 to 12
        // exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAdddemandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout has no public field and is held only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view, now that the view is
        // mapped.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0 is used because there are no variables. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until executeBindings resets the flags to 0.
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
     * Returns true for every variableId without storing anything, since this binding has no
     * variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so the switch has no cases and every notification returns false.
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
        // The flags are copied and reset under the lock so that a concurrent invalidateAll is not
        // lost. The copied value goes unused because there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value only lasts until the constructor calls invalidateAll, which sets it
     * to 0x1. Field initializers run after super() returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
