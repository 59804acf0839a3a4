/*
 * Shows a paged feed of business-circle posts for one type id, with pull-to-refresh and load-more
 * sending requests through BusinessFragmentPresenter. getData records whether a request is a
 * refresh or a load-more, and the presenter callbacks read that field to decide whether to replace
 * or append rows and which refresh state to finish. Row actions from BusinessTopicAdapter store
 * the affected position, author id or item id before calling the presenter. Later result callbacks
 * and EventBus events apply their change to that stored row. The EventBus registration in initData
 * is paired with unregistration in onDestroy.
 */
package com.zalmedor.modules.business_circle.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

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
import com.zalmedor.modules.business_circle.adapter.BusinessTopicAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.BusinessFragmentPresenter
import com.zalmedor.modules.business_circle.mvp.view.BusinessFragmentView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BusinessFragment : BaseFragment<BusinessFragmentPresenter>(),BusinessFragmentView{

    private val rv by lazy {
        rootView.findViewById<RecyclerView>(R.id.rv)
    }
    private val tvStatus by lazy {
        rootView.findViewById<TextView>(R.id.tvStatus)
    }
    private val srf by lazy {
        rootView.findViewById<SmartRefreshLayout>(R.id.srf)
    }
    /**
     * Read from shared preferences on first use and then kept for the fragment's lifetime; every
     * request below sends it as accountId.
     */
    private val userId by lazy {
        SharedPreferencesHelper(activity).get("user_id","") as String
    }
    private val adapter by lazy {
        BusinessTopicAdapter(activity)
    }
    private var currentPage = 1
    /**
     * Null only when no arguments bundle was set; a bundle without the key gives 0. The value is
     * sent as typeId unchanged.
     */
    private val type by lazy {
        arguments?.getInt(TYPE)
    }
    /**
     * Set by the first request and checked in onResume, so the automatic refresh runs only until a
     * request has been made.
     */
    private var isLoadData = false
    private var loadDataType :Int= 0//0 刷新 1加载
    /**
     * These three fields remember which row a tap or menu action targeted. Results and events
     * arrive later without a row, so they use the values stored by the most recent action.
     */
    private var operationItemId:String? = null
    private lateinit var operationAuthorId:String
    private var operationPosition = 0

    companion object {
        private const val TYPE = "type"
        /**
         * Puts the type in the arguments bundle so it is still there when the system recreates the
         * fragment.
         */
        fun newInstance(type:Int):BusinessFragment{
            val businessFragment = BusinessFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            businessFragment.arguments = bundle
            return businessFragment
        }

        /**
         * Page size sent as rows with each request.
         */
        private const val ROWS = 15
    }

    override fun createPresenter(): BusinessFragmentPresenter {
        return BusinessFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_business
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.run {
            adapter = this@BusinessFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        // Records the tapped row before opening the detail screen, so events sent back from that
        // screen can update or remove the right row in onMessageEvent.
        adapter.setOnItemClickListener(object :BusinessTopicAdapter.OnItemClickListener{
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                operationItemId = itemId
                operationAuthorId = authorId
                operationPosition = position
                TopicDetailActivity.start(activity, 4, itemId, false, false)
            }
        })
        adapter.setItemMenuCallback(object : BusinessTopicAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                //2屏蔽，3举报
                when (type) {
                    // The dislike request repeats type 2 in its body. Any type other than 2 or 3
                    // only stores the position.
                    2 -> {
                        mPresenter.dislikeAuthor(HashMap<String?, Any?>().apply {
                            put("accountId",userId)
                            put("authorId",authorId)
                            put("id",itemId)
                            put("type",2)
                        })
                    }
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }
                }
            }

        })
        adapter.setOnClickAttentionListener(object :BusinessTopicAdapter.OnClickAttentionListener{
            /**
             * 关注和取消关注
             *
             * @param isFollow 当前请求的状态，如果当前是关注状态，则点击后进行取消关注，否则进行关注
             */
            override fun onAttent(authorId: String, isFollow: Boolean) {
                // Unfollow sends the id under authorIds with type 2, while follow sends it under
                // authorId with no type. Both results return through attentOperate, which uses the
                // author id stored here.
                operationAuthorId = authorId
                val parameter = HashMap<String, Any>()
                parameter["accountId"] = userId
                if (isFollow) {
                    parameter["authorIds"] = authorId
                    parameter["type"] = 2
                    mPresenter.deleteFollow(parameter)
                } else {
                    parameter["authorId"] = authorId
                    mPresenter.follow(parameter)
                }
            }
        })
        adapter.setOnDeleteClickListener(object :BusinessTopicAdapter.OnDeleteClickListener{
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })
        adapter.setOnPraiseClickListener(object :BusinessTopicAdapter.OnPraiseClickListener{
            /**
             * @param articleId 文章id
             * @param isPraise 当前请求的状态，如果当前是点赞状态，则点击后进行取消点赞，否则进行点赞
             * @param position 操作的item下标
             */
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                // Only the praise call is given the user id. Either result returns through
                // operationPraise for the position stored here.
                operationPosition = position
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId,articleId)
                }
            }
        })
        adapter.setOnTranspondClickListener(object : BusinessTopicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // equals returns false when authorId is null, so a post with no author id can
                // still be reposted.
                if (userId.equals(item.authorId)) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity, item)
                }
            }
        })
    }

    override fun initData() {
        // Registering here lets onMessageEvent receive refresh events from the detail screen;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this)
    }

    private fun initSrf() {
        srf.run {
            // Load-more stays off until a page arrives in onGetData, so an empty or failed first
            // load cannot start paging.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // A refresh always asks for page 1. Load-more passes the fragment's currentPage,
                // which onGetData has already moved to the next page.
                getData(currentPage = 1, loadDataType = 0)
            }
            setOnLoadMoreListener {
                getData(currentPage,1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            // autoRefresh shows the refresh animation and fires the refresh listener, so the first
            // load goes through getData with page 1.
            srf.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The parameters shadow the fields. loadDataType is copied into its field for the callbacks,
     * but currentPage is only sent; the field changes only in onGetData.
     */
    private fun getData(currentPage: Int, loadDataType: Int) {
        this.loadDataType = loadDataType
        isLoadData = true
        mPresenter.getData(HashMap<String?, Any?>().apply {
            put("accountId",userId)
            put("typeId",type)
            put("page",currentPage)
            put("rows",ROWS)
        })
    }


    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        (view?.findViewById<View>(R.id.llLoadDataStatus) as LinearLayout).visibility = View.GONE
        rv.visibility = View.VISIBLE
        srf.setEnableLoadMore(true)
        // Example: a refresh returns page 1 and sets currentPage to 2; the next load-more asks for
        // page 2, and its success moves currentPage to 3.
        if (loadDataType==0) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // After a refresh, no data means an empty feed, so the status area replaces the list and
        // paging is switched off. After a load-more, the existing rows stay and only a toast is
        // shown.
        if (loadDataType==0) {
            (view?.findViewById<View>(R.id.llLoadDataStatus) as LinearLayout).visibility = View.VISIBLE
            rv.visibility = View.GONE
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    /**
     * b is the success flag and is passed straight to the refresh layout. A failed refresh also
     * swaps the list for the status area with the error text, while a failed load-more leaves the
     * list as it was.
     */
    override fun onRequestComplete(b: Boolean) {
        if (loadDataType==0) {
            srf.finishRefresh(b)
            if (!b) {
                (view?.findViewById<View>(R.id.llLoadDataStatus) as LinearLayout).visibility = View.VISIBLE
                rv.visibility = View.GONE
                tvStatus.text = getString(R.string.get_data_error)
            }
        } else {
            srf.finishLoadMore(b)
        }
    }

    /**
     * Applies the follow result to every row matched by the author id stored by the last follow
     * tap or row tap.
     */
    override fun attentOperate(isAttent: Boolean) {
        adapter.attentionOperation(operationAuthorId, isAttent)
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

    /**
     * Acts only on businessType 4, the same value this fragment passes to
     * TopicDetailActivity.start. Each branch works on the row saved by the last tap, and the
     * refetched article returns through getArticleInfo.
     */
    @Subscribe
    public fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        //0：关注/取消关注  1:删除动态  2：重新获取文章信息
        if (messageEvent.businessType == 4) {
            if (messageEvent.operationType == 0) {
                adapter.attentionOperation(operationAuthorId, messageEvent.isAttent)
            } else if (messageEvent.operationType == 1) {
                adapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                mPresenter.getArticle(operationItemId)
            }
        }
    }
}
