package com.zalmedor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Listens for connectivity changes (registered at run time for
 * android.net.conn.CONNECTIVITY_CHANGE) and tells the one registered listener the new state:
 * the active network's type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ...) or -1 when there is
 * no connection.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetWorkChange(int state);
    }

    private static NetworkChangeListener networkChangeListener;

    public static void setNetworkChangeListener(NetworkChangeListener listener) {
        networkChangeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (networkChangeListener != null) {
            networkChangeListener.onNetWorkChange(getNetWorkState(context));
        }
    }

    private static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return activeNetworkInfo.getType();
        }
        return -1;
    }
}
