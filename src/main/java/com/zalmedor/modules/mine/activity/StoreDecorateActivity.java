/*
 * Shows a three-column grid where up to six local images are picked for store decoration, then
 * hands the chosen paths to a preview screen. The adapter's add tile launches ImageSelector with
 * the current selection, and onActivityResult replaces imagePaths with the returned list and
 * pushes it back into the adapter. The adapter's delete callback removes entries from the same
 * imagePaths list. The confirm button opens DecoratePreviewActivity only when at least one path is
 * held.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.lxj.xpopupext.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.mine.adapter.SelectImageAdapter;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.entity.RequestCodeConstants;

import java.util.ArrayList;

/**
 * 店铺装饰页
 */
public class StoreDecorateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.zalmedor.R.id.rv)
    RecyclerView rv;

    /**
     * Selected image paths in display order; read by the selector launch, the delete callback and
     * the preview button.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private SelectImageAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.zalmedor.R.layout.activity_shop_decorate;
    }

    /**
     * No presenter: the screen does no network or data work of its own.
     */
    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(com.zalmedor.R.string.store_decorate));
        // Three columns, so the six-image limit fills at most two rows.
        rv.setLayoutManager(new GridLayoutManager(this, 3,RecyclerView.VERTICAL,false));
        adapter = new SelectImageAdapter(this, onAddPicClickListener);
        adapter.setAddImage(com.zalmedor.R.mipmap.add_decorate_image);
        // The adapter's cap matches setMaxSelectCount(6) in the selector launch, so the add tile
        // and the selector agree on the limit.
        adapter.setSelectMax(6);
        adapter.setData(imagePaths);
        rv.setAdapter(adapter);
        adapter.setDelItemViewListener(new SelectImageAdapter.DelItemViewListener() {
            @Override
            public void onDelViewClick(int position) {
                // The position comes from the adapter and indexes imagePaths directly, so the list
                // and the grid must stay in the same order.
                imagePaths.remove(position);
            }
        });

    }

    @Override
    public void initData() {
    }

    /**
     * Field initializer referring to this: it is created at construction, before initView passes
     * it to the adapter.
     */
    private SelectImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .canPreview(true)
                .setMaxSelectCount(6)
                .setSelected(imagePaths)
                .start(this, RequestCodeConstants.IMAGE_SELECTOR);
    };

    @OnClick({com.zalmedor.R.id.fl_finish,com.zalmedor.R.id.bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.zalmedor.R.id.fl_finish:
                finish();
                break;
            case com.zalmedor.R.id.bt:
                // With an empty selection a toast is shown and no preview is opened.
                if (imagePaths.size() != 0) {
                    DecoratePreviewActivity.start(this, imagePaths);
                } else {
                    showToast("请选择图片进行装饰");
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * No background work runs on this screen, so both loading-dialog hooks do nothing.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR must match the one passed to start() in onAddPicClickListener. The
        // selector gets the current paths through setSelected, so its result is the whole
        // selection. That is why the list is replaced here and not appended to.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            // A missing extra gives null and the current list is kept unchanged.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                for (String imagePath : images) {
                    Log.d("AAA", "选择的图片 imagePath  路径 : " + imagePath);
                }
                imagePaths.clear();
                imagePaths.addAll(images);
                adapter.setData(imagePaths);
                Log.d("AAA", "新增图片后 imagePaths   : " + imagePaths.toString());
            }
        }
    }
}
