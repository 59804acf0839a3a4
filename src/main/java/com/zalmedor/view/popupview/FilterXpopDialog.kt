/*
 * A drawer popup where the user picks a single sort condition, a province-city area and an
 * optional whole-number price range, then confirms. Three adapters (publish time, price, trade
 * amount) share one conditionCode: choosing in any group clears the other two, so only one group
 * shows a selection at a time. area and conditionCode are held in fields until the confirm button
 * checks the price inputs and hands everything to the registered callback. onCreate wires the
 * lists, initData fills them, and initSelectStatus restores the default choice, which is "全部" in
 * the publish-time group.
 */
package com.zalmedor.view.popupview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.DrawerPopupView
import com.zalmedor.R
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.FilterConditionBean
import com.zalmedor.entity.Province
import com.zalmedor.modules.home.adapter.FilterConditionAdapter
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.view.decoration.SpaceItemDecoration

/**
 * topMargin is applied in onCreate as the top margin of the popup content, shifting the drawer
 * down by that many pixels.
 */
class FilterXpopDialog(
    val activity: Activity,
    val topMargin: Int
) :
    DrawerPopupView(activity) {
    private var confirmSelectConditionCallBack: ConfirmSelectConditionCallBack? = null

    /**
     * Only the secondary constructor sets this flag, and only onCreate reads it.
     */
    private var hidePublishTime: Boolean = false

    /**
     * Each view is looked up on first access, so it must first be touched after the popup layout
     * has been inflated.
     */
    private val tvProvince by lazy { findViewById<TextView>(R.id.tvProvince) }
    private val tvPublishTime by lazy { findViewById<TextView>(R.id.tvPublishTime) }
    private val rvPublishTime by lazy { findViewById<RecyclerView>(R.id.rvPublishTime) }
    private val rvPriceSort by lazy { findViewById<RecyclerView>(R.id.rvPriceSort) }
    private val tvTradeAmount by lazy { findViewById<TextView>(R.id.tvTradeAmount) }
    private val rvTradeAmount by lazy { findViewById<RecyclerView>(R.id.rvTradeAmount) }
    private val tvReset by lazy { findViewById<TextView>(R.id.tvReset) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }
    private val etPriceStar by lazy { findViewById<EditText>(R.id.etPriceStar) }
    private val etPriceEnd by lazy { findViewById<EditText>(R.id.etPriceEnd) }

    /**
     * Each adapter takes selectPosition = -1 to show no selection in its group.
     */
    private val timeAdapter: FilterConditionAdapter by lazy { FilterConditionAdapter(context) }
    private val priceAdapter: FilterConditionAdapter by lazy { FilterConditionAdapter(context) }
    private val tradeAdapter: FilterConditionAdapter by lazy { FilterConditionAdapter(context) }

    //全部0
    //最新发布1
    //最早发布2
    //价格从高到低3
    //价格从低到高4
    //交易量从高到低5
    //交易量从低到高6
    private var conditionCode: Int = 0
    //搜索的区域，格式为：广东省-广州市
    private var area: String = "广东省-广州市"

    /**
     * hidePublishTime 为 true 时隐藏发布时间筛选
     */
    constructor(activity: Activity, topMargin: Int, hidePublishTime: Boolean) : this(
        activity,
        topMargin
    ) {
        this.hidePublishTime = hidePublishTime
    }

    override fun getImplLayoutId(): Int = R.layout.filter_popup_layout

    override fun onCreate() {
        super.onCreate()
        // The cast requires the content view's parent to supply margin layout params.
        val layoutParams = popupContentView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
        // With the publish-time section hidden, the trade-amount heading is relabelled to "服务数量".
        if (hidePublishTime) {
            tvPublishTime.visibility = View.GONE
            rvPublishTime.visibility = View.GONE
            tvTradeAmount.text = "服务数量"
        }
        rvPublishTime.adapter = timeAdapter
        rvPublishTime.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rvPublishTime.addItemDecoration(SpaceItemDecoration(10))

        rvPriceSort.adapter = priceAdapter
        rvPriceSort.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rvPriceSort.addItemDecoration(SpaceItemDecoration(10))

        rvTradeAmount.adapter = tradeAdapter
        rvTradeAmount.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rvTradeAmount.addItemDecoration(SpaceItemDecoration(10))

        // Each listener stores the tapped code and clears the other two groups. For example,
        // tapping the price item "从高到低" sets conditionCode to 3 and clears both the time and trade
        // selections.
        timeAdapter.setOnItemClickListener(object : FilterConditionAdapter.OnItemClickListener {
            override fun onItemClick(conditionCode: Int) {
                this@FilterXpopDialog.conditionCode = conditionCode
                priceAdapter.selectPosition = -1
                tradeAdapter.selectPosition = -1
            }
        })
        priceAdapter.setOnItemClickListener(object : FilterConditionAdapter.OnItemClickListener {
            override fun onItemClick(conditionCode: Int) {
                this@FilterXpopDialog.conditionCode = conditionCode
                timeAdapter.selectPosition = -1
                tradeAdapter.selectPosition = -1
            }
        })
        tradeAdapter.setOnItemClickListener(object : FilterConditionAdapter.OnItemClickListener {
            override fun onItemClick(conditionCode: Int) {
                this@FilterXpopDialog.conditionCode = conditionCode
                timeAdapter.selectPosition = -1
                priceAdapter.selectPosition = -1
            }
        })

        // initData runs after the adapters are attached, so their lists and default selection are
        // in place when the drawer first appears.
        initData()

        // The picker hides the county level, so only province and city are used. area becomes
        // "province-city", while the label shows only the city. The pick task starts from
        // 广东/广州/天河, and province and city are asserted non-null.
        tvProvince.setOnClickListener {
            val pickTask = AddressPickTask(activity)
            pickTask.setHideProvince(false)
            pickTask.setHideCounty(true)
            pickTask.setCallback(object : AddressPickTask.Callback {
                override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                    area = province!!.name + "-" + city!!.name
                    tvProvince.text = city.name
                }

                // On failure, area and the label keep their previous values.
                override fun onAddressInitFailed() {
                }
            })
            pickTask.execute("广东", "广州", "天河")
        }
        // Reset restores only the condition selection. area and the two price fields are left as
        // they are.
        tvReset.setOnClickListener {
            initSelectStatus()
        }
        // A range is accepted when both bounds are empty, or when both parse as Int with start ≤
        // end. The callback always receives the trimmed texts and is called after dismiss.
        tvConfirm.setOnClickListener {
            val priceStart = etPriceStar.text.toString().trim()
            val priceEnd = etPriceEnd.text.toString().trim()
            //1、两个价格都填写时，起始价格不能大于结束价格
            if (etPriceStar.text.toString().trim() != "" && etPriceEnd.text.toString().trim() != "") {
                // Both bounds are parsed as Int. Equal bounds pass, e.g. 100 and 100. Text that is
                // not a whole number within Int range is treated as an invalid range.
                val startValue = priceStart.toIntOrNull()
                val endValue = priceEnd.toIntOrNull()
                if (startValue != null && endValue != null && startValue <= endValue) {
                    dismiss()
                    confirmSelectConditionCallBack?.onCallback(
                        area,
                        conditionCode,
                        etPriceStar.text.toString().trim(),
                        etPriceEnd.text.toString().trim()
                    )
                    return@setOnClickListener
                }
                // This is reached when a bound is not a whole number, or when start is greater
                // than end, for example 200 and 100.
                ToastUtil.showToast(context, "请输入合理的价格范围")
                return@setOnClickListener
            }
            //2、两个价格都不填写时直接确认，只填写一个时提示
            if (etPriceStar.text.toString().trim() == "" && etPriceEnd.text.toString().trim() == "") {
                dismiss()
                confirmSelectConditionCallBack?.onCallback(
                    area,
                    conditionCode,
                    etPriceStar.text.toString().trim(),
                    etPriceEnd.text.toString().trim()
                )
                return@setOnClickListener
            }
            // Only one bound was filled, for example "50" and "", which is rejected.
            ToastUtil.showToast(context, "请输入合理的价格范围")
        }
    }

    /**
     * Code 0 ("全部") appears in all three groups. Each group's other codes match the conditionCode
     * table above.
     */
    private fun initData() {
        val publishTime =
            arrayListOf(
                FilterConditionBean(0, "全部"),
                FilterConditionBean(1, "最新发布"),
                FilterConditionBean(2, "最早发布")
            )
        val tradeSort =
            arrayListOf(
                FilterConditionBean(0, "全部"),
                FilterConditionBean(5, "从高到低"),
                FilterConditionBean(6, "从低到高")
            )
        val priceSort =
            arrayListOf(
                FilterConditionBean(0, "全部"),
                FilterConditionBean(3, "从高到低"),
                FilterConditionBean(4, "从低到高")
            )
        timeAdapter.setData(publishTime)
        tradeAdapter.setData(tradeSort)
        priceAdapter.setData(priceSort)
        initSelectStatus()
    }

    /**
     * This selects position 0 of the time group ("全部") and sets conditionCode to 0 to match. When
     * the time section is hidden, that selection is not visible, but code 0 still applies.
     */
    fun initSelectStatus() {
        conditionCode = 0
        timeAdapter.selectPosition = 0
        priceAdapter.selectPosition = -1
        tradeAdapter.selectPosition = -1
    }

    /**
     * With no callback set, a valid confirm only dismisses the popup.
     */
    fun setConfirmSelectConditionCallBack(confirmSelectConditionCallBack: ConfirmSelectConditionCallBack?) {
        this.confirmSelectConditionCallBack = confirmSelectConditionCallBack
    }

    /**
     * priceStart and priceEnd are either both empty or both whole-number strings with start ≤ end.
     */
    interface ConfirmSelectConditionCallBack {
        fun onCallback(area: String, conditionCode: Int, priceStart: String, priceEnd: String)
    }

}
