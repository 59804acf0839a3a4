/*
 * Shows one account's published items as a paged list with pull-to-refresh and load-more, and lets
 * the user open, delete, praise, forward, dislike or report each row. A refresh or load-more sends
 * a request through the presenter, and the presenter answers through the MyDynamicView callbacks
 * onGetData, onEmptyData and onRequestComplete. Each row action first saves its row position in
 * operationPosition, and every later result (delete, praise, article reload) is applied to
 * whichever position was saved last. The fragment listens on EventBus from initData until
 * onDestroyView, so a detail screen can ask it to delete or reload the row it opened.
 */
package com.zalmedor.modules.mine.fragment

import android.os.Bundle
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
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.mine.adapter.UserPublishVideoAdapter
import com.zalmedor.modules.mine.mvp.persenter.MyDynamicPresenter
import com.zalmedor.modules.mine.mvp.view.MyDynamicView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_my_dynamic.llLoadDataStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserPublishVideoFragment : BaseFragment<MyDynamicPresenter>(), MyDynamicView {

    /**
     * Set only by the item click, and read again by onMessageEvent to reload that article.
     */
    private var operationItemId: String? = null
    private var operationAuthorId: String? = null
    /**
     * Shared by all row actions, so a second action started before the first result arrives moves
     * where that result lands.
     */
    private var operationPosition: Int = 0
    private val rv by lazy { rootView.findViewById<RecyclerView>(R.id.rv) }
    private val tv_status: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_status) }
    private val srf: SmartRefreshLayout by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }
    /**
     * Falls back to "" when no user id is stored.
     */
    private val userId: String? by lazy {
        SharedPreferencesHelper(activity).get("user_id", "") as String
    }
    /**
     * Needs the arguments bundle from newInstance; the !! throws if the fragment was built without
     * it.
     */
    private val accountId: String? by lazy {
        arguments!!.getString(
            ACCOUNT_ID
        )
    }

    companion object {
        const val TYPE = "type"
        /**
         * Page size sent as "rows" with every list request.
         */
        private const val ROWS = 15
        const val ACCOUNT_ID = "account_id"

        @JvmStatic
        fun newInstance(accountId: String) = UserPublishVideoFragment().apply {
            arguments = Bundle().apply {
                putString(ACCOUNT_ID, accountId)
            }

        }
    }

    private val adapter: UserPublishVideoAdapter by lazy { UserPublishVideoAdapter(activity) }
    override fun createPresenter(): MyDynamicPresenter = MyDynamicPresenter(activity)
    override fun getLayoutId(): Int = R.layout.fragment_my_dynamic

    /**
     * Next page that load-more will request.
     */
    private var currentPage = 1
    /**
     * Records whether the request in flight is a refresh, so the callbacks can tell it apart from
     * a load-more.
     */
    private var isRefresh = true
    /**
     * Becomes true only after a non-empty page arrives.
     */
    private var isLoadData = false

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(object : UserPublishVideoAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                operationItemId = itemId
                operationAuthorId = authorId
                operationPosition = position
                // The value 7 here is the same business type that onMessageEvent checks.
                DynamicDetailActivity.start(activity, 7, itemId, false, false)
            }

        })
        adapter.setItemMenuCallback(object : UserPublishVideoAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                // Type 2 sends a dislike request for the author, type 3 opens feedback, and any
                // other type only updates operationPosition.
                when (type) {
                    2 -> {
                        val parameter = HashMap<String, Any?>()
                        parameter["accountId"] = accountId
                        parameter["authorId"] = authorId
                        parameter["id"] = itemId
                        parameter["type"] = 2
                        mPresenter.dislikeAuthor(parameter)
                    }
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }
                }
            }
        })
        adapter.setOnDeleteClickListener(object : UserPublishVideoAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })

        adapter.setOnPraiseClickListener(object : UserPublishVideoAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                // isPraise is the row's current state, so a praised row is unpraised and the other
                // way round; the presenter replies through operationPraise.
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })

        adapter.setOnTranspondClickListener(object : UserPublishVideoAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Blocks forwarding when the logged-in user is the author.
                if (userId.equals(item.authorId)) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity, item)
                }
            }
        })
    }

    override fun initData() {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume until the first data arrives; after an empty refresh
        // isLoadData stays false, so the next resume tries again.
        if (!isLoadData) {
            srf.autoRefresh()
        }
    }

    private fun initSrf() {
        // Load-more stays off until onGetData has delivered a first page.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener { getData(1, true) }
        srf.setOnLoadMoreListener { getData(currentPage, false) }
    }

    private fun getData(page: Int, isRefresh: Boolean) {
        // Saved before the request so the presenter callbacks know which mode they are answering.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any?>()
        parameter["accountId"] = accountId
        parameter["typeId"] = 2
        parameter["sortType"] = 2
        parameter["page"] = page
        parameter["rows"] = ROWS
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        llLoadDataStatus.gone()
        rv.visible()
        isLoadData = true
        srf.setEnableLoadMore(true)
        // A refresh replaces the list and sets the next page to 2; a load-more appends and moves
        // the counter on. For example, a refresh loads page 1 and sets currentPage to 2, a
        // load-more asks for page 2, and its success sets currentPage to 3.
        if (isRefresh) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty refresh shows the status view in place of the list and turns load-more off; an
        // empty load-more only shows a toast.
        if (isRefresh) {
            llLoadDataStatus.visible()
            rv.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    override fun onRequestComplete(b: Boolean) {
        // Ends whichever animation matches the request that just finished.
        if (isRefresh) {
            srf.finishRefresh(b)
        } else {
            srf.finishLoadMore(b)
        }
    }

    override fun deleteDynamicSuccess() {
        // Removes the row saved by the last delete action.
        adapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        adapter.changePraiseStatus(isPraise, operationPosition)
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String, authorId: String, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        adapter.setArticleInfo(result, operationPosition)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // For business type 7, operation 1 removes the remembered row, and operation 2 fetches its
        // article again; getArticleInfo then writes the result into that same position.
        if (messageEvent.getBusinessType() == 7) {
            if (messageEvent.getOperationType() == 1) {
                adapter.deleteData(operationPosition)
            } else if (messageEvent.getOperationType() == 2) {
                mPresenter.getArticle(operationItemId)
            }
        }
    }

}
