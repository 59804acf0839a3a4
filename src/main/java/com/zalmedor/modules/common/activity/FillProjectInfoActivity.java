/*
 * Lets a user book a project or deliver their own project to a capital offer through one form.
 * start passes id, title and type as extras; initView reads them and shows the project-name and
 * picture rows only for delivery. Commit first validates the fields. A delivery with pictures
 * uploads them through the presenter, and uploadPicSuccess then sends the form with the returned
 * URLs; every other case sends it at once. The picPaths list is shared by the picture grid, the
 * album picker and the upload.
 */
package com.zalmedor.modules.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.common.mvp.presenter.FillProjectInfoPresenter;
import com.zalmedor.modules.common.mvp.view.FillProjectInfoView;
import com.zalmedor.modules.mine.adapter.GridImageAdapter;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写项目信息. Type 1 books a project (预约项目, from the project list and detail); type 2 delivers
 * the user's own project, with pictures, to a capital offer (投递项目, from the capital list).
 */
public class FillProjectInfoActivity extends BaseActivity<FillProjectInfoPresenter> implements FillProjectInfoView {
    /**
     * Extra keys written by start and read back in initView.
     */
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    /**
     * 预约项目
     */
    private static final int TYPE_APPOINTMENT = 1;
    /**
     * 投递项目
     */
    private static final int TYPE_DELIVERY = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms_code)
    TextView tvSendSmsCode;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    /**
     * -1 when the extra is absent; checkNeedInfoFill then refuses to submit.
     */
    private int id;
    private String title;
    private int type;
    private WaitDialog waitDialog;
    private GridImageAdapter picAdapter;
    /**
     * Local paths of the chosen pictures, shown by picAdapter and uploaded on commit.
     */
    private final List<String> picPaths = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fill_project_info;
    }

    @Override
    public FillProjectInfoPresenter createPresenter() {
        return new FillProjectInfoPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra(ID, -1);
        title = getIntent().getStringExtra(TITLE);
        // A missing type falls back to booking, so only an explicit 2 turns on delivery.
        type = getIntent().getIntExtra(TYPE, TYPE_APPOINTMENT);
        tvProjectTitle.setText(title);
        if (type == TYPE_DELIVERY) {
            tvTitle.setText(getString(R.string.delivery_project));
            llProjectName.setVisibility(View.VISIBLE);
            llPic.setVisibility(View.VISIBLE);
            // picAdapter exists only for delivery; its add action opens the album, and a delete
            // removes the same index from picPaths.
            picAdapter = new GridImageAdapter(this, this::selectPicture);
            picAdapter.setDelItemViewListener(position -> picPaths.remove(position));
            rvPic.setLayoutManager(new GridLayoutManager(this, 3));
            rvPic.setAdapter(picAdapter);
            picAdapter.setData(picPaths);
        } else {
            tvTitle.setText("预约项目");
            llProjectName.setVisibility(View.GONE);
            llPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The logged-in user's phone is filled in; it can still be changed.
        etPhone.setText((String) new SharedPreferencesHelper(this).get("phone", ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_send_sms_code, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_sms_code:
                // The countdown starts and the code is requested only for a phone number that
                // PhoneUtil accepts.
                if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                } else {
                    RxUtils.countDown(this, tvSendSmsCode);
                    mPresenter.getSmsCode(etPhone.getText().toString());
                }
                break;
            case R.id.bt_commit:
                if (checkNeedInfoFill()) {
                    // Bookings, and deliveries without pictures, commit at once with an empty
                    // image list. The upload gets a copy of picPaths, so later edits to the list
                    // do not change the request.
                    if (type == TYPE_DELIVERY && picPaths.size() > 0) {
                        // The form goes out from uploadPicSuccess once the pictures are stored.
                        mPresenter.uploadPic(new ArrayList<>(picPaths));
                    } else {
                        commit(new ArrayList<>());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void selectPicture() {
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance())
                .setPuzzleMenu(false)
                .setCount(9 - picPaths.size())
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        for (Photo photo : photos) {
                            picPaths.add(photo.path);
                        }
                        picAdapter.setData(picPaths);
                    }
                });
    }

    /**
     * Checks the fields top to bottom and toasts the first one missing.
     */
    private boolean checkNeedInfoFill() {
        // Checks run in form order, so only the first problem is shown.
        if (id == -1) {
            showToast("获取该项目信息失败！");
        } else if (type == TYPE_DELIVERY && TextUtils.isEmpty(etProjectName.getText().toString())) {
            showToast("请输入项目名称");
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入名字");
        } else if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号码是否正确！");
        } else if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast("请输入手机验证码");
        } else if (TextUtils.isEmpty(etMsg.getText().toString())) {
            showToast("留言信息不能为空");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shared fields go first. Delivery adds the fund id and title, the typed project name and the
     * image URLs as a JSON array string ("[]" when there are none). Booking sends the project id,
     * and its title as projectName.
     */
    private void commit(List<String> imageUrls) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("code", etSmsCode.getText().toString());
        map.put("leaveWord", etMsg.getText().toString());
        if (type == TYPE_DELIVERY) {
            map.put("fundId", id);
            map.put("fundTitle", title);
            map.put("projectName", etProjectName.getText().toString());
            map.put("image", JSON.toJSONString(imageUrls));//图片是 jsonArray
            mPresenter.delivery(map);
        } else {
            map.put("projectId", id);
            map.put("projectName", title);
            mPresenter.appointmentProject(map, true);
        }
    }

    @Override
    public void uploadPicSuccess(List<String> imageUrls) {
        // Called by the presenter once the pictures are uploaded, with their URLs.
        commit(imageUrls);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused after that.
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
     * @param id    项目id（type 1）或资金id（type 2）
     * @param title 项目或资金的标题
     * @param type  1 预约项目，2 投递项目
     */
    public static void start(Context context, int id, String title, int type) {
        Intent intent = new Intent(context, FillProjectInfoActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
}
