/*
 * Connects a SelectSexDialog to its man and woman choice rows. The two check-mark images are
 * stored on the dialog. Taps on either row go to the dialog's single onClick, which receives the
 * tapped row's view so it can tell them apart. The row views are kept here only so that unbind can
 * remove their listeners. unbind also clears the dialog's fields and throws on a second call.
 */
package com.zalmedor.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds SelectSexDialog's 2 view fields from the popup itself and sends clicks from 2 views to
 * onClick. unbind undoes both.
 */
public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  private View clManView;

  private View clWomanView;

  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    this(target, target);
  }

  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view is not an
    // ImageView, so a layout change fails here instead of leaving a null for later.
    target.ivSelectMan = Utils.findRequiredViewAsType(source, R.id.iv_select_man, "field 'ivSelectMan'", ImageView.class);
    target.ivSelectWoman = Utils.findRequiredViewAsType(source, R.id.iv_select_woman, "field 'ivSelectWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_man, "method 'onClick'");
    clManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_woman, "method 'onClick'");
    clWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectMan = null;
    target.ivSelectWoman = null;

    clManView.setOnClickListener(null);
    clManView = null;
    clWomanView.setOnClickListener(null);
    clWomanView = null;
  }
}
