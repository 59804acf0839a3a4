/*
 * Shows search results for one keyword in three sections: people, business-circle topics and
 * workplace topics. Each section fills in when the presenter calls back with its data. The keyword
 * arrives as an intent extra set by start, which also saves it to the search records, and initData
 * then starts three independent presenter searches. Each topic list's click callbacks remember the
 * touched item id, author id and position in per-section fields, then call the presenter with a
 * type code, 4 for business and 5 for workplace. The presenter's replies use that code to pick the
 * adapter and the remembered value to update, and detail-page events keyed 10 or 11 reuse the same
 * fields.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.db.RecordsDao
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.entity.RecommendFriendItem
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.activity.FeedbackActivity
import com.zalmedor.modules.business_circle.activity.TopicDetailActivity
import com.zalmedor.modules.business_circle.activity.TranspondActivity
import com.zalmedor.modules.business_circle.adapter.BusinessTopicAdapter
import com.zalmedor.modules.business_circle.adapter.WorkTopicAdapter
import com.zalmedor.modules.interpersonalnetwork.adapter.SearchInterPersonalAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.SearchInterPersonalNetworkPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchInterPersonalNetworkView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_search_inter_personal_network.*

import org.greenrobot.eventbus.Subscribe

/**
 * 人脉搜索结果页面
 */
class SearchInterPersonalNetworkActivity : BaseActivity<SearchInterPersonalNetworkPresenter>(), SearchInterPersonalNetworkView {

    /**
     * Read once, on first use, from shared preferences and cast to String. It is sent as accountId
     * in every follow, unfollow and dislike request and compared with author ids before
     * forwarding.
     */
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") as String }


    private val searchInterpersonalAdapter by lazy { SearchInterPersonalAdapter(this) } //搜索人脉数据适配器
    private val businessAdapter by lazy { BusinessTopicAdapter(activity) }      //搜索商圈数据适配器
    private val workTopicAdapter by lazy { WorkTopicAdapter(false, activity) }  //搜索职场数据适配器
    /**
     * State from the latest touch in the business list: the item id lets the article be refetched
     * after the detail page, the author id serves follow updates, and the position serves delete,
     * praise and article-info updates. Only the latest touch is kept, so each reply applies to
     * whatever was touched last in that section.
     */
    private var businessOperationItemId: String? = null
    /**
     * Set by an item click or a follow click in the business list; attentOperate and the
     * detail-page event read it.
     */
    private lateinit var businessOperationAuthorId: String
    private var workplaceOperationItemId: String? = null
    private lateinit var workplaceOperationAuthorId: String
    private var businessOperationPosition = 0
    private var workplaceOperationPosition = 0
    private var operationTopicType: Int = 4
    /**
     * Nullable because getStringExtra returns null when the extra is absent; the value is passed
     * unchanged to all three presenter searches.
     */
    private val keyword by lazy { intent.getStringExtra(KEYWORD) }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    override fun getLayoutId(savedInstanceState: Bundle?)= R.layout.activity_search_inter_personal_network


    override fun createPresenter() = SearchInterPersonalNetworkPresenter(this)
    override fun initView() {
        // Shows the keyword in the search box, or empty text when no extra was given.
        etSearch.setText(if (keyword==null) "" else keyword.toString())
        setOnClickListener(ivBack,llSearch,tvSearch){
            when (this) {
                ivBack -> finish()
                llSearch -> {
                    // Opens the general search page with 5, the same number start passes to
                    // RecordsDao, and null as its third argument.
                    SearchActivity.start(activity,5,null)
                }
                tvSearch -> {

                }
            }
        }
    }

    override fun initData() {
        getData()
    }
    //获取搜索结果数据
    fun getData() {
        // The three requests do not depend on each other. A section is made visible only when its
        // own callback arrives, so a section whose callback never comes keeps its layout state.
        mPresenter.searchAccount(keyword)           //搜索人脉用户
        mPresenter.searchBusinessData(keyword, 4)   //搜索商圈数据
        mPresenter.searchBusinessData(keyword, 5)   //搜索职场数据
    }

    /**
     * Called by the presenter with matched users. The adapter and layout manager are set again on
     * each call, then setData hands over the list.
     */
    override fun getAccount(data: ArrayList<RecommendFriendItem>) {
        llFindPeople.visible()
        rvFindPeople.adapter=searchInterpersonalAdapter
        rvFindPeople.layoutManager=LinearLayoutManager(this)
        searchInterpersonalAdapter.setData(data)
    }

