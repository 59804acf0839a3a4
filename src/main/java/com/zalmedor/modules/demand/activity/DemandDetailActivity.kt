/*
 * Shows the full detail of one demand in one of three modes, chosen by the "detailType" extra.
 * initParam must run before initView and initData, because both read demandId and detailType.
 * Every fetch through viewModel.getPublishInfo is answered by the getPublishInfoLiveData observer.
 * That observer stores the shared fields (collectId, createTime, updateTime,
 * demandPublishInfoBean), fills the common views and then calls one mode-specific method that
 * decides which action buttons are visible. Button clicks call ViewModel actions, and most result
 * observers show a toast and refetch through refreshData, so the screen is always redrawn from the
 * latest server data. A countdown Flowable shows the time left for bidding, is disposed before a
 * restart and in onDestroy, and refetches when it runs out.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandDetailBinding
import com.zalmedor.entity.DemandPublishInfoBean
import com.zalmedor.modules.demand.adapter.DemandDepictAdapter
import com.zalmedor.modules.demand.center.activity.DemandTenderListActivity
import com.zalmedor.modules.demand.viewmodel.DemandDetailViewModel
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.view.DemandTenderAuthDialog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * @description 需求广场--详情
 */
class DemandDetailActivity : BaseActivity<ActivityDemandDetailBinding, DemandDetailViewModel>() {

    /**
     * Created in initView and filled from the depictImages JSON; it stays null until then, so
     * every use goes through a safe call.
     */
    private var demandDepictAdapter: DemandDepictAdapter? = null
    /**
     * Latest loaded record, null until the first response arrives; the publisher, resubmit, edit
     * and bidding actions read their ids and times from it.
     */
    private var demandPublishInfoBean: DemandPublishInfoBean? = null

    //倒计时
    private var countDownDisposable: Disposable? = null

    //认证审核弹窗
    private var demandTenderAuthDialog: DemandTenderAuthDialog? = null

    //是否收藏
    private var isCollect = false

    //详情类型
    private var detailType = DETAIL_DETAIL

    //需求ID
    private var demandId = ""

    //收藏id
    private var collectId = ""
    /**
     * createTime and updateTime are copied from each response and passed to addCollection together
     * with demandId and collectId.
     */
    private var createTime = ""
    private var updateTime = ""

    /**
     * Refetches every time the screen comes back to the front, for example after the bidding or
     * authentication screens, so the buttons match any change made there. Unlike initData and
     * refreshData, this call passes a fourth argument of false.
     */
    override fun onResume() {
        super.onResume()
        //刷新数据
        val userId = SharedPreferencesHelper(this).get("user_id", "") as String
        viewModel.getPublishInfo(demandId, "", userId, false)
    }

    /**
     * 初始化布局
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_detail
    }

    /**
     * 参数初始化
     */
    override fun initParam() {
        // A missing id becomes an empty string and a missing type falls back to DETAIL_DETAIL;
        // both values are read by initView, initData and every click handler.
        demandId = intent.getStringExtra("id") ?: ""
        detailType = intent.getIntExtra("detailType", DETAIL_DETAIL)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        //加载标题栏
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "需求详情"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Only pull-to-refresh is used, since the screen shows a single record; the refresh
        // spinner is stopped in the getPublishInfoLiveData observer.
        binding.srf.setEnableLoadMore(false)
        //刷新数据
        binding.srf.setOnRefreshListener { refreshData() }

        //点击发布者
        binding.tvPublisherName.setOnClickDebounceListener {
            // Taps are ignored until the first response has stored the bean.
            if (demandPublishInfoBean != null) {
                //跳转发布方主页
                DemandPublisherActivity.start(this, demandPublishInfoBean?.publisherId.toString())
            }
        }

        // Each mode makes its own container visible and wires its buttons once; which buttons
        // inside it show is decided after each response. Any other value, including
        // DETAIL_RECEIVED and DETAIL_COMPLETED, matches no branch, so no action container is shown
        // or wired.
        when (detailType) {
            //需求广场
            DETAIL_DETAIL -> {
                binding.llDetailDemand.visibility = View.VISIBLE
                initDetailView()
            }
            //我的报名需求
            DETAIL_SIGNUP -> {
                binding.llSignupDemand.visibility = View.VISIBLE
                initSignupView()
            }
            //我的发布需求
            DETAIL_PUBLISH -> {
                binding.llPublishDemand.visibility = View.VISIBLE
                initPublishView()
            }
        }

        // The list stays empty until a response carries a non-empty depictImages string.
        demandDepictAdapter = DemandDepictAdapter(this@DemandDetailActivity)
        binding.rvDepict.adapter = demandDepictAdapter
        binding.rvDepict.layoutManager = LinearLayoutManager(this@DemandDetailActivity)
    }

