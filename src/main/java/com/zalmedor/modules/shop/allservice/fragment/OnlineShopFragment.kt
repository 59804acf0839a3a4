/*
 * Shows one store's virtual items as a paged list that supports pull-to-refresh, with an optional
 * keyword or a set of filters. Refresh, keyword search, filter apply and load-more all end in
 * loadData. loadData advances pageIndex and asks OnlineShopViewModel for that page. The observer
 * on virtualItemsLiveData stops the refresh and load-more spinners and enables load-more only
 * after a full page of 10. It replaces the adapter data on page 1 and appends on later pages. A
 * keyword and the filters never apply together, because setting one clears the other.
 */
package com.zalmedor.modules.shop.allservice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentOnlineShopBinding
import com.zalmedor.modules.onlineshop.adapter.RandomVirtualItemsAdapter
import com.zalmedor.modules.shop.allservice.viewmodel.OnlineShopViewModel

//全部服务 线上店铺
class OnlineShopFragment(var storeId: String = "") : BaseFragment<FragmentOnlineShopBinding, OnlineShopViewModel>() {

    companion object {
        /**
         * Bundle key under which storeId survives recreation, since a recreated fragment gets its
         * default empty storeId.
         */
        private const val KEY_STORE_ID = "storeId"
    }

    private var contentAdapter: RandomVirtualItemsAdapter? = null

    /**
     * Last page requested, where 0 means none yet; loadData increments it before sending, so the
     * first request is page 1.
     */
    private var pageIndex = 0

    private var key = ""
    private var filterStoreDefault = ""
    private var filterMoney = ""
    private var filterArea = ""
    private var filterTax = ""
    private var filterBusiness = ""
    private var filterMoneyStart = ""
    private var filterMoneyEnd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_STORE_ID)?.let { storeId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STORE_ID, storeId)
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_online_shop
    }

    override fun initParam() {

    }

    override fun initView() {

        // Load-more starts off and is switched on by the observer only after a full page arrives.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Refresh also drops the keyword and all filters, so it always reloads the unfiltered
            // list from page 1.
            pageIndex = 0

            filterStoreDefault = ""
            filterMoney = ""
            filterArea = ""
            filterTax = ""
            filterBusiness = ""
            filterMoneyStart = ""
            filterMoneyEnd = ""
            key = ""

            loadData()
        }
        binding.srf.setOnLoadMoreListener {
            loadData()
        }
        contentAdapter = RandomVirtualItemsAdapter(activity!!)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(activity!!)

    }

    override fun initData() {

        loadData()
    }

    /**
     * A keyword search clears every filter and restarts at page 1.
     */
    fun queryDataForKey(key: String) {
        filterStoreDefault = ""
        filterMoney = ""
        filterArea = ""
        filterTax = ""
        filterBusiness = ""
        filterMoneyStart = ""
        filterMoneyEnd = ""

        this.key = key
        pageIndex = 0

        loadData()
    }

    /**
     * Applying filters clears any keyword and restarts at page 1.
     */
    fun queryData(
        filterStoreDefault: String,
        filterMoney: String,
        filterArea: String,
        filterTax: String,
        filterBusiness: String,
        filterMoneyStart: String,
        filterMoneyEnd: String
    ) {
        this.filterStoreDefault = filterStoreDefault
        this.filterMoney = filterMoney
        this.filterArea = filterArea
        this.filterTax = filterTax
        this.filterBusiness = filterBusiness
        this.filterMoneyStart = filterMoneyStart
        this.filterMoneyEnd = filterMoneyEnd
        key = ""
        pageIndex = 0

        loadData()
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        // Example: after a reset pageIndex goes from 0 to 1, and each load-more then asks for 2, 3
        // and so on.
        pageIndex++
        params["page"] = pageIndex.toString()
        // The page size of 10 must match the size check in initViewObservable that decides whether
        // load-more stays on.
        params["rows"] = "10"
        params["shopId"] = storeId //shopId

        if (key.isNotEmpty()) {
            params["key"] = key
        }
        // The value "全部" means no restriction, so the parameter is left out, as it is for an empty
        // value.
        if (filterArea.isNotEmpty() && filterArea != "全部") {
            params["area"] = filterArea
        }
        if (filterBusiness.isNotEmpty() && filterBusiness != "全部") {
            params["businessType"] = filterBusiness
        }
        if (filterMoneyEnd.isNotEmpty()) {
            params["maxPrice"] = filterMoneyEnd
        }
        if (filterMoneyStart.isNotEmpty()) {
            params["minPrice"] = filterMoneyStart
        }
        if (filterStoreDefault.isNotEmpty() && filterStoreDefault != "全部") {
            params["platformName"] = filterStoreDefault
        }
        if (filterMoney.isNotEmpty()) {
            // Any text other than the two sort options sends no sortByAmount.
            when (filterMoney) {
                "从高到低" -> {
                    params["sortByAmount"] = "0"
                }
                "从低到高" -> {
                    params["sortByAmount"] = "1"
                }
            }
        }
        if (filterTax.isNotEmpty()) {
            // An unrecognised taxpayer text sends no taxpayerType.
            when (filterTax) {
                "一般纳税人" -> {
                    params["taxpayerType"] = "1" //纳税人类型： 1 一般纳税人 2 小规模纳税人 3 个体工商户 4 其他
                }
                "小规模纳税人" -> {
                    params["taxpayerType"] = "2"
                }
                "个体工商户" -> {
                    params["taxpayerType"] = "3"
                }
                "其他" -> {
                    params["taxpayerType"] = "4"
                }
            }
        }

        viewModel.queryVirtualItems(params)
    }

    override fun initViewObservable() {
        viewModel.virtualItemsLiveData.observe(this, Observer {
            if (it == null) {
                // A null value is what the view model posts on error. Stepping back means the next
                // load asks for the same page again, so if page 3 fails, pageIndex returns to 2
                // and the retry asks for 3.
                pageIndex--
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // Exactly 10 items suggests more may exist. Fewer, or null items, turn load-more
                // off.
                if (it.items?.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }
                // Page 1 comes from a reset, so it replaces the list instead of appending.
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items ?: arrayListOf())
                } else {
                    contentAdapter?.addData(it.items ?: arrayListOf())
                }
            }
        })
    }

}
