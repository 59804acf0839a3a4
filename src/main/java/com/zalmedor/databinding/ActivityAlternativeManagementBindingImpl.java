/*
 * Concrete binding for activity_alternative_management that maps its views into an 8-slot array
 * and passes them to the parent. Unlike a separately held root, the root LinearLayout here fills
 * slot 0 and becomes the public mainView field. There are no variables or observed fields, so the
 * dirty flag only marks a pending pass that executeBindings clears.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityAlternativeManagementBindingImpl extends ActivityAlternativeManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are present.
        sIncludes = null;
        // Ids occupy slots 1 to 7. For example, R.id.bt_clearing maps to 7, and bindings[7]
        // becomes btClearing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tl, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.ll_select_all, 4);
        sViewsWithIds.put(R.id.cb_select, 5);
        sViewsWithIds.put(R.id.tv_total_money, 6);
        sViewsWithIds.put(R.id.bt_clearing, 7);
    }

    public ActivityAlternativeManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is passed as mainView, so the root is reached through that field.
     */
    private ActivityAlternativeManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the mapping tag on the root, which here is the same view as mainView.
        this.mainView.setTag(null);
        // Links the root to this binding for later lookups.
        setRootTag(root);
        // Schedules the initial binding pass.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag, set and then followed by a rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has reset the flags.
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
     * Returns true for any id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no field ids to match, so the result is false.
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
        // Reads and clears the flags in one locked step; nothing else runs after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
