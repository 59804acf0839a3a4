/*
 * The view model loads demand-square data from a backend over RxHttp and gets the device location
 * through the AMap location SDK. It publishes each result into a LiveData field that a screen
 * observes. Each network call shows a dialog on subscribe and dismisses it on success or error.
 * Each call also adds its disposable to compositeDisposable. Location takes two steps:
 * getLocationInfo checks permissions and, on Android 10 and later, the location service; then
 * startLocation creates a one-shot client that posts one fix and tears itself down.
 */
package com.zalmedor.modules.demand.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.base.mvvm.BaseModel
import com.zalmedor.base.mvvm.BaseViewModel
import com.zalmedor.base.mvvm.ext.addTo
import com.zalmedor.entity.PlatformNumberBean
import com.zalmedor.entity.RandomDemandBean
import com.zalmedor.net.rxhttp.OnError
import com.zalmedor.utils.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class DemandSquareViewModel(application: Application) :
    BaseViewModel<BaseModel>(application, BaseModel()) {

    var platformNumberLiveData= MutableLiveData<PlatformNumberBean>()
    var randomDemandListLiveData= MutableLiveData<List<RandomDemandBean>>()
    var addCollectionLiveData= MutableLiveData<String>()
    var getAccountIsAuthLiveData= MutableLiveData<Boolean>()
    /**
     * Receives every AMapLocation the listener delivers, unfiltered, so observers must read
     * success or failure from the object itself.
     */
    var mapLocationLiveData= MutableLiveData<AMapLocation>()

    //平台广场-随机查询用户需求
    fun getRandomDemand(){
        // The account id comes from shared preferences with an empty-string default; only the
        // first page of up to 100 demands is requested.
        RxHttp.get("api/operate/random/demand")
            .add("accountId",sharedPreferencesHelper["user_id",""])
            .add("page","1")
            .add("rows","100")
            .asResponseList(RandomDemandBean::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ showDialog() }
            .subscribe({
                dismissDialog()
                // The list is posted as returned, so an empty response still reaches observers as
                // an empty list.
                randomDemandListLiveData.postValue(it)
            },OnError{
                dismissDialog()
                showToast(it.errorMsg)
            }).addTo(compositeDisposable)

    }

    //平台统计
    fun getPlatformNumber(){
        RxHttp.get("api/operate/platform/number")
            .asResponse(PlatformNumberBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ showDialog() }
            .subscribe({
                dismissDialog()
                platformNumberLiveData.postValue(it)
            },OnError{
                dismissDialog()
                showToast(it.errorMsg)
            })
            .addTo(compositeDisposable)
    }

    //添加收藏
    fun addCollection(accountId: String, createTime: String, demandId: String, id: String, updateTime: String){
        // postJson sends the five fields as a JSON body, and the caller's strings pass through
        // unchanged.
        RxHttp.postJson("api/operate/add/collection")
            .add("accountId",accountId)
            .add("createTime",createTime)
            .add("demandId",demandId)
            .add("id",id)
            .add("updateTime",updateTime)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ showDialog()}
            .subscribe({
                dismissDialog()
                addCollectionLiveData.postValue(it)
            },OnError{
                dismissDialog()
                showToast(it.errorMsg)
            })
            .addTo(compositeDisposable)
    }

    //获取用户资质审核是否完成
    fun getAccountIsAuth(){
        // Answers through getAccountIsAuthLiveData. Any successful response posts true, whatever
        // its body says.
        RxHttp.get("api/operate/account/isAuth")
            .add("accountId",sharedPreferencesHelper["user_id",""]as String)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ showDialog() }
            .subscribe({
                dismissDialog()
                getAccountIsAuthLiveData.postValue(true)
            },OnError{
                dismissDialog()
                showToast(it.errorMsg)
                // Only error code 40004 posts false; other errors only show a toast and leave the
                // LiveData unchanged, so observers receive nothing.
                if(it.errorCode == 40004){
                    getAccountIsAuthLiveData.postValue(false)
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * @Description    :获取当前位置
     */
    fun getLocationInfo(activity: Activity){
        val rxPermissions= RxPermissions(activity)
        // The subscriber gets a single boolean, which is true only when both coarse and fine
        // location are granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe {
                if(it){
                    //具有定位权限
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                        // On versions below Q this service check is skipped, and the code goes
                        // straight to startLocation.
                        if(PermissionUtils.isOpenLocationService()){
                            startLocation(activity)
                        }else{
                            //如果用户没有打开定位服务，去打开
                            XPopup.Builder(activity)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(SimpleCallback())
                                .asConfirm("提示",
                                    "定位成功需要打开位置服务，是否去打开？","取消","确定",{
                                        // Opens the system location settings; nothing here retries
                                        // after the user returns, so getLocationInfo must be
                                        // called again.
                                        val intent= Intent()
                                        intent.action= ACTION_LOCATION_SOURCE_SETTINGS
                                        activity.startActivity(intent)
                                    },null,false)
                                .show()
                        }
                    }else{
                        startLocation(activity)
                    }
                }else{
                    //没有定位权限
                    showToast("拒绝相关位置权限，获取当前位置失败")
                }
            }
    }

    /**
     * @Description    :开始定位
     */
    private fun startLocation(activity: Activity){
        // Each call builds its own client, so repeated calls run independent lookups, and each one
        // posts its own result.
        var mLocationClient= AMapLocationClient(activity)

        // The listener stops and destroys the client after its first callback, so every call
        // yields at most one posted location.
        mLocationClient.setLocationListener {
            mapLocationLiveData.postValue(it)
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }

        //初始化AMapLocationClientOption对象
        var mLocationOption:AMapLocationClientOption?=null
        mLocationOption= AMapLocationClientOption()
        // Uses the SignIn purpose with high-accuracy mode, address lookup, mock locations allowed
        // and caching off, so each fix is fresh rather than a cached result.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // Asks the client for a single latest fix instead of continuous updates, which fits the
        // listener's teardown after one callback.
        mLocationOption.isOnceLocationLatest=true
        //设置返回地址信息
        mLocationOption.isNeedAddress=true
        //是否允许模拟位置
        mLocationOption.isMockEnable=true
        //关闭缓冲机制
        mLocationOption.isLocationCacheEnable=false
        //给AMapLocationClility对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.stopLocation()
        //启动定位
        mLocationClient.startLocation()


    }
}
