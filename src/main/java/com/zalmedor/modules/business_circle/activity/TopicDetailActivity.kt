/*
 * Shows one topic and its paged comments. initData asks the presenter for the article, and
 * getArticleInfo fills the header and then requests the first comment page. Comment pages flow
 * through getComment, onGetCommentData, onEmptyData and onRequestComplete, which share currentPage
 * and isRefresh to choose between replacing and appending rows. Each button calls a presenter
 * method, and its success callback updates the bean and local counters in place and, unless the
 * page was opened from a forward, posts a BusinessRefreshEvent. Comment praise relies on
 * operatePosition being set before the request so the reply knows which row to update.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.CommentItemBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.extension.addHtmlTag
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.adapter.BusinessCircleCoverPicAdapter
import com.zalmedor.modules.business_circle.adapter.CommentAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.TopicDetailPresenter
import com.zalmedor.modules.business_circle.mvp.view.TopicDetailView
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BottomCommentPopup
import com.zalmedor.view.BusinessCircleFeedbackDialog
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_topic_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * 话题详情: a business topic (atypeId 4) or a work topic (atypeId 5, with its label) with its
 * comments. Follow, dislike, delete, collect, praise and forward work as on the dynamic detail
 * page, and the same BusinessRefreshEvent tells the opening list what changed.
 */
class TopicDetailActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailView {
    /**
     * Counters seeded from the loaded bean's total and likes and then changed by the success
     * callbacks, so the numbers update without reloading the article.
     */
    private var articleCommentAmount = 0
    private var articlePraiseAmount = 0

