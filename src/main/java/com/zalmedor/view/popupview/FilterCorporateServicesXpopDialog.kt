/*
 * Shows a drawer popup that collects filter conditions: a region from an address picker, one sort
 * choice (by bid amount or by number of bidders), a typed price range and a business type. Click
 * listeners wired in onCreate write the choices into four string fields and move a highlight
 * between option labels. Confirm passes those fields, plus the two price texts read at that
 * moment, to the registered callback and then dismisses. Reset clears the fields, the price inputs
 * and every highlight.
 */
package com.zalmedor.view.popupview

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.DrawerPopupView
import com.zalmedor.R
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.Province
import com.zalmedor.utils.picker.AddressPickTask

/**
 *  @describe 企业服务筛选对话框
 *
 * */
class FilterCorporateServicesXpopDialog(val activity: Activity, val topMargin : Int) : DrawerPopupView(activity) {

    /**
     * When this is null, confirm still dismisses but reports nothing, because the call uses a safe
     * call.
     */
    private var confirmSelectConditionCallBack : ConfirmSelectConditionCallBack? = null
    /**
     * Stays empty until initOptions fills it in onCreate, so resetOptions does nothing before
     * then.
     */
    private var options = arrayOf<TextView>()
    private var optionsBusiness = arrayOf<TextView>()

    /**
     * Like the other lazy views, it is looked up on first access, and the first accesses happen
     * inside onCreate.
     */
    val tvProvince : TextView by lazy { findViewById<TextView>(R.id.tvProvince) }
    private val tvNumberAll by lazy { findViewById<TextView>(R.id.tv_number_all) }
    private val tvNumberDescending by lazy { findViewById<TextView>(R.id.tv_number_descending) }
    private val tvNumberAscending by lazy { findViewById<TextView>(R.id.tv_number_ascending) }
    private val tvAmountAll by lazy { findViewById<TextView>(R.id.tv_amount_all) }
    private val tvAmountDescending by lazy { findViewById<TextView>(R.id.tv_amount_descending) }
    private val tvAmountAscending by lazy { findViewById<TextView>(R.id.tv_amount_ascending) }
    private val etPriceStart by lazy { findViewById<TextView>(R.id.etPriceStart) }
    private val etPriceEnd by lazy { findViewById<TextView>(R.id.etPriceEnd) }
    private val tvBusinessAll by lazy { findViewById<TextView>(R.id.tv_business_all) }
    private val tvBusinessEntertainment by lazy { findViewById<TextView>(R.id.tv_business_entertainment) }
    private val tvBusinessMobile by lazy { findViewById<TextView>(R.id.tv_business_mobile) }
    private val tvBusinessHousehold by lazy { findViewById<TextView>(R.id.tv_business_household) }
    private val tvBusinessDigital by lazy { findViewById<TextView>(R.id.tv_business_digital) }
    private val tvBusinessFurniture by lazy { findViewById<TextView>(R.id.tv_business_furniture) }
    private val tvBusinessComputer by lazy { findViewById<TextView>(R.id.tv_business_computer) }
    private val tvBusinessKitchenware by lazy { findViewById<TextView>(R.id.tv_business_kitchenware) }
    private val tvBusinessPersonalprotection by lazy { findViewById<TextView>(R.id.tv_business_personalprotection) }
    private val tvBusinessClothingunderwear by lazy { findViewById<TextView>(R.id.tv_business_clothingunderwear) }
    private val tvBusinessClocksandwatches by lazy { findViewById<TextView>(R.id.tv_business_clocksandwatches) }
    private val tvBusinessBoots by lazy { findViewById<TextView>(R.id.tv_business_boots) }
    private val tvBusinessBaby by lazy { findViewById<TextView>(R.id.tv_business_baby) }
    private val tvBusinessHomegift by lazy { findViewById<TextView>(R.id.tv_business_homegift) }
    private val tvBusinessHealthcare by lazy { findViewById<TextView>(R.id.tv_business_healthcare) }
    private val tvBusinessJewellery by lazy { findViewById<TextView>(R.id.tv_business_jewellery) }
    private val tvBusinessAutomobile by lazy { findViewById<TextView>(R.id.tv_business_automobile) }
    private val tvBusinessSportshealth by lazy { findViewById<TextView>(R.id.tv_business_sportshealth) }
    private val tvBusinessMusicalinstruments by lazy { findViewById<TextView>(R.id.tv_business_musicalinstruments) }
    private val tvBusinessTravel by lazy { findViewById<TextView>(R.id.tv_business_travel) }
    private val tvBusinessFresh by lazy { findViewById<TextView>(R.id.tv_business_fresh) }
    private val tvBusinessRecharge by lazy { findViewById<TextView>(R.id.tv_business_recharge) }
    private val tvBusinessVehicle by lazy { findViewById<TextView>(R.id.tv_business_vehicle) }
    private val tvBusinessOther by lazy { findViewById<TextView>(R.id.tv_business_other) }
    private val tvReset by lazy { findViewById<TextView>(R.id.tvReset) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }

    /**
     * An empty string means no region was picked; the picker fills it with a city name, not a
     * province name.
     */
    var province = ""   /** 地区*/
    /**
     * An empty string means no ordering by this key; index 3 of the sort options also leaves it
     * empty.
     */
    private var numberOfBidders = ""   /** 招标人数 1：升序 2：降序*/
    private var sortByAmount = ""   /** 按招标金额排序 1：升序 2：降序*/
    private var businessType = ""   /** 按业务类型*/

    override fun getImplLayoutId(): Int {
        return R.layout.filter_corporate_services_popup_layout
    }

