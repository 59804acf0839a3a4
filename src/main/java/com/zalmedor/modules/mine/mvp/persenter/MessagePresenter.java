/*
 * Loads the message list for the current account. The account id is read once, in the constructor,
 * from SharedPreferences key "user_id", with an empty-string default. Each getNotification call
 * then adds it to the request parameters, and the outcome is reported to MessageView on the main
 * thread.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.NotificationBean;
import com.zalmedor.modules.mine.mvp.view.MessageView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 消息提示类
 *
 * @ClassName MessagePresenter
 */
public class MessagePresenter extends BasePresenter<MessageView> {
    /**
     * Fixed at construction, so a "user_id" saved later is not picked up by this instance.
     */
    private final String accountId;
    private final Context mContext;

    public MessagePresenter(Context context) {
        this.mContext = context;
        accountId = (String) new SharedPreferencesHelper(mContext).get("user_id", "");
    }

    /**
     * 获取消息列表
     */
    public void getNotification(Map<String, Object> parameters) {
        // Writes into the caller's map itself. The map must be mutable, and any "accountId" entry
        // the caller set is replaced.
        parameters.put("accountId", accountId);
        RxHttp.get("/api/user/query/message")
                .addAll(parameters)
                .asResponse(NotificationBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<NotificationBean.ItemsBean> data = result.getItems();
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onEmptyData();
                    }
                    // onRequestComplete runs after both the data and the empty outcome. On error,
                    // only onFail and the toast happen.
                    mRootView.onRequestComplete();
                }, (OnError) error -> {
                    mRootView.onFail();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
