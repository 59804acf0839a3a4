/*
 * Hosts a store listing screen with two child list fragments, one for sale and one for transfer,
 * which share one container and are switched by showing one and hiding the other. A shared filter
 * bar (area, industry, acreage, price, plus a popup for status and sort) writes each pick into
 * whichever child selectPage points at, sets its index to 0 and calls queryData. The children
 * report back through OnFilterCallback: onFilter repaints the bar labels, and onLoaded ends the
 * loading dialog and the refresh spinner. Every handler branches on selectPage, so it must match
 * the visible child. The area picker filters cities by location, which comes from the view model's
 * location result or from the city selection screen.
 */
package com.zalmedor.modules.physicalstore.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.FragmentPhysicalStoreBinding
import com.zalmedor.entity.BannerImageBean
import com.zalmedor.entity.Province
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.common.activity.SelectCityActivity
import com.zalmedor.modules.main.adapter.BannerAdapter
import com.zalmedor.modules.physicalstore.interface_.OnFilterCallback
import com.zalmedor.modules.physicalstore.view.CustomPhysicalStoreFilterPopupView
import com.zalmedor.modules.physicalstore.view.CustomPickerPopup
import com.zalmedor.modules.physicalstore.viewmodel.PhysicalStoreViewModel
import com.zalmedor.modules.search.activity.SearchPageActivity
import com.zalmedor.utils.ConvertUtils
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus

/**
 * The children must exist before selectPage or any filter handler runs, because those use non-null
 * asserts on the child fields.
 */
