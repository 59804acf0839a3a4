/*
 * Shows a pull-to-refresh list of recommended friends, built from the signed-in user's stored
 * profile. initView reads the user id, city, industry and certification label from
 * SharedPreferencesHelper, then wires the refresh layout and the list. A refresh, started
 * automatically in onResume until the first request has gone out, calls getData, which passes a
 * parameter map to RecommendFriendPresenter. The presenter's callbacks then replace the adapter's
 * items in getRecommendFriendSuccess and stop the spinner in requestComplete. Loading more is
 * switched off, so each request sends the same fixed ROWS count.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.modules.interpersonalnetwork.adapter.RecommendFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.RecommendFriendPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.RecommendFriendView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RecommendFriendFragment : BaseFragment<RecommendFriendPresenter>(), RecommendFriendView {

    companion object {
        const val TYPE = "type"
        /**
         * Page size sent as "rows" in every request.
         */
        const val ROWS = 15

        /**
         * Creates the fragment with type stored in its arguments under TYPE.
         */
        fun newInstance(type: Int): RecommendFriendFragment {
            val fragment = RecommendFriendFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val sharedPreferencesHelper by lazy {
        SharedPreferencesHelper(activity)
    }

    private val adapter by lazy {
        RecommendFriendAdapter(activity)
    }

    /**
     * rv and srf look up views in rootView on first access, so they must not be touched before the
     * layout is inflated.
     */
    private val rv by lazy {
        rootView.findViewById<RecyclerView>(R.id.rv)
    }

    private val srf by lazy {
        rootView.findViewById<SmartRefreshLayout>(R.id.srf)
    }

    /**
     * These lateinit fields are filled only by initUserInfo, and getData reads them, so a refresh
     * before initView would throw.
     */
    private lateinit var userId: String
    private lateinit var city: String
    private lateinit var industry: String
    private lateinit var certification: String
    /**
     * Set to true on the first getData call and never cleared, so onResume auto-refreshes only
     * until one request has been made.
     */
    private var isLoadData = false
    override fun createPresenter(): RecommendFriendPresenter {
        return RecommendFriendPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_friend
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUserInfo()
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)

    }

    private fun initSrf() {
        srf.setEnableLoadMore(false)
        // Each pull, and each autoRefresh, goes through getData.
        srf.setOnRefreshListener { getData() }
    }

    private fun initUserInfo() {
        userId = sharedPreferencesHelper.get("user_id", "") as String
        city = sharedPreferencesHelper.get("area", "") as String
        // The two recognised labels become "1" and "2". Any other stored value, including the
        // empty default, sends an empty certification.
        certification = when (sharedPreferencesHelper.get("certificatSign", "") as String) {
            "创业者" -> "1"
            "投资人" -> "2"
            else -> ""
        }
        industry = sharedPreferencesHelper.get("industry", "") as String
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Later resumes leave the list as it is, and the user can still pull to refresh.
        if (!isLoadData) {
            //自动刷新
            srf.autoRefresh()
        }
    }

    fun getData() {
        isLoadData = true
        val parameter = HashMap<String, Any?>()
        parameter["city"] = city
        parameter["industry"] = industry
        parameter["accountId"] = userId
        parameter["rows"] = ROWS
        parameter["certification"] = certification
        mPresenter.getRecommendFriend(parameter)
    }

    override fun getRecommendFriendSuccess(data: ArrayList<RecommendFriendItem>) {
        // Replaces the whole list with the returned items.
        adapter.setData(data)
    }

    override fun onEmptyData() {

    }

    override fun requestComplete() {
        // Stops the refresh animation started by the pull or by autoRefresh.
        srf.finishRefresh()
    }
}
