// Stands in for com.tencent.qcloud.tim.uikit.component.TitleBarLayout (TUIKit): a title bar with a left icon, a centred title and a right icon, built in code.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private LinearLayout leftGroup;
    private LinearLayout rightGroup;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView middleTitle;

    public TitleBarLayout(Context context) {
        super(context);
        build();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    private void build() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(12), 0, dp(12), 0);

        leftGroup = new LinearLayout(getContext());
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(getContext());
        leftGroup.addView(leftIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        addView(leftGroup, new LayoutParams(dp(48), dp(48)));

        middleTitle = new TextView(getContext());
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(0xFF000000);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightGroup = new LinearLayout(getContext());
        rightGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightIcon = new ImageView(getContext());
        rightGroup.addView(rightIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        addView(rightGroup, new LayoutParams(dp(48), dp(48)));
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }
}
