/*
 * Locates every view of activity_demand_bidding and feeds it to ActivityDemandBiddingBinding.
 * sViewsWithIds maps each view id to a slot, and the public constructor has mapBindings fill a
 * 13-slot array whose slot 0 is the root LinearLayout. The private constructor then casts each
 * slot into a parent field. The layout declares no variables, so the dirty-flag methods only mark
 * and clear a pending rebind.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityDemandBiddingBindingImpl extends ActivityDemandBiddingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array: toolbar lands in slot 1, so bindings[1] becomes
        // the toolbar field. Adding a view needs a new slot here, a larger count in mapBindings
        // and a matching cast below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_telephone, 4);
        sViewsWithIds.put(R.id.et_telephone, 5);
        sViewsWithIds.put(R.id.tv_introductory, 6);
        sViewsWithIds.put(R.id.et_introductory, 7);
        sViewsWithIds.put(R.id.tv_upload_annex, 8);
        sViewsWithIds.put(R.id.ll_annex, 9);
        sViewsWithIds.put(R.id.tv_annex_name, 10);
        sViewsWithIds.put(R.id.tv_delete_annex, 11);
        sViewsWithIds.put(R.id.btn_commit, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDemandBiddingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDemandBiddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is watched. The casts follow the
        // parent's parameter order, which differs from slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view returns it
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. Because the field starts at all
                // ones, a fresh instance reports pending work before its first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidateAll either
            // lands before the read or leaves new flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
