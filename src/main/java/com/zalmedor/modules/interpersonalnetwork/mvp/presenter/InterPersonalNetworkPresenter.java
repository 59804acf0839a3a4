/*
 * Fetches a count for the network screen and hands it to the view as a raw string. The account id
 * is read from shared preferences at construction and sent as "accountId"; errors only show the
 * server message.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InterPersonalNetworkView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * @类描述：人脉界面
 */
public class InterPersonalNetworkPresenter  extends BasePresenter<InterPersonalNetworkView> {


    private Context context;
    private final String userId;

    public InterPersonalNetworkPresenter(Context context) {
        this.context = context;
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * The result is not parsed here; the view gets the response text unchanged, on the main
     * thread.
     */
    public void getRequestNum() {
        RxHttp.get("api/user/selectFriendCount")
                .add("accountId",userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.getRequestNum(result);
                }, (OnError) error -> {
                    Log.d("AAA",  "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());

                });

    }
}
