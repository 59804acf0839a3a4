/*
 * Builds a bottom sheet in code. It stacks a first action row, a thin divider, a second action
 * row, a thicker gap and a cancel row, then pins the window to the bottom of the screen.
 * Subclasses pick the two action labels through the protected constructor, and the public
 * constructor supplies the photo labels. The action rows do nothing until the caller passes
 * listeners through the two setters.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.utils.ScreenUtils;

/**
 * Bottom sheet asking where a picture comes from: the camera, the album, or cancel. The caller
 * sets what the camera and album rows do (and usually dismisses the dialog there); cancel only
 * closes it.
 */
public class PhotoSelectDialog extends Dialog {

    private final TextView btCamera;
    private final TextView btAlbum;

    public PhotoSelectDialog(Context context) {
        this(context, "拍照", "从相册选择");
    }

    protected PhotoSelectDialog(Context context, String cameraText, String albumText) {
        super(context, R.style.my_dialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        btCamera = addRow(content, cameraText);
        addDivider(content, 1);
        btAlbum = addRow(content, albumText);
        addDivider(content, ScreenUtils.dip2px(context, 8f));
        TextView btCancel = addRow(content, "取消");
        // Only cancel is wired here. The action rows get their listeners through the setters, and
        // each setter call replaces the row's earlier listener.
        btCancel.setOnClickListener(v -> dismiss());
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // getWindow may return null, so the bottom gravity, slide animation and full-width,
        // wrap-height size are applied only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.animation_bottom_menu);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
    }

    public void setBtCameraListener(View.OnClickListener listener) {
        btCamera.setOnClickListener(listener);
    }

    public void setBtAlbumListener(View.OnClickListener listener) {
        btAlbum.setOnClickListener(listener);
    }

    private TextView addRow(LinearLayout parent, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(getContext(), 50f)));
        return tv;
    }

    /**
     * The height is taken in raw pixels. The 1 between the action rows is one pixel, while the gap
     * above cancel is 8dp converted to pixels.
     */
    private void addDivider(LinearLayout parent, int height) {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#f2f2f2"));
        parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
