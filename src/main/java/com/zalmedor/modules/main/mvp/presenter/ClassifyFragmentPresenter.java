/*
 * Presenter for the category screen. Its constructor builds a SharedPreferencesHelper from the
 * given Activity. It also declares fixed exchange names and routing-key strings; note that
 * FANOUT_ROUTINGKEY and DIRECT_ROUTINGKEY hold the same value, "allUser".
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.app.Activity;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.main.mvp.view.ClassifyFragmentView;
import com.zalmedor.utils.SharedPreferencesHelper;

/**
 * 分类界面
 */
public class ClassifyFragmentPresenter extends BasePresenter<ClassifyFragmentView> {
    private Activity activity;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private static final String PROXY_ROUTINGKEY = "proxy.#";
    private static final String DIRECT_EXCHANGE = "directExchange";
    private static final String FANOUT_ROUTINGKEY = "allUser";
    private static final String DIRECT_ROUTINGKEY = "allUser";
    private static final String TOPIC_EXCHANGE = "topicExchange";
    private static final String FANOUT_EXCHANGE = "fanoutExchange";
    private static final String ACCOUNT_ROUTINGKEY = "account.messages";
    private String queueName;
    public ClassifyFragmentPresenter(Activity activity) {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
    }

}
