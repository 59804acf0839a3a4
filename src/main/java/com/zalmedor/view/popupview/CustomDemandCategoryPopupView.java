/*
 * Shows a partial-shadow popup for picking a category in two steps: a list of top-level categories
 * and a two-column grid of the sub-categories under the chosen one. The constructor only stores
 * the category list and the callback. onCreate wires the cancel and commit buttons, then initView
 * fills both lists starting from the first category. Tapping a title swaps the grid's data by
 * position. Commit reads the grid adapter's current selection and hands its id and name to the
 * callback.
 */
package com.zalmedor.view.popupview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalmedor.R;
import com.zalmedor.entity.DemandCategoryBean;
import com.zalmedor.modules.demand.adapter.DemandCategoryCommitAdapter;
import com.zalmedor.modules.demand.adapter.DemandCategoryTitleAdapter;
import com.zalmedor.utils.ToastUtil;

import java.util.List;

/**
 * 自定义Partshadow 弹窗
 */
public class CustomDemandCategoryPopupView extends PartShadowPopupView {

    private RecyclerView rvTitle;
    private DemandCategoryTitleAdapter titleAdapter;
    private RecyclerView rvServiceContent;
    private DemandCategoryCommitAdapter contentAdapter;
    /**
     * Top-level categories in display order; title positions index straight into this list.
     */
    private final List<DemandCategoryBean> demandCategoryBean;
    TextView text;

    public interface OnSelectCategory {
        void onSelect(int categoryId, String categoryName);
    }

    /**
     * Given at construction and only invoked from the commit button.
     */
    private OnSelectCategory onSelectCategory;

    public CustomDemandCategoryPopupView(Context context, List<DemandCategoryBean> demandCategoryBean, OnSelectCategory onSelectCategory) {
        super(context);
        this.demandCategoryBean = demandCategoryBean;
        this.onSelectCategory = onSelectCategory;
    }

    //返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_demand_category;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text = findViewById(R.id.text);
        Log.e("tag", "CustomPartShadowPopupView onCreate");
        // Cancel closes the popup without calling the callback.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty category name counts as no selection, so a toast is shown and the popup
                // stays open.
                if (contentAdapter.getSelectData().getCategoryName().isEmpty()) {
                    ToastUtil.showToast(v.getContext(), "请选择您想要的分类");
                    return;
                }
                // The selection is read three times from the grid adapter, so all three reads see
                // the same item only if nothing changes it in between.
                onSelectCategory.onSelect(contentAdapter.getSelectData().getId(), contentAdapter.getSelectData().getCategoryName());
                dismiss();
            }
        });
        initView();
    }

    private void initView() {
        rvTitle = findViewById(R.id.rv_title);
        rvServiceContent = findViewById(R.id.rv_service_content);
        titleAdapter = new DemandCategoryTitleAdapter(getContext());
        rvTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTitle.setAdapter(titleAdapter);
        // The listener's own parameter shadows the field, so the outer list is reached through
        // CustomDemandCategoryPopupView.this and looked up by position.
        titleAdapter.setOnItemClickListener(new DemandCategoryTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DemandCategoryBean demandCategoryBean) {
                contentAdapter.setData(CustomDemandCategoryPopupView.this.demandCategoryBean.get(position).getCategoryList());
            }
        });
        // The title listener above refers to contentAdapter, which is assigned only here; that
        // works because the listener runs on a later tap, after initView has finished.
        contentAdapter = new DemandCategoryCommitAdapter(getContext());
        rvServiceContent.setAdapter(contentAdapter);
        rvServiceContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 0 passed with the list pairs with the next line, which loads the grid from the first
        // category.
        titleAdapter.setData(demandCategoryBean, 0);
        // Reads element 0, so the category list must hold at least one entry or this throws
        // IndexOutOfBoundsException.
        contentAdapter.setData(demandCategoryBean.get(0).getCategoryList());
    }

    /**
     * onShow and onDismiss add only a log line to the base behaviour.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }
}
