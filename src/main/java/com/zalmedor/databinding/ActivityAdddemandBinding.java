/*
 * Abstract binding for the activity_adddemand layout that exposes its buttons, text fields,
 * picture list and titles as public final fields. The static inflate overloads build the view tree
 * and the binding together. The bind overloads attach to a view that is already inflated. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. A subclass passes the views in through the protected
 * constructor, so the fields are set once and then never reassigned.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;

public abstract class ActivityAdddemandBinding extends ViewDataBinding {

  @NonNull
  public final Button btNextStep;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final EditText etDemandDepict;

  @NonNull
  public final EditText etDemandSpecificDepict;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPublisherName;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * Typed as a plain View, so callers must cast it or search its children to reach anything
   * toolbar-specific.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTitleContact;

  @NonNull
  public final TextView tvTitleDemand;

  @NonNull
  public final TextView tvTitlePhone;

  /**
   * Stores each view passed in by the subclass. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields this binding tracks.
   */
  protected ActivityAdddemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNextStep, Button btnChangePhone, EditText etDemandDepict,
      EditText etDemandSpecificDepict, EditText etPhone, EditText etPublisherName,
      EditText etWechat, RecyclerView rvPicture, View toolbar, TextView tvTitleContact,
      TextView tvTitleDemand, TextView tvTitlePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNextStep = btNextStep;
    this.btnChangePhone = btnChangePhone;
    this.etDemandDepict = etDemandDepict;
    this.etDemandSpecificDepict = etDemandSpecificDepict;
    this.etPhone = etPhone;
    this.etPublisherName = etPublisherName;
    this.etWechat = etWechat;
    this.rvPicture = rvPicture;
    this.toolbar = toolbar;
    this.tvTitleContact = tvTitleContact;
    this.tvTitleDemand = tvTitleDemand;
    this.tvTitlePhone = tvTitlePhone;
  }

  /**
   * Pass attachToRoot as true only with a non-null root; the inflated layout is then added to that
   * parent.
   */
  @NonNull
  public static ActivityAdddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_adddemand through DataBindingUtil, and the result
    // is cast to this type. The cast only succeeds because that layout maps to this binding class.
    return (ActivityAdddemandBinding)ViewDataBinding.<ActivityAdddemandBinding>inflateInternal(inflater, R.layout.activity_adddemand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdddemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAdddemandBinding)ViewDataBinding.<ActivityAdddemandBinding>inflateInternal(inflater, R.layout.activity_adddemand, null, false, component);
  }

  /**
   * Use this when the activity_adddemand tree already exists, for example after setContentView,
   * instead of inflating a second copy.
   */
  public static ActivityAdddemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdddemandBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id and then casts the result. A
    // view from any other layout would not produce this type.
    return (ActivityAdddemandBinding)bind(component, view, R.layout.activity_adddemand);
  }
}
