/*
 * Shows a paged list of received resumes, lets the user sort it, delete one or several entries,
 * and open a resume file once storage permission is granted. The activity builds request parameter
 * maps and passes them to the presenter, and the view callbacks below react to the results. The
 * isRefresh flag, set by getData before every request, tells those callbacks whether to replace
 * the list and restart paging or to append and advance. currentPage holds the next page to fetch,
 * so load-more relies on an earlier refresh having set it.
 */
package com.zalmedor.modules.findtalent.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ReceiveResumeItemBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.adapter.ReceiveResumeListAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.ReceiveResumePresenter
import com.zalmedor.modules.findtalent.mvp.view.ReceiveResumeView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import com.tencent.qcloud.tim.uikit.FileDisplayActivity
import kotlinx.android.synthetic.main.activity_receive_resume.*

/**
 * @desc：收到的简历
 */
class ReceiveResumeActivity : BaseActivity<ReceiveResumePresenter>(), ReceiveResumeView {
    // Read from shared preferences on first use, defaulting to an empty string, and sent as
    // accountId with every list request.
    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "")
    }

    // Next page to request for load-more: set to 2 after a refresh and incremented after each
    // appended page.
    private var currentPage = 1
    // Sent as sortTime; it stays 0 until llP sets it to 1 or llFlashback sets it to 2.
    private var sortType = 0
    // Records whether the latest request was a refresh; onGetData, onEmptyData and
    // onCompleteRequest all branch on it.
    private var isRefresh = true
    private var isEdit = false
    private var isCheckAll = false

    private val adapter by lazy {
        ReceiveResumeListAdapter(this)
    }

    private val loadingView by lazy { WaitDialog(this) }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_receive_resume

    override fun createPresenter() = ReceiveResumePresenter()

    override fun initView() {
        tv_title.text = getString(R.string.receive_resume)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        adapter.setOnDelItemListener(object : ReceiveResumeListAdapter.OnDelItemListener {
            override fun onDelItem(resumeId: String, position: Int) {
                delResume(resumeId)
            }
        })
        adapter.setOnItemClickListener(object : ReceiveResumeListAdapter.OnItemClickListener {
            override fun onClick(item: ReceiveResumeItemBean) {
                XXPermissions.with(this@ReceiveResumeActivity)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                if (all) {
                                    mPresenter.downloadResume(item.resumeName, item.resumeUrl)
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                showToast("缺少相应的存储权限！")
                            }

                        })
            }

        })
        // Load-more stays off until a non-empty refresh enables it in onGetData, so paging never
        // starts from an unloaded list.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Pull-to-refresh always asks for page 1 and shows no loading dialog.
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            // After a refresh has loaded page 1 this requests page 2, and then page 3 once page 2
            // has arrived.
            getData(currentPage, false, false)
        }

        setOnClickListener(iv_back, llP, llFlashback, tvOperation, llCheck, tvDelete) {
            when (this) {
                iv_back -> {
                    finish()
                }
                llP -> {
                    // Changing the sort restarts from page 1 and shows the loading dialog.
                    sortType = 1
                    getData(1, true, true)
                }
                llFlashback -> {
                    sortType = 2
                    getData(1, true, true)
                }
                //编辑操作
                tvOperation -> {
                    // Edit mode switches the adapter into management mode and shows the operation
                    // bar holding select-all and delete.
                    isEdit = !isEdit
                    adapter.setManagePosition(isEdit)
                    if (isEdit) {
                        tvOperation.text = getString(R.string.complete)
                        clOperate.visible()
                    } else {
                        tvOperation.text = getString(R.string.edit)
                        clOperate.gone()
                    }
                }
                llCheck -> {
                    // Flips the select-all icon and applies the same checked state to every item
                    // through the adapter.
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.select))
                    } else {
                        ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.unselect))
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }
                tvDelete -> {
                    //删除
                    if (adapter.getCheckPositionId() != "") delResume(adapter.getCheckPositionId())
                }
            }
        }
    }

    override fun initData() {
        getData(currentPage, isRefresh, true)
    }

    // The parameters shadow the fields of the same name; only isRefresh is copied to its field,
    // and the currentPage field is changed only in onGetData. Each page holds 15 rows.
    private fun getData(currentPage: Int, isRefresh: Boolean, showLoadingView: Boolean) {
        this.isRefresh = isRefresh
        val parameter = hashMapOf<String, Any>()
        parameter["page"] = currentPage
        parameter["accountId"] = userId
        parameter["rows"] = 15
        parameter["sortTime"] = sortType
        mPresenter.getReceiveResumeList(parameter, showLoadingView)
    }

    private fun delResume(ids: String) {
        val parameter = hashMapOf<String, Any>()
        parameter["ids"] = ids
        //1 收到的简历
        parameter["type"] = 1
        mPresenter.delReceiveResume(parameter)
    }

    override fun onGetData(data: ArrayList<ReceiveResumeItemBean>) {
        rv.visible()
        llLoadDataStatus.gone()
        // For example, a refresh that returns 15 items replaces the list, enables load-more and
        // sets currentPage to 2; a later load-more requests page 2 and, on success, moves the
        // counter to 3.
        if (this.isRefresh) {
            srf.setEnableLoadMore(true)
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }

    }

    override fun onEmptyData() {
        // An empty load-more result leaves the list and page counter untouched; only an empty
        // refresh hides the list, disables load-more and shows the empty status view.
        if (this.isRefresh) {
            srf.setEnableLoadMore(false)
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        // Ends whichever indicator matches the request type that just finished.
        if (this.isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun delResumeSuccess() {
        // After a deletion the list reloads from page 1, so paging restarts as well.
        getData(1, true, true)
    }

    override fun downloadResumeSuccess(resumeFilePath: String) {
        // Opens the downloaded file at the returned local path in the file viewer activity.
        FileDisplayActivity.show(this, resumeFilePath)
    }

}
