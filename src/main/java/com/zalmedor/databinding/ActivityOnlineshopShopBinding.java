/*
 * Abstract binding for activity_onlineshop_shop: fourteen final view fields, among them an
 * EditText, two ImageViews, eight LinearLayouts, a RecyclerView, a SmartRefreshLayout and a
 * SpanTextBannerView, each set once in the constructor. The static inflate overloads create the
 * view tree from that layout and return its binding, and the bind overloads return the binding of
 * a view already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * and forward it, so each path ends at inflateInternal or the base bind with
 * R.layout.activity_onlineshop_shop.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.SpanTextBannerView;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in activity_onlineshop_shop; each field is set once, in
 * the constructor.
 */
public abstract class ActivityOnlineshopShopBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llCategoryMore;

  @NonNull
  public final LinearLayout llDemand;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llJd;

  @NonNull
  public final LinearLayout llPdd;

  @NonNull
  public final LinearLayout llTaobao;

  @NonNull
  public final LinearLayout llTmall;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final SpanTextBannerView tvCountDemand;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; each view argument is
   * stored as given, after super returns.
   */
  protected ActivityOnlineshopShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivMessage,
      LinearLayout llCategoryMore, LinearLayout llDemand, LinearLayout llFilter, LinearLayout llJd,
      LinearLayout llPdd, LinearLayout llTaobao, LinearLayout llTmall, LinearLayout llToolbar,
      RecyclerView rv, SmartRefreshLayout srf, SpanTextBannerView tvCountDemand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.llCategoryMore = llCategoryMore;
    this.llDemand = llDemand;
    this.llFilter = llFilter;
    this.llJd = llJd;
    this.llPdd = llPdd;
    this.llTaobao = llTaobao;
    this.llTmall = llTmall;
    this.llToolbar = llToolbar;
    this.rv = rv;
    this.srf = srf;
    this.tvCountDemand = tvCountDemand;
  }

  @NonNull
  public static ActivityOnlineshopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives the new view its layout parameters.
    return (ActivityOnlineshopShopBinding)ViewDataBinding.<ActivityOnlineshopShopBinding>inflateInternal(inflater, R.layout.activity_onlineshop_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineshopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached and gets no parent layout parameters.
    return (ActivityOnlineshopShopBinding)ViewDataBinding.<ActivityOnlineshopShopBinding>inflateInternal(inflater, R.layout.activity_onlineshop_shop, null, false, component);
  }

  public static ActivityOnlineshopShopBinding bind(@NonNull View view) {
    // The same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineshopShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind with this layout's id returns the binding for a view inflated from it.
    return (ActivityOnlineshopShopBinding)bind(component, view, R.layout.activity_onlineshop_shop);
  }
}
