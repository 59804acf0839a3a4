/*
 * Shows one order taker's profile and paged demand list, and lets the publisher chat with the
 * taker or put the order amount in escrow through WeChat Pay. start writes the intent extras,
 * initParam reads them, and initData then loads the profile and page 1. Refresh and load more
 * repeat the same view model calls. The LiveData observers fill the views and adapter, and the
 * escrow result goes to wxPay. wxPay sets isToPay, so the next onResume closes this screen and
 * opens MainActivity. The requests and the list observer share pageIndex, which decides whether a
 * page replaces the list or is added to it.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandTakerBinding
import com.zalmedor.entity.DemandTakerInfoBean
import com.zalmedor.entity.WXOrderBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.demand.adapter.DemandPublisherAdapter
import com.zalmedor.modules.demand.viewmodel.DemandTakerViewModel
import com.zalmedor.modules.main.activity.MainActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

class DemandTakerActivity : BaseActivity<ActivityDemandTakerBinding, DemandTakerViewModel>() {
    /**
     * Each request pre-increments pageIndex, so starting at 0 makes the first request ask for page
     * 1.
     */
    private var pageIndex = 0//从第一页开始
    private var contentAdapter: DemandPublisherAdapter? = null

    private var demandId = ""
    private var signatoryTenderId = ""
    private var accountId = ""
    private var paymentAmount = ""
    /**
     * initView uses this value to choose whether btnCooperation or btnHasCooperation is visible.
     */
    private var isSucceed = 0 // 是否拖管-0未托管，1托管

    companion object {
        /**
         * These keys must match the ones initParam reads. paymentAmount is later parsed with
         * BigDecimal, so it must be numeric text.
         */
        fun start(context: Context, accountId: String, demandId: String, signatoryTenderId: String, paymentAmount: String, isSucceed: Int) {
            val intent = Intent(context, DemandTakerActivity::class.java)
            intent.putExtra("accountId", accountId)
            intent.putExtra("demandId", demandId)
            intent.putExtra("signatoryTenderId", signatoryTenderId)
            intent.putExtra("paymentAmount", paymentAmount)
            intent.putExtra("isSucceed", isSucceed)
            context.startActivity(intent)
        }
    }

    /**
     * This is set only after the pay request is sent, so returning from WeChat triggers the
     * redirect in onResume.
     */
    private var isToPay = false
    override fun onResume() {
        super.onResume()
        if (isToPay) {
            finish()
            // CLEAR_TOP removes any activities above an existing MainActivity, and workbench "2"
            // is passed to it.
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("workbench", "2")
            startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_taker
    }

    override fun initParam() {
        accountId = intent.getStringExtra("accountId") ?: ""
        demandId = intent.getStringExtra("demandId") ?: ""
        signatoryTenderId = intent.getStringExtra("signatoryTenderId") ?: ""
        paymentAmount = intent.getStringExtra("paymentAmount") ?: ""
        isSucceed = intent.getIntExtra("isSucceed", 0)
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "接单人信息"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // With the bean cleared, the contact and cooperation buttons do nothing until the
            // profile arrives again.
            demandTakerInfoBean = null
            viewModel.getDemandTenderTaker(accountId)
            // Resetting to 0 and then pre-incrementing requests page 1, so the list observer
            // replaces the list instead of adding to it.
            pageIndex = 0
            viewModel.getTakerDemandList(accountId, ++pageIndex)
        }
        binding.srf.setOnLoadMoreListener {
            viewModel.getTakerDemandList(accountId, ++pageIndex)
        }
        contentAdapter = DemandPublisherAdapter(this)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        binding.btnContact.setOnClickDebounceListener {
            demandTakerInfoBean?.let {
                UIHelper.startC2CChat(this, "${it.phone}", "${it.nickName}")
            }
        }
        binding.btnCooperation.setOnClickDebounceListener {
            demandTakerInfoBean?.let {
                // The dialog rounds paymentAmount half-up to two decimals, so "12.345" shows as
                // ￥12.35. An empty or non-numeric amount makes BigDecimal throw here.
                XPopup.Builder(this).hasShadowBg(true).hasBlurBg(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true).setPopupCallback(SimpleCallback())
                    .asConfirm(
                        null, Html.fromHtml("您当前发布的需求订单金额为<font color='#f74646'><large>￥${BigDecimal(paymentAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}</large></font>，与投标人建立合作需要将当前与此订单相匹配的金额托管到示例平台，当前订单待你验收完成确定完成订单后，示例将会将托管的金额打入到投标人账户。订单如果取消，您托管的金额将按原路径退回您的付款账户。"),
                        "取消",
                        "支付托管金额",
                        {
                            // Only the confirm button sends the escrow request, and its result
                            // comes back through demandHostingMoneyLiveData.
                            viewModel.demandHostingMoney(demandId, paymentAmount, signatoryTenderId, accountId)
                        }, null,
                        false, R.layout.layout_comfirm_content_left
                    ).show()
            }
        }
        if (isSucceed == 0) {
            binding.btnCooperation.visibility = View.VISIBLE
            binding.btnHasCooperation.visibility = View.GONE
        } else {
            binding.btnCooperation.visibility = View.GONE
            binding.btnHasCooperation.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        viewModel.getDemandTenderTaker(accountId)//获取用户接单人详情
        viewModel.getTakerDemandList(accountId, ++pageIndex)//获取用户接单人需求表
    }

    private var demandTakerInfoBean: DemandTakerInfoBean? = null
    override fun initViewObservable() {
        //获取用户接单人详情成功
        viewModel.demandTenderTakerLiveData.observe(this) {
            binding.srf.finishRefresh()
            demandTakerInfoBean = it
            GlideImageLoadUtils.LoadCircleImage(this, it.images, binding.ivImages)
            binding.tvNikeName.text = it.nickName
            // Any sex value other than 1 shows 女, and any verificationMethod other than 1 shows
            // 企业认证.
            binding.tvSex.text = if (it.sex == 1) {
                "男"
            } else {
                "女"
            }
            binding.tvVerificationMethod.text = if (it.verificationMethod == 1) {
                "个人认证"
            } else {
                "企业认证"
            }
            // transactionMoney is parsed and shown to two decimals the same way as the order
            // amount.
            binding.tvDemandTotalAmount.text = "￥${BigDecimal(it.transactionMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}"
            binding.tvDemandNumber.text = "${it.successNumber}"
            binding.tvSuccessNumber.text = "${it.cancelNumber}"
        }
        //获取用户接单人需求表成功
        viewModel.takerDemandListLiveData.observe(this) {
            // A null page is handled as a failed request. Both spinners stop, and the adapter
            // keeps its current items.
            if (it == null) {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // A failed later page is asked for again on the next load more.
                if (pageIndex > 1) pageIndex--
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // A full page of 10 items keeps load more on. A shorter page, for example 7 items,
                // is treated as the last page and turns load more off.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }
                // Page 1 replaces the adapter's items, so a refresh drops any pages loaded
                // earlier. Later pages are added to the end.
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items)
                } else {
                    contentAdapter?.addData(it.items)
                }
            }
        }

        viewModel.demandHostingMoneyLiveData.observe(this) {
            // The order ids and the two-decimal amount are stored in WXPayEntryActivity's static
            // fields before the pay request is sent.
            WXPayEntryActivity.orderIds = it.msg.orderIds
            WXPayEntryActivity.PAY_AMOUNT = BigDecimal(paymentAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            wxPay(it)
        }
    }

    /**
     * 微信支付
     * @param orderInfo WXOrderBean
     */
    private fun wxPay(orderInfo: WXOrderBean) {
        val wxPayInfo = orderInfo.msg
        //获取IWXAPI实例
        val appid = wxPayInfo.appid
        // The same server-supplied appid is used to create and register the API, is set on the
        // request, and is passed to WXPayEntryActivity.setAppid.
        val wxapi = WXAPIFactory.createWXAPI(this, appid, false)
        //将该app注册到微信
        wxapi.registerApp(appid)
        val mPayReq = PayReq()
        mPayReq.appId = wxPayInfo.appid
        mPayReq.partnerId = wxPayInfo.partnerid
        mPayReq.prepayId = wxPayInfo.prepayid
        mPayReq.nonceStr = wxPayInfo.noncestr
        // timeStamp is a String in PayReq, so the numeric timestamp is converted to text.
        mPayReq.timeStamp = wxPayInfo.timestamp.toString() + ""
        // "Sign=WXPay" is the fixed package value that WeChat's app payment request uses.
        mPayReq.packageValue = "Sign=WXPay"
        mPayReq.sign = wxPayInfo.sign
        mPayReq.extData = "app data" // optional
        WXPayEntryActivity.setAppid(appid)

        // The toast does not stop the flow: sendReq still runs and isToPay is still set.
        if (!wxapi.isWXAppInstalled) {
            showToast("您手机未安装微信")
        }
        wxapi.sendReq(mPayReq)
        isToPay = true
    }

}