    /**
     * 初始化需求广场布局
     */
    private fun initDetailView() {
        //收藏
        binding.ivCollect.setOnClickDebounceListener {
            // isCollect mirrors the last result from isCollection, addCollection or
            // cancelCollection. collectId comes from the loaded record or from the id returned by
            // addCollection, so a cancel targets the stored record.
            if (isCollect) {
                //取消收藏
                viewModel.cancelCollection(collectId)
            } else {
                //收藏
                viewModel.addCollection(demandId, collectId, createTime, updateTime)
            }
        }

        //我要投标
        binding.btnTender.setOnClickDebounceListener {
            //先判断是否认证
            viewModel.getAccountIsAuth()
        }

        //重新投标（重新提交投标资质）
        binding.btnTenderResubmit.setOnClickDebounceListener {
            // Resubmitting passes the existing tenderId, while a first bid from the auth observer
            // passes an empty one. detailViewObservable makes this button visible only after a
            // record has loaded; with no record the !! operators would throw.
            DemandBiddingActivity.start(this, demandPublishInfoBean?.id.toString(), demandPublishInfoBean?.tenderId.toString(), demandPublishInfoBean?.createTime!!, demandPublishInfoBean?.updateTime!!)
        }

        //取消投标（撤回投标）
        binding.btnTenderCancel.setOnClickDebounceListener {
            // The result arrives in tenderRetractLiveData, which shows a toast and refetches so
            // the tender buttons are recalculated.
            viewModel.tenderRetract(demandPublishInfoBean?.tenderId.toString())
        }
    }

    /**
     * 初始化我的报名布局
     */
    private fun initSignupView() {
        //取消订单
        binding.btnCancelOrder.setOnClickDebounceListener {
            //弹出取消订单弹窗
            XPopup.Builder(this)
                //显示背景阴影
                .hasShadowBg(true)
                //显示模糊背景
                .hasBlurBg(true)
                //点击阴影不消失
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "业主已选择了你的投标，确定要取消当前需求订单吗？", "取消", "确认", {
                    //取消订单
                    viewModel.updateDemandStatus(demandId, "1")
                }, null, false)
                .show()
        }

        //开始任务
        binding.btnStartTask.setOnClickDebounceListener {
            // Status codes are sent as strings: "1" and "2" from the signup view, and "4" and "3"
            // from the publisher view. Every result goes to updateDemandStatusLiveData, which
            // shows the server message and refetches.
            viewModel.updateDemandStatus(demandId, "2")
        }

