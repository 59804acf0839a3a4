/*
 * Shows the detail screen of one business-circle post, loaded by the item id passed in the intent.
 * initData asks the presenter for the article, and getArticleInfo stores the result in
 * articleDetailBean, fills the header, text, images or forwarded-post card, counters and icons,
 * and then requests the first comment page. Click handlers set up in initView turn user actions
 * into presenter calls with parameter maps, and the TopicDetailView callbacks update the cached
 * bean, the counters and the icons when those calls succeed. Comment paging depends on shared
 * fields: getComment sets isRefresh and sortType, and onGetCommentData, onEmptyData and
 * onRequestComplete read them to decide between replacing and appending. Successful changes post a
 * BusinessRefreshEvent on EventBus unless the page was opened as a forwarded item, and the
 * embedded video player follows the activity lifecycle.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.shuyu.gsyvideoplayer.GSYVideoADManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlinx.android.synthetic.main.activity_dynamic_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements TopicDetailView so that presenter results come back through the overridden callbacks
 * below; mPresenter is built by createPresenter.
 */
class DynamicDetailActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailView {
    /**
     * Local counters seeded from data.total and data.likes in getArticleInfo, then moved by one in
     * commentSuccess and praiseArticle, so the shown totals change without reloading the article.
     */
    private var articleCommentAmount = 0
    private var articlePraiseAmount = 0
    /**
     * Only read null-safely: when it is null, showFull skips the rotation step and onDestroy skips
     * releasing the listener.
     */
    private var orientationUtils: OrientationUtils? = null

    companion object {
        /**
         * Packs the four extras that the lazy properties below read back. It is also used by the
         * forwarded-post card to open the original post, passing true for isTranspond.
         */
        fun start(context: Context, businessType: Int, itemId: String, isTranspond: Boolean, isFromCollect: Boolean) {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra(BUSINESS_TYPE, businessType)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ISTRANSPOND, isTranspond)
            intent.putExtra(ISFROMCOLLECT, isFromCollect)
            context.startActivity(intent)
        }

        /**
         * Passed to setPlayTag in startPlay to tag this screen's player.
         */
        const val TAG = "DynamicDetailActivity"

        /**
         * 热门
         */
        const val HOT_SORT = 1

        /**
         * 时间排序
         */
        const val TIME_SORT = 2

        /**
         * Intent extra read with a default of -1; the value is only passed on into refresh events
         * and into the start calls for forwarded items.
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
        /**
         * Intent extra holding the post id; it is used for the article request, comment requests,
         * deletion and feedback.
         */
        const val ITEM_ID = "item_id"

