/*
 * Shows a paged list of investor accounts, filtered by region, industry and account id, with
 * pull-to-refresh, load-more and two summary counts. initData reads "area" and "user_id" from
 * shared preferences, requests page 1 and asks the presenter for both counts. The presenter
 * answers through onGetData, onEmptyData and onCompleteRequest. Each of these reads the isRefresh
 * field, which the latest getData call set, to choose between replacing and appending rows and to
 * pick the indicator to stop. Choosing an industry in IndustryActivity stores it as the filter and
 * reloads from page 1.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findproject.activity.FindProjectActivity
import com.zalmedor.modules.interpersonalnetwork.adapter.RecommendFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.InvestorPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InvestorView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_investor.*

/**
 * 投资人帐号
 */
class InvestorActivity : BaseActivity<InvestorPresenter>(), InvestorView {

    // Page size, sent as "rows" with every request.
    private val ROWS = 15
    private var industry: String? = null
    private var region: String? = null
    private var key: String? = null
    // Mode of the most recent request, so a reply is handled as a refresh or an append according
    // to whichever getData ran last.
    private var isRefresh = true
    // Next page that load-more will request, advanced only when a request returns data.
    private var currentPage = 1

    private var userId: String? = null
    private val loadingView: WaitDialog by lazy {
        WaitDialog(this)
    }

    private val mAdapter: RecommendFriendAdapter by lazy{
        RecommendFriendAdapter(activity)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_investor

    override fun createPresenter() = InvestorPresenter()

    override fun initView() {
        tv_title.text = getString(R.string.investor)
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(this)

        setOnClickListener(iv_back, clBoutiqueProject, clInvestmentEvent, clRecommend) {
            when (this) {
                iv_back -> finish()
                clBoutiqueProject -> startActivity(Intent(activity, FindProjectActivity::class.java))
                clInvestmentEvent -> startActivity(Intent(activity, InvestorEventActivity::class.java))
                clRecommend -> this@InvestorActivity.startActivityForResult(Intent(this@InvestorActivity, IndustryActivity::class.java), RequestCodeConstants.SELECT_INDUSTRY)
            }
        }
    }

    override fun initData() {
        initRefreshLayout()
        val spUtil = SharedPreferencesHelper(this)
        region = spUtil.get("area", "") as String
        userId = spUtil.get("user_id", "") as String

        getData(currentPage, true)
        mPresenter.getBoutiqueProjectCount()
        mPresenter.getInvestmentEventCount()
    }

    private fun initRefreshLayout(){
        // Load-more stays off until a refresh returns rows, so it cannot append page 1 while
        // currentPage is still 1.
        srf.setEnableLoadMore(false)

        srf.setOnRefreshListener {
            // A refresh always restarts at page 1, and onGetData resets currentPage only if rows
            // come back.
            getData(1, true)
        }

        srf.setOnLoadMoreListener {
            getData(currentPage, false)
        }
    }

    // The currentPage parameter shadows the field, so this call never changes the page counter
    // itself.
    private fun getData(currentPage: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh

        // Filters that were never set are put into the map as null rather than left out.
        val parameter = hashMapOf<String, Any?>()
        parameter["region"] = region
        parameter["industry"] = industry
        parameter["accountId"] = userId
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        parameter["key"] = key

        mPresenter.getInvestorAccount(parameter)
    }

    override fun onGetData(data: ArrayList<RecommendFriendItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            srf.setEnableLoadMore(true)
            // The refresh returned page 1, so the next load-more asks for page 2, then 3, and so
            // on.
            this.currentPage = 2
            mAdapter.setData(data, true)
        } else {
            this.currentPage += 1
            mAdapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty reply to a load-more keeps the rows already shown, and only an empty refresh
        // switches to the empty-state view.
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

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

    override fun getBoutiqueProjectCount(result: String) {
        tvBoutiqueProjectCount.text = result
    }

    override fun getInvestmentEventCount(result: String) {
        tvInvestmentEventCount.text = result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code SELECT_INDUSTRY is the industry picker started from clRecommend. The result data may be
        // null when the picker closes without a choice.
        if (data != null && requestCode == RequestCodeConstants.SELECT_INDUSTRY) {
            // The !! throws if a result comes back without a "select_industry" extra.
            val selectIndustry = data.getParcelableExtra<IndustryBean.ItemsBean>("select_industry")!!
            industry = selectIndustry.main
            tvIndustry.text = industry
            // A new industry filter invalidates the loaded pages, so loading starts over at page 1
            // as a refresh.
            getData(1, true)
        }
    }
}
