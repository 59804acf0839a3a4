/*
 * Shows a two-page tabbed screen for one shop, pairing a corporate-services list and an
 * online-shop-transfer list in a ViewPager2 linked to a TabLayout. initView reads the shop name
 * and id from the arguments, builds both child fragments with the id, and wires the back, search
 * and filter clicks. Search, filter and returned search keys are all routed by the pager's current
 * item, so index 0 must stay the corporate-services page and index 1 the online-shop page. Filter
 * choices come back through dialog callbacks and are pushed into the matching child via queryData,
 * while a search key from onActivityResult goes to queryDataForKey.
 */
package com.zalmedor.modules.shop.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ShopFragmentAllServiceBinding
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.search.activity.SearchPageActivity
import com.zalmedor.modules.shop.allservice.fragment.CorporateServicesFragment
import com.zalmedor.modules.shop.allservice.fragment.OnlineShopFragment
import com.zalmedor.modules.shop.viewmodel.ShopAllServiceViewModel
import com.zalmedor.view.popupview.FilterCorporateServicesXpopDialog
import com.zalmedor.view.popupview.FilterOnlineShopDemandXpopDialog

class ShopAllServiceFragment() : BaseFragment<ShopFragmentAllServiceBinding,ShopAllServiceViewModel>() {
   private var filterCorporateServicesXpopDialog: FilterCorporateServicesXpopDialog? = null  //企业服务筛选
    private var filterOnlineShopXpopDialog: FilterOnlineShopDemandXpopDialog?=null  //网店转让筛选
    private var shopName:String?=null
    private var shopId:String?=null
    /**
     * Kept as fields so the filter callbacks and onActivityResult can forward queries to the live
     * child pages; they are null until initView runs.
     */
    var corporateServicesFragment:CorporateServicesFragment? = null
    var onlineShopFragment: OnlineShopFragment? = null
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.shop_fragment_all_service
    override fun initParam() {

    }

    override fun initView() {

        // Throws if the fragment was created without an arguments bundle; the shop id read here is
        // needed before the child pages are built.
        val bundle = arguments!!
        shopName = bundle.getString("shop_name")
        shopId = bundle.getString("shop_id")
        //设置tab
        val titles = arrayListOf<String>().apply {
            // Title order must match the fragment order below, since TabLayoutMediator labels tab
            // N with titles[N].
            add("企业服务")
            add("网店转让")
        }
        //设置fragment
        val fragments = arrayListOf<Fragment>().apply {
            // If "shop_id" was absent, toString on the null String passes the text "null" to the
            // children.
            corporateServicesFragment = CorporateServicesFragment(shopId.toString())
            add(corporateServicesFragment!!)
            onlineShopFragment = OnlineShopFragment(shopId.toString())
            add(onlineShopFragment!!)
        }


        binding.vp.apply {
            // With a limit of 2, equal to the page count, both pages stay created, so the stored
            // child references keep pointing at attached fragments.
            offscreenPageLimit = titles.size
            adapter = Viewpager2WithFragmentAdapter(activity!!, fragments)
        }
        TabLayoutMediator(
            binding.tl, binding.vp
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.ivBack.setOnClickListener {
            activity!!.finish()
        }

        binding.etSearch.setOnClickDebounceListener {
            // Any index other than 0 or 1 matches no branch, so the click does nothing.
            when (binding.vp.currentItem) {
                0 -> {
                    SearchPageActivity.start(this@ShopAllServiceFragment, 13,  "搜索您想要的需求")
                }
                1 -> {
                    SearchPageActivity.start(this@ShopAllServiceFragment, 12,  "搜索您想要的需求")
                }
            }
        }

        binding.llFilter.setOnClickDebounceListener {
            when (binding.vp.currentItem) {
                0 -> { //企业服务
                    // The filter dialog is placed just below the filter bar: the bar's window y
                    // plus its height gives the dialog's top offset.
                    val location = IntArray(2)
                    binding.llFilter.getLocationInWindow(location)
                    // Each dialog is built once and reused on later clicks, so the offset is
                    // measured only at first creation and later layout shifts do not move it.
                    if (filterCorporateServicesXpopDialog == null) {
                        filterCorporateServicesXpopDialog = FilterCorporateServicesXpopDialog(activity!!, location[1] + binding.llFilter.height)
                        filterCorporateServicesXpopDialog?.setConfirmSelectConditionCallBack(object:FilterCorporateServicesXpopDialog.ConfirmSelectConditionCallBack{
                            override fun onCallback(
                                region: String,
                                numberOfBidders: String,
                                sortByAmount: String,
                                startingAmount: String,
                                endAmount: String,
                                businessType: String
                            ) {
                                var price = ""
                                // A price range is sent only when both ends are filled, e.g. "100"
                                // and "500" become "100-500"; if either is empty, an empty price
                                // is passed.
                                if(startingAmount.isNotEmpty() && endAmount.isNotEmpty()){
                                    price = "${startingAmount}-${endAmount}"
                                }
                                corporateServicesFragment?.queryData(region,numberOfBidders,sortByAmount,price,businessType)
                            }

                        })
                    }

                    // Shows the cached dialog from the right edge each time the filter bar is
                    // tapped on this page.
                    XPopup.Builder(activity!!)
                        .popupPosition(PopupPosition.Right).asCustom(filterCorporateServicesXpopDialog).show()
                }
                1 -> { //网店转让
                    val location = IntArray(2)
                    binding.llFilter.getLocationInWindow(location)
                    if (filterOnlineShopXpopDialog == null) {
                        filterOnlineShopXpopDialog =
                            FilterOnlineShopDemandXpopDialog(activity!!, location[1] + binding.llFilter.height,"")
                        filterOnlineShopXpopDialog?.setConfirmSelectConditionCallBack(object:FilterOnlineShopDemandXpopDialog.ConfirmSelectConditionCallBack{
                            override fun onCallback(
                                filterStoreDefault: String,
                                filterStoreTaobao: String,
                                filterStoreTaobaoRate: String,
                                filterStoreTmall: String,
                                filterStoreJd: String,
                                filterStorePdd: String,
                                filterStoreOther: String,
                                filterMoney: String,
                                filterArea: String,
                                filterTax: String,
                                filterBusiness: String,
                                filterTaobaoRateSelectStart: String,
                                filterTaobaoRateSelectEnd: String,
                                filterMoneyStart: String,
                                filterMoneyEnd: String
                            ) {
                                // Only seven of the fifteen callback values are forwarded; the
                                // per-platform store choices and the rating range are not passed
                                // to the online-shop page.
                                onlineShopFragment?.queryData(
                                    filterStoreDefault,
                                    filterMoney,
                                    filterArea,
                                    filterTax,
                                    filterBusiness,
                                    filterMoneyStart,
                                    filterMoneyEnd
                                )
                            }

                        })
                    }
                    XPopup.Builder(activity!!)
                        .popupPosition(PopupPosition.Right).asCustom(filterOnlineShopXpopDialog).show()
                }

            }
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {//这里接受返回的搜索结果
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or missing "key" extra becomes an empty string, which the check below
        // rejects.
        val key = data?.getStringExtra("key")?:""
        // Acts only when both requestCode and resultCode are 0 and a key is present; the key goes
        // to whichever page is showing when the result arrives.
        if (requestCode == 0 && resultCode == 0 && key.isNotEmpty()) {
            when (binding.vp.currentItem) {
                0 -> { //企业服务
                    corporateServicesFragment?.queryDataForKey(key)
                }
                1 -> { //网店转让
                    onlineShopFragment?.queryDataForKey(key)
                }
            }
        }
    }
}
