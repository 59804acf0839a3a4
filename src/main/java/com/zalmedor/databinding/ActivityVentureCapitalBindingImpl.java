/*
 * Binds the venture-capital screen, whose ten LinearLayout entries and toolbar are mapped by
 * mapBindings into slots 1 to 11 with the root in slot 0. The private constructor passes those
 * slots to the superclass in its own parameter order, and the instance lock guards one dirty-flag
 * word that invalidateAll sets, hasPendingBindings tests and executeBindings clears. No view
 * receives data from this binding.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of activity_venture_capital into its fields
 * and tracks whether a rebind is pending.
 */
public class ActivityVentureCapitalBindingImpl extends ActivityVentureCapitalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and maps only the ids below.
        sIncludes = null;
        // Slot 0 is the root; the 11 views with ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_find_item, 2);
        sViewsWithIds.put(R.id.ll_find_funds, 3);
        sViewsWithIds.put(R.id.ll_venture_project, 4);
        sViewsWithIds.put(R.id.ll_innovation_information, 5);
        sViewsWithIds.put(R.id.ll_entrepreneurship_forum, 6);
        sViewsWithIds.put(R.id.ll_graduate_entrepreship, 7);
        sViewsWithIds.put(R.id.ll_crowdfunding_project, 8);
        sViewsWithIds.put(R.id.ll_entrepre_policy, 9);
        sViewsWithIds.put(R.id.ll_incubation_base, 10);
        sViewsWithIds.put(R.id.ll_entrepre_academy, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVentureCapitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 id slots; any new id entry above needs this count raised
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVentureCapitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument is slot 8
        // (ll_crowdfunding_project) and the last is slot 1 (toolbar); swapping two LinearLayout
        // slots would still compile and run but wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the field initializer set all bits, this leaves only bit 0 and asks for the first
        // rebind.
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
        // Empty because the constructor registered 0 local fields; false tells the caller no
        // rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
