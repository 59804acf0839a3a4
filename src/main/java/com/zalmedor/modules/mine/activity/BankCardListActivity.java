/*
 * Shows the user's bank cards in a vertical RecyclerView and offers a menu action that opens the
 * add-card screen. The card list is requested from the presenter on every onResume, so a card
 * added on that screen appears on return. The presenter answers through onGetData, which keeps a
 * local copy and passes the list to the adapter. showLoadStatus then switches between the list and
 * an empty-state layout based on that copy.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.modules.mine.adapter.BindBankCardAdapter;
import com.zalmedor.modules.mine.mvp.persenter.BindBankCardPresenter;
import com.zalmedor.modules.mine.mvp.view.BindBankCardView;
import com.zalmedor.utils.LinearlayoutSpaceItemDecoration;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的银行卡列表
 */
public class BankCardListActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardView {

    @BindView(com.tencent.qcloud.tim.uikit.R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;

    private BindBankCardAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * This local copy is read only by showLoadStatus to decide the empty state; the adapter is
     * given the list passed to onGetData.
     */
    private List<BankCardBean> data = new ArrayList<>();
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.bank));
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(getString(R.string.add_bank_card));
        // The adapter gets this activity as its context and receives its data later in onGetData.
        adapter = new BindBankCardAdapter(this);
        rv.addItemDecoration(new LinearlayoutSpaceItemDecoration(20));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is fetched again after
        // returning from AddBankCardActivity.
        mPresenter.getData();
    }

    @OnClick({R.id.back,R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_menu:
                startActivity(new Intent(this, AddBankCardActivity.class));
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    @Override
    public void onGetData(List<BankCardBean> data) {
        // Clears and then copies, so the local list always mirrors the latest response instead of
        // adding to earlier results.
        this.data.clear();
        this.data.addAll(data);
        adapter.setData(data);
    }

    @Override
    public void showLoadStatus() {
        // Uses whatever onGetData last stored, so before any response the empty-state layout
        // shows. The list is set to GONE rather than INVISIBLE so it takes no space.
        if(data.size()==0){
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }else {
            llLoaDataStatus.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
