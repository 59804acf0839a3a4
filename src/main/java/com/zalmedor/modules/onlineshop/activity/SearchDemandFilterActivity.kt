/*
 * Shows a paged list of demand items for one shop platform and narrows it by conditions picked in
 * a right-side popup and by a keyword from a search result. The chosen conditions live in activity
 * fields; loadData turns them into a request map for the view model, and the virtualItemsLiveData
 * observer either replaces or appends the adapter data. pageIndex is shared state: loadData
 * increments it before each request, so callers set it to 0 to fetch page 1, and the observer
 * reads it to choose between replace and append. Pull-to-refresh clears every condition and the
 * keyword before reloading.
 */
package com.zalmedor.modules.onlineshop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityOnlineshopSearchDemandFilterBinding
import com.zalmedor.modules.onlineshop.adapter.RandomVirtualItemsAdapter
import com.zalmedor.modules.onlineshop.viewmodel.SearchDemandFilterViewModel
import com.zalmedor.modules.search.activity.SearchPageActivity
import com.zalmedor.view.popupview.FilterOnlineShopDemandXpopDialog
import androidx.recyclerview.widget.LinearLayoutManager

class SearchDemandFilterActivity :
    BaseActivity<ActivityOnlineshopSearchDemandFilterBinding, SearchDemandFilterViewModel>() {
    private var filterXpopDialog: FilterOnlineShopDemandXpopDialog? = null
    /**
     * Page number of the most recent request. 0 means the next loadData asks for page 1, and the
     * observer treats the value 1 as a fresh list.
     */
    var pageIndex = 0
    private var shopType: String = ""

    /**
     * Each filter field holds the label chosen in the popup. An empty string means the condition
     * is not set, and loadData also skips "全部" for area, business type and the platform fields.
     */
    var filterStoreDefault = ""
    var filterStoreTaobao = ""
    var filterStoreTaobaoRate = ""
    var filterStoreTmall = ""
    var filterStoreJd = ""
    var filterStorePdd = ""
    var filterStoreOther = ""
    var filterMoney = ""
    var filterArea = ""

    var filterTax = ""
    var filterBusiness = ""

    /**
     * The two ends of the store rank range. They must match labels in the rank list in loadData,
     * because the range between them is found by position.
     */
    var filterTaobaoRateSelectStart = ""
    var filterTaobaoRateSelectEnd = ""

    var filterMoneyStart = ""
    var filterMoneyEnd = ""
    /**
     * Search keyword. Only onActivityResult sets it and refresh clears it; the text of etSearch is
     * never read.
     */
    private var key = ""

    companion object {
        /**
         * The shopType extra is read by initParam and sent as platformName on every request.
         */
        fun start(context: Context, shopType: String) {
            val intent = Intent(context, SearchDemandFilterActivity::class.java)
            intent.putExtra("shopType", shopType)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onlineshop_search_demand_filter
    }

    override fun initParam() {
        // A missing extra becomes an empty string, so no platformName is sent.
        shopType = intent.getStringExtra("shopType") ?: ""
    }

    private var contentAdapter: RandomVirtualItemsAdapter? = null
    override fun initView() {
        binding.ivBack.setOnClickDebounceListener {
            finish()
        }
        binding.etSearch.setOnClickDebounceListener {
            SearchPageActivity.start(
                this,
                12,
                "搜索您想要的需求"
            )
        }
        // Load-more stays off until the observer sees a full page of 10 items.
        binding.srf.setEnableLoadMore(false)
        // Setting pageIndex to 0 makes loadData ask for page 1, so the observer replaces the list
        // instead of appending to it.
        binding.srf.setOnRefreshListener {
            pageIndex = 0

            binding.etSearch.setText("")

            filterStoreDefault = ""
            filterStoreTaobao = ""
            filterStoreTaobaoRate = ""
            filterStoreTmall = ""
            filterStoreJd = ""
            filterStorePdd = ""
            filterStoreOther = ""
            filterMoney = ""
            filterArea = ""
            filterTax = ""
            filterBusiness = ""
            filterTaobaoRateSelectStart = ""
            filterTaobaoRateSelectEnd = ""
            filterMoneyStart = ""
            filterMoneyEnd = ""

            key = ""
            loadData()
        }
        binding.srf.setOnLoadMoreListener {
            loadData()
        }
        contentAdapter = RandomVirtualItemsAdapter(this)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.llFilter.setOnClickDebounceListener {
            // location[1] is the bar's top y in the window, and adding its height gives the bottom
            // edge where the popup content should start.
            val location = IntArray(2)
            binding.llFilter.getLocationInWindow(location)
            // The dialog is built only on the first click and reused afterwards, so the shopType
            // and offset passed here are fixed from then on.
            if (filterXpopDialog == null) {
                filterXpopDialog = FilterOnlineShopDemandXpopDialog(
                    this,
                    location[1] + binding.llFilter.height,
                    shopType
                ).also {
                    it.setConfirmSelectConditionCallBack(
                        object : FilterOnlineShopDemandXpopDialog.ConfirmSelectConditionCallBack {
                            override fun onCallback(
                                filterStoreDefault: String,
                                filterStoreTaobao: String,
                                filterStoreTaobaoRate: String,
                                filterStoreTmall: String,
                                filterStoreJd: String,
                                filterStorePdd: String,
                                filterStoreOther: String,
                                filterMoney: String,
                                filterArea: String,
                                filterTax: String,
                                filterBusiness: String,
                                filterTaobaoRateSelectStart: String,
                                filterTaobaoRateSelectEnd: String,
                                filterMoneyStart: String,
                                filterMoneyEnd: String,
                            ) {
                                this@SearchDemandFilterActivity.filterStoreDefault = filterStoreDefault
                                this@SearchDemandFilterActivity.filterStoreTaobao = filterStoreTaobao
                                this@SearchDemandFilterActivity.filterStoreTaobaoRate =
                                    filterStoreTaobaoRate
                                this@SearchDemandFilterActivity.filterStoreTmall = filterStoreTmall
                                this@SearchDemandFilterActivity.filterStoreJd = filterStoreJd
                                this@SearchDemandFilterActivity.filterStorePdd = filterStorePdd
                                this@SearchDemandFilterActivity.filterStoreOther = filterStoreOther
                                this@SearchDemandFilterActivity.filterMoney = filterMoney
                                this@SearchDemandFilterActivity.filterArea = filterArea
                                this@SearchDemandFilterActivity.filterTax = filterTax
                                this@SearchDemandFilterActivity.filterBusiness = filterBusiness
                                this@SearchDemandFilterActivity.filterTaobaoRateSelectStart =
                                    filterTaobaoRateSelectStart
                                this@SearchDemandFilterActivity.filterTaobaoRateSelectEnd =
                                    filterTaobaoRateSelectEnd
                                this@SearchDemandFilterActivity.filterMoneyStart = filterMoneyStart
                                this@SearchDemandFilterActivity.filterMoneyEnd = filterMoneyEnd
                                // New conditions start again from page 1; the current keyword
                                // stays in effect.
                                pageIndex = 0
                                loadData()
                            }
                        }
                    )
                }
            }
            XPopup.Builder(this).popupPosition(PopupPosition.Right)
                .asCustom(filterXpopDialog)
                .show()
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * Builds the query from the current fields and sends it. pageIndex is incremented first, so
     * the page sent is always one past the stored value. "rows" must stay equal to the 10 that the
     * observer checks before it enables load-more.
     */
    fun loadData() {
        val params = HashMap<String, Any>()
        pageIndex++
        params["page"] = pageIndex.toString()
        params["rows"] = "10"


        //搜索框 关键字查询
        if (!key.isNullOrEmpty()) {
            params["key"] = key
        }
        //按地区查询
        if (!(filterArea.isNullOrEmpty()) && filterArea != "全部") {
            params["area"] = filterArea
        }
        //经营类型
        if (!(filterBusiness.isNullOrEmpty()) && filterBusiness != "全部") {
            params["businessType"] = filterBusiness
        }
        //报价
        if (!(filterMoneyEnd.isNullOrEmpty())) {
            params["maxPrice"] = filterMoneyEnd
        }
        if (!(filterMoneyStart.isNullOrEmpty())) {
            params["minPrice"] = filterMoneyStart
        }

        //店铺类型
        //淘宝

        if (!(filterStoreTaobao.isNullOrEmpty()) && filterStoreTaobao != "全部") {
            params["onlineShopType"] = filterStoreTaobao
        }
        if (!(filterStoreTmall.isNullOrEmpty()) && filterStoreTmall != "全部") {
            params["onlineShopType"] = filterStoreTmall
        }
        if (!(filterStoreJd.isNullOrEmpty()) && filterStoreJd != "全部") {
            params["onlineShopType"] = filterStoreJd
        }
        if (!(filterStorePdd.isNullOrEmpty()) && filterStorePdd != "全部") {
            params["onlineShopType"] = filterStorePdd
        }
        if (!(filterStoreOther.isNullOrEmpty()) && filterStoreOther != "全部") {
            params["onlineShopType"] = filterStoreOther
        }


        //按店铺类型查询
        if (!(shopType.isNullOrEmpty())) {
            params["platformName"] = shopType
        }
        //价格排序
        if (!(filterMoney.isNullOrEmpty())) {
            when (filterMoney) {
                "从高到低" -> {
                    params["sortByAmount"] = "0"
                }
                "从低到高" -> {
                    params["sortByAmount"] = "1"
                }
            }
        }

        //店铺等级
        if (!(filterStoreTaobaoRate.isNullOrEmpty())) {
            params["storeLevel"] = filterStoreTaobaoRate
        }


        // Ranks listed in order from lowest to highest. The selected range is the inclusive slice
        // between the two chosen labels.
        val filterTaobaoRateSelectList = arrayListOf(
            "1星", "2星", "3星", "4星", "5星", "1钻", "2钻", "3钻",
            "4钻", "5钻", "1蓝冠", "2蓝冠", "3蓝冠", "4蓝冠", "5蓝冠",
            "1金冠", "2金冠", "3金冠", "4金冠", "5金冠"
        )
        // The range is sent only when both ends are set. Example: start "3星" is at index 2 and end
        // "1钻" is at index 5, so subList(2, 6) yields 3星, 4星, 5星, 1钻, and the joined value after
        // trimming is "3星_4星_5星_1钻".
        if (!(filterTaobaoRateSelectStart.isNullOrEmpty()) && !(filterTaobaoRateSelectEnd.isNullOrEmpty())) {
            var storeRange = StringBuffer()
            var list: List<String?> = filterTaobaoRateSelectList.subList(
                filterTaobaoRateSelectList.indexOf(filterTaobaoRateSelectStart),
                filterTaobaoRateSelectList.indexOf(filterTaobaoRateSelectEnd) + 1
            )

            for (it in list) {
                storeRange.append("${it}" + "_")
            }
            //去掉首尾多余的下划线
            params["storeRange"] = storeRange.toString().trim('_')
        }
        if (!(filterTax.isNullOrEmpty())) {

            // Maps the taxpayer label to its code. A label that is not listed sends no
            // taxpayerType.
            when (filterTax) {
                "一般纳税人" -> {
                    params["taxpayerType"] = "1"
                }
                "小规模纳税人" -> {
                    params["taxpayerType"] = "2"
                }
                "其他" -> {
                    params["taxpayerType"] = "4"
                }
                "个体工商户" -> {
                    params["taxpayerType"] = "3"
                }
            }
        }
        // The result comes back through virtualItemsLiveData, which initViewObservable handles.
        viewModel.queryVirtualItems(params)
    }

    override fun initViewObservable() {
        viewModel.virtualItemsLiveData.observe(this) {
            // A null result stops the refresh and load-more indicators, leaves the list as it is
            // and steps the page back, so the next load asks for the failed page again.
            if (it == null) {
                pageIndex--
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // Load-more is enabled only when exactly 10 items came back. A shorter page or
                // null items means there are no more pages.
                binding.srf.setEnableLoadMore(it.items?.size == 10)
                // pageIndex is 1 only after a reset followed by a successful first load, so the
                // list is replaced; later pages are appended.
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items ?: arrayListOf())
                } else {
                    contentAdapter?.addData(it.items ?: arrayListOf())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 0 and result code 0 is handled here.
        if (requestCode == 0 && resultCode == 0) {
            data?.let {
                val key = it.getStringExtra("key") ?: ""
                // An empty keyword is ignored, so it neither clears the earlier key nor reloads. A
                // non-empty key restarts at page 1 and keeps the popup filters.
                if (!key.isNullOrEmpty()) {
                    this.key = key
                    pageIndex = 0
                    loadData()
                }
            }
        }
    }

}
