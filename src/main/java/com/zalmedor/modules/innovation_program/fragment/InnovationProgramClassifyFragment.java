/*
 * Shows a two-pane category browser, with a left list of top-level categories and a right list of
 * the children of the one chosen. initView builds both lists and makes a tap on a top-level row
 * replace the right list with that row's children. initData then reads the category tree from a
 * JSON file bundled in assets, fills the left list and shows the first category's children.
 * initView must run before initData, because initData uses both adapters that initView creates.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramClassificationContentAdapter;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramClassificationFirstTitleAdapter;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.util.List;

public class InnovationProgramClassifyFragment extends BaseFragment {

    @BindView(R.id.rv_program_content)
    RecyclerView rvProgramContent;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private List<ClassificationBean> classificationBeanList;
    private InnovationProgramClassificationFirstTitleAdapter firstTitleAdapter;
    private InnovationProgramClassificationContentAdapter contentAdapter;

    @Override
    public IPersenter createPresenter() {
        // No presenter is needed, because the categories come from a local assets file, not from a
        // request.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_innovation_program_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.classification));
        rvTitle.setLayoutManager(new LinearLayoutManager(activity));
        firstTitleAdapter = new InnovationProgramClassificationFirstTitleAdapter(activity);
        rvTitle.setAdapter(firstTitleAdapter);
        firstTitleAdapter.setOnItemClickListener(new InnovationProgramClassificationFirstTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ClassificationBean classificationBean) {
                // contentAdapter is assigned a few lines below; this is safe because the listener
                // only reads it when a row is tapped, after initView has finished.
                contentAdapter.setData(classificationBean.getChildren());
            }
        });

        contentAdapter = new InnovationProgramClassificationContentAdapter(activity);
        rvProgramContent.setLayoutManager(new LinearLayoutManager(activity));
        rvProgramContent.setAdapter(contentAdapter);
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        String str = FileUtils.getAssetsFile(activity, "innovation_program_category.json");
        // The tree is parsed straight into ClassificationBean objects, each carrying its own
        // children for the right-hand list.
        classificationBeanList = JSON.parseArray(str, ClassificationBean.class);
        for (int i = 0; i < classificationBeanList.size(); i++) {
            ClassificationBean classificationBean = classificationBeanList.get(i);
        }
        firstTitleAdapter.setData(classificationBeanList);
        // Shows the first category's children at start; this needs the assets file to hold at
        // least one category, or get(0) throws.
        contentAdapter.setData(classificationBeanList.get(0).getChildren());
    }

    /**
     * Only the back arrow is bound, and it closes the host activity.
     */
    @OnClick(R.id.iv_left_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
