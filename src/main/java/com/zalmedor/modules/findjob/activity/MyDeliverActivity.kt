/*
 * Shows the user's deliveries as a paged list, sorted by one of two orders, with a manage mode for
 * selecting items and deleting them. Each fetch goes through getData, which records in isRefresh
 * whether the list should be replaced or extended and then asks the presenter for one page. The
 * presenter reports back through onGetData, onEmptyData and onCompleteRequest, which all read that
 * stored flag. They use it to replace or append rows, move the page counter and stop the matching
 * spinner. A successful delete starts a fresh load from page 1.
 */
package com.zalmedor.modules.findjob.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.MyDeliverListItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.MyDeliverAdapter
import com.zalmedor.modules.findproject.mvp.presenter.MyDeliverPresenter
import com.zalmedor.modules.findproject.mvp.view.MyDeliverView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_my_deliver.*

class MyDeliverActivity : BaseActivity<MyDeliverPresenter>(), MyDeliverView {
    // Select-all state, flipped by the llCheck row; it sets both the check icon and every adapter
    // item's status.
    private var isCheckAll = false
    private var isEdit = false
    private val adapter by lazy { MyDeliverAdapter(activity) }
    // Sent as the "sort" parameter: llP sets 0 and llFlashback sets 1.
    private var sortType = 0
    // The next page that load-more will request: 2 after any refresh, then 3, 4 and so on after
    // each non-empty load-more.
    private var currentPage = 1
    private val rows = 15
    private var isRefresh = true
    // Read lazily, once, from the "user_id" preference, with an empty string as the default.
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }
    private val loadingView by lazy { WaitDialog(this) }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_deliver
    }

    override fun initData() {
        getData(currentPage, true, true)
    }

    override fun createPresenter(): MyDeliverPresenter {
        return MyDeliverPresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.my_deliver)
        // Load-more stays off until a refresh returns rows, at which point onGetData turns it on.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Pull-to-refresh always restarts at page 1 and shows no wait dialog.
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            // Requests currentPage, which onGetData has already moved to the next unread page.
            getData(currentPage, false, false)
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        setOnClickListener(iv_back, llP, llFlashback, llCheck, tvOperation, tvDelete) {
            when {
                iv_back == it -> {
                    finish()
                }
                llP === it -> {
                    setSortData(0)
                }
                llFlashback === it -> {
                    setSortData(1)
                }
                tvOperation === it -> {
                    isEdit = !isEdit
                    // The adapter is told to show or hide its per-item selection for manage mode.
                    adapter.setManagePosition(isEdit)
                    if (isEdit) {
                        tvOperation.text = getString(R.string.complete)
                        clOperate.visible()
                    } else {
                        tvOperation.text = getString(R.string.manage)
                        clOperate.gone()
                    }

                }
                llCheck === it -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.select))
                    } else {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.unselect))
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }
                tvDelete === it -> {
                    // Deletion is skipped when the adapter reports an empty id string for the
                    // checked items.
                    if (adapter.getCheckPositionId() != "") {
                        mPresenter.delDeliver(adapter.getCheckPositionId())
                    }
                }
            }
        }
    }


    private fun setSortData(sortType: Int) {
        // Tapping the order already in use does nothing; a new order reloads from page 1 with the
        // dialog shown.
        if (this.sortType != sortType) {
            this.sortType = sortType
            getData(1, true, true)
        }
    }

    private fun getData(currentPage: Int, isRefresh: Boolean, showLoadingView: Boolean) {
        // Stored before the request so the presenter callbacks know whether this was a refresh or
        // a load-more.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["rows"] = rows
        parameter["accountId"] = userId
        parameter["sort"] = sortType
        mPresenter.getDelverList(parameter, showLoadingView)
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

    override fun onGetData(data: ArrayList<MyDeliverListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            // Page 1 was just loaded, so the next load-more asks for page 2; after a load-more of
            // page 2 the counter becomes 3.
            currentPage = 2
            srf.setEnableLoadMore(true)
        } else currentPage += 1
        // With isRefresh true the adapter replaces its rows; otherwise the new rows are appended.
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // An empty load-more leaves the list as it is, while an empty refresh hides it, shows the
        // empty-status view and turns off load-more.
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
            srf.setEnableLoadMore(false)
        }
    }

    override fun onCompleteRequest() {
        // Stops whichever spinner matches the request that just finished.
        if (isRefresh)
            srf.finishRefresh()
        else srf.finishLoadMore()
    }

    override fun delDeliverSuccess() {
        // Reloads from page 1 so the deleted items drop out of the list.
        getData(1, true, true)
    }
}
