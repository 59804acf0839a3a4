/*
 * Builds an ActivityPhysicalStoreDetailBinding from an inflated view tree. A static table assigns
 * each view id an index, mapBindings fills a 26-slot array from that table, and the private
 * constructor hands the slots to the superclass in its parameter order. The layout declares no
 * variables and no observable fields, so the dirty-flag methods only track whether a rebind is
 * pending. executeBindings clears the pending flag without changing any view.
 */
package com.zalmedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public class ActivityPhysicalStoreDetailBindingImpl extends ActivityPhysicalStoreDetailBinding {

    /**
     * Always null because the layout has no include tags whose bindings need separate handling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is kept for the root LinearLayout,
     * which is why numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.srf, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tv_bannar, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.tv_preview_number, 6);
        sViewsWithIds.put(R.id.tv_rent_value, 7);
        sViewsWithIds.put(R.id.tv_rent_unit, 8);
        sViewsWithIds.put(R.id.tv_transfer_fee_value, 9);
        sViewsWithIds.put(R.id.tv_transfer_fee_unit, 10);
        sViewsWithIds.put(R.id.tv_acreage_value, 11);
        sViewsWithIds.put(R.id.tv_acreage_unit, 12);
        sViewsWithIds.put(R.id.tv_rent, 13);
        sViewsWithIds.put(R.id.tv_transfer_fee, 14);
        sViewsWithIds.put(R.id.tv_acreage, 15);
        sViewsWithIds.put(R.id.tv_industry, 16);
        sViewsWithIds.put(R.id.tv_is_business, 17);
        sViewsWithIds.put(R.id.tv_address, 18);
        sViewsWithIds.put(R.id.tv_create_time, 19);
        sViewsWithIds.put(R.id.tv_detailed_address, 20);
        sViewsWithIds.put(R.id.rv_support, 21);
        sViewsWithIds.put(R.id.tv_item_introduce, 22);
        sViewsWithIds.put(R.id.ll_shop, 23);
        sViewsWithIds.put(R.id.ll_customer_service, 24);
        sViewsWithIds.put(R.id.tv_contact, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The array size 26 must equal 1 for the root plus the 25 ids in sViewsWithIds. A smaller size
     * would leave mapped views without a slot.
     */
    public ActivityPhysicalStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPhysicalStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered. The indices follow the superclass
        // parameter order, not the table order. For example, tvAcreage is the seventh view
        // argument but comes from bindings[15], because R.id.tv_acreage was put at 15.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        // DataBindingUtil.getBinding can then find the binding from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag for this binding, since there are no variables that need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags begins as all ones. It stays true until
            // executeBindings runs and sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because this class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind; with zero local
        // fields registered, no such callback is set up here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock lets a later invalidateAll set them again
        // without being lost. The copied value is not used further because nothing is bound to
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
