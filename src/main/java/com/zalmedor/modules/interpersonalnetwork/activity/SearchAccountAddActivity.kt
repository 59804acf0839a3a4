/*
 * A contact-search screen that first asks the presenter for recommended friends, then switches
 * into search mode with a tag list of past searches plus area and industry filters. Each search
 * runs through searchContact, which saves the typed text to RecordsDao and sends the presenter a
 * parameter map built from the current city, industry, user id, page size and text. The presenter
 * answers through onGetData, onEmptyData and onCompleteRequest. Any change RecordsDao reports
 * reloads the history, which returns through notifySearchRecord into showSearchHistory. Choosing
 * an area or an industry stores the filter and searches again straight away.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.db.RecordsDao
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.Province
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.RecommendFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.SearchAccountAddPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchAccountAddView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.view.flowlayout.FlowLayout
import com.zalmedor.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.activity_search_account_add.*

import java.util.HashMap

/**
 * 添加联系人（搜索）
 */
class SearchAccountAddActivity : BaseActivity<SearchAccountAddPresenter>(), SearchAccountAddView {
    /**
     * Decides whether newly loaded history may become visible: set true when the field is tapped
     * or emptied, and false once a search starts.
     */
    private var isShowSearchView = false // 是否显示搜索历史
    private var mRecordsAdapter: TagAdapter<String>? = null
    val recordsDao: RecordsDao by lazy {
        RecordsDao(this, 8)   // 搜索记录
    }
    /**
     * The tag click and long-click handlers index into this list by position, so showSearchHistory
     * keeps it as the same list the tag adapter shows.
     */
    var recordList: MutableList<String> = mutableListOf()
    private val accountAdapter: RecommendFriendAdapter by lazy { RecommendFriendAdapter(activity) }
    private var city = ""
    private var industry = ""
    /**
     * Read lazily from shared preferences with an empty-string default and sent unchanged as
     * accountId in every request.
     */
    private val userId: Any? by lazy {
        SharedPreferencesHelper(this).get("user_id", "")
    }
    /**
     * Sent as the rows value in both the recommendation and the search requests.
     */
    private val ROWS = 30

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_search_account_add

    override fun createPresenter(): SearchAccountAddPresenter = SearchAccountAddPresenter()

    override fun initView() {
        // Load-more is off, so pull-to-refresh only repeats searchContact with the current text
        // and filters, always for page 1.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            searchContact()
        }
        rv.adapter = accountAdapter
        rv.layoutManager = LinearLayoutManager(this)

