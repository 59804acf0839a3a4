/*
 * Hosts a pager of message pages supplied by MessageFragmentAdapter, with three header items that
 * select pages 0, 1 and 2.
 */
package com.zalmedor.modules.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.mine.adapter.MessageFragmentAdapter;
import com.zalmedor.view.MyViewPager;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.vp)
    MyViewPager vp;

    private MessageFragmentAdapter adapter;

    /**
     * No presenter; this fragment only hosts the pager.
     */
    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The child fragment manager attaches the pager's pages to this fragment rather than to
        // the activity.
        adapter = new MessageFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }

    @OnClick({R.id.ll_allocation, R.id.ll_dutiable, R.id.ll_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allocation:
                setSelectStatus(0);
                break;
            case R.id.ll_dutiable:
                setSelectStatus(1);
                break;
            case R.id.ll_service:
                setSelectStatus(2);
                break;
            default:
                break;
        }
    }

    public void setSelectStatus(int index) {
        vp.setCurrentItem(index);
    }

    /**
     * Returns the pager to its first page; only the page changes, no header styling is touched.
     */
    public void selectMessagePage() {
        setSelectStatus(0);
    }
}