        //完成任务
        binding.btnCompleteTask.setOnClickDebounceListener {
            //弹出完成任务弹窗
            XPopup.Builder(this)
                //显示背景阴影
                .hasShadowBg(true)
                //显示模糊背景
                .hasBlurBg(true)
                //点击阴影不消失
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "提交完成任务前，建议校验一下当前需求订单是否已全部完成，是否继续进行提交订单的操作？", "取消", "确认", {
                    //校验需求
                    viewModel.updateDemandVerify(demandId)
                }, null, false)
                .show()
        }

        //待审核
        binding.btnAuditTask.setOnClickDebounceListener {
        }

        //重新提交任务（任务失败）
        binding.btnResubmitTask.setOnClickDebounceListener {
            //重新提交前
            XPopup.Builder(this)
                //显示背景阴影
                .hasShadowBg(true)
                //显示模糊背景
                .hasBlurBg(true)
                //点击阴影不消失
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "提交完成任务前，建议校验一下当前需求订单是否已全部完成，是否继续进行提交订单的操作？", "取消", "确认", {
                    //校验需求
                    viewModel.updateDemandVerify(demandId)
                }, null, false)
                .show()
        }
    }

    /**
     * 初始化我的发布布局
     */
    private fun initPublishView() {
        // This row exists only in publish mode; its tender count is filled by
        // countDemandNumberLiveData.
        binding.llPublishTender.visibility = View.VISIBLE
        //投标列表
        binding.llTenderList.setOnClickDebounceListener {
            // The tender list screen needs only the demand id.
            DemandTenderListActivity.start(this, demandId)
        }

        //删除需求
        binding.btnDeleteDemand.setOnClickDebounceListener {
            //删除需求
            XPopup.Builder(this)
                //显示背景阴影
                .hasShadowBg(true)
                //显示模糊背景
                .hasBlurBg(true)
                //点击阴影不消失
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "确定将当前需求进行删除操作吗？", "取消", "确认", {
                    // On success demandDeleteLiveData closes this screen instead of refetching.
                    viewModel.demandDelete(demandId)
                }, null, false)
                .show()
        }

        //编辑发布（跳转到发布需求页面）
        binding.btnEditPublish.setOnClickDebounceListener {
            // The whole loaded record is serialized to JSON under "Demand_Info" so the publish
            // screen can prefill its form.
            startActivity(Intent(this, AddDemandActivity::class.java)
                    .putExtra("Demand_Info", Gson().toJson(demandPublishInfoBean).toString()))
        }

        //验收不通过
        binding.btnAcceptanceFailed.setOnClickDebounceListener {
            XPopup.Builder(this)
                    .hasShadowBg(true)
                    //显示模糊背景
                    .hasBlurBg(true)
                    //点击阴影不消失
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(SimpleCallback())
                    .asConfirm(null, "如果您对当前服务商完成的项目不符合理想需求，可点击下方验收不通过与需求服务商沟通协调优化。", "取消", "确认", {
                        // Rejecting acceptance sends status "4"; the refetch then sees
                        // verifyStatus and hides both acceptance buttons if it is 2.
                        viewModel.updateDemandStatus(demandId, "4")
                    }, null, false)
                    .show()
        }

        //验收完成
        binding.btnAcceptanceCompleted.setOnClickDebounceListener {
            XPopup.Builder(this)
                    .hasShadowBg(true)
                    //显示模糊背景
                    .hasBlurBg(true)
                    //点击阴影不消失
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(SimpleCallback())
                    .asConfirm(null, "确定完成需求前，需先验收校验需求服务商完成的。", "取消", "确认", {
                        // Confirming acceptance sends status "3" through the same
                        // updateDemandStatus call.
                        viewModel.updateDemandStatus(demandId, "3")
                    }, null, false)
                    .show()
        }

        //下线需求
        binding.btnOfflineDemand.setOnClickDebounceListener {
            // Only the demand id is sent; the response message is shown as a toast and the data is
            // refetched.
            viewModel.demandBatchUp(demandId)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        //获取发布信息
        val userId = SharedPreferencesHelper(this).get("user_id", "") as String
        // The first fetch of the record; the mode-specific button setup waits for its response.
        viewModel.getPublishInfo(demandId, "", userId)
    }

    /**
     * LiveData数据监听
     */
    override fun initViewObservable() {
        // Each observer is tied to this activity's lifecycle, so results that arrive after
        // destruction are not delivered.
        viewModel.run {
            //获取发布信息
            getPublishInfoLiveData.observe(this@DemandDetailActivity) {
                collectId = it.collectId.toString()
                createTime = it.createTime
                updateTime = it.updateTime
                demandPublishInfoBean = it
                // Stopping the refresh spinner here also covers fetches that were not started by
                // pulling, where it has no effect.
                binding.srf.finishRefresh()

                //需求状态(0：招标中，1：选标中，2：任务待进行，3：任务进行中，4：验收待付款，5：验收成功，99：招标失败)
                when (it.demandStatus) {
                    "0" -> {
                        binding.tvDemandStatus.text = "进度-招标中"
                        //已下线
                        if (it.isOffline == 0) {
                            // For status "0" an isOffline of 0 replaces the progress text. The
                            // same flag decides tender buttons in detailViewObservable (shown only
                            // for 1) and delete/edit versus offline in publishViewObservable.
                            binding.tvDemandStatus.text = "已下线"
                        }
                    }
                    "1" -> {
                        binding.tvDemandStatus.text = "进度-选标中"
                    }
                    "2" -> {
                        binding.tvDemandStatus.text = "进度-任务待进行"
                    }
                    "3" -> {
                        binding.tvDemandStatus.text = "进度-任务进行中"
                    }
                    "4" -> {
                        binding.tvDemandStatus.text = "进度-验收待付款"
                        //验收失败
                        if (it.verifyStatus == 2) {
                            // For status "4" a verifyStatus of 2 overrides the text;
                            // signupViewObservable and publishViewObservable test the same value.
                            binding.tvDemandStatus.text = "进度-验收失败"
                        }
                    }
                    "5" -> {
                        binding.tvDemandStatus.text = "进度-验收成功"
                    }
                    "99" -> {
                        binding.tvDemandStatus.text = "进度-招标失败"
                    }
                }

                // The countdown is only started or reset while status is "0"; for other statuses
                // the deadline text is left as it was.
                if (it.demandStatus == "0") {
                    //招标时间倒计时，先停止之前的倒计时
                    countDownDisposable?.dispose()
                    // endOfBidding is a count of seconds. For example, 90061 starts a countdown
                    // from 1天1时1分1秒, while 0 or less shows 0天0时0分0秒 at once.
                    if (it.endOfBidding > 0) {
                        countDownDisposable = countDown(this@DemandDetailActivity, binding.tvEndOfBidding, it.endOfBidding)
                    } else {
                        binding.tvEndOfBidding.text = getEndOfBidding(0)
                    }
                }

                //行业名称
                binding.tvIndustryName.text = it.industryName
                //需求简述
                binding.tvDemandDepict.text = it.demandDepict
                //赏金
                binding.tvRewardAmount.text = "￥" + BigDecimal(it.rewardAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                //行业名称2
                binding.tvIndustryNameTitle.text = it.industryName
                //发布者昵称
                binding.tvPublisherName.text = it.publisherName
                //投标截至
                binding.tvCutoffTime.text = it.cutoffTime
                //需求详述
                binding.tvDemandSpecificDepict.text = it.demandSpecificDepict

                //需求详述图片集
                if (!it.depictImages.isNullOrEmpty()) {
                    // The field holds a JSON array of image strings. When it is null or empty the
                    // adapter keeps whatever it showed before.
                    demandDepictAdapter?.setData(Gson().fromJson(it.depictImages, object : TypeToken<List<String>>() {}.type))
                }

                // Runs after the shared fields are stored, so the mode methods can rely on
                // collectId and the bean.
                when (detailType) {
                    //需求广场
                    DETAIL_DETAIL -> {
                        detailViewObservable(it)
                    }
                    //我的报名需求
                    DETAIL_SIGNUP -> {
                        signupViewObservable(it)
                    }
                    //我的发布需求
                    DETAIL_PUBLISH -> {
                        publishViewObservable(it)
                    }
                }
            }
            //获取认证状态
            getAccountIsAuthLiveData.observe(this@DemandDetailActivity) {
                if (it != null) {
                    // Auth status codes: 1 only shows a toast; 2 opens bidding; 3 shows the auth
                    // dialog and a failure toast; 40004 shows only the dialog. Null and any other
                    // value do nothing.
                    when (it) {
                        1 -> {
                            showToast("认证中")
                        }
                        // An empty tenderId starts a new bid, unlike the resubmit button, which
                        // passes the existing one.
                        2 -> {
                            //已认证，跳转投标
                            DemandBiddingActivity.start(this@DemandDetailActivity,
                                    demandPublishInfoBean?.id.toString(),
                                    "",
                                    demandPublishInfoBean?.createTime!!,
                                    demandPublishInfoBean?.updateTime!!)
                        }
                        3 -> {
                            showAuthDialog()
                            showToast("认证失败")
                        }
                        40004 -> {
                            //认证弹窗
                            showAuthDialog()
                        }
                    }
                }
            }
            //取消投标
            tenderRetractLiveData.observe(this@DemandDetailActivity) {
                showToast("取消投标")
                //刷新
                refreshData()
            }
            //添加收藏
            addCollectionLiveData.observe(this@DemandDetailActivity) {
                showToast("新增收藏")
                // Stores the new record id so the next tap cancels this exact collection.
                collectId = it
                //已收藏图标
                GlideImageLoadUtils.loadImage(this@DemandDetailActivity, R.drawable.collection, binding.ivCollect)
                //修改收藏状态
                binding.tvCollect.text = "取消收藏"
                isCollect = true
            }

            //取消收藏
            cancelCollectionLiveData.observe(this@DemandDetailActivity) {
                showToast("取消收藏")
                //未收藏图标
                GlideImageLoadUtils.loadImage(this@DemandDetailActivity, R.drawable.ic_demand_collection, binding.ivCollect)
                //修改收藏状态
                binding.tvCollect.text = "收藏"
                isCollect = false
            }

            //是否收藏
            isCollectionLiveData.observe(this@DemandDetailActivity) {
                // Sets the icon, label and flag from the server's answer; this runs after every
                // detail-mode refresh and when the countdown ends.
                GlideImageLoadUtils.loadImage(this@DemandDetailActivity, if (it) R.drawable.collection else R.drawable.ic_demand_collection, binding.ivCollect)
                //修改收藏状态
                binding.tvCollect.text = if (it) "取消收藏" else "收藏"
                isCollect = it
            }

            //修改需求状态
            updateDemandStatusLiveData.observe(this@DemandDetailActivity) {
                // The server's message is shown directly, then the record is refetched so the
                // buttons move to the new status.
                showToast(it)
                //刷新
                refreshData()
            }

            //校验需求
            updateDemandVerifyLiveData.observe(this@DemandDetailActivity) {
                showToast(it)
                //刷新
                refreshData()
            }

            //投标数量
            countDemandNumberLiveData.observe(this@DemandDetailActivity) {
                // The count string is requested at the end of each publishViewObservable call.
                binding.tvTenderNumber.text = it
            }

            //删除需求
            demandDeleteLiveData.observe(this@DemandDetailActivity) {
                // Deletion ends the screen, so there is nothing left to refresh.
                showToast("删除成功")
                //关闭当前页面
                finish()
            }

            //需求上下线
            demandBatchUpLiveData.observe(this@DemandDetailActivity) {
                showToast(it)
                //刷新
                refreshData()
            }
        }
    }

    /**
     * 详情布局变化
     */
    private fun detailViewObservable(data: DemandPublishInfoBean) {
        // All three tender buttons are hidden first, so at most one is visible after each refresh.
        // The collection state is also requested on every response.
        binding.btnTender.visibility = View.GONE
        binding.btnTenderResubmit.visibility = View.GONE
        binding.btnTenderCancel.visibility = View.GONE
        //判断是否收藏
        viewModel.isCollection(demandId)
        when (data.demandStatus) {
            "0" -> {
                //如果上下架 下架状态不显示投标
                if (data.isOffline == 1) {
                    //已投标并投标失败  已投标并投标中
                    if (data.isTender == -1) {
                        // isTender -1 shows resubmit, 0 shows tender and 1 shows cancel; any other
                        // value leaves all three hidden, as does every status except "0" and an
                        // offline demand.
                        binding.btnTenderResubmit.visibility = View.VISIBLE
                    } else if (data.isTender == 0) {
                        //未投标,显示我要投标
                        binding.btnTender.visibility = View.VISIBLE
                    } else if (data.isTender == 1) {
                        binding.btnTenderCancel.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 报名布局变化
     */
    private fun signupViewObservable(data: DemandPublishInfoBean) {
        // Signup buttons are reset on every response. Status "2" shows cancel and start, "3" shows
        // complete, "4" shows resubmit or audit depending on verifyStatus, and "99" shows
        // resubmit.
        binding.btnCancelOrder.visibility = View.GONE
        binding.btnStartTask.visibility = View.GONE
        binding.btnCompleteTask.visibility = View.GONE
        binding.btnAuditTask.visibility = View.GONE
        binding.btnResubmitTask.visibility = View.GONE
        when (data.demandStatus) {
            "2" -> {
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.btnStartTask.visibility = View.VISIBLE
            }
            "3" -> {
                binding.btnCompleteTask.visibility = View.VISIBLE
            }
            "4" -> {
                // A verifyStatus of 2 means the publisher rejected the work, so the worker can
                // resubmit; otherwise the waiting audit button is shown.
                if (data.verifyStatus == 2) {
                    //验收失败
                    binding.btnResubmitTask.visibility = View.VISIBLE
                } else {
                    //等待用户验收
                    binding.btnAuditTask.visibility = View.VISIBLE
                }
            }
            "99" -> {
                //招标失败
                binding.btnResubmitTask.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 发布布局变化
     */
    private fun publishViewObservable(data: DemandPublishInfoBean) {
        // Publisher buttons and the offline row are reset on every response before the status is
        // checked.
        binding.btnDeleteDemand.visibility = View.GONE
        binding.btnEditPublish.visibility = View.GONE
        binding.btnAcceptanceFailed.visibility = View.GONE
        binding.btnAcceptanceCompleted.visibility = View.GONE
        binding.llOfflineDemand.visibility = View.GONE

        // Six progress steps are held in matching index order. Status "0" through "4" highlight
        // steps 2 through 6; step 1 and statuses "5" and "99" leave every step gray.
        val ivList = arrayOf(binding.ivStatus1, binding.ivStatus2, binding.ivStatus3, binding.ivStatus4, binding.ivStatus5, binding.ivStatus6)
        val tvList = arrayOf(binding.tvStatus1, binding.tvStatus2, binding.tvStatus3, binding.tvStatus4, binding.tvStatus5, binding.tvStatus6)

        //默认都是灰色
        for (iv in ivList) {
            // All steps are reset to gray first, so a status change never leaves an old step
            // highlighted.
            iv.background = resources.getDrawable(R.drawable.circle_gray)
        }
        for (tv in tvList) {
            tv.setTextColor(Color.parseColor("#999999"))
        }

        //高亮当前进度
        when (data.demandStatus) {
            "0" -> {
                binding.ivStatus2.background = resources.getDrawable(R.drawable.circle_orange)
                binding.tvStatus2.setTextColor(Color.parseColor("#ffaa00"))
            }
            "1" -> {
                binding.ivStatus3.background = resources.getDrawable(R.drawable.circle_orange)
                binding.tvStatus3.setTextColor(Color.parseColor("#ffaa00"))
            }
            "2" -> {
                binding.ivStatus4.background = resources.getDrawable(R.drawable.circle_orange)
                binding.tvStatus4.setTextColor(Color.parseColor("#ffaa00"))
            }
            "3" -> {
                binding.ivStatus5.background = resources.getDrawable(R.drawable.circle_orange)
                binding.tvStatus5.setTextColor(Color.parseColor("#ffaa00"))
            }
            "4" -> {
                binding.ivStatus6.background = resources.getDrawable(R.drawable.circle_orange)
                binding.tvStatus6.setTextColor(Color.parseColor("#ffaa00"))
            }
        }

        // Status "0" with isOffline 0 shows delete and edit, otherwise the offline row. Status "4"
        // shows both acceptance buttons unless verifyStatus is 2. Status "99" shows delete and
        // edit.
        when (data.demandStatus) {
            "0" -> {
                //已下线：删除 编辑
                if (data.isOffline == 0) {
                    binding.btnDeleteDemand.visibility = View.VISIBLE
                    binding.btnEditPublish.visibility = View.VISIBLE
                } else {
                    //下线按钮
                    binding.llOfflineDemand.visibility = View.VISIBLE
                }
            }
            "4" -> {
                //验收失败 和 验收成功按钮
                if (data.verifyStatus != 2) {
                    // Hidden after a rejection (verifyStatus 2), so the publisher cannot judge the
                    // same submission twice.
                    binding.btnAcceptanceFailed.visibility = View.VISIBLE
                    binding.btnAcceptanceCompleted.visibility = View.VISIBLE
                }
            }
            "99" -> {
                //需求失败：删除 编辑
                binding.btnDeleteDemand.visibility = View.VISIBLE
                binding.btnEditPublish.visibility = View.VISIBLE
            }
        }
        // The tender count is refetched on every publish-mode response.
        viewModel.countDemandNumber(demandId)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The same call as initData; the click-result observers and pull-to-refresh all route
        // through here.
        val userId = SharedPreferencesHelper(this).get("user_id", "") as String
        viewModel.getPublishInfo(demandId, "", userId)
    }

    /**
     * 显示审核弹窗
     */
    private fun showAuthDialog() {
        // The dialog is built lazily on the first auth failure and the same instance is reused
        // afterwards.
        if (demandTenderAuthDialog == null) {
            demandTenderAuthDialog = DemandTenderAuthDialog.Builder(this)
                    .setListener(object : DemandTenderAuthDialog.Builder.OnButtonClickListener {
                        override fun onAuthPerson() {
                            //个人认证
                            PersonAuthActivity.startPersonAuth(this@DemandDetailActivity)
                        }

                        override fun onAuthCompany() {
                            //企业认证
                            startActivity(
                                    Intent(this@DemandDetailActivity, CompanyAuthActivity::class.java)
                            )
                        }

                    })
                    .create()
        }

        // Both the 3 and 40004 auth results reach this point.
        demandTenderAuthDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticking after destruction so it no longer writes to views or triggers fetches.
        countDownDisposable?.dispose()
    }

    /**
     * 倒计时
     */
    private fun countDown(context: Context, tv: TextView, time: Int): Disposable {
        // intervalRange emits 0 to time-1, the first value at once and then one per second, and
        // the text shows time minus the value. For time 3 it shows 3 on subscribe, then 3, 2 and
        // 1, and completes right after the 1, about two seconds in. observeOn moves the text
        // updates onto the main thread.
        return Flowable.intervalRange(0, time.toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    tv.text = getEndOfBidding(time.toLong())
                }
                .doOnNext {
                    tv.text = getEndOfBidding(time - it)
                }
                .doOnComplete {
                    //刷新
                    //获取发布信息
                    val userId = SharedPreferencesHelper(this).get("user_id", "") as String
                    // The refetch lets the server move the demand out of bidding; if it is still
                    // "0" with endOfBidding 0 or less, the observer shows zero time.
                    viewModel.getPublishInfo(demandId, "", userId)
                    //是否收藏
                    viewModel.isCollection(demandId)
                }
                .subscribe()
    }

    /**
     * 截至时间
     */
    private fun getEndOfBidding(timeout: Long): String {
        //换算天数
        val day: Long = timeout / (24 * 60 * 60)
        //换算小时
        val hour: Long = (timeout - day * 24 * 60 * 60) / (60 * 60)
        //换算分钟
        val minute: Long = (timeout - day * 24 * 60 * 60 - hour * 60 * 60) / 60
        //换算秒
        val second: Long = timeout - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60
        // Whole days come first and each unit takes the remainder. For 90061 seconds this gives 1
        // day (86400), 1 hour (3600), 1 minute and 1 second.
        return "${day}天${hour}时${minute}分${second}秒"
    }

    /**
     * These values are passed as "detailType". Only the first three have a branch in initView and
     * in the response observer.
     */
    companion object {
        //1 需求广场
        const val DETAIL_DETAIL = 1

        //2 我的报名需求
        const val DETAIL_SIGNUP = 2

        //3 我的发布需求
        const val DETAIL_PUBLISH = 3

        //4 接单需求
        const val DETAIL_RECEIVED = 4

        //5 已完成需求
        const val DETAIL_COMPLETED = 5

        /**
         * 需求详情
         * @param context 上下文
         * @param id 需求ID
         * @param detailType 详情类型
         */
        fun start(context: Context, id: String, detailType: Int) {
            // These two extras are read back in initParam; the id falls back to an empty string
            // there if it is missing.
            val intent = Intent(context, DemandDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("detailType", detailType)
            context.startActivity(intent)
        }
    }
}
