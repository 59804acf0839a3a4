/*
 * Shows one shop as five pager pages with a bottom tab bar of icon and label pairs. initData reads
 * the shop id and name from the launching Intent and bundles them as fragment arguments, and
 * initFragment then fills the pager. Tab clicks and pager page changes both go through selectPage,
 * which recolors the tabs and moves the pager, so bar and pager stay in step. The contact tab
 * opens a chat with the shop instead of switching page, unless the shop id matches the user's own
 * stored shop id.
 */
package com.zalmedor.modules.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.main.adapter.BottomTabPageAdapter;
import com.zalmedor.modules.shop.fragment.ShopAllClassificationFragment;
import com.zalmedor.modules.shop.fragment.ShopAllServiceFragment;
import com.zalmedor.modules.shop.fragment.ShopContactSellerFragment;
import com.zalmedor.modules.shop.fragment.ShopHomePageFragment;
import com.zalmedor.modules.shop.fragment.ShopIntroduceFragment;
import com.zalmedor.modules.shop.fragment.StartBusinessInvestmentFragment;
import com.zalmedor.modules.shop.mvp.presenter.ShopHomeFragmentPresenter;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.MyViewPager;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity {

    /**
     * Key for the shop id as an Intent extra and fragment argument, and in SharedPreferences for
     * the user's own shop id.
     */
    public static final String SHOP_ID = "shop_id";
    /**
     * Intent extra and fragment argument key for the shop name.
     */
    public static final String SHOP_NAME = "shop_name";
    public static final String STORE_PHONE = "store_phone";

    /**
     * Five tab icons in the same order as the pages and the icon arrays; the binding replaces this
     * initial empty list.
     */
    @BindViews({R.id.iv_home, R.id.iv_all_service, R.id.iv_all_classification, R.id.iv_company_introduce, R.id.iv_contact_seller})
    List<ImageView> bottomIvs = new ArrayList<>();
    @BindViews({R.id.tv_home, R.id.tv_all_service, R.id.tv_all_classification, R.id.tv_company_introduce, R.id.tv_contact_seller})
    List<TextView> bottomTvs = new ArrayList<>();
    private String shopId;
    private String shopName;
    private String userStoreId;
    private WaitDialog waitDialog;
    /**
     * Must match the number of bound tab views, icon array entries and fragments, or
     * setNavigationStatus indexes out of range.
     */
    private static final int CATEGORY_NUM = 5;
    /**
     * Normal-state tab icons indexed by page position; icon_p holds the selected-state icon at the
     * same index.
     */
    private int[] icon_n = new int[]{R.mipmap.icon_shop_home_n, R.mipmap.ic_all_service_n, R.mipmap.ic_classification_n, R.mipmap.ic_company_introduce_n,
            R.mipmap.ic_contact_seller_n};
    private int[] icon_p = new int[]{R.mipmap.icon_shop_home_p, R.mipmap.ic_all_service_p, R.mipmap.ic_classification_p, R.mipmap.ic_company_introduce_p,
            R.mipmap.ic_contact_seller_p};
    @BindView(R.id.vp)
    MyViewPager vp;
    /**
     * Order of this list is the pager index used by onClick and selectPage.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shop;
    }

    @Override
    public ShopHomeFragmentPresenter createPresenter() {
        return new ShopHomeFragmentPresenter(this);
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this, 1);
    }

    @Override
    public void initData() {
        // The stored own-shop id, or "" when none is saved; compared with shopId to stop users
        // contacting their own shop.
        userStoreId = (String) new SharedPreferencesHelper(this).get(SHOP_ID, "");
        shopId = getIntent().getStringExtra(SHOP_ID);
        shopName = getIntent().getStringExtra(SHOP_NAME);
        // One Bundle is shared as the arguments of every fragment that takes it in initFragment.
        Bundle bundle = new Bundle();
        bundle.putString(SHOP_ID, shopId);
        bundle.putString(SHOP_NAME, shopName);
        initFragment(bundle);
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused by later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_all_service, R.id.ll_all_classification, R.id.ll_company_introduce, R.id.ll_contact_seller})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home://首页
                selectPage(0);
                break;
            case R.id.ll_all_service://全部服务
                selectPage(1);
                break;
            case R.id.ll_all_classification://全部分类
                selectPage(2);
                break;
            case R.id.ll_company_introduce://公司简介/开业投资
                selectPage(3);
                break;
            // Unlike the other tabs this does not change page, so page 4 is reached only through
            // the pager's page-change callback.
            case R.id.ll_contact_seller:// 联系卖家
                // String.valueOf turns a missing shopId into "null", so it does not match an unset
                // own-shop id of ""; on a match the click ends with a toast.
                if (String.valueOf(shopId).equals(userStoreId)) {
                    showToast("您自己的店铺不能进行此操作");
                    return;
                }
                // shopId must be a decimal integer string here, since Integer.valueOf throws
                // NumberFormatException otherwise.
                UIHelper.startC2CChat(this, Integer.valueOf(shopId));
                break;
        }
    }

    private void initFragment(Bundle bundle) {
        // Positions 0 to 4 follow the order of the fragmentList.add calls below.
        ShopHomePageFragment shopHomePageFragment = new ShopHomePageFragment();
        shopHomePageFragment.setArguments(bundle);
        ShopAllServiceFragment shopAllServiceFragment = new ShopAllServiceFragment();
        shopAllServiceFragment.setArguments(bundle);
        ShopAllClassificationFragment shopAllClassificationFragment = new ShopAllClassificationFragment();
        shopAllClassificationFragment.setArguments(bundle);
        ShopIntroduceFragment shopCompanyIntroduceFragment = new ShopIntroduceFragment();
        shopCompanyIntroduceFragment.setArguments(bundle);
        ShopContactSellerFragment shopContactSellerFragment = new ShopContactSellerFragment();
        shopContactSellerFragment.setArguments(bundle);
        fragmentList.add(shopHomePageFragment);
        fragmentList.add(shopAllServiceFragment);
        fragmentList.add(shopAllClassificationFragment);
        // Position 3 is built by the factory from shopId rather than from the shared bundle.
        fragmentList.add(StartBusinessInvestmentFragment.newInstance(shopId));
        fragmentList.add(shopContactSellerFragment);
        BottomTabPageAdapter bottomTabPageAdapter = new BottomTabPageAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(bottomTabPageAdapter);

        // Keeps the tab bar in step when the pager changes page through its own input rather than
        // a tab click.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置默认选项
        selectPage(0);
    }

    /**
     * 设置图标状态
     *
     * @param position
     */
    private void setNavigationStatus(int position) {
        // Example: position 2 gives tab 2 theme_color text and icon_p[2], while tabs 0, 1, 3 and 4
        // get select_text and their icon_n entry; a position outside 0 to 4 leaves every tab
        // unselected.
        for (int i = 0; i < CATEGORY_NUM; i++) {
            if (position == i) {
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.theme_color));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_p[i]));
            } else {
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.select_text));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_n[i]));
            }
        }
    }

    /**
     * 选中页面
     */
    public void selectPage(int index) {
        // Tabs are recolored first, then the pager moves; when called from onPageSelected the
        // pager is already on index.
        setNavigationStatus(index);
        vp.setCurrentItem(index);
    }
}
