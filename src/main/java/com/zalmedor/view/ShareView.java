/*
 * Wraps an inflated share layout in a bottom-aligned, full-screen AlertDialog with four share
 * rows, a QR image and a close icon. The constructor inflates the layout once and wires the close
 * icon. Callers attach row listeners through the setters, call show() to build and display the
 * dialog, and may fill the QR image with showQRImage. Row listeners leave the dialog open, so
 * callers must call dismiss(), which works only after show() has set dialog.
 */
package com.zalmedor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalmedor.R;
import com.zalmedor.utils.QRCodeUtil;

public class ShareView {
    private Context context;
    // 要申明AlertDialog对话框
    private AlertDialog dialog;

    private final ImageView ivClose;
    private final ImageView ivQR;
    private final View view;
    private final View llWX;
    private final View llWXCircle;
    private final View llQRCode;
    private final View llLink;

    // 点击取消按钮点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    public ShareView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(onClickListener);
        ivQR = view.findViewById(R.id.iv_qr);
        llWX = view.findViewById(R.id.ll_wx);
        llWXCircle = view.findViewById(R.id.ll_wx_circle);
        llQRCode = view.findViewById(R.id.ll_qr_code);
        llLink = view.findViewById(R.id.ll_link);
    }

    public void setWXClickListener(View.OnClickListener listener) {
        llWX.setOnClickListener(listener);
    }

    public void setWXCircleClickListener(View.OnClickListener listener) {
        llWXCircle.setOnClickListener(listener);
    }

    public void setQRCodeClickListener(View.OnClickListener listener) {
        llQRCode.setOnClickListener(listener);
    }

    public void setLinkClickListener(View.OnClickListener listener) {
        llLink.setOnClickListener(listener);
    }

    public void show() {
        // A new dialog is built on every call. Its window content is set only after show(),
        // because AlertDialog installs its own layout when first shown and would replace content
        // set earlier.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        //设置布局内容
        if (view.getParent() == null) {
            window.setContentView(view);
        }

        //设置弹出框背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置弹出框位置
        window.setGravity(Gravity.BOTTOM);
        //弹出框的动画
        window.setWindowAnimations(R.style.share_animation);

        //设置弹出框获取任何属性值
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置弹出框的宽度/高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setLayout(lp.width, lp.height);
    }

    /**
     * 显示二维码
     */
    public void showQRImage(String url) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        // QRCodeUtil builds the bitmap from url and the decoded logo resource. The result goes
        // into ivQR even while the dialog is closed, since the same view is kept across shows.
        Bitmap bm = QRCodeUtil.createQRImage(context, url, logo);
        ivQR.setImageBitmap(bm);
    }

    /**
     * 取消对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

}
