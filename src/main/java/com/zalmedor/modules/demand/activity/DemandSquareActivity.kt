/*
 * Shows the demand square: a pull-to-refresh list of random demands, a rotating line of platform
 * figures, category shortcuts, a location label and phone and chat contact options. initData asks
 * the view model for demands, platform figures and location, and the LiveData observers registered
 * in initViewObservable push each result into the views. A pull-to-refresh asks again for demands
 * and figures only. The location label can change in two ways: from the view model's location
 * result or from the city picker's result in onActivityResult.
 */
package com.zalmedor.modules.demand.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandSquareBinding
import com.zalmedor.entity.RandomDemandBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.common.activity.SelectCityActivity
import com.zalmedor.modules.demand.adapter.DemandRandomAdapter
import com.zalmedor.modules.demand.viewmodel.DemandSquareViewModel
import com.zalmedor.view.DemandTenderAuthDialog
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 需求广场页面
 */
class DemandSquareActivity :
    BaseActivity<ActivityDemandSquareBinding, DemandSquareViewModel>() {
    /**
     * Built the first time showAuthDialog runs and reused after that, so repeated unauthenticated
     * results show the same dialog instance.
     */
    private var demandTenderAuthDialog: DemandTenderAuthDialog? = null
    /**
     * Stays null until initView creates it, so the observers reach it through safe calls.
     */
    private var contentAdapter: DemandRandomAdapter? = null

    override fun initParam() {

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_square
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llLocation.setOnClickDebounceListener {
            SelectCityActivity.start(this)
        }
        // Load-more is turned off and its listener is empty, so the list only changes through
        // refresh.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener { refreshData() }
        binding.srf.setOnLoadMoreListener { }

        binding.etSearch.setOnClickDebounceListener {
            // The search box is a click target that opens the filter screen with three empty
            // arguments and takes no text input here.
            SearchDemandFilterActivity.start(this, "", "", "")
        }

        // Each category tile passes a fixed index from 0 to 6 in layout order. The "more" tile
        // also passes 0, the same index as the design tile.
        binding.category.findViewById<LinearLayout>(R.id.category_design)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 0) }
        binding.category.findViewById<LinearLayout>(R.id.category_devlop)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 1) }
        binding.category.findViewById<LinearLayout>(R.id.category_marketing)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 2) }
        binding.category.findViewById<LinearLayout>(R.id.category_copywriting)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 3) }
        binding.category.findViewById<LinearLayout>(R.id.category_decoration)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 4) }
        binding.category.findViewById<LinearLayout>(R.id.category_life)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 5) }
        binding.category.findViewById<LinearLayout>(R.id.category_corporate_services)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 6) }
        binding.category.findViewById<LinearLayout>(R.id.category_more)
            .setOnClickDebounceListener { DemandCategoryActivity.start(this, "", 0) }

        binding.tvCall.setOnClickDebounceListener {
            // The confirm popup cannot be dismissed by tapping outside, so the user must choose
            // cancel or dial. It is destroyed on dismiss, so each click builds a new one.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : SimpleCallback() {
                })
                .asConfirm(
                    null,
                    "000-55501234",
                    "取消",
                    "拨打",
                    {
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:000-55501234")
                        intent.data = data
                        startActivity(intent)
                    },
                    null,
                    false
                )
                .show()
        }

        binding.tvChat.setOnClickDebounceListener {
            // The chat partner id comes from a string resource, and the literal is the display
            // name passed to UIHelper.
            UIHelper.startC2CChat(this, getString(R.string.zalmedor_service_id), "示例平台客服")

        }
        contentAdapter = DemandRandomAdapter(this)
        binding.rvRandomDemand.adapter = this.contentAdapter
        binding.rvRandomDemand.layoutManager = LinearLayoutManager(this)
        contentAdapter?.setOnItemClickListener(object : DemandRandomAdapter.OnItemClickListener {
            // Tender clicks from list items are received but do nothing on this screen.
            override fun onTenderClick(id: String) {

            }

            override fun onItemClick(data: RandomDemandBean) {
                // The numeric id is passed as a string, together with the DETAIL_DETAIL mode
                // constant.
                DemandDetailActivity.start(
                    this@DemandSquareActivity,
                    data.id.toString(),
                    DemandDetailActivity.DETAIL_DETAIL
                )
            }
        })
    }

    /**
     * Unlike initData, a refresh does not request the location again.
     */
    private fun refreshData() {
        viewModel.getRandomDemand()
        viewModel.getPlatformNumber()
    }

    override fun initData() {
        viewModel.getRandomDemand()
        viewModel.getPlatformNumber()
        viewModel.getLocationInfo(this)
    }


    override fun initViewObservable() {
        viewModel.platformNumberLiveData.observe(this) {
            // Both this observer and the demand observer end the refresh, so the spinner stops
            // when the first of the two results arrives.
            binding.srf.finishRefresh()
            val list = arrayListOf<Spanned>()
            // Each figure is wrapped in a red font tag and parsed as HTML. The three lines go to
            // the rotating view in the fixed order of tasks, amount and talents.
            list.add(Html.fromHtml("任务数量 <font color='#f74646'>${it.numberOfTasks}</font>"))
            list.add(Html.fromHtml("交易金额 <font color='#f74646'>${it.countTotalAmount}</font>"))
            list.add(Html.fromHtml("广场人才 <font color='#f74646'>${it.authTalents}</font>"))
            binding.tvCountDemand.setDatas(list)
        }

        viewModel.randomDemandListLiveData.observe(this, Observer {
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            contentAdapter?.setData(it)
        })
        viewModel.addCollectionLiveData.observe(this, Observer {
            showToast(it)
        })
        // Only a false value opens the authentication dialog. A true value leaves the screen
        // unchanged.
        viewModel.getAccountIsAuthLiveData.observe(this, Observer {
            if (!it) {
                //未认证
                showAuthDialog()
            }
        })
        viewModel.mapLocationLiveData.observe(this) {
            // A null result or any errorCode other than 0 leaves the label as it is, for example
            // the placeholder or a city picked earlier.
            if (it != null && it.errorCode == 0) {
                binding.tvLocation.text = it.city
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The animator runs only while the screen is resumed and is stopped in onPause, so the
        // rotation does not keep going in the background.
        binding.tvCountDemand.startViewAnimator()
    }

    override fun onPause() {
        super.onPause()
        binding.tvCountDemand.stopViewAnimator()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code SELECT_CITY that carries data changes the label.
        // Cancelling keeps whatever city is already shown.
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // If the extra is absent, getStringExtra returns null and the label is cleared.
            val address = data.getStringExtra("city_name")
            binding.tvLocation.text = address
        }
    }

    private fun showAuthDialog() {
        // Each button in the dialog opens the matching authentication screen. The dialog is not
        // dismissed in this code before that screen starts.
        if (demandTenderAuthDialog == null) {
            demandTenderAuthDialog = DemandTenderAuthDialog.Builder(this)
                .setListener(object : DemandTenderAuthDialog.Builder.OnButtonClickListener {
                    override fun onAuthPerson() {
                        //个人认证
                        startActivity(
                            Intent(
                                this@DemandSquareActivity,
                                PersonAuthActivity::class.java
                            )
                        )
                    }

                    override fun onAuthCompany() {
                        //企业认证
                        startActivity(
                            Intent(
                                this@DemandSquareActivity,
                                CompanyAuthActivity::class.java
                            )
                        )
                    }

                }).create()
        }
        demandTenderAuthDialog?.show()
    }
}
