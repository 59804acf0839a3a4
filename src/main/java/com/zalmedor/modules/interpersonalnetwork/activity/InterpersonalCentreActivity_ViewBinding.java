/*
 * Binds the views of the activity's layout to its fields and sends clicks on nine views to the
 * activity's single onClick method. The two-argument constructor does all the lookups against a
 * given root view. The one-argument constructor passes the window's decor view as that root. Each
 * clickable view is also kept in a private field, so unbind can remove its listener even when the
 * activity has no field for it. unbind nulls the activity's fields and listeners, and it may run
 * only once.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;

public class InterpersonalCentreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private InterpersonalCentreActivity target;

  /**
   * These fields hold the clickable views only so that unbind can clear their listeners later.
   * Five of them, the back view and the four ll_ containers, are held nowhere else.
   */
  private View view1991;

  private View view2033;

  private View view2559;

  private View view2565;

  private View view2291;

  private View view2188;

  private View view2191;

  private View view2190;

  private View view2189;

  public InterpersonalCentreActivity_ViewBinding(InterpersonalCentreActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InterpersonalCentreActivity_ViewBinding(final InterpersonalCentreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not a TextView. The
    // quoted description only goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up once and used twice: it is cast into the ivHead field and it also gets
    // the click listener. The description string names both uses for the error text.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, com.zalmedor.R.id.iv_head, "field 'ivHead'", ImageView.class);
    view1991 = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores further debounced
    // clicks until the main thread has posted a re-enable. A quick double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view calls this same method, so the activity has to tell them apart by the
        // id of clickedView.
        target.onClick(clickedView);
      }
    });
    target.tvAttent = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tvAttent, "field 'tvAttent'", TextView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_auth, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, com.zalmedor.R.id.bt_auth, "field 'bt'", Button.class);
    view2033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tvFans, "field 'tvFans'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", ViewPager2.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tvMenu1, "field 'tvMenu1' and method 'onClick'");
    target.tvMenu1 = Utils.castView(view, com.zalmedor.R.id.tvMenu1, "field 'tvMenu1'", TextView.class);
    view2559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tvMenu2, "field 'tvMenu2' and method 'onClick'");
    target.tvMenu2 = Utils.castView(view, com.zalmedor.R.id.tvMenu2, "field 'tvMenu2'", TextView.class);
    view2565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on the views have a listener but no field on the activity, so only this binding
    // holds a reference to them.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    view2291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_attention, "method 'onClick'");
    view2188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_fans, "method 'onClick'");
    view2191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_praised, "method 'onClick'");
    view2190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_collection, "method 'onClick'");
    view2189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InterpersonalCentreActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy once the binding is
    // released.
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
    target.tvMenu1 = null;
    target.tvMenu2 = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    view1991.setOnClickListener(null);
    view1991 = null;
    view2033.setOnClickListener(null);
    view2033 = null;
    view2559.setOnClickListener(null);
    view2559 = null;
    view2565.setOnClickListener(null);
    view2565 = null;
    view2291.setOnClickListener(null);
    view2291 = null;
    view2188.setOnClickListener(null);
    view2188 = null;
    view2191.setOnClickListener(null);
    view2191 = null;
    view2190.setOnClickListener(null);
    view2190 = null;
    view2189.setOnClickListener(null);
    view2189 = null;
  }
}
