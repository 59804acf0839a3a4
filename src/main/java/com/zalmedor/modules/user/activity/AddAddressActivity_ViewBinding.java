/*
 * Binds AddAddressActivity's view fields and sends clicks on the area field, back arrow, into
 * arrow and save button to its single onClick. The constructor looks up each view under the source
 * view by id, and Utils fails if a view is missing or has the wrong type. It keeps the four
 * clickable views so that unbind can detach their listeners. unbind works once: it nulls the
 * target and the fields, and a second call throws.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewEtAreaValue;

  private View viewBack;

  private View viewIvInto;

  private View viewBtSave;

  /**
   * Searches the activity's window decor view, so the layout must already be set when this runs.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etConsigneePhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_consignee_phone, "field 'etConsigneePhone'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    // This view is both a bound field and a click source, so it is found once as a plain View and
    // then cast to EditText.
    View view = Utils.findRequiredView(source, com.zalmedor.R.id.et_area_value, "field 'etAreaValue' and method 'onClick'");
    target.etAreaValue = Utils.castView(view, com.zalmedor.R.id.et_area_value, "field 'etAreaValue'", EditText.class);
    viewEtAreaValue = view;
    // Each debounced listener passes the clicked view on, and onClick then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_into, "method 'onClick'");
    viewIvInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_save, "method 'onClick'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etConsignee = null;
    target.etConsigneePhone = null;
    target.etDetailAddress = null;
    target.etAreaValue = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // classes.
    viewEtAreaValue.setOnClickListener(null);
    viewEtAreaValue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvInto.setOnClickListener(null);
    viewIvInto = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
