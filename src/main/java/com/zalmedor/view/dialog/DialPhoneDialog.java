/*
 * Asks whether to dial a phone number, showing the number in the dialog. The Builder builds the
 * dialog in create(phone), and show() displays the dialog built last, so create must come first.
 * Cancel only closes the dialog. The bt_dial button closes the dialog and then calls the optional
 * listener, which does any dialing. The listener has to be set before create's buttons are
 * clicked, not necessarily before create, because the click handlers read the field when clicked.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.utils.ScreenUtils;

/**
 * @Description 描述: 拨打电话对话框
 */
public class DialPhoneDialog extends Dialog {
    public DialPhoneDialog(Context context) {
        super(context);
    }

    public DialPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private Builder.OnDialButtonClickListener listener;
        private DialPhoneDialog dialog;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(Builder.OnDialButtonClickListener listener){
            this.listener = listener;
            return this;
        }


        public DialPhoneDialog create(String phone){
            // Replaces the stored dialog on every call, so show() uses the latest one.
            dialog = new DialPhoneDialog(context, R.style.my_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_dial_phone, null);
            // Size is two thirds of the screen width by one fifth of its height, for example
            // 1080x1920 gives 720x384 px.
            dialog.addContentView(view,new LinearLayout.LayoutParams(ScreenUtils.displayMetrics(context).widthPixels*2/3
                    , ScreenUtils.displayMetrics(context).heightPixels*1/5));
            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_dial).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the callback runs; with no listener set, the
                    // button only closes.
                    dialog.dismiss();
                    if(listener!=null){
                        listener.onDialCallback();
                    }
                }
            });

            TextView tvPhone = view.findViewById(R.id.tv_phone);
            // The number is shown exactly as passed, without formatting or checks.
            tvPhone.setText(phone);
            return dialog;
        }

        public void show(){
            dialog.show();
        }


        public interface OnDialButtonClickListener {
           void onDialCallback();
        }

    }

}
