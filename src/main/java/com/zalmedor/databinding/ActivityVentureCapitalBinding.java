/*
 * Holds the views of the activity_venture_capital layout, which here are ten LinearLayout
 * containers and a toolbar, as final fields. It creates instances through static factories.
 * Factories without a component argument take DataBindingUtil's default component and delegate to
 * their deprecated twins. inflate builds the views through ViewDataBinding.inflateInternal with
 * the layout id, and bind wraps an existing view through ViewDataBinding.bind. Because every field
 * is final and set once in the constructor, a binding never switches to different views after
 * creation.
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
 * Abstract, so the inflate and bind factories below are the only way to get an instance in this
 * code.
 */
public abstract class ActivityVentureCapitalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCrowdfundingProject;

  @NonNull
  public final LinearLayout llEntrepreAcademy;

  @NonNull
  public final LinearLayout llEntreprePolicy;

  @NonNull
  public final LinearLayout llEntrepreneurshipForum;

  @NonNull
  public final LinearLayout llFindFunds;

  @NonNull
  public final LinearLayout llFindItem;

  @NonNull
  public final LinearLayout llGraduateEntrepreship;

  @NonNull
  public final LinearLayout llIncubationBase;

  @NonNull
  public final LinearLayout llInnovationInformation;

  @NonNull
  public final LinearLayout llVentureProject;

  /**
   * The only field not typed as LinearLayout. It is a plain View, so reaching its children
   * requires a lookup or cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * Ten consecutive parameters share the LinearLayout type, so the compiler cannot catch a wrong
   * order. The arguments must follow the same sequence as the assignments below, or a field would
   * refer to another container.
   */
  protected ActivityVentureCapitalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCrowdfundingProject, LinearLayout llEntrepreAcademy,
      LinearLayout llEntreprePolicy, LinearLayout llEntrepreneurshipForum, LinearLayout llFindFunds,
      LinearLayout llFindItem, LinearLayout llGraduateEntrepreship, LinearLayout llIncubationBase,
      LinearLayout llInnovationInformation, LinearLayout llVentureProject, View toolbar) {
    // super must run first. It records the component, the root view and the local field count in
    // the base before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments copy each parameter into the field of the same name, so the constructor's
    // parameter order alone decides which view each field refers to.
    this.llCrowdfundingProject = llCrowdfundingProject;
    this.llEntrepreAcademy = llEntrepreAcademy;
    this.llEntreprePolicy = llEntreprePolicy;
    this.llEntrepreneurshipForum = llEntrepreneurshipForum;
    this.llFindFunds = llFindFunds;
    this.llFindItem = llFindItem;
    this.llGraduateEntrepreship = llGraduateEntrepreship;
    this.llIncubationBase = llIncubationBase;
    this.llInnovationInformation = llInnovationInformation;
    this.llVentureProject = llVentureProject;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVentureCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the inflated tree inside root. false only borrows root's layout
    // parameters, and a null root provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_venture_capital, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVentureCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to activity_venture_capital, and the type argument fixes the
    // result type.
    return ViewDataBinding.<ActivityVentureCapitalBinding>inflateInternal(inflater, R.layout.activity_venture_capital, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVentureCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_venture_capital, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVentureCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root stays detached until a caller adds it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityVentureCapitalBinding>inflateInternal(inflater, R.layout.activity_venture_capital, null, false, component);
  }

  public static ActivityVentureCapitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVentureCapitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view and layout id. The cast throws
    // ClassCastException if the binding is of another type.
    return (ActivityVentureCapitalBinding)bind(component, view, R.layout.activity_venture_capital);
  }
}
