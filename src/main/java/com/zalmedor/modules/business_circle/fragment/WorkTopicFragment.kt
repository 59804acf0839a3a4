/*
 * Shows one paged list of posts of a single topic type, chosen by the int passed to newInstance,
 * with pull-to-refresh and load-more driven by a SmartRefreshLayout. Each user action on a row
 * stores the row's position, author or id in fields, then asks BusinessFragmentPresenter to do the
 * work. The presenter answers through the BusinessFragmentView callbacks, which apply the result
 * to the row those fields point at. EventBus refresh events sent back from the detail screen use
 * the same fields, so only the most recent operation can be resolved at a time.
 */
package com.zalmedor.modules.business_circle.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.business_circle.adapter.WorkTopicAdapter
import com.zalmedor.modules.business_circle.adapter.WorkTopicLabelAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.BusinessFragmentPresenter
import com.zalmedor.modules.business_circle.mvp.view.BusinessFragmentView
import com.zalmedor.utils.GridSpaceItemDecoration
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkTopicFragment : BaseFragment<BusinessFragmentPresenter>(), BusinessFragmentView {

    companion object {
        private const val TYPE = "type"
        private const val ROWS = 15

        /**
         * The type goes into the arguments Bundle rather than a constructor, so the system can
         * rebuild the fragment with it; it is read lazily through the type property.
         */
        fun newInstance(type: Int): WorkTopicFragment {
            val workTopicFragment = WorkTopicFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            workTopicFragment.arguments = bundle
            return workTopicFragment
        }
    }

    private val srf by lazy {
        rootView.findViewById<SmartRefreshLayout>(R.id.srf)
    }
    private val rvLabelAdapter by lazy {
        WorkTopicLabelAdapter(activity)
    }
    private val workTopicAdapter by lazy {
        WorkTopicAdapter(false, activity)
    }
    private val rvLabel by lazy {
        rootView.findViewById<RecyclerView>(R.id.rvLabel)
    }
    private val rvWorkTopic by lazy {
        rootView.findViewById<RecyclerView>(R.id.rvWorkTopic)
    }

    /**
     * Read once from shared preferences and cast to String; it is sent as accountId with every
     * request and compared with authors when forwarding.
     */
    private val userId: String by lazy {
        SharedPreferencesHelper(activity).get("user_id", "") as String
    }

    /**
     * Null only when the fragment has no arguments; with arguments but no key, getInt gives 0.
     */
    private val type: Int? by lazy {
        arguments?.getInt(TYPE)
    }

    /**
     * Set by the first getData call, so onResume triggers the automatic refresh only once for this
     * instance.
     */
    private var isLoadData = false

    // 数据加载类型:0-加载第一页;1-加载更多
    private var loadDataType = 0

    // 当前加载的分页
    private var currentPage = 1

    // 操作的那条的动态id
    private var operationItemId: String? = null
    /**
     * Must be set by a row click or a follow tap before attentOperate or a follow event arrives,
     * or reading it throws.
     */
    private lateinit var operationAuthorId: String
    /**
     * Shared by all row callbacks; a newer action overwrites it before an older presenter reply
     * lands.
     */
    private var operationPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_topic
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        workTopicAdapter.setItemMenuCallback(object : WorkTopicAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                // Menu type 2 sends a dislike-author request and 3 opens feedback for the item;
                // any other type only records the position.
                when (type) {
                    2 -> {
                        val params = HashMap<String, Any?>()
                        params["accountId"] = userId
                        params["authorId"] = authorId
                        params["id"] = itemId
                        params["type"] = 2
                        mPresenter.dislikeAuthor(params)
                    }
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }
                }
            }

        })
        rvLabel.adapter = rvLabelAdapter
        rvLabel.layoutManager = GridLayoutManager(activity, 3)
        rvLabel.addItemDecoration(GridSpaceItemDecoration(20))

        rvWorkTopic.adapter = workTopicAdapter
        rvWorkTopic.layoutManager = LinearLayoutManager(activity)
        workTopicAdapter.setOnItemClickListener(object : WorkTopicAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                this@WorkTopicFragment.operationItemId = itemId
                operationAuthorId = authorId
                operationPosition = position
                // The 5 passed here is the businessType that onMessageEvent later matches to apply
                // changes made on the detail screen.
                TopicDetailActivity.start(activity, 5, itemId, false, false)
            }

        })
        workTopicAdapter.setOnClickAttentionListener(object : WorkTopicAdapter.OnClickAttentionListener {
            override fun onAttent(authorId: String, isFollow: Boolean) {
                operationAuthorId = authorId
                val params = HashMap<String, Any?>()
                params["accountId"] = userId
                // isFollow is the current state, so true unfollows (the author goes in the plural
                // authorIds key with type 2) and false follows.
                if (isFollow) {
                    params["authorIds"] = authorId
                    params["type"] = 2
                    mPresenter.deleteFollow(params)
                } else {
                    params["authorId"] = authorId
                    mPresenter.follow(params)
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
                // Toggles the like: an already liked article is unliked; the reply comes back
                // through operationPraise.
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }

        })
        workTopicAdapter.setOnTranspondClickListener(object : WorkTopicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Forwarding one's own post is refused with a toast instead of opening the forward
                // screen.
                if (userId.equals(item.authorId)) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity,item)
                }
            }

        })

    }

    override fun onDestroyView() {
        // Pairs with the register call in initData, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun createPresenter(): BusinessFragmentPresenter {
        return BusinessFragmentPresenter()
    }

    private fun initSrf() {
        // Load-more stays off until onGetData has shown a first page, so paging cannot start from
        // an empty list.
        srf.setEnableLoadMore(false)
        // A refresh always asks for page 1 with load type 0; load-more asks for currentPage with
        // type 1.
        srf.setOnRefreshListener { getData(1, 0) }
        srf.setOnLoadMoreListener { getData(currentPage, 1) }
        rvWorkTopic.adapter = workTopicAdapter
        rvWorkTopic.layoutManager = LinearLayoutManager(activity)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            srf.autoRefresh()
        }
    }

    private fun getData(page: Int, loadDataType: Int) {
        // Kept so onGetData, onEmptyData and onRequestComplete know whether the reply answers a
        // refresh or a load-more.
        this.loadDataType = loadDataType
        isLoadData = true
        val params = HashMap<String, Any?>()
        params["accountId"] = userId
        params["typeId"] = type
        params["page"] = page
        params["rows"] = ROWS
        mPresenter.getData(params)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        requireView().findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.GONE
        rvWorkTopic.visibility = View.VISIBLE
        srf.setEnableLoadMore(true)
        // Example: a refresh loads page 1 and replaces the list, setting currentPage to 2; a
        // load-more then requests page 2, appends it and raises currentPage to 3.
        if (loadDataType == 0) {
            workTopicAdapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            workTopicAdapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty first page shows the empty-status layout, hides the list and turns load-more
        // off; an empty later page only shows a no-more-content toast.
        if (loadDataType == 0) {
            requireView().findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
            rvWorkTopic.visibility = View.GONE
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    override fun onRequestComplete(b: Boolean) {
        // b is passed as the success flag to whichever of the refresh or load-more animations is
        // running.
        if (loadDataType == 0) {
            srf.finishRefresh(b)
        } else {
            srf.finishLoadMore(b)
        }
    }

    override fun attentOperate(isAttent: Boolean) {
        // Applies the follow state to the author saved by the last follow tap or row click.
        workTopicAdapter.attentionOperation(operationAuthorId, isAttent)
    }

    override fun deleteDynamicSuccess() {
        workTopicAdapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        workTopicAdapter.changePraiseStatus(isPraise, operationPosition)
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        workTopicAdapter.setArticleInfo(result, operationPosition)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // Only events tagged 5, the type this fragment passes to TopicDetailActivity, are handled,
        // and they act on the row saved by the last click.
        if (messageEvent.businessType == 5) {
            // 关注操作
            if (messageEvent.operationType == 0) {
                // Operation 0 repeats the follow change, 1 removes the row, and 2 fetches the
                // article again, whose reply reaches getArticleInfo and updates the row at
                // operationPosition.
                workTopicAdapter.attentionOperation(operationAuthorId, messageEvent.isAttent)
            } else if (messageEvent.operationType == 1) {
                workTopicAdapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                mPresenter.getArticle(operationItemId)
            }
        }
    }
}
