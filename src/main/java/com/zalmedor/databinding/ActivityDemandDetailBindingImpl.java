/*
 * Builds the binding for the demand detail layout. The public constructor has the data binding
 * library scan the inflated view tree once, placing each view that has an id into a 48-slot array
 * by the slot numbers in the static table. The private constructor then casts those slots and
 * hands them to the superclass. No variables or observed fields exist, so the remaining methods
 * only track whether a rebind is pending, and executeBindings clears that state without writing to
 * any view.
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

/**
 * Concrete binding whose view references all live in the superclass; this class only maps slots to
 * views and keeps the dirty-flag state.
 */
public class ActivityDemandDetailBindingImpl extends ActivityDemandDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills; the ids take
     * slots 1 to 47, and slot 0 holds the root LinearLayout read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Each slot number here must equal the index cast in the constructor: tv_rewardAmount goes
        // to slot 8, which is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sr_refresh_layout, 2);
        sViewsWithIds.put(R.id.tv_demandStatus, 3);
        sViewsWithIds.put(R.id.tv_endOfBidding, 4);
        sViewsWithIds.put(R.id.tv_industryName, 5);
        sViewsWithIds.put(R.id.tv_demandDepict, 6);
        sViewsWithIds.put(R.id.tv_title_rewardAmount, 7);
        sViewsWithIds.put(R.id.tv_rewardAmount, 8);
        sViewsWithIds.put(R.id.tv_industryNameTitle, 9);
        sViewsWithIds.put(R.id.tv_publisherName, 10);
        sViewsWithIds.put(R.id.tv_cutoffTime, 11);
        sViewsWithIds.put(R.id.ll_publish_tender, 12);
        sViewsWithIds.put(R.id.tv_tender_number, 13);
        sViewsWithIds.put(R.id.ll_tender_list, 14);
        sViewsWithIds.put(R.id.iv_status1, 15);
        sViewsWithIds.put(R.id.iv_status2, 16);
        sViewsWithIds.put(R.id.iv_status3, 17);
        sViewsWithIds.put(R.id.iv_status4, 18);
        sViewsWithIds.put(R.id.iv_status5, 19);
        sViewsWithIds.put(R.id.iv_status6, 20);
        sViewsWithIds.put(R.id.tv_status1, 21);
        sViewsWithIds.put(R.id.tv_status2, 22);
        sViewsWithIds.put(R.id.tv_status3, 23);
        sViewsWithIds.put(R.id.tv_status4, 24);
        sViewsWithIds.put(R.id.tv_status5, 25);
        sViewsWithIds.put(R.id.tv_status6, 26);
        sViewsWithIds.put(R.id.tv_demandSpecificDepict, 27);
        sViewsWithIds.put(R.id.rv_depict, 28);
        sViewsWithIds.put(R.id.ll_publish_demand, 29);
        sViewsWithIds.put(R.id.btn_delete_demand, 30);
        sViewsWithIds.put(R.id.btn_edit_publish, 31);
        sViewsWithIds.put(R.id.btn_acceptance_failed, 32);
        sViewsWithIds.put(R.id.btn_acceptance_completed, 33);
        sViewsWithIds.put(R.id.ll_offline_demand, 34);
        sViewsWithIds.put(R.id.btn_offline_demand, 35);
        sViewsWithIds.put(R.id.ll_signup_demand, 36);
        sViewsWithIds.put(R.id.btn_cancel_order, 37);
        sViewsWithIds.put(R.id.btn_start_task, 38);
        sViewsWithIds.put(R.id.btn_complete_task, 39);
        sViewsWithIds.put(R.id.btn_audit_task, 40);
        sViewsWithIds.put(R.id.btn_resubmit_task, 41);
        sViewsWithIds.put(R.id.ll_detail_demand, 42);
        sViewsWithIds.put(R.id.iv_collect, 43);
        sViewsWithIds.put(R.id.tv_collect, 44);
        sViewsWithIds.put(R.id.btn_tender_cancel, 45);
        sViewsWithIds.put(R.id.btn_tender, 46);
        sViewsWithIds.put(R.id.btn_tender_resubmit, 47);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDemandDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 48 covers slots 0 through 47, the highest number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityDemandDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters, and each index must
        // match the table; for example, bindings[33] is the view with id btn_acceptance_completed,
        // cast to Button. The 0 is the number of observed local fields, which agrees with the
        // empty switch in onFieldChange. If a view in the layout is of a different class than its
        // cast, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout, kept here only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the flags
        // to flag 0 and queues the first executeBindings pass.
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
