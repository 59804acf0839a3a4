/*
 * Paged list of incoming friend requests with pull-to-refresh, load-more and deletion of one
 * request or all of them. getData records whether the request is a refresh, and the presenter's
 * callbacks use that flag to replace or append rows and to end the matching swipe action. Deletion
 * shares the position field with delRequestSuccess: a stored index removes just that row locally,
 * while null triggers a reload of page 1. The list is reloaded from page 1 each time the screen
 * resumes.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.FriendRequestListItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.FriendApplyListAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.FriendApplyListPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendApplyListView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_friend_aply_list.*

class FriendApplyListActivity : BaseActivity<FriendApplyListPresenter>(), FriendApplyListView {

    // Page size, sent as "rows" with every page request.
    private val rows = 15
    // Next page for load-more. After a refresh it is set to 2, and each appended page increments
    // it, so refresh → 2, then load-more fetches page 2 → 3.
    private var currentPage = 1
    // Callbacks do not say which kind of request they answer, so this flag, set by every getData
    // call, decides their behaviour.
    private var isRefresh = true

    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }

    private val adapter by lazy { FriendApplyListAdapter(this) }
    // Adapter index of the single row pending deletion, or null when everything is being cleared.
    private var position: Int? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_aply_list
    }

    override fun createPresenter(): FriendApplyListPresenter {
        return FriendApplyListPresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.friend_request)
        tv_menu.visible()
        tv_menu.text = getString(R.string.del_all)

        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        adapter.setOnDelItemListener(object : FriendApplyListAdapter.OnDelItemListener {
            override fun onDelItem(itemId: String, itemName: String, position: Int) {
                // Stored before the dialog so that a later delRequestSuccess can remove exactly
                // this row.
                this@FriendApplyListActivity.position = position
                delRequestTipDialog(false, itemName, itemId)
            }
        })

        setOnClickListener(
            iv_back,
            tv_menu,
            etSearch,
            clProcessedRequest
        ) {
            when (it) {
                iv_back -> finish()
                tv_menu -> {
                    // Clearing position makes a successful delete reload the list. When
                    // getAllItemIdString returns null, no dialog is shown.
                    this@FriendApplyListActivity.position = null
                    adapter.getAllItemIdString()?.apply {
                        delRequestTipDialog(true, "", this)
                    }
                }
                etSearch -> SearchActivity.start(activity, 7,"")
                clProcessedRequest -> startActivity(Intent(this@FriendApplyListActivity, ProcessRequestActivity::class.java))
            }
        }
    }

    private fun delRequestTipDialog(delAll: Boolean, name: String, delItemIds: String) {
        // The presenter is only called when the user confirms. The same id string covers a single
        // item or all items, and delAll only changes the message.
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .isDestroyOnDismiss(true)
            .setPopupCallback(SimpleCallback())
            .asConfirm(
                "提示",
                if (delAll) "确定清空所有的好友请求?" else "确定删除${name}的好友请求吗？",
                "取消", "确定",
                { mPresenter.delFriendRequest(delItemIds) },
                null, false
            )
            .show()
    }


    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Reloads page 1 with the loading indicator every time the screen comes back to the front,
        // for example after returning from ProcessRequestActivity.
        getData(1, true, true)
    }

    fun initSrf() {
        // Load-more stays off until the first successful refresh enables it in onGetData.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false, false)
        }
    }

    // The parameter shadows the field of the same name; only onGetData advances the field.
    fun getData(currentPage: Int, isRefresh: Boolean, showLoading: Boolean) {
        this.isRefresh = isRefresh
        val params = HashMap<String, Any?>()

        params["page"] = currentPage
        params["rows"] = rows
        // Fixed filter value sent with every page.
        params["applystatu"] = "3"
        params["accountId"] = userId

        mPresenter.getFriendApplyList(params, showLoading)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    override fun onGetData(data: ArrayList<FriendRequestListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        // A refresh replaces the adapter's rows and resets paging. A load-more appends rows and
        // moves to the next page.
        if (isRefresh) {
            adapter.setData(data, true)
            currentPage = 2
            srf.setEnableLoadMore(true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty refresh swaps the list for the empty-status view. An empty load-more leaves the
        // list and currentPage untouched.
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        // Ends whichever swipe action started the request, chosen by the same flag.
        if (isRefresh) srf.finishRefresh() else srf.finishLoadMore()
    }

    override fun delRequestSuccess() {
        // With a stored position, only that row is removed locally. Otherwise page 1 is refetched
        // without the loading indicator.
        position?.run {
            adapter.deleteData(this)
        } ?: getData(1, true, false)
    }
}
