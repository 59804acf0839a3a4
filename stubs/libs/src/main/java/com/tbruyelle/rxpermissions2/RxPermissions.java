// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (library not served here).
//
// request(permissions...) returns an Observable that, when subscribed, emits one Boolean (true only if
// every permission is granted) and completes. Permissions already granted
// (ContextCompat.checkSelfPermission) are answered at once; otherwise, for an androidx
// ComponentActivity, the missing ones are asked for through its ActivityResultRegistry (the system
// permission dialog) and the answer is emitted on the main thread when the user has replied. Any other
// activity gets the current state.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = missing(permissions);
            if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
                emitter.onNext(missing.isEmpty());
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        holder[0].unregister();
                        if (emitter.isDisposed()) return;
                        emitter.onNext(missing(permissions).isEmpty());
                        emitter.onComplete();
                    });
            holder[0].launch(missing.toArray(new String[0]));
        });
    }

    private List<String> missing(String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out;
    }
}
