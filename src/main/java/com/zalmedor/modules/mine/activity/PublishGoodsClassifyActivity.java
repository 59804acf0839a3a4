/*
 * Displays goods categories in two linked lists: first-level categories on one side and the
 * children of the selected one on the other. initView wires both adapters and the click link
 * between them. initData then reads "service_category.json" from assets, parses it into
 * ClassificationBean objects, and selects the first category by default. There is no presenter,
 * and the toast and loading hooks do nothing.
 */
package com.zalmedor.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.main.adapter.ServiceClassificationFirstTitleAdapter;
import com.zalmedor.modules.mine.adapter.GoodsClassifySecondTitleAdapter;
import com.zalmedor.modules.mine.adapter.PublishGoodsClassifyFirstTitleAdapter;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.util.List;

public class PublishGoodsClassifyActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_service_content)
    RecyclerView rvServiceContent;

    private SharedPreferencesHelper sharedPreferencesHelper;
    public static final String GOODS_CLASSIFY = "goods_classify";
    private PublishGoodsClassifyFirstTitleAdapter firstTitleAdapter;
    private GoodsClassifySecondTitleAdapter contentAdapter;
    private List<ClassificationBean> classificationBeanList;
    public static final String THREE_LEVEL_CATEGORYNAME = "three_level_category_name";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_goods_classify;
    }

    @Override
    public IPersenter createPresenter() {
        // No presenter is created; the data comes only from the bundled asset file.
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText(activity.getResources().getString(R.string.goods_classify));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvTitle.setLayoutManager(new LinearLayoutManager(activity));
        firstTitleAdapter = new PublishGoodsClassifyFirstTitleAdapter(activity);
        rvTitle.setAdapter(firstTitleAdapter);
        // A first-level tap replaces the second list with that category's children. This click
        // passes a child list, while initData passes a bean with an index.
        firstTitleAdapter.setOnItemClickListener(new ServiceClassificationFirstTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ClassificationBean classificationBean) {
                contentAdapter.setData(classificationBean.getChildren());
            }
        });
        // The listener above reads contentAdapter only when a tap happens, and by then this
        // assignment has already run.
        contentAdapter = new GoodsClassifySecondTitleAdapter(activity);
        rvServiceContent.setLayoutManager(new LinearLayoutManager(activity));
        rvServiceContent.setAdapter(contentAdapter);
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        String jsonData = FileUtils.getAssetsFile(activity, "service_category.json");
        // Parses the asset JSON as an array of ClassificationBean.
        classificationBeanList = JSON.parseArray(jsonData, ClassificationBean.class);
        firstTitleAdapter.setData(classificationBeanList);
        // Shows the first category's content on entry. An empty array in the asset makes get(0)
        // throw.
        contentAdapter.setData(classificationBeanList.get(0), 0);
    }

    /**
     * Left empty, so toast and loading calls on this screen do nothing.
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
