/*
 * Builds a dialog with two authentication choices, personal and company, sized to four fifths of
 * the screen width. Builder.create inflates the layout and attaches it, then wires each button to
 * call the matching OnButtonClickListener method and dismiss the dialog. Builder.show displays the
 * dialog stored by the last create call, so create must run first.
 */
package com.zalmedor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmedor.R;
import com.zalmedor.utils.ScreenUtils;

public class DemandTenderAuthDialog extends Dialog {

    public DemandTenderAuthDialog(Context context) {
        super(context);
    }

    public DemandTenderAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private OnButtonClickListener listener;
        private DemandTenderAuthDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The button handlers read this field when a button is tapped, not when create runs, so
         * the listener must be set before the user taps.
         */
        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DemandTenderAuthDialog create() {
            // Each call makes a new dialog and replaces the one show uses. The content width below
            // is widthPixels * 4 / 5, so a 1080 px screen gives 864 px.
            dialog = new DemandTenderAuthDialog(context, R.style.my_dialog);
            //得到加载view
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_demand_tender_auth, null);
            //添加布局
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ScreenUtils.displayMetrics(context).widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            //个人认证
            layout.findViewById(R.id.bt_auth_person).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    listener.onAuthPerson();
                    dialog.dismiss();
                }
            });
            //企业认证
            layout.findViewById(R.id.bt_auth_company).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAuthCompany();
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public interface OnButtonClickListener {
            void onAuthPerson();

            void onAuthCompany();
        }

        public void show() {
            dialog.show();
        }
    }
}
