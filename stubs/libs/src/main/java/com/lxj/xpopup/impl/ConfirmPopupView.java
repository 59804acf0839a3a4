// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (library not served here): the centred
// dialog built by XPopup.Builder.asConfirm, with a title (hidden when empty), the content text, and a
// cancel and a confirm button (cancel hidden when isHideCancel). Empty button texts show the default
// labels. Confirm calls OnConfirmListener, cancel OnCancelListener; both close the popup unless the
// builder had autoDismiss(false).
//
// The view is built in code. When asConfirm is given a layout (bindLayoutId), that layout is
// inflated instead and its views named tv_title, tv_content, tv_cancel and tv_confirm (looked up by
// resource name in the app's package) take those roles; without a tv_confirm the built-in view is used.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    @Override
    protected View createImplView(LayoutInflater inflater, ViewGroup container) {
        if (bindLayoutId != 0) {
            View bound = inflater.inflate(bindLayoutId, container, false);
            TextView confirm = find(bound, "tv_confirm");
            if (confirm != null) {
                bind(find(bound, "tv_title"), find(bound, "tv_content"), find(bound, "tv_cancel"), confirm);
                return bound;
            }
        }
        return buildDefault();
    }

    private View buildDefault() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        int textColor = dark ? Color.WHITE : 0xFF333333;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? 0xFF333333 : Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(dp(20), dp(20), dp(20), dp(8));

        TextView tvTitle = new TextView(c);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(textColor);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, dp(12));
        root.addView(tvTitle);

        TextView tvContent = new TextView(c);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setTextColor(textColor);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, 0, 0, dp(16));
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = button(c, dark ? 0xFFAAAAAA : 0xFF666666);
        TextView tvConfirm = button(c, XPopup.getPrimaryColor());
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        root.addView(buttons);

        bind(tvTitle, tvContent, tvCancel, tvConfirm);
        return root;
    }

    private void bind(TextView tvTitle, TextView tvContent, TextView tvCancel, TextView tvConfirm) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            // This stub uses fixed Chinese labels, while the real view takes its default button
            // texts from its string resources, so they follow the device language.
            tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
        tvConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    private TextView button(Context c, int color) {
        TextView b = new TextView(c);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        b.setPadding(dp(16), dp(12), dp(16), dp(12));
        return b;
    }

    private TextView find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v instanceof TextView ? (TextView) v : null;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