class PhysicalStoreFragment :
    BaseFragment<FragmentPhysicalStoreBinding, PhysicalStoreViewModel>() {

    /** 筛选框  */
    private var popupView: CustomPhysicalStoreFilterPopupView? = null

    //出售
    private var shopSaleFragment: ShopSaleFragment? = null

    // 转让
    private var shopTransferFragment: ShopTransferFragment? = null

    /**
     * Index of the visible child: 0 is shopSaleFragment and 1 is shopTransferFragment. Every when
     * block below has only these two branches, so any other value makes the handlers do nothing.
     */
    private var selectPage = 0

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_physical_store
    }

    override fun initParam() {

    }

    override fun initView() {
        // addBannerLifecycleObserver ties the banner's autoplay to this fragment's lifecycle. The
        // images come from a fixed data set for this page.
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(BannerAdapter(activity!!, BannerImageBean.getPhysicalStorePageBannerData()))
            .setIndicator(CircleIndicator(activity!!))
            .setIndicatorGravity(1)
            .setBannerRound(14f)
            .start()
        // Only pull-to-refresh works at this level. The refresh is passed to the visible child,
        // and the spinner stops only when that child calls onLoaded.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            showDialog()
            when (selectPage) {
                0 -> {
                    shopSaleFragment?.refreshData()
                }

                1 -> {
                    shopTransferFragment?.refreshData()
                }
            }
        }
        // Refresh is enabled only while the app bar is fully expanded (offset 0). Once the header
        // is partly collapsed, a downward drag scrolls the header instead of starting a refresh.
        binding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.srf.setEnableRefresh(true) // 滑到顶部
            } else {
                binding.srf.setEnableRefresh(false) // 非顶部
            }
        })
        binding.etSearch.setOnClickDebounceListener(clickable = {
            SearchPageActivity.start(this, 14, "输入关键词查询您需要的网店")
        })
        // Finishes the host activity and then posts a plain String event on the default EventBus,
        // so any subscriber for String events receives it.
        binding.ivMessage.setOnClickDebounceListener(clickable = {
            activity?.finish()
            EventBus.getDefault().post("workbench-my-message")
        })
        val fm = childFragmentManager
        //出售
        shopSaleFragment = fm.findFragmentByTag("shop_sale") as? ShopSaleFragment
        // 转让
        shopTransferFragment = fm.findFragmentByTag("shop_transfer") as? ShopTransferFragment
        // Both children are added once into the same container, and switching only shows or hides
        // them. That way each keeps its own filters and list state. This uses this fragment's own
        // child manager, so a recreated screen brings the children back inside this view, where
        // they are found by tag and reused rather than added again.
        val transaction = fm.beginTransaction()
        // Because of the null checks, each child is added only once per child manager. A child
        // restored and found by its tag skips the add, but the transaction below still sets its
        // visibility.
        if (shopSaleFragment == null) {
            shopSaleFragment = ShopSaleFragment()
            transaction.add(R.id.fl_container, shopSaleFragment!!, "shop_sale")
        }
        if (shopTransferFragment == null) {
            shopTransferFragment = ShopTransferFragment()
            transaction.add(R.id.fl_container, shopTransferFragment!!, "shop_transfer")
        }
        // Always starts with the sale child showing, whatever was visible before.
        transaction
            .show(shopSaleFragment!!)
            .hide(shopTransferFragment!!)
            .commit()
        // The callbacks are set on every initView, including for restored children, so they always
        // point at this instance's binding.
        shopSaleFragment?.setOnFilterCallback(object : OnFilterCallback {
            override fun onFilter(
                area: String,
                industry: String,
                acreage: String,
                price: String
            ) {
                // Reports from the hidden child are ignored, so the shared bar shows only the
                // visible child's filters. An empty value resets the label to its grey
                // placeholder. A value longer than 3 characters keeps its first 3 plus "...", so
                // "50m²-100m²" shows as "50m...".
                if (selectPage == 0) {
                    if (area.isEmpty()) {
                        binding.tvArea.text = "地区"
                        binding.tvArea.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvArea.text = if (area.length > 3) area.substring(0, 3) + "..." else area
                        binding.tvArea.setTextColor(Color.parseColor("#333333"))
                    }
                    if (industry.isEmpty()) {
                        binding.tvIndustry.text = "行业"
                        binding.tvIndustry.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvIndustry.text =
                            if (industry.length > 3) industry.substring(0, 3) + "..." else industry
                        binding.tvIndustry.setTextColor(Color.parseColor("#333333"))
                    }
                    if (acreage.isEmpty()) {
                        binding.tvAcreage.text = "面积"
                        binding.tvAcreage.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvAcreage.text =
                            if (acreage.length > 3) acreage.substring(0, 3) + "..." else acreage
                        binding.tvAcreage.setTextColor(Color.parseColor("#333333"))
                    }
                    if (price.isEmpty()) {
                        // The sale page's price placeholder differs from the transfer page's at
                        // the matching line below, to match the title of each page's price picker.
                        binding.tvPrice.text = "售价"
                        binding.tvPrice.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvPrice.text = if (price.length > 3) price.substring(0, 3) + "..." else price
                        binding.tvPrice.setTextColor(Color.parseColor("#333333"))
                    }
                }
            }

            // Called by the child when its load finishes. This closes both the dialog opened on
            // refresh and the refresh spinner.
            override fun onLoaded() {
                dismissDialog()
                binding.srf.finishRefresh()
            }
        })
        shopTransferFragment?.setOnFilterCallback(object : OnFilterCallback {
            override fun onFilter(area: String, industry: String, acreage: String, price: String) {
                // Same guard as the sale callback, but it only applies while the transfer child is
                // visible.
                if (selectPage == 1) {
                    if (area.isEmpty()) {
                        binding.tvArea.text = "地区"
                        binding.tvArea.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvArea.text = if (area.length > 3) area.substring(0, 3) + "..." else area
                        binding.tvArea.setTextColor(Color.parseColor("#333333"))
                    }
                    if (industry.isEmpty()) {
                        binding.tvIndustry.text = "行业"
                        binding.tvIndustry.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvIndustry.text =
                            if (industry.length > 3) industry.substring(0, 3) + "..." else industry
                        binding.tvIndustry.setTextColor(Color.parseColor("#333333"))
                    }
                    if (acreage.isEmpty()) {
                        binding.tvAcreage.text = "面积"
                        binding.tvAcreage.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvAcreage.text =
                            if (acreage.length > 3) acreage.substring(0, 3) + "..." else acreage
                        binding.tvAcreage.setTextColor(Color.parseColor("#333333"))
                    }
                    if (price.isEmpty()) {
                        binding.tvPrice.text = "租金"
                        binding.tvPrice.setTextColor(Color.parseColor("#999999"))
                    } else {
                        binding.tvPrice.text = if (price.length > 3) price.substring(0, 3) + "..." else price
                        binding.tvPrice.setTextColor(Color.parseColor("#333333"))
                    }
                }
            }

            override fun onLoaded() {
                dismissDialog()
                binding.srf.finishRefresh()
            }
        })
        // Runs after both callbacks are registered, so any onFilter call made by the sale child's
        // filterCallback finds a listener. It commits a second show/hide transaction for the same
        // state.
        selectPage(0)
        binding.llLocation.setOnClickDebounceListener(clickable = {
            SelectCityActivity.start(this)
        })
        // Reads and parses city.json from assets on every click. It then collects the counties of
        // every city whose areaName contains the current location.
        binding.llArea.setOnClickDebounceListener(clickable = {
            val popup = CustomPickerPopup(activity!!)
            val list = ArrayList<String>()
            val json: String =
                ConvertUtils.toString(activity?.assets?.open("city.json"))
            val provinceData = JSON.parseArray(json, Province::class.java).toCollection(
                ArrayList()
            )
            for (item in provinceData) {
                // If no city matches, the list stays empty. If several cities match, each one adds
                // its own all-option entry followed by its counties.
                val list1 = item.cities
                for (c in list1) {
                    // This uses contains, not equality, so a short location name also matches a
                    // longer city name.
                    if (c.areaName.contains(location)) {
                        list.add("全部")
                        val counties = c.counties
                        for (d in counties) {
                            list.add(d.areaName)
                        }
                    }
                }
            }
            popup.setPickerData(list)
                .setCurrentItem(0)
                .setTitle("地区")
            popup.setCommonPickerListener { selectIndex: Int, data: String ->
                binding.tvArea.text =
                    if (data.length > 3) data.substring(0, 3) + "..." else data
                // The same four steps are used by every picker: store the value on the visible
                // child, call filterCallback so the bar labels refresh, set index to 0, then run
                // queryData.
                when (selectPage) {
                    0 -> {
                        shopSaleFragment?.area = data
                        shopSaleFragment?.filterCallback()
                        shopSaleFragment?.index = 0
                        shopSaleFragment?.queryData()
                    }

                    1 -> {
                        shopTransferFragment?.area = data
                        shopTransferFragment?.filterCallback()
                        shopTransferFragment?.index = 0
                        shopTransferFragment?.queryData()
                    }
                }
            }
            XPopup.Builder(activity!!)
                .asCustom(popup)
                .show()
        })
        // The industry options come from the array_store_industry string array. Its first item is
        // preselected because of setCurrentItem(0).
        binding.llIndustry.setOnClickDebounceListener(clickable = {
            val popup = CustomPickerPopup(activity!!)
            val list = ArrayList<String>()
            list.addAll(resources.getStringArray(R.array.array_store_industry))
            popup.setPickerData(list)
                .setCurrentItem(0)
                .setTitle("行业")
            popup.setCommonPickerListener { selectIndex: Int, data: String ->
                binding.tvIndustry.text =
                    if (data.length > 3) data.substring(0, 3) + "..." else data
                when (selectPage) {
                    0 -> {
                        shopSaleFragment?.industry = data
                        shopSaleFragment?.filterCallback()
                        shopSaleFragment?.index = 0
                        shopSaleFragment?.queryData()
                    }

                    1 -> {
                        shopTransferFragment?.industry = data
                        shopTransferFragment?.filterCallback()
                        shopTransferFragment?.index = 0
                        shopTransferFragment?.queryData()
                    }
                }
            }
            XPopup.Builder(activity!!)
                .asCustom(popup)
                .show()
        })
        // Fixed acreage bands. The first entry is the all-option, which is preselected.
        binding.llAcreage
            .setOnClickDebounceListener(clickable = {
                val popup = CustomPickerPopup(activity!!)
                val list = ArrayList<String>()
                list.add("全部")
                list.add("50m²以下")
                list.add("50m²-100m²")
                list.add("100m²-200m²")
                list.add("200m²-500m²")
                list.add("500m²-1000m²")
                list.add("1000m²以上")
                popup.setPickerData(list)
                    .setCurrentItem(0)
                    .setTitle("面积")
                popup.setCommonPickerListener { selectIndex: Int, data: String ->
                    binding.tvAcreage.text =
                        if (data.length > 3) data.substring(0, 3) + "..." else data
                    when (selectPage) {
                        0 -> {
                            shopSaleFragment?.acreage = data
                            shopSaleFragment?.filterCallback()
                            shopSaleFragment?.index = 0
                            shopSaleFragment?.queryData()
                        }

                        1 -> {
                            shopTransferFragment?.acreage = data
                            shopTransferFragment?.filterCallback()
                            shopTransferFragment?.index = 0
                            shopTransferFragment?.queryData()
                        }
                    }
                }
                XPopup.Builder(activity!!)
                    .asCustom(popup)
                    .show()
            })
        // The options depend on selectPage when the picker opens: sale shows price bands and
        // transfer shows rent bands. Any other page value leaves the list empty and the title
        // unset.
        binding.llPrice.setOnClickDebounceListener(clickable = {
            val popup = CustomPickerPopup(activity!!)
            val list = ArrayList<String>()
            when (selectPage) {
                0 -> {
                    list.add("全部")
                    list.add("50万以下")
                    list.add("50万-100万")
                    list.add("100万-500万")
                    list.add("500万-1000万")
                    list.add("1000万-5000万")
                    list.add("5000万以上")
                    popup.setPickerData(list)
                        .setCurrentItem(0)
                        .setTitle("售价")
                }

                1 -> {
                    list.add("全部")
                    list.add("3千以下")
                    list.add("3千-5千")
                    list.add("5千-1万")
                    list.add("1万-3万")
                    list.add("3万-5万")
                    list.add("5万以上")
                    popup.setPickerData(list)
                        .setCurrentItem(0)
                        .setTitle("租金")
                }
            }
            popup.setCommonPickerListener { selectIndex: Int, data: String ->
                binding.tvPrice.text = if (data.length > 3) data.substring(0, 3) + "..." else data
                when (selectPage) {
                    0 -> {
                        shopSaleFragment?.price = data
                        shopSaleFragment?.filterCallback()
                        shopSaleFragment?.index = 0
                        shopSaleFragment?.queryData()
                    }

                    1 -> {
                        shopTransferFragment?.price = data
                        shopTransferFragment?.filterCallback()
                        shopTransferFragment?.index = 0
                        shopTransferFragment?.queryData()
                    }
                }
            }
            XPopup.Builder(activity!!)
                .asCustom(popup)
                .show()
        })
        // Opens or closes the status and sort popup, anchored below this view.
        binding.llFilter.setOnClickDebounceListener(clickable = {
            showPartShadow(it)
        })
    }

    /**
     * Switches the visible child and updates selectPage. It then asks the newly visible child to
     * call filterCallback, so the shared bar shows that child's own stored filters instead of the
     * other page's. The non-null asserts require initView to have created both children.
     */
    fun selectPage(page: Int) {
        when (page) {
            0 -> {
                childFragmentManager
                    .beginTransaction()
                    .show(shopSaleFragment!!)
                    .hide(shopTransferFragment!!)
                    .commit()
                selectPage = 0
                shopSaleFragment?.filterCallback()
            }

            1 -> {
                childFragmentManager
                    .beginTransaction()
                    .hide(shopSaleFragment!!)
                    .show(shopTransferFragment!!)
                    .commit()
                selectPage = 1
                shopTransferFragment?.filterCallback()
            }
        }
    }

    /**
     * Starts the location request. The result arrives through mapLocationLiveData, observed below.
     */
    override fun initData() {
        viewModel.getLocationInfo(activity!!)
    }

    override fun initViewObservable() {
        viewModel.mapLocationLiveData.observe(this, Observer {
            // Only a non-null result with error code 0 updates the label and location. Otherwise
            // the default city stays.
            if (it != null && it.getErrorCode() == 0) {
                binding.tvLocation.text = it.city
                location = it.city
            }
        })
    }

    /**
     * Handles two results: the chosen city from SelectCityActivity, and a search keyword returned
     * with request code 0 and result code 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The city result replaces location, so the next area picker lists that city's counties.
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == Activity.RESULT_OK && data != null) {
            val location = data.getStringExtra("city_name")
            binding.tvLocation.text = location
            this.location = location!!
        }
        if (requestCode == 0 && resultCode == 0 && data != null) {
            val key = data.getStringExtra("key") ?: ""
            // An empty or missing key is ignored. Otherwise the key becomes the visible child's
            // itemTitle, and the list is queried again from index 0.
            if (key.isNotEmpty()) {
                when (selectPage) {
                    0 -> {
                        shopSaleFragment?.itemTitle = key
                        shopSaleFragment?.filterCallback()
                        shopSaleFragment?.index = 0
                        shopSaleFragment?.queryData()
                    }

                    1 -> {
                        shopTransferFragment?.itemTitle = key
                        shopTransferFragment?.filterCallback()
                        shopTransferFragment?.index = 0
                        shopTransferFragment?.queryData()
                    }
                }
            }
        }
    }

    /**
     * The default city, used by the area picker until a location result or a city choice replaces
     * it.
     */
    private var location = "广州"

    /**
     * 显示筛选弹窗
     */
    private fun showPartShadow(v: View) {
        // The popup is built once and reused, so its anchor is the view passed on the first call.
        // Later calls only toggle it open or closed.
        if (popupView == null) {
            popupView =
                XPopup.Builder(context!!)
                    .atView(v)
                    .setPopupCallback(object : SimpleCallback() {
                        // Both callback overrides only call super.
                        override fun onShow(popupView: BasePopupView) {
                            super.onShow(popupView)
                        }

                        override fun onDismiss(popupView: BasePopupView) {
                            super.onDismiss(popupView)
                        }
                    })
                    .asCustom(CustomPhysicalStoreFilterPopupView(context!!, object :
                        CustomPhysicalStoreFilterPopupView.OnSelectCategory {
                        // status and sort are converted with toString, so a null argument is
                        // stored as the string "null". A new selection sets index to 0 and queries
                        // the visible child again.
                        override fun onSelect(status: String?, sort: String?) {
                            when (selectPage) {
                                0 -> {
                                    shopSaleFragment?.isBusiness = status.toString()
                                    shopSaleFragment?.sortingRules = sort.toString()
                                    shopSaleFragment?.index = 0
                                    shopSaleFragment?.queryData()
                                }

                                1 -> {
                                    shopTransferFragment?.isBusiness = status.toString()
                                    shopTransferFragment?.sortingRules = sort.toString()
                                    shopTransferFragment?.index = 0
                                    shopTransferFragment?.queryData()
                                }
                            }
                        }
                    })) as CustomPhysicalStoreFilterPopupView
        }
        // toggle shows the popup if it is hidden and dismisses it if it is showing.
        popupView?.toggle()
    }
}
