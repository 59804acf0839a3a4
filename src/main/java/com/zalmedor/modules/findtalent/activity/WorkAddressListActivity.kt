/*
 * Lists the user's work addresses in pages, deletes one after a confirm dialog, opens the screen
 * for adding an address, and returns a tapped address to the caller as the activity result. The
 * list is reloaded from page 1 in every onResume, so coming back from the add screen shows the new
 * entry. getData stores isRefresh, and the result callbacks use it to replace or append rows, set
 * the next page and end the matching animation.
 */
package com.zalmedor.modules.findtalent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.WorkAddressItemBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.WorkAddressAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.WorkAddressPresenter
import com.zalmedor.modules.findtalent.mvp.view.WorkAddressView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList
import java.util.HashMap

class WorkAddressListActivity : BaseActivity<WorkAddressPresenter>(), WorkAddressView {
    /**
     * Sent as accountId in each request; the params map takes nullable values, so the value goes
     * in as returned.
     */
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    private val adapter: WorkAddressAdapter by lazy { WorkAddressAdapter(this) }
    /**
     * Next page for load-more: 2 after a refresh result, then 1 more after each appended page.
     */
    private var currentPage = 1
    private val ROWS = 15
    private var isRefresh = true
    /**
     * Row position of the last delete tapped, kept so delWorkAddressSuccess can remove that row
     * locally.
     */
    private var operationPosition = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_work_address

    override fun createPresenter(): WorkAddressPresenter = WorkAddressPresenter()

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.work_address)
        // Load-more stays off until a refresh returns rows.
        findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srf).setOnRefreshListener {
            getData(1, true)
        }
        findViewById<SmartRefreshLayout>(R.id.srf).setOnLoadMoreListener {
            getData(currentPage, false)
        }

        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this@WorkAddressListActivity)
        adapter.setOnDeleteAddressListener(object :
            WorkAddressAdapter.OnDeleteAddressClickListener {
            override fun onDeleteListener(position: Int, id: String) {
                operationPosition = position
                // The confirm dialog cannot be dismissed by an outside touch, and the delete
                // request is sent only from its confirm action.
                XPopup.Builder(this@WorkAddressListActivity)
                    .hasShadowBg(true) // 是否显示半透明遮罩
                    .hasBlurBg(true).dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(SimpleCallback())
                    .asConfirm(
                        null,
                        "确定删除该工作地址吗？",
                        "取消", "确定",
                        {
                            mPresenter.delWorkAddress(id)
                        },
                        null,
                        false
                    ).show()
            }
        })

        adapter.setOnItemClickListener(object : WorkAddressAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: WorkAddressItemBean) {
                val intent = Intent().apply {
                    // The tapped item is returned under the workAddress key; putExtra needs the
                    // bean to be Parcelable or Serializable.
                    putExtra(workAddress, item)
                }
                // A caller that started this screen for a result receives RESULT_OK with the
                // chosen address.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // The click block receives the clicked view as its receiver
        setOnClickListener(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<Button>(R.id.btAddAddress)
        ) {
            when (this) {
                this@WorkAddressListActivity.findViewById<ImageView>(R.id.iv_back) -> finish()
                this@WorkAddressListActivity.findViewById<Button>(R.id.btAddAddress) -> {
                    // Not started for a result; the new address shows up through the reload in
                    // onResume.
                    startActivity(Intent(this@WorkAddressListActivity, AddWorkAddressActivity::class.java))
                }
            }
        }

    }

    /**
     * Left empty because onResume does the loading, including on first show.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the list always starts again at
        // page 1.
        getData(1, true)
    }

    fun getData(currentPage: Int, isRefresh: Boolean) {
        // Stored before the request so the callbacks can tell a refresh from a load-more.
        this.isRefresh = isRefresh
        var params = HashMap<String, Any?>()
        params["rows"] = ROWS
        params["page"] = currentPage
        params["accountId"] = userId
        mPresenter.getData(params)
    }

    override fun showToast(msg: String) = ToastUtil.showToast(this, msg)

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    override fun onGetData(data: ArrayList<WorkAddressItemBean>) {
        findViewById<RecyclerView>(R.id.rv).visible()
        findViewById<LinearLayout>(R.id.llLoadDataStatus).gone()
        // A refresh replaces the rows, points currentPage at page 2 and enables load-more.
        if (isRefresh) {
            currentPage = 2
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
            adapter.setData(data, true)
        } else {
            currentPage += 1
            adapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty load-more result leaves the list as it is; only an empty refresh switches to
        // the empty state.
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
            findViewById<RecyclerView>(R.id.rv).gone()
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visible()
        }
    }

    override fun onCompleteRequest() {
        // Ends whichever animation matches the request that just finished.
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore()
        }
    }

    override fun delWorkAddressSuccess() {
        // Removes the row locally, then reloads page 1 so later pages line up with the server.
        adapter.deleteData(operationPosition)
        getData(1, true)
    }

    companion object {
        /**
         * Intent extra key under which the chosen address is returned to the caller.
         */
        const val workAddress = "workAddress"
    }
}
