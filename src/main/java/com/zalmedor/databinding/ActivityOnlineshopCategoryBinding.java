/*
 * Abstract binding for activity_onlineshop_category holding 12 LinearLayout fields and a toolbar
 * View, each final and set once by the constructor from views the concrete subclass finds. inflate
 * creates the view tree from that layout and returns its binding; bind wraps a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default and pass it on,
 * so every path ends in inflateInternal or the base bind with
 * R.layout.activity_onlineshop_category.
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

import com.zalmedor.R;

/**
 * Typed references to the views with an id in activity_onlineshop_category; each field is set
 * once, in the constructor.
 */
public abstract class ActivityOnlineshopCategoryBinding extends ViewDataBinding {

  /**
   * Every ll field is declared LinearLayout; the subclass casts its slot to that type, so changing
   * one of these views to another type in the layout breaks construction with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAmazon;

  @NonNull
  public final LinearLayout llDandan;

  @NonNull
  public final LinearLayout llJd;

  @NonNull
  public final LinearLayout llJumei;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPdd;

  @NonNull
  public final LinearLayout llSuning;

  @NonNull
  public final LinearLayout llTaobao;

  @NonNull
  public final LinearLayout llTmall;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llYanxuan;

  @NonNull
  public final LinearLayout llYhd;

  /**
   * Declared as plain View, so calls specific to a toolbar need a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing here is observed; the fields are
   * assigned after super returns.
   */
  protected ActivityOnlineshopCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAmazon, LinearLayout llDandan, LinearLayout llJd,
      LinearLayout llJumei, LinearLayout llOther, LinearLayout llPdd, LinearLayout llSuning,
      LinearLayout llTaobao, LinearLayout llTmall, LinearLayout llVip, LinearLayout llYanxuan,
      LinearLayout llYhd, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmazon = llAmazon;
    this.llDandan = llDandan;
    this.llJd = llJd;
    this.llJumei = llJumei;
    this.llOther = llOther;
    this.llPdd = llPdd;
    this.llSuning = llSuning;
    this.llTaobao = llTaobao;
    this.llTmall = llTmall;
    this.llVip = llVip;
    this.llYanxuan = llYanxuan;
    this.llYhd = llYhd;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOnlineshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return (ActivityOnlineshopCategoryBinding)ViewDataBinding.<ActivityOnlineshopCategoryBinding>inflateInternal(inflater, R.layout.activity_onlineshop_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineshopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no layout parameters come from one.
    return (ActivityOnlineshopCategoryBinding)ViewDataBinding.<ActivityOnlineshopCategoryBinding>inflateInternal(inflater, R.layout.activity_onlineshop_category, null, false, component);
  }

  public static ActivityOnlineshopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineshopCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind with this layout's id returns the binding for a view inflated from it.
    return (ActivityOnlineshopCategoryBinding)bind(component, view, R.layout.activity_onlineshop_category);
  }
}
