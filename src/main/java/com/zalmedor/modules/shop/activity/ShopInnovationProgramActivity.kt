/*
 * Shows a shop's innovation programs page by page, with sorting by time or price, a keyword search
 * and a region picker. The initial load, pull-to-refresh, load-more, sort taps, search and the
 * city result all call getData. getData stores whether the request is a refresh (0) or a load-more
 * (1) and hands a parameter map to the presenter. The presenter callbacks read that stored
 * loadDataType to decide whether to replace or append adapter data, how to move page forward and
 * which spinner to stop. Sort state lives in currentSort and two direction flags, which
 * setSortViewStatus turns into the sort code and the header styling.
 */
package com.zalmedor.modules.shop.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.InnovationProgramListBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.common.activity.SelectCityActivity
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramAdapter
import com.zalmedor.modules.shop.mvp.presenter.InnovationProgramPresenter
import com.zalmedor.modules.shop.mvp.view.InnovationProgramView
import com.zalmedor.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_shop_innovation_program.*

/**
 * 店铺创新项目
 */
class ShopInnovationProgramActivity : BaseActivity<InnovationProgramPresenter>(), InnovationProgramView {
    // ROWS is the page size sent with every request.
    companion object {
        const val ROWS = 15
        const val SHOP_ID = "shop_id"
        const val TIME_SORT = 0
        const val PRICE_SORT = 1
        /**
         * The shopId property below force-unwraps this extra, so an intent without it throws on
         * first access.
         */
        @JvmStatic
        fun start(context: Context, shopId: String) {
            val intent = Intent(context, ShopInnovationProgramActivity::class.java)
            intent.putExtra(SHOP_ID, shopId)
            context.startActivity(intent)
        }
    }

