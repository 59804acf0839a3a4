/*
 * Edits one work-experience entry for the account whose id is stored under "user_id" in shared
 * preferences. When an item id is present, initData asks the presenter for the entry, and
 * getWorkExperienceInfo fills the form and keeps the bean. Holding the bean enables Delete and
 * adds "id" to the save parameters. The pickers and the description screen write their choices
 * straight into text views. Save validates those views in isAllInfoFill, copies them into a map
 * and passes it to the presenter, and operatonToFinish posts a resume-refresh event and closes the
 * screen.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.MessageEvent
import com.zalmedor.entity.WorkExperienceBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.mvp.presenter.EditWorkExperiencePresenter
import com.zalmedor.modules.findjob.mvp.view.EditWorkExperienceView
import com.zalmedor.utils.DateUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_edit_work_exceprice.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class EditWorkExperienceActivity : BaseActivity<EditWorkExperiencePresenter>(), EditWorkExperienceView {
    /**
     * Read lazily on first use, when Save builds its map; an empty string comes back when nothing
     * is stored under "user_id".
     */
    private val userId by lazy { SharedPreferencesHelper(this@EditWorkExperienceActivity).get("user_id", "") }
    /**
     * Null when the activity is started by an intent without this extra; start always puts one in.
     */
    private val itemId by lazy { intent.getStringExtra(ITEM_ID) }
    /**
     * Kept in a field so the confirm and cancel listeners of the custom layout, which are set up
     * before build returns, can reach the picker once it exists; each selectTime call replaces it.
     */
    private var pvCustomLunar: TimePickerView? = null
    /**
     * Null until getWorkExperienceInfo runs; while it is null, Delete does nothing and the save
     * map has no "id".
     */
    private var workExperienceBean: WorkExperienceBean? = null

    companion object {
        const val ITEM_ID = "itemId"
        /**
         * Opens the editor for the entry with the given id, which initData then loads.
         */
        fun start(context: Context, itemId: String) {
            val intent = Intent(context, EditWorkExperienceActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_work_exceprice
    }

    override fun createPresenter(): EditWorkExperiencePresenter {
        return EditWorkExperiencePresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.edit_work_experience)
        // One listener serves all seven views; inside the block `this` is the clicked view, so the
        // when picks the branch by comparing it with each view.
        setOnClickListener(iv_back, tvJobNature, tvStarTime, tvEndTime, tvExperience, tvDel, tvSave) {
            when (this) {
                iv_back -> finish()
                tvJobNature -> {
                    val items = listOf("全职", "兼职", "其他")
                    // options1 is the row index in items, so choosing the second row writes the
                    // second label into tvJobNature.
                    val pvOptions = OptionsPickerBuilder(this@EditWorkExperienceActivity, OnOptionsSelectListener { options1, options2, options3, v ->
                        tvJobNature.text = items[options1]
                    }).build<String>()
                    pvOptions.apply {
                        setTitleText("工作性质")
                        setPicker(items)
                        show()
                    }
                }
                // The argument chooses the field the picked date goes to: 0 for the start time, 1
                // for the end time.
                tvStarTime -> selectTime(0)
                tvEndTime -> selectTime(1)
                tvExperience -> {
                    // Request code EXPERIENCE_DESCRI must match the branch in onActivityResult.
                    this@EditWorkExperienceActivity.startActivityForResult(Intent(this@EditWorkExperienceActivity, ExperienceDescriActivity::class.java), RequestCodeConstants.EXPERIENCE_DESCRI)
                }
                tvDel -> {
                    // Only an entry loaded through getWorkExperienceInfo can be deleted; on a
                    // fresh form the tap is ignored.
                    if (workExperienceBean != null) {
                        XPopup.Builder(activity).hasShadowBg(true).hasBlurBg(true).isDestroyOnDismiss(true).setPopupCallback(SimpleCallback()).asConfirm(null, "确定删除此工作经历吗？", "取消", "确定", {
                            // The confirm lambda runs only when the confirm button is pressed, and
                            // it sends the loaded bean's id.
                            mPresenter.delExperience(workExperienceBean!!.id)
                        }, null, false).show()
                    }
                }
                tvSave -> {
                    // isAllInfoFill shows its own toast, so a failed check simply skips the save.
                    if (isAllInfoFill()) {
                        val params = mutableMapOf<String, Any?>()
                        params["accountId"] = userId
                        params["companyNuit"] = etCompanyUnit.text.toString()
                        params["department"] = etDepartment.text.toString()
                        // Values from the TextViews go in as CharSequence without toString, while
                        // the EditText values are converted, which is why the map holds Any?.
                        params["experienceDescription"] = tvExperience.text
                        params["jobsNature"] = tvJobNature.text
                        params["position"] = etPosition.text.toString()
                        params["workingTime"] = tvStarTime.text
                        params["resignTime"] = tvEndTime.text
                        // The map carries an id only when an entry was loaded, so a fresh form is
                        // saved without one.
                        workExperienceBean?.also {
                            params["id"] = it.id
                        }
                        mPresenter.saveExperience(params)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Without an item id nothing is requested and the form starts empty.
        itemId?.also { mPresenter.getExperienceInfo(it) }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast for it. For
     * example, with the job nature set and the position empty, it toasts the position prompt and
     * returns false. The experience description is not checked and may be saved empty.
     */
    private fun isAllInfoFill(): Boolean {
        if (tvJobNature.text == "") {
            showToast("请选择工作性质")
            return false
        }
        if (etPosition.text.toString() == "") {
            showToast("请输入职位")
            return false
        }
        if (etCompanyUnit.text.toString() == "") {
            showToast("请输入公司/单位")
            return false
        }
        if (etDepartment.text.toString() == "") {
            showToast("请输入部门")
            return false
        }
        if (tvStarTime.text == "") {
            showToast("请选择任职开始时间")
            return false
        }
        if (tvEndTime.text == "") {
            showToast("请选择任职结束时间")
            return false
        }
        return true
    }


    /**
     * Opens a date picker that starts at today, is limited to 1900-01-01 through 2069-03-28, and
     * shows year, month and day only. The chosen date, formatted yyyy/MM/dd, goes to the start
     * field for type 0 and the end field for type 1, and any other type writes nothing.
     */
    private fun selectTime(type: Int) {
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 here is January and 2 is March.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2069, 2, 28)


        // Runs when the custom confirm button calls returnData.
        pvCustomLunar = TimePickerBuilder(this@EditWorkExperienceActivity, OnTimeSelectListener { date, v ->//选中事件回调
            when (type) {
                0 -> tvStarTime.text = DateUtil.getStringFromDate(date, "yyyy/MM/dd")
                1 -> tvEndTime.text = DateUtil.getStringFromDate(date, "yyyy/MM/dd")
            }
        })
                .setContentTextSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_confirm)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit.setOnClickListener { view ->
                        pvCustomLunar!!.returnData()
                        pvCustomLunar!!.dismiss()
                    }
                    tvCancel.setOnClickListener { view -> pvCustomLunar!!.dismiss() }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(Color.RED).build()
        pvCustomLunar?.show()
    }


    override fun showToast(msg: String) {
        ToastUtil.showToast(this@EditWorkExperienceActivity, msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    /**
     * The refresh event is posted before finish so that subscribers can reload the resume.
     */
    override fun operatonToFinish() {
        EventBus.getDefault().post(MessageEvent.ReFreshResumePersonalInfoEvent())
        finish()
    }

    /**
     * tvDel is made visible only here, together with storing the bean that Delete and Save rely
     * on.
     */
    override fun getWorkExperienceInfo(workExperienceBean: WorkExperienceBean) {
        this.workExperienceBean = workExperienceBean

        tvDel.visible()
        tvJobNature.text = workExperienceBean.jobsNature
        etPosition.setText(workExperienceBean.position)
        etCompanyUnit.setText(workExperienceBean.companyNuit)
        etDepartment.setText(workExperienceBean.department)
        tvStarTime.text = workExperienceBean.workingTime
        tvEndTime.text = workExperienceBean.resignTime
        tvExperience.text = workExperienceBean.experienceDescription

    }

    /**
     * A result without an intent, for example after leaving the description screen with Back,
     * leaves the current text unchanged; the result code is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (requestCode) {
            RequestCodeConstants.EXPERIENCE_DESCRI -> {
                // This key has the same value as ExperienceDescriActivity.experienceDescri, under
                // which the text is returned.
                val experienceDescri = data?.getStringExtra("experienceDescri")
                tvExperience.text = experienceDescri
            }
        }
    }
}
