/*
 * Fills five of the activity's view fields from the given root and sends taps on the address text
 * and the back button to the activity's onClick through debouncing listeners. The one-argument
 * constructor roots the lookups at the window's decor view, so the activity's content must already
 * be in place. unbind nulls the five activity fields and removes both listeners, and only the
 * first call succeeds.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmedor.R;

/**
 * Binds InnovationProgramClassificationDetailsActivity's 5 view fields from the window's decor
 * view and sends clicks from 2 views to onClick. unbind undoes both.
 */
public class InnovationProgramClassificationDetailsActivity_ViewBinding implements Unbinder {
  private InnovationProgramClassificationDetailsActivity target;

  private View tvAddressView;

  private View ivBackView;

  /**
   * Uses the window's decor view as source; if the content view is not set yet, the ids are not
   * found and the first required lookup throws.
   */
  public InnovationProgramClassificationDetailsActivity_ViewBinding(InnovationProgramClassificationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InnovationProgramClassificationDetailsActivity_ViewBinding(final InnovationProgramClassificationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming field 'banner', if the id is
    // missing or the view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_address is both a field and a click source, so it is looked up once and the same view is
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups run after the address listener is set, so a missing ll_load_status leaves that
    // one listener attached.
    target.llLoadStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_status, "field 'llLoadStatus'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnovationProgramClassificationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, the activity's code sees null for these views after unbind.
    target.banner = null;
    target.rv = null;
    target.tvAddress = null;
    target.llLoadStatus = null;
    target.srf = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
