/*
 * Shows a paged, pull-to-refresh list of recommended entrepreneurs filtered by region, industry
 * and key, along with two counts that open the investment and business-event screens. initData
 * reads the region and user id from shared preferences, and getData builds a request map and
 * passes it to EntrepreneurerPresenter. The presenter answers through the EntrepreneurerView
 * callbacks onGetData, onEmptyData and onCompleteRequest. The isRefresh and currentPage fields are
 * shared between each request and those callbacks, so every callback acts on the most recent
 * getData call. Choosing an industry in IndustryActivity comes back through onActivityResult and
 * restarts the list at page one.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findcapital.activity.FindCapitalActivity
import com.zalmedor.modules.home.activity.InformationListActivity
import com.zalmedor.modules.interpersonalnetwork.adapter.RecommendFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.EntrepreneurerPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.EntrepreneurerView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EntrepreneurerActivity : BaseActivity<EntrepreneurerPresenter>(),EntrepreneurerView {


    //地区
    private var region: String? = null
    //行业
    private var industry: String? = null
    /**
     * Nothing in this class assigns key, so it stays null but is still put into every request map.
     */
    private var key:String? = null

    private var userId:String? = null

    /**
     * Page size sent as "rows", so each request asks for up to 15 items.
     */
    private val ROWS = 15
    /**
     * Records whether the latest getData call replaces the list or appends to it; onGetData,
     * onEmptyData and onCompleteRequest all branch on it. The currentPage field below holds the
     * next page to ask for when loading more.
     */
    private var isRefresh = true
    //当前页
    private var currentPage = 1

    /**
     * Built on first use so that the dialog exists only if the presenter asks for it.
     */
    private val loadingView: WaitDialog by lazy {
        WaitDialog(this)
    }


    /**
     * Created on first access in initView, where it is attached to the RecyclerView.
     */
    private val adapter: RecommendFriendAdapter by lazy {
        RecommendFriendAdapter(activity)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_entrepreneurer
    }

    override fun createPresenter(): EntrepreneurerPresenter {
        return EntrepreneurerPresenter()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.entrepreneurer)
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)

        setOnClickListener(findViewById<ImageView>(R.id.iv_back),findViewById<LinearLayout>(R.id.clLookInvestment),
            findViewById<LinearLayout>(R.id.clBusinessEvents),findViewById<ConstraintLayout>(R.id.clRecommend)){
            when(it){
                findViewById<ImageView>(R.id.iv_back) -> {
                    finish()
                }
                findViewById<LinearLayout>(R.id.clLookInvestment) -> {
                    startActivity(Intent(activity,FindCapitalActivity::class.java))
                }
                findViewById<LinearLayout>(R.id.clBusinessEvents) -> {
                    startActivity(Intent(activity,InformationListActivity::class.java))
                }
                findViewById<ConstraintLayout>(R.id.clRecommend) -> {
                    this@EntrepreneurerActivity.startActivityForResult(Intent(this@EntrepreneurerActivity,IndustryActivity::class.java),RequestCodeConstants.SELECT_INDUSTRY)
                }
            }
        }
    }

    override fun initData() {
        initRefreshLayout()
        // Region and user id must be read before the first getData call, because getData copies
        // the fields into the request map at call time.
        val helper = SharedPreferencesHelper(this)
        region = helper.get("area", "") as String
        userId = helper.get("user_id", "") as String
        // The first load is a refresh of page 1; the two count requests run independently of it.
        getData(currentPage, true)

        mPresenter.getFindInvestCount()
        mPresenter.getBusinessEventCount()
    }

    private fun initRefreshLayout() {
        // Load-more starts disabled and is enabled only in onGetData after a successful refresh,
        // so no load-more can fire before page 1 arrives.
        findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srf).setOnRefreshListener {
            // Pull-to-refresh always asks for page 1; currentPage is reset to 2 only when data
            // actually comes back.
            getData(1, true)
        }
        findViewById<SmartRefreshLayout>(R.id.srf).setOnLoadMoreListener {
            // Asks for the page stored in currentPage, which onGetData keeps one ahead of the last
            // page shown.
            getData(currentPage, false)
        }
    }


    /**
     * The currentPage parameter shadows the field, so this method never changes the paging
     * position; null filters go into the map as null values.
     */
    private fun getData(currentPage: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        val parameter: MutableMap<String, Any?> = HashMap()
        parameter["region"] = region
        parameter["industry"] = industry
        parameter["accountId"] = userId
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        parameter["key"]  = key
        mPresenter.getEntrepreneurer(parameter)
    }


    /**
     * Example: a refresh returns page 1 and sets currentPage to 2; a load-more then asks for page
     * 2, and on success currentPage becomes 3.
     */
    override fun onGetData(data: ArrayList<RecommendFriendItem>) {
        findViewById<RecyclerView>(R.id.rv).visible()
        findViewById<LinearLayout>(R.id.llLoadDataStatus).gone()
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage ++
            adapter.setData(data, false)
        }
    }

    /**
     * An empty answer to a load-more leaves the list as it is; only an empty refresh swaps the
     * list for the empty-state view.
     */
    override fun onEmptyData() {
        if (isRefresh){
            findViewById<RecyclerView>(R.id.rv).gone()
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visible()
        }
    }

    /**
     * Stops whichever indicator matches the request that just ended, whether it succeeded or not.
     */
    override fun onCompleteRequest() {
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog twice.
     */
    override fun showLoadingDialog() {
        if (!loadingView.isShowing) {
            loadingView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    override fun getFindInvestCount(result: String) {
        findViewById<TextView>(R.id.tvFindInvestmentCount).text = result
    }

    override fun getBusinessEventCount(result: String) {
        findViewById<TextView>(R.id.tvBusinessEventCount).text = result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code SELECT_INDUSTRY matches the IndustryActivity launch in initView. Picking an industry
        // restarts the list from page 1 with the new filter.
        if (data != null && requestCode == RequestCodeConstants.SELECT_INDUSTRY) {
            val selectIndustry: IndustryBean.ItemsBean? =
                data.getParcelableExtra("select_industry")
            // Only the industry filter changes; region and key are kept for the new page-1
            // request.
            industry = selectIndustry!!.main
            findViewById<TextView>(R.id.tvIndustry).text = industry
            getData(1, true)
        }
    }
}
