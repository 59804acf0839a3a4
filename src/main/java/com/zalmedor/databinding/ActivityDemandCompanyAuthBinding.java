/*
 * Holds typed references into activity_demand_company_auth: a commit button, a license image, a
 * toolbar and three text views. The static factories resolve the layout id through
 * ViewDataBinding, which inflates or reuses a view tree. It returns a subclass that fills these
 * final fields once through the protected constructor.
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

import com.zalmedor.R;

public abstract class ActivityDemandCompanyAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final ImageView ivLicensePhoto;

  /**
   * Typed as a plain View, so reaching widgets inside the toolbar needs a cast or a lookup on this
   * view.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLicenseDesc;

  @NonNull
  public final TextView tvTip;

  /**
   * The three TextView parameters share a type, so their order here must match the subclass call
   * exactly, since a swap compiles silently.
   */
  protected ActivityDemandCompanyAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, ImageView ivLicensePhoto, View toolbar,
      TextView tvLicense, TextView tvLicenseDesc, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.ivLicensePhoto = ivLicensePhoto;
    this.toolbar = toolbar;
    this.tvLicense = tvLicense;
    this.tvLicenseDesc = tvLicenseDesc;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityDemandCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemandCompanyAuthBinding>inflateInternal(inflater, R.layout.activity_demand_company_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityDemandCompanyAuthBinding>inflateInternal(inflater, R.layout.activity_demand_company_auth, null, false, component);
  }

  public static ActivityDemandCompanyAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandCompanyAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already attached to view rather than creating a second one, and the cast
    // holds only for this layout.
    return (ActivityDemandCompanyAuthBinding)bind(component, view, R.layout.activity_demand_company_auth);
  }
}
