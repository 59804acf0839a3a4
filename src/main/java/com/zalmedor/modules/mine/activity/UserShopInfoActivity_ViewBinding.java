/*
 * Binds UserShopInfoActivity's view fields and click handlers by resource id, and releases them
 * again. The constructor looks up each required view under a source view (the window's decor view
 * by default), assigns seven plain fields, and for the area field, the logo and three buttons also
 * installs a DebouncingOnClickListener that forwards to target.onClick. Those five views are kept
 * in fields so unbind can clear their listeners. unbind nulls the target and every bound field,
 * and a second call throws because target is already null.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class UserShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its being null is what marks the bindings as
   * cleared.
   */
  private UserShopInfoActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View etSelectAreaView;
  private View ivLogoView;
  private View finishView;
  private View saveView;
  private View nextStepView;

  public UserShopInfoActivity_ViewBinding(UserShopInfoActivity target) {
    // Binds against the whole window, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserShopInfoActivity_ViewBinding(final UserShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle's id comes from the imported library R class, matching the activity's annotation;
    // every other id uses the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.tvVerifiedType = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_verified_type, "field 'tvVerifiedType'", TextView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etShopIntroduce = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_shop_introduce, "field 'etShopIntroduce'", EditText.class);
    // Looked up as a plain View first because the same instance is both cast to the field and
    // given a listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.et_area_value, "field 'etSelectArea' and method 'onClick'");
    target.etSelectArea = Utils.castView(view, com.zalmedor.R.id.et_area_value, "field 'etSelectArea'", EditText.class);
    etSelectAreaView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, com.zalmedor.R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Button-only bindings: the views get listeners but no target field.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.fl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow construction and run at most once; all fields are set in the constructor, so none
   * of the listener clears meet null.
   */
  @Override
  public void unbind() {
    UserShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of touching
    // released views.
    this.target = null;

    target.tvTitle = null;
    target.etStoreName = null;
    target.tvVerified = null;
    target.tvVerifiedType = null;
    target.etContactPhone = null;
    target.etDetailAddress = null;
    target.etShopIntroduce = null;
    target.etSelectArea = null;
    target.ivLogo = null;

    // Removing listeners drops the anonymous classes' reference to target, so views that outlive
    // the activity don't keep it alive.
    etSelectAreaView.setOnClickListener(null);
    etSelectAreaView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
