/*
 * Collects the first step of a demand (two description fields, contact name, phone, WeChat and up
 * to 15 pictures) and hands them as strings to AddDemandCommitActivity. When the intent carries a
 * non-empty "Demand_Info" JSON, initParam parses it, and initView fills the fields and picture
 * list from the parsed bean. Picture paths live in selectImageData. The picker preselects from
 * that list, the picker result replaces it, and the adapter's delete callback shrinks it. The
 * phone field is filled from the view model's user info and rewritten after a phone change through
 * the dialog.
 */
package com.zalmedor.modules.demand.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityAdddemandBinding
import com.zalmedor.entity.DemandPublishInfoBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.demand.viewmodel.AddDemandViewModel
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.AndroidBug5497Workaround
import com.zalmedor.view.dialog.ChangePhoneDialog

/**
 * 目  的：发布需求 - 第一步
 *
 */
class AddDemandActivity : BaseActivity<ActivityAdddemandBinding, AddDemandViewModel>() {

    /**
     * Built on first use. The add-picture click opens the selector with the current paths
     * preselected, so the returned list is the complete new selection; request code IMAGE_SELECTOR
     * routes that result back to onActivityResult.
     */
    private val selectPictureAdapter: SelectImageAdapter by lazy {
        SelectImageAdapter(this, SelectImageAdapter.onAddPicClickListener {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(15) // 图片的最大选择数量，小于等于0时，不限数量。
                    .setSelected(selectImageData) // 把已选的图片传入默认选中。
                    .start(this@AddDemandActivity, RequestCodeConstants.IMAGE_SELECTOR) // 打开相册
        })
    }

    /**
     * Shared by the adapter setup, the picker result, the delete callback and the JSON passed to
     * the next step.
     */
    private val selectImageData = ArrayList<String>()    // 保存选择的图片

    /**
     * Non-null only when the intent held a non-empty "Demand_Info" string. Its presence also
     * decides whether that raw string is forwarded to the next step.
     */
    private var demandPublishInfoBean: DemandPublishInfoBean? = null

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard for these four fields whenever the screen pauses.
        hideSoftInputFromWindow(
            binding.etDemandDepict,
            binding.etDemandSpecificDepict,
            binding.etPublisherName,
            binding.etWechat
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
            R.layout.activity_adddemand

    override fun initParam() {
        // An absent or empty extra leaves demandPublishInfoBean null, so the screen starts blank.
        if(!intent.getStringExtra("Demand_Info").isNullOrEmpty()){
            demandPublishInfoBean = Gson().fromJson(
                intent.getStringExtra("Demand_Info"),
                DemandPublishInfoBean::class.java
            )
        }
    }

    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this)
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "发布需求"

        // Each of these three titles gets a small red asterisk prefix through the HTML font tag.
        binding.tvTitleDemand.text = Html.fromHtml(
                "<font color='#f74646'><small>*</small></font>" + "我的需求描述")
        binding.tvTitleContact.text = Html.fromHtml(
                "<font color='#f74646'><small>*</small></font>" + "联系人")
        binding.tvTitlePhone.text = Html.fromHtml(
                "<font color='#f74646'><small>*</small></font>" + "电话")
        //返回按钮
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        //更换手机号码
        binding.btnChangePhone.setOnClickListener {
            // The dialog is created on the first click only, then reused with the same listener on
            // later clicks.
            if (changePhoneDialog == null) {
                changePhoneDialog = ChangePhoneDialog.Builder(this)
                        .setListener(object : ChangePhoneDialog.Builder.OnButtonClickListener {
                            override fun onSendCode(phone: String?) {
                                viewModel.getSmsCode(phone!!)
                            }

                            override fun onConfirm(phone: String?, code: String?) {
                                // The new number is kept in phone so the replacePhoneLiveData
                                // observer can write it into etPhone when that data emits.
                                this@AddDemandActivity.phone = phone!!
                                viewModel.replacePhone(phone, code!!)
                            }
                        }).create()
            }
            changePhoneDialog?.show()
        }

