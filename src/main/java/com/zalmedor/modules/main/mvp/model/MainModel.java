/*
 * Model for the main screen: it keeps a Context and declares a generic callback with one success
 * path and one failure path.
 */
package com.zalmedor.modules.main.mvp.model;

import android.content.Context;

public class MainModel {
    private Context context;

    public MainModel(Context context) {
        this.context = context;
    }

    /**
     * The callback parameter uses the raw type, so onSuccess receives an untyped Object here.
     */
    public void getUpdateInfo(RequestResultLister requestResultLister){

    }

    public interface RequestResultLister<T> {
        void onSuccess(T data);

        void onFailed();
    }
}
