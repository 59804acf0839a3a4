/*
 * Lets the user enter a work address by picking a region and typing the detailed address, then
 * saving it through the presenter. When a WorkAddressItemBean arrives in the launch intent, its
 * values fill the fields and Save edits that record by its id. Without one, Save creates a new
 * address. The presenter reports a finished save through addAddressSuccess, which shows a toast
 * and closes the screen.
 */
package com.zalmedor.modules.findtalent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.Province
import com.zalmedor.entity.WorkAddressItemBean
import com.zalmedor.modules.findtalent.mvp.presenter.AddWorkAddressPresenter
import com.zalmedor.modules.findtalent.mvp.view.AddWorkAddressView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_add_work_address.*

class AddWorkAddressActivity : BaseActivity<AddWorkAddressPresenter>(), AddWorkAddressView {

    companion object {
        const val WORK_ADDRESS = "work_address"
        /**
         * Puts the bean into the intent as a parcelable extra under WORK_ADDRESS. Having that
         * extra is what switches the screen into edit mode.
         */
        fun start(context: Context, workAddress: WorkAddressItemBean) {
            val intent = Intent(context, AddWorkAddressActivity::class.java)
            intent.putExtra(WORK_ADDRESS, workAddress)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_add_work_address

    override fun createPresenter(): AddWorkAddressPresenter = AddWorkAddressPresenter()

    override fun initData() {
    }

    // Read once, on first use, from shared preferences under "user_id". If no id is stored it is
    // an empty string, and that value is sent as accountId without any check.
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }

    // This is null when the intent has no WORK_ADDRESS extra. Both the prefill below and the
    // choice between edit and save depend on it.
    private val workAddressInfo: WorkAddressItemBean? by lazy { intent.getParcelableExtra<WorkAddressItemBean?>(WORK_ADDRESS) }

    override fun initView() {
        tv_title.text = getString(R.string.add_new_address)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.save)

        if(workAddressInfo != null) {
            tvInCity.text = workAddressInfo!!.workAddress
            etDetailAddress.setText(workAddressInfo!!.detailedAddress)
        }

        // A single listener handles all three views. Inside the lambda the receiver is the clicked
        // view, so the when matches on view identity.
        setOnClickListener(arrayOf(iv_back, tv_menu, tvInCity), {
            when (this) {
                iv_back -> {
                    finish()
                }
                tv_menu -> {
                    // The city text is only filled in by the picker callback, so empty text means
                    // no region has been picked yet. The detail field is checked only if a city is
                    // present.
                    if (tvInCity.text == "") {
                        showToast("请选择所在城市")
                    } else if (etDetailAddress.text.toString() == "") {
                        showToast("请输入详细地址")
                    } else {
                        // The request map has the keys accountId, detailedAddress and workAddress.
                        // In edit mode it also gets id, so the presenter can tell which record to
                        // update.
                        val map: HashMap<String, Any?> = HashMap()
                        map.put("accountId", userId)
                        map.put("detailedAddress", etDetailAddress.text.toString())
                        map.put("workAddress", tvInCity.text)
                        if (workAddressInfo != null){
                            map.put("id", workAddressInfo!!.id)
                            mPresenter.editAddress(map)
                        } else
                            mPresenter.saveAddress(map)
                    }
                }
                tvInCity -> {
                    // A fresh picker is built on every tap, with province and county levels both
                    // shown. A pick writes the names joined by hyphens: province A, city B and
                    // county C give "A-B-C", and with no county it gives "A-B".
                    val task = AddressPickTask(this@AddWorkAddressActivity)
                    task.setHideProvince(false)
                    task.setHideCounty(false)
                    task.setCallback(object : AddressPickTask.Callback {
                        override fun onAddressInitFailed() {
                            showToast("数据初始化失败")
                        }

                        override fun onAddressPicked(province: Province, city: City, county: County?) {
                            if (county == null) {
                                tvInCity.setText(province.name + "-" + city.name)
                            } else {
                                tvInCity.setText(province.name + "-" + city.name + "-" + county.name)
                            }
                        }
                    })
                    // Initial selection shown by the picker
                    task.execute("广东省", "广州市", "天河区")
                }
            }
        })
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    // Called by the presenter once a save has gone through. It shows a confirmation toast and then
    // closes this screen.
    override fun addAddressSuccess() {
        showToast("保存地址成功")
        finish()
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }


}
