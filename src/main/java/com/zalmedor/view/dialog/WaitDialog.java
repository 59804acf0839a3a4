package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmedor.R;

/**
 * Wraps a plain Dialog as a loading box with one line of text. The dialog is built once in the
 * constructor. showDialog sets the text and shows the dialog if it is hidden, and dismiss hides it
 * if it is visible. The back key can cancel it, but touches outside cannot.
 */
public class WaitDialog {
    private Context context;
    private Dialog waitDialog;
    private View dialogView;
    private final TextView tvTitle;

    public WaitDialog(Context context) {
        this.context = context;
        waitDialog = new Dialog(context, R.style.waitDialog);
        dialogView = View.inflate(context, R.layout.waitdialog_layout, null);
        // The window feature is requested before setContentView, since Android rejects feature
        // requests once content is set.
        waitDialog.requestWindowFeature(1);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setContentView(dialogView);
        waitDialog.setCancelable(true);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_wait);
    }

    public boolean isShowing(){
        return waitDialog !=null && waitDialog.isShowing();
    }


    public void showDialog(String title) {

            // The text is updated even while the dialog is showing, so a second call changes the
            // message without showing it again.
            tvTitle.setText(title);
            //已经存在并已经显示,直接返回
            if (waitDialog != null && !waitDialog.isShowing()) waitDialog.show();

    }


    /**
     * 关闭等待框
     */
    public void dismiss() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }


}
