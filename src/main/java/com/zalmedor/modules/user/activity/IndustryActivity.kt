/*
 * Lets the user pick one industry from a paged list and returns it to the caller as an activity
 * result under SELECT_INDUSTRY. Loading goes through getData, which records in loadDataType
 * whether the call is a refresh or a load-more and passes the page to the presenter. The
 * presenter's callbacks getData, onEmptyData and requestDataComplete read that field to choose the
 * adapter call, advance currentPage and finish the matching refresh-layout animation. Only the
 * first load asks for the wait dialog.
 */
package com.zalmedor.modules.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.IndustryBean
import com.zalmedor.modules.user.adapter.IndustryAdapter
import com.zalmedor.modules.user.mvp.presenter.IndustryPresenter
import com.zalmedor.modules.user.mvp.view.IndustryView
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/***
 * 选择行业
 *
 */
class IndustryActivity : BaseActivity<IndustryPresenter>(), IndustryView {

    val tvTitle: TextView by lazy {
        findViewById<View>(R.id.tv_title) as TextView
    }
    val tvMenu: TextView by lazy {
        findViewById<View>(R.id.tv_menu) as TextView
    }
    val rv: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }

    val srf: SmartRefreshLayout by lazy {
        findViewById<SmartRefreshLayout>(R.id.srf)
    }
    //加载数据状态
    private val llLoadDataType: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_load_data_status)
    }

    //等待框
    private val loadingView: WaitDialog by lazy {
        WaitDialog(this)
    }

    companion object {
        const val SELECT_INDUSTRY = "select_industry"
    }

    val adapter: IndustryAdapter by lazy {
        IndustryAdapter(this)
    }

    override fun createPresenter(): IndustryPresenter = IndustryPresenter()

    override fun initView() {
        tvTitle.text = getString(R.string.select_industry)
        tvMenu.visibility = View.VISIBLE
        tvMenu.setTextColor(resources.getColor(R.color.theme_color))
        tvMenu.text = getString(R.string.save)
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                finish()
            }
        // Save returns only when the adapter holds a selection; otherwise the page stays open and
        // shows a prompt.
        tvMenu.setOnClickListener {
            val selectItem = adapter.getSelectItem()
            if (selectItem == null) {
                showToast("请选择行业！")
            } else {
                val intent = Intent()
                intent.putExtra(SELECT_INDUSTRY, selectItem)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        initRefreshLayout()
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initRefreshLayout() {
        // Load-more is off until the first page arrives, so there is always a page to continue
        // from.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, 0, false)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, 1, false)
        }
    }

    /**
     * 请求下页数据的页码
     */
    var currentPage = 1

    override fun initData() {
        getData(currentPage, 0, true)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_industry

    //加载数据类型 0 下拉刷新  1 加载更多
    var loadDataType: Int = 0

    /**
     * isShowLoadView is true only for the call from initData, so pull gestures rely on the refresh
     * layout's own indicator.
     */
    private fun getData(page: Int, loadDataType: Int, isShowLoadView: Boolean) {
        this.loadDataType = loadDataType
        mPresenter.getData(page, isShowLoadView)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        // Checked so that dismiss runs only on a dialog that is showing.
        if (loadingView.isShowing)
            loadingView.dismiss()
    }

    /**
     * Any returned rows make load-more available; the second setData argument is true for a
     * refresh and false for a load-more.
     */
    override fun getData(data: List<IndustryBean.ItemsBean>) {
        rv.visibility = View.VISIBLE
        llLoadDataType.visibility = View.GONE
        srf.setEnableLoadMore(true)
        if (loadDataType == 0) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            adapter.setData(data, false)
            currentPage++
        }
    }

    /**
     * An empty first page shows the status view and turns load-more off; an empty later page only
     * shows a toast.
     */
    override fun onEmptyData() {
        if (loadDataType == 0) {
            rv.visibility = View.GONE
            llLoadDataType.visibility = View.VISIBLE
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多行业啦~")
        }
    }



    /**
     * flag is the request's success, passed to whichever animation loadDataType says is running.
     */
    override fun requestDataComplete(flag: Boolean) {
        if (loadDataType == 0) {
            srf.finishRefresh(flag)
        } else {
            srf.finishLoadMore(flag)
        }
    }
}
