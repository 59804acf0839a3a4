/*
 * Tabbed order list screen that has no presenter; createPresenter returns null. initView builds
 * six order fragments in a fixed order, puts them in a ViewPager through OrderTypeAdapter and
 * links the TabLayout to it. initData selects the page given by the POSITION extra. The list order
 * is the contract for POSITION: 0 is AllOrderFragment, 1 is PendingPaymentFragment, and so on
 * through 5, AfterSalesFragment.
 */
package com.zalmedor.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.mine.adapter.OrderTypeAdapter;
import com.zalmedor.modules.mine.fragment.AfterSalesFragment;
import com.zalmedor.modules.mine.fragment.AllOrderFragment;
import com.zalmedor.modules.mine.fragment.CompletedFragment;
import com.zalmedor.modules.mine.fragment.HandoverFragment;
import com.zalmedor.modules.mine.fragment.PendingPaymentFragment;
import com.zalmedor.modules.mine.fragment.WaitDeliverFragment;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {
    public static final int ROWS = 15;
    /**
     * Intent extra key for the starting tab index; initData uses 0 when the extra is absent.
     */
    public static final String POSITION = "position";

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Fragment> fragments = new ArrayList<>();
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_order;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setStatusBar();
        tvTitle.setText(getResources().getString(R.string.all_order));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments.add(new AllOrderFragment());
        fragments.add(new PendingPaymentFragment());
        fragments.add(new WaitDeliverFragment());
        fragments.add(new HandoverFragment());
        fragments.add(new CompletedFragment());
        fragments.add(new AfterSalesFragment());
        OrderTypeAdapter orderTypeAdapter = new OrderTypeAdapter(getSupportFragmentManager(), fragments);
        // An offscreen limit of 4 keeps up to four pages alive on each side of the current one.
        // With six pages, opening page 0 retains pages 1 through 4, and page 5 is created only as
        // the user approaches it.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(orderTypeAdapter);
        // setupWithViewPager takes the tab titles from the adapter's page titles and keeps tab
        // taps and swipes in sync.
        tl.setupWithViewPager(vp);
    }

    @Override
    public void initData() {
        MyApplication.getInstance().addActivity(this, 1);
        // ViewPager clamps an out-of-range index to the nearest valid page, so a bad extra lands
        // on page 0 or page 5.
        int position = getIntent().getIntExtra(POSITION, 0);
        vp.setCurrentItem(position);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The wait dialog is created once on first use and reused for every later call.
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only when a dialog exists and is showing, so calling this without a prior show
        // does nothing.
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }
}
