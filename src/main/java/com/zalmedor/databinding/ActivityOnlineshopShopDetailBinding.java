/*
 * Holds final, typed references to 22 views of activity_onlineshop_shop_detail and offers static
 * factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library picks the concrete subclass, which finds the
 * views and passes them to the protected constructor. That constructor is the only place the
 * fields are set, so a binding exposes the same view objects for its whole life.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in activity_onlineshop_shop_detail; each field is set
 * once, in the constructor.
 */
public abstract class ActivityOnlineshopShopDetailBinding extends ViewDataBinding {

  /**
   * Declared with its widget type, so callers use the view without a cast or a findViewById
   * lookup.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlatformName;

  @NonNull
  public final ImageView ivShopCart;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llShop;

  /**
   * Typed as RecyclerView, so callers can set an adapter and layout manager on it directly.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the library's SmartRefreshLayout class, so its refresh and load-more calls are
   * reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvAddShoppingCart;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCreditRating;

  @NonNull
  public final TextView tvIsProvideSupply;

  @NonNull
  public final TextView tvIsTransfer;

  @NonNull
  public final TextView tvItemPrice;

  /**
   * A view separate from tvItemPrice, bound from its own id, tv_item_price1.
   */
  @NonNull
  public final TextView tvItemPrice1;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvOnlineShopType;

  @NonNull
  public final TextView tvPreviewNumber;

  @NonNull
  public final TextView tvSellerDescription;

  @NonNull
  public final TextView tvSettleInTime;

  @NonNull
  public final TextView tvTaxpayerType;

  /**
   * Views are taken in the fixed order of this parameter list, and a subclass must pass each one
   * in the matching position. _localFieldCount sizes the superclass's table of observed fields.
   * The subclass shown passes 0.
   */
  protected ActivityOnlineshopShopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivPlatformName, ImageView ivShopCart,
      LinearLayout llCustomerService, LinearLayout llShop, RecyclerView rv, SmartRefreshLayout srf,
      TextView tvAddShoppingCart, TextView tvArea, TextView tvBusinessType, TextView tvBuy,
      TextView tvCreditRating, TextView tvIsProvideSupply, TextView tvIsTransfer,
      TextView tvItemPrice, TextView tvItemPrice1, TextView tvItemTitle, TextView tvOnlineShopType,
      TextView tvPreviewNumber, TextView tvSellerDescription, TextView tvSettleInTime,
      TextView tvTaxpayerType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments of the views passed in. Being final, the fields cannot point at other
    // views once construction ends.
    this.ivBack = ivBack;
    this.ivPlatformName = ivPlatformName;
    this.ivShopCart = ivShopCart;
    this.llCustomerService = llCustomerService;
    this.llShop = llShop;
    this.rv = rv;
    this.srf = srf;
    this.tvAddShoppingCart = tvAddShoppingCart;
    this.tvArea = tvArea;
    this.tvBusinessType = tvBusinessType;
    this.tvBuy = tvBuy;
    this.tvCreditRating = tvCreditRating;
    this.tvIsProvideSupply = tvIsProvideSupply;
    this.tvIsTransfer = tvIsTransfer;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPrice1 = tvItemPrice1;
    this.tvItemTitle = tvItemTitle;
    this.tvOnlineShopType = tvOnlineShopType;
    this.tvPreviewNumber = tvPreviewNumber;
    this.tvSellerDescription = tvSellerDescription;
    this.tvSettleInTime = tvSettleInTime;
    this.tvTaxpayerType = tvTaxpayerType;
  }

  @NonNull
  public static ActivityOnlineshopShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. With attachToRoot true, the inflated tree is also added to
    // root, yet the binding returned still wraps the inflated layout, not root.
    return (ActivityOnlineshopShopDetailBinding)ViewDataBinding.<ActivityOnlineshopShopDetailBinding>inflateInternal(inflater, R.layout.activity_onlineshop_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineshopShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what gives the parentless overload above its behaviour.
    return (ActivityOnlineshopShopDetailBinding)ViewDataBinding.<ActivityOnlineshopShopDetailBinding>inflateInternal(inflater, R.layout.activity_onlineshop_shop_detail, null, false, component);
  }

  public static ActivityOnlineshopShopDetailBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_onlineshop_shop_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineshopShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view. The result is cast to
    // this type.
    return (ActivityOnlineshopShopDetailBinding)bind(component, view, R.layout.activity_onlineshop_shop_detail);
  }
}
