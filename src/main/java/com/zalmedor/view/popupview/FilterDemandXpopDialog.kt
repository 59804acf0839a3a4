/*
 * A side drawer popup that collects list filters: a region picked through an address picker, a
 * typed price range and one of nine sort options. Click handlers and text watchers write into five
 * string fields, and confirm passes the region text and those fields to the registered callback,
 * then closes the drawer. resetOptions is shared by the reset button and every option click, so it
 * sets the highlight look and the sort values back to their defaults. Every handler is attached in
 * onCreate, so nothing reacts before the popup is created.
 */
package com.zalmedor.view.popupview

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.TextView

import com.lxj.xpopup.core.DrawerPopupView
import com.zalmedor.R
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.Province
import com.zalmedor.utils.picker.AddressPickTask

// 求购列表中的 条件筛选页面
@SuppressLint("ViewConstructor")
class FilterDemandXpopDialog(val activity: Activity, val topMargin: Int) : DrawerPopupView(activity) {

    /**
     * DrawerPopupView inflates this layout, and the lazy lookups below resolve their ids inside
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.filter_demand_popup_layout
    }

    /**
     * Each view is found once, on first use, and the same instance is then reused by every
     * handler.
     */
    private val tvProvince by lazy { findViewById<TextView>(R.id.tvProvince) }
    private val tvAmountAll by lazy { findViewById<TextView>(R.id.tv_amount_all) }
    private val tvAmountDescending by lazy { findViewById<TextView>(R.id.tv_amount_descending) }
    private val tvAmountAscending by lazy { findViewById<TextView>(R.id.tv_amount_ascending) }
    private val etPriceStart by lazy { findViewById<TextView>(R.id.etPriceStart) }
    private val etPriceEnd by lazy { findViewById<TextView>(R.id.etPriceEnd) }
    private val tvNumberAll by lazy { findViewById<TextView>(R.id.tv_number_all) }
    private val tvNumberDescending by lazy { findViewById<TextView>(R.id.tv_number_descending) }
    private val tvNumberAscending by lazy { findViewById<TextView>(R.id.tv_number_ascending) }
    private val tvPriceAll by lazy { findViewById<TextView>(R.id.tv_price_all) }
    private val tvPriceDescending by lazy { findViewById<TextView>(R.id.tv_price_descending) }
    private val tvPriceAscending by lazy { findViewById<TextView>(R.id.tv_price_ascending) }
    private val tvReset by lazy { findViewById<TextView>(R.id.tvReset) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }

    /**
     * This may stay null, and then confirm only closes the drawer.
     */
    private var confirmSelectConditionCallBack: ConfirmSelectConditionCallBack? = null

    fun setConfirmSelectConditionCallBack(confirmSelectConditionCallBack: ConfirmSelectConditionCallBack?) {
        this.confirmSelectConditionCallBack = confirmSelectConditionCallBack
    }

    override fun onCreate() {
        super.onCreate()

        // 距离顶部 margin
        val layoutParams: ViewGroup.MarginLayoutParams =
            popupContentView.layoutParams as ViewGroup.MarginLayoutParams
        // Set after super.onCreate so the content view already has its layout params; a topMargin
        // of 120 moves the drawer content 120 px down.
        layoutParams.topMargin = topMargin

        initData()
        // The picker shows province and city but hides county, and starts from the three preset
        // names passed to execute.
        tvProvince.setOnClickListener {
            val task = AddressPickTask(activity)
            task.setHideProvince(false)
            task.setHideCounty(true)
            task.setCallback(object : AddressPickTask.Callback {
                override fun onAddressInitFailed() {

                }

                override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                    // Only the city name becomes the region text sent on confirm.
                    tvProvince.text = city?.name
                }

            })
            task.execute("广东", "广州", "天河")
        }

