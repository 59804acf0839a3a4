/*
 * Industry picker that loads pages of industries through IndustryPresenter into a RecyclerView,
 * with pull-to-refresh and load-more, and opens InviteAnswerActivity once an item is selected.
 * loadDataType records whether the pending request is a refresh (0) or a load-more (1). The
 * presenter callbacks getData, onEmptyData and requestDataComplete read it to decide whether to
 * replace or append rows, whether to show the empty view, and which refresh animation to finish.
 * currentPage holds the next page to fetch.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import kotlinx.android.synthetic.main.activity_industry.*

class InviteIndustryActivity : BaseActivity<IndustryPresenter>(), IndustryView {
    override fun createPresenter(): IndustryPresenter {
      return IndustryPresenter()
    }

    override fun initView() {
      tvTitle.text = getString(R.string.select_industry)
      tvMenu.visibility = View.VISIBLE
      tvMenu.setTextColor(resources.getColor(R.color.theme_color))
      tvMenu.text = getString(R.string.next_step)
      iv_back.setOnClickListener { finish() }
      tvMenu.setOnClickListener {
        // A null selection means no industry is chosen yet. The screen shows a toast and stays
        // open.
        adapter.getSelectItem() ?: run {
          showToast("请选择行业！")
          return@setOnClickListener
        }

        startActivity(Intent(this, InviteAnswerActivity::class.java))
      }
      initRefreshLayout()
      rv.adapter = adapter
      rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
      rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initRefreshLayout() {
      // Load-more stays off until a page arrives; getData(data) turns it on.
      srf.setEnableLoadMore(false)
      // Refresh always requests page 1 in mode 0, which replaces the list.
      srf.setOnRefreshListener { getData(1, 0, false) }
      srf.setOnLoadMoreListener { getData(currentPage, 1, false) }
    }


    override fun initData() {
      getData(currentPage, 0, true)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
      return R.layout.activity_industry
    }

    // Next page to request. For example, a refresh sets it to 2, a load-more then fetches page 2
    // and raises it to 3.
    var currentPage = 1

    val adapter by lazy {
      IndustryAdapter(this)
    }

    val rv by lazy {
      findViewById<RecyclerView>(R.id.rv)
    }
    val tvMenu by lazy {
      findViewById<TextView>(R.id.tv_menu)
    }
    val tvTitle by lazy {
      findViewById<TextView>(R.id.tv_title)
    }
    val srf by lazy {
      findViewById<SmartRefreshLayout>(R.id.srfRefresh)
    }
    private val loadingView: WaitDialog by lazy {
      WaitDialog(this)
    }

    private val llLoadDataType: LinearLayout by lazy {
      findViewById<LinearLayout>(R.id.ll_load_data_status)
    }

    var loadDataType = 0


    // The mode is stored before the presenter call because the presenter callbacks read it to
    // handle the result.
    private fun getData(page: Int, loadDataType: Int, isShowLoadView: Boolean) {
      this.loadDataType = loadDataType
      mPresenter.getData(page, isShowLoadView)
    }

    override fun showToast(msg: String?) {
      ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
      loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
      if (loadingView.isShowing)
        loadingView.dismiss()
    }

    // Mode 0 replaces the adapter data and resets the page to 2. Mode 1 appends the data and
    // advances the page by one.
    override fun getData(data: MutableList<IndustryBean.ItemsBean>) {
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

    // An empty refresh hides the list and shows the status layout. An empty load-more only shows a
    // toast and keeps the current rows.
    override fun onEmptyData() {
      if (loadDataType == 0) {
        rv.visibility = View.GONE
        llLoadDataType.visibility = View.VISIBLE
        srf.setEnableLoadMore(false)
      } else {
        showToast("没有更多行业啦~")
      }
    }

    // The flag is passed to whichever animation matches the current mode.
    override fun requestDataComplete(flag: Boolean) {
      if (loadDataType == 0) {
        srf.finishRefresh(flag)
      } else {
        srf.finishLoadMore(flag)
      }
    }

    companion object {
      const val SELECT_INDUSTRY = "select_industry"
    }


}
