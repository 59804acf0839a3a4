/*
 * Shows a hot list above a paged recommendation feed inside a pull-to-refresh layout, and sends
 * every request through HotListPresenter, which answers through the HotListView callbacks. A
 * refresh asks for the hot list and page 1 of the feed, while load-more asks for currentPage.
 * Before each adapter action calls the presenter, it saves the row's id, author and position in
 * fields. The result callbacks and the EventBus events read those fields to update the right
 * adapter row. The fragment registers with EventBus in initData and unregisters in onDestroyView.
 */
package com.zalmedor.modules.business_circle.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.HotListBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.business_circle.adapter.HotListAdapter
import com.zalmedor.modules.business_circle.adapter.RecommendAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.HotListPresenter
import com.zalmedor.modules.business_circle.mvp.view.HotListView
import com.zalmedor.utils.DateUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_hot_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @des 热点列表
 */
class HotListFragment : BaseFragment<HotListPresenter>(), HotListView {

    /**
     * These lazy views resolve from rootView on first use, so they must not be read before the
     * layout has been inflated.
     */
    private val rvHotList: RecyclerView by lazy { rootView.findViewById(R.id.rvHotList) }
    private val rvRecommend: RecyclerView by lazy { rootView.findViewById(R.id.rvRecommend) }

    private val hotListAdapter: HotListAdapter by lazy { HotListAdapter(activity) }
    private val recommendAdapter: RecommendAdapter by lazy { RecommendAdapter(activity) }

    private val srf: SmartRefreshLayout by lazy { rootView.findViewById(R.id.srf) }
    private val tvUpdateTime: TextView by lazy { rootView.findViewById(R.id.tvUpdateTime) }

