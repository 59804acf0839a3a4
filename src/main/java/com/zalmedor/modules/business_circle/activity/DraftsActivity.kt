/*
 * Shows the user's drafts as a paged list with pull-to-refresh and load-more, and offers a manage
 * mode for deleting selected drafts or all of them. Every fetch goes through getData, which
 * records whether the request is a refresh before asking the presenter. The presenter's callbacks
 * onGetData, onEmptyData and requestComplete read that flag to decide whether to replace or append
 * rows and which refresh-layout indicator to finish. Deletion sends adapter-supplied ids to the
 * presenter after a confirmation dialog. A successful delete and each onResume reload page 1.
 */
package com.zalmedor.modules.business_circle.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.DraftsBean
import com.zalmedor.modules.business_circle.adapter.DraftsAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.DraftsPresenter
import com.zalmedor.modules.business_circle.mvp.view.DraftsView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_drafts.*

/**
 * 草稿页
 */


class DraftsActivity : BaseActivity<DraftsPresenter>(), DraftsView {
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    private var isEdit = false
    // Set by getData; the presenter callbacks read it to choose between replacing and appending,
    // and between finishing the refresh and the load-more indicator.
    private var isRefresh = true
    // Page number the next load-more requests: a refresh loads page 1 and sets this to 2, then
    // each appended page raises it, so the next load-more asks for 2 and then 3.
    private var currentPage = 1
    private val adapter by lazy { DraftsAdapter(this) }
    private val loaddingView by lazy { WaitDialog(this) }

    override fun onGetData(data: ArrayList<DraftsBean.ItemsBean>) {
        rv.visibility = View.VISIBLE
        llLoadDataStatus.visibility = View.GONE
        // Load-more starts disabled in initSrf and is turned off by an empty refresh, so it is
        // enabled again only once rows arrive.
        srf.setEnableLoadMore(true)
        if (isRefresh) {
            // Page 1 has just been loaded, so the next page to request is 2.
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    // Only an empty refresh switches to the empty-state view; an empty load-more page leaves the
    // shown rows untouched.
    override fun onEmptyData() {
        if (isRefresh) {
            rv.visibility = View.GONE
            llLoadDataStatus.visibility = View.VISIBLE
            srf.setEnableLoadMore(false)
        }
    }

    override fun requestComplete(flag: Boolean) {
        if (isRefresh) {
            srf.finishRefresh(flag)
        } else {
            srf.finishLoadMore(flag)
        }
    }

    override fun operateSuccess() {
        // Reloads from page 1 as a refresh with the loading dialog, which also resets currentPage.
        getData(1,true,true)

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_drafts
    override fun createPresenter(): DraftsPresenter = DraftsPresenter()

    override fun initView() {
        tv_title.text = getString(R.string.drafts)
        tv_menu.visibility = View.VISIBLE
        tv_menu.text = getString(R.string.manage)
        initSrf()
        setOnClickListener(iv_back, tv_menu, btClear, btDelete) {
            when (this) {
                iv_back -> {
                    finish()
                }
                tv_menu -> {
                    // Toggles manage mode: the operation bar and the menu label follow the new
                    // state, and the adapter receives it too.
                    if (isEdit) {
                        llOperation.visibility = View.GONE
                        tv_menu.text = getString(R.string.manage)
                    } else {
                        llOperation.visibility = View.VISIBLE
                        tv_menu.text = getString(R.string.complete)
                    }
                    isEdit = !isEdit
                    adapter.setManageGoods(isEdit)
                }
                btClear -> {
                    delItemIds(true)
                }
                btDelete -> {
                    delItemIds(false)
                }
            }
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initSrf() {
        // Stays off until the first page arrives in onGetData.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener { getData(1, true, false) }
        // currentPage is read when the listener fires, so it requests whatever page onGetData last
        // set.
        srf.setOnLoadMoreListener { getData(currentPage, false, false) }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs every time the activity returns to the foreground, reloading page 1 with the
        // loading dialog.
        getData(1, true, true)
    }


    // The clear button passes true and the delete button passes false; the adapter builds the id
    // string for that choice.
    private fun delItemIds(isDelAll: Boolean) {
        val itemIds = adapter.getDelItemId(isDelAll)
        // If the adapter returns no ids, the user is asked to select articles instead of seeing
        // the confirmation dialog.
        if (itemIds != "") {
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, if (isDelAll) "确定清空所有的收藏文章吗？" else "确定删除所选文章吗", "取消", "确定", {
                    // Only runs when the user confirms; the presenter reports success through
                    // operateSuccess, which reloads the list.
                    val params: HashMap<String, Any> = HashMap()
                    params["ids"] = itemIds
                    params["type"] = 1
                    mPresenter.delDrafts(params)
                }, null, false)
                .show()
        } else {
            showToast("请选择你要删除的文章")
        }
    }

    private fun getData(page: Int, isRefresh: Boolean, isShowLoadingView: Boolean) {
        this.isRefresh = isRefresh
        val params: HashMap<String, Any> = HashMap()
        params["accountId"] = userId
        params["page"] = page
        // Fixed page size of 15 rows per request.
        params["rows"] = 15
        mPresenter.getDraftsData(params, isShowLoadingView)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loaddingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loaddingView.isShowing) {
            loaddingView.dismiss()
        }
    }
}
