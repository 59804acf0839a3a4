/*
 * Connects ChangeUserInfoActivity to its layout. The constructor looks up each required view under
 * the given root, stores it in the activity's fields and attaches debounced click listeners that
 * forward to the activity's onClick, and unbind undoes all of this. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the activity's content view has
 * been set. unbind can succeed once; a second call throws because target is already null.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the marker that bindings are cleared.
   */
  private ChangeUserInfoActivity target;

  private View view7f0a031a;

  private View view7f0a0097;

  private View view7f0a02f3;

  private View view7f0a03d7;

  private View view7f0a0426;

  private View view7f0a04b2;

  private View view7f0a03f4;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    // The decor view contains the whole window, so every id below is searched across the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting the given description when the id is absent or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_head is both a field and a click target, so it is found once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f0a031a = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.tvAttent, "field 'tvAttent'", TextView.class);
    // bt_auth is bound like iv_head: the Button field and the follow or verify click share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.bt_auth, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.bt_auth, "field 'bt'", Button.class);
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_priase, "field 'tvPraise'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    // iv_back and the four layout ids below are click-only: no field is set, only a listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view7f0a0426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praised, "method 'onClick'");
    view7f0a04b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    view7f0a03f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvAttent = null;
    target.bt = null;
    target.tvFans = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvVerified = null;
    target.tvSynopsis = null;
    target.tl = null;
    target.vp = null;

    // Removing listeners drops the views' references to the listener objects that call back into
    // the activity.
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
    view7f0a0426.setOnClickListener(null);
    view7f0a0426 = null;
    view7f0a04b2.setOnClickListener(null);
    view7f0a04b2 = null;
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
  }
}
