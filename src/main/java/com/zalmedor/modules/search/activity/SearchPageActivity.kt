/*
 * A search screen returns a query to its caller, either typed into the toolbar field or chosen
 * from a tapped history tag, as the "key" extra with result code 0. History is stored by a
 * RecordsDao built from the recordsType extra. The view model's getSearch reads that history and
 * publishes it through searchListLiveData, whose observer copies it into recordList and refreshes
 * the tag adapter. Deleting one record or all of them first asks for confirmation in a popup, then
 * reloads the list through the same getSearch path.
 */
package com.zalmedor.modules.search.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivitySearchPageBinding
import com.zalmedor.db.RecordsDao
import com.zalmedor.modules.search.viewmodel.SearchPageViewModel
import com.zalmedor.view.flowlayout.FlowLayout
import com.zalmedor.view.flowlayout.TagAdapter

class SearchPageActivity : BaseActivity<ActivitySearchPageBinding, SearchPageViewModel>() {

    companion object {
        /**
         * Starts the screen for a result with request code 0; the chosen query comes back in the
         * "key" extra of the result intent.
         */
        fun start(context: Activity, recordsType: Int, searchHint: String) {
            val intent = Intent(context, SearchPageActivity::class.java)
            intent.putExtra("searchHint", searchHint)
            intent.putExtra("recordsType", recordsType)//搜索历史type
            context.startActivityForResult(intent, 0)
        }

        /**
         * This variant starts the activity from the fragment itself, so the fragment is the caller
         * for the result; the intent is built with the fragment's context.
         */
        fun start(context: Fragment, recordsType: Int, searchHint: String) {
            val intent = Intent(context.context, SearchPageActivity::class.java)
            intent.putExtra("searchHint", searchHint)
            intent.putExtra("recordsType", recordsType)//搜索历史type
            context.startActivityForResult(intent, 0)
        }
    }

    /**
     * Stays null until initView builds it from recordsType, so anything that uses it must run
     * after that.
     */
    private var recordsDao: RecordsDao? = null
    private var recordsType = 0
    private var searchHint = ""
    private var mRecordsAdapter: TagAdapter<String?>? = null
    /**
     * The same list instance is shared by the adapter, the tag click handler and the long-press
     * handler, and the positions they receive index into it.
     */
    private val recordList: MutableList<String?> = ArrayList() //历史记录列表
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_page
    }

    override fun initParam() {
        // A missing hint falls back to an empty string, and a missing type falls back to 0.
        searchHint = intent.getStringExtra("searchHint")?:""
        recordsType = intent.getIntExtra("recordsType", 0)
    }

    override fun initView() {
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickDebounceListener {
            finish()
        }
        binding.toolbar.findViewById<EditText>(R.id.et_search).hint = searchHint

        /**
         * 清空搜索内容
         */
        binding.toolbar.findViewById<ImageView>(R.id.iv_clear_search).setOnClickDebounceListener {
            binding.toolbar.findViewById<EditText>(R.id.et_search).setText("")
        }

        /**
         * 启动搜索意向
         */
        binding.toolbar.findViewById<TextView>(R.id.tv_search).setOnClickDebounceListener {


            // Empty text is rejected with a toast; text of only spaces still passes, because
            // nothing trims it.
            if (binding.toolbar.findViewById<EditText>(R.id.et_search).text.toString().isEmpty()) {
                showToast("请输入搜索内容")
                return@setOnClickDebounceListener
            }
            // The query is saved to history before the result is returned; if recordsDao is still
            // null, the save is skipped by the safe call.
            recordsDao?.addRecords(binding.toolbar.findViewById<EditText>(R.id.et_search).text.toString())
            val intent = Intent()
            intent.putExtra("key", binding.toolbar.findViewById<EditText>(R.id.et_search).text.toString())
            setResult(0, intent)
            finish()
        }

        // The DAO depends on recordsType, so initParam must already have read the extras.
        recordsDao = RecordsDao(this, recordsType)

        //初始化适配器
        mRecordsAdapter = object : TagAdapter<String?>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val tv = LayoutInflater.from(this@SearchPageActivity).inflate(
                    R.layout.tv_history,
                    binding.tf, false
                ) as TextView
                tv.text = t
                return tv
            }
        }
        binding.tf!!.adapter = mRecordsAdapter

        //点击事件
        binding.tf!!.setOnTagClickListener { view, position, parent ->
            val intent = Intent()
            intent.putExtra("key", recordList[position])
            setResult(0, intent)
            finish()
        }

        //长按事件
        binding.tf!!.setOnLongClickListener { view: View?, position: Int ->
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                    "提示", "确定要删除该条历史记录？",
                    "取消", "删除",
                    {
                        // Removes the text at the long-pressed position, then reloads with
                        // getSearch, so recordList and the tags are refreshed by the observer
                        // rather than edited here.
                        recordsDao?.deleteRecord(recordList[position])
                        viewModel.getSearch(recordsDao!!)
                    }, null, false
                )
                .show()
        }

        //视图树布局完成时的回调事件
        binding.tf!!.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        })

        //下拉箭头点击事件展开全部
        binding.ivArrow!!.setOnClickListener {
            // Passing false to setLimit and then setting and notifying the same list makes the
            // layout rebuild its tags.
            binding.tf.setLimit(false)
            mRecordsAdapter?.setData(recordList)
            mRecordsAdapter?.notifyDataChanged()
        }

        binding.clearAllRecords!!.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                    "提示",
                    "确定要删除全部历史记录？",
                    "取消",
                    "删除",
                    {
                        // The limit is turned back on before every record is deleted and the now
                        // empty history is reloaded.
                        binding.tf.setLimit(true)
                        recordsDao!!.deleteUsernameAllRecords()
                        viewModel.getSearch(recordsDao!!)
                    }, null, false
                )
                .show()
        }
    }

    override fun initData() {
        // This needs recordsDao from initView; if it were still null, the !! would throw.
        viewModel.getSearch(recordsDao!!)
    }

    override fun initViewObservable() {
        //查询历史记录
        viewModel.searchListLiveData.observe(
            this@SearchPageActivity,
            object : androidx.lifecycle.Observer<List<String>> {
                override fun onChanged(t: List<String>) {
                    // The list is cleared and refilled instead of replaced, so the adapter and the
                    // handlers keep the same instance. For example, if a reload returns ["a", "b"]
                    // after "c" is deleted, recordList holds exactly those two entries.
                    recordList.clear()
                    recordList.addAll(t)
                    mRecordsAdapter?.setData(recordList)
                    mRecordsAdapter?.notifyDataChanged()
                    // The history area is shown when there are records and hidden when the
                    // result is empty.
                    if (recordList.isNotEmpty()) {
                        binding.llSearchHistoryContent.setVisibility(View.VISIBLE)
                    } else {
                        binding.llSearchHistoryContent.setVisibility(View.GONE)
                    }
                }
            })
    }
}
