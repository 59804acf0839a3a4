/*
 * Hosts three pages (home, classify and news fragments) in a ViewPager with a bottom bar of icon
 * and text pairs. selectPage is the single place that switches pages: it styles the status bar,
 * recolors the bottom bar and moves the pager. It is reached from bar taps, from swipes through
 * onPageSelected, and once at startup with page 0. Index i means the same page in fragmentList,
 * bottomIvs, bottomTvs, icon_n, icon_p and the onClick cases, so all of them must keep the same
 * order.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.innovation_program.fragment.InnovationProgramClassifyFragment;
import com.zalmedor.modules.innovation_program.fragment.InnovationProgramHomePageFragment;
import com.zalmedor.modules.innovation_program.fragment.InnovationProgramNewsFragment;
import com.zalmedor.modules.main.adapter.BottomTabPageAdapter;
import com.zalmedor.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramActivity extends BaseActivity {
    /**
     * Bounds the loop in setNavigationStatus. Both view lists and both icon arrays need at least
     * this many entries, or the list or array access throws.
     */
    private static final int CATEGORY_NUM = 3;//分类个数
    private BottomTabPageAdapter bottomTabPageAdapter;

    @BindView(R.id.vp_main)
    MyViewPager vp;
    @BindViews({R.id.iv_home, R.id.iv_classify, R.id.iv_news})
    List<ImageView> bottomIvs = new ArrayList<>();//底部切换按钮图标
    @BindViews({R.id.tv_home, R.id.tv_classify, R.id.tv_news})
    List<TextView> bottomTvs = new ArrayList<>();//底部切换按钮文字
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Unselected icons; icon_p holds the selected icons at the same indices.
     */
    private int[] icon_n = {R.mipmap.innovation_program_home_n, R.mipmap.innovation_program_classify_n, R.mipmap.innovation_program_news_n};
    private int[] icon_p = {R.mipmap.innovation_program_home_p, R.mipmap.innovation_program_classify_p, R.mipmap.innovation_program_news_p};

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_program;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Initial status bar styling; selectPage(0) at the end of initFragment applies the page-0
        // style again.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.innovation_program_theme_blue)
                .init();
        initFragment();
    }

    @Override
    public void initData() {

    }

    private void initFragment() {
        InnovationProgramHomePageFragment innovationProgramHomePageFragment = new InnovationProgramHomePageFragment();
        InnovationProgramClassifyFragment innovationProgramClassifyFragment = new InnovationProgramClassifyFragment();
        InnovationProgramNewsFragment innovationProgramNewsFragment = new InnovationProgramNewsFragment();
        fragmentList.add(innovationProgramHomePageFragment);
        fragmentList.add(innovationProgramClassifyFragment);
        fragmentList.add(innovationProgramNewsFragment);
        //为ViewPager设置适配器
        bottomTabPageAdapter = new BottomTabPageAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(bottomTabPageAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the status bar and bottom bar in step when the user swipes instead of
                // tapping.
                selectPage(position);//更新底部按钮
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the bar colors and status bar for the first page; without this call every bar entry
        // would keep its layout default.
        selectPage(0);
    }

    @OnClick({R.id.ll_home, R.id.ll_classify, R.id.ll_news})
    public void onClick(View view) {
        // Each container maps to the fixed index of its fragment.
        switch (view.getId()) {
            case R.id.ll_home:
                selectPage(0);
                break;
            case R.id.ll_classify:
                selectPage(1);
                break;
            case R.id.ll_news:
                selectPage(2);
                break;
        }
    }

    /**
     * 切换界面
     */
    public void selectPage(int position) {
        // Page 0 gets a blue status bar with light text; every other page gets a white bar with
        // dark text.
        if (position == 0) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.innovation_program_theme_blue)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .init();
        }
        setNavigationStatus(position);//更新底部按钮
        // The pager moves after the styling; when this runs from onPageSelected, the pager is
        // already at this position.
        vp.setCurrentItem(position);
    }

    /**
     * 设置底部状态栏选中状态
     */
    private void setNavigationStatus(int position) {
        // Example: position 1 paints index 1 blue with its icon_p image, and indexes 0 and 2 black
        // with their icon_n images. A position outside 0..2 leaves every entry unselected.
        for (int i = 0; i < CATEGORY_NUM; i++) {
            if (position == i) {
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.innovation_program_theme_blue));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_p[i]));
            } else {
                bottomTvs.get(i).setTextColor(getResources().getColor(R.color.black));
                bottomIvs.get(i).setImageDrawable(getResources().getDrawable(icon_n[i]));
            }
        }
    }

    /**
     * Empty override: this activity shows no toasts, and the loading dialog methods below are
     * empty as well.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }
}
