/*
 * Shows a paged list of sale listings and builds each page's query from filter fields that callers
 * set directly. queryData turns the current area, industry, acreage, price, qualification, sorting
 * and title values into a request map and passes it to ShopSaleViewModel. The observer in
 * initViewObservable then replaces or appends adapter rows depending on index. The public fields
 * and index are shared state: index counts pages already requested, so a caller wanting a fresh
 * first page must reset it to 0 before querying, as refreshData does. The filter callback is told
 * the current filter labels and when each load finishes.
 */
package com.zalmedor.modules.physicalstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentShopSaleBinding
import com.zalmedor.modules.physicalstore.adapter.PhysicalStoreAdapter
import com.zalmedor.modules.physicalstore.interface_.OnFilterCallback
import com.zalmedor.modules.physicalstore.viewmodel.ShopSaleViewModel

class ShopSaleFragment : BaseFragment<FragmentShopSaleBinding, ShopSaleViewModel>() {

    private var contentAdapter : PhysicalStoreAdapter? = null

    var area : String = ""
    var industry : String = ""
    var acreage : String = ""
    var price : String = ""
    var isBusiness : String = ""
    var sortingRules : String = ""
    var itemTitle : String = ""
    /**
     * Last page number requested; 0 means nothing has been requested yet, and queryData increments
     * it before use, so the first request asks for page 1.
     */
    var index = 0

    private var onFilterCallback: OnFilterCallback? = null

    fun setOnFilterCallback(onFilterCallback: OnFilterCallback) {
        this.onFilterCallback = onFilterCallback
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_shop_sale
    }

    override fun initParam() {

    }

    override fun initView() {
        // Pull-to-refresh stays off; load-more starts off and is switched on by the observer only
        // after a full page arrives.
        binding.srf.setEnableRefresh(false)
        binding.srf.setEnableLoadMore(false)

        binding.srf.setOnLoadMoreListener {
            queryData()
        }

        // The second argument selects the adapter's mode; the transfer list passes 2 here instead.
        contentAdapter = PhysicalStoreAdapter(activity!!,1)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(activity!!)
    }

    override fun initData() {
        // Reports the current filter labels to the callback before the first page is requested.
        onFilterCallback?.onFilter(area, industry, acreage, price)
        queryData()
    }

    fun filterCallback() {
        onFilterCallback?.onFilter(area, industry, acreage, price)
    }

    fun queryData() {
        val map: HashMap<String, String> = HashMap()
        index++
        map["page"] = index.toString()
        // Page size; the observer compares the returned item count with this same 10 to decide
        // whether more pages may exist.
        map["rows"] = "10"
        map["itemType"] = "2"
        if (itemTitle.isNotEmpty()) {
            map["itemTitle"] = itemTitle
        }

        //地址
        if (area.isNotEmpty() && area != "全部") {
            map["address"] = area
        }

        //行业
        if (industry.isNotEmpty() && industry != "全部") {
            map["industry"] = industry
        }

        // A blank or whitespace-only rule is sent as -1, so sortingRules is always present in the
        // request.
        if (sortingRules.isBlank()) {
            map["sortingRules"] = "-1"
        } else {
            map["sortingRules"] = sortingRules
        }

        //资质是否齐全
        if(isBusiness.isNotEmpty()){
            map["isBusiness"] = isBusiness
        }

        //筛选面积
        if (acreage.isNotEmpty()) {
            // Each known label becomes a numeric start/end pair, e.g. 50m²-100m² gives
            // startAcreage 50 and endAcreage 100; the top bucket sets only a start, and an
            // unrecognised label adds no acreage keys.
            when(acreage){
                "50m²以下"->{
                    map["startAcreage"] = "0"
                    map["endAcreage"] = "50"
                }
                "50m²-100m²"->{
                    map["startAcreage"] = "50"
                    map["endAcreage"] = "100"
                }
                "100m²-200m²"->{
                    map["startAcreage"] = "100"
                    map["endAcreage"] = "200"
                }
                "200m²-500m²"->{
                    map["startAcreage"] = "200"
                    map["endAcreage"] = "500"
                }
                "500m²-1000m²"->{
                    map["startAcreage"] = "500"
                    map["endAcreage"] = "1000"
                }
                "1000m²以上"->{
                    map["startAcreage"] = "1000"
                }
            }
        }

        //价格
        if (price.isNotEmpty()) {
            // These labels count in units of 10000, so 100万-500万 sends startPrice 1000000 and
            // endPrice 5000000; the top bucket has no upper bound and unknown labels send no price
            // keys.
            when(price){
                "50万以下"->{
                    map["startPrice"] = "0"
                    map["endPrice"] = "500000"
                }
                "50万-100万"->{
                    map["startPrice"] = "500000"
                    map["endPrice"] = "1000000"
                }
                "100万-500万"->{
                    map["startPrice"] = "1000000"
                    map["endPrice"] = "5000000"
                }
                "500万-1000万"->{
                    map["startPrice"] = "5000000"
                    map["endPrice"] = "10000000"
                }
                "1000万-5000万"->{
                    map["startPrice"] = "10000000"
                    map["endPrice"] = "50000000"
                }
                "5000万以上"->{
                    map["startPrice"] = "50000000"
                }
            }
        }

        viewModel.queryItemEntity(map)
    }

    /**
     * Clears every filter and the page counter, tells the callback the filters are empty, then
     * requests page 1 so the observer replaces the list.
     */
    fun refreshData(){
        area = ""
        industry = ""
        acreage = ""
        price = ""
        isBusiness = ""
        sortingRules = ""
        itemTitle = ""
        index = 0
        onFilterCallback?.onFilter("","","","")
        queryData()
    }

    override fun initViewObservable() {
        viewModel.queryItemEntity.observe(this) {
            // A null result still ends the load-more animation and reports loading done, but
            // leaves the list untouched.
            if (it == null) {
                onFilterCallback?.onLoaded()
                binding.srf.finishLoadMore()
                return@observe
            }

            onFilterCallback?.onLoaded()
            binding.srf.finishLoadMore()

            // Exactly 10 items, the requested page size, is taken to mean another page may exist;
            // fewer items, or a null items list, disables load-more.
            if (it.items?.size == 10) {
                binding.srf.setEnableLoadMore(true)
            } else {
                binding.srf.setEnableLoadMore(false)
            }

            // index is 1 only for the first page, so that page replaces the adapter contents and
            // later pages append; a null items list is treated as empty.
            if (index == 1) {
                contentAdapter?.setData(it.items ?: arrayListOf())
            } else {
                contentAdapter?.addData(it.items ?: arrayListOf())
            }
        }
    }
}
