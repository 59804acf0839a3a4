/*
 * Collects enterprise verification data and submits it through VerifiedPresenter: company name,
 * credit code, license photo, contact phone with SMS code, payout bank account and a consent
 * checkbox. initData reads the shop ID and asks the presenter for saved info, which
 * getVerifiedInfoSuccess uses to prefill the form and to set the submit button by state. Picked
 * photos reset imagePaths, which getSelectImagePaths exposes. upLoadPicSuccess then records the
 * uploaded paths in upLoadPicMap and upLoadPicUrl. The bank fields can also be filled from
 * BankCardListActivity through onActivityResult.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.entity.VerifiedInfoBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.mvp.persenter.VerifiedPresenter;
import com.zalmedor.modules.mine.mvp.view.VerifiedView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnterpriseAuthActivity extends BaseActivity<VerifiedPresenter> implements VerifiedView {
  private static final String SHOP_ID = "shop_id";
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_enterprise_full_name)
  EditText etEnterpriseFullName;
  @BindView(R.id.et_credit_code)
  EditText etCreditCode;
  @BindView(R.id.iv_verified)
  ImageView ivVerified;
  @BindView(R.id.et_contact_phone)
  EditText etContactPhone;
  @BindView(R.id.tv_get_sms)
  TextView tvGetSmsCode;
  @BindView(R.id.et_sms_code)
  EditText etSmsCode;
  @BindView(R.id.et_cardholder_name)
  EditText etCardHolderName;
  @BindView(R.id.et_bank_name)
  EditText etBankName;
  @BindView(R.id.et_bank_card_number)
  EditText etBankCardNumber;
  @BindView(R.id.cb)
  CheckBox cb;
  @BindView(R.id.bt_verified)
  Button btVerified;
  @BindView(R.id.bt_clear_verified)
  Button bt_clear_verified;
  @BindView(R.id.ll_bt_group)
  LinearLayout llBtGroup;
  private File file;
  /**
   * Non-null means a license image is known, either from saved info or from an upload;
   * isFillAllInfo needs it to be set.
   */
  private String upLoadPicUrl;
  private ArrayList<Object> photos = new ArrayList<>();
  /**
   * Paths of the selected photos; each photo callback replaces the list with a single path.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  /**
   * Paths that are serialized to JSON and sent as sources on submit.
   */
  private ArrayList<String> upLoadPicMap = new ArrayList<>();
  private WaitDialog waitDialog;
  private String userId;
  /**
   * Stays null until saved info loads; the clear button refuses to act while it is null.
   */
  private VerifiedInfoBean verifiedData;
  private String shopId;

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_enterprise_auth;
  }

  @Override
  public VerifiedPresenter createPresenter() {
    return new VerifiedPresenter(this);
  }

  @Override
  public void initView() {
    tvTitle.setText(getString(R.string.enterprise_auth));
  }

  @Override
  public void initData() {
    MyApplication.getInstance().addActivity(this, 1);
    // Falls back to an empty string when no user_id is stored; the value is sent as payAccount.uid
    // on submit.
    userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");
    shopId = getIntent().getStringExtra(SHOP_ID);
    // The form is prefilled only when this returns through getVerifiedInfoSuccess;
    // getVerifiedFailed hides the buttons instead.
    mPresenter.getVerifiedInfo(shopId);
  }

  @OnClick({2131362547, R.id.iv_verified, R.id.tv_get_sms, R.id.et_bank_name, R.id.bt_verified, R.id.bt_clear_verified})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_bank_name:
        // Request code SELECT_BANK must match the check in onActivityResult, so change both together.
        startActivityForResult(new Intent(this, BankCardListActivity.class), RequestCodeConstants.SELECT_BANK);
        break;
      case R.id.bt_verified:
        // Nothing is sent unless every check passes; the first failing field reports itself by
        // toast.
        if (isFillAllInfo()) {
          // With one stored path such as a.jpg, sources becomes the JSON array string ["a.jpg"].
          String imageJson = JSON.toJSONString(upLoadPicMap);
          Map<String, Object> parameter = new HashMap<>();
          Map<String, Object> authenticationMap = new HashMap<>();
          authenticationMap.put("isCompany", 1);
          authenticationMap.put("companyName", etEnterpriseFullName.getText().toString());
          authenticationMap.put("socialCode", etCreditCode.getText().toString());
          authenticationMap.put("sources", imageJson);
          authenticationMap.put("contactInformation", etContactPhone.getText().toString());
          authenticationMap.put("sid", shopId);
          // The request nests two maps, authentication and payAccount, next to the top-level SMS
          // code.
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
        break;
      case R.id.bt_clear_verified:
        if (verifiedData == null) {
          showToast("您还未进行认证");
          return;
        }
        //清空认证信息
        mPresenter.clearVerifiedInfo(shopId);
        break;
      case R.id.tv_get_sms:
        // The countdown on tvGetSmsCode and the SMS request both happen only for a number that
        // PhoneUtil accepts.
        if (PhoneUtil.isMobile(etContactPhone.getText().toString())) {
          RxUtils.countDown(this, tvGetSmsCode);
          mPresenter.getSmsCode(etContactPhone.getText().toString());
        } else {
          showToast("请输入正确的手机号码！");
        }
        break;
      case 2131362547:
        finish();
        break;
      case R.id.iv_verified:
        mPresenter.showSelectPhotoDialog();
        break;
      default:
        break;
    }
  }

  /**
   * Checks fields in on-screen order and stops at the first failure. Each empty text field shows
   * its own hint as the message.
   */
  private boolean isFillAllInfo() {
    if (TextUtils.isEmpty(etEnterpriseFullName.getText().toString())) {
      showToast(etEnterpriseFullName.getHint().toString());
      return false;
    }

    if (TextUtils.isEmpty(etCreditCode.getText().toString())) {
      showToast(etCreditCode.getHint().toString());
      return false;
    }

    // Tests only for null, so a sources value from saved info counts as an uploaded license.
    if (upLoadPicUrl == null) {
      showToast("请上传营业执照");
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
   * Grays out and disables the submit button; nothing in this class enables it again.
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
    if (waitDialog == null) {
      waitDialog = new WaitDialog(this);
    }
    waitDialog.showDialog("请稍后...");
  }

  @Override
  public void dissmissLoadingDialog() {
    if (waitDialog != null && waitDialog.isShowing()) {
      waitDialog.dismiss();
    }
  }

  /**
   * shopId travels under SHOP_ID and is read in initData. It is used to look up and clear info and
   * is sent as sid.
   */
  public static void start(Context context, String shopId) {
    Intent intent = new Intent(context, EnterpriseAuthActivity.class);
    intent.putExtra(SHOP_ID, shopId);
    context.startActivity(intent);
  }

  @Override
  public void getVerifiedInfoSuccess(VerifiedInfoBean info) {
    verifiedData = info;
    etEnterpriseFullName.setText(info.getCompanyName());
    etCreditCode.setText(info.getSocialCode());
    upLoadPicUrl = info.getSources();
    // Appends rather than replaces, so the saved paths are added to whatever both lists already
    // hold.
    imagePaths.addAll(JsonUtil.JsonStr2List(info.getSources(), String.class));
    upLoadPicMap.addAll(imagePaths);
    if (!imagePaths.isEmpty()) {
      // Saved paths get the base URL prefixed here, while upLoadPicSuccess loads the picked
      // photo's path as is.
      GlideImageLoadUtils.loadRoundImage(this, "http://image.example/" + imagePaths.get(0), 10, ivVerified);
    }
    etContactPhone.setText(info.getContactInformation());
    etCardHolderName.setText(info.getPayee());
    etBankName.setText(info.getPayName());
    etBankCardNumber.setText(info.getPayAccount());
    // Prefilled info ticks the consent box, so a resubmit passes that check without user action.
    cb.setChecked(true);
    // state is compared as text. 1 and 2 show in-audit or success and lock the button. 3 shows
    // verify again and leaves the button enabled. Any other value keeps the default label.
    if ("1".equals(String.valueOf(info.getState()))) {
      btVerified.setText(getString(R.string.in_audit));
      setVerifiedBtEnable();
    } else if ("2".equals(String.valueOf(info.getState()))) {
      btVerified.setText(getString(R.string.verified_success));
      setVerifiedBtEnable();
    } else if ("3".equals(String.valueOf(info.getState()))) {
      btVerified.setText(getString(R.string.verified_again));
    }
  }

  @Override
  public void getVerifiedFailed() {
    // Hides the whole button group, so neither submit nor clear can be pressed after a failed
    // lookup.
    llBtGroup.setVisibility(View.GONE);
  }

  @Override
  public void getDefaultBankSuccess(BankCardBean bankCardInfo) {
    etCardHolderName.setText(bankCardInfo.getPayee());
    etBankName.setText(bankCardInfo.getPayName());
    etBankCardNumber.setText(bankCardInfo.getPayAccount());
  }

  @Override
  public void onCameraPhotoCallback(ArrayList<Photo> resultPhotos) {
    // Keeps only the first photo's path; resultPhotos must be non-empty, or get(0) throws.
    photos.clear();
    imagePaths.clear();
    photos.addAll(resultPhotos);
    imagePaths.add(resultPhotos.get(0).path);
  }

  @Override
  public void onAblumPhotoCallback(ArrayList<Photo> resultPhotos) {
    // Same handling as the camera callback.
    photos.clear();
    imagePaths.clear();
    photos.addAll(resultPhotos);
    imagePaths.add(resultPhotos.get(0).path);
  }

  @Override
  public void compressFileSuccess(File file) {
    this.file = file;
  }

  @Override
  public ArrayList<String> getSelectImagePaths() {
    return imagePaths;
  }

  @Override
  public void upLoadPicSuccess(ArrayList<String> upLoadResultImagePath) {
    // upLoadPicMap is replaced by each upload, while upLoadPicUrl holds only the latest first
    // result.
    upLoadPicMap.clear();
    upLoadPicMap.addAll(upLoadResultImagePath);
    upLoadPicUrl = upLoadResultImagePath.get(0);
    // Shows the local picked image, not the uploaded path; imagePaths must still hold it at this
    // point.
    GlideImageLoadUtils.loadRoundImage(this, imagePaths.get(0), 10, ivVerified);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // All three conditions must hold. The bank_info extra then overwrites the three bank fields,
    // the same way getDefaultBankSuccess does.
    if (data != null && requestCode == RequestCodeConstants.SELECT_BANK && resultCode == RESULT_OK) {
      BankCardBean bankCardInfo = data.getParcelableExtra("bank_info");
      etCardHolderName.setText(bankCardInfo.getPayee());
      etBankName.setText(bankCardInfo.getPayName());
      etBankCardNumber.setText(bankCardInfo.getPayAccount());
    }
  }
}
