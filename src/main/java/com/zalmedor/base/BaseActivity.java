/*
 * Abstract activity base for presenter-based screens. onCreate sets the layout, builds and
 * attaches the presenter, registers with EventBus, styles the status bar, binds ButterKnife views
 * and adds the activity to the application's list. It then calls the subclass hooks initView and
 * initData, in that order. onDestroy detaches the presenter, unregisters from EventBus and removes
 * the activity from that list. While the activity is in the foreground, a token-expired event
 * opens a confirm popup whose confirm button wipes stored preferences and opens the login screen.
 */
package com.zalmedor.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.modules.user.activity.LoginActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<P extends IPersenter> extends AppCompatActivity implements IView {
    public P mPresenter;
    public Activity activity;
    /**
     * False between onPause and the next onResume, and token events that arrive in that window are
     * ignored.
     */
    private boolean isResume=true;
    /**
     * Kept once built, so repeated token events reuse one popup instead of stacking new ones.
     */
    private ConfirmPopupView confirmPopupView;
    public abstract P createPresenter();
    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView();
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning 0 skips setContentView, and then no presenter is created or
        // attached, so mPresenter stays null.
        int resId = getLayoutId(savedInstanceState);
        if (resId != 0) {
            setContentView(resId);
            mPresenter=createPresenter();
            if(mPresenter!=null){
                mPresenter.attachView(this);
            }
        }
        activity = this;
        // EventBus rejects a class that has no @Subscribe method; onMessageEvent below gives every
        // subclass one.
        EventBus.getDefault().register(this);
        setStatusBar();

        // Runs after setContentView so ButterKnife can find the views, and before initView, which
        // may use them.
        ButterKnife.bind(this);

        //添加到统一管理的List中
        MyApplication.getInstance().addActivity(this, 0);

        initView();
        initData();
        setSoftInputStatus();
    }

    public void setSoftInputStatus(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resets the window background to opaque white each time focus changes.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void setStatusBar(){
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume=false;
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view reference before the activity goes away, and unregistering
        // stops token events from reaching a destroyed screen.
        if (mPresenter!=null) {
            mPresenter.dettachView();
        }
        EventBus.getDefault().unregister(this);
        mPresenter=null;
        //结束Activity&从List中移除
        super.onDestroy();
        MyApplication.getInstance().removePartListActivity(this);
    }
    /**
     * token失效时
     * @param event
     */
    @Subscribe
    public void onMessageEvent(MessageEvent.TokenDisableEvent event) {
        if(isResume){
            // The isFinishing check avoids building a popup on a closing activity; back presses
            // and outside touches cannot close this popup.
            if(confirmPopupView==null && !isFinishing()){
                confirmPopupView=new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback())
                        .asConfirm("提示", "当前登录信息已过期，请重新登录",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(activity);
                                        sharedPreferencesHelper.clearAllData();
                                        // After the wipe only agree_service is put back as true,
                                        // so that one flag survives the logout.
                                        sharedPreferencesHelper.put("agree_service",true);
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        // Passes the same tag 0 that onCreate used with
                                        // addActivity.
                                        MyApplication.getInstance().clearActivity(0);
                                    }
                                }, null, true);
            }
            // The cached popup is shown again only when it is not already visible.
            if (confirmPopupView!=null && !confirmPopupView.isShow()){
                confirmPopupView.show();
            }
        }
    }

}
