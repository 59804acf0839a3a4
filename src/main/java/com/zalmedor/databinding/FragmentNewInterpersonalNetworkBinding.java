/*
 * Holds typed references to nine views of fragment_new_interpersonal_network and offers the
 * factories that create them. Each inflate variant ends in ViewDataBinding.inflateInternal with
 * this layout's resource id, and bind wraps a view tree that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Only the protected
 * constructor assigns the final fields, and a subclass calls it with views it has already looked
 * up.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_new_interpersonal_network; each field is
 * set once, in the constructor. The root SwipeRefreshLayout is exposed as swipeRefresh.
 */
public abstract class FragmentNewInterpersonalNetworkBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clFriendRequest;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivFriendDynamic;

  @NonNull
  public final ImageView ivFriendRequest;

  @NonNull
  public final ImageView ivMyFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragmentNewInterpersonalNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFriendRequest, EditText etSearch,
      ImageView ivAddFriend, ImageView ivFriendDynamic, ImageView ivFriendRequest,
      ImageView ivMyFriend, SwipeRefreshLayout swipeRefresh, TabLayout tl, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriendRequest = clFriendRequest;
    this.etSearch = etSearch;
    this.ivAddFriend = ivAddFriend;
    this.ivFriendDynamic = ivFriendDynamic;
    this.ivFriendRequest = ivFriendRequest;
    this.ivMyFriend = ivMyFriend;
    this.swipeRefresh = swipeRefresh;
    this.tl = tl;
    this.vp = vp;
  }

  @NonNull
  public static FragmentNewInterpersonalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInterpersonalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewInterpersonalNetworkBinding)ViewDataBinding.<FragmentNewInterpersonalNetworkBinding>inflateInternal(inflater, R.layout.fragment_new_interpersonal_network, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewInterpersonalNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInterpersonalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewInterpersonalNetworkBinding)ViewDataBinding.<FragmentNewInterpersonalNetworkBinding>inflateInternal(inflater, R.layout.fragment_new_interpersonal_network, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; the cast assumes the layout id matches.
   */
  public static FragmentNewInterpersonalNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewInterpersonalNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentNewInterpersonalNetworkBinding)bind(component, view, R.layout.fragment_new_interpersonal_network);
  }
}
