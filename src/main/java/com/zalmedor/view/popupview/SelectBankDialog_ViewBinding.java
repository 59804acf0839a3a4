/*
 * Looks up SelectBankDialog's search box, search button, bank list and close icon in the dialog's
 * own view tree and stores them on the dialog. No listeners are attached here. unbind nulls the
 * four fields and clears the target, so a second call throws.
 */
package com.zalmedor.view.popupview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds SelectBankDialog's 4 view fields from the popup itself. unbind undoes it.
 */
public class SelectBankDialog_ViewBinding implements Unbinder {
  private SelectBankDialog target;

  public SelectBankDialog_ViewBinding(SelectBankDialog target) {
    this(target, target);
  }

  /**
   * Every lookup throws when its id is missing or the view has a different type, so the dialog's
   * layout must hold all four ids with these types.
   */
  public SelectBankDialog_ViewBinding(SelectBankDialog target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectBankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;
    target.ivClose = null;
  }
}
