// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (library not served here).
//
// with(context).permission(p)...request(callback) checks each permission with
// ContextCompat.checkSelfPermission. When some are missing and the context leads to an androidx
// ComponentActivity, they are asked for through its ActivityResultRegistry (the system permission
// dialog, i.e. ActivityCompat.requestPermissions). MANAGE_EXTERNAL_STORAGE is special: on Android 11+
// it counts as granted when Environment.isExternalStorageManager(), and when it is not the app's
// "all files access" settings page is opened and checked again on return; before Android 11 it stands
// for the two storage permissions. Then onGranted(granted, all) runs if anything is granted and
// onDenied(denied, never) if anything is refused, on the main thread. Without an activity the current
// state is reported as is.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Unlike XXPermissions, this stub makes no checks before asking. In a debug build
     * XXPermissions throws when no permission was added, or when a requested permission is not
     * declared in the manifest. Here an empty request ends in report with both lists empty, so the
     * callback is never called, and an undeclared permission simply comes back denied.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        boolean needsManage = permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager();
        List<String> runtime = new ArrayList<>();
        for (String p : runtimePermissions()) {
            if (!isGranted(p)) runtime.add(p);
        }
        if (activity == null || (!needsManage && runtime.isEmpty())) {
            report(activity, callback);
            return;
        }
        Runnable askRuntime = () -> {
            if (runtime.isEmpty()) {
                report(activity, callback);
                return;
            }
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        report(activity, callback);
                    });
            holder[0].launch(runtime.toArray(new String[0]));
        };
        if (!needsManage) {
            askRuntime.run();
            return;
        }
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    holder[0].unregister();
                    askRuntime.run();
                });
        Intent settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            holder[0].launch(settings);
        } catch (ActivityNotFoundException e) {
            holder[0].unregister();
            askRuntime.run();
        }
    }

    /** The dialog-granted permissions behind the requested ones. */
    private List<String> runtimePermissions() {
        Set<String> out = new LinkedHashSet<>();
        for (String p : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    out.add(Permission.READ_EXTERNAL_STORAGE);
                    out.add(Permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                out.add(p);
            }
        }
        return new ArrayList<>(out);
    }

    private boolean isGranted(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
            return isGranted(Permission.READ_EXTERNAL_STORAGE) && isGranted(Permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) granted.add(p);
            else denied.add(p);
        }
        if (callback == null) return;
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            if (activity != null) {
                for (String p : denied) {
                    if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(p)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                        never = true;
                    }
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static ComponentActivity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof ComponentActivity) return (ComponentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
