/*
 * Shows one shop's details and lets the user follow or unfollow it, chat with it or call it.
 * Callers open it through start(), which puts the shop name and id into the intent. initData sends
 * two presenter requests, and the results come back through the ShopInfoView callbacks. Those
 * callbacks fill the views and store the phone and follow state that the click handlers read
 * later.
 */
package com.zalmedor.modules.shop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ShopCertificationBean
import com.zalmedor.entity.StoreFollowInfoBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.shop.mvp.presenter.ShopInfoPresenter
import com.zalmedor.modules.shop.mvp.view.ShopInfoView
import com.zalmedor.utils.CallPhoneUtil
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_shop_introduce.*
import kotlin.jvm.JvmStatic

/**
 * 店铺首页-店铺信息界面
 */
class ShopIntroduceActivity : BaseActivity<ShopInfoPresenter>(),ShopInfoView{
    companion object {
        const val SHOP_NAME = "shop_name"
        const val SHOP_ID = "shop_id"

        @JvmStatic
        fun start(context: Context, shopName: String, shopId: String) {
            val intent = Intent(context, ShopIntroduceActivity::class.java)
            intent.putExtra(SHOP_NAME, shopName)
            intent.putExtra(SHOP_ID, shopId)
            context.startActivity(intent)
        }
    }
    /**
     * Read lazily from SharedPreferences with an empty-string default; the cast assumes the stored
     * value is a String.
     */
    val userId :String by lazy { (SharedPreferencesHelper(this).get("user_id","") as String) }
    private val userShopId :String by lazy { (SharedPreferencesHelper(this).get("shop_id","") as String) }
    var phone:String?=null
    //是否关注店铺
    private var followShopStatus: Int = 0
    /**
     * The !! throws if the activity was opened without a SHOP_ID extra; start() always puts one
     * in.
     */
    val shopId: String by lazy {
        intent.getStringExtra(SHOP_ID)!!
    }
    private val loadingView: WaitDialog by lazy {
        WaitDialog(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
       return R.layout.activity_shop_introduce
    }

    override fun createPresenter(): ShopInfoPresenter {
       return ShopInfoPresenter()
    }

    override fun initView() {

        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text=getString(R.string.shop_introduction)
        tvShopName.text = intent.getStringExtra(SHOP_NAME)
        llAttention.setOnClickListener {
            // 1 means followed and 0 means not followed; any other value makes the tap do nothing.
            // The field starts at 0, so a tap before the status arrives sends a follow request.
            if (followShopStatus == 1) {
                //取消关注
                mPresenter.cancelAttentionShop(shopId, userId)
            } else if (followShopStatus == 0) {
                //关注
                mPresenter.attentionShop(shopId, userId)
            }
        }
        btChat.setOnClickListener {
            // Compares the user's own shop id with the shown shop so users cannot chat with
            // themselves.
            if (userShopId == shopId) {
                showToast("您自己的店铺不能进行此操作")
            } else {
                // The chat helper takes an Int, so shopId has to be numeric here or toInt throws.
                UIHelper.startC2CChat(this,shopId.toInt())
            }

        }
        btPhone.setOnClickListener {
            // phone stays null until getCertificationSuccess has stored the shop's number.
            CallPhoneUtil.callPhone(this,phone)
        }
    }

    override fun initData() {
        // Both requests go out together, and nothing here depends on which response arrives first.
        mPresenter.getShopInfo(shopId)
        mPresenter.getAttentionStatus(shopId, userId)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        // The check keeps dismiss from running on a dialog that was never shown.
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    override fun getCertificationSuccess(info: ShopCertificationBean) {
        GlideImageLoadUtils.LoadCircleImage(this,info.logo,iv_shop_logo)
        tvShopName.text = info.storeName
        phone=info.storePhone
        tvContactPhoneValue.text = info.storePhone

        val storeAddr=info.storeAddr
        // The address is stored as dash-separated parts, and at most the first three are joined.
        // For example, "A-B-C-D" shows "ABC", "A-B" shows "AB", and text without a dash shows
        // as-is. split always returns at least one element, so addrList[0] exists even for an
        // empty string.
        val addrList=storeAddr.split("-")
        if (addrList.size>=3) {
            tvContactAddressValue.text= "" +addrList[0] +addrList[1] +addrList[2]
        }else if(addrList.size>=2){
            tvContactAddressValue.text= "" +addrList[0] +addrList[1]
        }else{
            tvContactAddressValue.text=addrList[0]
        }


        tvMainServiceValue.text = info.remark
    }

    override fun getAttentionStatus(result: StoreFollowInfoBean) {
        // The fans count is formatted into the fans_num string resource.
        tvFansNum.text = getString(R.string.fans_num, result.fansCount)
        setFollowStatus(result.isFans)
    }

    override fun setFollowStatus(status: Int) {
        // Stored so the attention click handler knows which request to send; a value other than 0
        // or 1 leaves the label unchanged.
        followShopStatus = status
        when (status) {
            0 -> tvAttentionStatus.text = getString(R.string.attention)
            1 -> tvAttentionStatus.text = getString(R.string.al_attention)
        }
    }


}
