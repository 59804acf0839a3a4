/*
 * Abstract binding for the activity_home_shopping_mail_more layout: 23 LinearLayout fields and a
 * toolbar View, all final and filled once by the constructor from views the concrete subclass
 * finds. The static inflate overloads create the view tree from the layout and return its binding,
 * while the bind overloads wrap a view already inflated from it. The overloads without a component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated ones, so every
 * path reaches inflateInternal or the base bind with the same layout id.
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
 * Typed references to the views with an id in activity_home_shopping_mail_more; each field is set
 * once, in the constructor.
 */
public abstract class ActivityHomeShoppingMailMoreBinding extends ViewDataBinding {

  /**
   * Each ll field is declared LinearLayout; the subclass casts its slot to that type, so giving
   * one of these ids a different view type in the layout makes construction throw a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAutomobile;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llBoots;

  @NonNull
  public final LinearLayout llClocksandwatches;

  @NonNull
  public final LinearLayout llClothingunderwear;

  @NonNull
  public final LinearLayout llComputer;

  @NonNull
  public final LinearLayout llDigital;

  @NonNull
  public final LinearLayout llEntertainment;

  @NonNull
  public final LinearLayout llFresh;

  @NonNull
  public final LinearLayout llFurniture;

  @NonNull
  public final LinearLayout llHealthcare;

  @NonNull
  public final LinearLayout llHomegift;

  @NonNull
  public final LinearLayout llHousehold;

  @NonNull
  public final LinearLayout llJewellery;

  @NonNull
  public final LinearLayout llKitchenware;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llMusicalinstruments;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPersonalprotection;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSportshealth;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final LinearLayout llVehicle;

  /**
   * Declared only as View, so callers must cast before using anything specific to a toolbar.
   */
  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the concrete
   * subclass passes 0. The fields are assigned after super returns, so the base constructor sees
   * none of them.
   */
  protected ActivityHomeShoppingMailMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAutomobile, LinearLayout llBaby, LinearLayout llBoots,
      LinearLayout llClocksandwatches, LinearLayout llClothingunderwear, LinearLayout llComputer,
      LinearLayout llDigital, LinearLayout llEntertainment, LinearLayout llFresh,
      LinearLayout llFurniture, LinearLayout llHealthcare, LinearLayout llHomegift,
      LinearLayout llHousehold, LinearLayout llJewellery, LinearLayout llKitchenware,
      LinearLayout llMobile, LinearLayout llMusicalinstruments, LinearLayout llOther,
      LinearLayout llPersonalprotection, LinearLayout llRecharge, LinearLayout llSportshealth,
      LinearLayout llTravel, LinearLayout llVehicle, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAutomobile = llAutomobile;
    this.llBaby = llBaby;
    this.llBoots = llBoots;
    this.llClocksandwatches = llClocksandwatches;
    this.llClothingunderwear = llClothingunderwear;
    this.llComputer = llComputer;
    this.llDigital = llDigital;
    this.llEntertainment = llEntertainment;
    this.llFresh = llFresh;
    this.llFurniture = llFurniture;
    this.llHealthcare = llHealthcare;
    this.llHomegift = llHomegift;
    this.llHousehold = llHousehold;
    this.llJewellery = llJewellery;
    this.llKitchenware = llKitchenware;
    this.llMobile = llMobile;
    this.llMusicalinstruments = llMusicalinstruments;
    this.llOther = llOther;
    this.llPersonalprotection = llPersonalprotection;
    this.llRecharge = llRecharge;
    this.llSportshealth = llSportshealth;
    this.llTravel = llTravel;
    this.llVehicle = llVehicle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHomeShoppingMailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeShoppingMailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated root view.
    return (ActivityHomeShoppingMailMoreBinding)ViewDataBinding.<ActivityHomeShoppingMailMoreBinding>inflateInternal(inflater, R.layout.activity_home_shopping_mail_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeShoppingMailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeShoppingMailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root gets no layout parameters from one and is left unattached.
    return (ActivityHomeShoppingMailMoreBinding)ViewDataBinding.<ActivityHomeShoppingMailMoreBinding>inflateInternal(inflater, R.layout.activity_home_shopping_mail_more, null, false, component);
  }

  public static ActivityHomeShoppingMailMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeShoppingMailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id, which returns the binding for a view
    // inflated from that layout.
    return (ActivityHomeShoppingMailMoreBinding)bind(component, view, R.layout.activity_home_shopping_mail_more);
  }
}
