/*
 * Keeps the Context passed to its constructor and defines no other behavior.
 */
package com.zalmedor.modules.main.mvp.model;

import android.content.Context;

public class AuthInfoModel {
    private Context context;
    public AuthInfoModel(Context context){
        this.context = context;
    }
}
