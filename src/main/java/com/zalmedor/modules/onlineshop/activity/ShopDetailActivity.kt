/*
 * Shows the details of one virtual shop item, found by the integer id passed in the intent, and
 * lets the user chat with the seller, open the shop, add the item to the cart or buy it. The id is
 * read in initParam and then requested from ShopDetailViewModel, both on first load and on
 * pull-to-refresh. The observer stores the returned ItemVirtualInfoBean and fills the views from
 * it. Every click handler reads that stored bean, so until a load succeeds the item actions only
 * show a toast. Login is judged by whether a "phone" value is stored in SharedPreferencesHelper.
 */
package com.zalmedor.modules.onlineshop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityOnlineshopShopDetailBinding
import com.zalmedor.entity.ItemVirtualInfoBean
import com.zalmedor.entity.OrderParameterBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.demand.adapter.DemandDepictAdapter
import com.zalmedor.modules.goods.activity.AlternativeManagementActivity
import com.zalmedor.modules.goods.activity.OrderDetailActivity
import com.zalmedor.modules.onlineshop.viewmodel.ShopDetailViewModel
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper

class ShopDetailActivity : BaseActivity<ActivityOnlineshopShopDetailBinding, ShopDetailViewModel>() {

    companion object {

        /**
         * Puts the item id under the "id" key, which is the key initParam reads back.
         */
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, ShopDetailActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }

    /**
     * Item id from the intent. It stays 0 when the extra is missing, and that 0 is still sent to
     * the view model.
     */
    private var id = 0

    /**
     * Last item loaded successfully. It is null until the first non-null emission, and the click
     * handlers test it before doing anything.
     */
    private var itemVirtualInfoBean: ItemVirtualInfoBean? = null