        et_search.hint = getString(R.string.search_add_account)
        mRecordsAdapter = object : TagAdapter<String>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv: TextView = LayoutInflater.from(this@SearchAccountAddActivity)
                    .inflate(R.layout.tv_history, tf, false) as TextView
                tv.text = s
                return tv
            }
        }
        // Each add or delete in the DAO refetches history through the presenter, which ends in
        // notifySearchRecord.
        recordsDao.setNotifyDataChanged {
            mPresenter.getSearchHistoryData(recordsDao)
        }

        tf.adapter = mRecordsAdapter
        //　搜索框搜索历史选中
        tf.setOnTagClickListener { view, position, parent ->
            et_search.setText("")
            et_search.setText(recordList[position])
            et_search.setSelection(et_search.length());
            // Clearing the field on the line above fires the empty-text watcher, which sets this
            // flag true; setting it back to false keeps the history refresh caused by
            // searchContact from showing the panel again.
            isShowSearchView = false
            searchContact()
        }

        // 删除搜索历史
        tf.setOnLongClickListener { view, position ->
            showDialog("确定要删除该条历史记录？",
                DialogInterface.OnClickListener { dialog, which ->
                    recordsDao.deleteRecord(recordList[position])
                }
            )
        }

        // 布局完成后，历史记录超出限制行数时显示展开箭头
        tf.viewTreeObserver.addOnGlobalLayoutListener {
            // The arrow shows only while the row limit is on and the tags overflow it; clicking it
            // lifts the limit, so the next layout pass hides it.
            val isOverFlow = tf.isOverFlow // 是否超出
            if (tf.isLimit && isOverFlow) {
                iv_arrow.visible()
            } else {
                iv_arrow.gone()
            }
        }
        iv_arrow.setOnClickListener {
            tf.isLimit = false
            mRecordsAdapter!!.notifyDataChanged()
        }

        // The lambda receives the clicked view as this, and the when picks a branch by comparing
        // it with each registered view.
        setOnClickListener(iv_back, et_search, tv_search, iv_clear_search, llArea, llIndustry) {
            when (this) {
                iv_back -> {
                    finish()
                }
                // Tapping the field enters search mode: the recommendation header and list are
                // hidden and the filters and history are shown.
                et_search -> { // 搜索
                    isShowSearchView = true
                    tvRecommend.gone()
                    rv.gone()
                    clFiltrate.visible()
                    llSearchHistoryContent.visible()
                }
                tv_search -> {
                    // Only an exactly empty string is rejected, so text made of spaces still
                    // starts a search.
                    if (et_search.text.toString() == "") {
                        showToast("请输入要搜索的内容")
                    } else {
                        isShowSearchView = false
                        searchContact()
                    }
                }
                iv_clear_search -> {
                    et_search.setText("")
                }
                llArea -> {
                    showSelectDialog()
                }
                llIndustry -> {
                    // Request code SELECT_INDUSTRY is the one handled in onActivityResult for the industry
                    // choice.
                    this@SearchAccountAddActivity.startActivityForResult(Intent(this@SearchAccountAddActivity, IndustryActivity::class.java), RequestCodeConstants.SELECT_INDUSTRY)
                }
            }
        }
        
        // Loads the stored history once at startup; later loads come from the DAO change callback.
        mPresenter.getSearchHistoryData(recordsDao)

        et_search.addTextChangedListener(object : TextWatcher { //输入框被清空时显示历史记录
            override fun afterTextChanged(s: Editable?) {
                // Only an emptied field acts, by bringing history back and hiding results; typing
                // text changes nothing here.
                if (s.toString().length == 0) {
                    isShowSearchView = true
                    llSearchHistoryContent.visible()
                    rv.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * The first request asks for recommendations only, with the empty starting filters and no page
     * or key.
     */
    override fun initData() {
        val parameter: HashMap<String, Any?> = hashMapOf()
        parameter["city"] = city
        parameter["industry"] = industry
        parameter["accountId"] = userId
        parameter["rows"] = ROWS
        mPresenter.getRecommendFriend(parameter)
    }

    private fun searchContact() {
        // The text is recorded before each request, so refreshes and filter changes record it as
        // well, even when it is empty.
        recordsDao.addRecords(et_search.text.toString())
        llSearchHistoryContent.gone()
        val parameter: HashMap<String, Any?> = hashMapOf()
        parameter["city"] = city
        parameter["industry"] = industry
        parameter["accountId"] = userId
        parameter["rows"] = ROWS
        // Always page 1, since paging is never enabled.
        parameter["page"] = 1
        parameter["key"] = et_search.text.toString()
        mPresenter.getSearchContact(parameter)
    }

    private fun showDialog(dialogTitle: String,onClickListener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(dialogTitle)
        builder.setPositiveButton("确定", onClickListener)
        builder.setNegativeButton("取消", null)
        builder.create().show()
    }

    private fun showSelectDialog() {
        // The picker shows province and city but hides county, so onAddressPicked gets a county
        // that may be null.
        val task = AddressPickTask(this)
        task.setHideProvince(false)
        task.setHideCounty(true)
        task.setCallback(object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                showToast("数据初始化失败")
            }

            // Only the city name is kept as the filter; the province is shown in the picker but
            // not used.
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                tvArea.text = city.name
                this@SearchAccountAddActivity.city = city.name
                searchContact()
            }
        })
        task.execute("广东省", "广州市")
    }

    override fun notifySearchRecord(records: MutableList<String>) {
        showSearchHistory(records)
    }

    private fun showSearchHistory(records : MutableList<String>) {
        // The old list is emptied and then the reference is switched to records, so the tag
        // adapter and the click handlers read the same new list.
        recordList.clear()
        recordList = records
        if (records.isEmpty()) {
            llSearchHistoryContent.gone()
        } else {
            // A non-empty history is revealed only in search mode; otherwise the panel keeps its
            // current visibility.
            if (isShowSearchView) {
                llSearchHistoryContent.visible()
            }
        }
        mRecordsAdapter?.apply {
            setData(recordList)
            notifyDataChanged()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        //to do nothing
    }

    override fun dissmissLoadingDialog() {
        //to do nothing
    }

    /**
     * Replaces the adapter contents and hides the empty-state view.
     */
    override fun onGetData(data: java.util.ArrayList<RecommendFriendItem>) {
        llLoadDataStatus.gone()
        rv.visible()
        accountAdapter.setData(data)
    }

    override fun onEmptyData() {
        llLoadDataStatus.visible()
        rv.gone()
    }

    /**
     * Ends the pull-to-refresh indicator started by a refresh.
     */
    override fun onCompleteRequest() {
        srf.finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result, as when the picker closes without data, is ignored; resultCode is not
        // checked.
        if (data != null) {
            // 选择行业
            if (requestCode == RequestCodeConstants.SELECT_INDUSTRY) {
                // The !! throws if the result carries no select_industry extra.
                val selectIndustry: IndustryBean.ItemsBean = data.getParcelableExtra("select_industry")!!
                // The main field of the chosen item becomes both the industry filter and its
                // label, and the search reruns with it.
                industry = selectIndustry.main
                tvIndustry.text = industry
                searchContact()
            }
        }
    }
}