    /**
     * Wires the business list. Every listener sends type 4 to the presenter so the reply is routed
     * back to businessAdapter, and each first records the position or author the reply will need
     * to find its row.
     */
    override fun getBusinessData(data: ArrayList<BusinessBean.ItemsBean>) {
        llBusiness.visible()
        rvBusiness.adapter=businessAdapter
        rvBusiness.layoutManager=LinearLayoutManager(this)
        businessAdapter.setOnItemClickListener(object :
            BusinessTopicAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                businessOperationItemId = itemId
                businessOperationAuthorId = authorId
                businessOperationPosition = position
                // Passes 10 to the detail page; onMessageEvent treats events with businessType 10
                // as belonging to this list.
                TopicDetailActivity.start(activity, 10, itemId, false, false)
            }
        })

        // Type 2 sends a dislike for the author together with the article id, and type 3 opens
        // feedback for the item. Any other type only updates the remembered position.
        businessAdapter.setItemMenuCallback((object : BusinessTopicAdapter.ItemMenuCallback {
            override fun onTypeCallBack(type: Int, itemId: String, authorId: String, position: Int) {
                businessOperationPosition = position
                when (type) {
                    2 -> {
                        val parameter = HashMap<String, Any>()
                        parameter["accountId"] = userId
                        parameter["authorId"] = authorId         //作者ID
                        parameter["id"] = itemId        //文章ID
                        parameter["type"] = 2
                        mPresenter.dislikeAuthor(4, parameter)
                    }
                    3 -> FeedbackActivity.start(activity,itemId)
                }
            }
        }))
        businessAdapter.setOnClickAttentionListener(object : BusinessTopicAdapter.OnClickAttentionListener {
            override fun onAttent(authorId: String, isFollow: Boolean) {

                businessOperationAuthorId = authorId
                val parameter = HashMap<String, Any>()
                parameter["accountId"] = userId
                // isFollow is the current state. When true, the request unfollows, with the author
                // under authorIds and type 2. When false, it follows, with the author under
                // authorId. Either way the result comes back through attentOperate with type 4.
                if (isFollow) {
                    parameter["authorIds"] = authorId
                    parameter["type"] = 2
                    mPresenter.deleteFollow(4, parameter)
                } else {
                    parameter["authorId"] = authorId
                    mPresenter.follow(4, parameter)
                }
            }
        })
        businessAdapter.setOnDeleteClickListener(object : BusinessTopicAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                businessOperationPosition = position
                mPresenter.deleteDynamic(4, id)
            }
        })
        // isPraise is the current state: a praised article is unpraised, any other is praised with
        // the user id, and operationPraise then applies the result at the remembered position.
        businessAdapter.setOnPraiseClickListener(object : BusinessTopicAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                businessOperationPosition = position
                if (isPraise) {
                    mPresenter.unPraiseArticle(4, articleId)
                } else {
                    mPresenter.praiseArticle(4, userId, articleId)
                }
            }
        })
        businessAdapter.setOnTranspondClickListener(object : BusinessTopicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                // Refuses, with a toast, to forward an article whose author id equals the stored
                // user id; any other article opens the forwarding page.
                if(userId.equals(item.authorId))
                {
                    showToast("不能转发自己的文章！")
                    return
                }
                TranspondActivity.start(activity,item)
            }
        })
        businessAdapter.setData(data,true)
    }

    override fun onEmptyBusinessData() {

    }

    /**
     * Mirrors getBusinessData for the workplace list, with type 5 for presenter calls and 11 for
     * the detail page; this list sets no item menu callback.
     */
    override fun getWorkplaceData(data: ArrayList<BusinessBean.ItemsBean>) {
        llWorkplace.visible()
        rvWorkplace.adapter=workTopicAdapter
        rvWorkplace.layoutManager=LinearLayoutManager(this)
        workTopicAdapter.setOnItemClickListener(object :
            WorkTopicAdapter.OnItemClickListener {
            override fun onItemClick(itemId: String, authorId: String, position: Int) {
                workplaceOperationItemId = itemId
                workplaceOperationAuthorId=authorId
                workplaceOperationPosition = position
                TopicDetailActivity.start(activity, 11, itemId, false, false)
            }
        })
        workTopicAdapter.setOnClickAttentionListener(object : WorkTopicAdapter.OnClickAttentionListener {
            override fun onAttent(authorId: String, isFollow: Boolean) {

                workplaceOperationAuthorId = authorId
                val parameter = HashMap<String, Any>()
                parameter["accountId"] = userId
                if (isFollow) {
                    parameter["authorIds"] = authorId
                    parameter["type"] = 2
                    mPresenter.deleteFollow(5, parameter)
                } else {
                    parameter["authorId"] = authorId
                    mPresenter.follow(5, parameter)
                }
            }
        })
        workTopicAdapter.setOnDeleteClickListener(object : WorkTopicAdapter.OnDeleteClickListener {
            override fun onDelete(id: String, position: Int) {
                workplaceOperationPosition = position
                mPresenter.deleteDynamic(5, id)
            }
        })

        workTopicAdapter.setOnPraiseClickListener(object : WorkTopicAdapter.OnPraiseClickListener {
            override fun onPraise(articleId: String, isPraise: Boolean, position: Int) {
                workplaceOperationPosition = position
                if (isPraise) {
                    mPresenter.unPraiseArticle(5, articleId)
                } else {
                    mPresenter.praiseArticle(5, userId, articleId)
                }
            }
        })
        workTopicAdapter.setOnTranspondClickListener(object : WorkTopicAdapter.OnTranspondClickListener {
            override fun transpond(item: BusinessBean.ItemsBean, position: Int) {
                if(userId.equals(item.authorId))
                {
                    showToast("不能转发自己的文章！")
                    return
                }
                TranspondActivity.start(activity,item)
            }
        })
        workTopicAdapter.setData(data,true)
    }

    override fun onEmptyWorkPlace() {
    }
    /**
     * Reply after a follow or unfollow. The type picks the adapter, which receives the remembered
     * author id rather than a position. Example: following from the business list sends 4, so
     * businessAdapter gets businessOperationAuthorId with the new state.
     */
    override fun attentOperate(type: Int, isAttent: Boolean) {
        when (type) {
            4 ->
                businessAdapter.attentionOperation(businessOperationAuthorId, isAttent)
            5 ->
                workTopicAdapter.attentionOperation(workplaceOperationAuthorId, isAttent)
        }
    }

    /**
     * Removes the row at the position saved by the latest touch in that list. That is the delete
     * tap itself when no other row of the list was touched before the reply.
     */
    override fun deleteDynamicSuccess(type: Int) {
        when (type) {
            4 -> {
                businessAdapter.deleteData(businessOperationPosition)
            }
            5 -> {
                workTopicAdapter.deleteData(workplaceOperationPosition)
            }
        }

    }

    /**
     * Applies the praise result to the row at the latest remembered position of the list chosen by
     * type; types other than 4 and 5 are ignored.
     */
    override fun operationPraise(type: Int, isPraise: Boolean) {
        when (type) {
            4 -> {
                businessAdapter.changePraiseStatus(isPraise, businessOperationPosition)
            }
            5 -> {
                workTopicAdapter.changePraiseStatus(isPraise, workplaceOperationPosition)
            }
        }
    }

    /**
     * Reply to getArticle, which is requested after the detail page reports a refresh; the fetched
     * details overwrite the row at the remembered position.
     */
    override fun getArticleInfo(type: Int, result: ArticleDetailBean) {
        when (type) {
            4 -> {
                businessAdapter.setArticleInfo(result, businessOperationPosition)
            }
            5 -> {
                workTopicAdapter.setArticleInfo(result, workplaceOperationPosition)
            }
        }
    }
    // 详情页返回的操作：0 关注，1 删除，2 刷新文章信息
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.BusinessRefreshEvent) {
        // businessType matches the code this activity passed to TopicDetailActivity, 10 for the
        // business list and 11 for the workplace list. Each operation acts on the remembered
        // author, position or item of that list, and unmatched values do nothing.
        if(messageEvent.businessType==10)
        {
            if(messageEvent.operationType== 0)
            {
                businessAdapter.attentionOperation(businessOperationAuthorId,messageEvent.isAttent)
            }else
            if(messageEvent.operationType== 1)
            {
                businessAdapter.deleteData(businessOperationPosition)
            }else
            if(messageEvent.operationType== 2)
            {
                // The item id is null until an item in this list has been clicked, and it is
                // handed to the presenter as it is.
                mPresenter.getArticle(4,businessOperationItemId)
            }

        }else if(messageEvent.businessType==11){
            if(messageEvent.operationType== 0)
            {
                workTopicAdapter.attentionOperation(workplaceOperationAuthorId,messageEvent.isAttent)
            }else if(messageEvent.operationType== 1){
                workTopicAdapter.deleteData(workplaceOperationPosition)
            }else if(messageEvent.operationType== 2){
                mPresenter.getArticle(5,workplaceOperationItemId)
            }

        }
    }

    /**
     * start is the entry point: it records the keyword and builds the intent that keyword later
     * reads back.
     */
    companion object {
        const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyword: String) {
            // Saves the keyword to the search records under 5 before launching, so every search
            // opened through start is recorded.
            RecordsDao(context, 5).addRecords(keyword)
            val intent = Intent(context,SearchInterPersonalNetworkActivity::class.java)
            // The literal key is the same text as KEYWORD, which the lazy keyword property uses to
            // read the extra back.
            intent.putExtra("keyword",keyword)
            context.startActivity(intent)
        }
    }
}
