/*
 * Provides a screen for publishing a new job position or editing an existing one. Its presenter
 * fetches the company profile and sends the filled form, then calls back into this class to store
 * the company, toggle a loading dialog or confirm success. Whether the screen edits is decided by
 * whether a PositionItem extra was passed in. Pickers fill the experience, education and salary
 * fields in place, while industry, work address and description come back through
 * onActivityResult. The publish button checks that the company profile has loaded and that every
 * required field is filled before sending.
 */
package com.zalmedor.modules.findtalent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.CompanyProfileBean
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.PositionItem
import com.zalmedor.entity.WorkAddressItemBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.findtalent.mvp.presenter.PublishPositionPresenter
import com.zalmedor.modules.findtalent.mvp.view.PublishPositionView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_publish_position.*

/**
* 发布职位
*
 */

class PublishPositionActivity : BaseActivity<PublishPositionPresenter>(), PublishPositionView {
    // Set only from the description screen's result in onActivityResult and sent as
    // positionDescription. Filling tvjd in edit mode does not set it.
    private var positionDescri: String? = null
    // Set only from the description screen's result in onActivityResult and sent as
    // positionLightspot.
    private var positionWindow: String? = null
    // Read from the launching intent on first access. It is non-null only when started through
    // start() with an item, which turns on edit mode.
    private val positionInfo: PositionItem? by lazy { intent.getParcelableExtra<PositionItem>(POSITION_INFO) }
    // Chooses updatePosition over publishPosition when the publish button is pressed. It is set in
    // initData when positionInfo is present.
    private var isEditPositionInfo: Boolean = false
    // Stays null until the presenter delivers the profile through getCompanyInfo. The publish
    // button refuses to send while it is null.
    private var companyInfo:CompanyProfileBean?=null
    // Read lazily from shared preferences, with an empty string as the default. It is used both to
    // fetch the company profile and as the accountId field.
    private val userId by lazy { SharedPreferencesHelper(this)["user_id", ""] as String }
    private val companyId by lazy { SharedPreferencesHelper(this)["company_id", ""] }
    private val userPhone by lazy { SharedPreferencesHelper(this)["phone", ""] }
    private val loadingView by lazy {
       WaitDialog(this)
    }
    companion object {
        const val POSITION_INFO = "position_info"
        /**
         * Opens the screen in edit mode by attaching the position under POSITION_INFO. Starting
         * the activity without this extra opens it in publish mode.
         */
        fun start(context: Context,itemsBean: PositionItem) {
            val intent = Intent(context, PublishPositionActivity::class.java)
            intent.putExtra(POSITION_INFO,itemsBean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish_position
    }

    // Starts the company profile fetch at once so that companyInfo is ready by the time the user
    // publishes. When an existing position is passed in, it copies the position's stored values
    // into every form field.
    override fun initData() {
       mPresenter.getCompanyInfo(userId)
        if(positionInfo !=null){
        isEditPositionInfo = true
        etCompanyName.setText(positionInfo!!.companyName)
        etPositionName.setText(positionInfo!!.positionName)
        tvExperience.setText(positionInfo!!.experienceClaim)
        tvEducational.setText(positionInfo!!.educationClaim)
        tvSalaryRange.setText(positionInfo!!.salaryRange)
        tvIndustry.setText(positionInfo!!.industry)
        // Joins the description and the highlights with a space for display only. The two fields
        // that are actually sent stay null unless the description screen is opened again.
        tvjd.setText(positionInfo!!.positionDescription + " " + positionInfo!!.positionLightspot)
        tvWorkAddress.setText(positionInfo!!.workAddress)
        etEmail.setText(positionInfo!!.resumeMailbox)
        tv_title.setText(getString(R.string.amend_position))
        }
    }

    override fun initView() {
        tv_title.setText(getString(R.string.publish_position))
        // Registers one click handler for all listed views. Inside the block, `this` is the
        // clicked view, which is why the when matches on the views themselves.
        setOnClickListener(
            iv_back, clExperience, clEducational,
            clSalaryRange, clIndustry, llJD, clWorkAddress, btPublish
        ) {
            when (this) {
                iv_back -> {
                    finish()
                }
                clExperience -> {
                    val items = listOf("一年以内", "1-3年", "3-5年", "5-10年", "10年以上")
                   // The picker returns the selected index, and the same list maps it back to the
                   // label. For example, index 1 gives "1-3年".
                   val pvOptions = OptionsPickerBuilder(this@PublishPositionActivity, OnOptionsSelectListener { options1, _, _,_ ->
                        tvExperience.setText(items[options1])
                    })
                        .setSubmitColor(resources.getColor(R.color.theme_color))
                        .setCancelColor(resources.getColor(R.color.black))
                        .build<String>()
                    pvOptions.setTitleText("经验要求")
                    pvOptions.setPicker(items)
                    pvOptions.show()
                }
                clEducational -> {
                    val items = listOf("不限", "专科及以上", "本科及以上", "硕士及以上", "博士")
                            val pvOptions = OptionsPickerBuilder(this@PublishPositionActivity, OnOptionsSelectListener { options1, _, _,_ ->
                        tvEducational.setText(items[options1])
                    })
                        .setSubmitColor(resources.getColor(R.color.theme_color))
                        .setCancelColor(resources.getColor(R.color.black))
                        .build<String>()
                    pvOptions.setTitleText("最低学历")
                    pvOptions.setPicker(items)
                    pvOptions.show()
                }
                clSalaryRange -> {
                    // Builds the labels "1K" through "99K", so index i holds i+1 thousand. The
                    // same list serves as both the minimum and the maximum column.
                    val items1 = arrayListOf<String>()
                    for (i in 1..99) {
                        items1.add(i.toString() + "K")
                    }
                    val items2 = listOf("12薪", "13薪", "14薪", "15薪", "16薪", "17薪", "18薪")
                    // Compares the numbers before the "K". For example, picking 5K and 5K gives 5
                    // >= 5 and shows a toast, while 5K, 10K and the second bonus option give
                    // "5K-10K-13薪".
                    val pvOptions = OptionsPickerBuilder(this@PublishPositionActivity, OnOptionsSelectListener { options1, options2, options3,_ ->
                        if (items1[options1].split("K")[0].toInt() >= items1[options2].split("K")[0].toInt()) {
                            showToast("请选择合理的月薪范围")
                        } else {
                            tvSalaryRange.setText(items1[options1] + "-" + items1[options2] + "-" + items2[options3])
                        }
                    }).setSubmitColor(resources.getColor(R.color.theme_color))
                        .setCancelColor(resources.getColor(R.color.black))
                        .build<String>()
                    pvOptions.setTitleText("月薪范围")
                    // setNPicker builds three independent columns: minimum, maximum and months of
                    // pay. A choice in one column does not narrow the others.
                    pvOptions.setNPicker(items1, items1, items2)
                    pvOptions.show()
                }
                clIndustry -> {
                    // The request code SELECT_INDUSTRY is matched in onActivityResult to read
                    // "select_industry".
                    this@PublishPositionActivity.startActivityForResult(Intent(this@PublishPositionActivity,IndustryActivity::class.java),RequestCodeConstants.SELECT_INDUSTRY)
                }
                llJD -> {
                    this@PublishPositionActivity.startActivityForResult(Intent(this@PublishPositionActivity,PositionDescribeActivity::class.java),RequestCodeConstants.POSITION_DESCRIBE)
                }
                clWorkAddress -> {
                    this@PublishPositionActivity.startActivityForResult(Intent(this@PublishPositionActivity,WorkAddressListActivity::class.java),RequestCodeConstants.WORK_ADDRESS)
                }

                btPublish -> {
                    // If the profile has not arrived yet, this asks for it again and tells the
                    // user to retry. It does not wait for the reply.
                    if (companyInfo == null) {
                        mPresenter.getCompanyInfo(userId)
                        showToast("公司信息加载中，请稍后重试")
                    } else if (isAllInfoFill()) {
                         // Builds the request body from the form fields. Text fields read with
                         // .text pass their CharSequence, while the edit texts are converted to
                         // String.
                         val parameter = hashMapOf<String, Any?>()
                         parameter["accountId"] = userId
                         parameter["accountPhone"] = userPhone
                         // Requires getCompanyInfo to have delivered companyInfo before
                         // publishing. If it has not, the request is sent again instead.
                         parameter["companyId"] = companyInfo!!.id
                         parameter["companyName"] = companyInfo!!.name
                         parameter["educationClaim"] = tvEducational.text
                         parameter["experienceClaim"] = tvExperience.text
                         parameter["industry"] = tvIndustry.text
                         parameter["positionDescription"] = positionDescri
                         parameter["positionLightspot"] = positionWindow
                         parameter["positionName"] = etPositionName.text.toString()
                         parameter["salaryRange"] = tvSalaryRange.text
                         parameter["workAddress"] = tvWorkAddress.text
                         parameter["resumeMailbox"] = etEmail.text.toString()
                         parameter["companyLogo"] = companyInfo!!.logo
                        // In edit mode, the existing position id is added so that the presenter
                        // updates that record instead of creating a new one.
                        if(isEditPositionInfo){
                            parameter["id"] = positionInfo!!.id
                            mPresenter.updatePosition(parameter)
                        }else{
                            mPresenter.publishPosition(parameter)
                        }

                    }
                }
            }
        }
    }

    // Checks the fields in order and stops at the first empty one, showing its toast and returning
    // false. The description text in tvjd is not among the fields checked.
    fun isAllInfoFill(): Boolean {
        if (etCompanyName.text.toString() == "") {
            showToast("请输入公司名称")
            return false
        } else if (etPositionName.text.toString() == "") {
            showToast("请输入职位名称")
            return false
        } else if (tvExperience.text.toString() == "") {
            showToast("请选择经验要求")
            return false
        } else if (tvEducational.text.toString() == "") {
            showToast("请选择学历要求")
            return false
        } else if (tvSalaryRange.text.toString() == "") {
            showToast("请选择薪资范围")
            return false
        } else if (tvIndustry.text.toString() == "") {
            showToast("请选择行业")
            return false
        }
        else if (tvWorkAddress.text.toString() == "") {
            showToast("请选择工作地址")
            return false
        } else if (etEmail.text.toString() == "") {
            showToast("请输入邮箱")
            return false
        }else{
            return true
        }
    }

    override fun createPresenter(): PublishPositionPresenter {
        return PublishPositionPresenter(this)
    }

    // This presenter callback stores the profile for publishing and overwrites the company name
    // with the profile's name. It then disables the field, so the name cannot differ from the
    // stored company.
    override fun getCompanyInfo(data: CompanyProfileBean) {
        companyInfo = data
        etCompanyName.setText(data.name)
        etCompanyName.isEnabled = false
    }

    override fun showLoadingDialog(){
        // Checking isShowing keeps a second request from opening the dialog twice or dismissing
        // one that is not shown.
        if(!loadingView.isShowing){
            loadingView.showDialog("请稍后...")
        }
    }
    override fun dissmissLoadingDialog(){
        if(loadingView.isShowing){
            loadingView.dismiss()
        }
    }

    override fun showToast(msg : String) {
        ToastUtil.showToast(this,msg)
    }

    // The confirm popup cannot be dismissed by touching outside it. Only the confirm action
    // finishes the activity, since the cancel listener is null and cancelling leaves the screen
    // open.
    override fun publishPositionSuccess() {
        XPopup.Builder(this)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(SimpleCallback())
            .asConfirm(
                null
                , "职位发布成功"
                , "取消"
                , "确定"
                ,{finish()}
                , null
                , false
            ).show()
    }

    // Request codes SELECT_INDUSTRY, WORK_ADDRESS and POSITION_DESCRIBE match the screens started
    // from initView. A null result intent, as on a plain back press, changes nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data!=null){
            when(requestCode){
                RequestCodeConstants.SELECT_INDUSTRY->{
                    // The !! throws if the industry screen returns an intent without
                    // "select_industry".
                    val selectIndustry  = data.getParcelableExtra<IndustryBean.ItemsBean>("select_industry")!!
                      tvIndustry.setText(selectIndustry.main)
                }
                RequestCodeConstants.WORK_ADDRESS->{
                    // The address text joins the address and the detailed address with "-". Its
                    // color is switched to black once a value has been chosen.
                    val workAddressItemBean = data.getParcelableExtra<WorkAddressItemBean?>("workAddress")
                    tvWorkAddress.setText(workAddressItemBean?.workAddress+"-"+workAddressItemBean?.detailedAddress)
                    tvWorkAddress.setTextColor(resources.getColor(R.color.black))
                }
                RequestCodeConstants.POSITION_DESCRIBE->{
                    // Stores both parts so that they can be sent on publish, and shows them in
                    // tvjd separated by two spaces.
                    positionDescri = data.getStringExtra("position_descri")
                    positionWindow = data.getStringExtra("position_window")
                     tvjd.setText(positionDescri+"  "+positionWindow)
                }
            }
        }
    }
}
