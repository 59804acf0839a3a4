/*
 * Shows a paged list of posts for one label passed in through the launching Intent, sortable by
 * time or heat, with pull-to-refresh and load-more. Requests go through
 * BusinessFragmentPresenter.getData, and results come back through the BusinessFragmentView
 * callbacks onGetData, onEmptyData and onRequestComplete. Those callbacks read the isRefresh flag
 * set by the latest getData call to decide whether to replace or append rows and which refresh
 * indicator to close. Per-item actions from WorkTopicAdapter (follow, praise, delete, dislike)
 * store the affected position or author id in fields before calling the presenter. The matching
 * result callbacks read those fields back to update the adapter.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.WorkTopicLabelBean
import com.zalmedor.modules.business_circle.adapter.WorkTopicAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.BusinessFragmentPresenter
import com.zalmedor.modules.business_circle.mvp.view.BusinessFragmentView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WorkTopicLabelDataActivity : BaseActivity<BusinessFragmentPresenter>(), BusinessFragmentView {

    /**
     * Created on first use and shared by initView and initSrf, so both bind the same instance to
     * the RecyclerView.
     */
    private val workTopicAdapter: WorkTopicAdapter by lazy { WorkTopicAdapter(true, activity) }
    /**
     * Next page for load-more; onGetData sets it to 2 after every refresh and increments it after
     * each appended page.
     */
    private var currentPage = 1
    /**
     * Sent as sortType in every request; only the two sort tabs change it.
     */
    private var currentSortType: Int = Companion.TIME_TYPE
    /**
     * Read once from shared preferences, defaulting to an empty string, and sent as accountId in
     * every request.
     */
    private val userId: String by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }
    /**
     * Filled from the extra that start writes under LABEL; null if the activity was launched
     * without it.
     */
    private val labelBean: WorkTopicLabelBean? by lazy { intent.getParcelableExtra<WorkTopicLabelBean>(LABEL) }
    /**
     * Mode of the most recent getData call; onGetData, onEmptyData and onRequestComplete all
     * branch on it.
     */
    private var isRefresh = true
    /**
     * Assigned in the follow listener and read by attentOperate, so a follow result must follow an
     * onAttent call.
     */
    private lateinit var operationAuthorId: String
    /**
     * Position of the item last touched by the menu, delete or praise; the result callbacks update
     * this row.
     */
    private var operationPosition: Int = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_work_topic_classify
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = labelBean?.labelName
        // Needs a non-null label and mainLabelId, which is used directly as a drawable resource
        // id.
        findViewById<ImageView>(R.id.ivLabel).setImageDrawable(resources.getDrawable(labelBean?.mainLabelId!!))
        findViewById<TextView>(R.id.tvTopicName).text = labelBean?.labelName
        initSrf()
        findViewById<RecyclerView>(R.id.rvWorkTopic).apply {
            adapter = workTopicAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        workTopicAdapter.setItemMenuCallback(object : WorkTopicAdapter.ItemMenuCallback {
            // Type 3 opens feedback for the item, type 2 sends a dislike request, and any other
            // type only records the position.
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                when (type) {
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }
                    2 -> {
                        val map = hashMapOf<String, Any>()
                        map["accountId"] = userId
                        map["authorId"] = authorId
                        map["id"] = itemId
                        map["type"] = 2
                        mPresenter.dislikeAuthor(map)
                    }
                }
            }
        })
        workTopicAdapter.setOnClickAttentionListener(object : WorkTopicAdapter.OnClickAttentionListener {
            override fun onAttent(authorId: String, isFollow: Boolean) {
                operationAuthorId = authorId
                val map = hashMapOf<String, Any>()
                map["accountId"] = userId
                // isFollow is the current state: true sends deleteFollow with key authorIds and
                // type 2, false sends follow with key authorId.
                if (isFollow) {
                    map["authorIds"] = authorId
                    map["type"] = 2
                    mPresenter.deleteFollow(map)
                } else {
                    map["authorId"] = authorId
                    mPresenter.follow(map)
                }
            }
        })
        workTopicAdapter.setOnDeleteClickListener(object : WorkTopicAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })
        workTopicAdapter.setOnPraiseClickListener(object : WorkTopicAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                // isPraise is the current state, so the call toggles it.
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
        workTopicAdapter.setOnItemClickListener(object : WorkTopicAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                // Opens the detail screen with the same 5 that getData sends as typeId.
                TopicDetailActivity.start(activity, 5, itemId, false, false)
            }
        })
        workTopicAdapter.setOnTranspondClickListener(object : WorkTopicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Posts whose authorId equals the stored user id are refused with a toast instead
                // of opening the forward screen.
                if (userId.equals(item.authorId)) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity, item)
                }
            }
        })
        // The helper gives all three views one listener whose receiver is the clicked view, so the
        // when compares it against each view.
        setOnClickListener(findViewById<ImageView>(R.id.iv_back), findViewById<LinearLayout>(R.id.llTimeSort), findViewById<LinearLayout>(R.id.llHeatSort)) {
            // The clicked view is the receiver here, so activity views are looked up explicitly
            when (this) {
                this@WorkTopicLabelDataActivity.findViewById<ImageView>(R.id.iv_back) -> finish()
                this@WorkTopicLabelDataActivity.findViewById<LinearLayout>(R.id.llTimeSort) -> {
                    currentSortType = TIME_TYPE
                    this@WorkTopicLabelDataActivity.findViewById<TextView>(R.id.tvLatestReleaseSort).setTextColor(this.resources.getColor(R.color.black))
                    this@WorkTopicLabelDataActivity.findViewById<TextView>(R.id.tvHeatSort).setTextColor(this.resources.getColor(R.color.text_gray))
                    // Changing the sort restarts from page 1 in refresh mode, so the list is
                    // replaced, not appended.
                    getData(1, true)
                }
                this@WorkTopicLabelDataActivity.findViewById<LinearLayout>(R.id.llHeatSort) -> {
                    currentSortType = HEAT_TYPE
                    this@WorkTopicLabelDataActivity.findViewById<TextView>(R.id.tvLatestReleaseSort).setTextColor(this.resources.getColor(R.color.text_gray))
                    this@WorkTopicLabelDataActivity.findViewById<TextView>(R.id.tvHeatSort).setTextColor(this.resources.getColor(R.color.black))
                    getData(1, true)
                }
            }
        }
    }

    override fun createPresenter(): BusinessFragmentPresenter {
        return BusinessFragmentPresenter()
    }

    override fun initData() {
        getData(currentPage, true)
    }

    private fun initSrf() {
        // Load-more starts off and onGetData enables it once a page has arrived.
        findViewById<SmartRefreshLayout>(R.id.srf)
                .setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srf)
                .setOnRefreshListener {
                    getData(1, true)
                }
        findViewById<SmartRefreshLayout>(R.id.srf)
                .setOnLoadMoreListener {
                    getData(currentPage, false)
                }
        findViewById<RecyclerView>(R.id.rvWorkTopic).apply {
            adapter = workTopicAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Both refresh and load-more build the query here; rows is fixed at 15, and label is null when
     * no label was passed.
     */
    fun getData(page: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        val map = hashMapOf<String, Any?>()
        map["accountId"] = userId
        map["typeId"] = 5
        map["sortType"] = currentSortType
        map["page"] = page
        map["rows"] = Companion.ROWS
        map["label"] = labelBean?.labelName
        mPresenter.getData(map)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvWorkTopic).visibility = View.VISIBLE
        findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
        // Refresh replaces the rows and makes page 2 next; for example, refresh loads page 1, then
        // load-more asks for 2 and currentPage becomes 3.
        if (isRefresh) {
            workTopicAdapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            workTopicAdapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty refresh shows the empty-status panel and turns load-more off; an empty
        // load-more keeps the list and only shows a toast.
        if (isRefresh) {
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvWorkTopic).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        } else showToast("没有更多内容啦~")
    }

    override fun onRequestComplete(b: Boolean) {
        // b is passed as the success flag to whichever indicator matches the current mode.
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh(b)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore(b)
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * No-op on this screen.
     */
    override fun getArticleInfo(result: ArticleDetailBean) {

    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    /**
     * Updates follow state for the author stored by the last onAttent call.
     */
    override fun attentOperate(isAttent: Boolean) {
        workTopicAdapter.attentionOperation(operationAuthorId, isAttent)
    }

    /**
     * Removes the row at the position recorded by the delete listener.
     */
    override fun deleteDynamicSuccess() {
        workTopicAdapter.deleteData(operationPosition)
    }

    /**
     * Updates praise state for the row recorded by the praise listener.
     */
    override fun operationPraise(isPraise: Boolean) {
        workTopicAdapter.changePraiseStatus(isPraise, operationPosition)
    }

    companion object {

        /**
         * Extra key shared by start and the labelBean lookup; TIME_TYPE and HEAT_TYPE are the
         * sortType values sent to the server.
         */
        private const val LABEL = "label"
        private const val TIME_TYPE = 2
        private const val HEAT_TYPE = 1
        private const val ROWS = 15

        /**
         * Puts the label into the Intent under LABEL, which labelBean reads back on first access.
         */
        fun start(context: Context, labelBean: WorkTopicLabelBean) {
            val intent = Intent(context, WorkTopicLabelDataActivity::class.java)
            intent.putExtra(LABEL, labelBean)
            context.startActivity(intent)
        }
    }
}
