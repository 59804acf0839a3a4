/*
 * Shows a fixed list of four identity labels and returns the user's selection to the calling
 * screen. initView sets the title, turns the menu text into a visible save action, and attaches an
 * IdentityLabelAdapter to the list. initData fills the adapter, so it relies on initView having
 * run first. Save reads the adapter's selected items; if there is at least one, they go back with
 * RESULT_OK under SELECT_IDENTIFY_LABEL. Otherwise a toast keeps the screen open.
 */
package com.zalmedor.modules.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.user.adapter.IdentityLabelAdapter;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

public class IdentifyLabelActivity extends BaseActivity {

    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.zalmedor.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * The caller must read the returned list under this same key.
     */
    public static final String SELECT_IDENTIFY_LABEL = "select_identify_label1";
    private WaitDialog waitDialog;
    /**
     * Created in initView and used by initData and by the save click.
     */
    private IdentityLabelAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.zalmedor.R.layout.activity_identity_label;
    }

    @Override
    public IPersenter createPresenter() {
        // The screen needs no presenter, and nothing in this class calls one.
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(com.zalmedor.R.string.identify_label));
        // The normally hidden menu text becomes a visible save action in the theme color.
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setTextColor(getResources().getColor(com.zalmedor.R.color.theme_color));
        tvMenu.setText(getString(com.zalmedor.R.string.save));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new IdentityLabelAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The labels are hard-coded here, not loaded from elsewhere.
        ArrayList<String> labelStringList = new ArrayList<>();
        labelStringList.add("商家");
        labelStringList.add("企业家");
        labelStringList.add("投资人");
        labelStringList.add("创业者");
        adapter.setData(labelStringList);
    }

    @OnClick({com.zalmedor.R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.zalmedor.R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                ArrayList<String> selectItemList = adapter.getSelectItemList();
                // An empty selection shows a toast and leaves the screen open, so a result is only
                // ever returned with at least one label.
                if (selectItemList.size() == 0) {
                    showToast("请至少选择一个身份标识！");
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(SELECT_IDENTIFY_LABEL, selectItemList);
                    // Leaving by the back view skips setResult, so the caller then receives
                    // Android's default RESULT_CANCELED with no list.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created once on first use and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();
    }
}
