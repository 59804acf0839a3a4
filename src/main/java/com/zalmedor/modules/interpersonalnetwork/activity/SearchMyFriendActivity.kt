/*
 * Shows the search results among the user's friends for a keyword passed in through the start
 * intent. start saves the keyword as a search record of type 6 and launches the screen. initView
 * sets up the list, the back and search controls and pull-to-refresh, and both the first load and
 * each refresh call getData. The presenter then calls onGetData or onEmptyData and finally
 * onCompleteRequest, which ends the refresh.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.db.RecordsDao
import com.zalmedor.entity.MyFriendItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.MyFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.SearchMyFriendPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchMyFriendView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_search_friend.*

class SearchMyFriendActivity : BaseActivity<SearchMyFriendPresenter>(), SearchMyFriendView {

    companion object {
        /**
         * Extra key written by start and read back by the keyword property.
         */
        const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyword: String) {
            // Search record type for friends
            val requestCode = 6
            // Type 6 is also passed to the search screen from the search field, so both sides use
            // the same record type.
            RecordsDao(context, requestCode).addRecords(keyword)
            val intent = Intent(context, SearchMyFriendActivity::class.java)
            intent.putExtra(KEYWORD, keyword)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy { MyFriendAdapter(activity) }
    // Resolved on first use; falls back to an empty string when no user id is stored.
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id", "") }
    private val keyword by lazy { intent.getStringExtra(KEYWORD) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_search_friend

    override fun createPresenter(): SearchMyFriendPresenter? = SearchMyFriendPresenter()

    override fun dissmissLoadingDialog() {}

    override fun showLoadingDialog() {}

    override fun showToast(msg: String) {}

    override fun initView() {
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        setOnClickListener(iv_back, etSearch) {
            when (this) {
                iv_back -> finish()
                etSearch -> {
                    val type = 6
                    // Reopens the search screen with the current keyword, so a new search comes
                    // back through start with a fresh record.
                    SearchActivity.start(activity, type, keyword)
                }
            }
        }
        initSrf()
    }

    override fun initData() {
        getData()
    }

    private fun initSrf() {
        srf.setEnableLoadMore(false)
        // Refresh runs the same request as the first load; load-more is off, so results are never
        // paged.
        srf.setOnRefreshListener { getData() }
    }

    fun getData() {
        val parameter = HashMap<String, Any?>()
        parameter["key"] = keyword
        parameter["accountId"] = userId
        // Statuses 1, 2 and 3 are sent as one comma-separated string, unlike the single status "3"
        // on the request screen.
        parameter["applystatu"] = "1,2,3"
        mPresenter.getFriendList(parameter)
    }

    override fun onGetData(data: ArrayList<MyFriendItem>) {
        llLoadDataStatus.gone()
        rv.visible()
        adapter.setData(data, true)
    }

    override fun onEmptyData() {
        llLoadDataStatus.visible()
        rv.gone()
        // Load-more was already turned off in initSrf, so this leaves it off when nothing is
        // found.
        srf.setEnableLoadMore(false)
    }

    override fun onCompleteRequest() {
        // Needed after each request so the refresh indicator stops.
        srf.finishRefresh()
    }
}
