/*
 * Gives typed access to the fragment_shop_transfer layout through two final fields, the
 * RecyclerView rv and the SmartRefreshLayout srf, assigned once by the protected constructor. Each
 * public factory narrows to one internal call: inflate overloads use
 * ViewDataBinding.inflateInternal and bind overloads use ViewDataBinding.bind, all with this
 * layout id. The shorter overloads fill in DataBindingUtil's default binding component and
 * delegate to the deprecated variants.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShopTransferBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * The views are passed in already resolved, so callers never look them up by id and the final
   * fields cannot point elsewhere later.
   */
  protected FragmentShopTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srf = srf;
  }

  @NonNull
  public static FragmentShopTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopTransferBinding>inflateInternal(inflater, R.layout.fragment_shop_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach inflate a detached view tree that is not placed into any
    // container.
    return ViewDataBinding.<FragmentShopTransferBinding>inflateInternal(inflater, R.layout.fragment_shop_transfer, null, false, component);
  }

  public static FragmentShopTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding for the given layout id; the cast narrows it to this
    // type.
    return (FragmentShopTransferBinding)bind(component, view, R.layout.fragment_shop_transfer);
  }
}
