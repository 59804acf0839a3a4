/*
 * Holds seventeen typed views of fragment_physical_store: an AppBarLayout, a Banner, an EditText,
 * a FrameLayout, an ImageView, six LinearLayouts, five TextViews and the root SmartRefreshLayout.
 * inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a tree that is
 * already inflated. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets every final field once,
 * and nothing else writes to them.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_physical_store; each field is set once, in
 * the constructor. The root SmartRefreshLayout is exposed as srf.
 */
public abstract class FragmentPhysicalStoreBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llAcreage;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvAcreage;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  /**
   * Seventeen views follow _localFieldCount in alphabetical order of field name. The six
   * LinearLayouts and five TextViews sit side by side, so a subclass that swaps two of them still
   * compiles but hands out the wrong view at run time.
   */
  protected FragmentPhysicalStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, Banner banner, EditText etSearch, FrameLayout flContainer,
      ImageView ivMessage, LinearLayout llAcreage, LinearLayout llArea, LinearLayout llFilter,
      LinearLayout llIndustry, LinearLayout llLocation, LinearLayout llPrice,
      SmartRefreshLayout srf, TextView tvAcreage, TextView tvArea, TextView tvIndustry,
      TextView tvLocation, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.banner = banner;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivMessage = ivMessage;
    this.llAcreage = llAcreage;
    this.llArea = llArea;
    this.llFilter = llFilter;
    this.llIndustry = llIndustry;
    this.llLocation = llLocation;
    this.llPrice = llPrice;
    this.srf = srf;
    this.tvAcreage = tvAcreage;
    this.tvArea = tvArea;
    this.tvIndustry = tvIndustry;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root, if given, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library's result to this type; R.layout.fragment_physical_store decides what is
    // inflated.
    return (FragmentPhysicalStoreBinding)ViewDataBinding.<FragmentPhysicalStoreBinding>inflateInternal(inflater, R.layout.fragment_physical_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned view to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPhysicalStoreBinding)ViewDataBinding.<FragmentPhysicalStoreBinding>inflateInternal(inflater, R.layout.fragment_physical_store, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than inflating it again.
   */
  public static FragmentPhysicalStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhysicalStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding class for this layout.
    return (FragmentPhysicalStoreBinding)bind(component, view, R.layout.fragment_physical_store);
  }
}
