/*
 * Shows a two-pane service category browser built from the bundled asset service_category.json
 * rather than from the presenter. initView sets up the first-level list so that a click replaces
 * the right-hand list with that category's children. initData parses the asset, fills the
 * first-level list and shows the first category's children, relying on both adapters created in
 * initView. The presenter view methods only show a wait dialog and toasts.
 */
package com.zalmedor.modules.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.main.adapter.ServiceClassificationContentAdapter;
import com.zalmedor.modules.main.adapter.ServiceClassificationFirstTitleAdapter;
import com.zalmedor.modules.main.mvp.presenter.ClassifyFragmentPresenter;
import com.zalmedor.modules.main.mvp.view.ClassifyFragmentView;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.List;

/**
 * 作用描述  服务分类页
 */

public class ClassifyFragment extends BaseFragment<ClassifyFragmentPresenter> implements ClassifyFragmentView {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_service_content)
    RecyclerView rvServiceContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ServiceClassificationContentAdapter contentAdapter;
    private ServiceClassificationFirstTitleAdapter firstTitleAdapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private final static int FRAGMENT_CONTAINER_ID = R.id.container;
    private WaitDialog waitDialog;
    private List<ClassificationBean> classificationBeanList;
    private static final int CLASSIFY_ITEM_NUM = 10;

    @Override
    public ClassifyFragmentPresenter createPresenter() {
        return new ClassifyFragmentPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The shared title bar hides its back arrow and shows the classification string.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(activity.getResources().getString(R.string.classification));
        rvTitle.setLayoutManager(new LinearLayoutManager(activity));
        firstTitleAdapter = new ServiceClassificationFirstTitleAdapter(activity);
        rvTitle.setAdapter(firstTitleAdapter);
        firstTitleAdapter.setOnItemClickListener(new ServiceClassificationFirstTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ClassificationBean classificationBean) {
                // Only the right-hand list changes on a click; the left-hand list keeps its data.
                contentAdapter.setData(classificationBean.getChildren());
            }
        });
        contentAdapter = new ServiceClassificationContentAdapter(activity);
        rvServiceContent.setLayoutManager(new LinearLayoutManager(activity));
        rvServiceContent.setAdapter(contentAdapter);
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        // FastJSON parses the asset text into a list of ClassificationBean, each carrying its own
        // children.
        classificationBeanList = JSON.parseArray(FileUtils.getAssetsFile(activity, "service_category.json"), ClassificationBean.class);
        for (int i = 0; i < classificationBeanList.size(); i++) {
            ClassificationBean classificationBean = classificationBeanList.get(i);
            // Logs each parsed category under the tag "AAA".
            Log.d("AAA", classificationBean.toString());
        }
        firstTitleAdapter.setData(classificationBeanList);
        // The asset must hold at least one category, since get(0) picks the one shown first.
        contentAdapter.setData(classificationBeanList.get(0).getChildren());
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

}
