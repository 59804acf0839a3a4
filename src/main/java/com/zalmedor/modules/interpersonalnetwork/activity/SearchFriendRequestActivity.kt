/*
 * Shows the friend-request results for a keyword passed in through the start intent. start saves
 * the keyword as a search record of type 7 and launches the screen. initView sets up the list, the
 * back and search controls and pull-to-refresh. The first load asks the presenter to show its
 * dialog, while a refresh does not. The presenter then calls onGetData or onEmptyData and finally
 * onCompleteRequest, which stops the refresh animation.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.db.RecordsDao
import com.zalmedor.entity.FriendRequestListItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.FriendApplyListAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.SearchFriendApplyListPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchFriendApplyListView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_search_friend_request.*

class SearchFriendRequestActivity : BaseActivity<SearchFriendApplyListPresenter>(), SearchFriendApplyListView {

    companion object {
        /**
         * Extra key shared by start, which writes it, and the keyword property, which reads it.
         */
        const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyword: String) {
            // Search record type for friend requests
            RecordsDao(context, 7).addRecords(keyword)
            val intent = Intent(context, SearchFriendRequestActivity::class.java)
            intent.putExtra(KEYWORD, keyword)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy { FriendApplyListAdapter(activity) }
    // Lazy, so the stored id is read on first use, not at construction; an empty string is used
    // when no id is stored.
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id", "") }
    // Read from the launching intent; it is null if the activity was started without start().
    private val keyword by lazy { intent.getStringExtra(KEYWORD) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_search_friend_request

    override fun createPresenter(): SearchFriendApplyListPresenter? = SearchFriendApplyListPresenter()

    override fun showToast(msg: String) {}

    override fun dissmissLoadingDialog() {}

    override fun showLoadingDialog() {}

    override fun initView() {
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        // Tapping the search field opens the separate search screen with code 7 and the current
        // keyword, instead of editing text here.
        setOnClickListener(ivBack, etSearch) {
            when (this) {
                ivBack -> {
                    finish()
                }
                etSearch -> {
                    val requestCode = 7
                    SearchActivity.start(activity, requestCode, keyword)
                }
            }
        }
        initSrf()
    }

    override fun initData() {
        getData(true)
    }

    private fun initSrf() {
        // Only pull-to-refresh is enabled, so each request fetches the whole list and there is no
        // paging.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(false)
        }
    }

    fun getData(isShowDialog: Boolean) {
        val parameter = HashMap<String, Any?>()
        // The status filter is fixed at "3" for this screen, so only requests with that status are
        // searched.
        parameter["applystatu"] = "3"
        parameter["accountId"] = userId
        parameter["key"] = keyword
        mPresenter.getFriendApplyList(parameter, isShowDialog)
    }

    override fun onGetData(data: ArrayList<FriendRequestListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        adapter.setData(data, true)
    }

    // The list is hidden but the adapter keeps its old rows, so they reappear once data arrives
    // again.
    override fun onEmptyData() {
        rv.gone()
        llLoadDataStatus.visible()
    }

    override fun onCompleteRequest() {
        // This must run after every request, or the pull-to-refresh spinner keeps spinning.
        srf.finishRefresh()
    }
}
