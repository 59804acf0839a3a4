/*
 * Shows a paged list of friends' posts for the stored user, fetched through the presenter and
 * drawn by the adapter. Each adapter callback records the tapped row's position, post id or author
 * id in fields, then starts a presenter request or opens another screen. The presenter's later
 * callbacks read those recorded fields to update the matching row. The isRefresh flag, set by
 * getData, decides whether results replace or append and which loading indicator to stop. EventBus
 * events with business type 12, sent after screens opened from here, apply follow changes,
 * deletions or article reloads to the last recorded item.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.interpersonalnetwork.adapter.FriendDynamicAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.FriendDynamicPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendDynamicView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_friend_dynamic.*
import org.greenrobot.eventbus.Subscribe

// 朋友动态界面
class FriendDynamicActivity : BaseActivity<FriendDynamicPresenter>(), FriendDynamicView {

    /**
     * Read once, on first use, from the "user_id" preference with an empty-string default, and
     * sent as accountId in every request.
     */
    private val userId by lazy { SharedPreferencesHelper(activity).get("user_id", "") as String }
    private val adapter by lazy { FriendDynamicAdapter(this) }
    /**
     * Holds the next page for load-more: it becomes 2 after a refresh delivers data and goes up by
     * one after each appended page.
     */
    private var currentPage = 1
    /**
     * Records the mode of the latest request, because the presenter callbacks carry no mode of
     * their own; a newer request overwrites it.
     */
    private var isRefresh = false
    // 用于记录可操作的条目索引
    private var operationPosition = 0
    // 用于记录可操作的条目id
    private var operationItemId: String? = null
    // 用于记录可操作的作者id
    private lateinit var operationAuthorId: String

    override fun createPresenter() = FriendDynamicPresenter(this)

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_friend_dynamic

    override fun initData() {
        // The first load is a refresh, so its results replace the list and turn on load-more.
        getData(currentPage, true)
    }

    /**
     * Each request asks for 15 rows of the given page for this user.
     */
    private fun getData(page: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["accountId"] = userId
        parameter["page"] = page
        parameter["rows"] = 15
        mPresenter.getAllUserId(parameter)
    }

    override fun initView() {
        tv_title.text = getString(R.string.friend_dynamic)
        iv_back.setOnClickListener { finish() }
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(object : FriendDynamicAdapter.OnItemClickListener {

            override fun onItemClick(item: BusinessBean.ItemsBean?, position: Int, isTranspond: Boolean) {
                // These fields are set before navigation so that onMessageEvent can later find the
                // same item; a null item throws here.
                operationItemId = item!!.id
                operationAuthorId = item.authorId
                operationPosition = position
                if (isTranspond) {
                    val forwardVo = item.forwardVo
                    // Forwarded posts open the forwarded original: atype ids 1 to 3 go to dynamic
                    // detail, 4 and 5 to topic detail, and other ids do nothing. The 12 passed
                    // here is the business type that onMessageEvent filters on.
                    when (forwardVo.atypeId) {
                        // 动态
                        1, 2, 3 -> DynamicDetailActivity.start(activity, 12, forwardVo.id, true, false)
                        // 话题
                        4, 5 -> TopicDetailActivity.start(activity, 12, forwardVo.id, true, false)
                    }
                } else {
                    // A post that is not forwarded opens its own detail page.
                    DynamicDetailActivity.start(activity, 12, item.id, false, false)
                }
            }

        })
        adapter.setOnClickAttentionListener(object : FriendDynamicAdapter.OnClickAttentionListener {

            override fun onAttent(authorId: String?, isFollow: Boolean) {
                // Stored so that attentOperate can pass this author to the adapter when the
                // presenter reports the result.
                operationAuthorId = authorId!!
                val parameter = HashMap<String, Any>()
                parameter["accountId"] = userId
                // isFollow is the state the tap asks for, so false means the tap unfollows.
                if (!isFollow) {
                    // Unfollowing sends the id under "authorIds" with type 2, while following
                    // sends it under "authorId".
                    parameter["authorIds"] = authorId
                    parameter["type"] = 2
                    mPresenter.deleteFollow(parameter)
                } else {
                    parameter["authorId"] = authorId
                    mPresenter.follow(parameter)
                }
            }

        })
        adapter.setItemMenuCallback(object : FriendDynamicAdapter.ItemMenuCallback {

            // The position is recorded for every type, but only types 2 and 3 act; other types are
            // ignored.
            override fun onTypeCallBack(type: Int, itemId: String?, authorId: String?, position: Int) {
                operationPosition = position
                when (type) {
                    // 不看此作者的文章
                    2 -> {
                        val parameter = HashMap<String, Any>()
                        parameter["accountId"] = userId
                        parameter["authorId"] = authorId!!
                        parameter["id"] = itemId!!
                        parameter["type"] = 2
                        mPresenter.dislikeAuthor(parameter)
                    }

                    // 投诉
                    3 -> FeedbackActivity.start(activity, itemId!!)
                }
            }

        })
        adapter.setOnDeleteClickListener(object : FriendDynamicAdapter.OnDeleteClickListener {

            override fun onDelete(id: String?, position: Int) {
                operationPosition = position
                // The recorded position is the row that deleteDynamicSuccess removes once the
                // presenter confirms.
                mPresenter.deleteDynamic(id)
            }

        })
        adapter.setOnPraiseClickListener(object : FriendDynamicAdapter.OnPraiseClickListener {

            override fun onPraise(articleId: String?, isPraise: Boolean, position: Int) {
                operationPosition = position
                // isPraise is the state the tap asks for, so false withdraws the praise.
                if (!isPraise) {
                    mPresenter.unPraiseArticle(articleId)
                } else {
                    mPresenter.praiseArticle(userId, articleId)
                }
            }

        })
        adapter.setOnTranspondClickListener(object : FriendDynamicAdapter.OnTranspondClickListener {

            override fun transpond(item: BusinessBean.ItemsBean?, position: Int) {
                // Forwarding is refused when the stored user id equals the post's author id.
                if (userId == item!!.authorId) {
                    showToast("不能转发自己的文章！")
                } else {
                    TranspondActivity.start(activity, item)
                }
            }

        })
    }

    private fun initSrf() {
        // Load-more stays off until the first refresh delivers data, so an empty or failed first
        // page cannot start paging.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Pull-to-refresh always requests page 1; currentPage is reset only when data arrives.
            getData(1, true)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false)
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {}

    override fun dissmissLoadingDialog() {}

    override fun onGetData(data: ArrayList<BusinessBean.ItemsBean>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            // The refresh loaded page 1, so the next load-more asks for page 2, and after that
            // page arrives currentPage becomes 3.
            currentPage = 2
            adapter.setData(data, true)
            srf.setEnableLoadMore(true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * An empty refresh swaps the list for the empty-state view; an empty load-more leaves the list
     * as it is.
     */
    override fun onEmptyData() {
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    /**
     * Stops the indicator that matches the request's mode.
     */
    override fun onCompleteRequest() {
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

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

    @Subscribe
    fun onMessageEvent(event: MessageEvent.BusinessRefreshEvent) {
        // Operation type 0 applies a follow change, 1 removes the recorded row, and 2 reloads the
        // post whose id onItemClick last stored.
        if (event.businessType == 12) {
            if (event.operationType == 0) {
                adapter.attentionOperation(operationAuthorId, event.isAttent)
            } else if (event.operationType == 1) {
                adapter.deleteData(operationPosition)
            } else if (event.operationType == 2) {
                // 获取文章
                mPresenter.getArticle(operationItemId)
            }
        }
    }

}
