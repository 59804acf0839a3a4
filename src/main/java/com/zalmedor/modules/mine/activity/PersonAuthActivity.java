/*
 * Runs the screen where a user submits or clears personal identity verification for the shop
 * passed in at start. On load, initData asks VerifiedPresenter for any existing record, and
 * getVerifiedInfoSuccess fills the form and sets the button state. Submitting is two-phase:
 * onClick validates through isFillAllInfo, the presenter uploads imagePaths, and only then does
 * upLoadPicSuccess send the form together with the returned image paths. imagePaths is the shared
 * photo list: the picker result replaces it, grid deletions shrink it, and the presenter reads it
 * through getSelectImagePaths.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BankBean;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.entity.VerifiedInfoBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.adapter.GridImageAdapter;
import com.zalmedor.modules.mine.mvp.persenter.VerifiedPresenter;
import com.zalmedor.modules.mine.mvp.view.VerifiedView;
import com.zalmedor.utils.FullyGridLayoutManager;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.view.popupview.SelectBankDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonAuthActivity extends BaseActivity<VerifiedPresenter> implements VerifiedView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIDNumber;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_cardholder_name)
    EditText etCardHolderName;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSmsCode;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_verified)
    Button btVerified;
    @BindView(R.id.bt_clear_verified)
    Button bt_clear_verified;
    @BindView(R.id.ll_bt_group)
    LinearLayout llBtGroup;

    private GridImageAdapter adapter;
    /**
     * Not referenced in the shown code; the photo list in use is imagePaths.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    /**
     * Holds local file paths from the picker, or host-prefixed URLs after a record loads.
     * Validation requires exactly two entries.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private WaitDialog waitDialog;
    private File file;
    private VerifiedInfoBean verifiedData;
    private String shopId;
    private String upLoadPicUrl;
    private String userId;
    private static final String SHOP_ID = "shop_id";

    /**
     * Starts the screen with shopId in the SHOP_ID extra. initData reads it and passes it to every
     * presenter call that needs the shop.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, PersonAuthActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_auth;
    }

    @Override
    public VerifiedPresenter createPresenter() {
        return new VerifiedPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.person_auth));
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setData(imagePaths);
        // The limit of two matches setMaxSelectCount(2) in the picker and the exact count of two
        // required by isFillAllInfo.
        adapter.setSelectMax(2);
        rv.setAdapter(adapter);
        // A tap only shows the tapped index, and only when at least one photo is present.
        adapter.setOnItemClickListener((position, v) -> {
            if (imagePaths.size() > 0) {
                showToast("点击：" + position);
            }
        });
        adapter.setDelItemViewListener(new GridImageAdapter.DelItemViewListener() {
            @Override
            public void onDelViewClick(int position) {
                // Keeps imagePaths in step with the grid, so the two-photo check in isFillAllInfo
                // sees deletions.
                imagePaths.remove(position);
            }
        });
    }

    @Override
    public void initData() {
        MyApplication.getInstance().addActivity(this, 1);
        // The user id defaults to an empty string. It is sent later as "uid" in the payout map.
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");
        shopId = getIntent().getStringExtra(SHOP_ID);
        // The result arrives asynchronously in getVerifiedInfoSuccess or getVerifiedFailed.
        mPresenter.getVerifiedInfo(shopId);
    }

    @OnClick({R.id.tv_get_sms, R.id.et_bank_name, R.id.bt_verified, R.id.bt_clear_verified, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_sms:
                // The countdown on tvGetSmsCode starts before the SMS request is sent. An invalid
                // number starts neither and only shows a toast.
                if (PhoneUtil.isMobile(etContactPhone.getText().toString())) {
                    RxUtils.countDown(this, tvGetSmsCode);
                    mPresenter.getSmsCode(etContactPhone.getText().toString());
                } else {
                    showToast("请输入正确的手机号码！");
                }
                break;
            case R.id.et_bank_name:
                // The bank-name field opens a picker instead of taking typed input; the chosen
                // bank's name is written into it.
                SelectBankDialog selectBankDialog = new SelectBankDialog(this, new SelectBankDialog.OnBankSelectCallback() {
                    @Override
                    public void callback(BankBean bankBean) {
                        etBankName.setText(bankBean.getName());
                    }
                });
                // autoOpenSoftInput(false) keeps the keyboard closed while the dialog is shown.
                new XPopup.Builder(this).autoOpenSoftInput(false).asCustom(selectBankDialog).show();
                break;
            case R.id.bt_verified:
                if (isFillAllInfo()) {
                    // Only the upload starts here. The actual submission happens in
                    // upLoadPicSuccess once the presenter returns the uploaded paths.
                    mPresenter.upLoadPic(imagePaths);
                }
                break;
            case R.id.bt_clear_verified:
                // verifiedData is set only by getVerifiedInfoSuccess, so clearing needs a record
                // that has already loaded.
                if (verifiedData == null) {
                    showToast("您还未进行认证");
                    return;
                }
                mPresenter.clearVerifiedInfo(shopId);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure. For an empty text field it
     * shows that field's hint as the toast. Only emptiness is checked, not format, apart from the
     * exact photo count of two and the ticked declaration box.
     */
    private boolean isFillAllInfo() {
        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            showToast(etRealName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etIDNumber.getText().toString())) {
            showToast(etIDNumber.getHint().toString());
            return false;
        }
        if (imagePaths.size() != 2) {
            showToast("请选择身份证的正反面照片");
            return false;
        }
        if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            showToast(etContactPhone.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast(etSmsCode.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etCardHolderName.getText().toString())) {
            showToast(etCardHolderName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etBankName.getText().toString())) {
            showToast(etBankName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etBankCardNumber.getText().toString())) {
            showToast(etBankCardNumber.getHint().toString());
            return false;
        }
        if (!cb.isChecked()) {
            showToast("请阅读并勾选声明选项");
            return false;
        }
        return true;
    }

    /**
     * Greys out the submit button and disables it. Called for states "1" and "2" in
     * getVerifiedInfoSuccess.
     */
    public void setVerifiedBtEnable() {
        btVerified.setTextColor(getResources().getColor(R.color.text_gray));
        btVerified.setBackground(getResources().getDrawable(R.drawable.rectangle_bt_unselect));
        btVerified.setEnabled(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Creates the dialog once and reuses it for later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only when showing, so repeated or early calls do nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Left empty: photos on this screen arrive through onActivityResult instead.
     */
    @Override
    public void onCameraPhotoCallback(ArrayList<Photo> photos) {

    }

    @Override
    public void onAblumPhotoCallback(ArrayList<Photo> photos) {

    }

    @Override
    public void compressFileSuccess(File file) {

    }

    @Override
    public void getVerifiedInfoSuccess(VerifiedInfoBean verifiedData) {
        this.verifiedData = verifiedData;
        // Prefills every form field except the SMS code, which must be entered again on each
        // submission.
        etRealName.setText(verifiedData.getOwn());
        etIDNumber.setText(verifiedData.getIdCode());
        upLoadPicUrl = verifiedData.getSources();
        etContactPhone.setText(verifiedData.getContactInformation());
        etCardHolderName.setText(verifiedData.getPayee());
        etBankName.setText(verifiedData.getPayName());
        etBankCardNumber.setText(verifiedData.getPayAccount());
        // "sources" is a JSON array string of relative image paths. Each entry is prefixed with a
        // fixed image-host base, so the grid can load it as a URL.
        imagePaths.addAll(JsonUtil.JsonStr2List(verifiedData.getSources(), String.class));
        if (imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                imagePaths.set(i, "http://images.example/" + imagePaths.get(i));
            }

        }
        adapter.setData(imagePaths);
        // The declaration box is ticked because a stored record implies it was accepted before.
        cb.setChecked(true);
        // String.valueOf lets the comparison work whether getState returns a number or a string.
        // State "1" or "2" locks the button with its label, state "3" only relabels it, and any
        // other value leaves the button unchanged.
        if ("1".equals(String.valueOf((verifiedData.getState())))) {
            btVerified.setText(getString(R.string.in_audit));
            setVerifiedBtEnable();
        } else if ("2".equals(String.valueOf(verifiedData.getState()))) {
            btVerified.setText(getString(R.string.verified_success));
            setVerifiedBtEnable();
        } else if ("3".equals(String.valueOf(verifiedData.getState()))) {
            btVerified.setText(getString(R.string.verified_again));
        }
    }

    @Override
    public void getVerifiedFailed() {
        // Loading failed, so llBtGroup is hidden and its buttons cannot be used.
        llBtGroup.setVisibility(View.GONE);
    }

    @Override
    public void getDefaultBankSuccess(BankCardBean bankCardBean) {
        // Fills the same three payout fields as a returned bank selection.
        etCardHolderName.setText(bankCardBean.getPayee());
        etBankName.setText(bankCardBean.getPayName());
        etBankCardNumber.setText(bankCardBean.getPayAccount());
    }

    @Override
    public ArrayList<String> getSelectImagePaths() {
        // Returns the live list, not a copy, so the presenter sees the current selection.
        return imagePaths;
    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> upLoadResultImagePath) {
        // Example: upload results ["a.jpg","b.jpg"] become the string ["a.jpg","b.jpg"], sent as
        // "sources". This is the same JSON form that getVerifiedInfoSuccess parses back.
        String imageJson = JSON.toJSONString(upLoadResultImagePath);

        // The request body nests two maps: "authentication" holds the identity fields and shopId
        // as "sid", "payAccount" holds the payout fields and userId as "uid", and the SMS code
        // sits at the top level as "code". isCompany is fixed at 0 for this personal flow.
        Map<String, Object> parameter = new HashMap<>();
        Map<String, Object> authenticationMap = new HashMap<>();
        authenticationMap.put("isCompany", 0);
        authenticationMap.put("own", etRealName.getText().toString());
        authenticationMap.put("idCode", etIDNumber.getText().toString());
        authenticationMap.put("sources", imageJson);
        authenticationMap.put("contactInformation", etContactPhone.getText().toString());
        authenticationMap.put("sid", shopId);
        parameter.put("authentication", authenticationMap);
        parameter.put("code", etSmsCode.getText().toString());
        Map<String, Object> payAccountMap = new HashMap<>();
        payAccountMap.put("payee", etCardHolderName.getText().toString());
        payAccountMap.put("payAccount", etBankCardNumber.getText().toString());
        payAccountMap.put("payName", etBankName.getText().toString());
        payAccountMap.put("uid", userId);
        parameter.put("payAccount", payAccountMap);
        mPresenter.enterPriseVerified(parameter);
    }

    /**
     * A field initializer runs at construction, so this listener already exists when initView
     * hands it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Request code IMAGE_SELECTOR must match the check in onActivityResult. Passing imagePaths
            // preselects the current photos.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)  //设置是否单选
                    .canPreview(true) //是否可以预览图片
                    .setMaxSelectCount(2)
                    .setSelected(imagePaths)
                    .start(PersonAuthActivity.this, RequestCodeConstants.IMAGE_SELECTOR);// 打开相册
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled. Anything else only reaches the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            // A null data intent is ignored for the picker branch.
            ArrayList<String> images;
            images = data.getStringArrayListExtra("select_result");
            //是否是来自于相机拍照的图片，
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // A null result list leaves the current photos untouched.
            if (images != null) {
                for (String imagePath : images) {
                    Log.d("AAA", "选择的图片 imagePath  路径 : " + imagePath);
                }
                // The picker was preselected with imagePaths, so its result is the full new set.
                // Clearing first avoids duplicates.
                imagePaths.clear();
                imagePaths.addAll(images);
                adapter.setData(images);
            }
        } else if (requestCode == RequestCodeConstants.SELECT_BANK && resultCode == RESULT_OK) {
            //获取银行卡信息
            BankCardBean bankCardInfo = data.getParcelableExtra("bank_info");
            // SELECT_BANK carries a BankCardBean under "bank_info" and applies only on
            // RESULT_OK. It fills the same three payout fields as getDefaultBankSuccess.
            etCardHolderName.setText(bankCardInfo.getPayee());
            etBankName.setText(bankCardInfo.getPayName());
            etBankCardNumber.setText(bankCardInfo.getPayAccount());
        }
    }
}
