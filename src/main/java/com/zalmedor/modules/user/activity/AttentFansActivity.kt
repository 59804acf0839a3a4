/*
 * Shows a paged, searchable list of followed accounts or of followers, chosen by the type extra,
 * and lets each row follow or unfollow. Requests go through getData, which records in loadDataType
 * whether the call is a refresh or a load-more. The presenter's callbacks onGetData, onEmptyData
 * and onRequestComplete then read that field to decide how rows reach the adapter, how currentPage
 * advances and which refresh-layout animation to finish. A follow click stores the row position
 * before calling the presenter, so attentOperate can update that row when the result comes back.
 */
package com.zalmedor.modules.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.BusinessFollowItemBean
import com.zalmedor.modules.user.adapter.FansAdapter
import com.zalmedor.modules.user.mvp.presenter.AttentFansPresenter
import com.zalmedor.modules.user.mvp.view.AttentFansView
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的关注/我的粉丝页面
 */
class AttentFansActivity : BaseActivity<AttentFansPresenter>(), AttentFansView {

    companion object {
        //1 我的关注     2 我的粉丝
        const val ATTENT = 1
        const val FANS = 2
        const val TYPE = "type"

        //用户id
        const val ACCOUNT_ID = "account_id"

        /**
         * accountId selects whose list is shown; type should be ATTENT or FANS, and any other
         * value gets the followers title and follow handling.
         */
        @JvmStatic
        fun start(context: Context, accountId: String, type: Int) {
            val intent = Intent(context, AttentFansActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(ACCOUNT_ID, accountId)
            context.startActivity(intent)
        }
    }

    /**
     * 加载数据类型  0 下拉刷新  1 上啦加载
     */
    private var loadDataType = 0
    /**
     * Read in initView; it is -1 when the extra is absent, and every check here treats that like
     * FANS.
     */
    private var type: Int? = null
    private var accountId: String? = null

    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "")
    }

    private val adapter: FansAdapter by lazy {
        FansAdapter(this)
    }

    private val srf: SmartRefreshLayout by lazy {
        findViewById<SmartRefreshLayout>(R.id.srf)
    }

    /**
     * Page the next load-more asks for; a successful refresh sets it to 2, and each appended page
     * raises it by one.
     */
    private var currentPage = 1


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_fans

    override fun initView() {
        type = intent.getIntExtra(TYPE, -1)
        accountId = intent.getStringExtra(ACCOUNT_ID)
        findViewById<TextView>(R.id.tv_title).text =
            getString(if (type == ATTENT) R.string.my_attent else R.string.my_fans)
        initSrf()
        // Back closes the page; search requests page 1 as a refresh, so the typed key starts a
        // fresh list instead of adding to the current one.
        setOnClickListener(findViewById<ImageView>(R.id.iv_back), findViewById<TextView>(R.id.tvSearch)) {
            when (this) {
                this@AttentFansActivity.findViewById<ImageView>(R.id.iv_back) -> finish()
                this@AttentFansActivity.findViewById<TextView>(R.id.tvSearch) -> {
                    getData(1, 0)
                }
            }
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter.setOnClickAttentionListener(object : FansAdapter.OnClickAttentionListener {
            // isAttentted is the row's current state: true sends an unfollow through deleteFollow,
            // false sends a follow.
            override fun onAttent(authorId: String, accountId: String, isAttentted: Boolean, positon: Int) {

                // Saved before the request so that attentOperate, called back later, knows which
                // row to change.
                this@AttentFansActivity.operationPosition = positon
                this@AttentFansActivity.operationAuthorId = authorId
                // On the following page the row's authorId is the target; on the followers page
                // the row's accountId is, while both branches send the page's own accountId field
                // as accountId.
                if (type != null && type == ATTENT){
                    val params = HashMap<String, Any?>()
                    //我的关注
                    params["accountId"] = this@AttentFansActivity.accountId
                    if (isAttentted){
                        params.put("authorIds", authorId)
                        params.put("type",2)
                        mPresenter.deleteFollow(params)
                    }else{
                        params.put("authorId", authorId)
                        mPresenter.follow(params)
                    }
                } else {
                    //我的粉丝页面
                    val params = HashMap<String, Any?>()
                    params["accountId"] = this@AttentFansActivity.accountId
                    if (isAttentted){
                        // This accountId is the lambda parameter for the row, which shadows the
                        // field; that is why the field is reached through this@AttentFansActivity
                        // just above.
                        params.put("authorIds", accountId)
                        params.put("type",2)
                        mPresenter.deleteFollow(params)
                    }else{
                        params.put("authorId", accountId)
                        mPresenter.follow(params)
                    }
                }
            }
        })
    }

    //操作关注  在对应页面所在的位置
    private var operationPosition = 0
    private var operationAuthorId: String? = null

    override fun initData() {
        getData(currentPage, 0)
    }

    private fun initSrf() {
        // Load-more stays off until a first page has arrived, because there is nothing yet to
        // continue from.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, 0)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, 1)
        }
    }

    /**
     * loadDataType must be stored before the request, since the presenter's callbacks read it to
     * tell a refresh from a load-more; the current search text goes along as key, with 15 rows per
     * page.
     */
    private fun getData(page: Int, loadDataType: Int) {
        this.loadDataType = loadDataType
        val params = HashMap<String, Any?>()
        params["accountId"] = accountId
        params["key"] = findViewById<EditText>(R.id.etSearch).text.toString()
        params["type"] = type
        params["page"] = page
        params["rows"] = 15
        mPresenter.getData(params)
    }

    override fun createPresenter(): AttentFansPresenter = AttentFansPresenter()

    override fun showToast(msg: String) {
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    /**
     * Example: a refresh returns page 1, so currentPage becomes 2; the next load-more requests
     * page 2 and, on success, currentPage becomes 3.
     */
    override fun onGetData(data: ArrayList<BusinessFollowItemBean>) {
        findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.GONE
        srf.setEnableLoadMore(true)
        if (loadDataType == 0) {
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * Only a refresh with no rows switches to the empty-status view; an empty load-more leaves the
     * list as it is.
     */
    override fun onEmptyData() {
        if (loadDataType == 0) {
            srf.setEnableLoadMore(false)
            findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
        }
    }

    /**
     * b is the request's success; a failed refresh also hides the list and shows the status view
     * with an error message.
     */
    override fun onRequestComplete(b: Boolean) {
        if (loadDataType == 0) {
            srf.finishRefresh(b)
            if (!b) {
                findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
                findViewById<TextView>(R.id.tv_status).text = getString(R.string.get_data_error)
            }

        } else {
            srf.finishLoadMore(b)
        }
    }

    /**
     * Applies the result to the row saved in operationPosition by the last follow click.
     */
    override fun attentOperate(isAttent: Boolean) {
        adapter.attentionOperation(operationPosition, isAttent)
    }
}