    /**
     * Holds the next feed page for load-more. A fresh load resets it to 2.
     */
    private var currentPage = 1
    /**
     * Read once per fragment instance, with an empty string when no id is stored. It is sent as
     * accountId and compared with author ids.
     */
    private val userId: String by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }
    /**
     * Set true by the first getData call, so onResume auto-refreshes only until one feed request
     * has been made.
     */
    private var isLoadData = false//避免首次进入时重复请求
    /**
     * Only the mode of the latest getData call is kept. onGetData, onEmptyData and
     * onRequestComplete all read this value to choose between refresh and load-more handling.
     */
    private var loadDataType = 0//0:正常加载，1：加载更多
    /**
     * Must be set by an item click or a follow click before attentOperate or a follow event reads
     * it.
     */
    private lateinit var operationAuthorId: String//操作的用户Id
    private var operationItemId: String? = null//操作Id
    /**
     * One position is shared by item clicks, the menu, delete and praise, so each result is
     * applied to the row touched last.
     */
    private var operationPosition = 0//点击位置

    companion object {
        private const val TYPE = "type"
        /**
         * Page size for the recommendation feed only. The hot list asks for its own 10 rows.
         */
        private const val ROWS = 15

        fun newInstance(): HotListFragment {
            val hotListFragment = HotListFragment()
            return hotListFragment
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_hot_list

    override fun createPresenter(): HotListPresenter = HotListPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()

        //热点列表
        rvHotList.adapter = hotListAdapter
        rvHotList.layoutManager = LinearLayoutManager(activity)

        //推荐列表
        rvRecommend.adapter = recommendAdapter
        rvRecommend.layoutManager = LinearLayoutManager(activity)
        // Saves the row so that later delete or article-refresh events target it. For a forwarded
        // post it opens the forwarded original: atypeId 1–3 opens the dynamic detail, 4–5 the
        // topic detail, and any other value opens nothing.
        recommendAdapter.setOnItemClickListener(object : RecommendAdapter.OnItemClickListener {
            override fun onItemClick(item: BusinessBean.ItemsBean, position: Int, isTranspond: Boolean) {
                operationItemId = item.id
                operationAuthorId = item.authorId
                operationPosition = position
                if (isTranspond) {
                    val forwardVo = item.forwardVo
                    when (forwardVo.atypeId) {
                        1, 2, 3
                        -> DynamicDetailActivity.start(activity, 2, forwardVo.id, true, false)
                        4, 5
                        -> TopicDetailActivity.start(activity, 2, forwardVo.id, true, false)
                    }
                }else{
                    DynamicDetailActivity.start(activity, 2, item.id, false, false)                }
            }
        })
        recommendAdapter.setOnClickAttentionListener(object : RecommendAdapter.OnClickAttentionListener {
            // isFollow is the current state: true unfollows through deleteFollow with authorIds
            // and type 2, false follows. The presenter reports back through attentOperate.
            override fun onAttent(authorId: String, isFollow: Boolean) {
                operationAuthorId = authorId
                val parameter = HashMap<String, Any>()
                parameter["accountId"] = userId//当前登录人id
                if (isFollow) {
                    //取消关注
                    parameter["authorIds"] = authorId
                    parameter["type"] = 2
                    mPresenter.deleteFollow(parameter)
                } else {
                    //添加关注
                    parameter["authorId"] = authorId
                    mPresenter.follow(parameter)
                }
            }
        })
        recommendAdapter.setItemMenuCallback(object : RecommendAdapter.ItemMenuCallback {
            // Type 2 sends a dislike for the author and item, type 3 opens feedback, and other
            // types do nothing. Only the position is saved here, not the author.
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, positon: Int) {
                operationPosition = positon
                when (type) {
                    2 -> {
                        //不感兴趣
                        val parameter = HashMap<String, Any>()
                        parameter["accountId"] = userId
                        parameter["authorId"] = authorId
                        parameter["id"] = itemId
                        parameter["type"] = 2
                        mPresenter.dislikeAuthor(parameter)
                    }
                    3 -> {
                        //反馈
                        FeedbackActivity.start(activity, itemId)
                    }
                    else -> {
                    }
                }
            }
        })
        //删除
        recommendAdapter.setOnDeleteClickListener(object : RecommendAdapter.OnDeleteClickListener {
            // On success, deleteDynamicSuccess removes the row at the saved position.
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })
        //点赞
        recommendAdapter.setOnPraiseClickListener(object : RecommendAdapter.OnPraiseClickListener {
            // isPraise is the current state, so the call toggles it. The presenter reports back
            // through operationPraise.
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                if (isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
        //转发
        recommendAdapter.setOnTranspondClickListener(object : RecommendAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Compares with the logged-in user's id. If that id is empty, it matches only an
                // item whose author id is also empty.
                if (userId==item.authorId){//作者为自己时不进行转发
                    showToast("不能转发自己的文章！")
                }else{
                    TranspondActivity.start(activity,item)
                }
            }
        })
    }


    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregisters before super so that no event reaches the fragment after its views are
        // released.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private fun initSrf() {
        // Load-more stays off until the first feed data arrives in onGetData.
        srf.setEnableLoadMore(false)
        // A refresh reloads both lists. getData(1, 0) also switches loadDataType back to the
        // refresh mode.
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
        // autoRefresh fires the refresh listener, whose getData call sets isLoadData, so later
        // resumes skip this.
        if (!isLoadData) {
            srf.autoRefresh()//自动刷新
        }
    }

    /**
     * 列表热点
     */
    fun getHotList() {
        // The hot list always asks for page 1 with 10 rows and has no paging.
        val parameter = HashMap<String, Any>()
        parameter["page"] = 1
        parameter["rows"] = 10
        mPresenter.getHotList(parameter)
    }

    override fun getHotListData(data: HotListBean) {
        hotListAdapter.setData(data)
    }

    /**
     * 获取列表数据
     */
    private fun getData(page: Int, loadDataType: Int) {
        // The mode is saved before the request because the response callbacks have no other way to
        // tell a refresh from load-more.
        this.loadDataType = loadDataType
        isLoadData = true
        val parameter = HashMap<String, Any>()
        parameter["accountId"] = userId
        parameter["page"] = page
        parameter["rows"] = ROWS
        // Sent as one comma-separated string, not a list.
        parameter["typeId"] = "1,2"
        mPresenter.getData(parameter)
    }

    override fun onGetData(data: List<BusinessBean.ItemsBean>) {
        llLoadDataStatus.visibility = View.GONE
        rvRecommend.visibility = View.VISIBLE
        srf.setEnableLoadMore(true)
        // Example: a refresh loads page 1 and sets currentPage to 2. Load-more then asks for page
        // 2 and, on success, sets it to 3. Refresh data replaces the list and load-more data
        // appends.
        if (loadDataType == 0) {
            currentPage = 2
            recommendAdapter.setData(data, true)
        } else {
            currentPage++
            recommendAdapter.setData(data, false)
        }
    }

    /**
     * On a refresh, the empty-state view replaces the list and load-more is disabled. On load-more
     * only a toast is shown and currentPage stays the same, so the next load-more asks for the
     * same page.
     */
    override fun onEmptyData() {
        if (loadDataType == 0) {
            llLoadDataStatus.visibility = View.VISIBLE
            rvRecommend.visibility = View.GONE
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }


    /**
     * b tells whether the request succeeded. The update time changes only on success, and the
     * spinner matching loadDataType is finished with that success flag.
     */
    override fun onRequestComplete(b: Boolean) {
        if (b) {
            tvUpdateTime.text = "更新时间 ${DateUtil.getCurrentData("MM/dd HH:mm")}"
        }
        if (loadDataType == 0) {
            srf.finishRefresh(b)
        } else {
            srf.finishLoadMore(b)
        }
    }

    /**
     * Applies to the author of the last follow or item click. The adapter decides which rows
     * change.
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



    /**
     * 处理商圈刷新事件
     */
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // Only businessType 2 is handled. Operation type 0 applies a follow change to
        // operationAuthorId, 1 deletes the row at operationPosition, and 2 reloads the article for
        // operationItemId, whose result arrives in getArticleInfo. operationItemId stays null
        // until an item has been clicked.
        if (messageEvent.businessType == 2) {
            if (messageEvent.operationType == 0) {
                //关注操作
                recommendAdapter.attentionOperation(operationAuthorId, messageEvent.isAttent)
            }else if (messageEvent.operationType == 1) {
                //删除操作
                recommendAdapter.deleteData(operationPosition)
            }else if (messageEvent.operationType == 2) {
                //获取文章信息
                mPresenter.getArticle(operationItemId)
            }
        }
    }


}
