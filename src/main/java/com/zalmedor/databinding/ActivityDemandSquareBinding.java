/*
 * Holds typed references to the views of the activity_demand_square layout: a search field, a back
 * image, two LinearLayouts, a SmartRefreshLayout, a RecyclerView, a SpanTextBannerView, a plain
 * View and three TextViews. It also provides the static routes that create the binding. The
 * inflate overloads delegate to ViewDataBinding.inflateInternal with that layout id, and bind
 * wraps an already inflated view. Overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.SpanTextBannerView;

/**
 * Abstract; the generated subclass sets each final field once, and callers obtain it through
 * inflate or bind.
 */
public abstract class ActivityDemandSquareBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast it before any type-specific use.
   */
  @NonNull
  public final View category;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvRandomDemand;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  /**
   * Typed as SpanTextBannerView from the text banner library rather than TextView; the layout
   * element must be that class, or the subclass's cast fails at runtime.
   */
  @NonNull
  public final SpanTextBannerView tvCountDemand;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvCall, tvChat and tvLocation share the TextView type, so their order in the subclass call
   * alone decides which view each field receives.
   */
  protected ActivityDemandSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View category, EditText etSearch, ImageView ivBack,
      LinearLayout llLocation, LinearLayout llSearch, RecyclerView rvRandomDemand,
      SmartRefreshLayout srf, TextView tvCall, TextView tvChat, SpanTextBannerView tvCountDemand,
      TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.rvRandomDemand = rvRandomDemand;
    this.srf = srf;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvCountDemand = tvCountDemand;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ActivityDemandSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, null unless one was set, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot takes effect only when a root is given, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityDemandSquareBinding>inflateInternal(inflater, R.layout.activity_demand_square, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout attributes wait until the caller adds the
    // view to a container.
    return ViewDataBinding.<ActivityDemandSquareBinding>inflateInternal(inflater, R.layout.activity_demand_square, null, false, component);
  }

  public static ActivityDemandSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDemandSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build over the given view; the cast
    // relies on that class extending this one.
    return (ActivityDemandSquareBinding)bind(component, view, R.layout.activity_demand_square);
  }
}
