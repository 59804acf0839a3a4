/*
 * Concrete binding for activity_home_shopping_mail_more, built in two steps: the public
 * constructor has the library collect the root and its 24 id views into a 25-slot array, then the
 * private one casts each slot to its field type and passes it up. After construction the only
 * state is mDirtyFlags, guarded by this: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. The layout has no variables, so a
 * rebind updates no view.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of activity_home_shopping_mail_more into its
 * fields and tracks whether a rebind is pending.
 */
public class ActivityHomeShoppingMailMoreBindingImpl extends ActivityHomeShoppingMailMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root; the 24 views with ids take slots 1 to 24 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_entertainment, 2);
        sViewsWithIds.put(R.id.ll_mobile, 3);
        sViewsWithIds.put(R.id.ll_household, 4);
        sViewsWithIds.put(R.id.ll_digital, 5);
        sViewsWithIds.put(R.id.ll_furniture, 6);
        sViewsWithIds.put(R.id.ll_computer, 7);
        sViewsWithIds.put(R.id.ll_kitchenware, 8);
        sViewsWithIds.put(R.id.ll_personalprotection, 9);
        sViewsWithIds.put(R.id.ll_clothingunderwear, 10);
        sViewsWithIds.put(R.id.ll_clocksandwatches, 11);
        sViewsWithIds.put(R.id.ll_boots, 12);
        sViewsWithIds.put(R.id.ll_baby, 13);
        sViewsWithIds.put(R.id.ll_homegift, 14);
        sViewsWithIds.put(R.id.ll_healthcare, 15);
        sViewsWithIds.put(R.id.ll_jewellery, 16);
        sViewsWithIds.put(R.id.ll_automobile, 17);
        sViewsWithIds.put(R.id.ll_sportshealth, 18);
        sViewsWithIds.put(R.id.ll_musicalinstruments, 19);
        sViewsWithIds.put(R.id.ll_travel, 20);
        sViewsWithIds.put(R.id.ll_fresh, 21);
        sViewsWithIds.put(R.id.ll_recharge, 22);
        sViewsWithIds.put(R.id.ll_vehicle, 23);
        sViewsWithIds.put(R.id.ll_other, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeShoppingMailMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 plus the 24 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHomeShoppingMailMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The arguments follow the parent's parameter order,
        // which is alphabetical, so the slots are read out of order: llAutomobile is slot 17, and
        // toolbar, slot 1, comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the root had from inflation; setRootTag then records this binding on
        // root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the rebind it requests starts only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables have bits of their own; it keeps
                // hasPendingBindings true until the next executeBindings.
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed, so this always returns false and never
        // asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, as one step, so an invalidateAll that comes
        // after it leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
