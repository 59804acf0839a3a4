/*
 * Model for the user info screen: it keeps a Context and offers a user info request reported
 * through its own callback interface.
 */
package com.zalmedor.modules.main.mvp.model;

import android.content.Context;

import com.zalmedor.entity.MineInfo;

public class MineFragmentModel {
    private Context context;
    public MineFragmentModel(Context context){
        this.context = context;
    }

    /**
     * The callback is typed to MineInfo, so onSuccess takes that entity directly.
     */
    public void getUserInfo(String userId,RequestResultLister<MineInfo> requestResultLister){


    }

    /**
     * This interface has the same shape as MainModel's, but it is a separate type, so an
     * implementation of one does not satisfy the other.
     */
    public interface RequestResultLister<T> {
        void onSuccess(T data);

        void onFailed();
    }
}
