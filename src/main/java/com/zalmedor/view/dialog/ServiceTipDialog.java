/*
 * Asks the user to agree to the service and privacy terms. The Builder constructor inflates the
 * layout once and turns part of a string resource into a tappable link that opens the agreement
 * screen through UIHelper. The setters attach caller listeners to the cancel and agree buttons and
 * return the Builder for chaining. create() wraps the shared view in a new dialog that touches
 * outside cannot close. Neither button closes the dialog by itself; the listeners decide. All
 * dialogs from one Builder share one view, and a View can have only one parent, so one Builder
 * serves one live dialog.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.utils.ScreenUtils;

/**
 * @Description 描述: 提醒用户同意 服务与隐私协议
 */
public class ServiceTipDialog extends Dialog {
    public ServiceTipDialog(Context context) {
        super(context);
    }

    public ServiceTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private Button btCancel;
        private Button btAgree;
        private TextView tvService;
        private final View view;

        public Builder(Context context) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);
             btCancel= (Button) view.findViewById(R.id.bt_cancel);
             btAgree= (Button) view.findViewById(R.id.bt_agree);
            tvService= (TextView) view.findViewById(R.id.tv_service);
            // Takes the tip text from a string resource; the link range below depends on its
            // characters.
            String strColor =context.getResources().getString(R.string.service_tip_content_2);
            SpannableString strSpan = new SpannableString(strColor);
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Opens the agreement screen with the argument 1 passed straight to UIHelper.
                    UIHelper.goServiceAgreement(context, 1);
                }

                /**
                 * 改变样式
                 */
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.theme_color));
                    // A transparent highlight keeps the tapped text from flashing a background
                    // colour.
                    tvService.setHighlightColor(Color.TRANSPARENT);
                    // The link is shown in the theme colour without an underline.
                    ds.setUnderlineText(false);
                }
            };
            // The span covers characters 4 to 14, because the end index 15 is exclusive; the
            // string must be at least 15 characters long, or setSpan throws.
            strSpan.setSpan(clickSpan,4,15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvService.setText(strSpan);
            // LinkMovementMethod makes the TextView pass taps to the ClickableSpan; without it
            // onClick would never fire.
            tvService.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public Builder setCancelClickListener(View.OnClickListener listener){
            btCancel.setOnClickListener(listener);
            return this;
        }
        public Builder setAgreeClickListener(View.OnClickListener listener){
            btAgree.setOnClickListener(listener);
            return this;
        }
        public ServiceTipDialog create(){
            ServiceTipDialog dialog = new ServiceTipDialog(context);
            // Width is seven eighths of the screen width, for example 1080 * 7 / 8 = 945 px.
            dialog.setContentView(view,new LinearLayout.LayoutParams(ScreenUtils.displayMetrics(context).widthPixels*7 / 8
            ,ViewGroup.LayoutParams.WRAP_CONTENT));
            // Outside touches do nothing, but the dialog is still cancelable, so the back key can
            // close it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