    /**
     * Created in initView. It gets the detail image list each time a loaded item has a non-empty
     * itemDetailsImage.
     */
    private var depictAdapter: DemandDepictAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onlineshop_shop_detail
    }

    override fun initParam() {

        // initData and the refresh listener both request this id, so it has to be read before
        // either of them runs.
        id = intent.getIntExtra("id", 0)
    }

    override fun initView() {

        binding.ivBack.setOnClickDebounceListener {
            finish()
        }
        // Only refresh is enabled, because the page shows one item and has nothing to page
        // through.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {

            // The observer ends the refresh on both the null and the non-null result, so the
            // spinner stops even when loading fails.
            viewModel.itemsVirtualInfo(id)
        }
        depictAdapter = DemandDepictAdapter(this)
        binding.rv.adapter = depictAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.ivShopCart.setOnClickDebounceListener {
            // An empty stored phone counts as logged out and sends the user to login instead of
            // the cart.
            val phone = SharedPreferencesHelper(this).get("phone", "") as String
            if (TextUtils.isEmpty(phone)) {
                UIHelper.login(this@ShopDetailActivity)
            } else {
                AlternativeManagementActivity.start(this@ShopDetailActivity, 1)
            }
        }
        binding.llCustomerService.setOnClickDebounceListener {
            // apply runs only when item details have loaded. Otherwise the elvis branch shows the
            // failure toast.
            itemVirtualInfoBean?.apply {
                val phone = SharedPreferencesHelper(this@ShopDetailActivity).get("phone", "") as String
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(this@ShopDetailActivity)
                } else {
                    // shopId is force-unwrapped, so the loaded item must carry a shop id before
                    // chat can start.
                    UIHelper.startC2CChat(this@ShopDetailActivity, shopId!!)
                }
            } ?: showToast("获取商品信息失败")
        }

        binding.llShop.setOnClickDebounceListener {
            itemVirtualInfoBean?.apply {
                val phone = SharedPreferencesHelper(this@ShopDetailActivity).get("phone", "") as String
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(this@ShopDetailActivity)
                } else {
                    // A null or empty storeName becomes "", so the shop screen always gets a
                    // non-null name.
                    UIHelper.goShop(this@ShopDetailActivity, shopId!!, storeName.takeUnless { it.isNullOrEmpty() } ?: "")
                }
            } ?: showToast("获取店铺信息失败")

        }
        binding.tvAddShoppingCart.setOnClickDebounceListener {
            itemVirtualInfoBean?.apply {
                // Builds the cart request from the loaded item and the user_id stored in
                // preferences. Nullable fields go through toString(), so a null field is sent as
                // the text "null".
                val params = HashMap<String, String>()
                params["accountId"] = SharedPreferencesHelper(this@ShopDetailActivity).get("user_id", "").toString()//买家用户
                params["businessType"] = businessType.toString() //经营类型
                // The cart entry uses one fixed image address, not an image of the item.
                params["images"] = "http://image.shop.example/homeVirtual_shoppingCartIcon.png" //图片

                params["itemId"] = id.toString() //商品ID
                // The price goes through BigDecimalUtil.toPlainString before it is sent, which is
                // the same conversion the price display uses.
                params["itemPrice"] =
                    BigDecimalUtil.toPlainString(itemPrice.toString()).toString()  //商品价格
                params["itemTitle"] = itemTitle.toString() //商品标题
                params["platformName"] = platformName.toString() //经营平台
                params["storeId"] = shopId.toString() //店铺ID
                params["storeName"] = storeName.toString() //店铺名
                params["storePhone"] = shopPhone.toString() //店铺电话

                // The result comes back through addVirtualCartLiveData, observed in
                // initViewObservable.
                viewModel.addVirtualCart(params)
            } ?: showToast("获取店铺信息失败")
        }

        // Builds a one-unit order from the loaded item and opens OrderDetailActivity with it.
        // Nothing is sent to the server from this screen.
        binding.tvBuy.setOnClickDebounceListener {
            itemVirtualInfoBean?.apply {
                val orderParameterBean = OrderParameterBean()
                orderParameterBean.itemTitle = itemTitle
                orderParameterBean.itemId = id.toString()
                // The order image is the first entry of the detail-image JSON list, or "" when the
                // list is empty.
                val images = JsonUtil.JsonStr2List(itemDetailsImage, String::class.java)
                val images1 = if (images.isEmpty()) "" else images[0]
                orderParameterBean.images = images1
                // Quantity is fixed at one unit, so totalPay below is set equal to the single
                // itemPrice.
                orderParameterBean.num = "1"
                // deliveryMethod and shopId are force-unwrapped, so both must be present in the
                // loaded item.
                orderParameterBean.postType = deliveryMethod!!
                val nick =
                    SharedPreferencesHelper(this@ShopDetailActivity).get("nick_name", "").toString()
                orderParameterBean.buyerNick = nick
                orderParameterBean.storeId = shopId!!
                orderParameterBean.userId =
                    SharedPreferencesHelper(this@ShopDetailActivity).get("user_id", "").toString()
                orderParameterBean.storeName = storeName
                orderParameterBean.storePhone = shopPhone
                orderParameterBean.distribution = 0
                orderParameterBean.params = ""
                // Joins the business type and the platform name with a slash, for example "2/京东".
                orderParameterBean.checkParams = "$businessType/$platformName"
                orderParameterBean.checkParamsIndex = "0"
                orderParameterBean.prices =
                    itemPrice.toString()
                orderParameterBean.totalPay = itemPrice.toString()
                orderParameterBean.orderType = 2
                val intent = Intent(this@ShopDetailActivity, OrderDetailActivity::class.java)
                // OrderDetailActivity reads the parameters back from the "order_parameter" extra.
                intent.putExtra("order_parameter", orderParameterBean)
                startActivity(intent)
            } ?: showToast("获取店铺信息失败")
        }
    }

    override fun initData() {
        // First load. The same call is repeated by pull-to-refresh.
        viewModel.itemsVirtualInfo(id)
    }

    override fun initViewObservable() {

        // A null emission only stops the refresh. The previous itemVirtualInfoBean stays in place,
        // so the buttons keep acting on the last successful load.
        viewModel.itemsVirtualInfoLiveData.observe(this) {
            if (it == null) {
                binding.srf.finishRefresh()
            } else {
                binding.srf.finishRefresh()
                this.itemVirtualInfoBean = it
                //经营平台
                when (it.platformName) {
                    "1号店" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_yhd,
                        binding.ivPlatformName
                    )
                    "天猫" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_tmall,
                        binding.ivPlatformName
                    )
                    "淘宝" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_taobao,
                        binding.ivPlatformName
                    )
                    "京东" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_jd,
                        binding.ivPlatformName
                    )
                    "拼多多" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_pdd,
                        binding.ivPlatformName
                    )
                    "唯品会" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_vip,
                        binding.ivPlatformName
                    )
                    "网易严选" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_yanxuan,
                        binding.ivPlatformName
                    )
                    "亚马逊" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_amazon,
                        binding.ivPlatformName
                    )
                    "当当网" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_dandan,
                        binding.ivPlatformName
                    )
                    "聚美优品" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_jumei,
                        binding.ivPlatformName
                    )
                    "苏宁易购" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_suning,
                        binding.ivPlatformName
                    )
                    "其他" -> GlideImageLoadUtils.loadImage(
                        this,
                        R.drawable.tag_shop_other,
                        binding.ivPlatformName
                    )
                }
                // A platform name not matched by the when above leaves the platform tag image
                // unchanged.
                binding.tvItemTitle.text = it.itemTitle
                // The price is split at its decimal point into two views. For example "12.50"
                // becomes "￥12" and ".50". This relies on toPlainString returning text that
                // contains a dot.
                val itemPrice = BigDecimalUtil.toPlainString(it.itemPrice.toString())
                binding.tvItemPrice.text = "￥" + itemPrice.split(".")[0]
                binding.tvItemPrice1.text = "." + itemPrice.split(".")[1]
                binding.tvPreviewNumber.text = "预览 ${it.previewNumber}"
                binding.tvBusinessType.text = "${it.businessType}"
                binding.tvOnlineShopType.text = "${it.onlineShopType}"
                binding.tvSettleInTime.text = "${it.settleInTime}"
                // Taxpayer codes 1 to 4 map to fixed labels. Any other code leaves the view's
                // existing text unchanged.
                when (it.taxpayerType) {
                    1 -> {
                        binding.tvTaxpayerType.text = "一般纳税人"
                    }
                    2 -> {
                        binding.tvTaxpayerType.text = "小规模纳税人"
                    }
                    3 -> {
                        binding.tvTaxpayerType.text = "个体工商户"
                    }
                    4 -> {
                        binding.tvTaxpayerType.text = "其他"
                    }
                }
                binding.tvArea.text = "${it.area}"
                binding.tvCreditRating.text = "${it.creditRating}"
                // 1 shows yes and 2 shows no. Other values leave the text unchanged, and the same
                // mapping is used for isProvideSupply below.
                when (it.isTransfer) {
                    1 -> {
                        binding.tvIsTransfer.text = "是"
                    }
                    2 -> {
                        binding.tvIsTransfer.text = "否"
                    }
                }
                when (it.isProvideSupply) {
                    1 -> {
                        binding.tvIsProvideSupply.text = "是"
                    }
                    2 -> {
                        binding.tvIsProvideSupply.text = "否"
                    }
                }

                binding.tvSellerDescription.text = "${it.sellerDescription}"
                // The detail images are parsed here with Gson into a list of strings for the
                // adapter, while the buy handler parses the same field with JsonUtil. The adapter
                // is not updated when the field is null or empty, so it keeps its earlier list.
                if (!it.itemDetailsImage.isNullOrEmpty()) {
                    depictAdapter?.let { adapter ->
                        val model = object : TypeToken<List<String>>() {}.type
                        val jsonToCarBeanList: List<String> =
                            Gson().fromJson<List<String>>(it.itemDetailsImage, model)
                        adapter.setData(jsonToCarBeanList)
                    }

                }

            }
        }

        // The toast shows on every emission, whatever value the view model posts.
        viewModel.addVirtualCartLiveData.observe(this) {
            showToast("加入成功")
        }
    }
}