    companion object {
        /**
         * Same extras as DynamicDetailActivity.start; businessType is echoed in refresh events.
         */
        fun start(context: Context, businessType: Int, itemId: String, isTranspond: Boolean, isFromCollect: Boolean) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(BUSINESS_TYPE, businessType)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ISTRANSPOND, isTranspond)
            intent.putExtra(ISFROMCOLLECT, isFromCollect)
            context.startActivity(intent)
        }

        /**
         * 热门
         */
        const val HOT_SORT = 1

        /**
         * 时间排序
         */
        const val TIME_SORT = 2

        /**
         * businessType falls back to -1 when this extra is absent; it is only passed on in refresh
         * events.
         */
        const val BUSINESS_TYPE = "business_type"

        /**
         * 该信息是否为别人转发过来的
         */
        const val ISTRANSPOND = "istranspond"

        /**
         * 是否是从我的收藏页面穿过来的
         */
        const val ISFROMCOLLECT = "isFromCollect"
        const val ITEM_ID = "item_id"

        /**
         * Page size sent as rows with every comment request.
         */
        const val ROWS = 15
    }

    /**
     * 标识本页面是否是从转发内容打开的
     */
    private val isTranspond by lazy {
        // Read once on first use; when true, no success callback posts a BusinessRefreshEvent.
        intent.getBooleanExtra(ISTRANSPOND, false)
    }

    /**
     * Only passed to getArticle in initData.
     */
    private val isFromCollect by lazy {
        intent.getBooleanExtra(ISFROMCOLLECT, false)
    }
    private val businessType by lazy {
        intent.getIntExtra(BUSINESS_TYPE, -1)
    }
    /**
     * Starts as TIME_SORT and changes only through reFreshComment, so later load-more pages keep
     * the chosen sort.
     */
    private var sortType = TIME_SORT
    private val commentAdapter by lazy {
        CommentAdapter(this@TopicDetailActivity)
    }
    /**
     * Next page asked for on load-more. onGetCommentData sets it to 2 after a refresh and adds one
     * after each appended page.
     */
    private var currentPage = 1
    /**
     * Set by getComment before every request; the response callbacks read it to decide between
     * replacing the list and appending to it.
     */
    private var isRefresh = true
    /**
     * Null when the extra is absent, in which case the !! uses in comment, feedback and dislike
     * requests throw.
     */
    private val itemId by lazy {
        intent.getStringExtra(ITEM_ID)
    }
    private val userId by lazy {
        // An empty string means no user is logged in.
        SharedPreferencesHelper(activity)["user_id", ""] as String
    }
    private val loadingView by lazy {
        WaitDialog(this)
    }

    /**
     * Replaced on each showCommentPopup call; commentSuccess dismisses whichever popup is current.
     */
    var bottomCommentPopup: BottomCommentPopup? = null
    /**
     * Null until getArticleInfo runs; most click handlers return early while it is null.
     */
    var articleDetailBean: ArticleDetailBean? = null
    /**
     * Row of the comment whose praise request is in flight; praiseSuccess reads it with !!, so it
     * must be set before praiseCommit or unPraiseComment is called.
     */
    private var operatePosition: Int? = null

    /**
     * The author's follow state, kept here because the loaded bean's isFollow cannot change.
     */
    private var isFollow = false

    override fun showToast(msg: String) {
        ToastUtil.showToast(this@TopicDetailActivity, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic_detail
    }

    override fun createPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this)
    }

    override fun initView() {
        // One listener serves all these views; inside the block, this is the clicked view, matched
        // by the when below.
        setOnClickListener(
                ivBack, ivAvatar, tvAttention, ivMoreOperation, ivDelete, llComment, llTranspond, llPraise,
                tvInviteAnswer, tvTimeSort, tvHotSort, etComment, ivCollect
        ) {
            when (this) {
                ivBack -> finish()
                ivAvatar -> {
                    //跳转到发话题用户的主页
                    if (userId == "") {
                        showToast("请先登录")
                    } else if (articleDetailBean != null) {
                        ChangeUserInfoActivity.start(context, articleDetailBean!!.authorId)
                    }
                }
                tvAttention -> {
                    // Ignored until the article has loaded, since the author id comes from it.
                    if (articleDetailBean == null) return@setOnClickListener
                    //关注作者
                    val parameter: HashMap<String, Any> = HashMap()
                    parameter["accountId"] = userId
                    // Unfollow sends the author under authorIds with type 2, follow sends authorId
                    // alone; either result arrives in attentOperate.
                    if (isFollow) {
                        //取消关注
                        parameter["authorIds"] = articleDetailBean!!.authorId
                        parameter["type"] = 2
                        mPresenter.deleteFollow(parameter)
                    } else {
                        //添加关注
                        parameter["authorId"] = articleDetailBean!!.authorId
                        mPresenter.follow(parameter)
                    }
                }
                ivMoreOperation -> {
                    if (articleDetailBean == null) return@setOnClickListener
                    val feedbackDialog = BusinessCircleFeedbackDialog(context)
                    // Item 2 dislikes the author, item 3 opens feedback.
                    feedbackDialog.setOnItemClickListener { type ->
                        when (type) {
                            2 -> {
                                val parameter: HashMap<String, Any> = HashMap()
                                parameter["accountId"] = userId
                                parameter["authorId"] = articleDetailBean!!.authorId
                                parameter["id"] = itemId!!
                                parameter["type"] = 2
                                mPresenter.dislikeAuthor(parameter)
                            }
                            3 -> FeedbackActivity.start(activity, itemId!!)
                        }
                        // The dialog closes after any item, including ones this when does not
                        // handle.
                        feedbackDialog.dismiss()
                    }
                    XPopup.Builder(context)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onCreated(popupView: BasePopupView) {
                                    super.onCreated(popupView)
                                    // The author name is set in onCreated, once the popup has been
                                    // created.
                                    feedbackDialog.setAuthor(articleDetailBean!!.name)
                                }
                            })
                            .asCustom(feedbackDialog)
                            .show()
                }
                ivDelete -> {
                    //删除发布的话题
                    XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(SimpleCallback())
                            .asConfirm(null, "确定将发布的话题删除吗？", "取消", "确定", {
                                // Only the confirm action deletes; deleteDynamicSuccess then
                                // closes the page. The button is shown only to the author.
                                mPresenter.deleteDynamic(itemId)
                            }, null, false)
                            .show()
                }
                llTranspond -> {
                    if (articleDetailBean == null) return@setOnClickListener
                    // With no login, userId is the empty string, so this check only blocks an
                    // author forwarding their own topic.
                    if (userId == articleDetailBean!!.authorId) {
                        showToast("不能转发自己的话题！")
                        return@setOnClickListener
                    }
                    //转发话题
                    val transpondItem = BusinessBean.ItemsBean()
                    transpondItem.id = articleDetailBean!!.id
                    transpondItem.title = articleDetailBean!!.title
                    transpondItem.context = articleDetailBean!!.context
                    transpondItem.img = articleDetailBean!!.img
                    transpondItem.cover = articleDetailBean!!.cover
                    TranspondActivity.start(activity, transpondItem)
                }
                llPraise -> {
                    if (articleDetailBean == null) return@setOnClickListener
                    // isLike 1 means already praised; praiseArticle later flips isLike and the
                    // count from the server's answer.
                    if (articleDetailBean!!.isLike == 1) {
                        //取消点赞
                        mPresenter.unPraiseArticle(articleDetailBean!!.id)
                    } else {
                        //点赞
                        mPresenter.praiseArticle(articleDetailBean!!.id)
                    }
                }
                tvInviteAnswer -> {
                    //邀请答主
                    startActivity(Intent(this@TopicDetailActivity, InviteIndustryActivity::class.java))
                }
                tvTimeSort -> {
                    //时间排序
                    if (sortType != TIME_SORT) {
                        tvTimeSort.setTextColor(resources.getColor(R.color.theme_color))
                        tvTimeSort.background = resources.getDrawable(R.drawable.work_topic_label_select_bg)
                        tvHotSort.setTextColor(resources.getColor(R.color.text_gray))
                        tvHotSort.background = resources.getDrawable(R.drawable.work_topic_label_unselect_bg)
                        reFreshComment(TIME_SORT)
                    }
                }
                tvHotSort -> {
                    //热门排序
                    if (sortType != HOT_SORT) {
                        tvTimeSort.setTextColor(resources.getColor(R.color.text_gray))
                        tvTimeSort.background = resources.getDrawable(R.drawable.work_topic_label_unselect_bg)
                        tvHotSort.setTextColor(resources.getColor(R.color.theme_color))
                        tvHotSort.background = resources.getDrawable(R.drawable.work_topic_label_select_bg)
                        reFreshComment(HOT_SORT)
                    }
                }
                llComment, etComment -> {
                    if (userId == "")
                        showToast("请先登录")
                    else if (articleDetailBean != null) {
                        // Null reply arguments make the popup post a new top-level comment.
                        showCommentPopup(null, null)
                    }
                }
                ivCollect -> {
                    if (articleDetailBean == null) return@setOnClickListener
                    if (userId == articleDetailBean!!.authorId) {
                        showToast("不能收藏自己的话题！")
                        return@setOnClickListener
                    }
                    val parameter: HashMap<String, Any> = HashMap()
                    parameter["accountId"] = userId
                    // isCollection 0 collects by articleId; any other value uncollects by ids with
                    // type 2. collectSuccess stores the new state, so the next tap sends the
                    // opposite request.
                    if (articleDetailBean!!.isCollection == 0) {
                        //收藏
                        parameter["articleId"] = articleDetailBean!!.id
                        mPresenter.collectArticle(parameter)
                    } else {
                        //取消收藏
                        parameter["ids"] = articleDetailBean!!.id
                        parameter["type"] = 2
                        mPresenter.unCollectArticle(parameter)
                    }
                }
            }
        }
        rvComment.adapter = commentAdapter
        rvComment.layoutManager = LinearLayoutManager(this@TopicDetailActivity)
        commentAdapter.setOnReplyClickListener(object : CommentAdapter.OnReplyClickListener {
            override fun reply(replyNikeName: String, replyComment: String) {
                showCommentPopup(replyNikeName, replyComment)
            }
        })
        commentAdapter.setOnPraiseClickListener(object : CommentAdapter.OnPraiseClickListener {
            override fun onPraise(id: String, isPraise: Boolean, position: Int) {
                // praiseSuccess updates this row.
                operatePosition = position
                if (isPraise) {
                    mPresenter.unPraiseComment(id)
                } else {
                    mPresenter.praiseCommit(id)
                }
            }
        })
        // Pull-to-refresh is off; load-more is turned on once comments arrive.
        srf.setEnableRefresh(false)
        srf.setEnableLoadMore(false)
        srf.setOnLoadMoreListener {
            // Asks for currentPage as an append, without the loading dialog.
            getComment(currentPage, false, false)
        }
    }

    override fun initData() {
        mPresenter.getArticle(itemId, isFromCollect)
    }

    /**
     * A reply quotes the comment it answers (replyNikeName/replyComment); a null name posts a new
     * comment on the topic.
     */
    private fun showCommentPopup(replyNikeName: String?, replyComment: String?) {
        // A new popup is built on every call, so a reply and a new comment never share one.
        bottomCommentPopup = BottomCommentPopup(this@TopicDetailActivity)
        XPopup.Builder(this@TopicDetailActivity)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView) {
                        super.onCreated(popupView)
                        bottomCommentPopup!!.setCheckboxStatus()
                        // An empty comment only shows a toast and leaves the popup open. A reply
                        // wraps the text with addHtmlTag using the quoted name and comment, and a
                        // null replyComment becomes an empty string.
                        bottomCommentPopup!!.setSendCommentListener {
                            val comment = bottomCommentPopup!!.comment
                            if (comment.isEmpty())
                                showToast("请输入您要评论的内容")
                            else if (replyNikeName == null)
                                addComment(comment)
                            else
                                addComment(comment.addHtmlTag(replyNikeName, replyComment ?: ""))
                        }
                    }
                })
                .asCustom(bottomCommentPopup)
                .show()
    }

    /**
     * 刷新评论
     */
    private fun reFreshComment(sortType: Int) {
        this.sortType = sortType
        getComment(1, true, true)
    }

    /**
     * The currentPage parameter shadows the field; the field only changes when a page arrives.
     * Example: a refresh asks for page 1 and the field becomes 2; load-more then asks for 2 and
     * the field becomes 3.
     */
    private fun getComment(currentPage: Int, isRefresh: Boolean, isShowLoadingView: Boolean) {
        this.isRefresh = isRefresh
        val parameter: HashMap<String, Any> = HashMap()
        parameter["articleId"] = itemId!!
        parameter["sortType"] = sortType
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        mPresenter.getComment(parameter, isShowLoadingView)
    }

    /**
     * Only reached from the popup, which opens after the article has loaded, so the !! holds
     * there. The commenter goes out as authorId, and the result arrives in commentSuccess.
     */
    fun addComment(commentContent: String) {
        val parameter: HashMap<String, Any> = HashMap()
        parameter["articleId"] = articleDetailBean!!.id
        parameter["authorId"] = userId
        parameter["comment"] = commentContent
        mPresenter.addComment(parameter)
    }

    override fun getArticleInfo(data: ArticleDetailBean) {
        // Stored first because the click handlers and addComment read it; comments are then
        // requested without the dialog while the views are filled.
        this.articleDetailBean = data
        getComment(1, true, false)
        GlideImageLoadUtils.LoadCircleImage(this, data.image, ivAvatar)
        tvName.text = data.nickName
        tvPublishInfo.text = getString(R.string.publish_business_info, data.showTime, data.company)
        tvTitle.text = data.title
        if (data.context != null && data.context != "") {
            tvContent.visible()
            tvContent.text = data.context
        } else {
            tvContent.gone()
        }
        // Work topics carry a label; business topics have none.
        if (data.label != null && data.label != "") {
            tvLabel.visible()
            tvLabel.text = data.label
        } else {
            tvLabel.gone()
        }
        tvBrowseNum.text = data.look.toString()
        // Topic pictures are a JSON string array in cover.
        val pics = JsonUtil.JsonStr2List(data.cover, String::class.java) as ArrayList<String>
        if (pics.isNotEmpty()) {
            rvContentPic.visible()
            val picAdapter = BusinessCircleCoverPicAdapter(this@TopicDetailActivity)
            rvContentPic.adapter = picAdapter
            rvContentPic.layoutManager = GridLayoutManager(this@TopicDetailActivity, 3)
            picAdapter.setData(pics)
        } else {
            rvContentPic.gone()
        }
        // The author sees delete; everyone else sees follow and the more-actions menu.
        if (userId == data.authorId) {
            ivDelete.visible()
            tvAttention.gone()
            ivMoreOperation.gone()
        } else {
            ivDelete.gone()
            tvAttention.visible()
            ivMoreOperation.visible()
            isFollow = data.isFollow == 1
            setAttentionStatus(isFollow)
        }
        tvTranspond.text = data.forward.toString()
        // Seeds the comment counter that commentSuccess later increments.
        articleCommentAmount = data.total
        tvComment.text = data.total.toString()
        tvCommentAmount.text = data.total.toString() + "条评论"
        articlePraiseAmount = data.likes
        tvPraise.text = data.likes.toString()
        // Icons follow the flags: isLike 1 or isCollection 1 shows the filled icon, and any other
        // value shows the empty one.
        ivPraise.setImageDrawable(resources.getDrawable(if (data.isLike == 1) R.mipmap.praise else R.mipmap.unpraise))
        ivCollect.setImageDrawable(resources.getDrawable(if (data.isCollection == 1) R.drawable.collection else R.drawable.un_collection))
    }

    /**
     * Followed shows a gray border, gray text and the al_attention string; not followed shows
     * theme colors and un_attention.
     */
    private fun setAttentionStatus(attent: Boolean) {
        if (attent) {
            tvAttention.background = resources.getDrawable(R.drawable.border_gray_color_bt, null)
            tvAttention.setTextColor(resources.getColor(R.color.text_gray, null))
            tvAttention.text = getString(R.string.al_attention)
        } else {
            tvAttention.background = resources.getDrawable(R.drawable.border_theme_color_bt, null)
            tvAttention.setTextColor(resources.getColor(R.color.theme_color, null))
            tvAttention.text = getString(R.string.un_attention)
        }
    }

    /**
     * Any non-empty page turns load-more on and hides the empty status view; a refresh replaces
     * the rows, while a later page is appended.
     */
    override fun onGetCommentData(data: ArrayList<CommentItemBean>) {
        srf.setEnableLoadMore(true)
        rvComment.visibility = View.VISIBLE
        llLoadDataStatus.visibility = View.GONE
        if (isRefresh) {
            currentPage = 2
            commentAdapter.setData(data, true)
        } else {
            currentPage++
            commentAdapter.setData(data, false)
        }
    }

    /**
     * An empty first page shows the empty status and turns load-more off; an empty later page
     * leaves load-more on.
     */
    override fun onEmptyData() {
        if (isRefresh) {
            rvComment.visibility = View.GONE
            llLoadDataStatus.visibility = View.VISIBLE
            srf.setEnableLoadMore(false)
        } else {
            srf.setEnableLoadMore(true)
        }
    }

    /**
     * After a successful refresh, isRefresh is cleared; a load-more ends the footer with flag as
     * its success state.
     */
    override fun onRequestComplete(flag: Boolean) {
        if (isRefresh) {
            if (flag) isRefresh = false
        } else {
            srf.finishLoadMore(flag)
        }
    }

    /**
     * The counter rises locally, and page 1 reloads with the dialog so the new comment appears.
     * The event is posted with action 2 and false.
     */
    override fun commentSuccess() {
        showToast("评论成功！")
        articleCommentAmount++
        tvComment.text = articleCommentAmount.toString()
        tvCommentAmount.text = articleCommentAmount.toString() + "条评论"
        bottomCommentPopup?.dismiss()
        getComment(1, true, true)
        if (!isTranspond) {
            //通知列表刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 2, false))
        }
    }

    override fun collectSuccess(isCollect: Boolean) {
        // Stored as 1 or 0 so the next collect tap picks the opposite request.
        articleDetailBean!!.isCollection = if (isCollect) 1 else 0
        ivCollect.setImageDrawable(resources.getDrawable(if (isCollect) R.drawable.collection else R.drawable.un_collection))
    }

    override fun praiseSuccess(isPraise: Boolean) {
        // Updates only the row saved in operatePosition, without reloading the list.
        commentAdapter.praiseOperation(operatePosition!!, isPraise)
    }

    /**
     * The count moves by one from the local counter. Example: likes 10, praised, gives 11; a later
     * unpraise gives 10 again.
     */
    override fun praiseArticle(isPraise: Boolean) {
        if (isPraise) {
            articleDetailBean!!.isLike = 1
            articlePraiseAmount++
        } else {
            articleDetailBean!!.isLike = 0
            articlePraiseAmount--
        }
        ivPraise.setImageDrawable(resources.getDrawable(if (isPraise) R.mipmap.praise else R.mipmap.unpraise))
        tvPraise.text = articlePraiseAmount.toString()
        if (!isTranspond) {
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 2, isPraise))
        }
    }

    override fun disLikeAuthor() {
        showToast("操作成功！")
        // finish does not stop this method, so the event is still posted. Action 1 is used for
        // both dislike and delete.
        finish()
        if (!isTranspond) {
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 1, false))
        }
    }

    override fun deleteDynamicSuccess() {
        showToast("操作成功！")
        finish()
        if (!isTranspond) {
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 1, false))
        }
    }

    /**
     * Action 0 carries the new follow state; the stored isFollow decides the next tap's request.
     */
    override fun attentOperate(attent: Boolean) {
        isFollow = attent
        setAttentionStatus(attent)
        if (!isTranspond) {
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 0, attent))
        }
    }
}
