/*
 * Exposes the views of the shop_fragment_all_service layout as six final typed fields: the search
 * EditText, the back ImageView, two LinearLayouts, a TabLayout and a ViewPager2. The protected
 * constructor stores them after the base class is set up with the binding component, root view and
 * local field count. All inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the shop_fragment_all_service layout id. The overloads that take no
 * component supply DataBindingUtil's default one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

public abstract class ShopFragmentAllServiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Argument order must match the field order etSearch, ivBack, llFilter, llSearch, tl, vp;
   * swapping the two LinearLayout arguments would compile but mix up llFilter and llSearch.
   */
  protected ShopFragmentAllServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, LinearLayout llFilter,
      LinearLayout llSearch, TabLayout tl, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.tl = tl;
    this.vp = vp;
  }

  @NonNull
  public static ShopFragmentAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered through DataBindingUtil, and it
    // is passed along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, root provides layout parameters, and with attachToRoot true the
    // inflated layout is added to it.
    return ViewDataBinding.<ShopFragmentAllServiceBinding>inflateInternal(inflater, R.layout.shop_fragment_all_service, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentAllServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the inflated view has no parent and gets no layout parameters from one.
    return ViewDataBinding.<ShopFragmentAllServiceBinding>inflateInternal(inflater, R.layout.shop_fragment_all_service, null, false, component);
  }

  public static ShopFragmentAllServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopFragmentAllServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told which layout the view came from; the cast narrows its result to this
    // binding type.
    return (ShopFragmentAllServiceBinding)bind(component, view, R.layout.shop_fragment_all_service);
  }
}
