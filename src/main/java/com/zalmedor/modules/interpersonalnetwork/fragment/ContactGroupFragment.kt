package com.zalmedor.modules.interpersonalnetwork.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.HeaderContactGroupAdapter
import com.zalmedor.modules.interpersonalnetwork.mvvm.ContactGroupViewModel
import com.zalmedor.utils.SharedPreferencesHelper

/**
 * One contact group page of the network tab (推荐, 同行, 商家, 同事, 创业者): the people of that
 * group, ROWS a page, with what the group matches on (for example the user's industry for 同行)
 * shown above the list.
 */
class ContactGroupFragment(private var group: String = "") : Fragment() {

    companion object {
        const val ROWS = 15

        /**
         * The group that lists everyone; it has no matching condition.
         */
        const val RECOMMEND_GROUP = "推荐"

        private const val KEY_GROUP = "group"
    }

    private lateinit var viewModel: ContactGroupViewModel
    private lateinit var rv: RecyclerView
    private lateinit var tvCondition: TextView
    private lateinit var llLoadDataStatus: LinearLayout

    private val adapter by lazy { HeaderContactGroupAdapter() }

    private val userId by lazy {
        SharedPreferencesHelper(requireContext())["user_id", ""] as String
    }

    /**
     * The page the last request asked for.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_GROUP)?.let { group = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_GROUP, group)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv = view.findViewById(R.id.rv)
        tvCondition = view.findViewById(R.id.tvCondition)
        llLoadDataStatus = view.findViewById(R.id.llLoadDataStatus)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { getData(currentPage + 1) }

        viewModel = ViewModelProvider(this).get(ContactGroupViewModel::class.java)
        viewModel.selectContactGroupLiveData.observe(viewLifecycleOwner) {
            val items = it.items ?: arrayListOf()
            if (currentPage == 1) {
                adapter.setList(items)
                // An empty first page shows the empty view instead of the list.
                if (items.isEmpty()) {
                    rv.gone()
                    llLoadDataStatus.visible()
                } else {
                    rv.visible()
                    llLoadDataStatus.gone()
                }
            } else {
                adapter.addData(items)
            }
            // A short page is the last one.
            if (items.size < ROWS) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.getContactConditionSearchLiveData.observe(viewLifecycleOwner) {
            // status 1 means the user's profile holds what this group matches on.
            if (it.status == 1 && !it.value.isNullOrEmpty()) {
                tvCondition.visible()
                tvCondition.text = "$group：${it.value}"
            } else {
                tvCondition.gone()
            }
        }
        refresh()
    }

    /**
     * Reloads the group from page 1, and its condition for every group but 推荐.
     */
    fun refresh() {
        if (group != RECOMMEND_GROUP) {
            viewModel.getContactConditionSearch(group, userId)
        } else {
            tvCondition.gone()
        }
        getData(1)
    }

    private fun getData(page: Int) {
        currentPage = page
        val parameter = HashMap<String, String>()
        parameter["group"] = group
        parameter["accountId"] = userId
        parameter["page"] = page.toString()
        parameter["rows"] = ROWS.toString()
        viewModel.selectContactGroup(parameter)
    }
}
