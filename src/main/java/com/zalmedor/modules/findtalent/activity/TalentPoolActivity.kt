/*
 * Shows a company's talent pool as a paged list with pull-to-refresh and load-more, and has an
 * edit mode for selecting entries and deleting them. getData sends page, row count and company id
 * to the presenter. It also stores isRefresh, which the view callbacks onGetData, onEmptyData and
 * onCompleteRequest read to decide whether to replace or append rows and which animation to end.
 * currentPage always holds the next page to ask for. After a successful delete the list reloads
 * from page 1.
 */
package com.zalmedor.modules.findtalent.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.TalentPoolItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.TalentPoolAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.TalentPoolPresenter
import com.zalmedor.modules.findtalent.mvp.view.TalentPoolView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList
import java.util.HashMap

class TalentPoolActivity : BaseActivity<TalentPoolPresenter>(), TalentPoolView {
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") as String }
    /**
     * Read once from shared preferences, defaulting to an empty string, and sent as companyId with
     * every page request.
     */
    private val companyId by lazy { SharedPreferencesHelper(this).get("company_id", "") as String }
    /**
     * Next page for load-more. A refresh result sets it to 2 and each appended page adds 1:
     * refresh loads page 1 and sets it to 2, then load-more asks for page 2 and on success sets it
     * to 3.
     */
    private var currentPage = 1
    private val rows = 15
    /**
     * Set by getData before each request so the asynchronous callbacks know which kind of request
     * answered; only the latest call's value is kept.
     */
    private var isRefresh = true
    private var isEdit = false
    /**
     * Mirrors the select-all icon; it is reset to false whenever a refresh replaces the rows.
     */
    private var isCheckAll = false
    private val adapter: TalentPoolAdapter by lazy {
        TalentPoolAdapter(this@TalentPoolActivity)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_talent_pool

    override fun createPresenter(): TalentPoolPresenter = TalentPoolPresenter()

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.talent_pool)
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).text = getString(R.string.edit)

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this@TalentPoolActivity)

        // Load-more stays off until a first page arrives; onGetData enables it on refresh and
        // onEmptyData disables it.
        findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srf).setOnRefreshListener {
            getData(1, true, false)
        }

        findViewById<SmartRefreshLayout>(R.id.srf).setOnLoadMoreListener {
            // currentPage already points at the page after the last one loaded, so it is passed
            // unchanged.
            getData(currentPage, false, false)
        }

        // The click block receives the clicked view as its receiver
        setOnClickListener(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<TextView>(R.id.tv_menu),
            findViewById<LinearLayout>(R.id.llCheck),
            findViewById<TextView>(R.id.tvDelete)
        ) {
            // The clicked view is matched by comparing it with each view looked up again by id.
            when (this) {
                this@TalentPoolActivity.findViewById<ImageView>(R.id.iv_back) -> finish()

                this@TalentPoolActivity.findViewById<TextView>(R.id.tv_menu) -> {
                    isEdit = !isEdit
                    // The adapter is told the new mode before the bar with the select-all and
                    // delete controls is shown or hidden.
                    adapter.setManagePosition(isEdit)
                    if (isEdit) {
                        this@TalentPoolActivity.findViewById<TextView>(R.id.tv_menu).text = getString(R.string.complete)
                        this@TalentPoolActivity.findViewById<ConstraintLayout>(R.id.clOperate).visible()
                    } else {
                        this@TalentPoolActivity.findViewById<TextView>(R.id.tv_menu).text = getString(R.string.edit)
                        this@TalentPoolActivity.findViewById<ConstraintLayout>(R.id.clOperate).gone()
                    }
                }

                this@TalentPoolActivity.findViewById<LinearLayout>(R.id.llCheck) -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        this@TalentPoolActivity.findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.select
                            )
                        )
                    } else {
                        this@TalentPoolActivity.findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.unselect
                            )
                        )
                    }
                    // The icon changes first, then every row in the adapter takes the same checked
                    // state.
                    adapter.setAllItemStatus(isCheckAll)
                }

                this@TalentPoolActivity.findViewById<TextView>(R.id.tvDelete) -> {
                    // An empty id string from the adapter means nothing is checked, so no delete
                    // request is sent.
                    if(adapter.getCheckPositionId() != "") {
                        mPresenter.delTalentPool(adapter.getCheckPositionId())
                    }
                }
            }
        }


    }

    override fun initData() {
        // The first load asks for page 1, since currentPage is still 1, and shows the loading
        // dialog.
        getData(currentPage, true, true)
    }

    /**
     * The currentPage parameter shadows the field; the field changes only in onGetData, once a
     * result arrives.
     */
    fun getData(currentPage: Int, isRefresh: Boolean, isShowLoading: Boolean) {
        this.isRefresh = isRefresh
        val params = HashMap<String, Any>()
        params["page"] = currentPage
        params["rows"] = rows
        params["companyId"] = companyId
        mPresenter.getTalentPoolData(params, isShowLoading)
    }

    override fun showToast(msg: String) = ToastUtil.showToast(this, msg)

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    override fun onGetData(data: ArrayList<TalentPoolItem>) {
        findViewById<RecyclerView>(R.id.rv).visible()
        findViewById<LinearLayout>(R.id.llLoadDataStatus).gone()
        if (isRefresh) {
            // Rows are being replaced, so the select-all state and its icon go back to unchecked.
            isCheckAll = false
            findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(resources.getDrawable(R.drawable.unselect))
            currentPage = 2
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
        } else {
            // A load-more result moves to the following page; rows are appended by setData with
            // isRefresh false.
            currentPage += 1
        }
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // An empty load-more result changes nothing; only an empty refresh hides the list, shows
        // the empty state and turns off load-more.
        if (isRefresh) {
            findViewById<RecyclerView>(R.id.rv).gone()
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visible()
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        }
    }

    /**
     * Ends whichever animation matches the request that just finished.
     */
    override fun onCompleteRequest() {
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore()
        }
    }

    override fun delTalentDataSuccess() {
        // Reloads from page 1 with the loading dialog, so the deleted entries drop out and paging
        // starts over.
        getData(1, true, true)
    }
}
