/*
 * Connects MainActivity to its tab bar. Three views go into single fields, and each of five tab
 * containers gets a click listener that calls onClick. Two five-element lists gather the tab icons
 * and the tab labels. Each clicked container is kept in its own field so that unbind can null the
 * activity's fields, detach all five listeners and refuse a second call.
 */
package com.zalmedor.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.MyViewPager;

/**
 * Binds MainActivity's 5 view fields from the window's decor view and sends clicks from 5 views to
 * onClick. unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holders for the five clicked tab containers. Only unbind reads them, to remove each listener.
   */
  private View llHomeView;

  private View llClassifyView;

  private View llInterpersonalNetworkView;

  private View llMessageView;

  private View llMineView;

  /**
   * Uses the decor view as the search root, so every id below must exist somewhere in the
   * activity's window once its content is set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // vp is cast to MyViewPager, so a view of another class under vp_main throws
    // IllegalStateException here.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp'", MyViewPager.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvMessageNum'", TextView.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // All five tab containers call the same onClick, which has to tell the tabs apart by the
    // clicked view it receives. The debouncing listener also drops a click that lands in the same
    // frame as an earlier one on any debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onClick'");
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interpersonal_network, "method 'onClick'");
    llInterpersonalNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order is home, classify, interpersonal network, message, mine, so one index picks the
    // same tab in bottomIvs and bottomTvs. listFilteringNull skips nulls, but
    // findRequiredViewAsType throws rather than return null, so each list always holds five views.
    target.bottomIvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'bottomIvs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'bottomIvs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_interpersonal_network, "field 'bottomIvs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'bottomIvs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'bottomIvs'", ImageView.class));
    target.bottomTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'bottomTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'bottomTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_interpersonal_network, "field 'bottomTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'bottomTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'bottomTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before the fields makes any later unbind throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvMessageNum = null;
    target.llNetError = null;
    target.bottomIvs = null;
    target.bottomTvs = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    llInterpersonalNetworkView.setOnClickListener(null);
    llInterpersonalNetworkView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
