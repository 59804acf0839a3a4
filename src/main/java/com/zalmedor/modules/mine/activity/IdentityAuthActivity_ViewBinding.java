/*
 * Connects IdentityAuthActivity's view fields and its onClick handler to the inflated layout. The
 * constructor finds each required view under source and assigns it to the activity's field. For
 * the eight clickable ids it installs a DebouncingOnClickListener that forwards to target.onClick,
 * and it keeps those views in its own fields. unbind reverses all of this exactly once: it nulls
 * the activity's fields, removes the listeners and drops the references. The imported R is the
 * xpopupext one, used only for tv_title; every other id is written with com.zalmedor.R.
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

/**
 * The activity's switch in onClick depends on the same ids that are registered here. Adding a
 * clickable id needs a listener here and a case there.
 */
public class IdentityAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private IdentityAuthActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View ivAvatarView;

  private View backView;

  private View clSexView;

  private View clIndustryView;

  private View clRegionView;

  private View btSaveView;

  private View btApplyVerifiedView;

  private View clIdentityLabelView;

  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    // Fails with an exception naming 'tvTitle' if no TextView with that id exists under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_avatar is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, com.zalmedor.R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled.
    // This stops double taps from, for example, opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_nickname, "field 'etNickName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_text_length, "field 'tvLength'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_post, "field 'etPost'", EditText.class);
    target.etCompanyUnit = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_company_unit, "field 'etCompanyUnit'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvIdentityLabel = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_identity_label, "field 'tvIdentityLabel'", TextView.class);
    // These seven ids have click listeners only; they are never assigned to any activity field.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_sex, "method 'onClick'");
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_industry, "method 'onClick'");
    clIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_region, "method 'onClick'");
    clRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_save and bt_apply_verified get separate listeners, but onClick handles both with the same
    // case.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_apply_verified, "method 'onClick'");
    btApplyVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_identity_label, "method 'onClick'");
    clIdentityLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails with a NullPointerException.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.etNickName = null;
    target.etIntro = null;
    target.tvLength = null;
    target.etPost = null;
    target.etCompanyUnit = null;
    target.tvRegion = null;
    target.tvSex = null;
    target.tvIndustry = null;
    target.tvIdentityLabel = null;

    // Removing the listeners breaks the link from each view back to the activity through
    // target.onClick.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    backView.setOnClickListener(null);
    backView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    clIndustryView.setOnClickListener(null);
    clIndustryView = null;
    clRegionView.setOnClickListener(null);
    clRegionView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btApplyVerifiedView.setOnClickListener(null);
    btApplyVerifiedView = null;
    clIdentityLabelView.setOnClickListener(null);
    clIdentityLabelView = null;
  }
}
