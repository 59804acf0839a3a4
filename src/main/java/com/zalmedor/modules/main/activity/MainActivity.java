/*
 * Hosts the app's five bottom-tab pages in a ViewPager and keeps the tab icons, text colours and
 * status bar style in step with the selected page. Tabs switch through selectPage, whether the
 * trigger is a bottom-bar click, a swipe, an EventBus string event or the workbench intent extra.
 * onMessageEvent instead sets the pager item and relies on the page listener to reach selectPage.
 * initView styles the status bar, starts the TUIKit IM SDK, registers a connectivity receiver that
 * toggles an offline banner, then builds the fragments. Login state means a non-empty stored
 * "phone".
 */
package com.zalmedor.modules.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.im.signature.GenerateTestUserSig;
import com.zalmedor.modules.main.adapter.BottomTabPageAdapter;
import com.zalmedor.modules.main.fragment.BusinessCircleFragment;
import com.zalmedor.modules.main.fragment.ClassifyFragment;
import com.zalmedor.modules.main.fragment.HomeFragment;
import com.zalmedor.modules.main.fragment.MainInterpersonalNetworkFragment;
import com.zalmedor.modules.main.fragment.MineFragment;
import com.zalmedor.modules.main.fragment.WorkbenchFragment;
import com.zalmedor.modules.main.mvp.presenter.MainPresenter;
import com.zalmedor.receiver.NetWorkReceiver;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.MyViewPager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> {

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * setNavigationStatus loops this many times, so the value must match the sizes of bottomIvs,
     * bottomTvs, icon_n and icon_p.
     */
    private static final int CATEGORY_NUM = 5;
    //腾讯云IM SDKAppID（占位值，需替换为应用自己的值）
    private static final int IM_SDK_APP_ID = 0;
    @BindView(R.id.vp_main)
    public MyViewPager vp;
    private BottomTabPageAdapter bottomTabPageAdapter;
    /**
     * Listed in pager order 0 to 4, the same order used by bottomTvs and both icon arrays.
     */
    @BindViews({R.id.iv_home, R.id.iv_classify, R.id.iv_interpersonal_network,R.id.iv_message, R.id.iv_mine})
    List<ImageView> bottomIvs = new ArrayList<>();
    //底部提示信息
    @BindView(R.id.tv_classify)
    TextView tvMessageNum;
    //底部标签
    @BindViews({R.id.tv_home, R.id.tv_classify, R.id.tv_interpersonal_network,R.id.tv_message, R.id.tv_mine})
    List<TextView> bottomTvs = new ArrayList<>();
    private ClassifyFragment classifyFragment;
    //网络断开提示
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    //Fragment 缓存层
    private List<Fragment> fragmentList = new ArrayList<>();
    public HomeFragment homeFragment;
    private MineFragment mineFragment;

    private NetWorkReceiver netWorkReceiver;
    //默认图标
    private int[] icon_n = new int[]{R.mipmap.icon_main_home_n,R.mipmap.icon_business_circle_n,R.mipmap.ic_interpersonal_network_n,R.mipmap.icon_workbench_n, R.mipmap.icon_mine_n};
    //选中图标
    private int[] icon_p = new int[]{R.mipmap.icon_main_home_p,R.mipmap.icon_business_circle_p,R.mipmap.ic_interpersonal_network_p,R.mipmap.icon_workbench_p,R.mipmap.icon_mine_p};
    /**
     * Static record of the listener last handed to NetWorkReceiver, so onDestroy clears it only
     * while it is still this instance's listener.
     */
    private static NetWorkReceiver.NetworkChangeListener registeredListener;
    //NetWorkReceiver的网络监听接口
    private NetWorkReceiver.NetworkChangeListener listener = new NetWorkReceiver.NetworkChangeListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onNetWorkChange(int state) {
            // A state of -1 shows the network error bar. Any other state hides it with INVISIBLE,
            // which keeps its layout space.
            if(state==-1){
                llNetError.setVisibility(View.VISIBLE);
            }else
                llNetError.setVisibility(View.INVISIBLE);
        }
    };
    private MainInterpersonalNetworkFragment interpersonalNetworkFragment;
    private WorkbenchFragment workbenchFragment;
    public static boolean isUpdating = false;
    private String phone;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).
                statusBarColor(R.color.home_page_head).init();
        sharedPreferencesHelper = new SharedPreferencesHelper(this);

        initIM();
        //初始化fragment
        registerReceiver();
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A "workbench" extra of "2" jumps to page 3. The extra is then removed whatever its
        // value, so the jump happens once rather than on every resume.
        if (getIntent().getStringExtra("workbench") != null) {
            if (getIntent().getStringExtra("workbench").equals("2")) {
                selectPage(3);
            }
            getIntent().removeExtra("workbench");
        }
    }

    /**
     * Reads the same extra without removing it. WorkbenchFragment receives true only if
     * initFragment runs before onResume removes the extra.
     */
    private boolean gotoWorkbenchReceived() {
        if (getIntent().getStringExtra("workbench") != null) {
            if (getIntent().getStringExtra("workbench").equals("2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each recognised string moves to the workbench page (3) and then opens one of
     * workbenchFragment's sub-pages, so initFragment must already have created it. Unrecognised
     * strings are ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event != null) {
            if (event.equals("workbench-publish-demand")) {
                selectPage(3);
                workbenchFragment.selectDemandToPublishPage();
            }
            if (event.equals("workbench-bids-received")) {
                selectPage(3);
                workbenchFragment.selectDemandToReceivedPage();
            }
            if (event.equals("workbench-my-message")) {
                selectPage(3);
                workbenchFragment.selectMessagePage();
            }
        }
    }

    private void initIM() {
        TUIKitConfigs configs = TUIKit.getConfigs();
        // 初始化config
        configs.setSdkConfig(new TIMSdkConfig(IM_SDK_APP_ID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // From Android R on, the SDK is initialised only after the phone permissions are granted;
        // below R it is initialised at once. In both branches only the main process initialises
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (SessionWrapper.isMainProcess(getApplicationContext())) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If only some permissions are granted, all is false and neither
                                // init nor login happens. The stored phone serves as the IM user
                                // id, and with no phone stored no login is attempted.
                                if (all) {
                                    TUIKit.init(getApplicationContext(), IM_SDK_APP_ID, configs);
//                                    登录腾讯云用户
                                    if(!TextUtils.isEmpty((String)sharedPreferencesHelper.get("phone",""))){
                                        phone = (String) sharedPreferencesHelper.get("phone","");
                                        loginIM(phone);
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtil.showToast(getApplicationContext(), "缺少权限！");
                            }
                        });
            }
        } else {
            if (SessionWrapper.isMainProcess(getApplicationContext())) {
                // As in the permission branch, login is attempted only when a phone number is
                // stored.
                TUIKit.init(getApplicationContext(), IM_SDK_APP_ID, configs);
//                登录腾讯云用户
                if (!TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    phone = (String) sharedPreferencesHelper.get("phone", "");
                    loginIM(phone);
                }
            }
        }
    }

    /**
     * Logs in using the phone as user id with a signature from GenerateTestUserSig for that id.
     * Both outcomes are only logged.
     */
    private void loginIM(String phone) {
        String userSig = GenerateTestUserSig.genTestUserSig(phone);
        TUIKit.login(phone, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                runOnUiThread(() -> Log.d("AAA","腾讯云IM 登录失败, errCode = " + code +
                        ", errInfo = " + desc));
            }

            @Override
            public void onSuccess(Object data) {
                Log.d("AAA","腾讯云IM 登录成功 ");
            }
        });
    }

    /**
     * 底部导航使用点击事件实现
     */
    @OnClick({ R.id.ll_home,R.id.ll_classify, R.id.ll_interpersonal_network,R.id.ll_message, R.id.ll_mine })
    public void onClick(View view) {
        // Home and business circle open for anyone, while the message, network and mine tabs need
        // a stored phone and otherwise go to login. The message button maps to page 3, the
        // workbench fragment.
        switch (view.getId()) {
            case R.id.ll_classify://分类
                selectPage(1);
                break;
            case R.id.ll_home://首页
                selectPage(0);
                break;
            case R.id.ll_message://消息
                if(isLogin()){
                    selectPage(3);
                }else {
                    UIHelper.login(this);
                }
                break;
            case R.id.ll_interpersonal_network://人脉
                if(isLogin()){
                    selectPage(2);
                }else {
                    UIHelper.login(this);
                }
                break;
            case R.id.ll_mine://我的
                if(isLogin()){
                    selectPage(4);
                    // The mine tab reloads its data on every click, not only on the first
                    // selection.
                    if (mineFragment!=null) {
                        mineFragment.refreshData();
                    }
                }else {
                    UIHelper.login(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order of adds sets the pager positions: 0 home, 1 business circle, 2 interpersonal
     * network, 3 workbench, 4 mine.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        classifyFragment = new ClassifyFragment();
        mineFragment = new MineFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(new BusinessCircleFragment());
        interpersonalNetworkFragment = MainInterpersonalNetworkFragment.Companion.newInstance();
        fragmentList.add(interpersonalNetworkFragment);
        workbenchFragment = new WorkbenchFragment(gotoWorkbenchReceived());
        fragmentList.add(workbenchFragment);
        fragmentList.add(mineFragment);

        //viewpage适配器
        bottomTabPageAdapter = new BottomTabPageAdapter(getSupportFragmentManager(), fragmentList);
        // Keeps up to two pages on each side of the current one alive, so neighbouring fragments
        // survive tab switches.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(bottomTabPageAdapter);
        //page监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe goes through selectPage so the tab icons and status bar follow it.
                selectPage(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Starts on home, so the tab states are set before any page event.
        selectPage(0);
    }

    /**
     * 页面跳转
     */
    public void selectPage(int position) {
        // On Lollipop and later, page 4 (mine) draws under a transparent status bar without
        // fitsSystemWindows. Every other page gets a white bar with dark status icons.
        if (position == 4) {
            if(Build.VERSION.SDK_INT    >= Build.VERSION_CODES.LOLLIPOP){
                ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
            }
        } else {
            ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true,0.2f).
                    statusBarColor(R.color.white).init();
        }
        setNavigationStatus(position);
        // Passing false switches pages without the scroll animation.
        vp.setCurrentItem(position, false);

    }

    /**
     * 根据当前位置修改底部导航的图标和文字状态
     */

    private void setNavigationStatus(int position) {
        // For position 2, tab 2 gets theme_color and icon_p[2], and the other four get select_text
        // and their icon_n entries.
        for(int i=0; i<CATEGORY_NUM; i++){
            if(position == i){
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.theme_color));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_p[i]));
            }else {
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.select_text));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_n[i]));
            }
        }
    }
    /**
     * 创建一个广播
     */
    private void registerReceiver() {
        //注册接口实现类
        NetWorkReceiver.setNetworkChangeListener(registeredListener = listener);
        //创建广播接收器
        netWorkReceiver = new NetWorkReceiver();
        // Receives the CONNECTIVITY_CHANGE broadcast; the listener set above receives the
        // resulting state.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkReceiver, intentFilter);
    }

    @Override
    public void initData() {
        // The update check starts here through the presenter.
        mPresenter.checkUpdate();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    /**
     * 是否登录
     */
    private boolean isLogin(){
        // A missing "phone" key reads as the empty-string default and so counts as logged out.
        if(TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone",""))){
            return false;
        }else {
            return true;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netWorkReceiver);
        // Clears the static listener only if no later instance has replaced it, so a newer
        // MainActivity keeps receiving network updates.
        if (registeredListener == listener)
            NetWorkReceiver.setNetworkChangeListener(registeredListener = null);
        EventBus.getDefault().unregister(this);
    }
    /*点击两次退出程序*/
    private long lastTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // lastTime starts at 0, so the first back release always shows the hint. A release
                // more than 2000 ms after the stored time records it and returns without calling
                // super, which keeps the activity open. For example, releases at 10000 and 11500
                // ms close the screen on the second, because the 1500 ms gap falls through to
                // super.
                long currentTime = System.currentTimeMillis();
            if ((currentTime-lastTime)>2000  ){
                lastTime = currentTime;
                MainActivity.this.showToast("再按一次退出程序");
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.MainPageEvent event){
        if (event != null) {
            // Sets the item directly. When it differs from the current page, the pager listener
            // then calls selectPage to update the tabs.
            vp.setCurrentItem(event.getPageIndex(),false);
        }
    }
}
