/*
 * Runs an identity verification form: the user enters a name, ID number and sex, and picks a front
 * and a back ID card photo. Picker results arrive in onActivityResult and are stored as local
 * paths. On submit, the paths go to viewModel.uploadPic. The uploadPicLiveData observer keeps the
 * returned values and asks for recognition of the first image. The authenticationLiveData observer
 * compares the recognized fields with the typed ones, then builds the request for addUserAuth.
 * Success sets result code 100 and closes the screen. businessLicense and verificationMethod come
 * from the launching intent and are only read when that request map is built.
 */
package com.zalmedor.modules.demand.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.donkingliang.imageselector.utils.ImageSelector
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandPersonAuthBinding
import com.zalmedor.modules.demand.viewmodel.PersonAuthViewModel
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.view.buttommenuview.BottomMenuView
import org.json.JSONObject

class PersonAuthActivity : BaseActivity<ActivityDemandPersonAuthBinding, PersonAuthViewModel>() {

    /**
     * Request codes (1 and 2) that tell onActivityResult which photo slot a picker result belongs
     * to.
     */
    private val ReqCodeIdCardFrontPhoto = 0x001
    private val ReqCodeIdCardNegativePhoto = 0x002

    /**
     * Local paths from the picker. Empty means no photo has been chosen yet, which the submit
     * checks reject.
     */
    private var pathIdCardFrontPhoto: String = ""
    private var pathIdCardNegativePhoto: String = ""
    /**
     * Filled only from uploadPicLiveData, after the upload finishes. These, not the local paths,
     * are sent in the auth request.
     */
    private var idCardFrontPhoto: String = ""
    private var idCardNegativePhoto: String = ""

    /**
     * Taken from the intent in initParam. startPersonAuth passes an empty string.
     */
    private var businessLicense: String = ""

    /**
     * 认证方法默认值：1（个人认证），2（企业认证）
     */
    private var verificationMethod: Int = 1

