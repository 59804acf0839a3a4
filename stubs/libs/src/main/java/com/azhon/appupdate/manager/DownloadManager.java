// Stand-in for AppUpdate's com.azhon.appupdate.manager.DownloadManager (library not served here).
//
// DownloadManager.getInstance(ctx) takes the APK's name, URL, version code/name, size text and
// description and a UpdateConfiguration; download() then:
//  - does nothing but (if setShowNewerToast) a "newest version" toast when the version code is not
//    above the installed one;
//  - otherwise, with an Activity context, shows an update dialog (version, size, description; an
//    upgrade button, plus a cancel button unless the upgrade is forced) and reports taps to the
//    OnButtonClickListener; without an Activity it starts downloading at once;
//  - downloads the URL with HttpURLConnection into the app's cache folder under the APK name,
//    reporting start / downloading(max, progress) / done(file) / error(e) to the OnDownloadListener on
//    the main thread. A forced upgrade keeps its dialog up with the progress on the button. When done
//    and setJumpInstallPage is on, the system installer is opened on the file (through the app's
//    <package>.fileprovider).
// No notification is posted (setShowNotification and setSmallIcon are recorded only).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";
    private volatile boolean downloading;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /** Size text in MB, shown in the dialog. */
    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        // Neither the APK name nor the small icon is checked here; AppUpdate logs an error and
        // does not start when setSmallIcon was never called.
        if (downloading) return;
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        if (context instanceof Activity) showDialog((Activity) context);
        else startDownload(null);
    }

    private void showDialog(Activity activity) {
        boolean forced = configuration.isForcedUpgrade();
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(apkSize)) message.append("新版本大小：").append(apkSize).append("M\n\n");
        if (apkDescription != null) message.append(apkDescription);
        AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(apkVersionName) ? "发现新版本" : "发现新版本 v" + apkVersionName)
                .setMessage(message)
                .setCancelable(!forced)
                .setPositiveButton("升级", null);
        if (!forced) b.setNegativeButton("取消", (d, w) -> click(OnButtonClickListener.CANCEL));
        AlertDialog dialog = b.create();
        dialog.show();
        Button upgrade = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != -1) {
            upgrade.setBackground(new ColorDrawable(configuration.getDialogButtonColor()));
        }
        if (configuration.getDialogButtonTextColor() != -1) upgrade.setTextColor(configuration.getDialogButtonTextColor());
        upgrade.setOnClickListener(v -> {
            click(OnButtonClickListener.UPDATE);
            if (forced) {
                upgrade.setEnabled(false);
                startDownload(upgrade);
            } else {
                dialog.dismiss();
                startDownload(null);
            }
        });
    }

    private void click(int id) {
        OnButtonClickListener l = configuration.getButtonClickListener();
        if (l != null) l.onButtonClick(id);
    }

    /** Downloads on a worker thread; progressButton (forced upgrade) shows the percentage. */
    private void startDownload(Button progressButton) {
        if (downloading || TextUtils.isEmpty(apkUrl)) {
            if (TextUtils.isEmpty(apkUrl)) failed(new IOException("no APK URL"), progressButton);
            return;
        }
        downloading = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File apk = new File(dir, apkName);
        OnDownloadListener l = configuration.getOnDownloadListener();
        if (l != null) l.start();
        new Thread(() -> {
            try {
                fetch(apk, progressButton);
                main.post(() -> {
                    downloading = false;
                    if (progressButton != null) {
                        progressButton.setText("安装");
                        progressButton.setEnabled(true);
                        progressButton.setOnClickListener(v -> install(app, apk));
                    }
                    if (l != null) l.done(apk);
                    if (configuration.isJumpInstallPage()) install(app, apk);
                });
            } catch (Exception e) {
                main.post(() -> {
                    downloading = false;
                    failed(e, progressButton);
                });
            }
        }, "appupdate").start();
    }

    private void fetch(File apk, Button progressButton) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        conn.setConnectTimeout(30_000);
        conn.setReadTimeout(30_000);
        conn.setInstanceFollowRedirects(true);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " for " + apkUrl);
            int max = conn.getContentLength();
            OnDownloadListener l = configuration.getOnDownloadListener();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[16 * 1024];
                int total = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    total += n;
                    int percent = max > 0 ? (int) (total * 100L / max) : -1;
                    if (percent != lastPercent || max <= 0) {
                        lastPercent = percent;
                        final int progress = total;
                        main.post(() -> {
                            if (l != null) l.downloading(max, progress);
                            if (progressButton != null && percent >= 0) progressButton.setText("下载中 " + percent + "%");
                        });
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void failed(Exception e, Button progressButton) {
        if (configuration.isEnableLog()) Log.e(TAG, "download failed", e);
        if (progressButton != null) {
            progressButton.setText("重试");
            progressButton.setEnabled(true);
            progressButton.setOnClickListener(v -> {
                progressButton.setEnabled(false);
                startDownload(progressButton);
            });
        }
        if (configuration.isShowBgdToast()) Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        OnDownloadListener l = configuration.getOnDownloadListener();
        if (l != null) l.error(e);
    }

    private void install(Context app, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            app.startActivity(intent);
        } catch (RuntimeException e) {
            if (configuration.isEnableLog()) Log.e(TAG, "cannot open the installer", e);
        }
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
