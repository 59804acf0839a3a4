package com.zalmedor.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalmedor.app.MyApplication;
import com.zalmedor.config.QiNiuYunConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Uploads local files to Qiniu cloud storage, one after another in list order, and reports the
 * stored keys (paths relative to the storage domain) once all of them are in.
 * <p>
 * The upload host is Qiniu's own unless the system property "zalmedor.server" (the address the
 * app talks to) is set: then uploads go to that host. The upload token is
 * {@link QiNiuYunConfig#UPLOAD_TOKEN}, or the system property "zalmedor.qiniu.token" when set.
 */
public class QiNiuYunUploadUtils {

    private static final String TOKEN_PROPERTY = "zalmedor.qiniu.token";

    public interface UploadCallback {
        /**
         * The stored keys, in the order of the paths passed in.
         */
        void successful(ArrayList<String> resultImagePath);

        /**
         * The first upload that fails stops the rest.
         */
        void onFailed(String errorMsg);

        /**
         * Share of the whole list uploaded so far, 0 to 1.
         */
        void onProgress(double percent);
    }

    private static UploadManager uploadManager;

    /**
     * Images keep their own extension in the stored key ("jpg" when the path has none).
     */
    public static void putImages(List<String> paths, UploadCallback callback) {
        upload(paths, null, callback);
    }

    /**
     * Files stored with the given extension, e.g. "pdf" or "doc" for a resume.
     */
    public static void putFile(List<String> paths, String suffix, UploadCallback callback) {
        upload(paths, suffix, callback);
    }

    /**
     * A picture ("jpg") or a video ("mp4").
     */
    public static void putFile(List<String> paths, boolean isImage, UploadCallback callback) {
        upload(paths, isImage ? "jpg" : "mp4", callback);
    }

    /**
     * Full URLs on the storage domain for the stored keys.
     */
    public static List<String> addQiNiuYunDomainToList(List<String> keys) {
        List<String> urls = new ArrayList<>();
        for (String key : keys) {
            urls.add(QiNiuYunConfig.QINIUYUN_DOMAINN + key);
        }
        return urls;
    }

    private static void upload(List<String> paths, String suffix, UploadCallback callback) {
        uploadNext(new ArrayList<>(paths), 0, suffix, new ArrayList<>(), callback);
    }

    private static void uploadNext(final List<String> paths, final int index, final String suffix,
                                   final ArrayList<String> keys, final UploadCallback callback) {
        if (index >= paths.size()) {
            callback.successful(keys);
            return;
        }
        final String path = paths.get(index);
        final int total = paths.size();
        String key = createKey(path, suffix);
        UploadOptions options = new UploadOptions(new HashMap<>(), null, false,
                (k, percent) -> callback.onProgress((index + percent) / total), null);
        getUploadManager().put(path, key, getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String k, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    String storedKey = response != null ? response.optString("key", k) : k;
                    keys.add(storedKey);
                    uploadNext(paths, index + 1, suffix, keys, callback);
                } else {
                    callback.onFailed(info.error);
                }
            }
        }, options);
    }

    /**
     * e.g. "1700000000000_a1B2c3.jpg".
     */
    private static String createKey(String path, String suffix) {
        String ext = suffix;
        if (TextUtils.isEmpty(ext)) {
            int dot = path.lastIndexOf('.');
            int slash = path.lastIndexOf('/');
            ext = dot > slash && dot < path.length() - 1 ? path.substring(dot + 1) : "jpg";
        }
        return System.currentTimeMillis() + "_" + RandomDataUtil.getRandomData(6) + "." + ext;
    }

    private static String getToken() {
        return System.getProperty(TOKEN_PROPERTY, QiNiuYunConfig.UPLOAD_TOKEN);
    }

    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            String server = System.getProperty(MyApplication.SERVER_PROPERTY);
            if (TextUtils.isEmpty(server)) {
                uploadManager = new UploadManager();
            } else {
                Uri uri = Uri.parse(server);
                String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host}))
                        .useHttps("https".equals(uri.getScheme()))
                        .build();
                uploadManager = new UploadManager(configuration);
            }
        }
        return uploadManager;
    }
}
