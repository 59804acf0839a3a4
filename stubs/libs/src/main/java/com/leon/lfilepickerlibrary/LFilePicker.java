// Stand-in for LFilePicker's com.leon.lfilepickerlibrary.LFilePicker (library not served here).
//
// new LFilePicker().withActivity(a).withRequestCode(n)...start() opens the system document picker
// (ACTION_GET_CONTENT, any type, several files in multi mode) through the activity's
// ActivityResultRegistry. Each chosen file is copied to <cache>/lfilepicker under its own name and the
// paths are delivered to the activity's own onActivityResult(n, RESULT_OK, data) under
// Constant.RESULT_INFO, as the library's file browser screen would; backing out delivers
// (n, RESULT_CANCELED, null). withIconStyle is recorded only (the system picker draws its own icons).
// The activity must be an androidx ComponentActivity.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class LFilePicker {

    private static final String TAG = "LFilePicker";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private Activity activity;
    private int requestCode;
    private int iconStyle;
    private boolean multiMode = true;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public void start() {
        if (!(activity instanceof ComponentActivity)) {
            Log.w(TAG, "picking needs a ComponentActivity, got " + activity);
            return;
        }
        final Activity host = activity;
        final int code = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (multiMode) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) host).getActivityResultRegistry().register(
                "lfilepicker#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    holder[0].unregister();
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        deliver(host, code, Activity.RESULT_CANCELED, null);
                        return;
                    }
                    Intent data = new Intent();
                    data.putStringArrayListExtra(Constant.RESULT_INFO, collect(host, result.getData()));
                    deliver(host, code, Activity.RESULT_OK, data);
                });
        try {
            holder[0].launch(intent);
        } catch (ActivityNotFoundException e) {
            holder[0].unregister();
            Log.w(TAG, "no file picker app on this device");
        }
    }

    private ArrayList<String> collect(Activity host, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(host.getCacheDir(), "lfilepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) return paths;
        for (Uri uri : uris) {
            if (!multiMode && !paths.isEmpty()) break;
            File copy = copy(host.getContentResolver(), uri, dir);
            if (copy != null) paths.add(copy.getAbsolutePath());
        }
        return paths;
    }

    /** Hands the result to the activity's own onActivityResult, as the picker activity's result would arrive. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "cannot deliver the chosen files", e);
        }
    }

    /** Copies the file under its own name (in a fresh sub-folder, so names never clash). */
    private static File copy(ContentResolver resolver, Uri uri, File dir) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) name = c.getString(0);
            } catch (RuntimeException ignored) {
                // No name from this provider: fall back to the last path segment.
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "file";
        File sub = new File(dir, String.valueOf(System.nanoTime()));
        if (!sub.mkdirs()) return null;
        File out = new File(sub, name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