        //下一步进入提交需求
        binding.btNextStep.setOnClickDebounceListener {
            // Checks run in order: description, specific description, contact name. The first
            // empty one shows its toast and stops the click, so phone and WeChat are passed on
            // even when empty.
            val demandDepict = binding.etDemandDepict.text.toString()
            if (demandDepict.isEmpty()) {
                showToast("请填写我的需求描述")
                return@setOnClickDebounceListener
            }
            val demandSpecificDepict = binding.etDemandSpecificDepict.text.toString()
            if (demandSpecificDepict.isEmpty()) {
                showToast("请填写具体需求描述")
                return@setOnClickDebounceListener
            }
            val publisherName = binding.etPublisherName.text.toString()
            if (publisherName.isEmpty()) {
                showToast("请填写联系人姓名")
                return@setOnClickDebounceListener
            }
            // Pictures are sent as a JSON array string, for example ["a.jpg","b.jpg"], or "[]"
            // when none are chosen. The last argument is the original "Demand_Info" JSON when one
            // was parsed, otherwise an empty string.
            AddDemandCommitActivity.start(this,
                binding.etDemandDepict.text.toString(),
                binding.etDemandSpecificDepict.text.toString(),
                Gson().toJson(selectImageData),
                binding.etPublisherName.text.toString(),
                binding.etPhone.text.toString(),
                binding.etWechat.text.toString(),
                if (demandPublishInfoBean==null) "" else intent.getStringExtra("Demand_Info")!!)
        }

        binding.rvPicture.adapter = selectPictureAdapter
        // Three-column vertical grid.
        binding.rvPicture.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        selectPictureAdapter.setData(selectImageData)
        selectPictureAdapter.addImage = R.mipmap.add_image // 设置 加号的图片
        selectPictureAdapter.selectMax = 15  //设置 最大数量
        // position indexes selectImageData directly, so removing index 1 from three paths leaves
        // the former index 2 at index 1.
        selectPictureAdapter.setDelItemViewListener { position: Int ->
            val deletePictureUrls: String = selectImageData[position]
            Log.d("AAA", "删除的图片 position :" + position + ", 路径: " + deletePictureUrls)
            selectImageData.removeAt(position)
        }

        //回显信息
        if (demandPublishInfoBean!=null){
            binding.etDemandDepict.setText(demandPublishInfoBean?.demandDepict)
            binding.etDemandSpecificDepict.setText(demandPublishInfoBean?.demandSpecificDepict)
            binding.etPublisherName.setText(demandPublishInfoBean?.publisherName)
            binding.etPhone.setText(demandPublishInfoBean?.telephone)
            binding.etWechat.setText(demandPublishInfoBean?.wechat)
            // The stored images are a JSON string array. When it is non-empty, it replaces the
            // current selection and is pushed to the adapter again.
            if (!demandPublishInfoBean?.depictImages.isNullOrEmpty()){
                selectImageData.clear()
                selectImageData.addAll(Gson().fromJson(demandPublishInfoBean?.depictImages,object :TypeToken<List<String>>(){}.type))
                selectPictureAdapter.setData(selectImageData)
            }
        }
    }

    override fun initData() {
        // The result arrives through getUserInfoLiveData, whose observer sets etPhone and replaces
        // whatever that field held, including a phone restored from "Demand_Info".
        viewModel.getUserInfo()
    }

    override fun initViewObservable() {
        viewModel.getUserInfoLiveData.observe(this, {
            binding.etPhone.setText(it?.phone)
        })
        viewModel.getSmsCodeLiveData.observe(this, {
            showToast(it)
        })
        viewModel.replacePhoneLiveData.observe(this, {
            showToast(it)
            binding.etPhone.setText(phone)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code IMAGE_SELECTOR is the one passed to ImageSelector.start. The result replaces the whole
        // list rather than appending, because the current selection was handed in as preselected.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            // 返回选择的图片
            val selectPictureResult = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            selectPictureResult?.forEach {
                Log.d("AAA", "选择的图片路径 ： $it")
            }
            selectImageData.clear()
            selectImageData.addAll(selectPictureResult!!)
            selectPictureAdapter.setData(selectImageData)

            Log.d("AAA", "新增图片后 imagePaths   : $selectImageData")
        }
        // This check is separate from the picture branch: when the screen launched with request
        // code 100 returns result code 100, this step closes too.
        if (requestCode == 100 && resultCode == 100) {
            //关闭当前页面
            finish()
        }
    }

    /**
     * Holds the number confirmed in the change-phone dialog until replacePhoneLiveData emits.
     */
    var phone: String = ""

    /**
     * Stays null until the first change-phone click, then keeps the built dialog for reuse.
     */
    private var changePhoneDialog: ChangePhoneDialog? = null
}
