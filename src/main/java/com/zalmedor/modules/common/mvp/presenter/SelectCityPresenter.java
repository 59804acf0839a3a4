/*
 * Finds the device's current location for a SelectCityView through the AMap location client.
 * getLocationInfo requests coarse and fine location permissions. Once they are granted, and from
 * Android 10 on with the location service switched on, it builds the one-shot client and starts
 * it; the client's listener then reports success or failure to the view. On refusal, or with the
 * service off, the view gets getLocationFail instead. The client is shared by getLocationInfo,
 * startLocation and dettachView, which stops, destroys and drops it.
 */
package com.zalmedor.modules.common.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.common.mvp.view.SelectCityView;
import com.zalmedor.utils.PermissionUtils;

/**
 * Current location for the city picker, through AMap. getLocationInfo asks for the location
 * permissions and builds the client; startLocation (called on every resume) runs it again.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {
    /**
     * Null until a granted request builds it, and null again after dettachView.
     */
    private AMapLocationClient locationClient;

    /**
     * 获取当前位置信息
     */
    public void getLocationInfo(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // The permission answer can arrive after the view has detached, so a null view
                    // ends the callback.
                    if (mRootView == null) {
                        return;
                    }
                    if (granted) {//已授予位置权限
                        //安卓系统>=10,需要打开位置服务才能获取到定位信息
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.isOpenLocationService()) {
                            // Failure is reported before the prompt. No client is built on this
                            // path, so startLocation stays a no-op until a later getLocationInfo
                            // finds the service on.
                            mRootView.getLocationFail();
                            new XPopup.Builder(activity)
                                    .hasShadowBg(true)
                                    .hasBlurBg(true)
                                    .isDestroyOnDismiss(true)
                                    .setPopupCallback(new SimpleCallback())
                                    .asConfirm("提示", "定位成功需要打开位置服务，是否去打开？", "取消", "确定",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                    activity.startActivity(intent);
                                                }
                                            }, null, false)
                                    .show();
                        } else {
                            initLocationClient(activity);
                            startLocation(activity);
                        }
                    } else {//没有权限，或者权限被拒绝了
                        mRootView.getLocationFail();
                        mRootView.showToast("拒绝相关位置权限，获取当前位置失败");
                    }
                });
    }

    /**
     * 开始定位; does nothing until getLocationInfo has built the client.
     */
    public void startLocation(Activity activity) {
        if (locationClient == null) {
            return;
        }
        //启动前先停止一下定位，避免重复启动
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    private void initLocationClient(Activity activity) {
        // Built at most once while attached; a repeated getLocationInfo keeps the existing client,
        // listener and options.
        if (locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (mRootView == null) {
                    return;
                }
                // An error code of 0 is treated as success. A null location or any other code
                // reports failure, logging the code and text when a location exists.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    mRootView.getLocationSuccess(amapLocation);
                } else {
                    if (amapLocation != null) {
                        Log.d("AAA", "定位失败: code: " + amapLocation.getErrorCode() + ";message : " + amapLocation.getErrorInfo());
                    }
                    mRootView.getLocationFail();
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次，返回最新的结果
        option.setOnceLocation(true);
        // In one-shot mode the client stops after a single fix, so startLocation restarts it to
        // get another; the latest flag asks for the newest fix in that one callback.
        option.setOnceLocationLatest(true);
        //返回地址信息，界面显示城市名
        option.setNeedAddress(true);
        // The cache is off, so each start asks for a fresh position instead of reusing a stored
        // one.
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
    }

    @Override
    public void dettachView() {
        // The client holds the listener that calls back into the view.
        if (locationClient != null) {
            // Stopping and destroying the client releases it; setting the field to null lets a
            // later getLocationInfo build a new one.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.dettachView();
    }
}
