/*
 * Abstract data-binding activity base that pairs a ViewDataBinding with a ViewModel resolved from
 * the subclass's generic type. onCreate inflates the layout through DataBindingUtil and obtains
 * the ViewModel, then runs initParam, initView, initData and initViewObservable in that order.
 * Next it observes the ViewModel's loading and toast LiveData, registers with EventBus, styles the
 * status bar and adds the activity to the application's list. The loading observer turns posted
 * strings into showing or dismissing a WaitDialog. While the activity is in the foreground, a
 * token-expired event opens a confirm popup that wipes preferences and opens the login screen.
 */
package com.zalmedor.base.mvvm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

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
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private WaitDialog waitDialog;
    /**
     * False between onPause and the next onResume, and token events that arrive in that window are
     * ignored.
     */
    private boolean inForeground=true;//是否在前台
    private ConfirmPopupView confirmPopupView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every hook and registerUIChangeLiveDataCallBack below use
        // binding and viewModel.
        initViewDataBinding(savedInstanceState);
        //私有的初始化Databinding和ViewModel方法
        initParam();//初始化参数
        initView();//初始化view
        initData();//初始化数据
        initViewObservable();//初始化监听
        // The observers are added after the hooks; a value the hooks already put in loading or
        // toast is still delivered once the activity starts, since LiveData gives a new observer
        // its latest value.
        registerUIChangeLiveDataCallBack();//注册监听
        EventBus.getDefault().register(this);
        //设置状态栏
        setStatusBar();
        setSoftInputStatus();
        //添加到统一管理的List中
        MyApplication.getInstance().addActivity(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        // A configuration change hands the same ViewModel to the new activity, so it is kept.
        if (viewModel != null && !isChangingConfigurations()) {
            // Runs BaseViewModel.onCleared, which clears its disposables and its model, when the
            // destroy is not part of a configuration change.
            viewModel.onCleared();
        }
        EventBus.getDefault().unregister(this);
        //结束Activity&从List中移除
        MyApplication.getInstance().removePartListActivity(this);
    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        //DataBindingUtil类需要在project的build中配置 dataBinding {enabled true }, 同步后会自动关联android.databinding包
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        //关联ViewModel
        if (viewModel == null) {
            Class modelClass;
            // Reads the type arguments of the immediate superclass only. For Foo extends
            // BaseActivity<FooBinding, FooViewModel>, index 1 is FooViewModel. A raw subclass such
            // as Foo extends BaseActivity has no ParameterizedType superclass and gets
            // BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Lets LiveData used in layout expressions update the views while this activity is
        // started.
        binding.setLifecycleOwner(this);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // Returns the instance already stored for this activity and class if there is one, which
        // is how a configuration change keeps the same ViewModel; otherwise the default factory
        // creates it.
        return ViewModelProviders.of(activity).get(cls);
    }

    public void setSoftInputStatus(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    public void setStatusBar(){
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }
    /**
     * token失效时
     * @param event
     */
    @Subscribe
    public void onMessageEvent(MessageEvent.TokenDisableEvent event) {
        if(inForeground){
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
                                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(BaseActivity.this);
                                        sharedPreferencesHelper.clearAllData();
                                        // After the wipe only agree_service is put back as true,
                                        // so that flag survives the logout.
                                        sharedPreferencesHelper.put("agree_service",true);
                                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        // Same tag 0 that onCreate passed to addActivity.
                                        MyApplication.getInstance().clearActivity(0);
                                    }
                                }, null, true);
            }
            // The cached popup is shown again only if it is not already on screen, so repeated
            // events do not stack dialogs.
            if (confirmPopupView!=null && !confirmPopupView.isShow()){
                confirmPopupView.show();
            }
        }
    }
    private void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.loading.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String load) {
                // Null dismisses the dialog, an empty string shows the default title through
                // showDialog(), and any other text becomes the title; for example, a ViewModel
                // call to showDialog("Saving") lands in the last branch. Because the ViewModel
                // uses postValue, a show quickly followed by a dismiss may arrive here only as the
                // null.
                if (load==null){
                    BaseActivity.this.dismissDialog();

                }else if(load.isEmpty()){
                    BaseActivity.this.showDialog();
                }else {
                    BaseActivity.this.showDialog(load);
                }
            }
        });
        //弹出提示
        viewModel.toast.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                BaseActivity.this.showToast(msg);
            }
        });
    }

    /**
     * 布局ID
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化参数
     *
     */
    public abstract void initParam();
    /**
     * 初始化view
     *
     */
    public abstract void initView();
    /**
     * 初始化数据
     *
     */
    public abstract void initData();
    /**
     * 初始化view观察者的监听
     *
     */
    public abstract void initViewObservable();

    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    public void showDialog() {
        showDialog("加载中");
    }

    public void showDialog(String title) {
        // One WaitDialog is built lazily and reused.
        if(waitDialog==null){
            waitDialog=new WaitDialog(this);
        }
        waitDialog.showDialog(title);
    }

    public void dismissDialog() {
        // Does nothing if no dialog was ever created or if it is already closed.
        if(waitDialog != null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }
    /**
     * hide soft input from window
     * @param views
     */
    protected void hideSoftInputFromWindow(View ... views) {
        // Hides the keyboard for each given view's window token; with no arguments the loop does
        // nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view:views){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
