/*
 * Screen for typing a demand search and reusing past searches, shown as tags in a flow layout. The
 * area and category extras are read in initParam and forwarded unchanged, with the typed or tapped
 * text, to SearchDemandFilterActivity. History is read through
 * viewModel.getDemandSearch(recordsDao), and the observer in initViewObservable copies each
 * emitted list into recordList and redraws the tags. Every delete goes to the dao first and then
 * asks the view model again, so the screen only changes through that observer. recordsDao is
 * created in initView and dereferenced with !! in initData, so initView has to run first.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivitySearchDemandBinding
import com.zalmedor.db.RecordsDao
import com.zalmedor.modules.demand.viewmodel.SearchDemandViewModel
import com.zalmedor.view.flowlayout.FlowLayout
import com.zalmedor.view.flowlayout.TagAdapter

class SearchDemandActivity : BaseActivity<ActivitySearchDemandBinding, SearchDemandViewModel>() {
    /**
     * Stays null until initView builds it, so the ?. calls made before then do nothing.
     */
    private var recordsDao: RecordsDao? = null
    private var mRecordsAdapter: TagAdapter<String>? = null

    private var area = ""
    private var category = ""

    /**
     * 历史记录集合
     */
    private val recordList: ArrayList<String> = arrayListOf()

    companion object {
        // Only area and category go into the intent, under the same keys initParam reads back.
        fun start(context: Context, title: String, area: String, category: String) {
            val intent = Intent(context, SearchDemandActivity::class.java)
            intent.putExtra(
                "area",
                area
            )
            intent.putExtra(
                "category",
                category
            )
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_demand
    }

    override fun initParam() {
        // orEmpty turns a missing extra into "", so area and category are never null when
        // forwarded.
        area = intent.getStringExtra("area").orEmpty()
        category = intent.getStringExtra("category").orEmpty()
    }

    override fun initView() {
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickDebounceListener {
            finish()
        }
        binding.toolbar.findViewById<EditText>(R.id.et_search).hint="搜索您想要的需求"
        binding.toolbar.findViewById<ImageView>(R.id.iv_clear_search).setOnClickDebounceListener {
            binding.toolbar.findViewById<EditText>(R.id.et_search).setText("")
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_search).setOnClickDebounceListener {
            val title = binding.toolbar.findViewById<EditText>(R.id.et_search).text.toString()
            // Only a zero-length string is rejected; text made only of spaces is still saved and
            // searched.
            if (title.isEmpty()) {
                showToast("请输入您想要的需求")
                return@setOnClickDebounceListener
            }
            // The query is stored before the filter screen opens, and finish() then closes this
            // screen, so its history refresh is not awaited.
            recordsDao?.addRecords(title)
            SearchDemandFilterActivity.start(this,title,area,category)
            finish()
        }


        //实例化历史记录数据操作类
        recordsDao = RecordsDao(this@SearchDemandActivity, 11)

        // The adapter is built over recordList itself, so the observer's clear and addAll change
        // what it draws.
        mRecordsAdapter = object : TagAdapter<String>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val tv = LayoutInflater.from(this@SearchDemandActivity)
                    .inflate(R.layout.tv_history, binding.tf, false) as TextView
                tv.text = t
                //返回布局设置给标签
                return tv
            }
        }
        binding.tf.adapter = mRecordsAdapter
        /**
         * 设置历史搜索标签的点击事件
         *
         *
         * position 标签索引值
         * parent 标签布局
         */
        binding.tf.setOnTagClickListener { view, position, parent ->
            SearchDemandFilterActivity.start(this,recordList[position],area,category)
        }
        /**
         * 设置标签长按事件（长按可删除某条搜索记录）
         */
        binding.tf.setOnLongClickListener { view, position ->
            //长按删除记录
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                    "提示",
                    "确定要删除该条历史记录？",
                    "取消", "删除",
                    {
                        // position indexes recordList as last filled by the observer; nothing is
                        // removed locally, and the tags change only once the re-query emits.
                        recordsDao?.deleteRecord(recordList[position])
                        viewModel.getDemandSearch(recordsDao!!)
                    },
                    null,
                    false
                ).show()
        }
        binding.tf.viewTreeObserver.addOnGlobalLayoutListener {
        }


        /**
         * 向下箭头
         */
        binding.ivArrow.setOnClickListener{
            //设置标签布局为无限高度的形式
            binding.tf.setLimit(false)
            // 重新设置数据
            mRecordsAdapter?.setData(recordList)
            // Expanding keeps the same list and only lifts the row limit before redrawing.
            mRecordsAdapter?.notifyDataChanged()
        }
        /**
         * 清空历史记录按钮
         */
        binding.clearAllRecords.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                    "提示",
                    "确定要删除全部历史记录？",
                    "取消", "删除",
                    {
                        //限制标签布局的显示行数
                        binding.tf.setLimit(true)
                        //清空数据库
                        recordsDao!!.deleteUsernameAllRecords()
                        // The row limit is set back on before the now-empty history is fetched, so
                        // a later list starts collapsed again.
                        viewModel.getDemandSearch(recordsDao!!)
                    },
                    null,
                    false
                ).show()
        }

    }

    override fun initData() {
        // First load of history; this throws if recordsDao has not been created in initView yet.
        viewModel.getDemandSearch(recordsDao!!)
    }

    override fun initViewObservable() {
        viewModel.demandSearchListLiveData.observe(this,{
            // The list is refilled in place rather than replaced, so the adapter and the tap and
            // long-press handlers keep indexing the same instance.
            recordList.clear()
            recordList.addAll(it)
            mRecordsAdapter?.setData(recordList)
            mRecordsAdapter?.notifyDataChanged()
            // The history block is shown when there are records and hidden when the result is
            // empty.
            binding.llSearchHistoryContent.setVisibility(if (recordList.isNotEmpty()) View.VISIBLE else View.GONE)
        })
    }

}
