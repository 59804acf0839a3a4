/*
 * Shows the positions belonging to the account id stored under "user_id" in a paged
 * pull-to-refresh list. The user can filter the list by online status, toggle or delete a single
 * position, and in manage mode bring the selected positions online or offline, or delete them.
 * Every list fetch goes through getData, which records whether it is a refresh and passes page,
 * row count, account id and status filter to the presenter. The view callbacks onGetData,
 * onEmptyData and onCompleteRequest read that recorded flag to decide whether to replace or append
 * items and which indicator to stop. Status changes and deletions also go to the presenter, and
 * operationSuccess reloads page 1.
 */
package com.zalmedor.modules.findtalent.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.MessageEvent
import com.zalmedor.entity.PositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.PositionListAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.PositionMangePresenter
import com.zalmedor.modules.findtalent.mvp.view.PositionManageView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe

/**
 * 职位管理
 */
class PositionManageActivity : BaseActivity<PositionMangePresenter>(), PositionManageView {

    /**
     * Toggled by tvManage; when true the adapter shows selection controls and the batch bar
     * clOperate is visible.
     */
    private var isEditPosition: Boolean = false  //是否是编辑模式
    /**
     * Sent as "positionStatus" in every list request; null means no filter, otherwise it is ONLINE
     * or OFFLINE, set from the type popup.
     */
    private var positionStatus: Int? = null   //当前过滤状态
    /**
     * Mirrors the select-all icon; every refresh result resets it to false so a fresh list never
     * starts fully selected.
     */
    private var isCheckAll = false
    /**
     * Built on the first tap of llPositionType and then reused, so its three option listeners are
     * attached only once.
     */
    private var positionTypemPopupWindow: PopupWindow? = null

    private val adapter by lazy {
        PositionListAdapter(this, true)
    }

    /**
     * Next page to ask for on load-more. After a refresh that returns items it is 2, and each
     * successful load-more adds one. For example, refresh page 1 gives 2, then load page 2 gives
     * 3.
     */
    private var currentPage = 1
    /**
     * Set by getData before each request so the later presenter callbacks know which kind of
     * request they are answering.
     */
    private var isRefresh = true //当前是否为下拉刷新

    private val loadingView by lazy {
        WaitDialog(this)
    }