    // Restores the inactive column to its captured default colour and icon, blackens the active
    // one and maps its flag to a sort code. For example, a first time tap sets timeUpSort true,
    // which gives sort "1" and the down_sort_black icon. With currentSort at -1, nothing changes.
    private fun setSortViewStatus() {
        if (currentSort == TIME_SORT) {
            // The defaults are captured in initView, so this must only run after initView.
            tvPriceSort.setTextColor(defaultPriceSortColors)
            ivPriceSort.setImageDrawable(defaultPriceSortIcon)
            tvTimeSort.setTextColor(resources.getColor(R.color.black))
            if (timeUpSort) {
                sort = "1"
                ivTimeSort.setImageDrawable(resources.getDrawable(R.mipmap.down_sort_black))
            } else {
                sort = "2"
                ivTimeSort.setImageDrawable(resources.getDrawable(R.mipmap.up_sort_black))
            }
        } else if (currentSort == PRICE_SORT) {
            tvTimeSort.setTextColor(defaultTimeSortColors)
            ivTimeSort.setImageDrawable(defaultTimeSortIcon)
            tvPriceSort.setTextColor(resources.getColor(R.color.black))
            if (priceUpSort) {
                sort = "3"
                ivPriceSort.setImageDrawable(resources.getDrawable(R.mipmap.down_sort_black))
            } else {
                sort = "4"
                ivPriceSort.setImageDrawable(resources.getDrawable(R.mipmap.up_sort_black))
            }
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    val adapter by lazy {
        InnovationProgramAdapter(this)
    }

    val shopId by lazy {
        intent.getStringExtra(SHOP_ID)!!
    }

    // The next page a load-more will request.
    var page = 1
    var searchKey: String? = null
    var loadDataType = 0//0刷新，1加载更多
    private var investmentRegion = "广州"
    // -1 means no sort chosen yet, so sort stays null in requests.
    private var currentSort = -1//当前的排序
    private var priceUpSort = false//价格是否向上排序，默认false
    private var timeUpSort = false//时间是否向上排序，默认false
    private var sort: String? = null//排序方式[1升价时间2降价时间3升金额4降金额]
    private lateinit var defaultTimeSortColors: ColorStateList
    private lateinit var defaultPriceSortColors: ColorStateList
    private var defaultTimeSortIcon: Drawable? = null
    private var defaultPriceSortIcon: Drawable? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_shop_innovation_program
    }

    override fun createPresenter(): InnovationProgramPresenter {
        return InnovationProgramPresenter()
    }

    override fun initView() {
        // These are taken before any sort tap so setSortViewStatus can restore them later.
        defaultTimeSortColors = tvTimeSort.textColors
        defaultPriceSortColors = tvPriceSort.textColors
        defaultTimeSortIcon = ivTimeSort.drawable
        defaultPriceSortIcon = ivPriceSort.drawable
        iv_back.setOnClickListener {
            finish()
        }
        llTimeSort.setOnClickListener {
            //时间排序
            currentSort = TIME_SORT
            // Each tap on the same column flips its direction. The other column's flag is kept for
            // when it is chosen again.
            timeUpSort = !timeUpSort
            setSortViewStatus()
            // A new sort reloads from page 1 as a refresh.
            getData(1, 0)
        }
        llPriceSort.setOnClickListener {
            //价格排序
            currentSort = PRICE_SORT
            priceUpSort = !priceUpSort
            setSortViewStatus()
            getData(1, 0)
        }
        tvAddress.setOnClickListener {
            SelectCityActivity.start(this)
        }
        tvSearch.setOnClickListener {
            val key = etSearch.text.toString()
            // Trim is used only for the emptiness check; searchKey keeps the untrimmed text, so "
            // ab " is sent with its spaces.
            if (TextUtils.isEmpty(key.trim())) {
                showToast("请输入要搜索的关键字")
            } else {
                searchKey = etSearch.text.toString()
                getData(1, 0)
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Clearing the field drops the keyword but does not reload; the next request simply
            // goes without a title.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    //为空清除搜索字段
                    searchKey = null
                }
            }

        })
        tv_title.text = getString(R.string.innovation_program)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        // Load-more stays off until a non-empty refresh turns it on in onGetData.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, 0)
        }
        srf.setOnLoadMoreListener {
            // Passes page, which onGetData keeps pointing at the next unloaded page.
            getData(page, 1)
        }
    }

    override fun initData() {
        //加载数据
        getData(page, 0)
    }

    fun getData(page: Int, loadDataType: Int) {
        this.loadDataType = loadDataType
        val parameter = hashMapOf<String, Any?>()
        parameter["page"] = page
        parameter["rows"] = ROWS
        // The region is read from tvAddress's current text, not from investmentRegion.
        parameter["investmentRegion"] = tvAddress.text
        parameter["storeId"] = shopId
        // sort and title may be null, and the map keeps these null values.
        parameter["sort"] = sort
        parameter["title"] = searchKey
        mPresenter.getData(parameter)
    }

    override fun showLoadingDialog() {

    }


    override fun dissmissLoadingDialog() {

    }

    override fun onFailed() {
    }

    // An empty load-more leaves the list as it is. Only an empty refresh hides the list and shows
    // the empty state.
    override fun onGetEmptyData() {
        if (loadDataType == 0) {
            srf.setEnableLoadMore(false)//加载空了就禁用掉加载跟多
            rv.setVisibility(View.GONE)
            llLoadDataStatus.setVisibility(View.VISIBLE)
        }

    }

    override fun onGetData(data: List<InnovationProgramListBean.ItemsBean>) {
        rv.setVisibility(View.VISIBLE)
        llLoadDataStatus.setVisibility(View.GONE)
        // A refresh replaces the data and sets page to 2 because page 1 was just loaded. A
        // load-more appends and increments: refresh gives page 2, a load-more then requests 2 and
        // leaves page at 3.
        if (loadDataType == 0) {
            srf.setEnableLoadMore(true)
            adapter.setData(data, true)
            page = 2
        } else {
            page += 1
            adapter.setData(data, false)
        }
    }

    override fun onRequestComplete() {
        // Stops whichever spinner matches the request type stored by getData.
        if (loadDataType == 0) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code SELECT_CITY with data is handled; a missing city_name extra throws.
        if (requestCode == RequestCodeConstants.SELECT_CITY && data != null) {
            val address = data.getStringExtra("city_name")!!
            investmentRegion = address
            tvAddress.text = address
            // The new region is already in tvAddress, so this reload from page 1 sends it.
            getData(1, 0)
        }
    }
}
