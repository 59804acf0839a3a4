/*
 * Binds WebViewActivity's four view fields by id and clears them again, in ButterKnife's Unbinder
 * form. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root, where a missing view or a view of the wrong type fails the
 * lookup. unbind nulls the fields and throws on a second call.
 */
package com.zalmedor.modules.other.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // tv_title comes from the imported library R class; the other three ids come from
        // com.zalmedor.R.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.pb, "field 'pb'", ProgressBar.class);
        target.wv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.wv, "field 'wv'", WebView.class);
        target.llLoadError = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.ll_load_error, "field 'llLoadError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pb = null;
        target.wv = null;
        target.llLoadError = null;
    }
}
