/*
 * Concrete binding for the activity_demand_person_auth layout. mapBindings scans the root once
 * into a 14-slot array using the id table. The private constructor casts slots 1 to 13 into the
 * superclass fields and slot 0 into the root LinearLayout. No variables or observed fields exist,
 * so the other methods only manage a dirty flag, which invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityDemandPersonAuthBindingImpl extends ActivityDemandPersonAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must equal the indexes cast in the constructor; for example, et_name goes
        // to slot 3, which is cast to EditText and passed as etName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_title_idCard, 4);
        sViewsWithIds.put(R.id.et_idCard, 5);
        sViewsWithIds.put(R.id.tv_title_sex, 6);
        sViewsWithIds.put(R.id.et_sex, 7);
        sViewsWithIds.put(R.id.tv_idCardFrontPhoto, 8);
        sViewsWithIds.put(R.id.iv_idCardFrontPhoto, 9);
        sViewsWithIds.put(R.id.tv_idCardNegativePhoto, 10);
        sViewsWithIds.put(R.id.iv_idCardNegativePhoto, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.bt_commit, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDemandPersonAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover root slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDemandPersonAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. et_sex in slot 7 is cast to TextView to
        // match the superclass field type, so if the layout held another class there, this cast
        // would fail at runtime.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and then storing this binding on root lets the binding be
        // fetched from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with flag 0 and queues the first
        // executeBindings pass.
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
        // Reads under the lock that invalidateAll and executeBindings also hold, so it stays true
        // until the next binding pass has zeroed the flags.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
