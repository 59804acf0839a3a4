/*
 * A two-pane category browser for one shop. The left list holds top-level categories and the right
 * list shows the children of the chosen one. initView reads the shop id, builds both adapters and
 * wires a title click to replace the right-hand list. initData asks the presenter for the
 * categories. onGetClassificationFirstTitle fills the titles and preloads the first category's
 * children.
 */
package com.zalmedor.modules.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.ServiceClassifyBean;
import com.zalmedor.modules.shop.adapter.ClassificationContentAdapter;
import com.zalmedor.modules.shop.adapter.ClassificationFirstTitleAdapter;
import com.zalmedor.modules.shop.mvp.presenter.ShopAllCategoryPresenter;
import com.zalmedor.modules.shop.mvp.view.ShopAllClassificationView;

import java.util.List;

public class ShopAllClassificationFragment extends BaseFragment<ShopAllCategoryPresenter> implements ShopAllClassificationView {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_service_content)
    RecyclerView rvServiceContent;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ClassificationFirstTitleAdapter firstTitleAdapter;
    private ClassificationContentAdapter contentAdapter;

    private String shopName;
    private String shopId;

    private static final int TOTAL_COUNT = 20;

    @Override
    public ShopAllCategoryPresenter createPresenter() {
        return new ShopAllCategoryPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment_all_classifitication;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The back arrow is hidden in this fragment's title bar.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.all_classification));

        Bundle bundle = getArguments();
        // Without arguments, shopId stays null and is passed on as null to the content adapter and
        // to the query.
        if (bundle != null) {
            shopName = bundle.getString("shop_name");
            shopId = bundle.getString("shop_id");
        }
        rvTitle.setLayoutManager(new LinearLayoutManager(activity));

        firstTitleAdapter = new ClassificationFirstTitleAdapter(activity);
        rvTitle.setAdapter(firstTitleAdapter);

        // contentAdapter is assigned only further down, but this listener runs on a user click
        // after initView has finished, so it is set by then.
        firstTitleAdapter.setOnItemClickListener(new ClassificationFirstTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ServiceClassifyBean serviceClassifyBean) {

                // Selecting a title replaces the whole right-hand list with that category's
                // children.
                contentAdapter.setData(serviceClassifyBean.getChildren());
            }
        });


        // shopId must already be read when this line runs, because the adapter receives it here.
        contentAdapter = new ClassificationContentAdapter(activity, shopId);
        rvServiceContent.setLayoutManager(new LinearLayoutManager(activity));
        rvServiceContent.setAdapter(contentAdapter);



    }

    @Override
    public void initData() {
        // The query result arrives in onGetClassificationFirstTitle.
        mPresenter.queryService(shopId);
    }

    @Override
    public void onGetClassificationFirstTitle(List<ServiceClassifyBean> data) {
        // Titles are set even for an empty list.
        firstTitleAdapter.setData(data);
        // With no categories, the content list keeps whatever it showed before.
        if (data.isEmpty()) {
            return;
        }
        // The first category's children are shown by default; if its children list is null, the
        // content list is left unchanged.
        List<ServiceClassifyBean> contentData = data.get(0).getChildren();
        if (contentData != null) {
            contentAdapter.setData(contentData);
        }
    }


}
