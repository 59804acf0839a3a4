/*
 * Shows a short hot list and a paged recommendation feed with pull-to-refresh and load-more. It
 * sends every network request through the presenter and gets the results back through the view
 * callbacks. loadDataType is set before each feed request and later decides whether a result
 * replaces or extends the list, and which indicator stops. The operation fields remember the item
 * or author that the user last acted on, so that later presenter callbacks and EventBus refresh
 * events update that row. EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.zalmedor.modules.business_circle.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.HotListBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.business_circle.adapter.HotListAdapter
import com.zalmedor.modules.business_circle.adapter.RecommendAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.RecommendFragmentPresenter
import com.zalmedor.modules.business_circle.mvp.view.RecommendFragmentView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RecommendFragment : BaseFragment<RecommendFragmentPresenter>(), RecommendFragmentView {

    companion object {

        fun newInstance(): RecommendFragment {
            return RecommendFragment()
        }

        /**
         * Page size sent as "rows" with every feed request.
         */
        private const val ROWS = 15
    }

    /**
     * Becomes true once a hot-list response has at least one entry; nothing here sets it back to
     * false.
     */
    private var isGetHotListData = false
    /**
     * Set by getData, so onResume triggers the automatic first load only until a feed request has
     * been made.
     */
    private var isLoadData = false//是否已请求过数据
    /**
     * 0 means refresh: the result replaces the list and finishRefresh is called. 1 means
     * load-more: the result is appended and finishLoadMore is called.
     */
    private var loadDataType = 0
    /**
     * Assigned on item click or follow click; attentOperate or a follow event that arrives before
     * either would throw UninitializedPropertyAccessException.
     */
    private lateinit var operationAuthorId: String
    private var operationItemId: String? = null
    /**
     * Adapter position of the row last liked, deleted, blocked or opened; the delete, praise and
     * article-info callbacks apply to this row.
     */
    private var operationPosition = 0

    private val rvHotList: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.rvHotList)
    }
    private val rvRecommend: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.rvRecommend)
    }
    private val hotListAdapter: HotListAdapter by lazy {
        HotListAdapter(activity)
    }
    private val recommendAdapter: RecommendAdapter by lazy {
        RecommendAdapter(activity)
    }
    private val srf: SmartRefreshLayout by lazy {
        rootView.findViewById<SmartRefreshLayout>(R.id.srf)
    }

    /**
     * Next page that load-more will request. Example: a refresh loads page 1 and sets this to 2;
     * load-more then requests page 2 and, on data, moves it to 3.
     */
    private var currentPage = 1
    /**
     * Read once from shared preferences, with an empty string as the default when no "user_id" is
     * stored.
     */
    private val userId: String by lazy {
        SharedPreferencesHelper(activity)["user_id", ""] as String
    }

    override fun createPresenter(): RecommendFragmentPresenter {
        return RecommendFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView(savedInstanceState: Bundle?) {
        //查看更多
        rootView.findViewById<LinearLayout>(R.id.llMore).setOnClickListener {
            // Broadcasts a skip event with value 1 for whichever subscriber switches the business
            // circle view.
            EventBus.getDefault().post(MessageEvent.BusinessCircleSkipEvent(1))
        }
        initSrf()
        rvHotList.adapter = hotListAdapter
        rvHotList.layoutManager = LinearLayoutManager(activity)

        rvRecommend.adapter = recommendAdapter
        rvRecommend.layoutManager = LinearLayoutManager(activity)

        //条目点击
        recommendAdapter.setOnItemClickListener(object : RecommendAdapter.OnItemClickListener {
            override fun onItemClick(
                item: BusinessBean.ItemsBean,
                position: Int,
                isTranspond: Boolean
            ) {
                // Stored so that a refresh event sent back from the detail screen can refetch this
                // article or update its author.
                operationItemId = item.id
                operationAuthorId = item.authorId
                operationPosition = position
                if (isTranspond) {
                    val forwardVo = item.forwardVo
                    // The forwarded item's atypeId picks the detail screen: 1–3 open the dynamic
                    // detail and 4–5 open the topic detail. Any other value opens nothing.
                    when (forwardVo.atypeId) {
                        1, 2, 3 -> DynamicDetailActivity.start(
                            activity,
                            1,
                            forwardVo.id,
                            true,
                            false
                        )
                        4, 5 -> TopicDetailActivity.start(
                            activity,
                            1,
                            forwardVo.id,
                            true,
                            false
                        )
                    }
                } else {

                    //跳转到文章详情
                    DynamicDetailActivity.start(
                        activity,
                        1,
                        item.id,
                        false,
                        false
                    )
                }
            }
        })
        //关注点击事件
        recommendAdapter.setOnClickAttentionListener(object :
            RecommendAdapter.OnClickAttentionListener {
            // isFollow is the current state, so true unfollows through deleteFollow (authorIds,
            // type 2) and false follows. The result comes back in attentOperate for
            // operationAuthorId.
            override fun onAttent(authorId: String, isFollow: Boolean) {
                operationAuthorId = authorId
                val parameter: HashMap<String, Any> = HashMap()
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
        //拉黑，举报
        recommendAdapter.setItemMenuCallback(object : RecommendAdapter.ItemMenuCallback {
            // Type 2 blocks the author through dislikeAuthor and type 3 opens the report screen;
            // any other type only records the position.
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                if (type == 2) {
                    //拉黑
                    val parameter: MutableMap<String, Any> = HashMap()
                    parameter["accountId"] = userId
                    parameter["authorId"] = authorId
                    parameter["id"] = itemId
                    parameter["type"] = 2
                    mPresenter.dislikeAuthor(parameter)
                } else if (type == 3) {
                    //举报
                    FeedbackActivity.start(activity, itemId)
                }
            }

        })
        //删除点击
        recommendAdapter.setOnDeleteClickListener(object : RecommendAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }

        })
        //点赞点击
        recommendAdapter.setOnPraiseClickListener(object : RecommendAdapter.OnPraiseClickListener {
            // isPraise is the current state, so the call toggles it; operationPraise later updates
            // the row at operationPosition.
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
        //转发点击
        recommendAdapter.setOnTranspondClickListener(object :
            RecommendAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Exact, case-sensitive comparison of the stored user id with the item's author
                // id.
                if (userId.equals(item.authorId, false)) {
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

    override fun onPause() {
        super.onPause()
        // Pauses any playing video when the fragment leaves the foreground; onDestroy releases all
        // videos.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        GSYVideoManager.releaseAllVideos()
    }

    private fun initSrf() {
        // Load-more stays disabled until onGetData receives a first page.
        srf.setEnableLoadMore(false)
        // A pull reloads the hot list and page 1 in refresh mode.
        srf.setOnRefreshListener {
            getHotList()
            getData(1, 0)
        }

        srf.setOnLoadMoreListener {
            getData(currentPage, 1)
        }
    }

    override fun onResume() {
        super.onResume()
        //默认刷新
        if (!isLoadData) {
            getHotList()
            srf.autoRefresh()
        }

    }

    private fun getHotList() {
        val parameter: MutableMap<String, Any> = HashMap()
        // The hot list always asks for page 1 with 3 rows.
        parameter["page"] = 1
        parameter["rows"] = 3
        mPresenter.getHotList(parameter)
    }

    private fun getData(page: Int, loadDataType: Int) {
        // Stored before the request because onGetData, onEmptyData and onRequestComplete read it
        // to pick their branch.
        this.loadDataType = loadDataType
        isLoadData = true
        val parameter: MutableMap<String, Any> = HashMap()
        parameter["accountId"] = userId
        parameter["typeId"] = "1,2"
        parameter["sortType"] = 2
        parameter["page"] = page
        parameter["rows"] = ROWS
        mPresenter.getData(parameter)
    }

    override fun getHotListData(data: HotListBean) {
        // An empty response still reaches the adapter, so an earlier hot list is replaced by the
        // empty one.
        if (data.size != 0) {
            isGetHotListData = true
        }
        hotListAdapter.setData(data)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        // requireView throws IllegalStateException if the response arrives after the fragment's
        // view is gone.
        val llLoadDataStatus = requireView().findViewById<View>(R.id.llLoadDataStatus)
        llLoadDataStatus.gone()
        rvRecommend.visible()
        srf.setEnableLoadMore(true)
        // On refresh the list is replaced and the next page becomes 2. On load-more the page
        // counter rises and the rows are appended.
        if (loadDataType == 0) {
            recommendAdapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            recommendAdapter.setData(data, false)
        }
    }

    override fun onEmptyData() {
        // An empty first page shows the empty-status view, hides the feed and turns load-more off.
        // An empty later page only shows a "no more content" toast.
        if (loadDataType == 0) {
            val llLoadDataStatus = requireView().findViewById<View>(R.id.llLoadDataStatus)
            llLoadDataStatus.visible()
            rvRecommend.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }

    }

    override fun onRequestComplete(isSuccess: Boolean) {
        // Stops the indicator matching the request kind, passing whether the request succeeded.
        if (loadDataType == 0) {
            srf.finishRefresh(isSuccess)
        } else {
            srf.finishLoadMore(isSuccess)
        }
    }

    /**
     * Updates the follow state of every row the adapter links to the author last followed or
     * unfollowed.
     */
    override fun attentOperate(isAttent: Boolean) {
        recommendAdapter.attentionOperation(operationAuthorId, isAttent)
    }

    override fun deleteDynamicSuccess() {
        recommendAdapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        recommendAdapter.changePraiseStatus(isPraise, operationPosition)
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        recommendAdapter.setArticleInfo(result, operationPosition)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // Only business type 1 is handled. Operation 0 updates the follow state, 1 removes the row
        // at operationPosition, and 2 refetches operationItemId, whose result arrives in
        // getArticleInfo.
        if (messageEvent.businessType == 1) {
            if (messageEvent.operationType == 0) {
                recommendAdapter.attentionOperation(operationAuthorId, messageEvent.isAttent)
            } else if (messageEvent.operationType == 1) {
                recommendAdapter.deleteData(operationPosition)
            } else if (messageEvent.operationType == 2) {
                //重新请求该文章以更新条目
                mPresenter.getArticle(operationItemId)
            }
        }
    }
}
