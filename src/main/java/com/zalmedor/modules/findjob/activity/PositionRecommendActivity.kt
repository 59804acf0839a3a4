/*
 * Shows a list of recommended positions that the user can reload by pulling to refresh and reorder
 * by time or by price. Tapping a sort header flips that header's direction, restyles both headers
 * and reloads from page 1. Every request goes through getData, which records whether it is a
 * refresh and turns the sort state into a sort code for the presenter. The presenter's callbacks
 * then read isRefresh to decide how to advance the page counter, whether to show the empty state,
 * and which indicator to stop.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.AttentPositionRecommendAdapter
import com.zalmedor.modules.findjob.mvp.presenter.FindJobPresenter
import com.zalmedor.modules.findjob.mvp.view.FindJobView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_position_recommend.*

import java.util.ArrayList
import java.util.HashMap

//职位推荐界面
class PositionRecommendActivity : BaseActivity<FindJobPresenter>(), FindJobView {

    private val adapter by lazy { AttentPositionRecommendAdapter(activity) }
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id","") as String }
    private var currentPage = 1
    private var isRefresh = true
    private val TIME_TYPE = 1
    private val PRICE_TYPE = 2
    private var currentSortType = TIME_TYPE//当前排序的类型：1.时间，2.价格
    private lateinit var defaultTimeSortColors: ColorStateList
    private lateinit var defaultPriceSortColors: ColorStateList
    private var defaultTimeSortIcon: Drawable? = null
    private var defaultPriceSortIcon: Drawable? = null
    /**
     * The time sort starts as true (descending), so the first tap on the time header switches it
     * to ascending. The initial load from initData sends sort 1 but leaves both headers in their
     * default style, because setSortViewStatus has not run yet.
     */
    private var timeUpSort = true            //true：降序；false：升序
    /**
     * The price sort starts as false (ascending), so the first tap on the price header sends sort
     * 3 (descending) with the down_sort_black icon.
     */
    private var priceUpSort = false          //true：降序；false：升序

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_position_recommend
    }

    override fun createPresenter(): FindJobPresenter {
        return FindJobPresenter()
    }

    override fun initView() {
        // The default colors and icons must be captured before any header is restyled, because
        // setSortViewStatus uses them to restore whichever header becomes inactive.
        defaultTimeSortColors = tvTimeSort.textColors
        defaultPriceSortColors = tvPriceSort.textColors
        defaultTimeSortIcon = ivTimeSort.drawable
        defaultPriceSortIcon = ivPriceSort.drawable
        tv_title.text = getString(R.string.position_recommend)
        srf.setEnableLoadMore(false)
        // A refresh always asks for page 1, whatever page was loaded last.
        srf.setOnRefreshListener { getData(1,true) }
        // Load-more is disabled on the line above. If it fires, it requests the field currentPage,
        // which holds the next page to fetch, not the last one loaded.
        srf.setOnLoadMoreListener { getData(currentPage,false) }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        setOnClickListener(iv_back,llTimeSort,llPriceSort,tvJobDemand){
            when(this){
                iv_back -> finish()
                llTimeSort -> {
                    currentSortType = TIME_TYPE
                    timeUpSort = !timeUpSort
                    setSortViewStatus()
                    getData(1,true)
                }
                llPriceSort ->{
                    currentSortType = PRICE_TYPE
                    priceUpSort = !priceUpSort
                    setSortViewStatus()
                    getData(1,true)
                }
                //编辑求职期望
                tvJobDemand -> {
                    startActivity(Intent(this@PositionRecommendActivity,EditProfessionActivity::class.java))
                }
            }
        }
    }

    override fun initData() {
        getData(currentPage,true)
    }

    /**
     * 获取数据
     */
    private fun getData(currentPage:Int,isRefresh:Boolean){
        // The result callbacks do not say which kind of request they answer, so this flag, left by
        // the latest call, decides how they update the paging and which indicator they finish.
        this.isRefresh = isRefresh
        val parameter = HashMap<String,Any>()
        parameter["page"] = currentPage
        parameter["rows"] = 60
        parameter["accountId"] = userId      //用户id
        parameter["type"] = 1

        //添加时间和价格的排序状态
        if (currentSortType == TIME_TYPE){
            if (timeUpSort){
                parameter["sort"] = 1  //时间降序
            }else {
                parameter["sort"] = 2  //时间升序
            }
        }else if (currentSortType == PRICE_TYPE){
            if (priceUpSort){
                parameter["sort"] = 3  //价格降序
            }else {
                parameter["sort"] = 4  //价格升序
            }
        }
        //获取职位推荐数据
        mPresenter.getRecommendPosition(parameter)
    }

    /**
     * 设置时间和价格排序view的状态
     */
    private fun setSortViewStatus(){
        // Only the active header is drawn in black, with an arrow for its direction. The other
        // header gets back the colors and icon it had at startup.
        if (currentSortType == TIME_TYPE){
            tvPriceSort.setTextColor(defaultPriceSortColors)
            ivPriceSort.setImageDrawable(defaultPriceSortIcon)
            if (timeUpSort){
                tvTimeSort.setTextColor(resources.getColor(R.color.black))
                ivTimeSort.setImageDrawable(resources.getDrawable(R.mipmap.down_sort_black))
            }else {
                tvTimeSort.setTextColor(resources.getColor(R.color.black))
                ivTimeSort.setImageDrawable(resources.getDrawable(R.mipmap.up_sort_black))
            }
        }else if (currentSortType == PRICE_TYPE){
            tvTimeSort.setTextColor(defaultTimeSortColors)
            ivTimeSort.setImageDrawable(defaultTimeSortIcon)
            if (priceUpSort){
                tvPriceSort.setTextColor(resources.getColor(R.color.black))
                ivPriceSort.setImageDrawable(resources.getDrawable(R.mipmap.down_sort_black))
            }else {
                tvPriceSort.setTextColor(resources.getColor(R.color.black))
                ivPriceSort.setImageDrawable(resources.getDrawable(R.mipmap.up_sort_black))
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    override fun onGetData(data: ArrayList<RecommendPositionItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        // A refresh has just loaded page 1, so the next page is 2. A load-more advances by one
        // from the page it just requested.
        if (isRefresh){
            this.currentPage = 2
        }else {
            currentPage += 1
        }
        adapter.setData(data)
    }

    override fun onEmptyData() {
        // An empty result from load-more keeps the rows already shown. Only an empty refresh hides
        // the list and shows the status layout.
        if (isRefresh){
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        // Finishes only the indicator that matches the kind of request that just completed.
        if (isRefresh){
            srf.finishRefresh()
        }else {
            srf.finishLoadMore()
        }
    }

    override fun isHavaJobDemand(flag: Boolean) {

    }
}
