/*
 * Shows one publisher's profile and a paged list of their demands, keyed by the accountId passed
 * through start. initData and pull-to-refresh both ask the view model for the profile and for page
 * 1. The two LiveData observers then fill the header and either replace or extend the adapter's
 * rows. pageIndex is shared between the request side and the list observer: the observer reads it
 * to choose between setData and addData, and rolls it back when a page fails.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandPublisherBinding
import com.zalmedor.entity.PublisherDemandBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.demand.adapter.DemandPublisherAdapter
import com.zalmedor.modules.demand.viewmodel.DemandPublisherViewModel
import com.zalmedor.utils.GlideImageLoadUtils
import java.math.BigDecimal

class DemandPublisherActivity : BaseActivity<ActivityDemandPublisherBinding, DemandPublisherViewModel>() {

    companion object {
        /**
         * Launches the screen; the accountId extra is its only input and is read back in initParam
         * under the same key.
         */
        fun start(
            context: Context,
            accountId: String
        ) {
            val intent = Intent(context, DemandPublisherActivity::class.java)
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }
    }

    private var contentAdapter: DemandPublisherAdapter? = null
    /**
     * Number of the last requested page; it is 0 before any request, so the first increment yields
     * page 1.
     */
    private var pageIndex = 0

    /**
     * Profile from the latest response; it is null until one arrives and again during a refresh,
     * and while null the contact button does nothing.
     */
    private var publisherDemandBean: PublisherDemandBean? = null

    private var accountId: String = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_publisher
    }

    override fun initParam() {
        accountId = intent.getStringExtra("accountId") ?: ""
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = ""
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Load more stays off until a full page has come back; the list observer turns it on.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            refreshData()
        }
        binding.srf.setOnLoadMoreListener {
            // Incremented before the request so the observer sees the new page number; a failed
            // load rolls it back.
            pageIndex++
            viewModel.getPublisherDemandList(accountId, pageIndex)
        }

        contentAdapter = DemandPublisherAdapter(this)
        binding.rvDemand.adapter = contentAdapter
        binding.rvDemand.layoutManager = LinearLayoutManager(this)

        binding.tvContact.setOnClickDebounceListener {
            publisherDemandBean?.let { it1 ->
                UIHelper.startC2CChat(
                    this,
                    it1.phone.toString(),
                    publisherDemandBean?.nikeName.toString()
                )
            }
        }
    }

    private fun refreshData() {
        // Cleared first so the contact button cannot use the previous profile while the new one
        // loads.
        publisherDemandBean = null

        viewModel.getSelectPublisher(accountId)

        // Resetting and then incrementing leaves pageIndex at 1, which tells the observer to
        // replace the list rather than append to it.
        pageIndex = 0
        pageIndex++
        viewModel.getPublisherDemandList(accountId, pageIndex)
    }

    override fun initData() {
        viewModel.getSelectPublisher(accountId)

        pageIndex++
        viewModel.getPublisherDemandList(accountId, pageIndex)
    }

    override fun initViewObservable() {
        viewModel.selectPublisherLiveData.observe(this, Observer {
            publisherDemandBean = it
            // The refresh spinner is also ended here because a refresh issues both requests.
            binding.srf.finishRefresh()

            GlideImageLoadUtils.LoadCircleImage(
                this,
                it.images,
                binding.ivImages
            )
            binding.tvNikeName.text = it.nikeName
            binding.tvSex.text = if (it.sex == 1) "" else ""
            // Rounded half-up to two decimals, so 3.5 shows as 3.50.
            binding.tvDemandTotalAmount.text =
                "" + BigDecimal(it.demandTotalAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
            binding.tvDemandNumber.text = it.demandNumber.toString()
            binding.tvSuccessNumber.text = it.successNumber.toString()

        })
        viewModel.publisherDemandListLiveData.observe(this, Observer {
            // A null list counts as a failed load; stepping pageIndex back lets the next load-more
            // ask for the same page again, and page 1 is never reduced to 0.
            if (it == null) {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                if (pageIndex > 1) pageIndex--
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()

                // A page of exactly 10 items is taken as possibly not the last; for example, 25
                // items arrive as 10, 10 and 5, and load more turns off after the third page.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }

                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items)
                } else {
                    contentAdapter?.addData(it.items)
                }
            }
        })
    }

}
