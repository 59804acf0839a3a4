/*
 * Lets the user view and edit their career preferences: desired position, industry, work location
 * and monthly salary range with bonus months. When the screen starts, initData asks the presenter
 * for the saved record, and getProfession fills the fields from it. Industry comes back from
 * IndustryActivity through onActivityResult. Location and salary come from picker dialogs that
 * write straight into the text views. Save checks that every field is filled, builds a parameter
 * map from the current view text and hands it to the presenter, which calls saveInfoSuccess to
 * close the screen.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Intent
import android.os.Bundle

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.Province
import com.zalmedor.entity.ProfessionInfoBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.findjob.mvp.presenter.EditProfessionPresenter
import com.zalmedor.modules.findjob.mvp.view.EditProfessionView
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_edit_profession.*

/**
 * 修改职业意向
 */
class EditProfessionActivity : BaseActivity<EditProfessionPresenter>(), EditProfessionView {
    // Read from shared preferences on first use and cached; falls back to the empty string when no
    // user_id is stored.
    private val userId:String by lazy {
       SharedPreferencesHelper(this).get("user_id","") as String
    }

    // Null until getProfession delivers a stored record; afterwards its id makes the save request
    // refer to that record.
    private var professionInfo: ProfessionInfoBean? = null
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_profession
    }

    override fun createPresenter(): EditProfessionPresenter { return EditProfessionPresenter() }

    override fun initView() {
        tv_title.text = getString(R.string.edit_propression_demand)

        // the click handler receives the clicked view as its receiver
        setOnClickListener(iv_back,tvIndustry,tvWorkAddress,tvSalary,btSave){
            when(this){
                iv_back->finish()
                // The request code must match the check in onActivityResult.
                tvIndustry->this@EditProfessionActivity.startActivityForResult(Intent(this@EditProfessionActivity,
                    IndustryActivity::class.java),RequestCodeConstants.SELECT_INDUSTRY)
                tvWorkAddress->{
                    var task = AddressPickTask(this@EditProfessionActivity)
                    task.setHideProvince(false)
                    task.setHideCounty(false)
                    task.setCallback(object :AddressPickTask.Callback{
                        override fun onAddressInitFailed() {
                            showToast("数据初始化失败")
                        }

                        // Shows "province-city" when no county was picked, otherwise
                        // "province-city-county".
                        override fun onAddressPicked(province: Province, city: City, county: County?) {
                            if (county == null) {
                                val area = province.name + '-' + city.name
                                tvWorkAddress.text = area
                            } else {
                                val area = province.name + '-' + city.name + '-' + county.name
                                tvWorkAddress.text = area
                            }
                        }
                    })
                    task.execute("广东省","广州市","天河区")
                }
                tvSalary->{
                    // Salary labels run from 1K to 99K, so the label at wheel index i stands for
                    // i+1 thousand.
                    var ages= ArrayList<String>()
                    for(i in 1..99){
                        ages.add("${i}K")
                    }
                    var months = listOf("12薪","13薪","14薪","15薪","16薪","17薪","18薪")
                    //条件选择器
                    val pvOptions = OptionsPickerBuilder(this@EditProfessionActivity, OnOptionsSelectListener { options1, options2, options3, v ->
                        var startSalary : Int = ages[options1].split("K")[0].toInt()
                        // The number is recovered by cutting the label at "K", e.g. "5K" gives 5.
                        // An equal or reversed range is rejected and the picked values are not
                        // applied, e.g. 5K to 5K.
                        var endSalary = ages[options2].split("K")[0].toInt()
                        if(startSalary>=endSalary){
                            showToast("请选择合理的月薪范围")
                            return@OnOptionsSelectListener
                        }
                        // Example: indexes 4, 9 and 1 give "5K-10K-13薪".
                        tvSalary.text =  "${ages[options1]}-${ages[options2]}-${months[options3]}"
                    })
                        .setSubmitColor(this.resources.getColor(R.color.theme_color))
                        .setCancelColor(this.resources.getColor(R.color.black))
                        .build<Any>()
                    pvOptions.setTitleText("月薪范围")
                    // Three unlinked wheels: start salary, end salary and number of paid months
                    // per year.
                    pvOptions.setNPicker(ages, ages, months)
                    pvOptions.show()
                }

                btSave->
                    if (isAllInfoFIll()){

                        // Industry, address and salary are taken from the text views as shown, so
                        // the salary goes out in the same "5K-10K-13薪" form it is displayed in.
                        var prams = HashMap<String,Any>()
                        prams["accountId"] = userId
                        prams["dreamDirection"] = tvIndustry.text
                        prams["dreamPosition"] = etPosition.text.toString()
                        prams["dreamJobsAddress"] = tvWorkAddress.text
                        prams["dreamSalary"] = tvSalary.text
                        // The id key is only added once a stored record has been loaded.
                        professionInfo?.let {
                            prams["id"] = it.id
                        }
                        mPresenter.saveProfessionInfo(prams)
                    }
            }
        }

    }


    override fun initData() {
        // Runs the lookup for the current user so the form opens with any saved values.
        mPresenter.getProfessionInfo(userId)
    }

    // Checks the fields in a fixed order: position, industry, address, salary. It shows a toast
    // only for the first empty field and stops there.
    fun isAllInfoFIll(): Boolean {
        if (etPosition.text.toString() == "") {
            showToast("请输入期望的职位")
            return false
        } else if (tvIndustry.text == "") {
            showToast("请输入期望的行业方向")
            return false
        } else if (tvWorkAddress.text == "") {
            showToast("请输入期望的工作地点")
            return false
        } else if (tvSalary.text == "") {
            showToast("请输入期望的薪资")
            return false
        }

        return true
    }

    /**
     * 显示吐司
     */
    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * 显示加载中
     */
    override fun showLoadingDialog() {}

    /**
     * 取消加载中
     */
    override fun dissmissLoadingDialog() {}

    /**
     * 保存成功
     */
    override fun saveInfoSuccess() {
        showToast( "保存信息成功")
        finish()
    }

    /**
     * 查询职业意向
     */
    override fun getProfession(info: ProfessionInfoBean) {
        // Keeps the record so a later save can include its id.
        professionInfo = info
        etPosition.setText(info.dreamPosition)
        tvIndustry.text = info.dreamDirection
        tvWorkAddress.text = info.dreamJobsAddress
        tvSalary.text = info.dreamSalary
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any returned intent for this request code is used.
        if (data != null) {
            if (requestCode == RequestCodeConstants.SELECT_INDUSTRY) {
                val selectIndustry = data.getParcelableExtra<IndustryBean.ItemsBean>("select_industry")
                // The returned intent is expected to carry the select_industry extra; only its
                // main field is shown.
                tvIndustry.text = selectIndustry!!.main
            }
        }
    }
}