    /**
     * Read once on first use, with "" as the default when nothing is stored, and sent as
     * "accountId".
     */
    private val userId: Any? by lazy {
        SharedPreferencesHelper(this).get("user_id", "")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_position_manage
    override fun createPresenter(): PositionMangePresenter = PositionMangePresenter()
    /**
     * First load asks for page 1 as a refresh and shows the wait dialog, unlike pull-to-refresh.
     */
    override fun initData() {
        getData(currentPage = currentPage, isRefresh = true, isShowLoadingView = true)
    }

    companion object {
        /**
         * Status codes compared with PositionItem.positionStatus and sent as the "status"
         * parameter.
         */
        const val OFFLINE = 0
        const val ONLINE = 1
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.position_manage)
        initSrf()
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = this@PositionManageActivity.adapter
            layoutManager = LinearLayoutManager(this@PositionManageActivity)
        }
        // operateType 1 opens the publish screen with the item to edit, 2 flips its status, and 3
        // asks for confirmation before deleting it by id.
        adapter.onMoreOperateClick = object : PositionListAdapter.OnMoreOperateClick {
            override fun onClick(itemsBean: PositionItem, operateType: Int) {
                when (operateType) {
                    1 -> {
                        PublishPositionActivity.start(this@PositionManageActivity, itemsBean)
                    }
                    2 -> {
                        // An item whose status is neither ONLINE nor OFFLINE falls through both
                        // branches and nothing is sent.
                        if (itemsBean.positionStatus == ONLINE) {
                            setPositionStatus(itemsBean.id, OFFLINE)
                        } else if (itemsBean.positionStatus == OFFLINE) {
                            setPositionStatus(itemsBean.id, ONLINE)
                        }
                    }
                    3 -> {
                        // The delete request is sent only from the confirm button's listener, so
                        // cancelling or dismissing leaves the position untouched.
                        XPopup.Builder(this@PositionManageActivity.activity)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(object : SimpleCallback() {})
                            .asConfirm(null, "确定删除该发布的职位吗？", "取消", "确定",
                                { mPresenter.delPosition(itemsBean.id) }, null, false)
                            .show()
                    }
                }
            }
        }
        // One handler serves all seven controls and tells them apart by comparing the clicked view
        // with each control looked up again by id.
        setOnClickListener(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<LinearLayout>(R.id.llPositionType),
            findViewById<TextView>(R.id.tvManage),
            findViewById<LinearLayout>(R.id.llCheck),
            findViewById<TextView>(R.id.tvBatchOnline),
            findViewById<TextView>(R.id.tvBatchOffline),
            findViewById<TextView>(R.id.tvDelete)

        ) {
            // this 为被点击的 View，页面内控件需通过 Activity 查找
            when (this) {
                this@PositionManageActivity.findViewById<ImageView>(R.id.iv_back) -> {
                    finish()
                }
                this@PositionManageActivity.findViewById<LinearLayout>(R.id.llPositionType) -> {
                    // The popup is inflated lazily and sized to its content.
                    if (positionTypemPopupWindow == null) {
                        val popView = LayoutInflater.from(this@PositionManageActivity)
                            .inflate(R.layout.popupwindow_position_type_item, null)
                        positionTypemPopupWindow = PopupWindow(popView).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            isFocusable = true
                        }
                        popView.findViewById<View>(R.id.tvAll)
                            .setOnClickListener(PositionTypeClickListener())
                        popView.findViewById<View>(R.id.tvInOnline)
                            .setOnClickListener(PositionTypeClickListener())
                        popView.findViewById<View>(R.id.tvInOffline)
                            .setOnClickListener(PositionTypeClickListener())
                    }
                    // A second tap on the same header closes an open popup instead of reopening
                    // it.
                    if (!positionTypemPopupWindow!!.isShowing) {
                        positionTypemPopupWindow?.showAsDropDown(
                            this@PositionManageActivity.findViewById<LinearLayout>(R.id.llPositionType),
                            0,
                            0,
                            Gravity.BOTTOM
                        )
                    } else {
                        positionTypemPopupWindow?.dismiss()
                    }

                }
                this@PositionManageActivity.findViewById<TextView>(R.id.tvManage) -> {
                    // Entering or leaving manage mode only changes the adapter mode, the header
                    // label and the batch bar; the list is not reloaded.
                    isEditPosition = !isEditPosition
                    adapter.setManagePosition(isEditPosition)
                    if (isEditPosition) {
                        this@PositionManageActivity.findViewById<TextView>(R.id.tvManage).text = getString(R.string.complete)
                        this@PositionManageActivity.findViewById<ConstraintLayout>(R.id.clOperate).visible()
                    } else {
                        this@PositionManageActivity.findViewById<TextView>(R.id.tvManage).text = getString(R.string.manage)
                        this@PositionManageActivity.findViewById<ConstraintLayout>(R.id.clOperate).gone()
                    }
                }

                // Select-all flips the flag, swaps the icon and pushes the same state to every
                // adapter item.
                this@PositionManageActivity.findViewById<LinearLayout>(R.id.llCheck) -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        this@PositionManageActivity.findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                            this.resources.getDrawable(
                                R.drawable.select
                            )
                        )
                    } else {
                        this@PositionManageActivity.findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                            this.resources.getDrawable(
                                R.drawable.unselect
                            )
                        )
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }

                this@PositionManageActivity.findViewById<TextView>(R.id.tvBatchOnline) -> {
                    // The literals 1 and 0 equal ONLINE and OFFLINE. When nothing is selected,
                    // getCheckIdsString returns null and setPositionStatus sends nothing.
                    setPositionStatus(getCheckIdsString(false), 1)
                }
                this@PositionManageActivity.findViewById<TextView>(R.id.tvBatchOffline) -> {
                    setPositionStatus(getCheckIdsString(false), 0)
                }

                this@PositionManageActivity.findViewById<TextView>(R.id.tvDelete) -> {
                    // Batch delete runs only when the selection is non-empty and contains no
                    // online position; otherwise getCheckIdsString has already shown a toast or
                    // dialog.
                    getCheckIdsString(true)?.let {
                        mPresenter.delPosition(it)
                    }
                }
            }
        }
    }


    fun initSrf() {
        with(findViewById<SmartRefreshLayout>(R.id.srf)) {
            // Load-more stays off until onGetData receives the first page, so an empty or failed
            // first load cannot trigger paging.
            setEnableLoadMore(false)
            // Pull-to-refresh always restarts at page 1 without the wait dialog.
            setOnRefreshListener { getData(1, isRefresh = true, isShowLoadingView = false) }
            // Load-more reads the field currentPage when the gesture fires, not a captured value.
            setOnLoadMoreListener { getData(currentPage, isRefresh = false, isShowLoadingView = false) }
        }
    }

    /**
     * The parameter currentPage shadows the field; callers pass either 1 or the field's current
     * value.
     */
    fun getData(currentPage: Int, isRefresh: Boolean, isShowLoadingView: Boolean) {
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any?>()
        parameter["page"] = currentPage
        // Page size is fixed at 15 rows per request.
        parameter["rows"] = 15
        parameter["accountId"] = userId
        parameter["positionStatus"] = positionStatus
        mPresenter.getPositionList(parameter, isShowLoadingView)
    }

    /**
     * @param delCheck 当前是否是批量删除操作，是的话需先确认所选职位都已下线
     * 获取当前选取的职位id字符串，以逗号分隔
     */
    private fun getCheckIdsString(delCheck: Boolean): String? {
        // The adapter returns the selected PositionItem objects, so both their status and id are
        // available here.
        val checkPositionIdList = adapter.getCheckPositionId()
        if (checkPositionIdList.isEmpty()) {
            showToast("请至少选择一个职位")
            return null
        }
        if (delCheck) {
            // One online item is enough to show the explanatory dialog and abort with null.
            for (i in 0..(checkPositionIdList.size - 1)) {
                if (checkPositionIdList[i].positionStatus == ONLINE) {
                    XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(object : SimpleCallback() {})
                        .asConfirm(
                            null, "您选中的职位中有未下线的，请先下线再进行删除操作！",
                            "取消", "确定", null, null, true
                        )
                        .show()
                    return null
                }
            }
        }
        // Joins the ids with commas and no trailing separator; for example, selected ids 12, 15
        // and 20 give "12,15,20".
        val sb = StringBuilder()
        for (i in 0..(checkPositionIdList.size - 1)) {
            sb.append(checkPositionIdList[i].id)
            if (i != checkPositionIdList.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    fun setPositionStatus(positionIds: String?, type: Int) {
        // A null value means the selection check already failed and reported to the user.
        if (positionIds == null) {
            return
        }
        val parameter = HashMap<String, Any?>()
        parameter["ids"] = positionIds
        parameter["status"] = type
        mPresenter.operationPosition(parameter)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }


    /**
     * Any non-empty result hides the empty-state view and shows the list again.
     */
    override fun onGetData(data: ArrayList<PositionItem>) {
        findViewById<LinearLayout>(R.id.llLoadDataStatus).gone()
        findViewById<RecyclerView>(R.id.rv).visible()
        if (isRefresh) {
            isCheckAll = false
            findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                resources.getDrawable(
                    R.drawable.unselect
                )
            )
            // Page 1 has just been loaded, so the next load-more asks for page 2.
            currentPage = 2
            findViewById<SmartRefreshLayout>(R.id.srf).setEnableLoadMore(true)
            adapter.setData(data, true)
        } else {
            // Appends the items and moves to the following page.
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * On a refresh the list is replaced by the empty-state view and select-all is cleared. An
     * empty load-more result leaves the list and page number as they are.
     */
    override fun onEmptyData() {
        if (isRefresh) {
            isCheckAll = false
            findViewById<ImageView>(R.id.ivCheckStatus).setImageDrawable(
                resources.getDrawable(
                    R.drawable.unselect
                )
            )
            findViewById<LinearLayout>(R.id.llLoadDataStatus).visible()
            findViewById<RecyclerView>(R.id.rv).gone()
        }
    }

    /**
     * Stops whichever SmartRefreshLayout indicator matches the request that just ended.
     */
    override fun onCompleteRequest() {
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srf).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.srf).finishLoadMore()
        }
    }

    /**
     * After a status change or deletion the list is reloaded from page 1 with the wait dialog,
     * which also resets select-all.
     */
    override fun operationSuccess() {
        getData(1,isRefresh=true,isShowLoadingView=true)
    }

    override fun showLoadingDialog() {
        // The isShowing guards keep overlapping requests from showing the dialog twice or
        // dismissing one that is not visible.
        if (!loadingView.isShowing) {
            loadingView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    /**
     * An EventBus PositionRefreshEvent reloads page 1 quietly, without the wait dialog.
     */
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent.PositionRefreshEvent) {
        getData(1, isRefresh = true, isShowLoadingView = false)
    }

    /**
     * Each option sets the header label and the status filter, closes the popup and reloads page 1
     * with the wait dialog so the list matches the new filter.
     */
    inner class PositionTypeClickListener() : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.tvAll -> {
                    findViewById<TextView>(R.id.tvPositionType).text =
                        getString(R.string.all_position)
                    positionStatus = null
                    positionTypemPopupWindow?.dismiss()
                    getData(1, isRefresh = true, isShowLoadingView = true)
                }
                R.id.tvInOnline -> {
                    findViewById<TextView>(R.id.tvPositionType).text =
                        getString(R.string.in_online)
                    positionStatus = ONLINE
                    positionTypemPopupWindow?.dismiss()
                    getData(1, isRefresh = true, isShowLoadingView = true)
                }
                R.id.tvInOffline -> {
                    findViewById<TextView>(R.id.tvPositionType).text =
                        getString(R.string.in_offline)
                    positionStatus = OFFLINE
                    positionTypemPopupWindow?.dismiss()
                    getData(1, isRefresh = true, isShowLoadingView = true)

                }
            }
        }

    }
}
