package com.zalmedor.app;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import com.zalmedor.entity.SpKey;
import com.zalmedor.net.common.Constants;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The application. It keeps the open activities by group so that a flow can close its pages at
 * once: every screen joins group 0 when it is created, and the pages of an order flow also join
 * group 1, {@link #activityPartList}.
 * <p>
 * At start it points the network at the backend: {@link Constants#BASE_URL_OFFICIAL}, unless the
 * system property {@value #SERVER_PROPERTY} names another server (files on the storage domains are
 * then read from that server's files/ too). Once the user has logged in, the stored login token goes
 * out as the "token" header of every request.
 */
public class MyApplication extends Application {

    public static final String SERVER_PROPERTY = "zalmedor.server";

    private static MyApplication instance;

    /**
     * The pages of the order flow (group 1).
     */
    public List<Activity> activityPartList = new ArrayList<>();

    private final SparseArray<List<Activity>> groups = new SparseArray<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        groups.put(1, activityPartList);
        String server = System.getProperty(SERVER_PROPERTY);
        RxHttp.setDomain(server != null ? server : Constants.BASE_URL_OFFICIAL);
        RxHttp.setOnParamAssembly(param -> {
            String token = (String) new SharedPreferencesHelper(this).get(SpKey.TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                param.addHeader("token", token);
            }
            // With another server named, a file on the storage domains (where QiNiuYunUploadUtils
            // puts uploads, on that server too) is read from its files/ as well.
            String url = param.getSimpleUrl();
            if (server != null && url.matches("https?://[^/]+\\.example/[^/?#]+")) {
                param.setUrl(server + (server.endsWith("/") ? "" : "/") + "files/" + url.substring(url.lastIndexOf('/') + 1));
            }
            return param;
        });
    }

    private List<Activity> group(int group) {
        List<Activity> list = groups.get(group);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(group, list);
        }
        return list;
    }

    public void addActivity(Activity activity, int group) {
        List<Activity> list = group(group);
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    /**
     * Takes a destroyed activity out of every group.
     */
    public void removePartListActivity(Activity activity) {
        for (int i = 0; i < groups.size(); i++) {
            groups.valueAt(i).remove(activity);
        }
    }

    /**
     * Finishes every activity of the group.
     */
    public void clearActivity(int group) {
        List<Activity> list = group(group);
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
