/*
 * Shows the user's attached resume files in a pull-to-refresh list and lets them delete, open or
 * upload one. All network work goes to AdjunctResumePresenter, and results come back through the
 * AdjunctResumeView callbacks. Deleting asks for confirmation, records the row position, and
 * removes that row only when delResumeSuccess arrives. Opening a row first requests both storage
 * permissions, then downloads the file and shows it through FileDisplayActivity once
 * downloadResumeSuccess supplies a path. Uploading is refused once resumeNum reaches
 * MAX_RESUME_NUM; otherwise a system chooser is started with request code 1, and onActivityResult
 * turns the picked Uri into a file path for the presenter.
 */
package com.zalmedor.modules.findjob.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.ResumeListAdapter
import com.zalmedor.modules.findjob.mvp.presenter.AdjunctResumePresenter
import com.zalmedor.modules.findjob.mvp.presenter.AdjunctResumeView
import com.zalmedor.utils.setOnClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.FileDisplayActivity

class AdjunctResumeFragment : BaseFragment<AdjunctResumePresenter>(), AdjunctResumeView {

    companion object {
        /**
         * Upload cap checked against resumeNum; with 3 resumes listed, the upload button shows a
         * toast instead of asking for permissions.
         */
        const val MAX_RESUME_NUM = 3

        fun newInstance(): AdjunctResumeFragment {
            return AdjunctResumeFragment()
        }
    }

    /**
     * These views are looked up from rootView on first access, so they must not be touched before
     * rootView exists.
     */
    private val btUploadResume: Button by lazy { rootView.findViewById(R.id.btUploadResume) }
    private val srf: SmartRefreshLayout by lazy { rootView.findViewById(R.id.srf) }
    private val rv: RecyclerView by lazy { rootView.findViewById(R.id.rv) }
    private val llLoadDataStatus: LinearLayout by lazy { rootView.findViewById(R.id.llLoadDataStatus) }

    private val adapter: ResumeListAdapter by lazy { ResumeListAdapter() }

    //最后操作的位置
    private var operationPosition = 0

    /**
     * Holds the most recently picked file path; it is set in onActivityResult just before the
     * upload call.
     */
    private var resumeLocalPath: String? = null

    //简历的数量
    private var resumeNum = 0

    override fun createPresenter(): AdjunctResumePresenter {
        return AdjunctResumePresenter(activity)
    }

    override fun getLayoutId() = R.layout.fragment_adjunct_resume

    override fun initView(savedInstanceState: Bundle?) {
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        // A delete click does not remove the row directly: the position is remembered, and the
        // presenter is called only after the user confirms the dialog.
        adapter.onDelItemListener =
            object : ResumeListAdapter.OnDelItemListener {
                override fun onDelItem(resumeId: String, position: Int) {
                    operationPosition = position
                    val popup = XPopup.Builder(context)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(
                            null,
                            "您确定删除此简历吗？",
                            "取消",
                            "确定",
                            {
                                // The row is removed later in delResumeSuccess, which reads
                                // operationPosition rather than this local position.
                                mPresenter.delResume(resumeId)
                            },
                            null,
                            false
                        )
                   popup.show()
                }
            }

        adapter.onItemClickListener =
            object : ResumeListAdapter.OnItemClickListener {
                override fun onClick(item: ResumeListBeanItem) {
                    val onPermissionCallback = object : OnPermissionCallback {
                       override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                // The download starts only if every requested permission was
                                // granted; a partial grant does nothing, and a denial shows a
                                // toast.
                                mPresenter.downloadResume(item.resumeName, item.resumeUrl)
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            showToast("缺少相应的存储权限！")
                        }
                    }
                    XXPermissions.with(activity)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(onPermissionCallback)
                }
            }
        initSrf()
        setOnClickListener(btUploadResume) {
            if (this == btUploadResume) {
                // resumeNum is the size of the last loaded list minus confirmed deletes; for
                // example, 3 loaded and then one deleted gives 2, so the chooser may open.
                if (resumeNum >= MAX_RESUME_NUM) {
                    showToast("最多可上传三份简历附件！")
                    return@setOnClickListener
                }
                val onPermissionCallback = object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all)
                            getDocument()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showToast("缺少相应的存储权限！")
                    }
                }
                XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .request(onPermissionCallback)
            }

        }
    }

    override fun initData() {
        mPresenter.getResumeList(true)
    }

    private fun initSrf() {
        // Load-more is off; a pull reloads the list with getResumeList(false), while initData
        // passes true.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            mPresenter.getResumeList(false)
        }
    }

    /**
     * 调用文件选择软件来选择文件
     **/
    fun getDocument() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.type = "application/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 1 must match the check in onActivityResult, and EXTRA_ALLOW_MULTIPLE set to
        // false keeps the result to a single Uri in data.data.
        startActivityForResult(Intent.createChooser(intent, "选择文件"), 1)
    }


    /**
     * Each successful list load replaces the adapter data and resets resumeNum to the list size.
     */
    override fun onGetData(data: ArrayList<ResumeListBeanItem>) {
        resumeNum = data.size
        llLoadDataStatus.gone()
        rv.visible()
        adapter.setData(data)
    }

    /**
     * An empty result clears the adapter and zeroes the count, so uploading is allowed again.
     */
    override fun onEmptyData() {
        resumeNum = 0
        adapter.setData(ArrayList())
        llLoadDataStatus.visible()
        rv.gone()
    }

    /**
     * Stops the pull-to-refresh indicator started by the listener set in initSrf.
     */
    override fun onCompleteRequest() {
        srf.finishRefresh()
    }

    override fun delResumeSuccess() {
        adapter.deleteData(operationPosition)
        // The guard keeps the count from going below zero.
        if (resumeNum > 0) resumeNum--
    }

    override fun downloadResumeSuccess(resumeFilePath: String) {
        FileDisplayActivity.show(activity, resumeFilePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null) {
                // Returns early when the Uri cannot be resolved to a file, so nothing is uploaded.
                val selectResumePath = UriUtils.uri2File(data.data)?.path ?: return
                resumeLocalPath = selectResumePath
                // Passes the full path, the text after the last "/" as the file name, and the text
                // after the last "." as the extension; for /storage/docs/cv.pdf that gives cv.pdf
                // and pdf.
                mPresenter.uploadFile(resumeLocalPath!!, resumeLocalPath!!.split("/")[resumeLocalPath!!.split("/").size - 1], resumeLocalPath!!.split(".")[resumeLocalPath!!.split(".").size - 1])
            }
        }
    }

}
