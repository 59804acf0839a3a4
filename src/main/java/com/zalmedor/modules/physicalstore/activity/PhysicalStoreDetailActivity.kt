/*
 * Shows the details of one store listing, opened through startSale or startTransfer, which pass
 * the listing id and a mode (0 or 1) that initParam reads back. initView sets mode-specific labels
 * and wires up pull-to-refresh, a five-column facilities grid, the banner and three contact
 * actions. initData and each pull-to-refresh ask the view model for the detail by id. The observer
 * in initViewObservable stores the returned bean, ends the refresh, and fills the banner, the
 * price fields and the text views. The contact actions check that bean first, because it stays
 * null until the first result arrives.
 */
package com.zalmedor.modules.physicalstore.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityPhysicalStoreDetailBinding
import com.zalmedor.entity.PhysicalStoreDetailBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.physicalstore.adapter.ImageNetAdapter
import com.zalmedor.modules.physicalstore.adapter.SupportingFacilitiesAdapter
import com.zalmedor.modules.physicalstore.viewmodel.PhysicalStoreDetailViewModel
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PhysicalStoreDetailActivity :
    BaseActivity<ActivityPhysicalStoreDetailBinding, PhysicalStoreDetailViewModel>() {

    private var id = 0
    /**
     * A value other than 0 or 1 matches neither when branch here or in the observer, which leaves
     * the labels and value fields unset.
     */
    private var type = 0 //0出售  1转让
    /**
     * Set by the detail observer; the click handlers treat a non-null value as the sign that data
     * has loaded.
     */
    private var physicalStoreDetailBean: PhysicalStoreDetailBean? = null
    private var contentAdapter: SupportingFacilitiesAdapter? = null

    companion object {
        /**
         * Both starters write the id under the same extra key that initParam reads, and differ
         * only in the type extra.
         */
        fun startSale(context: Context, id: Int) {
            val intent = Intent(context, PhysicalStoreDetailActivity::class.java)
            intent.putExtra("", id)
            intent.putExtra("type", 0)
            context.startActivity(intent)
        }

        fun startTransfer(context: Context, id: Int) {
            val intent = Intent(context, PhysicalStoreDetailActivity::class.java)
            intent.putExtra("", id)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_physical_store_detail
    }

    override fun initParam() {
        // Missing extras fall back to 0, so a start without extras opens mode 0 with id 0.
        id = intent.getIntExtra("", 0)
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickDebounceListener {
            finish()
        }
        // Mode 0 hides the acreage unit; mode 1 keeps it visible and sets its text instead.
        when (type) {
            0 -> {
                binding.toolbar.findViewById<TextView>(R.id.tv_title).text = ""
                binding.tvRent.text = ""
                binding.tvTransferFee.text = ""
                binding.tvAcreage.text = ""
                binding.tvAcreageUnit.visibility = View.GONE
                binding.tvRentUnit.text = ""
                binding.tvTransferFeeUnit.text = ""
            }
            1 -> {
                binding.toolbar.findViewById<TextView>(R.id.tv_title).text = ""
                binding.tvRent.text = ""
                binding.tvTransferFee.text = ""
                binding.tvAcreage.text = ""
                binding.tvRentUnit.text = ""
                binding.tvTransferFeeUnit.text = ""
                binding.tvAcreageUnit.text = ""
            }
        }

        // Only pull-to-refresh is used: it reloads the same id, and the detail observer calls
        // finishRefresh when the data arrives.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener(OnRefreshListener {
            viewModel.getStoreDetail(id)
        })

        contentAdapter = SupportingFacilitiesAdapter(this)
        binding.rvSupport.adapter = contentAdapter
        binding.rvSupport.layoutManager = GridLayoutManager(this, 5)

        // Auto looping is off; the page counter changes only through the page-change callback
        // registered in the observer.
        binding.banner.isAutoLoop(false)

        // Needs the detail to be loaded, then treats an empty stored phone as not signed in and
        // opens login instead of the chat with the listing's shop.
        binding.llCustomerService.setOnClickDebounceListener {
            if (physicalStoreDetailBean != null) {
                val phone =
                    SharedPreferencesHelper(this).get("phone", "") as String
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(this)
                } else {
                    UIHelper.startC2CChat(this, physicalStoreDetailBean?.shopId!!)
                }
            } else {
                showToast("")
            }
        }

        // Uses the same gate as customer service: with no detail it shows a toast, with no stored
        // phone it opens login, and otherwise it opens the shop page for shopId.
        binding.llShop.setOnClickDebounceListener {
            if (physicalStoreDetailBean == null) {
                showToast("")
                return@setOnClickDebounceListener
            }
            val phone =
                SharedPreferencesHelper(this).get("phone", "") as String
            if (TextUtils.isEmpty(phone)) {
                UIHelper.login(this)
            } else {
                UIHelper.goShop(this, physicalStoreDetailBean?.shopId!!, "")
            }
        }

        binding.tvContact.setOnClickDebounceListener {
            if (physicalStoreDetailBean == null) {
                showToast("")
                return@setOnClickDebounceListener
            }
            // The confirm dialog shows the listing's phone and can be closed only by its buttons,
            // because touches outside do not dismiss it.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null,
                    "${physicalStoreDetailBean?.phone}",
                    "",
                    "",
                    {
                        //第一步：创建Intent
                        val intent = Intent("android.intent.action.DIAL")
                        //通过Uri设置要拨打的电话
                        val data = Uri.parse("tel:${physicalStoreDetailBean?.phone}")
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        intent.data = data
                        //启动Activity
                        startActivity(intent)
                    },
                    null,
                    false)
                .show()
        }


    }

    override fun initData() {
        viewModel.getStoreDetail(id)
    }

    override fun initViewObservable() {
        viewModel.getStoreDetailLiveData.observe(this) {
            // Ends the refresh spinner whether this result came from initData or from a
            // pull-to-refresh.
            binding.srf.finishRefresh()
            physicalStoreDetailBean = it
            //轮播
            val bannerList = Gson().fromJson<List<String>>(
                it.image,
                object : TypeToken<List<String>>() {}.type
            )
            // The counter starts at 1 over the number of image URLs parsed from the JSON array in
            // image.
            binding.tvBannar.text = "1/${bannerList.size}"
            binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ImageNetAdapter(this, bannerList))
                .start()
            binding.banner.viewPager2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Position 0 is shown as 1, and positions past the list size are capped at the
                    // size; with three images, positions 0, 2 and 4 read 1/3, 2/3 and 3/3.
                    var index = position
                    if (index == 0) {
                        index = 1
                    } else if (index > bannerList.size) {
                        index = bannerList.size
                    }
                    binding.tvBannar.text = "$index/${bannerList.size}"
                }
            })

            // The three value fields hold different data per mode: mode 0 shows the scaled price,
            // acreage and industry, while mode 1 shows price, transfer fee and acreage.
            when (type) {
                0 -> {
                    // The plain price string is parsed as an Int and integer-divided by 10000, so
                    // 1250000 shows 125 and any value under 10000 shows 0.
                    binding.tvRentValue.text =
                        "${(BigDecimalUtil.toPlainString("${it.price}", 0)).toInt()/10000}"
                    binding.tvTransferFeeValue.text =
                        "${it.acreage}"
                    binding.tvAcreageValue.text =
                        "${it.industry}"
                }
                1 -> {
                    binding.tvRentValue.text = "${BigDecimalUtil.toPlainString("${it.price}", 0)}"
                    binding.tvTransferFeeValue.text =
                        "${BigDecimalUtil.toPlainString("${it.transferFee}", 0)}"
                    binding.tvAcreageValue.text =
                        "${it.acreage}"
                }
            }
            binding.tvItemTitle.text = "${it.itemTitle}"
            binding.tvPreviewNumber.text = "${it.previewNumber}"
            binding.tvIndustry.text = "${it.industry}"
            // Only an isBusiness of exactly 1 picks the first text; any other value picks the
            // second.
            binding.tvIsBusiness.text = if (it.isBusiness == 1) "" else ""
            binding.tvAddress.text = "${it.address?.split(*charArrayOf())?.last()}"
            // Dashes in the first piece of createTime become dots; if createTime is null, the
            // string template shows the text null.
            binding.tvCreateTime.text = "${
                it.createTime?.split(*charArrayOf())?.first()?.replace("-", ".")
            }"
            binding.tvDetailedAddress.text = "${it.detailedAddress}"
            // supportingFacilities is parsed as a JSON array of strings, and each string becomes
            // one cell in the five-column grid.
            contentAdapter?.setData(
                Gson().fromJson(
                    it.supportingFacilities,
                    object : TypeToken<List<String>>() {}.type
                ) as List<String>
            )
            binding.tvItemIntroduce.text = "${it.itemIntroduce}"
        }
    }
}
