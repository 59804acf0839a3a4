/*
 * Shows demand search results for the title, area and category passed in by intent, with
 * pull-to-refresh, paged load-more and a right-side filter panel. Every request goes through
 * viewModel.getDemandSearch with the next pageIndex. Results come back through
 * getDemandSearchLiveData, which the observer uses to replace or extend the list and to switch
 * load-more on or off. Filter conditions are kept in fields, so a later load-more repeats the same
 * filter. The launch order is initParam, then initView, then initData, so the first request
 * already has the intent values.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivitySearchDemandFilterBinding
import com.zalmedor.entity.RandomDemandBean
import com.zalmedor.modules.demand.adapter.DemandRandomAdapter
import com.zalmedor.modules.demand.viewmodel.SearchDemandFilterViewModel
import com.zalmedor.view.popupview.FilterDemandXpopDialog

class SearchDemandFilterActivity : BaseActivity<ActivitySearchDemandFilterBinding,SearchDemandFilterViewModel>() {

    /**
     * These three come from the launching intent. The filter dialog also overwrites area, and
     * pull-to-refresh clears it.
     */
    @JvmField var title: String = ""
    @JvmField var area: String = ""
    @JvmField var category: String = ""

    /**
     * These are the filter conditions picked in the dialog, kept so load-more requests repeat the
     * same filter. Pull-to-refresh resets them all to empty.
     */
    @JvmField var numberOfBidders :String = ""
    @JvmField var sortByAmount :String = ""
    @JvmField var startingAmount :String = ""
    @JvmField var endAmount :String = ""
    @JvmField var timeSort:String=""


    /**
     * This is the last page requested. Every request pre-increments it, so setting it to 0 makes
     * the next request page 1, which the observer treats as a fresh list.
     */
    @JvmField var pageIndex: Int = 0

    private var contentAdapter: DemandRandomAdapter? =null

    private var filterXpopDialog :FilterDemandXpopDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_demand_filter
    }

    override fun initParam() {
        title = intent.getStringExtra("title")?:""
        area = intent.getStringExtra("area")?:""
        category = intent.getStringExtra("category")?:""
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.etSearch.setText(title)
        // Tapping the search box reopens the search screen with an empty title but the current
        // area and category, then closes this screen.
        binding.etSearch.setOnClickDebounceListener {
            SearchDemandActivity.start(this,"",area,category)
            finish()
        }
        // Load-more stays off until a response returns exactly 10 items.
        binding.srf.setEnableLoadMore(false)
        //刷新
        binding.srf.setOnRefreshListener {
            // Refresh drops every filter condition, area included, then asks for page 1 with only
            // title and category.
            pageIndex = 0
            area = ""
            sortByAmount = ""
            startingAmount = ""
            endAmount = ""
            numberOfBidders = ""
            timeSort = ""
            timeSort = ""
            viewModel.getDemandSearch(area, "", "", "", "", "", title, category, ++pageIndex)
        }
        //加载更多
        binding.srf.setOnLoadMoreListener {
            // This sends the stored filter with the next page number, so new rows continue the
            // current filter.
            viewModel.getDemandSearch(area, sortByAmount, startingAmount, endAmount, numberOfBidders, timeSort, title, category, ++pageIndex)
        }

        binding.llFilter.setOnClickDebounceListener {
            val location = IntArray(2)
            binding.llFilter.getLocationInWindow(location)
            // The dialog is built once and reused, so its selections stay between openings.
            if(filterXpopDialog == null){
                // The second argument is the bottom edge of the filter bar in window coordinates.
                // For example, a top of 300 plus a height of 120 gives 420, which places the panel
                // just below the bar.
                filterXpopDialog = FilterDemandXpopDialog(this,location[1] + binding.llFilter.height)
                filterXpopDialog!!.setConfirmSelectConditionCallBack(object : FilterDemandXpopDialog.ConfirmSelectConditionCallBack {
                    override fun onCallback(
                        region: String,
                        numberOfBidders: String,
                        sortByAmount: String,
                        startingAmount: String,
                        endAmount: String,
                        timeSort: String
                    ) {
                        this@SearchDemandFilterActivity.area=region
                        this@SearchDemandFilterActivity.sortByAmount=sortByAmount
                        this@SearchDemandFilterActivity.startingAmount=startingAmount
                        this@SearchDemandFilterActivity.endAmount=endAmount
                        this@SearchDemandFilterActivity.numberOfBidders=numberOfBidders
                        this@SearchDemandFilterActivity.timeSort=timeSort

                        // This returns to page 1 so the observer replaces the list instead of
                        // appending to it.
                        pageIndex=0
                        viewModel.getDemandSearch(region,sortByAmount,startingAmount,endAmount,numberOfBidders,timeSort,title,category,++pageIndex)
                    }
                })
            }
                XPopup.Builder(this).
                popupPosition(PopupPosition.Right).asCustom(filterXpopDialog).
                show()
        }

        contentAdapter= DemandRandomAdapter(this)
        binding.rvDemand.adapter = contentAdapter
        binding.rvDemand.layoutManager = LinearLayoutManager(this)
        contentAdapter?.setOnItemClickListener(object : DemandRandomAdapter.OnItemClickListener {
            override fun onItemClick(data: RandomDemandBean) {
                // Opens the detail screen for the tapped item, passing its id as a string.
                DemandDetailActivity.start(this@SearchDemandFilterActivity,data.id.toString(),DemandDetailActivity.DETAIL_DETAIL)
            }
            override fun onTenderClick(id: String) {

            }
        })
    }

    override fun initData() {
        // The first request is page 1 with no filter conditions, only the intent's title, area and
        // category.
        viewModel.getDemandSearch(area, "", "", "", "", "", title, category, ++pageIndex)
    }

    override fun initViewObservable() {
        viewModel.getDemandSearchLiveData.observe(this, Observer {
            // Both finish calls run whichever action started the request, which stops any running
            // indicator.
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            // Exactly 10 items counts as a full page, so more may exist; any other count turns
            // load-more off.
            if(it.size==10){
                binding.srf.setEnableLoadMore(true)
            }else{
                binding.srf.setEnableLoadMore(false)
            }
            if(it.isNullOrEmpty()){ showToast("没有搜索结果")}
            // Page 1 replaces the adapter's list, and later pages are appended.
            if(pageIndex==1){
                contentAdapter?.setData(it)
            }else{
                contentAdapter?.addData(it)
            }
        })
    }

    companion object {
        /**
         * initParam reads these extras back under the same keys.
         */
        fun start(context: Context, title:String, area:String, category:String) {
            val intent = Intent(context, SearchDemandFilterActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("area", area)
            intent.putExtra("category", category)
            context.startActivity(intent)
        }
    }
}
