/*
 * Declares the typed view references of the activity_demand_person_auth layout and the static
 * entry points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps an already inflated view. The library then builds the
 * concrete subclass, whose constructor sets every final field once. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one as
 * Object.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Abstract, so instances come from the generated subclass that knows the slot layout; callers
 * obtain one through inflate or bind.
 */
public abstract class ActivityDemandPersonAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  /**
   * Typed TextView, unlike etName and etIdCard, so callers get no EditText-only methods on it
   * without a cast.
   */
  @NonNull
  public final TextView etSex;

  @NonNull
  public final ImageView ivIdCardFrontPhoto;

  @NonNull
  public final ImageView ivIdCardNegativePhoto;

  /**
   * Typed as plain View, so any toolbar-specific call needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvIdCardFrontPhoto;

  @NonNull
  public final TextView tvIdCardNegativePhoto;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleIdCard;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleSex;

  /**
   * The subclass calls this with views cast from its slot array. _localFieldCount tells the base
   * class how many observable fields to track. The ten TextView-typed parameters are assigned in
   * order, so passing two of them in swapped order would compile and bind the wrong view without
   * error.
   */
  protected ActivityDemandPersonAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommit, EditText etIdCard, EditText etName, TextView etSex, ImageView ivIdCardFrontPhoto,
      ImageView ivIdCardNegativePhoto, View toolbar, TextView tvIdCardFrontPhoto,
      TextView tvIdCardNegativePhoto, TextView tvTip, TextView tvTitleIdCard, TextView tvTitleName,
      TextView tvTitleSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etSex = etSex;
    this.ivIdCardFrontPhoto = ivIdCardFrontPhoto;
    this.ivIdCardNegativePhoto = ivIdCardNegativePhoto;
    this.toolbar = toolbar;
    this.tvIdCardFrontPhoto = tvIdCardFrontPhoto;
    this.tvIdCardNegativePhoto = tvIdCardNegativePhoto;
    this.tvTip = tvTip;
    this.tvTitleIdCard = tvTitleIdCard;
    this.tvTitleName = tvTitleName;
    this.tvTitleSex = tvTitleSex;
  }

  @NonNull
  public static ActivityDemandPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component, which is null unless
    // one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; as with LayoutInflater, attachToRoot has an effect only when a root is
    // given.
    return ViewDataBinding.<ActivityDemandPersonAuthBinding>inflateInternal(inflater, R.layout.activity_demand_person_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout attributes have no container to
    // produce LayoutParams until the caller adds the view.
    return ViewDataBinding.<ActivityDemandPersonAuthBinding>inflateInternal(inflater, R.layout.activity_demand_person_auth, null, false, component);
  }

  public static ActivityDemandPersonAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDemandPersonAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build this layout's binding class over the given view; the
    // cast relies on that class being a subclass of this one.
    return (ActivityDemandPersonAuthBinding)bind(component, view, R.layout.activity_demand_person_auth);
  }
}
