/*
 * Connects LoginActivity's annotated fields to views in the given root and sends clicks from seven
 * views to LoginActivity.onClick; unbind later undoes both. Each clickable view is also kept in
 * its own field so unbind can remove its listener. unbind can run only once.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already cleared.
     */
    private LoginActivity target;

    /**
     * Each of these fields holds one clicked view, so unbind can detach its listener.
     */
    private View view2131361966;
    private View view2131362667;
    private View view2131363028;
    private View view2131364073;
    private View view2131363005;
    private View view2131363919;
    private View view2131364142;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when an id is missing from the layout, so every bound id
        // must exist there.
        target.tvPwLogin = Utils.findRequiredViewAsType(source, R.id.tv_pw_login, "field 'tvPwLogin'", TextView.class);
        target.pwIndicator = Utils.findRequiredView(source, R.id.pw_indicator, "field 'pwIndicator'");//密码登录文字下方指示线
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.smsIndicator = Utils.findRequiredView(source, R.id.sms_indicator, "field 'smsIndicator'");//短信登录文字下方指示线
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'flContainer'", FrameLayout.class);//中间的framentContainer
        view = Utils.findRequiredView(source, R.id.tv_user_register, "field 'tvRegister' and method 'onClick'");//注册文字
        // castView checks that the found view is a TextView before storing it.
        target.tvRegister = Utils.castView(view, R.id.tv_user_register, "field 'tvRegister'", TextView.class);
        view2131364142 = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, then forwards the click to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);//同意服务协议checkbox
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");//查看服务协议文字
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view2131364073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_pw_login, "method 'onClick'");//密码登录tab布局
        view2131363005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sms_login, "method 'onClick'");//短信登录tab
        view2131363028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onClick'");//忘记密码文字
        view2131363919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");//登录按钮
        view2131361966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WX button has no field; it is looked up only to route its click.
        view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
        view2131362667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are dropped so the activity no longer holds the views.
        target.tvPwLogin = null;
        target.pwIndicator = null;
        target.tvSmsLogin = null;
        target.smsIndicator = null;
        target.flContainer = null;
        target.tvRegister = null;
        target.cb = null;
        target.tvService = null;

        // Listeners are removed before the references go, so the views stop calling into the
        // activity.
        view2131364142.setOnClickListener(null);
        view2131364142 = null;
        view2131364073.setOnClickListener(null);
        view2131364073 = null;
        view2131363005.setOnClickListener(null);
        view2131363005 = null;
        view2131363028.setOnClickListener(null);
        view2131363028 = null;
        view2131363919.setOnClickListener(null);
        view2131363919 = null;
        view2131361966.setOnClickListener(null);
        view2131361966 = null;
        view2131362667.setOnClickListener(null);
        view2131362667 = null;
    }
}
