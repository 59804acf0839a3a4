/*
 * Lists the tenderers for one demand, identified by the string that start() passes under the "id"
 * extra. The first load in initData and every pull-to-refresh both ask the view model for that
 * id's list. The observer registered in initViewObservable stops the refresh animation and gives
 * the returned items to the adapter.
 */
package com.zalmedor.modules.demand.center.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityTenderListBinding
import com.zalmedor.modules.demand.center.adapter.DemandTenderListAdapter
import com.zalmedor.modules.demand.center.viewmodel.DemandTenderListViewModel

class DemandTenderListActivity :
    BaseActivity<ActivityTenderListBinding, DemandTenderListViewModel>() {

    private var contentAdapter: DemandTenderListAdapter? = null
    private var id: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_tender_list

    override fun initParam() {
        // A missing extra leaves id empty, and requests are still made with it.
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {

        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "查看投标人"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Only refresh is enabled, and each response's items replace the adapter's list rather
        // than being appended.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener { viewModel.getDemandTenderList(id) }

        contentAdapter = DemandTenderListAdapter(this)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)

    }

    override fun initData() {
        viewModel.getDemandTenderList(id)
    }

    override fun initViewObservable() {
        viewModel.getDemandTenderListLiveData.observe(this) {
            // This runs on every emission, including the first load when no refresh gesture is in
            // progress.
            binding.srf.finishRefresh()
            contentAdapter?.setData(it.items)
        }
    }

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, DemandTenderListActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