        // The price fields are cleared before resetOptions so that it reads back empty amounts.
        tvReset.setOnClickListener {
            tvProvince.text = "广州市"
            etPriceStart.text = ""
            etPriceEnd.text = ""
            resetOptions()
        }
        // Arguments follow the parameter order of onCallback, so swapping two of them would change
        // their meaning for the receiver.
        tvConfirm.setOnClickListener {
            // 点击确认后, 更新选择的条件
            confirmSelectConditionCallBack?.onCallback(
                tvProvince.text.toString(),
                numberOfBidders,
                sortByAmount,
                startingAmount,
                endAmount,
                timeSort
            )
            // 关闭筛选界面
            dismiss()
        }

        //定义监听事件
        etPriceStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps startingAmount in step with every edit, including the clearing done by
                // reset.
                startingAmount = s.toString()
            }
        })
        etPriceEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                endAmount = s.toString()
            }
        })

        initOptions()
    }

    private fun initData() {

    }

    // 求购数量, 成交金额, 价格时间统一选中设置
    private fun initOptions() {
        // Indices are 0 to 2 for amount, 3 to 5 for number and 6 to 8 for price, each group
        // ordered all, ascending, descending.
        val options: Array<TextView> = arrayOf(
            tvAmountAll, tvAmountAscending, tvAmountDescending,
            tvNumberAll, tvNumberAscending, tvNumberDescending,
            tvPriceAll, tvPriceAscending, tvPriceDescending
        )
        options.forEachIndexed { i, textView ->
            textView.setOnClickListener {
                // Resetting first means only the tapped view is highlighted across all nine and
                // the other two sort values are cleared; tapping tvNumberDescending (index 5)
                // gives numberOfBidders "0", sortByAmount "" and timeSort "".
                resetOptions()
                textView.background = context.getDrawable(R.drawable.filter_select_bg_2)
                textView.setTextColor(context.resources.getColor(R.color.home_page_head))
                // The "all" options at indices 0, 3 and 6 match no branch, so their value stays ""
                // from the reset.
                when (i) {
                    1 -> {
                        sortByAmount = "1"
                    }
                    2 -> {
                        sortByAmount = "0"
                    }
                    4 -> {
                        numberOfBidders = "1"
                    }
                    5 -> {
                        numberOfBidders = "0"
                    }
                    7 -> {
                        timeSort = "1"
                    }
                    8 -> {
                        timeSort = "0"
                    }
                }
            }
        }
    }

    // 求购数量, 成交金额, 价格时间统一非选中设置
    private fun resetOptions() {
        // Same nine views as initOptions, so every option gets the unselected look.
        val options: Array<TextView> = arrayOf(
            tvAmountAll, tvAmountAscending, tvAmountDescending,
            tvNumberAll, tvNumberAscending, tvNumberDescending,
            tvPriceAll, tvPriceAscending, tvPriceDescending
        )
        options.forEach {
            it.background = context.getDrawable(R.drawable.rectangle_label_gray_bg_2)
            it.setTextColor(context.resources.getColor(R.color.sub_text))
        }
        // The price range values are taken from the input fields again here.
        numberOfBidders = ""
        sortByAmount = ""
        startingAmount = etPriceStart.text.toString()
        endAmount = etPriceEnd.text.toString()
        timeSort = ""
    }

    // 确认按钮回调
    interface ConfirmSelectConditionCallBack {
        /**
         * An empty string in a sort argument means no order was chosen for it.
         */
        fun onCallback(
            region: String,
            numberOfBidders: String, // 求购数据 0 ：降序，1：升序
            sortByAmount: String, // 根据成交金额 0：降序，1：升序
            startingAmount: String,
            endAmount: String,
            timeSort: String // 价格 时间 0：降序，1：升序
        )
    }

    /**
     * Each sort field holds "", "0" or "1"; the amount fields mirror the price inputs' text.
     */
    private var numberOfBidders = ""
    private var sortByAmount = ""
    private var startingAmount = ""
    private var endAmount = ""
    private var timeSort = ""

}
