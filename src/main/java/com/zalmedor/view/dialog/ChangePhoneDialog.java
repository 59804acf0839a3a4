/*
 * Collects a new phone number and a verification code in a dialog. The nested Builder owns the
 * views, the callback and the countdown. create() builds the dialog, ties the countdown to the
 * host's lifecycle, and wires three buttons. The send button checks the number, tells the
 * listener, and starts a 60-second countdown that locks the button. The confirm button passes
 * number and code to the listener and closes; the cancel button only closes. Both send and confirm
 * call the listener without a null check, so setListener must come before any button press, and
 * show() needs create() first.
 */
package com.zalmedor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalmedor.R;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 进行更换手机号的对话框
 */
public class ChangePhoneDialog extends Dialog {
    public ChangePhoneDialog(Context context) {
        super(context);
    }

    public ChangePhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private ChangePhoneDialog.Builder.OnButtonClickListener listener;
        private ChangePhoneDialog dialog;
        private EditText etPhone;
        private EditText etCode;
        private TextView tvSendCode;
        /**
         * Holds the latest countdown subscription so the lifecycle observer can stop it; each
         * successful send replaces it.
         */
        private Disposable countDownDisposable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ChangePhoneDialog.Builder.OnButtonClickListener listener){
            this.listener = listener;
            return this;
        }


        public ChangePhoneDialog create(){
            // Each create() call replaces this field, so show() always shows the dialog built
            // last.
            dialog = new ChangePhoneDialog(context, R.style.my_dialog);
            // The dialog is shown again after a dismiss, so the countdown runs on until the screen
            // that owns the dialog is destroyed.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // Disposing stops further ticks; the completion block does not run on
                        // dispose, so the button is not restored afterwards.
                        if (event == Lifecycle.Event.ON_DESTROY && countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                    }
                });
            }
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_phone, null);
            // Width is four fifths of the screen width in pixels, for example 1080 * 4 / 5 = 864
            // px, and height wraps the content.
            dialog.addContentView(view,new LinearLayout.LayoutParams(ScreenUtils.displayMetrics(context).widthPixels*4/5
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            etPhone = view.findViewById(R.id.et_phone);
            etCode = view.findViewById(R.id.et_code);
            tvSendCode = view.findViewById(R.id.bt_send_code);
            tvSendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invalid number shows a toast only; the listener is not called and no
                    // countdown starts.
                    if (!PhoneUtil.isMobile(etPhone.getText().toString())){
                        ToastUtil.showToast(v.getContext(),"请检查手机号是否正确");
                    }else {
                        listener.onSendCode(etPhone.getText().toString());
                        // The countdown makes the button unclickable as soon as it subscribes, so
                        // taps during the 60 seconds start nothing new.
                        countDownDisposable = countDown(context,tvSendCode);
                    }
                }
            });
            view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No check is made here: the raw text, possibly empty, goes to the listener
                    // and the dialog closes regardless.
                    listener.onConfirm(etPhone.getText().toString(),etCode.getText().toString());
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public void show(){
            dialog.show();
        }

        /**
         * Runs a 60-step, one-per-second countdown on the given label, locking it at the start and
         * restoring it at the end; the returned Disposable lets callers cancel it.
         */
        private Disposable countDown(Context context,TextView tv) {
            final int time = 60;
            // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once; observeOn
            // moves them to the main thread, because interval ticks arrive on a background
            // scheduler and views may only be touched on the main thread.
            Disposable disposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            tv.setClickable(false);
                            tv.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
                            tv.setTextColor(context.getResources().getColor(R.color.sub_text));
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(final Long aLong) throws Exception {
                            // Counts down from 60: tick 0 shows "60秒", tick 59 shows "1秒".
                            tv.setText((time - aLong) + "秒");
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after the last tick and undoes the subscribe step: clickable
                            // again, original label and theme colours.
                            tv.setClickable(true);
                            tv.setText("获取验证码");
                            tv.setBackgroundColor(context.getResources().getColor(R.color.theme_color));
                            tv.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    })
                    .subscribe();
            return disposable;
        }


        /**
         * onSendCode receives only numbers that passed PhoneUtil.isMobile; onConfirm receives the
         * unchecked field text.
         */
        public interface OnButtonClickListener {
           void onSendCode(String phone);
           void onConfirm(String phone, String code);
        }

    }
}
