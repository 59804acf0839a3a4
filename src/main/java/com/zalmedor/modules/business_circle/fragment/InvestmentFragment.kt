/*
 * Shows a paged list of business-circle items of one type in a pull-to-refresh list, loading 15
 * per page through the presenter and letting the user follow, praise, forward, delete or report
 * items. Pull-to-refresh and load-more both go through getData, which saves loadDataType so that
 * onGetData, onEmptyData and onRequestComplete know whether to replace or append and which spinner
 * to stop. Each item action saves the touched position or author id in fields before calling the
 * presenter. The presenter's result callbacks and the EventBus handler then read those same fields
 * to update the adapter, so a newer action overwrites what an older pending one will use.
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
import com.zalmedor.entity.MessageEvent
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.business_circle.adapter.InvestmentAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.InvestmentFragmentPresenter
import com.zalmedor.modules.business_circle.mvp.view.InvestmentFragmentView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InvestmentFragment : BaseFragment<InvestmentFragmentPresenter>(), InvestmentFragmentView {

    companion object {
        private const val ROWS = 15
        private const val TYPE = "type"

        fun newInstance(type: Int): InvestmentFragment {
            val investmentFragment = InvestmentFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            investmentFragment.arguments = bundle
            return investmentFragment
        }
    }

    /**
     * Null when the fragment was built without arguments; the request then sends a null typeId.
     */
    private val type by lazy { arguments?.getInt(TYPE) }

    private val adapter by lazy { InvestmentAdapter(activity) }

    private val rv by lazy { rootView.findViewById<RecyclerView>(R.id.rv) }

    private val srf by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }
    /**
     * Read once on first use and cached; an empty string when no id is stored.
     */
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }

    /**
     * Becomes true on the first request, so onResume triggers the automatic refresh only until a
     * load has been started.
     */
    private var isLoadData = false
    /**
     * 0 means pull-to-refresh, 1 means load-more; the presenter callbacks branch on it.
     */
    private var loadDataType = 0

    // 当前页
    private var currentPage = 1

    // 操作的数据的id
    private var operationItemId: String? = null

    /**
     * Must be set by an item click or a follow tap before attentOperate or a follow event reads
     * it, otherwise the lateinit access throws.
     */
    private lateinit var operationAuthorId: String

    /**
     * Adapter position of the last touched item, used by the delete, praise, article-info and
     * event callbacks.
     */
    private var operationPosition = 0

    override fun createPresenter(): InvestmentFragmentPresenter {
        return InvestmentFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_investment
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(object : InvestmentAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                operationItemId = itemId
                operationAuthorId = authorId
                operationPosition = position
                // Passes 3 as the business type, which matches the only businessType that
                // onMessageEvent handles.
                DynamicDetailActivity.start(activity, 3, itemId, false, false)
            }
        })

        // 关注操作
        adapter.setOnClickAttentionListener(object : InvestmentAdapter.OnClickAttentionListener {
            override fun onAttent(authorId: String, isFollow: Boolean) {
                // 操作的作者id
                operationAuthorId = authorId
                // 关注的map
                val map: HashMap<String, Any?> = HashMap()
                // 用户id
                map["accountId"] = userId
                // isFollow means the author is already followed, so this tap unfollows; the
                // unfollow request sends the id under the plural key "authorIds".
                if (isFollow) {
                    map["authorIds"] = authorId
                    // 类型是2，代表是通过作者id取消关注。
                    map["type"] = 2
                    mPresenter.deleteFollow(map)
                } else {
                    map["authorId"] = authorId
                    mPresenter.follow(map)
                }


            }
        })
        // item的操作回调
        adapter.setItemMenuCallback(object : InvestmentAdapter.ItemMenuCallback {
            // Only types 2 (dislike author) and 3 (feedback) do anything; other values only update
            // the saved position.
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                operationPosition = position
                when (type) {
                    2 -> {
                        //map参数
                        val map: HashMap<String, Any?> = HashMap()
                        // 用户id
                        map["accountId"] = userId
                        // 作者id
                        map["authorId"] = authorId
                        // 动态id
                        map["id"] = itemId
                        // 类型是2，代表是不喜欢作者
                        map["type"] = 2
                        mPresenter.dislikeAuthor(map)
                    }
                    3 -> {
                        FeedbackActivity.start(activity, itemId)
                    }

                }
            }
        })
        // 删除服务动态
        adapter.setOnDeleteClickListener(object : InvestmentAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                operationPosition = position
                mPresenter.deleteDynamic(id)
            }
        })


        // 转发文章
        adapter.setOnTranspondClickListener(object : InvestmentAdapter.OnTranspondClickListener {
            override fun transpond(data: BusinessBean.ItemsBean?, position: Int) {
                // Throws if the adapter passes a null item.
                data!!.run {
                    // authorId is the item's author, so the user cannot forward their own posts.
                    if (userId == authorId) {
                        showToast("不能转发自己的文章！")
                    } else {
                        TranspondActivity.start(activity, data)
                    }

                }
            }
        })

        // 文章点赞
        adapter.setOnPraiseClickListener(object : InvestmentAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                operationPosition = position
                if (isPraise) {
                    // 已经点赞就取消点赞接口
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    // 点赞接口
                    mPresenter.praiseArticle(userId, articleId)
                }
            }
        })
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Load-more stays off until the first page arrives, so it cannot run before a refresh has set
     * currentPage.
     */
    private fun initSrf() {
        // 关闭上拉加载
        srf.setEnableLoadMore(false)
        // 刷新监听
        srf.setOnRefreshListener {
            // A refresh always asks for page 1, whatever page was loaded last.
            getData(1, 0)
        }
        // 加载更多监听
        srf.setOnLoadMoreListener {
            // Uses currentPage, which onGetData moves to the next page to fetch.
            getData(currentPage, 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting the refresh animation fires the refresh listener, which calls getData(1, 0).
        if (!isLoadData) {
            srf.autoRefresh()
        }
    }

    /**
     * 请求数据
     * @param page  加载的页
     * @param loadDataType  加载数据的类型 (0下拉刷新;1上拉加载更多)
     */
    private fun getData(page: Int, loadDataType: Int) {
        // Stored before the request so the asynchronous callbacks can tell refresh from load-more.
        this.loadDataType = loadDataType
        isLoadData = true
        // 请求数据的map
        val map: HashMap<String, Any?> = HashMap()
        // 用户id
        map["accountId"] = userId
        // 类型
        map["typeId"] = type
        // 当前页
        map["page"] = page
        // 每页加载的内容数量
        map["rows"] = ROWS
        mPresenter.getData(map)
    }

    override fun onGetData(data: ArrayList<BusinessBean.ItemsBean>) {
        // 隐藏无数据数据页面
        view!!.findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.GONE
        // 显示列表
        rv.visibility = View.VISIBLE
        // Load-more turns on only after some data has arrived.
        srf.setEnableLoadMore(true)
        // Example: a refresh loads page 1 and sets currentPage to 2, load-more then requests 2 and
        // moves it to 3. An empty load-more leaves it unchanged, so the same page is requested
        // again next time.
        if (loadDataType == 0) {
            adapter.setData(data, true)
            currentPage = 2
        } else {
            currentPage++
            adapter.setData(data, false)
        }

    }

    /**
     * An empty refresh swaps the list for the no-data view and turns off load-more; an empty
     * load-more only shows a toast and keeps the current list.
     */
    override fun onEmptyData() {
        // 下拉刷新的时候让数据页显示没有数据的状态
        if (loadDataType == 0) {
            // 显示无数据页面
            view!!.findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
            // 隐藏列表
            rv.visibility = View.GONE
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多内容啦~")
        }
    }

    /**
     * Stops only the spinner that matches the pending request, passing isFinish through as its
     * success flag.
     */
    override fun onRequestComplete(isFinish: Boolean) {
        if (loadDataType == 0) {
            srf.finishRefresh(isFinish)
        } else {
            srf.finishLoadMore(isFinish)
        }
    }

    /**
     * Applies the follow result to the author saved by the last follow tap or item click.
     */
    override fun attentOperate(isAttent: Boolean) {
        adapter.attentionOperation(operationAuthorId, isAttent)
    }

    override fun deleteDynamicSuccess() {
        // Removes the row at the saved position, so a later action that changes it first will
        // remove the wrong row.
        adapter.deleteData(operationPosition)
    }

    override fun operationPraise(isPraise: Boolean) {
        adapter.changePraiseStatus(isPraise, operationPosition)
    }

    override fun getArticleInfo(result: ArticleDetailBean) {
        adapter.setArticleInfo(result, operationPosition)
    }

    /**
     * Handles results sent back from the detail screen, reusing the item, author and position
     * saved when it was opened.
     */
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // Events for other business types are ignored.
        if (messageEvent.businessType != 3) return
        // 如果是关注操作
        if (messageEvent.operationType == 0) {
            adapter.attentionOperation(operationAuthorId, messageEvent.isAttent)
            // 如果是删除操作
        } else if (messageEvent.operationType == 1) {
            adapter.deleteData(operationPosition)
        } else if (messageEvent.operationType == 2) {
            // Reloads the item opened last; operationItemId is still null if no item has been
            // clicked.
            mPresenter.getArticle(operationItemId)
        }

    }

}
