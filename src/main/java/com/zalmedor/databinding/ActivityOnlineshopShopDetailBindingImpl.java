/*
 * Wraps an inflated activity_onlineshop_shop_detail view tree in a binding object. mapBindings
 * fills a 23-slot array: the root in slot 0 and the 22 views with ids after it. The private
 * constructor passes those slots to the superclass, which stores them in its final fields, and
 * then requests a first rebind. invalidateAll, hasPendingBindings and executeBindings coordinate
 * through mDirtyFlags under this object's lock. Because the layout declares no variables or
 * observed fields, a rebind pass only clears that state.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of activity_onlineshop_shop_detail into its
 * fields and tracks whether a rebind is pending.
 */
public class ActivityOnlineshopShopDetailBindingImpl extends ActivityOnlineshopShopDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing extra for mapBindings to
        // resolve.
        sIncludes = null;
        // Slot 0 is the root; the 22 views with ids take slots 1 to 22 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_shop_cart, 2);
        sViewsWithIds.put(R.id.srf, 3);
        sViewsWithIds.put(R.id.iv_platform_name, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.tv_item_price, 6);
        sViewsWithIds.put(R.id.tv_item_price1, 7);
        sViewsWithIds.put(R.id.tv_preview_number, 8);
        sViewsWithIds.put(R.id.tv_business_type, 9);
        sViewsWithIds.put(R.id.tv_online_shop_type, 10);
        sViewsWithIds.put(R.id.tv_settle_in_time, 11);
        sViewsWithIds.put(R.id.tv_taxpayer_type, 12);
        sViewsWithIds.put(R.id.tv_area, 13);
        sViewsWithIds.put(R.id.tv_credit_rating, 14);
        sViewsWithIds.put(R.id.tv_is_transfer, 15);
        sViewsWithIds.put(R.id.tv_is_provide_supply, 16);
        sViewsWithIds.put(R.id.tv_seller_description, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.ll_shop, 19);
        sViewsWithIds.put(R.id.ll_customer_service, 20);
        sViewsWithIds.put(R.id.tv_add_shopping_cart, 21);
        sViewsWithIds.put(R.id.tv_buy, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOnlineshopShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is 1 root slot plus 22 id slots, and it has to match the highest slot in the table
        // above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineshopShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in the superclass's parameter order. For example, iv_back in slot 1
        // is the first view argument, while tv_add_shopping_cart in slot 21 is the eighth. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the views have been mapped. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding flagged as dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because this binding has nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block so that scheduling never runs while holding this
        // object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables declared, the value is ignored and true is reported for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags so that hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
