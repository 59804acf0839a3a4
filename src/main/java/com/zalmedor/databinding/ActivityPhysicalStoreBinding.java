/*
 * Holds typed references to the views of the activity_physical_store layout: a back icon, two
 * clickable RelativeLayout rows for sale and transfer, each with a TextView and an accompanying
 * View, and a ViewPager2. Instances come only from the static inflate and bind methods, which
 * route through ViewDataBinding with R.layout.activity_physical_store. The fields are fixed at
 * construction.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmedor.R;

/**
 * Pairs each row with a TextView and a View, so code that switches between the sale and transfer
 * pages can reach all four through this binding alongside vp.
 */
public abstract class ActivityPhysicalStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlShopSale;

  @NonNull
  public final RelativeLayout rlShopTransfer;

  @NonNull
  public final TextView tvShopSale;

  @NonNull
  public final TextView tvShopTransfer;

  @NonNull
  public final View viewShopSale;

  @NonNull
  public final View viewShopTransfer;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores the views that the concrete subclass extracted from the inflated tree. Argument order
   * must match the parameter list exactly, because every view arrives positionally.
   */
  protected ActivityPhysicalStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout rlShopSale,
      RelativeLayout rlShopTransfer, TextView tvShopSale, TextView tvShopTransfer,
      View viewShopSale, View viewShopTransfer, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlShopSale = rlShopSale;
    this.rlShopTransfer = rlShopTransfer;
    this.tvShopSale = tvShopSale;
    this.tvShopTransfer = tvShopTransfer;
    this.viewShopSale = viewShopSale;
    this.viewShopTransfer = viewShopTransfer;
    this.vp = vp;
  }

  @NonNull
  public static ActivityPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ActivityPhysicalStoreBinding>inflateInternal(inflater, R.layout.activity_physical_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhysicalStoreBinding>inflateInternal(inflater, R.layout.activity_physical_store, null, false, component);
  }

  public static ActivityPhysicalStoreBinding bind(@NonNull View view) {
    // view has to be the root of an activity_physical_store layout for the layout-id lookup to
    // match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhysicalStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this type.
    return (ActivityPhysicalStoreBinding)bind(component, view, R.layout.activity_physical_store);
  }
}
