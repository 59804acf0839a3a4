/*
 * Looks up the layout's ViewPager2 by id under the given root and assigns it to the activity's vp
 * field, throwing if the view is absent or of another type.
 */
package com.zalmedor.modules.common.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds the photo pager into the activity's field; unbind() clears it and may be called only once.
 */
public class MyPhotoViewActivity_ViewBinding implements Unbinder {
  private MyPhotoViewActivity target;

  public MyPhotoViewActivity_ViewBinding(MyPhotoViewActivity target) {
    // Searches the activity's whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyPhotoViewActivity_ViewBinding(MyPhotoViewActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MyPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
