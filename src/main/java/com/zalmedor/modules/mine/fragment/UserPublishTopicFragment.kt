/*
 * Shows a paged list of topics published by one account, fetched through MyDynamicPresenter and
 * drawn by UserPublishTopicAdapter inside a SmartRefreshLayout. Pull-to-refresh asks for page 1
 * and load-more asks for currentPage. The presenter callbacks then read isRefresh to decide
 * whether to replace or append rows and which spinner to stop. Row actions first record
 * operationPosition, so the later presenter callback or EventBus event updates that same row.
 * EventBus registration happens in initData and is undone in onDestroyView.
 */
package com.zalmedor.modules.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.mine.adapter.UserPublishTopicAdapter
import com.zalmedor.modules.mine.mvp.persenter.MyDynamicPresenter
import com.zalmedor.modules.mine.mvp.view.MyDynamicView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserPublishTopicFragment : BaseFragment<MyDynamicPresenter>(), MyDynamicView {

    /**
     * Becomes true only after a non-empty page arrives; while false, every onResume starts an
     * automatic refresh, so an empty list is retried on each return.
     */
    private var isLoadData = false

    /**
     * Reads the value put in by newInstance; arguments!! throws if the fragment was built without
     * arguments.
     */
    private val accountId: String? by lazy { arguments!!.getString(ACCOUNT_ID) }

    private var onItemClickListener: UserPublishTopicFragment.OnItemClickListener? = null

    private val rv by lazy { rootView.findViewById<RecyclerView>(R.id.rv) }

    private val tv_status by lazy { rootView.findViewById<TextView>(R.id.tv_status) }

    private val srf by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }

    private val userId by lazy {
        // Falls back to "" when no user id is stored; the cast assumes the stored value is a
        // String.
        SharedPreferencesHelper(activity)["user_id", ""] as String
    }

    private val adapter by lazy {
        UserPublishTopicAdapter(activity).apply {
            setOnItemClickListener(object : UserPublishTopicAdapter.OnItemClickListener {
                override fun onItemClick(itemId: String, authorId: String, position: Int) {
                    // Remembers the opened item so a BusinessRefreshEvent fired from the detail
                    // screen can delete or reload this row.
                    operationItemId = itemId
                    operationAuthorId = authorId
                    operationPosition = position
                    TopicDetailActivity.start(activity,9,itemId,false,false)
                }
            })

            setItemMenuCallback(object : UserPublishTopicAdapter.ItemMenuCallback {
                override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                    operationPosition = position
                    // Type 3 opens feedback and type 2 sends a dislike request; any other type
                    // only records the position.
                    when (type) {
                        3 -> FeedbackActivity.start(activity, itemId)
                        2 -> {
                            val dislikeMap = HashMap<String, Any?>()
                            dislikeMap["accountId"] = accountId
                            dislikeMap["authorId"] = authorId
                            dislikeMap["id"] = itemId
                            dislikeMap[TYPE] = 2
                            mPresenter.dislikeAuthor(dislikeMap)
                        }
                    }
                }
            })

            setOnDeleteClickListener(object : UserPublishTopicAdapter.OnDeleteClickListener {
                override fun onDelete(id: String, position: Int) {
                    operationPosition = position
                    mPresenter.deleteDynamic(id)
                }
            })

            setOnPraiseClickListener(object : UserPublishTopicAdapter.OnPraiseClickListener {
                override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                    operationPosition = position
                    // isPraise is the row's current state, so true sends an unpraise and false
                    // sends a praise with the stored userId.
                    if (isPraise) mPresenter.unPraiseArticle(articleId) else mPresenter.praiseArticle(
                        userId,articleId
                    )
                }
            })

            setOnTranspondClickListener(object : UserPublishTopicAdapter.OnTranspondClickListener {
                override fun transpond(item: BusinessBean.ItemsBean?, position: Int) {
                    // item!! throws if the adapter passes null.
                    if (userId == item!!.authorId) {
                        showToast("不能转发自己的文章！")
                    } else {
                        TranspondActivity.start(activity, item)
                    }
                }
            })
        }
    }

    private var operationAuthorId: String? = null

    private var operationItemId: String? = null

    /**
     * Only one position is held, so each new row action replaces the one that the next presenter
     * callback or event will use.
     */
    private var operationPosition:Int = 0

    companion object {
        const val ACCOUNT_ID = "account_id"

        private const val ROWS = 15

        const val TYPE = "type"

        @JvmStatic
        fun newInstance(accountId: String) = UserPublishTopicFragment().apply {
            arguments = Bundle().apply {
                putString(ACCOUNT_ID, accountId)
            }
        }
    }

    override fun createPresenter() = MyDynamicPresenter(activity)

    override fun getLayoutId() = R.layout.fragment_my_dynamic

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            srf.autoRefresh()
        }
    }

    private fun initSrf() {
        // Load-more stays off until onGetData receives a first non-empty page.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener { getData(1, true) }
        srf.setOnLoadMoreListener { getData(currentPage, false) }
    }

    private var currentPage = 1

    private var isRefresh = true

    /**
     * The mode is stored on the fragment because the presenter callbacks carry no page
     * information. For example, a refresh requests page 1 and success sets currentPage to 2; the
     * next load-more requests page 2 and success raises it to 3.
     */
    private fun getData(page: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        val map = HashMap<String, Any?>()
        map["accountId"] = accountId
        map["typeId"] = "4,5"
        map["sortType"] = 2
        map["page"] = page
        map["rows"] = ROWS
        mPresenter.getData(map)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        view!!.findViewById<View>(R.id.llLoadDataStatus).gone()
        rv.visible()
        isLoadData = true
        srf.setEnableLoadMore(true)
        // A refresh replaces the adapter data and resets paging, while a load-more appends the
        // rows and advances the page by one.
        if (isRefresh) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * An empty refresh shows the status layout, hides the list and turns load-more off; an empty
     * load-more only shows a "no more content" toast.
     */
    override fun onEmptyData() {
        if (isRefresh) {
            view!!.findViewById<View>(R.id.llLoadDataStatus).visible()
            rv.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    /**
     * b is passed straight to the layout as the success flag for whichever spinner matches the
     * current mode.
     */
    override fun onRequestComplete(b: Boolean) {
        if (isRefresh) {
            srf.finishRefresh(b)
        } else {
            srf.finishLoadMore(b)
        }
    }

    override fun deleteDynamicSuccess() {
        // Removes the row at the last recorded position once the server confirms the delete.
        adapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        // Flips the praise state of the row saved in onPraise.
        adapter.changePraiseStatus(isPraise, operationPosition)
    }

    fun setOnItemClickListener(onItemClickListener: UserPublishTopicFragment.OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener{
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        // Replaces the row at operationPosition with the refetched article, completing the reload
        // started by operationType 2.
        adapter.setArticleInfo(result, operationPosition)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // businessType 9 matches the value passed to TopicDetailActivity.start. operationType 1
        // removes the last opened row, and 2 reloads it through getArticle, whose result arrives
        // in getArticleInfo.
        if (messageEvent.businessType == 9) {
            if (messageEvent.operationType == 1) {
                adapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                mPresenter.getArticle(operationItemId)
            }
        }
    }
}
