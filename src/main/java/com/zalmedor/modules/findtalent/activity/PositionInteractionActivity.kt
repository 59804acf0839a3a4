/*
 * Shows the current user's position interactions as a paged list, with two sort orders,
 * pull-to-refresh, load-more and an edit mode for deleting several items at once. Every request
 * goes through getData, which records in isRefresh whether the list should be replaced or
 * appended, then passes the page, row count, account and sort to the presenter. The presenter
 * answers through onGetData, onEmptyData and onCompleteRequest, and each of these reads isRefresh
 * to decide between resetting and appending. After a successful delete, delDataSuccess reloads the
 * list from page 1.
 */
package com.zalmedor.modules.findtalent.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.PositionInteractionItemBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.PositionInteractionAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.PositionInteractionPresenter
import com.zalmedor.modules.findtalent.mvp.view.PositionInteractionView
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_position_interaction.*

class PositionInteractionActivity : BaseActivity<PositionInteractionPresenter>(), PositionInteractionView {
    private var isCheckAll = false
    private var isEdit = false
    private var sortType = 0
    // Read from shared preferences on first access, with an empty string as the default.
    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "") as String
    }

    private val adapter by lazy { PositionInteractionAdapter(this) }
    // Holds the next page that load-more will request: onGetData sets it to 2 after a refresh
    // loads page 1, and each later successful load-more adds one (2 becomes 3).
    private var currentPage = 1
    private val rows = 15
    private var isRefresh = true
    private val loadingView: WaitDialog by lazy { WaitDialog(this) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_position_interaction
    }

    override fun createPresenter(): PositionInteractionPresenter {
        return PositionInteractionPresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.position_interaction)
        // Load-more stays off until a refresh returns data; onEmptyData turns it off again when a
        // refresh comes back empty.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Pull-to-refresh always asks for page 1 and skips the blocking dialog, because the
            // refresh header already shows progress.
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false, false)
        }

        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        setOnClickListener(iv_back, llP, llFlashback, llCheck, tvOperation, tvDelete) {
            when (it) {
                iv_back -> {
                    finish()
                }

                llP -> {
                    setSortData(0)
                }
                llFlashback -> {
                    setSortData(1)
                }
                tvOperation -> {
                    // Each tap flips edit mode, which shows or hides the operation bar and tells
                    // the adapter whether to show selection state.
                    isEdit = !isEdit
                    adapter.managePosition = isEdit
                    if (isEdit) {
                        tv_menu.text = getString(R.string.complete)
                        clOperate.visible()
                    } else {
                        tv_menu.text = getString(R.string.manage)
                        clOperate.gone()
                    }

                }

                llCheck -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.select))
                    } else {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.unselect))
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }

                tvDelete -> {
                    // The delete request goes out only when the adapter returns a non-empty id
                    // string.
                    if (adapter.getCheckPositionId() != "") {
                        mPresenter.delPositionInteraction(adapter.getCheckPositionId())
                    }
                }
            }
        }
    }

    override fun initData() {
        getData(currentPage, true, true)
    }

    private fun setSortData(sortType: Int) {
        // Tapping the sort that is already active does nothing; a new sort (0 for llP, 1 for
        // llFlashback, sent as sortTime) reloads page 1 with the dialog.
        if (this.sortType != sortType) {
            this.sortType = sortType
            getData(1, true, true)
        }
    }

    private fun getData(currentPage: Int, isRefresh: Boolean, showLoadingView: Boolean) {
        // Saved in a field because the presenter's callbacks arrive later and need to know which
        // kind of request they are answering.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["rows"] = rows
        parameter["accountId"] = userId
        parameter["sortTime"] = sortType
        mPresenter.getData(parameter, showLoadingView)

    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    override fun onGetData(data: ArrayList<PositionInteractionItemBean>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            // A refresh replaces every item, so the select-all toggle and its icon are reset to
            // match.
            isCheckAll = false
            ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.unselect))
            this.currentPage = 2
            srf.setEnableLoadMore(true)
        } else {
            this.currentPage++
        }
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // An empty load-more page changes nothing, so the items already shown stay in place.
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
            srf.setEnableLoadMore(false)
        }
    }

    override fun onCompleteRequest() {
        // Stops whichever indicator, refresh or load-more, matches the request that just finished.
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun delDataSuccess() {
        getData(1, true, true)
    }
}
