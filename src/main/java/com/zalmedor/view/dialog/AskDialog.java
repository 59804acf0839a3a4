/*
 * Shows a two-button question dialog whose title and content are set through setters before it is
 * first shown. onCreate, which Dialog runs the first time the dialog is shown, inflates the
 * layout. It then copies any non-null text into the views and wires both buttons to optional
 * callbacks. Neither button closes the dialog itself, so the callbacks must dismiss it if that is
 * wanted. Text set after onCreate has run is stored but never pushed to the views.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.utils.ScreenUtils;

/**
 * 带有两个按钮的对话框视图
 */
public class AskDialog extends Dialog {
    private String title;
    private String content;
    private Button btCancel;
    private Button btConfirm;
    private OnCancelOnclickListener onCancelOnclickListener;
    private OnPositiveClickListener onPositiveClickListener;
    private TextView tvTitle;
    private TextView tvContent;

    public AskDialog(Context context) {
        super(context, R.style.my_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ScreenUtils.getScreenWidth(getContext()) * 0; //宽高可设置具体大小
        window.setAttributes(lp);
        setContentView(R.layout.dialog_base_ask);

        tvTitle =  findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btCancel = findViewById(R.id.bt_cancel);
        btConfirm = findViewById(R.id.bt_confirm);

        initView();
        initEvent();
    }

    /**
     * A null title or content leaves the text the layout already defines.
     */
    private void initView() {
        if (title!=null){
            tvTitle.setText(title);
        }
        if (content!=null){
            tvContent.setText(content);
        }
    }

    /**
     * Only stores the value; it reaches the view when onCreate runs initView, so call it before
     * the first show().
     */
    public void setTvTitle(String tvTitle) {
        this.title = tvTitle;
    }

    /**
     * Same timing rule as setTvTitle: stored here, applied in onCreate.
     */
    public void setTvContent(String tvContent) {
        this.content = tvContent;
    }

    private void initEvent() {
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if(onCancelOnclickListener!=null){
                    onCancelOnclickListener.onCancelClick();
                }
            }
        });

        btConfirm.setOnClickListener(v -> {
            // Same as cancel: no listener means no action and no dismiss.
            if(onPositiveClickListener !=null){
                onPositiveClickListener.onConfirmClick();
            }
        });
    }

    public interface OnCancelOnclickListener {
        public void onCancelClick();
    }

    public void setOnCancelOnclickListener(OnCancelOnclickListener onCancelOnclickListener) {
        this.onCancelOnclickListener = onCancelOnclickListener;
    }


    public interface OnPositiveClickListener {
        public void onConfirmClick();
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }
}
