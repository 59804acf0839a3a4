/*
 * Shows a paged list of the articles collected by the account whose id comes in the launching
 * intent, and lets the user select and delete them. Requests go out from getData through
 * MyCollectPresenter, and results come back through the MyCollectView callbacks onGetData,
 * onEmptyData, requestComplete and operateSuccess. The shared isRefresh flag, set just before each
 * request, tells those callbacks whether to replace or append the list and which refresh animation
 * to finish, while currentPage holds the next page for load-more. Edit mode toggles an operation
 * bar and the adapter's selection state, and a confirmed deletion reloads from page 1.
 */
package com.zalmedor.modules.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.CollectArticleListItem
import com.zalmedor.modules.user.adapter.UserCollectArticleAdapter
import com.zalmedor.modules.user.mvp.presenter.MyCollectPresenter
import com.zalmedor.modules.user.mvp.view.MyCollectView
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * 我的收藏文章列表
 */
class UserCollectArticleActivity : BaseActivity<MyCollectPresenter>(), MyCollectView {

    /**
     * start is how callers open this screen; it carries the account id under ACCOUNT_ID, which
     * accountId reads back lazily.
     */
    companion object {
        const val ACCOUNT_ID: String = "account_id"

        @JvmStatic
        fun start(context: Context, accountId: String) {
            val intent = Intent(context, UserCollectArticleActivity::class.java)
            intent.putExtra(ACCOUNT_ID, accountId)
            context.startActivity(intent)
        }
    }

    /**
     * getStringExtra yields null when the extra is absent, and that null is then sent as the
     * accountId parameter when loading.
     */
    private val accountId by lazy { intent.getStringExtra(ACCOUNT_ID) }
    private var isEdit: Boolean = false
    private val adapter: UserCollectArticleAdapter by lazy { UserCollectArticleAdapter(this) }
    /**
     * Falls back to an empty string when nothing is stored; this value is sent as accountId on
     * deletion, while loading sends the intent's accountId.
     */
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    private val loaddingView: WaitDialog by lazy { WaitDialog(this) }
    /**
     * Read by onGetData, onEmptyData and requestComplete, so a second request started before the
     * first answers overwrites the mode the first will be handled in.
     */
    private var isRefresh: Boolean = true
    /**
     * After a refresh this becomes 2, and each appended page then advances it by one, for example
     * 2 to 3 to 4.
     */
    private var currentPage: Int = 1
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_collect
    }

    override fun createPresenter(): MyCollectPresenter = MyCollectPresenter()

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.my_collect)
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).setTextColor(resources.getColor(R.color.select_text))
        findViewById<TextView>(R.id.tv_menu).text = getString(R.string.edit)
        initSrf()
        setOnClickListener(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<TextView>(R.id.tv_menu),
            findViewById<Button>(R.id.btClear),
            findViewById<Button>(R.id.btDelete)
        ) {
            // The click lambda runs with the clicked view as receiver, so this is compared against
            // each looked-up view, and activity members need the qualified label.
            when (this) {
                this@UserCollectArticleActivity.findViewById<ImageView>(R.id.iv_back) -> finish()
                this@UserCollectArticleActivity.findViewById<TextView>(R.id.tv_menu) -> {
                    if (isEdit) {
                        this@UserCollectArticleActivity.findViewById<LinearLayout>(R.id.llOperation).visibility = View.GONE
                        this@UserCollectArticleActivity.findViewById<TextView>(R.id.tv_menu).text = getString(R.string.edit)
                    } else {
                        this@UserCollectArticleActivity.findViewById<LinearLayout>(R.id.llOperation).visibility = View.VISIBLE
                        this@UserCollectArticleActivity.findViewById<TextView>(R.id.tv_menu).text = getString(R.string.complete)
                    }
                    // Flipped only after the UI update, because the branch above tests the old
                    // value; the adapter then receives the new state.
                    isEdit = !isEdit
                    adapter.setManageGoods(isEdit)
                }
                this@UserCollectArticleActivity.findViewById<Button>(R.id.btClear) -> delItemIds(true)
                this@UserCollectArticleActivity.findViewById<Button>(R.id.btDelete) -> delItemIds(false)
            }
        }
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = this@UserCollectArticleActivity.adapter
            layoutManager = LinearLayoutManager(this@UserCollectArticleActivity)
        }
    }

    /**
     * 批量后删除
     */
    private fun delItemIds(isDelAll: Boolean) {
        // An empty string from the adapter means nothing was picked, so no popup is shown and the
        // user gets a toast instead.
        val ids = adapter.getDelItemId(isDelAll)
        if (ids != "") {
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, if (isDelAll) "确定清空所有的收藏文章吗？" else "确定删除所选文章吗", "取消", "确定", {
                    // Runs only from the confirm button of the popup; success comes back through
                    // operateSuccess.
                    mPresenter.delCollectArticle(hashMapOf<String, Any?>().apply {
                        this["ids"] = ids
                        this["type"] = 2
                        this["accountId"] = userId
                    })
                }, null, false).show()
        } else {
            showToast("请选择你要删除的文章")
        }

    }

    override fun initData() {
        // First load uses page 1 and shows the waiting dialog.
        getData(currentPage, true, true)
    }

    private fun initSrf() {
        findViewById<SmartRefreshLayout>(R.id.srf).apply {
            // Load-more stays off until onGetData receives a page, so an empty screen cannot start
            // an append.
            setEnableLoadMore(false)
            // Pull-to-refresh always restarts at page 1 without the dialog.
            setOnRefreshListener { getData(1, true) }
            setOnLoadMoreListener {
                getData(currentPage, false)
            }
        }
    }

    private fun getData(page: Int, isRefresh: Boolean, showLoadingView: Boolean = false) {
        this@UserCollectArticleActivity.isRefresh = isRefresh
        val param = hashMapOf<String, Any?>().apply {
            this["accountId"] = accountId
            this["page"] = page
            // Page size is 15 rows per request.
            this["rows"] = 15
        }
        mPresenter.getCollect(param, showLoadingView)
    }

    override fun showToast(msg: String) = ToastUtil.showToast(this, msg)

    override fun showLoadingDialog() {
        loaddingView.showDialog("请稍后...")
    }

    /**
     * Dismisses only when the dialog is showing, so a callback arriving with no dialog open does
     * nothing.
     */
    override fun dissmissLoadingDialog() {
        if (loaddingView.isShowing) {
            loaddingView.dismiss()
        }
    }

    override fun onGetData(data: ArrayList<CollectArticleListItem>) {
        findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.GONE
        findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
        // A refresh replaces the list and points the next load-more at page 2.
        if (isRefresh) {
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * An empty load-more page leaves the current list and footer untouched; only an empty refresh
     * switches to the empty-state layout.
     */
    override fun onEmptyData() {
        if (isRefresh) {
            findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(false)
        }
    }

    /**
     * Reloads page 1 with the dialog after a deletion, which through onGetData resets currentPage
     * to 2.
     */
    override fun operateSuccess() {
        getData(1, true, true)

    }

    /**
     * flag is passed to SmartRefreshLayout as the success result of whichever animation isRefresh
     * selects.
     */
    override fun requestComplete(flag: Boolean) {
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh(flag)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore(flag)
        }
    }
}
