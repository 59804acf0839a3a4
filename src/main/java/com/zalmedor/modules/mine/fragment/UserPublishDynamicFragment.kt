/*
 * Shows a paged list of one account's published posts in a pull-to-refresh layout, with data
 * fetched by MyDynamicPresenter and drawn by UserPublishDynamicAdapter. A refresh requests page 1
 * and replaces the list, while load-more requests currentPage and appends to it. The presenter
 * callbacks read the isRefresh flag set by the last getData call to choose between replacing and
 * appending, and to pick which animation to finish. Each row action stores operationPosition
 * before it calls the presenter, and the success callbacks and EventBus events then apply their
 * result to that stored index. The fragment registers with EventBus in initData and unregisters in
 * onDestroyView.
 */
package com.zalmedor.modules.mine.fragment

import android.os.Bundle
import android.util.Log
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
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.mine.adapter.UserPublishDynamicAdapter
import com.zalmedor.modules.mine.mvp.persenter.MyDynamicPresenter
import com.zalmedor.modules.mine.mvp.view.MyDynamicView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我发布的动态
 */
class UserPublishDynamicFragment : BaseFragment<MyDynamicPresenter>(), MyDynamicView {

    private val rv by lazy { rootView.findViewById<RecyclerView>(R.id.rv) }
    private val tv_status by lazy {
        rootView.findViewById<TextView>(R.id.tv_status)
    }
    private val srf by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }
    /**
     * Read from shared preferences under "user_id", defaulting to an empty string. It is sent with
     * praise requests and compared with authorId to block forwarding one's own post.
     */
    private val userId: String by lazy { SharedPreferencesHelper(activity)["user_id", ""] as String }
    /**
     * Taken from the arguments bundle that newInstance fills, so a fragment built without them
     * throws on first access.
     */
    private val accountId: String by lazy {
        arguments!!.getString(ACCOUNT_ID)
    }
    private val adapter: UserPublishDynamicAdapter by lazy {
        UserPublishDynamicAdapter(activity)
    }
    /**
     * The next page to request on load-more. A refresh sets it to 2 because the refresh itself
     * fetched page 1.
     */
    private var currentPage: Int = 1
    /**
     * Shared by all presenter callbacks, so it reflects whichever request was started last.
     */
    private var isRefresh: Boolean = true//是否是刷新操作
    /**
     * Becomes true after the first non-empty page arrives. Until then, every onResume starts a
     * refresh.
     */
    private var isLoadData: Boolean = false//是否是加载完数据
    /**
     * Set only by a row click and used later to refetch that article when a detail screen reports
     * a change.
     */
    private var operationItemId: String? = null
    private lateinit var operationAuthorId: String
    /**
     * Overwritten by every click, menu, delete or praise action, and read by every result callback
     * and event handler.
     */
    private var operationPosition: Int = 0//操作的item的索引

    companion object {
        /**
         * Page size sent as "rows" with every list request.
         */
        private const val ROWS = 15
        const val ACCOUNT_ID = "account_id"

        @JvmStatic
        fun newInstance(accountId: String): UserPublishDynamicFragment {
            val myPublishDynamicFragment = UserPublishDynamicFragment()
            val bundle = Bundle()
            bundle.putString(ACCOUNT_ID, accountId)
            myPublishDynamicFragment.arguments = bundle
            return myPublishDynamicFragment
        }
    }

    override fun createPresenter(): MyDynamicPresenter {
        return MyDynamicPresenter(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_dynamic
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(object : UserPublishDynamicAdapter.OnItemClickListener {
            // Stores the id, author and position so that events sent back from the opened screen
            // can find this row. For forwarded posts, atypeId 1 to 3 opens the dynamic detail
            // screen and 4 or 5 opens the topic detail screen, both for the forwarded content; any
            // other value opens nothing.
            override fun onItemClick(item: BusinessBean.ItemsBean, position: Int, isTranspond: Boolean) {
                operationItemId = item.id
                operationAuthorId = item.authorId
                operationPosition = position
                if (isTranspond) {
                    val forwardVo = item.forwardVo
                    when (forwardVo.atypeId) {
                        1, 2, 3 -> DynamicDetailActivity.start(activity, 6, forwardVo.id, true, false)//转发文章详情
                        4, 5 -> TopicDetailActivity.start(activity, 6, forwardVo.id, true, false)//转发话题详情
                    }
                } else {
                    DynamicDetailActivity.start(activity, 1, item.id, false, false)
                }
            }
        })
        //右侧menu按钮点击监听
        adapter.setItemMenuCallback(object : UserPublishDynamicAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                // Type 2 reports the post as not interesting through dislikeAuthor, type 3 opens
                // feedback for the item, and any other type only records the position.
                when (type) {
                    2 -> {
                        val parameter = HashMap<String, Any>()
                        parameter["accountId"] = accountId
                        parameter["authorId"] = authorId
                        parameter["id"] = itemId//不感兴趣的id
                        parameter["type"] = 2//不感兴趣帖子or话题type
                        mPresenter.dislikeAuthor(parameter)
                    }
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }
                }
            }
        })
        //删除item
        adapter.setOnDeleteClickListener(object : UserPublishDynamicAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })
        //点赞文章
        adapter.setOnPraiseClickListener(object : UserPublishDynamicAdapter.OnPraiseClickListener {
            // isPraise is the row's current state, so a praised row is un-praised and the reverse;
            // operationPraise later updates the row.
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                if (isPraise) {
                    //取消点赞
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    //点赞
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
        //转发文章
        adapter.setOnTranspondClickListener(object : UserPublishDynamicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                if (userId == item.authorId) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity, item)
                }
            }
        })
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
            // Calls the refresh listener, which in turn calls getData(1, true).
            srf.autoRefresh()
        }
    }

    /**
     * 初始化下拉刷新组件
     */
    private fun initSrf() {
        // Load-more stays disabled until onGetData receives a first page, so no page is appended
        // before the list exists.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, true)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false)
        }
    }

    private fun getData(page: Int, isRefresh: Boolean) {
        // Stored before the request so the callbacks know which mode they are finishing. typeId 1
        // and sortType 2 are fixed for every request.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["accountId"] = accountId
        parameter["typeId"] = 1
        parameter["sortType"] = 2
        parameter["page"] = page
        parameter["rows"] = ROWS
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        view!!.findViewById<View>(R.id.llLoadDataStatus).gone()
        rv.visible()
        isLoadData = true
        srf.setEnableLoadMore(true)
        // Example: a refresh fills page 1 and sets currentPage to 2, then load-more fetches page 2
        // and sets it to 3.
        if (isRefresh) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            adapter.setData(data, false)
            currentPage++
        }
    }

    override fun onEmptyData() {
        // An empty refresh shows the empty-state view and turns off load-more. An empty load-more
        // only shows a toast and leaves currentPage unchanged, so the next load-more asks for the
        // same page.
        if (isRefresh) {
            view!!.findViewById<View>(R.id.llLoadDataStatus).visible()
            rv.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    /**
     * b is passed to the layout as the success flag of the finishing animation.
     */
    override fun onRequestComplete(b: Boolean) {
        if (isRefresh) {
            srf.finishRefresh(b)
        } else {
            srf.finishLoadMore(b)
        }
    }

    override fun deleteDynamicSuccess() {
        adapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        adapter.changePraiseStatus(isPraise, operationPosition)
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        adapter.setArticleInfo(result, operationPosition)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // Only businessType 6 is handled. Operation 1 removes the row at operationPosition, and
        // operation 2 refetches the article by operationItemId so that getArticleInfo can update
        // that row.
        if (messageEvent.businessType == 6) {
            Log.d("AAA", messageEvent.businessType.toString() + "....2")
            if (messageEvent.operationType == 1) {
                Log.d("AAA", messageEvent.businessType.toString() + "....3")
                adapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                Log.d("AAA", messageEvent.businessType.toString() + "....4")
                mPresenter.getArticle(operationItemId)
            }
        }
    }
}
