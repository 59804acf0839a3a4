/*
 * Binds the activity_demand_annex layout to typed view references. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds a new view tree or finds an existing
 * one and returns a concrete subclass. That subclass passes the five views into the protected
 * constructor. Callers then reach the button, the toolbar and the three text views through the
 * final fields.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public abstract class ActivityDemandAnnexBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnnex;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvIntroductory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Receives views the subclass has already located. The argument order must match the call site,
   * because three parameters share the TextView type and a swap would still compile.
   */
  protected ActivityDemandAnnexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnnex, View toolbar, TextView tvIntroductory, TextView tvName,
      TextView tvTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnnex = btnAnnex;
    this.toolbar = toolbar;
    this.tvIntroductory = tvIntroductory;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @NonNull
  public static ActivityDemandAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which is null unless one was set, so
    // this overload and the four-argument one inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemandAnnexBinding>inflateInternal(inflater, R.layout.activity_demand_annex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDemandAnnexBinding>inflateInternal(inflater, R.layout.activity_demand_annex, null, false, component);
  }

  public static ActivityDemandAnnexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandAnnexBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, that binding is returned instead of a new one, and
    // the cast holds only when it was made for this layout.
    return (ActivityDemandAnnexBinding)bind(component, view, R.layout.activity_demand_annex);
  }
}
