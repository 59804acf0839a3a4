/*
 * Shows a form for adding or editing one education record and passes the results to a presenter.
 * When an item id arrives in the intent, initData asks the presenter for that record, and
 * getWorkExperienceInfo fills the form and keeps the record in info. Keeping the record shows the
 * delete button and adds its id when saving. Pickers fill the education level and the two dates,
 * and the description comes back from a second activity through onActivityResult. Save and delete
 * both go to the presenter, and operatonToFinish posts a refresh event and closes the screen.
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
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.EducationExperienceBean
import com.zalmedor.entity.MessageEvent
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.mvp.presenter.EditEducationExperiencePresenter
import com.zalmedor.modules.findjob.mvp.view.EditEducationExperienceView
import com.zalmedor.utils.DateUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_educatoin_work_exceprice.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class EditEducationExperienceActivity : BaseActivity<EditEducationExperiencePresenter>(), EditEducationExperienceView {

    /**
     * Holds the date picker most recently built by selectTime, so the confirm and cancel buttons
     * in its custom layout can reach it when clicked.
     */
    private var pvCustomLunar: TimePickerView? = null
    /**
     * Read once, on first use, from shared preferences under "user_id", with an empty string as
     * the default; it is sent as accountId on save.
     */
    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "")
    }
    /**
     * Null when the activity is launched without the ITEM_ID extra, in which case initData loads
     * nothing and the form starts empty.
     */
    private val itemId: String? by lazy {
        intent.getStringExtra(ITEM_ID)
    }
    /**
     * Set only by getWorkExperienceInfo; while it is null, delete does nothing and save sends no
     * id.
     */
    private var info: EducationExperienceBean? = null
    private val loadignView: WaitDialog by lazy {
        WaitDialog(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_educatoin_work_exceprice
    }

    override fun createPresenter() = EditEducationExperiencePresenter()

    override fun initView() {
        tv_title.text = getString(R.string.add_education_experience)

        setOnClickListener(
                iv_back,
                llEducationBackground,
                tvStarTime,
                tvEndTime,
                tvExperience,
                tvDel,
                tvSave) {

            // Inside this lambda, this is the clicked view, so each branch matches one of the
            // views registered above.
            when (this) {
                iv_back -> finish()
                llEducationBackground -> {
                    val items = listOf("小学", "初中", "高中", "大专", "本科", "研究生", "博士")
                    // Only the first-level position is used, and it indexes items directly; for
                    // example, position 4 writes the fifth entry.
                    val listener = OnOptionsSelectListener { options1, _, _, _ ->
                        //返回的分别是三个级别的选中位置
                        tvEducationBackground.text = items[options1]
                    }
                    val optionsPickerView = OptionsPickerBuilder(this@EditEducationExperienceActivity, listener).build<String>()
                    optionsPickerView.setTitleText("学历")
                    optionsPickerView.setPicker(items)
                    optionsPickerView.show()
                }
                tvStarTime -> {
                    selectTime(0)
                }
                tvEndTime -> {
                    selectTime(1)
                }
                tvExperience -> {
                    val intent = Intent(this@EditEducationExperienceActivity, ExperienceDescriActivity::class.java)
                    this@EditEducationExperienceActivity.startActivityForResult(intent, RequestCodeConstants.EXPERIENCE_DESCRI)
                }
                tvDel -> {
                    // Delete only applies to a record that was loaded; the confirm callback passes
                    // that record's id to the presenter.
                    if (info != null) {
                        XPopup.Builder(activity)
                                .hasShadowBg(true)
                                .hasBlurBg(true)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(SimpleCallback())
                                .asConfirm(null, "确定删除此教育经历吗？", "取消", "确定", {
                                    mPresenter.delExperience(info!!.id)
                                }, null, false)
                                .show()
                    }
                }
                tvSave -> {
                    // Nothing is sent unless every required field is filled; isAllInfoFill has
                    // already shown the reason.
                    if (isAllInfoFill()) {
                        val parameter = HashMap<String, Any>()
                        parameter.put("accountId", userId)
                        parameter.put("school", etSchool.text.toString())
                        parameter.put("specialty", etMajor.text.toString())
                        parameter.put("education", tvEducationBackground.text)
                        parameter.put("experienceDescription", tvExperience.text)
                        parameter.put("admissionTime", tvStarTime.text)
                        parameter.put("graduationTime", tvEndTime.text)
                        // The id is added only for a loaded record, so a new record is sent
                        // without one.
                        if (info != null) {
                            parameter.put("id", info!!.id)
                        }
                        mPresenter.saveExperience(parameter)
                    }
                }
                else -> {
                }
            }

        }
    }

    override fun initData() {
        itemId?.let {
            // The let block runs only when itemId is non-null, so the non-null assertion here
            // holds.
            mPresenter.getExperienceInfo(itemId!!)
        }
    }

    /**
     * Checks the fields in a fixed order and toasts a message for the first empty one only, so the
     * user sees one message at a time. The description is not required.
     */
    private fun isAllInfoFill(): Boolean {

        if (tvEducationBackground.text == "") {
            showToast("请选择学历")
            return false
        }

        if (etMajor.text.toString() == "") {
            showToast("请输入专业名字")
            return false
        }

        if (etSchool.text.toString() == "") {
            showToast("请输入学校名字")
            return false
        }

        if (tvStarTime.text == "") {
            showToast("请选择入学时间")
            return false
        }

        if (tvEndTime.text == "") {
            showToast("请选择毕业时间")
            return false
        }

        return true
    }

    /**
     * A type of 0 writes the chosen date to the start field and 1 to the end field; any other
     * value shows the picker but writes nothing. Each call builds a new picker that starts at
     * today.
     */
    private fun selectTime(type: Int) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so (1900, 0, 1) is 1 Jan 1900 and (2069, 2, 28) is 28
        // Mar 2069.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2069, 2, 28)

        //时间选择器
        val pvTime = TimePickerBuilder(this@EditEducationExperienceActivity, { date, _ ->
            //choice date
            when (type) {
                0 -> {
                    // Formats with the "yyyy/MM/dd" pattern, so choosing 5 September 2015 gives
                    // "2015/09/05".
                    tvStarTime.text = DateUtil.getStringFromDate(date, "yyyy/MM/dd")
                }
                1 -> {
                    tvEndTime.text = DateUtil.getStringFromDate(date, "yyyy/MM/dd")
                }
            }
        })
                .setContentTextSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar) {
                    val tvSubmit = it.findViewById<TextView>(R.id.tv_confirm)
                    val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit.setOnClickListener {
                        // returnData hands the selected date to the builder's callback above, and
                        // only then is the picker closed; cancel closes it without writing
                        // anything.
                        pvCustomLunar!!.returnData()
                        pvCustomLunar!!.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        pvCustomLunar!!.dismiss()
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build()

        // Must be assigned before the buttons in the custom layout are clicked, because their
        // listeners read this field and not the local variable.
        pvCustomLunar = pvTime
        pvCustomLunar!!.show()

    }

    companion object {
        const val ITEM_ID = "itemId"
        /**
         * Opens the form for an existing record; the id is sent as the ITEM_ID extra that initData
         * reads.
         */
        fun start(context: Context, itemId: String) {
            val intent = Intent(context, EditEducationExperienceActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            context.startActivity(intent)
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        // The isShowing check keeps repeated calls from showing the dialog a second time; the
        // dismiss below is guarded the same way.
        if (!loadignView.isShowing) {
            loadignView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadignView.isShowing) {
            loadignView.dismiss()
        }
    }

    /**
     * Posts the refresh event before finishing, so the resume screen can reload after a save or a
     * delete.
     */
    override fun operatonToFinish() {
        EventBus.getDefault().post(MessageEvent.ReFreshResumePersonalInfoEvent())
        finish()
    }

    /**
     * The record is stored before the fields are filled, so save and delete act on it from now on.
     */
    override fun getWorkExperienceInfo(info: EducationExperienceBean) {
        this.info = info
        tvDel.visible()
        tvEducationBackground.text = info.education
        etSchool.setText(info.school)
        tvStarTime.text = info.admissionTime
        etMajor.setText(info.specialty)
        tvEndTime.text = info.graduationTime
        tvExperience.text = info.experienceDescription
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code EXPERIENCE_DESCRI matches the launch for the experience description; a result without data
        // leaves the current text unchanged.
        if (data != null && requestCode == RequestCodeConstants.EXPERIENCE_DESCRI) {
            val data = data.getStringExtra("experienceDescri")
            tvExperience.text = data
        }

    }
}
