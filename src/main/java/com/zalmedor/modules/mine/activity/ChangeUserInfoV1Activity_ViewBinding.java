/*
 * Connects the activity's name and introduction inputs, the man and woman images, the title and
 * the header image to its fields. Clicks from the back, man, woman, save and header views all go
 * to the single onClick. The views that only take clicks are stored in this object rather than in
 * the activity. unbind nulls the activity's fields first, then detaches those listeners.
 * Construction must come after the layout is inflated, because every id lookup is required.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ChangeUserInfoV1Activity's 6 view fields from the window's decor view and sends clicks
 * from 5 views to onClick. unbind undoes both.
 */
public class ChangeUserInfoV1Activity_ViewBinding implements Unbinder {
  private ChangeUserInfoV1Activity target;

  private View ivBackView;

  private View llManView;

  private View llWomanView;

  private View btSaveView;

  private View llHeaderView;

  public ChangeUserInfoV1Activity_ViewBinding(ChangeUserInfoV1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoV1Activity_ViewBinding(final ChangeUserInfoV1Activity target, View source) {
    this.target = target;

    // Reused for each click-only lookup, so each result is copied to its own field before the next
    // lookup overwrites it.
    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etIntroductory = Utils.findRequiredViewAsType(source, R.id.et_introductory, "field 'etIntroductory'", EditText.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Every listener forwards the clicked view, so onClick must switch on its id to tell the five
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_man and ll_woman are bound for clicks only, while the ivMan and ivWoman images are bound
    // as fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onClick'");
    llManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "method 'onClick'");
    llWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save shares the same debounced path into onClick as the other four views.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onClick'");
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserInfoV1Activity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on click fields that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etIntroductory = null;
    target.ivWoman = null;
    target.ivMan = null;
    target.tvTitle = null;
    target.ivHeader = null;

    // Each stored click view has its listener removed before its reference is dropped, so no
    // listener keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llManView.setOnClickListener(null);
    llManView = null;
    llWomanView.setOnClickListener(null);
    llWomanView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
  }
}
