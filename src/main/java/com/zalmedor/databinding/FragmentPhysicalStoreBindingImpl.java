/*
 * Builds the fragment_physical_store binding from a view tree and keeps one flag for a pending
 * rebind. The public constructor has mapBindings collect seventeen views into an array. The
 * private constructor casts each slot and passes it to the base class, clears the root tag,
 * records this binding on the root and calls invalidateAll. invalidateAll sets mDirtyFlags under
 * the lock on this binding and requests a rebind. executeBindings takes the same lock to clear the
 * flag and binds no expressions.
 */
package com.zalmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding with no layout variables: it maps the views of fragment_physical_store into its fields
 * and tracks whether a rebind is pending.
 */
public class FragmentPhysicalStoreBindingImpl extends FragmentPhysicalStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 16 views with ids take slots 1 to 16 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl, 1);
        sViewsWithIds.put(R.id.ll_location, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.ll_area, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.ll_industry, 9);
        sViewsWithIds.put(R.id.tv_industry, 10);
        sViewsWithIds.put(R.id.ll_acreage, 11);
        sViewsWithIds.put(R.id.tv_acreage, 12);
        sViewsWithIds.put(R.id.ll_price, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.ll_filter, 15);
        sViewsWithIds.put(R.id.fl_container, 16);
    }

    public FragmentPhysicalStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus sixteen ids, so R.id.fl_container lands in slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPhysicalStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the base class's alphabetical order, so they jump around: llAcreage
        // comes from slot 11 and llArea from slot 7. The root in slot 0 becomes srf.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // srf is the root, so its tag is cleared before setRootTag stores this binding on it.
        this.srf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no included child bindings, and this binding's own
            // flag alone decides the answer.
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
        // The local field count passed to the base class is 0, so no id matches and any change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false from here until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Every bit set, so the binding reports pending work until executeBindings first runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
