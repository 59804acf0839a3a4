/*
 * Keeps the Android Context passed to its constructor and defines no other behavior.
 */
package com.zalmedor.modules.main.mvp.model;

import android.content.Context;

public class AlternativeModel {
    private Context context;
    public AlternativeModel(Context context){
        this.context = context;
    }
}
