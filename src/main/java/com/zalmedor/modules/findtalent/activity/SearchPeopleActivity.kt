/*
 * Shows a paged list of people found for a search keyword, with optional area and industry
 * filters. The companion's start method stores the keyword through RecordsDao and then opens the
 * screen with the keyword as an extra. getData builds the request map and hands it to the
 * presenter, which answers through onGetData, onEmptyData and onCompleteRequest. The shared
 * isRefresh field tells those callbacks whether the last request was a refresh or a load-more, and
 * currentPage holds the next page to ask for. Choosing an area or industry restarts the list from
 * page 1.
 */
package com.zalmedor.modules.findtalent.activity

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
import com.zalmedor.entity.SearchPeopleListItem
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.SearchPeopleAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.SearchPeoplePresenter
import com.zalmedor.modules.findtalent.mvp.view.SearchPeopleView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_search_position.*

import java.util.ArrayList
import java.util.HashMap

class SearchPeopleActivity : BaseActivity<SearchPeoplePresenter>(), SearchPeopleView {
    companion object {
        const val KEYWORD = "keyword"
        @JvmStatic
        fun start(context: Context, keyword: String) {
            // Saves the keyword through RecordsDao before the screen opens; the 10 goes to its
            // constructor unchanged.
            val recordsDao = RecordsDao(context, 10)
            recordsDao.addRecords(keyword)
            val intent = Intent(context, SearchPeopleActivity::class.java)
            intent.putExtra(KEYWORD, keyword)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily because the intent is only available once the activity exists; getStringExtra
     * yields null if the extra is absent.
     */
    private val keyword by lazy { intent.getStringExtra(KEYWORD) }
    private var selectArea:String? = null
    private var selectIndustry:String? = null
    /**
     * Reads "user_id" from shared preferences, with an empty string as the default, once per
     * activity instance.
     */
    private val userId :Any by lazy {
        SharedPreferencesHelper(this@SearchPeopleActivity)["user_id",""]
    }

    /**
     * Next page for load-more; onGetData sets it to 2 after a refresh and adds 1 after each
     * load-more.
     */
    private var currentPage:Int = 1
    /**
     * Mode of the latest getData call, which the presenter callbacks read; each new call
     * overwrites it.
     */
    private var isRefresh:Boolean = true
    private val adapter by lazy { SearchPeopleAdapter(this) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_search_position

    override fun createPresenter(): SearchPeoplePresenter = SearchPeoplePresenter()

    override fun initData() {
        getData(currentPage, isRefresh)
    }

    override fun initView() {
        ivBack.setOnClickListener {
            finish()
        }
        etSearch.setText(keyword)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)

        // Load-more stays off until a refresh returns data, so paging cannot begin before page 1
        // is shown.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, true)
        }
        srf.setOnLoadMoreListener {
            // Uses the field, which onGetData has already moved past the last loaded page.
            getData(currentPage, false)
        }


        setOnClickListener(iv_back,llArea, llIndustry){
            when(it){
                iv_back -> {
                    finish()
                }
                llArea -> {
                    val task = AddressPickTask(this@SearchPeopleActivity)
                    task.setHideProvince(false)
                    task.setHideCounty(true)
                    task.setCallback(object : AddressPickTask.Callback {
                        override fun onAddressInitFailed() {
                            showToast("数据初始化失败")
                        }

                        override fun onAddressPicked(province: Province, city: City, county: County?) {
                            // With no county, the city name becomes both the label and selectArea;
                            // with a county, only the label changes and selectArea keeps its
                            // earlier value.
                            if (county == null) {
                                val s = "${province.name}-${city.name}"
                                tvArea.text = city.name
                                selectArea = city.name
                            } else {
                                val area = "${province.name}-${city.name}-${county.name}"
                                tvArea.text = area
                            }
                            // Any pick reloads the list from page 1.
                            getData(1, true)
                        }
                    })
                    task.execute("广东省", "广州市", "天河区")
                }
                llIndustry -> {
                    this@SearchPeopleActivity.startActivityForResult(Intent(this@SearchPeopleActivity, IndustryActivity::class.java),RequestCodeConstants.SELECT_INDUSTRY)
                }
            }
        }
    }

    /**
     * The currentPage argument is only sent, while isRefresh is also stored. Rows is fixed at 15,
     * and area and industry stay null until chosen.
     */
    fun getData(currentPage: Int, isRefresh: Boolean){
        this.isRefresh = isRefresh
        val parameter = HashMap<String,Any?>()
        parameter["page"] = currentPage
        parameter["accountId"] = userId
        parameter["rows"] = 15
        parameter["key"] = keyword
        parameter["area"] = selectArea
        parameter["industry"] = selectIndustry
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: ArrayList<SearchPeopleListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        // Example: a refresh succeeds and sets the page to 2; the next load-more requests page 2
        // and, on success, moves it to 3.
        if (isRefresh){
            this.currentPage = 2
            srf.setEnableLoadMore(true)
        }else{
            this.currentPage++
        }
        // Passes the mode so the adapter knows whether this page starts the list or follows
        // earlier pages.
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // Only an empty refresh changes the screen, showing the status layout and turning
        // load-more off; an empty load-more leaves the list as it is.
        if (isRefresh){
            rv.gone()
            llLoadDataStatus.visible()
            srf.setEnableLoadMore(false)
        }
    }

    /**
     * Stops whichever indicator matches the mode of the last request.
     */
    override fun onCompleteRequest() {
        if (isRefresh){
            srf.finishRefresh()
        }else{
            srf.finishLoadMore()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning early leaves the current filters unchanged when no result data comes back.
        if (data == null){
            return
        }
        // The item's main value becomes both the industry filter and the label, and the list then
        // reloads from page 1.
        if (requestCode == RequestCodeConstants.SELECT_INDUSTRY){
            val selectIndustryInfo = data.getParcelableExtra<IndustryBean.ItemsBean>("select_industry")!!
            selectIndustry = selectIndustryInfo.main
            tvIndustry.text = selectIndustryInfo.main
            getData(1, true)
        }
    }
}
