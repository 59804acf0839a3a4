/*
 * Hosts a three-page message screen: a ViewPager filled by MessageFragmentAdapter and a row of
 * three tab labels, each paired with an indicator view. Butter Knife binds the views and sends
 * clicks on the back button and the three tab containers to onClick. onClick either finishes the
 * activity or passes the tab's index to setSelectStatus. setSelectStatus moves the pager and
 * restyles the labels so only the chosen one looks selected. No presenter is created, and every
 * stop of the activity calls ConversationManagerKit's destroyConversation.
 */
package com.zalmedor.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.mine.adapter.MessageFragmentAdapter;
import com.zalmedor.modules.mine.fragment.BulletinFragment;
import com.zalmedor.modules.mine.fragment.ChatFragment;
import com.zalmedor.modules.mine.fragment.NotificationFragment;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.MyViewPager;
import com.zalmedor.view.dialog.WaitDialog;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.zalmedor.R.id.v1)
    View v1;
    @BindView(com.zalmedor.R.id.v2)
    View v2;
    @BindView(com.zalmedor.R.id.v3)
    View v3;
    @BindView(com.zalmedor.R.id.vp)
    MyViewPager vp;

    /**
     * Order matters: index i of tvs pairs with index i of indicatorViews and with pager page i,
     * which is how setSelectStatus matches a label to its indicator and page.
     */
    @BindViews({com.zalmedor.R.id.tv_allocation, com.zalmedor.R.id.tv_dutiable, com.zalmedor.R.id.tv_service})
    List<TextView> tvs = new ArrayList<>();

    /**
     * Holds the same three views as v1, v2 and v3; this list is what setSelectStatus uses to
     * switch their visibility.
     */
    @BindViews({com.zalmedor.R.id.v1, com.zalmedor.R.id.v2, com.zalmedor.R.id.v3})
    List<View> indicatorViews = new ArrayList<>();

    private WaitDialog waitDialog;

    private List<Fragment> fragments;
    private NotificationFragment notificationFragment;
    private BulletinFragment bulletinFragment;
    private ChatFragment chatFragment;
    private MessageFragmentAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.zalmedor.R.layout.activity_message;
    }

    @Override
    public IPersenter createPresenter() {
        // No presenter backs this screen; the base class receives null.
        return null;
    }

    @Override
    public void initView() {
        setStatusBar();
        tvTitle.setText(getResources().getString(com.zalmedor.R.string.message));
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop, so the conversation is destroyed each time the activity stops,
        // not only when it is finished.
        ConversationManagerKit.getInstance().destroyConversation();
        super.onStop();
    }

    @Override
    public void initData() {
        // The adapter uses the activity's support fragment manager, and the pager starts on page
        // 0.
        adapter = new MessageFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    @OnClick({com.zalmedor.R.id.iv_back, com.zalmedor.R.id.ll_allocation, com.zalmedor.R.id.ll_dutiable, com.zalmedor.R.id.ll_service})
    public void onClick(View view) {
        // Each tab container maps to a fixed index that must match its position in tvs, in
        // indicatorViews and in the adapter's pages.
        switch (view.getId()) {
            case com.zalmedor.R.id.iv_back:
                finish();
                break;
            case com.zalmedor.R.id.ll_allocation:
                setSelectStatus(0);
                break;
            case com.zalmedor.R.id.ll_dutiable:
                setSelectStatus(1);
                break;
            case com.zalmedor.R.id.ll_service:
                setSelectStatus(2);
                break;
            default:
                break;
        }
    }

    /**
     * Selects tab position 0 to 2. For position 1, page 1 is shown, label 1 gets select_text and
     * indicator 1 turns VISIBLE, while labels 0 and 2 get un_select_text and their indicators
     * INVISIBLE. INVISIBLE rather than GONE keeps the row's layout from shifting. The loop bounds
     * i by tvs.size() and indexes indicatorViews by the same i, so both lists must be the same
     * length. A position outside 0..2 leaves every label unselected and every indicator hidden.
     */
    public void setSelectStatus(int position) {
        vp.setCurrentItem(position);
        for (int i = 0; i < tvs.size(); i++) {
            if (position == i) {
                tvs.get(i).setTextAppearance(this, com.zalmedor.R.style.select_text);
                indicatorViews.get(i).setVisibility(View.VISIBLE);
            } else {
                tvs.get(i).setTextAppearance(this, com.zalmedor.R.style.un_select_text);
                indicatorViews.get(i).setVisibility(View.INVISIBLE);
            }
        }

    }


}
