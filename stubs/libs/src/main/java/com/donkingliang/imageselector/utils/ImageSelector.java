// Stand-in for ImageSelector's com.donkingliang.imageselector.utils.ImageSelector (library not served
// here).
//
// builder()...start(activity, requestCode) opens the system picker (ACTION_GET_CONTENT, images,
// several at a time unless setSingle(true)) through the activity's ActivityResultRegistry. Each chosen
// picture is copied to <cache>/imageselector. The selection handed in with setSelected comes first,
// then the new pictures, up to setMaxSelectCount; that list of paths is delivered to the activity's
// own onActivityResult(requestCode, RESULT_OK, data) under SELECT_RESULT, as the library's selector
// screen would. Backing out delivers (requestCode, RESULT_CANCELED, null). useCamera and canPreview
// are recorded only: the system picker has neither a camera cell nor a preview screen here. The
// activity must be an androidx ComponentActivity.
package com.donkingliang.imageselector.utils;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageSelector {

    /** Result key: ArrayList<String> of the selected image paths. */
    public static final String SELECT_RESULT = "select_result";

    private static final String TAG = "ImageSelector";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single = false;
        private boolean canPreview = true;
        private int maxSelectCount = 0;
        private ArrayList<String> selected;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** 0 or less: no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? null : new ArrayList<>(selected);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            if (!(activity instanceof ComponentActivity)) {
                Log.w(TAG, "picking needs a ComponentActivity, got " + activity);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (!single) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
            holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "imageselector#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResult result) -> {
                        holder[0].unregister();
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                            return;
                        }
                        Intent data = new Intent();
                        data.putStringArrayListExtra(SELECT_RESULT, collect(activity, result.getData()));
                        deliver(activity, requestCode, Activity.RESULT_OK, data);
                    });
            try {
                holder[0].launch(intent);
            } catch (ActivityNotFoundException e) {
                holder[0].unregister();
                Log.w(TAG, "no picker app on this device");
            }
        }

        private ArrayList<String> collect(Activity activity, Intent data) {
            int limit = single ? 1 : (maxSelectCount > 0 ? maxSelectCount : Integer.MAX_VALUE);
            ArrayList<String> paths = new ArrayList<>();
            if (!single && selected != null) {
                for (String p : selected) if (paths.size() < limit) paths.add(p);
            }
            ArrayList<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            File dir = new File(activity.getCacheDir(), "imageselector");
            if (!dir.isDirectory() && !dir.mkdirs()) return paths;
            for (Uri uri : uris) {
                if (paths.size() >= limit) break;
                File copy = copy(activity.getContentResolver(), uri, dir);
                if (copy != null) paths.add(copy.getAbsolutePath());
            }
            return paths;
        }
    }

    /** Hands the result to the activity's own onActivityResult, as a selector activity's result would arrive. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "cannot deliver the selection", e);
        }
    }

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
        if (name == null || name.isEmpty()) name = "image";
        File out = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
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