    override fun onCreate() {
        super.onCreate()

        // The cast requires the content's parent to give margin layout params; it shifts the
        // drawer content down by the constructor's topMargin.
        val mLayoutParams = popupContentView.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.topMargin = topMargin

        initData()

        /** 点击选择地区*/
        tvProvince.setOnClickListener {
            // The picker shows province and city levels with county hidden, and execute passes the
            // three names it opens on.
            val dialog = AddressPickTask(activity)
            dialog.setHideProvince(false)
            dialog.setHideCounty(true)
            dialog.setCallback(object : AddressPickTask.Callback {
                override fun onAddressInitFailed() {

                }

                override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                    // Only the city name is used, both for the label and for the field the
                    // callback receives.
                    tvProvince.text = city?.name
                    this@FilterCorporateServicesXpopDialog.province = city?.name!!
                }
            })
            dialog.execute("广东", "广州", "天河")
        }

        /** 重置btn*/
        tvReset.setOnClickListener {
            // The label gets fixed text while the province field becomes empty, so a confirm right
            // after reset sends an empty region.
            tvProvince.text = "广州市"
            etPriceStart.text = ""
            etPriceEnd.text = ""
            province = ""   /** 地区*/
            numberOfBidders = ""   /** 招标人数 1：升序 2：降序*/
            sortByAmount = ""   /** 按招标金额排序 1：升序 2：降序*/
            businessType = ""   /** 按业务类型*/
            // This only clears highlights; no option, not even an "all" one, is highlighted again.
            resetOptions()
        }

        /** 提交btn*/
        tvConfirm.setOnClickListener {
            // Argument order must match onCallback; the prices are the raw input text, so they can
            // be empty.
            confirmSelectConditionCallBack?.onCallback(province, numberOfBidders, sortByAmount, etPriceStart.text.toString(), etPriceEnd.text.toString(), businessType)
            dismiss()
        }

        /** 点击事件处理*/
        initOptions()
    }

    private fun initData() {
    }

    private fun initOptions() {
        // The amount and bidder-count labels share one group, so selecting any one of the six
        // clears the highlight on the other five.
        options = arrayOf(tvAmountAll, tvAmountAscending, tvAmountDescending,
            tvNumberAll, tvNumberAscending, tvNumberDescending)
        options.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                options.forEach {
                    it.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
                    it.setTextColor(context.resources.getColor(R.color.sub_text))
                }
                // Both fields are cleared before the when sets one, so at most one sort key is
                // sent. For example, tapping index 4 gives numberOfBidders "1" and sortByAmount
                // "", and a later tap on index 2 gives sortByAmount "2" and numberOfBidders "".
                numberOfBidders = ""    // 选其他的时候将同类的删掉
                sortByAmount = ""
                textView.background = context.getDrawable(R.drawable.filter_select_bg_2)
                textView.setTextColor(context.resources.getColor(R.color.home_page_head))
                when (index) {
                    0 -> sortByAmount = ""
                    1 -> sortByAmount = "1"
                    2 -> sortByAmount = "2"
                    3 -> numberOfBidders = ""
                    4 -> numberOfBidders = "1"
                    5 -> numberOfBidders = "2"
                }
            }
        }
        // Index 0 must stay the "all" label, because the click handler sends an empty type for
        // that index.
        optionsBusiness = arrayOf(tvBusinessAll, tvBusinessEntertainment, tvBusinessMobile,
            tvBusinessHousehold, tvBusinessDigital, tvBusinessFurniture,
            tvBusinessComputer, tvBusinessKitchenware, tvBusinessPersonalprotection,
            tvBusinessClothingunderwear, tvBusinessClocksandwatches, tvBusinessBoots,
            tvBusinessBaby, tvBusinessHomegift, tvBusinessHealthcare,
            tvBusinessJewellery, tvBusinessAutomobile, tvBusinessSportshealth,
            tvBusinessMusicalinstruments, tvBusinessTravel, tvBusinessFresh,
            tvBusinessRecharge, tvBusinessVehicle, tvBusinessOther)
        optionsBusiness.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Clearing the whole group before highlighting the tapped view keeps exactly one
                // business label highlighted.
                optionsBusiness.forEach {
                    it.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
                    it.setTextColor(context.resources.getColor(R.color.sub_text))
                }
                textView.background = context.getDrawable(R.drawable.filter_select_bg_2)
                textView.setTextColor(context.resources.getColor(R.color.home_page_head))
                // The value is the label text of the tapped view, except the "all" option, which
                // sends "".
                businessType = if (index == 0) "" else optionsBusiness[index].text.toString()
            }
        }
    }

    /**
     * Applies the same unselected look as the click handlers, but it leaves the field values
     * alone; the reset listener clears those itself.
     */
    private fun resetOptions(){
        options.forEach {
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
            it.setTextColor(context.resources.getColor(R.color.sub_text))
        }
        optionsBusiness.forEach {
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
            it.setTextColor(context.resources.getColor(R.color.sub_text))
        }
    }

    /**
     * @describe 确认选择条件回调
     *
     * */
    interface ConfirmSelectConditionCallBack{
        /**
         * The two sort arguments carry "1" for ascending, "2" for descending or "" for none.
         * businessType is either a label's text or "".
         */
        fun onCallback(region : String, numberOfBidders : String, sortByAmount: String, startingAmount : String, endAmount : String, businessType: String)
    }

    /**
     * Passing null removes the listener, and confirm then only dismisses.
     */
    fun setConfirmSelectConditionCallBack(confirmSelectConditionCallBack: ConfirmSelectConditionCallBack?){
        this.confirmSelectConditionCallBack = confirmSelectConditionCallBack
    }
}
