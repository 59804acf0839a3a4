/*
 * Shows a bottom-aligned AlertDialog with two labelled menu buttons and a cancel button, at full
 * width and content height with a slide animation. Button labels come from the constructor and
 * click handlers from the two setters. show() builds a fresh dialog and binds cancel to it. Menu
 * handlers leave the dialog open, so they must call dismiss(), which works only after show() has
 * run.
 */
package com.zalmedor.view.buttommenuview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalmedor.R;

/**
 * 自定义弹出菜单布局
 */
public class BottomMenuView {
    private Context context;
    // 要申明AlertDialog对话框
    private AlertDialog dialog;
    AlertDialog.Builder builder;


    private final Button btBaidu;
    private final Button btGaode;
    private final Button btCancel;
    private final View view;

    public BottomMenuView(Context context, String menuName1, String menuName2) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.botton_view, null);
        btBaidu = (Button) view.findViewById(R.id.bt_baidu_map);
        btBaidu.setText(menuName1);
        btGaode = (Button) view.findViewById(R.id.bt_gaode_map);
        btGaode.setText(menuName2);

        btCancel = (Button) view.findViewById(R.id.bt_cancel);

    }

    public void setFirstMenuListener(View.OnClickListener listener) {
        btBaidu.setOnClickListener(listener);
    }

    public void setSecondMenuListener(View.OnClickListener listener) {
        btGaode.setOnClickListener(listener);
    }

    public void show() {
        // The content view is set only after dialog.show(), because AlertDialog installs its own
        // layout on first show and would replace content set earlier.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        //设置取消按钮的点击事件
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();

        //设置弹出框背景透明
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置弹出框位置
        window.setGravity(Gravity.BOTTOM);
        //弹出框的动画
        window.setWindowAnimations(R.style.animation_bottom_menu);

        //设置弹出框获取任何属性值
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置弹出框的宽度/高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(lp.width, lp.height);
    }

    /**
     * 取消对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
