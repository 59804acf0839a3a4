/*
 * Shows the profile header (avatar, name, company, position) of the bean passed in through start,
 * then lists that account's positions, 15 per page, through OnlinePositionPresenter. getData
 * records whether each request is a refresh or a load-more. The view callbacks onGetData,
 * onEmptyData and onCompleteRequest read that flag to update the page counter, the list, the
 * empty-state view and the swipe-refresh layout.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.PositionDetailInfoBean
import com.zalmedor.entity.PositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.mvp.presenter.OnlinePositionPresenter
import com.zalmedor.modules.findjob.mvp.view.OnlinePositionView
import com.zalmedor.modules.findtalent.adapter.PositionListAdapter
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_online_position.*

/**
 * 在线职位
 */
class OnlinePositionActivity : BaseActivity<OnlinePositionPresenter>(), OnlinePositionView {

    companion object {
        const val DATA = "data"

        /**
         * The bean goes in as a parcelable extra under DATA, and initView reads it back with the
         * same key.
         */
        fun start(context: Context, data: PositionDetailInfoBean?) {
            val intent = Intent(context, OnlinePositionActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }

    }

    // Set in initView. getData dereferences it with !!, so requests can only be built after
    // initView has read the extra.
    private var positionDetailInfoBean: PositionDetailInfoBean? = null

    private val adapter: PositionListAdapter by lazy {

        PositionListAdapter(this, false)
    }

    // Next page to request on load-more. After a refresh succeeds it becomes 2, and each
    // successful load-more adds one, so pages run 2, 3, 4 and so on.
    private var currentPage = 1

    // Mode of the latest request, which the result callbacks use to choose between replacing and
    // extending the list state.
    private var isRefresh = true

    private val loadingView by lazy {
        WaitDialog(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_online_position
    }

    override fun createPresenter(): OnlinePositionPresenter {
        return OnlinePositionPresenter()
    }

    override fun initData() {

        getData(currentPage, true, true)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        // The guard keeps a second request from opening another dialog while one is already
        // showing.
        if (!loadingView.isShowing)
            loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing)
            loadingView.dismiss()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.online_position)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        initSrf()

        with(intent) {
            positionDetailInfoBean = getParcelableExtra(DATA)
        }

        positionDetailInfoBean.let {
            GlideImageLoadUtils.LoadCircleImage(this, it!!.image, ivAvatar)
            tvName.text = it.name
            tvCompany.text = it.companyName
            tvPosition.text = it.positionName
        }

        with(rv) {
            adapter = this@OnlinePositionActivity.adapter
            layoutManager = LinearLayoutManager(this@OnlinePositionActivity)
        }
    }

    fun initSrf() {
        // Load-more stays off until the first successful onGetData turns it on, so paging cannot
        // start before page 1 has arrived.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Pull-to-refresh always asks for page 1, whatever currentPage holds.
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false, false)
        }
    }

    // The parameter shadows the field, so only the request uses it. The field is advanced later in
    // onGetData.
    fun getData(currentPage: Int, isRefresh: Boolean, isShowLoadingView: Boolean) {
        // Stored before the call so the callbacks, which take no mode argument, know how to handle
        // the result.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["rows"] = 15
        parameter["accountId"] = positionDetailInfoBean!!.accountId
        mPresenter.getPositionList(parameter, isShowLoadingView)
    }

    override fun onGetData(data: ArrayList<PositionItem>) {

        gone(llLoadDataStatus)

        visible(rv)

        // Example: a refresh loads page 1, so the next load-more must request page 2. A load-more
        // that returned page 2 moves the counter on to 3.
        if (isRefresh) {
            this.currentPage = 2
            srf.setEnableLoadMore(true)
        } else {
            this@OnlinePositionActivity.currentPage++
        }

        // Hands the page to the adapter together with the refresh flag.
        adapter.setData(data, isRefresh)
    }

    // An empty load-more leaves the existing list on screen. Only an empty refresh switches to the
    // empty-state view.
    override fun onEmptyData() {
        if (isRefresh) {
            visible(llLoadDataStatus)
            gone(rv)
        }
    }

    // Stops whichever spinner the request started, so exactly one of the two indicators is
    // finished.
    override fun onCompleteRequest() {
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

}
