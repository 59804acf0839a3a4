/*
 * Shows job-position search results for a keyword that arrives in the Intent, in a paged list with
 * pull-to-refresh and load-more. Every request goes through getData. It records whether the
 * request is a refresh and builds the query from the keyword, the user id, the page and the area
 * and industry filters. The presenter answers through onGetData, onEmptyData and
 * onCompleteRequest. Each of these reads that refresh flag to decide the next page, how the
 * adapter takes the rows, the empty view and which spinner to stop. Choosing an area or an
 * industry sets its filter and reloads from page 1.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.db.RecordsDao
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.Province
import com.zalmedor.entity.SearchPositionListItem
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.SearchPositionAdapter
import com.zalmedor.modules.findjob.mvp.presenter.SearchPositionPresenter
import com.zalmedor.modules.findjob.mvp.view.SearchPositionView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_search_position.*

import kotlin.jvm.JvmStatic

class SearchPositionActivity : BaseActivity<SearchPositionPresenter>(), SearchPositionView {

    companion object {
        @JvmStatic
        fun start(context: Context, keyword: String) {
            // The keyword is saved as a record before the screen opens, so every search started
            // through start is recorded.
            RecordsDao(context, 9).addRecords(keyword)
            val intent = Intent(context, SearchPositionActivity::class.java)
            intent.putExtra(KEYWORD, keyword)
            context.startActivity(intent)
        }

        const val KEYWORD = "keyword"
    }

    /**
     * A null filter is still put into the query map, as a null value.
     */
    private var selectArea: String? = null
    private var selectIndustry: String? = null
    private var sortType = 0

    override fun getLayoutId(savedInstanceState: Bundle?) =
            R.layout.activity_search_position

    override fun createPresenter() = SearchPositionPresenter()

    /**
     * Read from the extra that start sets.
     */
    private val keyword by lazy { intent.getStringExtra(KEYWORD) }
    private val adapter by lazy { SearchPositionAdapter(activity) }
    /**
     * Shared between the request and the presenter callbacks, so the callbacks follow whichever
     * request was sent last.
     */
    private var isRefresh = true
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    /**
     * The next page that load-more will fetch; only onGetData changes it.
     */
    private var currentPage = 1

    override fun initData() {

        // The first load asks for page 1 as a refresh, which resets paging.
        getData(currentPage, true)

    }

    override fun initView() {
        ivBack.setOnClickListener { finish() }
        etSearch.setText(keyword)

        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        srf.setEnableLoadMore(true)
        srf.setOnRefreshListener {
            // Refresh always asks for page 1, whatever currentPage holds.
            getData(1, true)
        }
        srf.setOnLoadMoreListener {
            // Load-more uses currentPage, which the last successful response has already moved
            // forward.
            getData(currentPage, false)
        }

        setOnClickListener(iv_back, llArea, llIndustry) {
            when (it) {
                iv_back -> {
                    finish()
                }
                llArea -> {
                    val addressPickTask = AddressPickTask(this@SearchPositionActivity)
                    //设置选择层级
                    addressPickTask.setHideProvince(false)
                    addressPickTask.setHideCounty(true)
                    //设置监听
                    addressPickTask.setCallback(object : AddressPickTask.Callback {
                        override fun onAddressInitFailed() {
                            showToast("数据初始化失败")
                        }

                        override fun onAddressPicked(
                            province: Province,
                            city: City,
                            county: County?
                        ) {
                            // Only in this branch is the city name kept as the region filter for
                            // later requests.
                            if (county == null) {
                                val strAddress = province.name + "-" + city.name
                                tvArea.text = city.name
                                selectArea = city.name
                            } else {
                                val strAddress =
                                    province.name + "-" + city.name + "-" + county.name
                                tvArea.text = strAddress
                            }
                            // A new area restarts the list from page 1.
                            getData(1, true)
                        }
                    })
                    //执行
                    addressPickTask.execute("广东省", "广州市", "天河区")
                }

                llIndustry -> {
                    this@SearchPositionActivity.startActivityForResult(
                        Intent(
                            this@SearchPositionActivity,
                            IndustryActivity::class.java
                        ), RequestCodeConstants.SELECT_INDUSTRY
                    )
                }
            }
        }

    }

    /**
     * The currentPage parameter hides the field, so a call never moves the paging counter itself.
     */
    fun getData(currentPage: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any?>()
        parameter.put("page", currentPage)
        parameter.put("accountId", userId)
        // Page size of 15 rows per request.
        parameter.put("rows", 15)
        parameter.put("key", keyword)
        parameter.put("region", selectArea)
        parameter.put("industry", selectIndustry)
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: ArrayList<SearchPositionListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            // For example, a refresh loads page 1 and sets the next page to 2; a load-more then
            // asks for 2 and sets it to 3.
            this.currentPage = 2
        } else {
            this.currentPage++
        }
        // The flag tells the adapter whether these rows start a new list or add a page.
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // An empty load-more keeps the current list on screen and leaves currentPage unchanged.
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        // Stops the spinner that matches the kind of request that just ended.
        if (isRefresh) srf.finishRefresh()
        else srf.finishLoadMore()
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data Intent is ignored.
        if (data != null) {
            when (requestCode) {
                //选择行业
                RequestCodeConstants.SELECT_INDUSTRY -> {
                    // The !! throws if the result has no "select_industry" extra.
                    val selectIndustryInfo = data.getParcelableExtra<IndustryBean.ItemsBean>("select_industry")!!
                    selectIndustry = selectIndustryInfo.main
                    // The same main value is both the filter sent to the server and the label
                    // shown.
                    tvIndustry.text = selectIndustryInfo.main
                    getData(1, true)
                }
            }
        }
    }

}
