/*
 * Shows a paged, pull-to-refresh list of the items one account has published, and routes each
 * row's tap, menu, delete, praise and forward actions. Loading starts in onResume, which calls
 * autoRefresh until data has arrived. The refresh listener requests page 1, and the presenter
 * answers through onGetData, onEmptyData and onRequestComplete. The shared isRefresh flag decides
 * whether each answer replaces or appends rows. Row actions first record operationPosition, and
 * presenter results and EventBus events later update the row at that position.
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
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.mine.adapter.UserPublishDynamicAdapter
import com.zalmedor.modules.mine.mvp.persenter.MyDynamicPresenter
import com.zalmedor.modules.mine.mvp.view.MyDynamicView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_my_dynamic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 用户动态/文章/话题
class UserPublishArticleFragment : BaseFragment<MyDynamicPresenter>(), MyDynamicView {

    private val rv: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.rv) }

    private val tv_status: TextView by lazy { rootView.findViewById<TextView>(R.id.tvStatus) }

    private val srf: SmartRefreshLayout by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }

    /**
     * Reads arguments with !!, so the fragment needs arguments such as those newInstance sets, and
     * accountId is read the first time it is used.
     */
    private val accountId: String? by lazy { arguments!!.getString(ACCOUNT_ID) }

    /**
     * Falls back to an empty string when no id is stored; used for praising and for the
     * self-forward check.
     */
    private val userId: String by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }

    private val adapter: UserPublishDynamicAdapter by lazy { UserPublishDynamicAdapter(activity) }

    companion object {
        /**
         * Passed to every detail screen this fragment opens, and used to filter
         * BusinessRefreshEvent.
         */
        const val BUSINESS_TYPE = 8
        const val ACCOUNT_ID = "account_id"
        const val TYPE = "type"
        /**
         * Page size sent with every list request.
         */
        private const val ROWS = 15

        @JvmStatic
        fun newInstance(accountId: String): UserPublishArticleFragment {
            val userPublishArticleFragment = UserPublishArticleFragment()
            val bundle = Bundle()
            bundle.putString(ACCOUNT_ID, accountId)
            userPublishArticleFragment.arguments = bundle
            return userPublishArticleFragment
        }
    }

    /**
     * Set only by onGetData, so onResume calls autoRefresh again on every resume until a non-empty
     * page has loaded.
     */
    private var isLoadData = false

    /**
     * Next page for load-more: a refresh loads page 1 and sets 2, then a successful load-more
     * requests 2 and leaves 3.
     */
    private var currentPage = 1

    /**
     * Kind of the request in flight; the presenter callbacks read it to choose between replacing
     * and appending, and which finish call to make.
     */
    private var isRefresh = true

    /**
     * Adapter position of the row last acted on; every result callback and event handler applies
     * to this row.
     */
    private var operationPosition = 0

    /**
     * Set only by a row tap; the operationType 2 event refetches this article.
     */
    private var operationItemId: String? = null

    private var operationAuthorId: String? = null

    override fun createPresenter(): MyDynamicPresenter = MyDynamicPresenter(activity)

    override fun getLayoutId(): Int = R.layout.fragment_my_dynamic

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()

        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(object : UserPublishDynamicAdapter.OnItemClickListener {
            override fun onItemClick(item: BusinessBean.ItemsBean, position: Int, isTranspond: Boolean) {
                operationItemId = item.id
                operationAuthorId = item.authorId
                operationPosition = position

                // A forwarded row opens the original item by forwardVo.id: atypeId 1–3 opens the
                // dynamic detail, 4–5 opens the topic detail, and any other value opens nothing.
                if (isTranspond) {
                    item.forwardVo.apply {
                        when (atypeId) {
                            1, 2, 3 -> {
                           DynamicDetailActivity.start(activity, BUSINESS_TYPE, item.forwardVo.id, true, false)

                            }
                            4, 5 -> {
                              TopicDetailActivity.start(activity, BUSINESS_TYPE, item.forwardVo.id, true, false)

                            }
                        }
                    }
                } else {
                     DynamicDetailActivity.start(activity, BUSINESS_TYPE, item.id, false, false)
                }
            }
        })
        adapter.setItemMenuCallback(object : UserPublishDynamicAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                // Menu types other than 2 and 3 are ignored.
                when (type) {
                    2 -> {// 不看他
                        val parameter = HashMap<String, Any?>()
                        parameter["accountId"] = accountId
                        parameter["authorId"] = authorId
                        parameter["id"] = itemId
                        parameter["type"] = 2
                        mPresenter.dislikeAuthor(parameter)
                    }
                    3 -> {// 投诉
                         FeedbackActivity.start(activity, itemId)
                    }
                }
            }
        })
        adapter.setOnDeleteClickListener(object : UserPublishDynamicAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                // The row stays in the list until deleteDynamicSuccess removes it.
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })
        adapter.setOnPraiseClickListener(object : UserPublishDynamicAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                // isPraise is the row's current state, so the call toggles it; operationPraise
                // then updates the row.
                if (isPraise) {
                    // 取消点赞
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    // 点赞
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
        adapter.setOnTranspondClickListener(object : UserPublishDynamicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Forwarding is blocked when the stored user id equals the item's author id.
                if (userId == item.authorId) {
                    showToast("不能转发自己的文章！")
                } else {
                     TranspondActivity.start(activity, item)
                }
            }
        })
    }

    override fun initData() {
        // Registration here pairs with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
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
        // Load-more stays off until the first page arrives, so it cannot ask for a page before
        // page 1.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener { getData(1, true) }
        srf.setOnLoadMoreListener { getData(currentPage, false) }
    }

    /**
     * Stores isRefresh before the request, because the presenter's callbacks read it to decide how
     * to handle the reply.
     */
    private fun getData(page: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh

        val parameter = HashMap<String, Any?>()
        parameter["accountId"] = accountId
        // The filter and sort values are fixed; only page changes between calls.
        parameter["typeId"] = 3
        parameter["sortType"] = 2
        parameter["page"] = page
        parameter["rows"] = ROWS
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        llLoadDataStatus.gone()
        rv.visible()
        isLoadData = true
        // Enables load-more once any page has data.
        srf.setEnableLoadMore(true)
        // A refresh replaces the list and resets paging, while a load-more appends rows and
        // advances the page.
        if (isRefresh) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // Empty data on a refresh shows the status view and disables load-more; on a load-more it
        // only shows a toast and keeps the current rows.
        if (isRefresh) {
            llLoadDataStatus.visible()
            rv.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    override fun onRequestComplete(success: Boolean) {
        // Ends whichever indicator the current request started and passes on whether the request
        // succeeded.
        if (isRefresh) {
            srf.finishRefresh(success)
        } else {
            srf.finishLoadMore(success)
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
        // Only events carrying BUSINESS_TYPE apply: operationType 1 removes the row at
        // operationPosition, and 2 refetches operationItemId, whose result arrives in
        // getArticleInfo.
        if (messageEvent.businessType == BUSINESS_TYPE) {
            if (messageEvent.operationType == 1) {
                adapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                mPresenter.getArticle(operationItemId)
            }
        }
    }

}
