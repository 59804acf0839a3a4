/*
 * Runs a 60-second resend countdown on a verification-code TextView and returns the Disposable
 * that stops it. While counting, the view is unclickable and grey and shows the seconds left. When
 * the count completes, the view becomes clickable again, with the theme colour and its prompt
 * text.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalmedor.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class RxUtils {

    public static Disposable countDown(Context context, TextView tv) {
        final int time = 60;
        // intervalRange emits 0 through 59, the first at once and then one per second, and
        // completes right after the last value.
        Disposable disposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        tv.setClickable(false);
                        tv.setTextColor(Color.parseColor("#C4C4C4"));
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The subtraction runs before the string join, so emissions 0 and 59 show
                        // 60 and 1 seconds.
                        tv.setText(time - aLong + "秒后重新发送");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tv.setClickable(true);
                        tv.setText("获取验证码");
                        tv.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }
                })
                .subscribe();
        // A screen that started the countdown stops it when it is destroyed, so the timer no longer
        // updates its views or holds it.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
                }
            });
        }
        // Disposing before completion skips doOnComplete, so the view stays unclickable and grey
        // until something else resets it.
        return disposable;
    }
}
