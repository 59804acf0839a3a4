/*
 * Asks the user to confirm logging out. The Builder's create() makes the dialog and wires two
 * buttons: cancel closes it, and bt_dial closes it and then calls the optional listener, which
 * carries out the action. show() displays the dialog built by the last create(), so create must
 * run first. The listener field is read when a button is clicked, so it may be set before or after
 * create.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmedor.R;
import com.zalmedor.utils.ScreenUtils;

/**
 * @Description 描述: 退出登录的框
 */
public class LoginOutTipDialog extends Dialog {
    public LoginOutTipDialog(Context context) {
        super(context);
    }

    public LoginOutTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private Builder.OnDialButtonClickListener listener;
        private LoginOutTipDialog dialog;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(Builder.OnDialButtonClickListener listener){
            this.listener = listener;
            return this;
        }


        public LoginOutTipDialog create(){
            dialog = new LoginOutTipDialog(context, R.style.my_dialog);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out_tip_layout, null);
            // Width is two thirds of the screen width, for example 1080 * 2 / 3 = 720 px; height
            // wraps the content.
            dialog.addContentView(view,new LinearLayout.LayoutParams(ScreenUtils.displayMetrics(context).widthPixels*2/3
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_dial).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then notifies; with no listener set the button only closes the
                    // dialog.
                    dialog.dismiss();
                    if(listener!=null){
                        listener.onDialCallback();
                    }
                }
            });

            return dialog;
        }

        /**
         * Needs create() to have been called, since dialog is assigned there.
         */
        public void show(){
            dialog.show();
        }


        public interface OnDialButtonClickListener {
           void onDialCallback();
        }

    }

}
