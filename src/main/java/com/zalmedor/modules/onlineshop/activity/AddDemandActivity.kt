/*
 * Collects an online-shop demand made of a platform, a name, a phone number, an SMS code and a
 * description, and submits it in two server steps. The code button checks the phone format and
 * asks the view model for an SMS code; only when that reply arrives does a 60-second countdown
 * lock the button. Commit checks every field and then calls replacePhone with the phone and code.
 * The demand itself is sent only from the replacePhoneLiveData observer, and its success closes
 * the screen. countDownDisposable is the state shared between the SMS observer and onDestroy.
 */
package com.zalmedor.modules.onlineshop.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityOnlineshopadddemandBinding
import com.zalmedor.modules.onlineshop.viewmodel.AddDemandViewModel
import com.zalmedor.utils.PhoneUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.view.buttommenuview.OnlineShopCategoryBottomPopup
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AddDemandActivity : BaseActivity<ActivityOnlineshopadddemandBinding,AddDemandViewModel>() {

    /**
     * Holds the running countdown so that a new SMS reply can cancel the old one and onDestroy can
     * stop it; it is null until the first code arrives.
     */
    private var countDownDisposable: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onlineshopadddemand;
    }

    override fun initParam() {
    }

    override fun initView() {
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this@AddDemandActivity.finish()
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "您的需求"
        // Each required field's label gets a red asterisk through HTML markup.
        binding.tvTitlePlatform.text = Html.fromHtml("<font color='#f74646'>*</font>平台网店")
        binding.tvTitleName.text = Html.fromHtml("<font color='#f74646'>*</font>姓      名")
        binding.tvTitlePhone.text = Html.fromHtml("<font color='#f74646'>*</font>手机号码")
        binding.tvTitleCode.text = Html.fromHtml("<font color='#f74646'>*</font>验 证 码")
        binding.tvTitleDemandDesc.text = Html.fromHtml("<font color='#f74646'>*</font>我的需求描述")
        // The platform name chosen in the popup is written straight into tvPlatform, which commit
        // later checks and sends as platformName.
        binding.tvPlatform.setOnClickDebounceListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                .asCustom(OnlineShopCategoryBottomPopup(this) {
                    binding.tvPlatform.text = it
                })
                .show()
        }
        binding.tvCode.setOnClickDebounceListener {
            // A code is requested only for a number that PhoneUtil accepts as a mobile; the
            // countdown starts on the reply, not here.
            if (PhoneUtil.isMobile(binding.etPhone.text.toString())){
                viewModel.getSmsCode(binding.etPhone.text.toString())
            }else{
                showToast("请检查手机号码")
            }

        }
        binding.btnCommit.setOnClickDebounceListener {
            // Checks run in order and stop at the first empty field; the phone format is not
            // checked again here, only emptiness.
            if (binding.tvPlatform.text.isNullOrEmpty()) {
                showToast("请选择平台网店")
                return@setOnClickDebounceListener
            }
            val name = binding.etName.text.toString()
            if (name.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickDebounceListener
            }
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                showToast("请输入手机号码")
                return@setOnClickDebounceListener
            }
            val code = binding.etCode.text.toString()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickDebounceListener
            }
            val desc = binding.etDesc.text.toString()
            if (desc.isEmpty()) {
                showToast("请输入您需要的店铺描述")
                return@setOnClickDebounceListener
            }
            // Nothing is submitted yet: this verifies the phone and code, and the
            // replacePhoneLiveData observer sends the demand.
            viewModel.replacePhone(binding.etPhone.text.toString(),binding.etCode.text.toString())
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Disposing stops the interval so its callbacks no longer touch the views of a destroyed
        // screen.
        countDownDisposable?.dispose()
        super.onDestroy()
    }

    override fun initViewObservable() {
        viewModel.getSmsCodeLiveData.observe(this,{
            showToast(it)
            // Cancelling the previous countdown first keeps two timers from writing to tvCode at
            // once.
            countDownDisposable?.dispose()
            countDownDisposable = countDown(this,binding.tvCode)
        })
        viewModel.replacePhoneLiveData.observe(this,{
            // Every value is read from the views when verification returns, so any edits made
            // while the request was in flight are what gets sent.
            val params = HashMap<String,String>()
            params["accountId"] ="${
                SharedPreferencesHelper(this).get("user_id","")
            }"
            params["demandDescription"] ="${binding.etDesc.text}"
            params["name"] ="${binding.etName.text}"
            params["phone"] ="${binding.etPhone.text}"
            params["platformName"] ="${binding.tvPlatform.text}"

            viewModel.addVirtualDemand(params)
        })
        // A successful submission shows a toast and closes the screen.
        viewModel.addVirtualDemandLiveData.observe(this,{
            showToast("提交成功")
            finish()
        })
    }
    /**
     * Emits 0 through 59 once a second with no initial delay and shows time minus the tick, so the
     * label reads 60秒 down to 1秒; on completion it makes the button clickable again and restores
     * its text and colour.
     */
    private fun countDown(context: Context, tv: TextView): Disposable {
        val time = 60
        return Flowable.intervalRange(0, time.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { tv.isClickable = false; tv.setTextColor(Color.parseColor("#999999")) }
            .doOnNext { tv.text = "${time-it}" + "秒" }
            .doOnComplete { tv.isClickable = true;tv.text = "获取验证码";tv.setTextColor(Color.parseColor("#ffaa00")) }
            .subscribe()
    }
}
