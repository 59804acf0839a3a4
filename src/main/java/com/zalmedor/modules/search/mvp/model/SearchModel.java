/*
 * Keeps the Context given at construction and declares the generic callback through which a data
 * request reports success with a result, or failure.
 */
package com.zalmedor.modules.search.mvp.model;

import android.content.Context;

import java.util.Map;

public class SearchModel {
    private Context mContext;

    public SearchModel(Context context) {
        mContext = context;
    }


    public void getData(Map<String, Object> params,final RequestResultLister lister){

    }

    /**
     * 请求数据 接口回调
     * @param <T>
     */
    public interface RequestResultLister<T>{
        void onSuccess(T result);
        void onFailed();
    }
}
