// Stand-in for EasyPhotos' com.huantansheng.easyphotos.builder.AlbumBuilder (library not served here).
//
// There is no in-app gallery here: start(callback) asks the device through the activity's
// ActivityResultRegistry (so the activity needs no onActivityResult code).
//  - Album: an ACTION_GET_CONTENT picker for images (or videos after filter("video")), several at a
//    time when setCount > 1. Each chosen item is copied to <cache>/easyphotos and reported as a Photo
//    whose path is that copy; at most setCount items.
//  - Camera: ACTION_IMAGE_CAPTURE writing into a new file in <cache>/easyphotos, shared through the
//    FileProvider named by setFileProviderAuthority (default: <package>.fileprovider). A shot that was
//    saved is reported as one Photo.
// SelectCallback.onResult runs on the main thread; backing out, an empty pick, or a device without a
// picker/camera app reports nothing. setPuzzleMenu is recorded only (no puzzle screen). The activity
// must be an androidx ComponentActivity.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AlbumBuilder {

    private static final String TAG = "EasyPhotos";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final boolean camera;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;
    private boolean puzzleMenu = true;
    private int count = 1;
    private String filter = "image";

    public AlbumBuilder(Activity activity, boolean camera, ImageEngine imageEngine) {
        this.activity = activity;
        this.camera = camera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        this.puzzleMenu = puzzleMenu;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** "video" picks videos; anything else pictures. */
    public AlbumBuilder filter(String filter) {
        this.filter = filter;
        return this;
    }

    public void start(SelectCallback callback) {
        if (!(activity instanceof ComponentActivity)) {
            Log.w(TAG, "picking needs a ComponentActivity, got " + activity);
            return;
        }
        File dir = new File(activity.getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        Intent intent;
        File shot = null;
        if (camera) {
            shot = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            String authority = fileProviderAuthority != null ? fileProviderAuthority
                    : activity.getPackageName() + ".fileprovider";
            Uri output = FileProvider.getUriForFile(activity, authority, shot);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video".equals(filter) ? "video/*" : "image/*");
            if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        final File shotFile = shot;
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "easyphotos#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    holder[0].unregister();
                    if (result.getResultCode() != Activity.RESULT_OK) return;
                    ArrayList<Photo> photos = shotFile != null ? fromShot(shotFile)
                            : fromPick(result.getData(), dir);
                    if (!photos.isEmpty()) callback.onResult(photos, false);
                });
        try {
            holder[0].launch(intent);
        } catch (ActivityNotFoundException e) {
            holder[0].unregister();
            Log.w(TAG, "no app on this device handles " + intent.getAction());
        }
    }

    private static ArrayList<Photo> fromShot(File shot) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (shot.isFile() && shot.length() > 0) photos.add(new Photo(shot.getAbsolutePath()));
        return photos;
    }

    private ArrayList<Photo> fromPick(Intent data, File dir) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            if (photos.size() >= count) break;
            File copy = copyToDir(activity.getContentResolver(), uri, dir);
            if (copy != null) photos.add(new Photo(copy.getAbsolutePath()));
        }
        return photos;
    }

    private static File copyToDir(ContentResolver resolver, Uri uri, File dir) {
        String name = displayName(resolver, uri);
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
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

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) name = c.getString(0);
            } catch (RuntimeException ignored) {
                // No name from this provider: fall back to the last path segment.
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "picked";
        return name.replace('/', '_');
    }
}
