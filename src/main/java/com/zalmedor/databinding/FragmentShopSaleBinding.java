/*
 * Binds the fragment_shop_sale layout to typed fields for its RecyclerView rv and
 * SmartRefreshLayout srf, both final and set once in the constructor. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that same layout id. The
 * overloads without a component argument forward to the deprecated ones, passing DataBindingUtil's
 * default component.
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

public abstract class FragmentShopSaleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Only subclasses can call this; they hand over the view references already found in the layout,
   * so rv and srf can be read right after inflation.
   */
  protected FragmentShopSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srf = srf;
  }

  @NonNull
  public static FragmentShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, root supplies the layout parameters of the inflated view, and with
    // attachToRoot true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopSaleBinding>inflateInternal(inflater, R.layout.fragment_shop_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a view with no parent, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentShopSaleBinding>inflateInternal(inflater, R.layout.fragment_shop_sale, null, false, component);
  }

  public static FragmentShopSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for a binding of fragment_shop_sale
    // specifically.
    return (FragmentShopSaleBinding)bind(component, view, R.layout.fragment_shop_sale);
  }
}