        /**
         * Page size sent as "rows" with every comment request, together with the page number.
         */
        const val ROWS = 15
    }


    /**
     * 标识本页面是否是转发页面
     */
    private val isTranspond by lazy {
        // Lazy, so the extra is read on first access and then cached; a later setIntent in
        // onNewIntent does not change the value.
        intent.getBooleanExtra(ISTRANSPOND, false)
    }

    /**
     * 是否是从我的收藏页面穿过来的
     */
    private val isFromCollect by lazy {
        intent.getBooleanExtra(ISFROMCOLLECT, false)
    }
    private val businessType by lazy {
        // Falls back to -1 when the caller did not supply a business type.
        intent.getIntExtra(BUSINESS_TYPE, -1)
    }
    /**
     * Sent as "sortType" by getComment and changed only through reFreshComment.
     */
    private var sortType = TIME_SORT
    private val commentAdapter by lazy {
        CommentAdapter(this@DynamicDetailActivity)
    }
    /**
     * Next page to request on load-more. It is set to 2 after a refreshed first page arrives and
     * incremented after each appended page.
     */
    private var currentPage = 1
    /**
     * Tells the comment callbacks whether the request in flight replaces the list (true) or
     * appends to it (false); getComment sets it before each request.
     */
    private var isRefresh = true
    private val itemId by lazy {
        // getStringExtra can return null; FeedbackActivity.start receives it with a non-null
        // assertion.
        intent.getStringExtra(ITEM_ID)
    }
    private val userId by lazy {
        // Reads "user_id" with "" as the default, and the click handlers treat "" as not logged
        // in. Because the value is cached lazily, a login made elsewhere is not seen until this
        // screen is opened again.
        SharedPreferencesHelper(activity)["user_id", ""] as String
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this@DynamicDetailActivity, msg)
    }

    override fun showLoadingDialog() {
        // The WaitDialog is created lazily on first use; dissmissLoadingDialog only dismisses it
        // while it is showing, so calling it twice does no harm.
        loadingView.showDialog("请稍后...")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dynamic_detail
    }

    override fun createPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this)
    }

    private val loadingView by lazy {
        WaitDialog(this)
    }

    /**
     * A new popup is created each time a comment or reply is opened; commentSuccess dismisses
     * whichever popup was created last.
     */
    var bottomCommentPopup: BottomCommentPopup? = null
    /**
     * Null until getArticleInfo runs. The success callbacks then change its isLike, isCollection
     * and isFollow, so the next tap on the same control sends the opposite request.
     */
    var articleDetailBean:ArticleDetailBean? = null
    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun initView() {
        // Registers one block for all listed views; inside it, this is the clicked view, which the
        // when compares by identity.
        setOnClickListener(
                ivBack, ivAvatar, tvAttention, ivMoreOperation, ivDelete, llComment, llTranspond, llPraise,
                ivPraise2, tvInviteAnswer, tvTimeSort, tvHotSort, etComment, ivCollect
        ) {
            when (this) {
                ivBack -> {
                    finish()
                }
                ivAvatar -> {
                    //跳转到发动态用户的主页
                    if (userId == "") {
                        ToastUtil.showToast(context, "请先登录")
                    } else {
                        // Clicks that need the article are ignored until getArticleInfo has stored
                        // it.
                        val bean = articleDetailBean ?: return@setOnClickListener
                        ChangeUserInfoActivity.start(context, bean.authorId)
                    }
                }
                tvAttention -> {
                    //关注作者
                    val bean = articleDetailBean ?: return@setOnClickListener
                    val parameter: HashMap<String, Any> = HashMap()
                    parameter["accountId"] = userId
                    // isFollow == 1 means the user already follows the author, so deleteFollow is
                    // sent with "authorIds" and type 2. Any other value sends follow with
                    // "authorId". attentOperate restyles the button afterwards.
                    if (bean.isFollow == 1) {
                        //取消关注
                        parameter["authorIds"] = bean.authorId
                        parameter["type"] = 2
                        mPresenter.deleteFollow(parameter)
                    } else {
                        //添加关注
                        parameter["authorId"] = bean.authorId
                        mPresenter.follow(parameter)
                    }
                }
                ivMoreOperation -> {
                    val bean = articleDetailBean ?: return@setOnClickListener
                    val feedbackDialog = BusinessCircleFeedbackDialog(context)
                    // Item 2 sends a dislike request for this author and post, item 3 opens
                    // feedback for itemId, and every item closes the dialog.
                    feedbackDialog.setOnItemClickListener { type ->
                        when (type) {
                            2 -> {
                                val parameter: HashMap<String, Any> = HashMap()
                                parameter["accountId"] = userId
                                parameter["authorId"] = bean.authorId
                                parameter["id"] = itemId
                                parameter["type"] = 2
                                mPresenter.dislikeAuthor(parameter)
                            }
                            3 -> {
                                FeedbackActivity.start(activity, itemId!!)
                            }
                        }
                        feedbackDialog.dismiss()
                    }

                    XPopup.Builder(context)
                            .setPopupCallback(object : SimpleCallback() {
                                // The author name is set in onCreated, which XPopup calls once the
                                // custom popup has been created.
                                override fun onCreated(popupView: BasePopupView) {
                                    super.onCreated(popupView)
                                    feedbackDialog.setAuthor(bean.name)
                                }
                            })
                            .asCustom(feedbackDialog)
                            .show()
                }
                ivDelete -> {
                    //删除发布的动态
                    val dialog = XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .hasBlurBg(true) // 高斯模糊
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(SimpleCallback())
                            .asConfirm(null, "确定将发布的动态删除吗？", "取消", "确定", {
                                // Runs only on the confirm button. deleteDynamicSuccess then
                                // closes the screen and notifies the home page.
                                mPresenter.deleteDynamic(itemId)
                            }, null, false)
                    dialog.show()
                }
                llTranspond -> {
                    val bean = articleDetailBean ?: return@setOnClickListener
                    // Users cannot forward their own post. Otherwise id, title, context, img and
                    // cover are copied into a BusinessBean.ItemsBean for TranspondActivity.
                    if (userId != null && userId == bean.authorId) {
                        showToast("不能转发自己的动态！")
                        return@setOnClickListener
                    }
                    //转发信息
                    val transpondItem = BusinessBean.ItemsBean()
                    transpondItem.id = bean.id
                    transpondItem.title = bean.title
                    transpondItem.context = bean.context
                    transpondItem.img = bean.img
                    transpondItem.cover = bean.cover
                    TranspondActivity.start(activity, transpondItem)
                }
                llPraise, ivPraise2 -> {
                    val bean = articleDetailBean ?: return@setOnClickListener
                    // isLike == 1 means already liked, so a tap removes the like; praiseArticle
                    // updates the icons and count when the request succeeds.
                    if (bean.isLike == 1) {
                        //取消点赞
                        mPresenter.unPraiseArticle(bean.id)
                    } else {
                        //点赞
                        mPresenter.praiseArticle(bean.id)
                    }
                }
                tvInviteAnswer -> {
                    //邀请答主
                    startActivity(Intent(this@DynamicDetailActivity, InviteIndustryActivity::class.java))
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
                    // Opening the comment box needs a logged-in user and a loaded article, because
                    // addComment dereferences articleDetailBean with !!.
                    if (userId == null || userId == "")
                        showToast("请先登录")
                    else if (articleDetailBean != null) {
                        bottomCommentPopup = BottomCommentPopup(this@DynamicDetailActivity)
                        XPopup.Builder(context)
                                .autoOpenSoftInput(true)
                                .setPopupCallback(object : SimpleCallback() {
                                    override fun onCreated(popupView: BasePopupView) {
                                        super.onCreated(popupView)
                                        // The send listener is attached in onCreated, and empty
                                        // text shows a toast instead of sending a request.
                                        bottomCommentPopup!!.setCheckboxStatus()
                                        bottomCommentPopup!!.setSendCommentListener {
                                            if (bottomCommentPopup!!.comment.isEmpty())
                                                showToast("请输入您要评论的内容")
                                            else addComment(bottomCommentPopup!!.comment)
                                        }
                                    }
                                })
                                .asCustom(bottomCommentPopup)
                                .show()
                    }
                }
                ivCollect -> {
                    // Users cannot collect their own article. isCollection == 0 sends
                    // collectArticle with "articleId"; any other value sends unCollectArticle with
                    // "ids" and type 2.
                    if (userId != null && userId == articleDetailBean?.authorId) {
                        showToast("不能收藏自己的文章！")
                        return@setOnClickListener
                    }
                    if (articleDetailBean != null) {
                        //当前文章没有被收藏，点击图标进行收藏
                        if (articleDetailBean?.isCollection == 0) {
                            val parameter: HashMap<String, Any> = HashMap()
                            parameter["accountId"] = userId
                            parameter["articleId"] = articleDetailBean!!.id
                            mPresenter.collectArticle(parameter)
                        } else {
                            val parameter: HashMap<String, Any> = HashMap()
                            parameter["ids"] = articleDetailBean!!.id
                            parameter["type"] = 2
                            parameter["accountId"] = userId
                            mPresenter.unCollectArticle(parameter)
                        }
                    }
                }
            }
        }
        // The comment list is vertical and uses the lazily built adapter.
        rvComment.adapter = commentAdapter
        rvComment.layoutManager = LinearLayoutManager(this@DynamicDetailActivity)
        commentAdapter.setOnReplyClickListener(object : CommentAdapter.OnReplyClickListener {
            // Works like the main comment box, but addHtmlTag wraps the text with the replied
            // nickname and comment before addComment sends it.
            override fun reply(replyNikeName: String, replyComment: String) {
                bottomCommentPopup = BottomCommentPopup(this@DynamicDetailActivity)
                XPopup.Builder(this@DynamicDetailActivity)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onCreated(popupView: BasePopupView) {
                                super.onCreated(popupView)
                                bottomCommentPopup!!.setCheckboxStatus()
                                bottomCommentPopup!!.setSendCommentListener {
                                    if (bottomCommentPopup!!.comment.isEmpty())
                                        ToastUtil.showToast(this@DynamicDetailActivity, "请输入您要评论的内容")
                                    else
                                        addComment(bottomCommentPopup!!.comment.addHtmlTag(replyNikeName, replyComment))
                                }
                            }
                        })
                        .asCustom(bottomCommentPopup)
                        .show()
            }
        })

        commentAdapter.setOnPraiseClickListener(object : CommentAdapter.OnPraiseClickListener {
            override fun onPraise(id: String, isPraise: Boolean, position: Int) {
                // The row position is remembered so that praiseSuccess can update that row. When
                // isPraise is true the comment is already liked, so the like is removed.
                operatePosition = position
                if (isPraise) {
                    mPresenter.unPraiseComment(id)
                } else {
                    mPresenter.praiseCommit(id)
                }
            }
        })
        // initSrf must run after the adapter is set up, because load-more fetches into this list.
        initSrf()
    }

    private fun initSrf() {
        // Pull-to-refresh stays off. Load-more starts off and is turned on by onGetCommentData
        // after the first page arrives, then fetches currentPage in append mode without the
        // loading dialog.
        srf.setEnableRefresh(false)
        srf.setEnableLoadMore(false)
        srf.setOnLoadMoreListener {
            getComment(currentPage, false, false)
        }
    }

    override fun initData() {
        // Only the article is fetched here; the first comment page is requested from
        // getArticleInfo once the article has arrived.
        mPresenter.getArticle(itemId, isFromCollect)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The lazy extras were already read, so the new intent does not switch articles; only the
        // current article's video is restarted.
        setIntent(intent)
        if (articleDetailBean != null && articleDetailBean!!.video != null) {
            startPlay(player, articleDetailBean!!)
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the video with the activity; onResume resumes it.
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all GSY players, the orientation listener and this player, then clears its
        // callbacks.
        GSYVideoADManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        player.release()
        player.setVideoAllCallBack(null)
    }

    /**
     * 刷新评论
     */
    private fun reFreshComment(sortType: Int) {
        // sortType is stored first because getComment reads it into the request.
        this.sortType = sortType
        getComment(1, true, true)
    }

    private fun getComment(currentPage: Int, isRefresh: Boolean, isShowLoadingView: Boolean) {
        // isRefresh is set before the request so the result callbacks know whether to replace or
        // append. Example: a refresh sends page 1 and onGetCommentData sets currentPage to 2; the
        // next load-more sends page 2 and leaves currentPage at 3.
        this.isRefresh = isRefresh
        val parameter: HashMap<String, Any> = HashMap()
        parameter["articleId"] = itemId
        parameter["sortType"] = sortType
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        mPresenter.getComment(parameter, isShowLoadingView)
    }

    fun addComment(commentContent: String) {
        val parameter: HashMap<String, Any> = HashMap()
        // Needs a loaded article. The current user's id is sent as "authorId".
        parameter["articleId"] = articleDetailBean!!.id
        parameter["authorId"] = userId
        parameter["comment"] = commentContent
        mPresenter.addComment(parameter)
    }

    override fun getArticleInfo(data: ArticleDetailBean) {
        this.articleDetailBean = data
        // On first load currentPage is still 1, so this fetches page 1 as a refresh without the
        // loading dialog.
        getComment(currentPage, true, false)
        GlideImageLoadUtils.LoadCircleImage(this, data.image, ivAvatar)
        tvName.text = data.nickName
        tvPublishInfo.text = getString(R.string.publish_business_info, data.showTime, data.company)
        // When both title and context are non-null, both views are filled even if one is empty.
        // Otherwise, if only one has text it goes into tvTitle and tvContent is hidden; if neither
        // has text, both views are hidden.
        if (data.title != null && data.context != null) {
            tvTitle.text = data.title
            tvContent.text = data.context
        } else if (data.title != null && data.title != "" || data.context != null && data.context != "") {
            if (data.title != null && data.title != "" && (data.context == null || data.context == "")) {
                tvTitle.text = data.title
                tvContent.gone()
            } else if ((data.title == null || data.title == "") && (data.context != null || data.context != "")) {
                tvTitle.text = data.context
                tvContent.gone()
            }
        } else {
            tvTitle.gone()
            tvContent.gone()
        }
        // The author sees the delete icon; other users see the follow button, styled by isFollow
        // == 1, and the more-options icon.
        if (userId != null && userId == data.authorId) {
            //是我发布的动态，那么右上角显示删除
            ivDelete.visible()
            tvAttention.gone()
            ivMoreOperation.gone()
        } else {
            ivDelete.gone()
            tvAttention.visible()
            ivMoreOperation.visible()
            if (data.isFollow == 1) {
                tvAttention.background = resources.getDrawable(R.drawable.border_gray_color_bt, null)
                tvAttention.setTextColor(resources.getColor(R.color.text_gray, null))
                tvAttention.text = getString(R.string.al_attention)
            } else {
                tvAttention.background = resources.getDrawable(R.drawable.border_theme_color_bt, null)
                tvAttention.setTextColor(resources.getColor(R.color.theme_color, null))
                tvAttention.text = getString(R.string.un_attention)
            }
        }
        // Without a forwarded item, the post's own media is shown. For atypeId 3 the images come
        // from the cover JSON list, otherwise from img, and they appear in a 3-column grid.
        if (data.forwardVo == null) {
            if (data.atypeId == 3) {
                if (data.cover != null) {
                    val picAdapter = BusinessCircleCoverPicAdapter(this@DynamicDetailActivity)
                    val pics = JsonUtil.JsonStr2List(data.cover, String::class.java) as ArrayList<String>
                    rvContentPic.adapter = picAdapter
                    rvContentPic.layoutManager = GridLayoutManager(this@DynamicDetailActivity, 3)
                    picAdapter.setData(pics)
                } else {
                    rvContentPic.gone()
                }
            } else {
                if (data.img != null) {
                    val picAdapter = BusinessCircleCoverPicAdapter(this@DynamicDetailActivity)
                    val pics = JsonUtil.JsonStr2List(data.img, String::class.java) as ArrayList<String>
                    rvContentPic.adapter = picAdapter
                    rvContentPic.layoutManager = GridLayoutManager(this@DynamicDetailActivity, 3)
                    picAdapter.setData(pics)
                }
            }
            // A non-null video field makes the player visible and starts playback.
            if (articleDetailBean!!.video != null) {
                //显示播放视频的控件
                player.visibility = View.VISIBLE
                startPlay(player, articleDetailBean!!)
            }
        } else {
            // For a forwarded post, a card of the original is shown. The type label comes from
            // atypeId: 1 to 4 give fixed texts, 5 uses the item's own label, and any other value
            // leaves it empty.
            val transpondItem = data.forwardVo
            llTranspondInfo.visible()
            GlideImageLoadUtils.LoadCircleImage(this@DynamicDetailActivity, transpondItem.image, ivTranspondAvatar)
            tvTranspondName.text = transpondItem.nickName
            var articleType = ""
            when (transpondItem.atypeId) {
                1 -> articleType = "动态"
                2 -> articleType = "视频"
                3 -> articleType = "文章"
                4 -> articleType = "商务话题"
                5 -> articleType = transpondItem.label
            }
            val company = transpondItem.company ?: ""
            tvTranspondInfo.text = getString(R.string.publish_business_info, company, articleType)
            // The thumbnail is the first entry of cover, otherwise the first of img, and is hidden
            // when both are null. An empty list leaves ivCover as it was.
            if (transpondItem.cover != null) {
                val pics: List<String> = JsonUtil.JsonStr2List(transpondItem.cover, String::class.java)
                if (pics.isNotEmpty()) {
                    ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(this@DynamicDetailActivity, pics[0], 20, ivCover)
                }
            } else if (transpondItem.img != null) {
                val imgs: List<String> = JsonUtil.JsonStr2List(transpondItem.img, String::class.java)
                if (imgs.isNotEmpty()) {
                    ivCover.visible()
                    GlideImageLoadUtils.loadRoundImage(this@DynamicDetailActivity, imgs[0], 20, ivCover)
                }
            } else {
                ivCover.gone()
            }
            tvTranspondContent.text = if (transpondItem.title != null) transpondItem.title else transpondItem.context
            // Tapping the card opens the original post: types 1 to 3 in a new instance of this
            // activity, and types 4 and 5 in TopicDetailActivity. Other types do nothing.
            llTranspondInfo.setOnClickListener {
                when (transpondItem.atypeId) {
                    1, 2, 3 ->
                        start(this@DynamicDetailActivity, businessType, transpondItem.id, true, false)
                    4, 5 ->
                        TopicDetailActivity.start(this@DynamicDetailActivity, businessType, transpondItem.id, true, false)
                }
            }
        }
        // The counters shown here are the base values that later callbacks add to or subtract
        // from.
        tvTranspond.text = data.forward.toString()
        articleCommentAmount = data.total
        tvComment.text = data.total.toString()
        articlePraiseAmount = data.likes
        tvPraise.text = data.likes.toString()
        tvCommentAmount.text = data.total.toString() + "条评论"
        // Both praise icons mirror isLike; praiseArticle keeps them in step later.
        if (data.isLike == 1) {
            ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.praise))
            ivPraise2.setImageDrawable(resources.getDrawable(R.mipmap.praise))
        } else {
            ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.unpraise))
            ivPraise2.setImageDrawable(resources.getDrawable(R.mipmap.unpraise))
        }
        if (data.isCollection == 1) {
            //收藏状态
            ivCollect.setImageDrawable(resources.getDrawable(R.drawable.collection))
        } else {
            ivCollect.setImageDrawable(resources.getDrawable(R.drawable.un_collection))
        }
    }

    override fun onGetCommentData(data: ArrayList<CommentItemBean>) {
        // Any page that arrives turns load-more on and hides the empty state. A refresh replaces
        // the list and sets the next page to 2; a load-more appends and advances the page.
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

    override fun onEmptyData() {
        // On a refresh, no comments means the empty state is shown and load-more is turned off.
        // After a load-more, load-more stays on.
        if (isRefresh) {
            rvComment.visibility = View.GONE
            llLoadDataStatus.visibility = View.VISIBLE
            srf.setEnableLoadMore(false)
        } else {
            srf.setEnableLoadMore(true)
        }
    }

    override fun onRequestComplete(flag: Boolean) {
        // In refresh mode a true flag clears isRefresh. In load-more mode finishLoadMore ends the
        // footer spinner and passes on the success flag.
        if (isRefresh) {
            if (flag) isRefresh = false
        } else {
            srf.finishLoadMore(flag)
        }
    }

    override fun commentSuccess() {
        // The count is raised locally, the last popup is closed, and page 1 is reloaded with the
        // loading dialog so the new comment appears.
        showToast("评论成功！")
        articleCommentAmount++
        tvComment.text = articleCommentAmount.toString()
        tvCommentAmount.text = articleCommentAmount.toString() + "条评论"
        bottomCommentPopup!!.dismiss()
        getComment(1, true, true)
        if (!isTranspond) {
            //通知主页刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 2, false))
        }
    }

    override fun collectSuccess(isCollect: Boolean) {
        // Records the new state in the bean, so the next tap on ivCollect sends the opposite
        // request.
        if (isCollect) {
            articleDetailBean!!.isCollection = 1
            ivCollect.setImageDrawable(resources.getDrawable(R.drawable.collection))
        } else {
            articleDetailBean!!.isCollection = 0
            ivCollect.setImageDrawable(resources.getDrawable(R.drawable.un_collection))
        }
    }

    override fun praiseSuccess(isPraise: Boolean) {
        // Uses the position saved by the last comment praise click.
        commentAdapter.praiseOperation(operatePosition!!, isPraise)
    }

    override fun praiseArticle(isPraise: Boolean) {
        // Flips isLike and moves the count by one; for example, 10 likes become 11 after a like
        // and return to 10 after removing it.
        if (isPraise) {
            //点赞操作
            articleDetailBean!!.isLike = 1
            ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.praise))
            ivPraise2.setImageDrawable(resources.getDrawable(R.mipmap.praise))
            articlePraiseAmount++
        } else {
            //取消点赞操作
            articleDetailBean!!.isLike = 0
            ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.unpraise))
            ivPraise2.setImageDrawable(resources.getDrawable(R.mipmap.unpraise))
            articlePraiseAmount--
        }
        tvPraise.text = articlePraiseAmount.toString()
        if (!isTranspond) {
            //通知主页刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 2, isPraise))
        }
    }

    private fun startPlay(videoPlayer: GSYVideoPlayer, data: ArticleDetailBean) {
        // Both cover and video are parsed as JSON lists, and only their first entries are used, as
        // the thumbnail and the play URL. Controls hide after 5000 ms, and full screen goes
        // through showFull.
        videoPlayer.fullscreenButton.setOnClickListener { showFull() }
        videoPlayer.setPlayTag(TAG)
        videoPlayer.setReleaseWhenLossAudio(false) //不销毁
        //增加封面
        val covers = JsonUtil.JsonStr2List(data.cover, String::class.java)
        val imageView = ImageView(this@DynamicDetailActivity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideImageLoadUtils.loadImage(videoPlayer.context, covers[0] as String, imageView)
        videoPlayer.setThumbImageView(imageView)
        videoPlayer.setRotateViewAuto(false)
        videoPlayer.setNeedLockFull(true)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.setDismissControlTime(5000)
        val videoUrls = JsonUtil.JsonStr2List(data.video, String::class.java)
        //url为视频播放链接
        videoPlayer.setUp(videoUrls[0] as String, false, null)
        //开始播放
        videoPlayer.startPlayLogic()
    }

    private fun showFull() {
        //直接横屏
        if (orientationUtils != null && orientationUtils!!.isLand != 1) {
            orientationUtils!!.resolveByClick()
        }
        //第一个true是否需要隐藏actionbar,第二个true是否需要隐藏statusbar
        player.startWindowFullscreen(this@DynamicDetailActivity, true, false)
    }

    /**
     * Set by the comment praise listener and read by praiseSuccess.
     */
    private var operatePosition: Int? = null
    override fun disLikeAuthor() {
        showToast("操作成功！")
        // After a successful dislike the screen closes, and the refresh event is still posted
        // afterwards.
        this@DynamicDetailActivity.finish()
        if (!isTranspond) {
            //通知主页刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 1, false))
        }
    }

    override fun deleteDynamicSuccess() {
        showToast("操作成功！")
        // After a successful deletion the screen closes and the home page is notified with the
        // same event as for a dislike.
        this@DynamicDetailActivity.finish()
        if (!isTranspond) {
            //通知主页刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 1, false))
        }
    }

    override fun attentOperate(attent: Boolean) {
        // Stores 1 when following and 2 after unfollowing. The click handler only tests for 1, so
        // any other value leads to a follow request on the next tap.
        articleDetailBean?.isFollow = if (attent) 1 else 2
        if (attent) {
            //关注操作
            tvAttention.background = resources.getDrawable(R.drawable.border_gray_color_bt, null)
            tvAttention.setTextColor(resources.getColor(R.color.text_gray, null))
            tvAttention.text = getString(R.string.al_attention)
        } else {
            //取消关注操作
            tvAttention.background = resources.getDrawable(R.drawable.border_theme_color_bt, null)
            tvAttention.setTextColor(resources.getColor(R.color.theme_color, null))
            tvAttention.text = getString(R.string.un_attention)
        }
        if (!isTranspond) {
            //通知主页刷新
            EventBus.getDefault().post(MessageEvent.BusinessRefreshEvent(businessType, 0, attent))
        }
    }
}
