/*
 * Abstract binding for activity_book_keep with a commit button, three text inputs and a toolbar
 * view. The inflate overloads create the layout and the bind overloads wrap one that already
 * exists. Overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the overload that takes one. A subclass supplies the views through the protected
 * constructor, and they are kept in final fields.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public abstract class ActivityBookKeepBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCommit;

  /**
   * etCompany, etName and etPhone are EditTexts; their current input is read through getText().
   */
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Held as a View, so toolbar-specific calls require a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Assigns each supplied view once; the parameter order must match the subclass's call.
   */
  protected ActivityBookKeepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etCompany, EditText etName, EditText etPhone, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etCompany = etCompany;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true, root must be non-null and the tree is added to it.
   */
  @NonNull
  public static ActivityBookKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_book_keep and casts the binding, which is valid only for this
    // layout.
    return (ActivityBookKeepBinding)ViewDataBinding.<ActivityBookKeepBinding>inflateInternal(inflater, R.layout.activity_book_keep, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookKeepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBookKeepBinding)ViewDataBinding.<ActivityBookKeepBinding>inflateInternal(inflater, R.layout.activity_book_keep, null, false, component);
  }

  /**
   * Binds to an existing view of this layout without inflating again.
   */
  public static ActivityBookKeepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookKeepBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the layout id and casts the result to this type.
    return (ActivityBookKeepBinding)bind(component, view, R.layout.activity_book_keep);
  }
}
