/*
 * Holds final, non-null typed references to the thirteen id views of activity_demand_taker and
 * offers static factories that create or attach the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_demand_taker, and each bind overload ends
 * in ViewDataBinding.bind with the same layout id; the overloads without a component take
 * DataBindingUtil.getDefaultComponent(). Being abstract, instances come only from a subclass,
 * which supplies the views through the protected constructor.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in activity_demand_taker; each field is set once, in
 * the constructor.
 */
public abstract class ActivityDemandTakerBinding extends ViewDataBinding {

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnCooperation;

  @NonNull
  public final Button btnHasCooperation;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDemandNumber;

  @NonNull
  public final TextView tvDemandTotalAmount;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSuccessNumber;

  @NonNull
  public final TextView tvVerificationMethod;

  /**
   * The views arrive already cast; each is stored once and, being final, never changes afterwards,
   * while _localFieldCount goes straight to the base class.
   */
  protected ActivityDemandTakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContact, Button btnCooperation, Button btnHasCooperation, ImageView ivImages,
      RecyclerView rv, SmartRefreshLayout srf, View toolbar, TextView tvDemandNumber,
      TextView tvDemandTotalAmount, TextView tvNikeName, TextView tvSex, TextView tvSuccessNumber,
      TextView tvVerificationMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.btnCooperation = btnCooperation;
    this.btnHasCooperation = btnHasCooperation;
    this.ivImages = ivImages;
    this.rv = rv;
    this.srf = srf;
    this.toolbar = toolbar;
    this.tvDemandNumber = tvDemandNumber;
    this.tvDemandTotalAmount = tvDemandTotalAmount;
    this.tvNikeName = tvNikeName;
    this.tvSex = tvSex;
    this.tvSuccessNumber = tvSuccessNumber;
    this.tvVerificationMethod = tvVerificationMethod;
  }

  @NonNull
  public static ActivityDemandTakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; for example inflate(inflater, parent, false) takes layout params
    // from the parent without attaching the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandTakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDemandTakerBinding)ViewDataBinding.<ActivityDemandTakerBinding>inflateInternal(inflater, R.layout.activity_demand_taker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandTakerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: this delegates to the component overload, which inflates with a null root and
    // attachToRoot false, so the returned view is unattached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandTakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDemandTakerBinding)ViewDataBinding.<ActivityDemandTakerBinding>inflateInternal(inflater, R.layout.activity_demand_taker, null, false, component);
  }

  /**
   * For a view already inflated from activity_demand_taker; the result of the component overload
   * is returned as this type.
   */
  public static ActivityDemandTakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandTakerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; a null from it passes through the cast as null.
    return (ActivityDemandTakerBinding)bind(component, view, R.layout.activity_demand_taker);
  }
}
