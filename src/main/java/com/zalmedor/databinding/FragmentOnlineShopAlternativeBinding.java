/*
 * Exposes four typed views of fragment_online_shop_alternative, two of them RecyclerViews, along
 * with the factories that produce them. inflate builds this layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view tree already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is the only place the final fields are set.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_online_shop_alternative; each field is set
 * once, in the constructor.
 */
public abstract class FragmentOnlineShopAlternativeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvOffline;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass each view in the
   * matching position. Because rv and rvOffline share one type, swapping them would still compile.
   */
  protected FragmentOnlineShopAlternativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOffline, RecyclerView rv, RecyclerView rvOffline,
      SmartRefreshLayout srf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOffline = llOffline;
    this.rv = rv;
    this.rvOffline = rvOffline;
    this.srf = srf;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root, if any, only for layout
   * parameters.
   */
  @NonNull
  public static FragmentOnlineShopAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineShopAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOnlineShopAlternativeBinding)ViewDataBinding.<FragmentOnlineShopAlternativeBinding>inflateInternal(inflater, R.layout.fragment_online_shop_alternative, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentOnlineShopAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineShopAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOnlineShopAlternativeBinding)ViewDataBinding.<FragmentOnlineShopAlternativeBinding>inflateInternal(inflater, R.layout.fragment_online_shop_alternative, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentOnlineShopAlternativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineShopAlternativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnlineShopAlternativeBinding)bind(component, view, R.layout.fragment_online_shop_alternative);
  }
}