    /**
     * Both launchers use request code 100 and the same two extras. The caller gets result code 100
     * only after addUserAuthLiveData emits.
     */
    companion object{
        /**
         * 跳转到个人认证界面
         */
        fun startPersonAuth(context: Activity){
            val intent = Intent(context, PersonAuthActivity::class.java)
            intent.putExtra("businessLicense", "")
            intent.putExtra("verificationMethod", 1)
            context.startActivityForResult(intent, 100)
        }

        /**
         * 跳转到企业认证界面
         */
        fun startCompanyAuth(context: Activity, businessLicense: String){
            val intent = Intent(context, PersonAuthActivity::class.java)
            intent.putExtra("businessLicense", businessLicense)
            intent.putExtra("verificationMethod", 2)
            context.startActivityForResult(intent, 100)
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_person_auth
    }

    override fun initParam() {
        // If the extras are missing, the defaults are an empty license and method 1.
        businessLicense = intent.getStringExtra("businessLicense") ?: ""
        verificationMethod = intent.getIntExtra("verificationMethod", 1)
    }

    override fun initView() {
        // The title is the same fixed text whatever verificationMethod is.
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "个人认证"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Each required label gets a small red asterisk prefix.
        binding.tvTitleName.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>姓      名")
        binding.tvTitleIdCard.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>身份证号码")
        binding.tvTitleSex.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>性      别")
        binding.tvIdCardFrontPhoto.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>身份证人像面照")
        binding.tvIdCardNegativePhoto.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>身份证国徽面照")
        binding.tvTip.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>温馨提示：个人实名信息必须真实有效，后期若要将个人认证升级为企业认证，个人认证信息与企业法人信息必须一致，若不一致，则不能升级成功。")

        // Sex is set from a two-item bottom menu, so the text becomes exactly 男 or 女. Both the
        // recognition check and the 1/2 mapping rely on that.
        binding.etSex.setOnClickDebounceListener {
            val view = BottomMenuView(this@PersonAuthActivity, "男", "女")
            view.show()
            view.setFirstMenuListener {
                binding.etSex.text = "男"
                view.dismiss()
            }
            view.setSecondMenuListener {
                binding.etSex.text = "女"
                view.dismiss()
            }
        }

        binding.ivIdCardFrontPhoto.setOnClickDebounceListener {
            // A single-image picker with camera enabled. The chosen path comes back through
            // onActivityResult with this request code.
            ImageSelector.builder().useCamera(true).setSingle(true).start(this@PersonAuthActivity, ReqCodeIdCardFrontPhoto)
        }

        binding.ivIdCardNegativePhoto.setOnClickDebounceListener {
            ImageSelector.builder().useCamera(true).setSingle(true).start(this@PersonAuthActivity, ReqCodeIdCardNegativePhoto)
        }

        // 提交
        binding.btCommit.setOnClickDebounceListener {
            // The checks run in order. The first one that fails shows a toast and stops, so
            // nothing is uploaded until all five values are present. The photos are checked only
            // by their local path.
            val name = binding.etName.text.toString()
            if (name.isEmpty()) {
                showToast("请输入您的姓名")
                return@setOnClickDebounceListener
            }
            val idCard = binding.etIdCard.text.toString()
            if (idCard.isEmpty()) {
                showToast("请输入您的身份证号码")
                return@setOnClickDebounceListener
            }
            val sex = binding.etSex.text.toString()
            if (sex.isEmpty()) {
                showToast("请选择您的性别")
                return@setOnClickDebounceListener
            }
            if (pathIdCardFrontPhoto.isEmpty()) {
                showToast("请选择手持身份证人像面照")
                return@setOnClickDebounceListener
            }
            if (pathIdCardNegativePhoto.isEmpty()) {
                showToast("请选择身份证国徽面照")
                return@setOnClickDebounceListener
            }
            viewModel.uploadPic(pathIdCardFrontPhoto, pathIdCardNegativePhoto)
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        // 上传完图片
        viewModel.uploadPicLiveData.observe(this) {
            // Index 0 is treated as the front photo and index 1 as the back, so the list must hold
            // at least two entries.
            idCardFrontPhoto = it[0]
            idCardNegativePhoto = it[1]

            // Only the front photo is sent for recognition, with the side tag "face".
            viewModel.getAuthentication(it[0], "face")
        }

        // 获取身份证识别信息
        viewModel.authenticationLiveData.observe(this) {
            // Comparisons are exact, with no trimming. For example, a typed "张三 " with a trailing
            // space fails against a recognized "张三". optString returns "" for a missing key, so a
            // missing field fails the check unless the input is also empty.
            val jsonObject = JSONObject(it)
            if (jsonObject.optString("name") != binding.etName.text.toString()) {
                showToast("姓名不正确")
                return@observe
            }
            if (jsonObject.optString("num") != binding.etIdCard.text.toString()) {
                showToast("身份证号码不正确")
                return@observe
            }
            if (jsonObject.optString("sex") != binding.etSex.text.toString()) {
                showToast("性别不正确")
                return@observe
            }
            // The personal fields come from the recognition result. After the checks above they
            // equal the typed name, number and sex. Every value is put in as a string.
            val map = hashMapOf<String, Any>()
            // Falls back to an empty account id if no user_id is stored.
            map["accountId"] = "${SharedPreferencesHelper(this).get("user_id", "")}"
            map["address"] = jsonObject.optString("address")
            map["birth"] = jsonObject.optString("birth")
            map["businessLicense"] = "$businessLicense"
            map["idCard"] = jsonObject.optString("num")
            map["idCardFrontPhoto"] = "${idCardFrontPhoto}"
            map["idCardNegativePhoto"] = "${idCardNegativePhoto}"
            map["name"] = jsonObject.optString("name")
            map["nationality"] = jsonObject.optString("nationality")
            // A recognized 男 becomes "1". Any other value becomes "2".
            map["sex"] = if (jsonObject.optString("sex") == "男") "1" else "2"
            map["verificationMethod"] =  "$verificationMethod"
            viewModel.addUserAuth(map)
        }

        // 提交信息
        viewModel.addUserAuthLiveData.observe(this) {
            showToast("认证成功")
            // Result code 100 matches the request code used by both launchers.
            setResult(100)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns its paths under "select_result", and only the first one is used. If
        // the picker is cancelled, data or the list is empty, so the previous photo and path stay.
        if (requestCode == ReqCodeIdCardFrontPhoto) {
            if (data != null) {
                //获取选择器返回的数据
                val selectPath = data.getStringArrayListExtra("select_result")
                if (selectPath != null && selectPath.isNotEmpty()) {
                    GlideImageLoadUtils.loadImage(this@PersonAuthActivity, selectPath[0]!!, binding.ivIdCardFrontPhoto)
                    pathIdCardFrontPhoto = selectPath[0]!!
                }
            }
        } else if (requestCode == ReqCodeIdCardNegativePhoto) {
            // Same handling as the front photo, but it fills the back photo's preview and path.
            if (data != null) {
                //获取选择器返回的数据
                val selectPath = data.getStringArrayListExtra("select_result")
                if (selectPath != null && selectPath.isNotEmpty()) {
                    GlideImageLoadUtils.loadImage(this@PersonAuthActivity, selectPath[0]!!, binding.ivIdCardNegativePhoto)
                    pathIdCardNegativePhoto = selectPath[0]!!
                }
            }
        }
    }

}
