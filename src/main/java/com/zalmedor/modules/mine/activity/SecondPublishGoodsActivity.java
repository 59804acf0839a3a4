/*
 * Runs the second step of publishing or editing a goods item. The previous screen passes in a map
 * of goods fields, local paths of master pictures and already uploaded master URLs. Here the user
 * picks up to five detail pictures in a grid and sets shelf state and delivery way through a
 * bottom menu. On publish, master pictures are uploaded first, then detail pictures, chained
 * through upLoadPicSuccess by the upLoadMasterPicture flag. operateGoods then merges the new and
 * earlier URLs into the map and calls publish or update. A "sell_goods" extra switches to edit
 * mode, in which the grid list mixes kept remote URLs with newly picked local paths.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.SellGoodsBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.adapter.GridImageAdapter;
import com.zalmedor.modules.mine.mvp.persenter.PublishGoodsPresenter;
import com.zalmedor.modules.mine.mvp.view.PublishGoodsView;
import com.zalmedor.utils.FullyGridLayoutManager;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.buttommenuview.DispatchWayBottomMenuView;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:发布商品第二界面（商品详情图，是否上架等）
 */
public class SecondPublishGoodsActivity extends BaseActivity<PublishGoodsPresenter> implements PublishGoodsView {

    /**
     * Extra key for master picture URLs uploaded earlier; operateGoods appends them after the
     * fresh uploads.
     */
    public static final String MASTER_PICTURES_UPLOAD = "master_picture_upload";
    /**
     * Extra key for local master picture paths that still need uploading.
     */
    public static final String MASTER_LOCAL_PICTURES = "master_local_picture";
    /**
     * Extra key for the serialized field map that operateGoods completes and submits.
     */
    public static final String GOODS_INFO_MAP = "goods_info_map";
    /**
     * Size of the grid, and the picker limit when not editing.
     */
    private static final int MAX_SELECT_PICTURE_NUMBER = 5;
    /**
     * WHETHER_SHELF and DISPATCH_WAY are the values of currentBottomMenuType; they decide which
     * field a bottom-menu tap updates.
     */
    private static final int WHETHER_SHELF = 1;//是否上架
    private static final int DISPATCH_WAY = 2;//配送方式
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_goods_master_map)
    RecyclerView rvGoodsImage;
    @BindView(R.id.tv_whether_shelf)
    TextView tvWhetherShelf;
    @BindView(R.id.tv_dispatch_way)
    TextView tvDispatchWay;
    @BindView(R.id.cl_whether_shelf)
    ConstraintLayout clShelf;
    @BindView(R.id.cl_dispatch_way)
    ConstraintLayout clDispatchWay;
    /**
     * Remote detail URLs of the goods being edited, parsed from its description; null when
     * publishing new goods.
     */
    private ArrayList<String> descriPictureUploadUrls;
    /**
     * Backs the grid; in edit mode it holds kept remote URLs followed by new local paths.
     */
    private ArrayList<String> descriLocalImagePaths = new ArrayList<>();
    /**
     * Detail URLs returned by this round's upload, before the kept remote URLs are appended.
     */
    private ArrayList<String> descriImageUploadUrls = new ArrayList<>();
    private ArrayList<String> masterPicturePaths = new ArrayList<>();
    private ArrayList<String> masterPictureUploadUrls = new ArrayList<>();
    /**
     * May be null; only appended in operateGoods when present.
     */
    private ArrayList<String> masterLastPictureUploadUrls;
    private GridImageAdapter adapter;
    /**
     * The second shelf option sets 3, which initData labels as waiting to shelf.
     */
    private int saleableType = 1;//上架状态，默认立即上架——1
    /**
     * 1 is express delivery, set by the first menu option.
     */
    private int distributionType = 2;//配送方式，默认电子发票——2
    private WaitDialog waitDialog;
    /**
     * True while the master upload is pending, so upLoadPicSuccess can tell which batch returned.
     */
    private boolean upLoadMasterPicture = false;//是否上传主图
    private Map<String, Object> goodsInfoMap;
    private boolean modify = false;//修改商品
    private SellGoodsBean.ItemsBean sellGoodsBean;
    /**
     * After loading or a deletion in edit mode this becomes the max minus the kept URLs, e.g.
     * 5 - 2 = 3 more picks.
     */
    private int selectPictureNum = MAX_SELECT_PICTURE_NUMBER;
    private int currentBottomMenuType;//当前点击的底部弹窗类型

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_second_publish_goods;
    }

    @Override
    public PublishGoodsPresenter createPresenter() {
        return new PublishGoodsPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.publish_goods));
        tvMenu.setText(getString(R.string.publish));
        MyApplication.getInstance().addActivity(this, 1);
        // The map must be supplied, because it is logged straight away and filled in later.
        goodsInfoMap = (Map<String, Object>) getIntent().getSerializableExtra(GOODS_INFO_MAP);
        // Also dereferenced just below, so this extra must be present too.
        masterPicturePaths = getIntent().getStringArrayListExtra(MASTER_LOCAL_PICTURES);
        masterLastPictureUploadUrls = getIntent().getStringArrayListExtra(MASTER_PICTURES_UPLOAD);
        Log.d("AAA", goodsInfoMap.toString());
        Log.d("AAA", "masterPicturePaths : " + masterPicturePaths.toString());
        //适配商品详情图
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rvGoodsImage.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setData(descriLocalImagePaths);
        adapter.setSelectMax(MAX_SELECT_PICTURE_NUMBER);
        rvGoodsImage.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
        });
        //移除图片更新选择图片数量
        adapter.setDelItemViewListener(new GridImageAdapter.DelItemViewListener() {
            @Override
            public void onDelViewClick(int position) {
                // The entry is read before removal so it can be matched against the remote URLs.
                String deletePictureUrls = descriLocalImagePaths.get(position);
                Log.d("AAA", deletePictureUrls);
                descriLocalImagePaths.remove(position);
                // Only in edit mode does a deletion also drop the first equal remote URL, so
                // operateGoods does not resend it and the picker limit grows back.
                if (modify) {
                    if (descriPictureUploadUrls != null && descriPictureUploadUrls.size() != 0) {
                        for (int i = 0; i < descriPictureUploadUrls.size(); i++) {
                            String uploadUrl = descriPictureUploadUrls.get(i);
                            Log.d("AAA", uploadUrl);
                            if (deletePictureUrls.equals(uploadUrl)) {
                                descriPictureUploadUrls.remove(i);
                                break;
                            }
                        }
                    }
                    setSelectPictureNum();
                }
            }
        });
    }

    //设置选择图片最大数量
    private void setSelectPictureNum() {
        // With no remote URLs (null), all five slots are free.
        selectPictureNum = MAX_SELECT_PICTURE_NUMBER - (descriPictureUploadUrls == null ? 0 : descriPictureUploadUrls.size());
    }

    @Override
    public void initData() {
        //修改商品调用
        sellGoodsBean = getIntent().getParcelableExtra("sell_goods");
        if (sellGoodsBean != null) {
            modify = true;
            tvMenu.setText(getString(R.string.save));
            // Copied so a save keeps the stored values unless the user changes them; labels are
            // only set for saleable 1/3 and distribution 1/2.
            saleableType = sellGoodsBean.getSaleable();
            distributionType = sellGoodsBean.getDistribution();
            if (sellGoodsBean.getSaleable() == 1) {
                tvWhetherShelf.setText(getString(R.string.immediately_shelf));
            } else if (sellGoodsBean.getSaleable() == 3) {
                tvWhetherShelf.setText(getString(R.string.wait_shelf));
            }
            if (sellGoodsBean.getDistribution() == 1) {
                tvDispatchWay.setText(getString(R.string.express_delivery));
            } else if (sellGoodsBean.getDistribution() == 2) {
                tvDispatchWay.setText(getString(R.string.electronic_invoice));
            }
            if (sellGoodsBean.getDescription() != null) {
                // The description is expected to be a JSON array of URL strings.
                descriPictureUploadUrls = (ArrayList<String>) JsonUtil.JsonStr2List(sellGoodsBean.getDescription(), String.class);
                if (descriPictureUploadUrls != null && descriPictureUploadUrls.size() != 0) {
                    // Remote URLs go into the grid so they appear alongside new picks and can be
                    // deleted.
                    descriLocalImagePaths.addAll(descriPictureUploadUrls);
                    adapter.setData(descriLocalImagePaths);
                    setSelectPictureNum();
                    Log.d("AAA", "descriLocalImagePaths : " + descriLocalImagePaths.toString());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.cl_whether_shelf, R.id.cl_dispatch_way})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu://立即上传
                if (modify) {
                    // In edit mode a toast warns when no remote detail URL or no grid entry is
                    // left. Saving stops only when the grid is empty; otherwise the upload goes
                    // ahead.
                    if (descriPictureUploadUrls == null || descriPictureUploadUrls.size() == 0 || descriLocalImagePaths.size() == 0) {
                        showToast("请上传商品详情图");
                        // With no detail picture left in the grid, nothing is saved.
                        if (descriLocalImagePaths.size() == 0) break;
                    } else {
                        //过滤重复项
                        descriLocalImagePaths.removeAll(descriPictureUploadUrls);
                    }
                }
                // Results from an earlier attempt are cleared so repeated taps do not pile up
                // URLs.
                masterPictureUploadUrls.clear();
                descriImageUploadUrls.clear();
                // Master pictures go first, and the detail upload follows from upLoadPicSuccess.
                // With nothing to upload, the goods are submitted directly.
                if (masterPicturePaths != null && masterPicturePaths.size() != 0) {
                    upLoadMasterPicture = true;
                    mPresenter.upLoadPic(masterPicturePaths);
                } else if (descriLocalImagePaths.size() != 0) {
                    mPresenter.upLoadPic(descriLocalImagePaths);
                } else {
                    operateGoods();
                }
                break;
            case R.id.cl_whether_shelf://商品上架
                currentBottomMenuType = WHETHER_SHELF;
                showBottomMenuDialog(getString(R.string.immediately_shelf), getString(R.string.wait_shelf));
                break;
            case R.id.cl_dispatch_way://配送方式
                currentBottomMenuType = DISPATCH_WAY;
                showBottomMenuDialog(getString(R.string.express_delivery), getString(R.string.electronic_invoice));
                break;
        }
    }

    private void showBottomMenuDialog(String firstMenu, String secondMenu) {
        // The same menu serves both choices. The first button maps to 1; the second maps to 3 for
        // shelf state or 2 for delivery.
        DispatchWayBottomMenuView menuView = new DispatchWayBottomMenuView(activity, firstMenu, secondMenu);
        menuView.show();
        menuView.setFirstMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button's own label becomes the shown value.
                String content = ((Button) v).getText().toString();
                if (currentBottomMenuType == WHETHER_SHELF) {
                    saleableType = 1;
                    tvWhetherShelf.setText(content);
                } else if (currentBottomMenuType == DISPATCH_WAY) {
                    distributionType = 1;
                    tvDispatchWay.setText(content);
                }
                menuView.dismiss();
            }
        });
        menuView.setSecondMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((Button) v).getText().toString();
                if (currentBottomMenuType == WHETHER_SHELF) {
                    saleableType = 3;
                    tvWhetherShelf.setText(content);
                } else if (currentBottomMenuType == DISPATCH_WAY) {
                    distributionType = 2;
                    tvDispatchWay.setText(content);
                }
                menuView.dismiss();
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker starts with the current grid entries selected, and request code
            // IMAGE_SELECTOR must match onActivityResult.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .canPreview(true)
                    .setMaxSelectCount(selectPictureNum)
                    .setSelected(descriLocalImagePaths)
                    .start(SecondPublishGoodsActivity.this, RequestCodeConstants.IMAGE_SELECTOR);
        }
    };

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker returns nothing, leaves the grid unchanged.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                for (String image : images) {
                }
                // The list is rebuilt rather than appended to: kept remote URLs come first, then
                // the returned selection, which replaces earlier local picks.
                descriLocalImagePaths.clear();
                if (modify && descriPictureUploadUrls != null) {
                    descriLocalImagePaths.addAll(descriPictureUploadUrls);
                }
                descriLocalImagePaths.addAll(images);
                adapter.setData(descriLocalImagePaths);
            }
        }
    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> upLoadResultImagePath) {
        // Upload results are turned into full URLs by adding the storage domain.
        List<String> resultList = QiNiuYunUploadUtils.addQiNiuYunDomainToList(upLoadResultImagePath);
        // With 2 master and 3 detail pictures this runs twice: first for the masters, which starts
        // the detail upload, then for the details, which calls operateGoods once.
        if (upLoadMasterPicture) {//上传主图
            upLoadMasterPicture = false;
            masterPictureUploadUrls.clear();
            masterPictureUploadUrls.addAll(resultList);
            if (descriLocalImagePaths.size() != 0) {
                mPresenter.upLoadPic(descriLocalImagePaths);//上传商品详情图
            } else {
                operateGoods();
            }
        } else {//上传商品详情图
            // After the edit-mode removeAll, this batch holds only new local files, so the kept
            // remote URLs are added separately in operateGoods.
            descriImageUploadUrls.clear();
            descriImageUploadUrls.addAll(resultList);
            operateGoods();
        }
    }

    private void operateGoods() {
        // Earlier master URLs go after the fresh ones, so new pictures come first in the images
        // list.
        if (masterLastPictureUploadUrls != null){
            masterPictureUploadUrls.addAll(masterLastPictureUploadUrls);
        }
        if (descriPictureUploadUrls != null){
            descriImageUploadUrls.addAll(descriPictureUploadUrls);
        }
        // Both picture lists are stored as JSON array strings, not as lists.
        goodsInfoMap.put("description", JSON.toJSONString(descriImageUploadUrls));
        goodsInfoMap.put("images", JSON.toJSONString(masterPictureUploadUrls));
        goodsInfoMap.put("distribution", distributionType);
        goodsInfoMap.put("saleable", saleableType);
        if (modify){//修改
            // In edit mode the id of the edited goods tells the update call which item to change.
            goodsInfoMap.put("id", sellGoodsBean.getId());
            mPresenter.updataSellGoods(goodsInfoMap);
        }else {//新增
            mPresenter.publishGoods(goodsInfoMap);
        }

    }
}
