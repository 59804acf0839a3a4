package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding for R.layout.activity_web_browser, whose only id-bearing view is a WebView.
 */
public abstract class ActivityWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // The superclass constructor must run before webView is assigned. The field is final and set
    // only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_browser, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must name the XML that declares webView.
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached. The caller then places it,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_browser, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, null, false, component);
  }

  public static ActivityWebBrowserBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated R.layout.activity_web_browser. The superclass result is cast
    // down to this class.
    return (ActivityWebBrowserBinding)bind(component, view, R.layout.activity_web_browser);
  }
}
