/*
 * Shows one comment with its paged sub-comments and lets the user like comments and post comments
 * or replies through a bottom popup. initData asks the presenter for page 1 as a refresh, and the
 * presenter answers through onGetCommentData, which fills the header once and then passes the
 * sub-list to onGetData or onEmptyData. onRequestComplete then settles the load-more state. The
 * fields isRefresh, currentPage and operatePosition are set before a request and read by these
 * callbacks, so each callback depends on the request that came just before it. A successful post
 * calls commentSuccess, which reloads page 1.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ItemCommentBean
import com.zalmedor.entity.ItemSubCommentBean
import com.zalmedor.extension.addHtmlTag
import com.zalmedor.extension.replaceHtml
import com.zalmedor.modules.business_circle.adapter.DetailCommentAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.CommentDetailPresenter
import com.zalmedor.modules.business_circle.mvp.view.CommentDetailView
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.BottomCommentPopup
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_comment_detail.*

/**
 * CommentDetailActivity
 */
class CommentDetailActivity : BaseActivity<CommentDetailPresenter>(),CommentDetailView{


    // start passes the item id as an extra, and ROWS is the page size sent as "rows".
    companion object {
        const val ITEM_ID = "item_id"
        const val ROWS = 15
        fun start(context: Context, itemId: String) {
            val bundle = Intent(context, CommentDetailActivity::class.java)
            bundle.putExtra(ITEM_ID, itemId)
            context.startActivity(bundle)
        }
    }

    // Next page to request: it is set to 2 after a refresh returns data and goes up by one after
    // each non-empty load-more page.
    private var currentPage = 1
    private var commentInfo : ItemCommentBean?=null
    private var bottomCommentPopup : BottomCommentPopup ?=null
    // getComment sets this before each request, and the callbacks read it to tell a first load or
    // reload apart from a load-more.
    private var isRefresh = true
    // Local like count for the main comment: it is changed by one on each like or unlike success,
    // with no refetch.
    private var mainCommentPraiseAmount = 0
    // List position of the sub-comment whose like was toggled; null means the main comment, and
    // praiseSuccess uses it to choose what to update.
    private var operatePosition : Int?=null
    private val detailCommentAdapter : DetailCommentAdapter by lazy { DetailCommentAdapter(this) }
    private val itemId : String ? by lazy { intent.getStringExtra(ITEM_ID)  }
    // Sent as authorId when posting a comment.
    private val userId : Any ?by lazy { SharedPreferencesHelper(this).get("user_id",  "") }
    private val loadingView : WaitDialog by lazy { WaitDialog(this) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_comment_detail
    }

    override fun createPresenter(): CommentDetailPresenter {
        return CommentDetailPresenter(this)
    }

