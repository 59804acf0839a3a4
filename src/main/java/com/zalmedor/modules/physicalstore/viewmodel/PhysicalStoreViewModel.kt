/*
 * Finds the device's current location for observers of mapLocationLiveData. getLocationInfo asks
 * for coarse and fine location permission. Once both are granted, it starts locating at once below
 * Android 10. On Android 10 or newer it starts only when the location service is on, and otherwise
 * offers to open the system settings. startLocation keeps the single AMapLocationClient in
 * locationClient and replaces any earlier one, and onCleared destroys whichever client is current.
 */
package com.zalmedor.modules.physicalstore.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose.SignIn
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.utils.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class PhysicalStoreViewModel(
	application: Application
) : BaseViewModel<BaseModel>(application, BaseModel()) {

	/**
	 * Filled only from the client's location listener, one post per result.
	 */
	var mapLocationLiveData = MutableLiveData<AMapLocation>()

	private var locationClient: AMapLocationClient? = null

	/**
	 * @desc 获取当前位置信息
	 */
	fun getLocationInfo(activity: Activity) {
		val rxPermission = RxPermissions(activity)
		// With two permissions, request emits a single Boolean that is true only when both are
		// granted.
		rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe { aBoolean ->
			if (aBoolean) { //已授予位置权限
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //安卓系统>=10,动态权限位置权限需要打开位置服务才能获取到定位信息
					if (PermissionUtils.isOpenLocationService()) { //已开启位置服务，开始定位
						startLocation(activity)
					} else { //未开启位置服务，在设置界面开启位置服务
						XPopup.Builder(activity).hasShadowBg(true)
							.hasBlurBg(true)
							.isDestroyOnDismiss(true)
							.setPopupCallback(SimpleCallback()).asConfirm("提示", "定位成功需要打开位置服务，是否去打开？", "取消", "确定", {
								val intent = Intent()
								intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
								activity.startActivity(intent)
							}, null, false).show()
					}
				} else { //开始定位
					startLocation(activity)
				}
			} else { // 没有权限，或者权限被拒绝了
				showToast("拒绝相关位置权限，获取当前位置失败")
			}
		}
	}

	/**
	 * @desc 开启定位
	 */
	private fun startLocation(activity: Activity) {
		// Each call builds a new client that replaces the previous one and posts its
		// results to mapLocationLiveData.
		this.locationClient?.onDestroy()
		val locationClient = AMapLocationClient(activity) //定位监听
		this.locationClient = locationClient
		// Each result is posted without being checked, so observers must look at it themselves.
		locationClient.setLocationListener { amapLocation ->
			mapLocationLiveData.postValue(amapLocation)
		}
		val option = AMapLocationClientOption() //设置定位配置参数
		option.locationPurpose = SignIn         //选择定位场景：签到
		option.locationMode = AMapLocationMode.Hight_Accuracy //设置定位模式为高精度模式
		option.isOnceLocationLatest = true //设置等待wifi刷新后返回定位结果
		option.isNeedAddress = true //设置返回逆地理地址信息
		option.isMockEnable = true //允许模拟定位
		option.isLocationCacheEnable = false //关闭定位缓存
		locationClient.setLocationOption(option)
		locationClient.stopLocation()  //启动前先停止一下定位，避免重复启动
		locationClient.startLocation() //启动定位
	}

	override fun onCleared() {
		// Releases the last client that startLocation created, before the base class cleanup runs.
		locationClient?.onDestroy()
		locationClient = null
		super.onCleared()
	}
}
