/*
 * Collects the second half of a demand form (reward amount, service category, cutoff date and
 * region) and submits it as either a new demand or an edit of an existing one. The text parts
 * arrive as Intent extras from start, and a non-empty Demand_Info JSON extra switches the screen
 * into edit mode and pre-fills the fields. Submitting first validates the inputs and uploads the
 * pictures; only when uploadPicListLiveData delivers does the observer call addDemand or
 * editDemand. A success from either sets result 100 and closes the screen.
 */
package com.zalmedor.modules.demand.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityAdddemandCommitBinding
import com.zalmedor.entity.DemandCategoryBean
import com.zalmedor.entity.DemandPublishInfoBean
import com.zalmedor.modules.demand.viewmodel.AddDemandCommitViewModel
import com.zalmedor.utils.LogUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.view.popupview.CustomDemandCategoryPopupView

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class AddDemandCommitActivity : BaseActivity<ActivityAdddemandCommitBinding, AddDemandCommitViewModel>() {

    /**
     * Built once in initLunarPicker; its custom confirm and cancel buttons refer back to this
     * field, so it must be assigned before the picker is shown.
     */
    private var pvCustomLunar: TimePickerView? = null
    /**
     * Created lazily on the first category click and reused afterwards, so it keeps the category
     * list it was built with.
     */
    private var popupView: CustomDemandCategoryPopupView? = null

    /**
     * These six values are read from the extras in initParam and are sent unchanged with both add
     * and edit requests; a missing extra becomes "".
     */
    private var demandDepict: String = ""
    private var demandSpecificDepict: String = ""
    private var depictImages: String = ""
    private var publisherName: String = ""
    private var telephone: String = ""
    private var wechat: String = ""
    /**
     * Null means a new demand is being published; non-null means an existing one is being edited,
     * which also decides which request the upload observer sends.
     */
    private var demandPublishInfoBean: DemandPublishInfoBean? = null

    /**
     * Null until getDemandCategory delivers; showPartShadow refuses to open the popup while it is
     * null.
     */
    private var demandCategoryBean: List<DemandCategoryBean>? = null
    /**
     * Filled from the edited demand in initView or from a popup selection, and sent as a string
     * with the request.
     */
    private var industryId: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_adddemand_commit

    override fun initParam() {
        demandDepict = intent.getStringExtra("demandDepict") ?: ""
        demandSpecificDepict = intent.getStringExtra("demandSpecificDepict") ?: ""
        depictImages = intent.getStringExtra("depictImages") ?: ""
        publisherName = intent.getStringExtra("publisherName") ?: ""
        telephone = intent.getStringExtra("telephone") ?: ""
        wechat = intent.getStringExtra("wechat") ?: ""
        val value = intent.getStringExtra("Demand_Info")
        // Gson is only given a non-empty string, so an empty Demand_Info leaves the screen in
        // new-demand mode.
        if (value != null && value.isNotEmpty()) {
            demandPublishInfoBean = Gson().fromJson(intent.getStringExtra("Demand_Info"), DemandPublishInfoBean::class.java)
        }
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "发布需求"
        // The HTML puts a small red asterisk before each required field title; these four fields
        // are the ones commitClicked checks.
        binding.tvTitlePrice.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>悬赏金额")
        binding.tvTitleCategory.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>服务分类")
        binding.tvTitleEndtime.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>截止时间")
        binding.tvTitleArea.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>地域要求")

        initLunarPicker()

        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        binding.etCategory.setOnClickListener { view ->
            showPartShadow(view)
        }
        binding.etEndtime.setOnClickListener {
            pvCustomLunar?.show()
        }
        binding.etRegion.setOnClickListener {
            startActivityForResult(Intent(this, DemandRegionActivity::class.java), 0)
        }
        binding.btBack.setOnClickListener {
            finish()
        }
        binding.btCommit.setOnClickListener {
            commitClicked()
        }

        // This relies on initParam having already parsed the bean. It rounds the stored amount to
        // two decimals half-up, so 7.5 is shown as "7.50".
        if (demandPublishInfoBean != null) {
            binding.etRewardAmount.setText(
                BigDecimal(demandPublishInfoBean?.rewardAmount!!).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            )
            binding.etCategory.setText(demandPublishInfoBean?.industryName.toString())
            industryId = demandPublishInfoBean!!.industryId
            binding.etEndtime.setText(demandPublishInfoBean?.cutoffTime.toString())
            binding.etRegion.setText(demandPublishInfoBean?.region.toString())
        }
    }

    private fun commitClicked() {
        if (binding.etRewardAmount.text.toString().isNullOrEmpty()) {
            showToast("请输入您的预算金额")
            return
        }
        val amount = binding.etRewardAmount.text.toString().toDoubleOrNull()
        if (amount == null) {
            showToast("预算金额不符合要求")
            return
        }
        if (amount <= 0) {
            showToast("预算金额不符合要求")
            return
        }
        if (binding.etCategory.text.toString().isNullOrEmpty()) {
            showToast("请选择您想要的分类")
            return
        }
        if (binding.etEndtime.text.toString().isNullOrEmpty()) {
            showToast("请选择投标截止时间")
            return
        }
        if (binding.etRegion.text.toString().isNullOrEmpty()) {
            showToast("请选择可接单的地区")
            return
        }

        // depictImages is parsed as a JSON array of image strings. The upload result comes back
        // asynchronously through uploadPicListLiveData rather than as a return value.
        val picList: ArrayList<String> = Gson().fromJson(depictImages, ArrayList::class.java) as ArrayList<String>
        viewModel.uploadPic(picList)
    }

    // region 获取数据源
    override fun initData() {
        viewModel.getDemandCategory()
    }
    // endregion

    // region 处理请求数据
    override fun initViewObservable() {
        // Caches the category list for the popup; nothing else reads it.
        viewModel.demandCategoryListLiveData.observe(this, { list ->
            demandCategoryBean = list
        })
        // Upload completion is the point where the demand itself is sent, so add and edit always
        // happen after the pictures are handled. A null image list is sent as "".
        viewModel.uploadPicListLiveData.observe(this, { imgList ->
            if (demandPublishInfoBean == null) {
                val imgListStr = if (imgList == null) "" else JSON.toJSONString(imgList)
                val rewardAmount = binding.etRewardAmount.text.toString()
                val industryName = binding.etCategory.text.toString()
                // This local shadows the field. It stays 0 unless a category was picked in the
                // popup during this visit.
                val industryId = industryId.toString()
                val cutoffTime = binding.etEndtime.text.toString()
                val region = binding.etRegion.text.toString()
                // The user id is read from shared preferences under "user_id" and defaults to "".
                val userId = SharedPreferencesHelper(this).get("user_id", "") as String
                viewModel.addDemand(
                    demandDepict,
                    demandSpecificDepict,
                    imgListStr,
                    publisherName,
                    telephone,
                    wechat,
                    rewardAmount,
                    industryName,
                    industryId,
                    cutoffTime,
                    region,
                    userId
                )
            } else {
                // Edit mode sends the same fields as add, plus the id of the demand being edited.
                val id = demandPublishInfoBean?.id.toString()
                val imgListStr = if (imgList == null) "" else JSON.toJSONString(imgList)
                val rewardAmount = binding.etRewardAmount.text.toString()
                val industryName = binding.etCategory.text.toString()
                val industryId = industryId.toString()
                val cutoffTime = binding.etEndtime.text.toString()
                val region = binding.etRegion.text.toString()
                val userId = SharedPreferencesHelper(this).get("user_id", "") as String
                viewModel.editDemand(
                    id,
                    demandDepict,
                    demandSpecificDepict,
                    imgListStr,
                    publisherName,
                    telephone,
                    wechat,
                    rewardAmount,
                    industryName,
                    industryId,
                    cutoffTime,
                    region,
                    userId
                )
            }
        })
        viewModel.addDemandLiveData.observe(this, {
            showToast("发布需求成功")
            // Result code 100 tells the launching screen, which started this one with request code
            // 100 in start, that the demand was saved.
            setResult(100)  //发布需求成功
            finish()
        })
        viewModel.editDemandLiveData.observe(this, {
            showToast("编辑需求成功")
            setResult(100)
            finish()
        })
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the region picker launched from etRegion. The field is changed
        // only when an "area" extra comes back, so leaving the picker without one keeps the
        // current region.
        if (requestCode == 0 && data?.getStringExtra("area") != null) {
            binding.etRegion.setText(data?.getStringExtra("area"))
            LogUtils.debug(data?.getStringExtra("area").toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened for the amount field when the screen loses focus.
        hideSoftInputFromWindow(binding.etRewardAmount)
    }

    private fun showPartShadow(v: View) {
        if (demandCategoryBean == null) {
            showToast("服务分类获取失败")
            return
        }
        // The popup is anchored to the clicked view, and later clicks only toggle it open or
        // closed.
        if (popupView == null) {
            // 依附于所点击的View，内部会自动判断在上方或者下方显示
            popupView = XPopup.Builder(this)
                .atView(v)
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        super.onShow(popupView)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
                .asCustom(CustomDemandCategoryPopupView(this, demandCategoryBean, object : CustomDemandCategoryPopupView.OnSelectCategory {
                    // A selection updates both the stored id and the visible name, so the two
                    // values sent with the request match.
                    override fun onSelect(industryId: Int, industryName: String) {
                        this@AddDemandCommitActivity.industryId = industryId
                        binding.etCategory.setText(industryName)
                    }
                })) as CustomDemandCategoryPopupView
        }
        popupView?.toggle()
    }

    private fun initLunarPicker(){
        val selectedDate = Calendar.getInstance()//系统当前时间
        // The start of the range is today's year, month and day. Calendar.set with three arguments
        // leaves the other fields as they were.
        val startDate = Calendar.getInstance()
        startDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so this sets the end of the selectable range to a day in
        // February 2050.
        endDate.set(2050,1,1)
        pvCustomLunar = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val calendar = GregorianCalendar()
            calendar.time = date
            // The month is zero-based, so 1 is added to it. Nothing is zero-padded, so March is
            // written as "3".
            binding.etEndtime.setText("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}")
        }).setContentTextSize(15)
            .setDate(selectedDate)
            .setRangDate(startDate,endDate) //设置开始日期与结束日期
            .setLayoutRes(R.layout.pickerview_custom_lunar, CustomListener { v ->
                val tvSubmit:TextView? = v?.findViewById(R.id.tv_confirm)
                val tvCancel:TextView? = v?.findViewById(R.id.tv_cancel)
                tvSubmit?.setOnClickListener{
                    // returnData triggers the OnTimeSelectListener above, which writes the date
                    // into etEndtime before the picker closes.
                    pvCustomLunar?.returnData()
                    pvCustomLunar?.dismiss()

                }
                tvCancel?.setOnClickListener{
                    pvCustomLunar?.dismiss()
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(true)
            .setDividerColor(Color.YELLOW).build()
    }

    companion object {
        /**
         * Pass an empty Demand_Info to publish a new demand, or the demand's JSON to edit it. The
         * caller receives result 100 through onActivityResult on success.
         */
        fun start(context: Activity, demandDepict: String, demandSpecificDepict: String, depictImages: String, publisherName: String, telephone: String, wechat: String, Demand_Info: String) {
            val intent = Intent(context, AddDemandCommitActivity::class.java)
            intent.putExtra("demandDepict", demandDepict)
            intent.putExtra("demandSpecificDepict", demandSpecificDepict)
            intent.putExtra("depictImages", depictImages)
            intent.putExtra("publisherName", publisherName)
            intent.putExtra("telephone", telephone)
            intent.putExtra("wechat", wechat)
            intent.putExtra("Demand_Info", Demand_Info)
            context.startActivityForResult(intent, 100)
        }
    }
}