    override fun initView() {
        tv_title.text = getString(R.string.comment_detail)
        initSrf()
        rvComment.adapter =  detailCommentAdapter
        rvComment.layoutManager =  LinearLayoutManager(this)
        // The position is saved first so that praiseSuccess can update that row; a comment that is
        // already liked gets an unlike request, and any other gets a like request.
        detailCommentAdapter.setOnPraiseClickListener(object : DetailCommentAdapter.OnPraiseClickListener{
            override fun onPraise(id: String, isPraise: Boolean,position : Int) {
                operatePosition = position
                if (isPraise) {
                    mPresenter.unPraiseComment(id)
                } else {
                    mPresenter.praiseCommit(id)
                }
            }
        })

        detailCommentAdapter.setOnReplyClickListener(object : DetailCommentAdapter.OnReplyClickListener{
            // The reply is sent as the typed text followed by the marker and the quoted comment,
            // so "ok" answering "hi" from A becomes "ok<p>//@A:</p>hi".
            override fun reply(replyNikeName: String, replyComment: String) {
                bottomCommentPopup =  BottomCommentPopup(this@CommentDetailActivity)
                XPopup.Builder(this@CommentDetailActivity).autoOpenSoftInput(true)
                    .setPopupCallback(object : SimpleCallback() {
                        // The send listener is attached when the popup is created; empty input
                        // only shows a toast and sends nothing.
                        override fun onCreated(popupView: BasePopupView?) {
                            super.onCreated(popupView)
                            bottomCommentPopup!!.setCheckboxStatus()
                            bottomCommentPopup!!.setSendCommentListener {
                                if (bottomCommentPopup!!.comment.isEmpty()) {
                                    ToastUtil.showToast(this@CommentDetailActivity, "请输入您要评论的内容")
                                } else {
                                    addComment(bottomCommentPopup!!.comment.addHtmlTag(replyNikeName, replyComment))
                                }}}}).asCustom(bottomCommentPopup).show()
            }
        })

        // The when compares the clicked view, which is the lambda's receiver.
        setOnClickListener(arrayOf(iv_back,ivPraise,etComment)){
            when (this) {
                iv_back -> finish()
                ivPraise -> {
                    // Clearing the position makes praiseSuccess update the header; nothing happens
                    // until the first data has filled commentInfo, and the request uses itemId as
                    // the comment id.
                    operatePosition = null
                    val info = commentInfo
                    if (info != null) {
                        if (info.isLike == 1) {
                            mPresenter.unPraiseComment(itemId)
                        } else {
                            mPresenter.praiseCommit(itemId)
                        }
                    }
                }
                etComment -> {
                    bottomCommentPopup =  BottomCommentPopup(this@CommentDetailActivity)
                    // Here this.context is the clicked view's context.
                    XPopup.Builder(this.context).autoOpenSoftInput(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onCreated(popupView: BasePopupView?) {
                                super.onCreated(popupView)
                                bottomCommentPopup!!.setCheckboxStatus()
                                bottomCommentPopup!!.setSendCommentListener {
                                    if (bottomCommentPopup!!.comment.isEmpty()) {
                                        showToast("请输入您要评论的内容")
                                    } else {
                                        addComment(bottomCommentPopup!!.comment)
                                    }}}
                        }).asCustom(bottomCommentPopup).show()
                }} }
    }
    override fun initData() {
        // currentPage is still 1 at this point, so the first page loads as a refresh.
        getComment(currentPage,true)
    }
    /**
     * 初始化SmartRefreshLayout上拉加载
     */
    private fun initSrf() {
        // Pull-to-refresh stays off, and load-more stays off until onGetData gets a non-empty
        // page.
        srf.setEnableRefresh(false)
        srf.setEnableLoadMore(false)
        srf.setOnLoadMoreListener {
            getComment(currentPage,false)
        }
    }

    /**
     * 获取评论
     * currentPage 请求页面
     * isRefresh : 是否是刷新操作
     */
    private fun getComment(currentPage: Int, isRefresh: Boolean) {
        // The flag is stored on the field, where the presenter callbacks read it to know what kind
        // of load the answer belongs to.
        this.isRefresh = isRefresh
        val parameter = HashMap<String,Any?>()
        parameter["id"] = itemId
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        mPresenter.getComments(parameter)
    }

    /**
     * 发送评论信息
     */
    fun addComment(commentContent : String) {
        // A send made before the header data arrives is dropped silently; every post, replies
        // included, uses the main comment as its parent.
        val info = commentInfo ?: return
        val parameter = HashMap<String,Any?>()
        parameter["articleId"] = info.articleId
        parameter["authorId"] = userId
        parameter["comment"] = commentContent
        parameter["parentId"] = info.id
        Log.d("AAA",commentContent)
        mPresenter.addComment(parameter)
    }

    override fun onGetCommentData(result: ItemCommentBean) {
       // Only the first result fills the header, so later reloads, including the one after
       // posting, change only the list.
       if (commentInfo == null) {
           commentInfo = result
           GlideImageLoadUtils.LoadCircleImage(this, result.image, ivAvatar)
           tvName.text = result.nickName
           tvCompany.text = result.company
           mainCommentPraiseAmount = result.likes
           if (result.isLike == 1) {
               // Only the liked icon is set here, and an unliked comment keeps the layout's
               // default image.
               ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.praise))
           }
           tvPraiseAmount.text = mainCommentPraiseAmount.toString()
           // replaceHtml turns the reply markers into grey font tags before Html.fromHtml parses
           // the text.
           tvMainComment.text = Html.fromHtml(result.comment.replaceHtml("#c4c4c4"))
           tvCommentTime.text = result.showTime
       }
        val data = result.subList
        // An empty sub-list goes to onEmptyData, and any other goes to onGetData.
        if (data.isEmpty()) {
            onEmptyData()
        } else {
            onGetData(data)
        }
    }

    override fun showToast(msg: String){
        ToastUtil.showToast(this,msg)
    }

    override fun showLoadingDialog(){
        loadingView.showDialog("请稍后...")
    }
    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    /**
     * 获取数据
     */
    fun onGetData(data : ArrayList<ItemSubCommentBean>){
        // Any non-empty page turns load-more on.
        srf.setEnableLoadMore(true)
        rvComment.visibility = View.VISIBLE
        llLoadDataStatus.visibility = View.GONE
        // A refresh replaces the list and sets the next page to 2, while a load-more appends; for
        // example, page 1 refreshes to 2, then loading page 2 moves it to 3.
        if (isRefresh) {
            currentPage = 2
            detailCommentAdapter.setData(data,true)
        } else {
            currentPage++
            detailCommentAdapter.setData(data,false)
        }
    }

    /**
     * 获取到的数据为空
     */
    fun onEmptyData(){
        // An empty refresh shows the empty-status view and turns load-more off, while an empty
        // load-more leaves it on.
        if (isRefresh) {
            rvComment.visibility = View.GONE
            llLoadDataStatus.visibility = View.VISIBLE
            srf.setEnableLoadMore(false)
        } else {
            srf.setEnableLoadMore(true)
        }
    }

    /**
     * 请求接口之后返回：
     */
    override  fun onRequestComplete(flag : Boolean) {
       // A successful refresh clears isRefresh; a load-more ends the footer through
       // finishLoadMore, which takes the success flag.
       if (isRefresh) {
           if (flag) {
               isRefresh = false
           }
       } else {
           srf.finishLoadMore(flag)
       }
    }

    override fun commentSuccess() {
        showToast("评论成功！")
        // The popup dismissed here is the one most recently opened, and the reload that follows
        // replaces the list from page 1.
        bottomCommentPopup!!.dismiss()
        getComment(1,true)
    }

    override fun praiseSuccess(isPraise: Boolean) {
         //点赞成功
        if (operatePosition != null) {
            detailCommentAdapter.praiseOperation(operatePosition!!,isPraise)
        } else {
            if (isPraise) {
                commentInfo!!.isLike = 1
                ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.praise))
                mainCommentPraiseAmount++
                tvPraiseAmount.text = mainCommentPraiseAmount.toString()
            } else {
                commentInfo!!.isLike = 0
                ivPraise.setImageDrawable(resources.getDrawable(R.mipmap.unpraise))
                mainCommentPraiseAmount--
                tvPraiseAmount.text = mainCommentPraiseAmount.toString()
            }
        }
    }
}
