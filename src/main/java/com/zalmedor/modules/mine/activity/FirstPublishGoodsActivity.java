/*
 * Collects the first step of a goods listing and passes it to SecondPublishGoodsActivity: title,
 * subtitle, price, a third-level category, up to five main pictures, attributes and specification
 * groups. A SellGoodsBean in the intent switches on modify mode, and initData fills the form from
 * that bean's JSON strings using the adapters that initView has already created. Uploaded picture
 * URLs stay in resourceMasterImageUrls, apart from the local paths the image selector returns.
 * imagePaths is rebuilt in onActivityResult after each pick. Specification edits arrive as
 * EventBus events and rebuild specificationCombineList, whose prices isFillAllInfo checks before
 * the next-step click packs everything into a map.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.entity.GoodsAttributeBean;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.PublishGoodsSpecificationBean;
import com.zalmedor.entity.SellGoodsBean;
import com.zalmedor.entity.SpecificationBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.adapter.GridImageAdapter;
import com.zalmedor.modules.mine.adapter.PropertyAdapter;
import com.zalmedor.modules.mine.adapter.SpecificationAdapter;
import com.zalmedor.modules.mine.adapter.SpecificationGroupAdapter;
import com.zalmedor.utils.EditTextUtil;
import com.zalmedor.utils.FullyGridLayoutManager;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.LinearlayoutSpaceItemDecoration;
import com.zalmedor.utils.ListCombineUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布商品：第一步
 */
public class FirstPublishGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.et_goods_title)
    EditText etGoodsTitle;

    @BindView(R.id.et_sub_title)
    EditText etSubTitle;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.tv_goods_classify)
    TextView tvGoodsClassify;

    @BindView(R.id.rv_goods_master_map)
    RecyclerView rvGoodsImage;

    @BindView(R.id.tv_add_property)
    TextView tvAddProperty;

    @BindView(R.id.et_property)
    EditText etProperty;

    @BindView(R.id.et_specification)
    EditText etSpecification;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    @BindView(R.id.rv_specification)
    RecyclerView rvSpecification;

    @BindView(R.id.rv_specification_group)
    RecyclerView rvSpecificationGroup;

    /**
     * Backs the picture grid and is also handed to ImageSelector as the preselected set; in modify
     * mode it holds uploaded URLs first and then local paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridImageAdapter masterPictureAdapter;
    /**
     * Intent extra key for the item being edited; start() writes the literal "sell_goods", which
     * has the same value, so both paths are read by initData.
     */
    public static final String SELL_GOODS = "sell_goods";
    /**
     * Upper bound on main pictures; setSelectMax(5) and setSelectPictureNum use the literal 5, so
     * changing this alone does not move those limits.
     */
    private final static int MAX_SELECT_PICTURE_NUMBER = 5;
    private PropertyAdapter propertyAdapter;
    private SpecificationAdapter specificationAdapter;
    private ClassificationBean.SecondBean.ThirdClassificationBean goodsClassifyBean;
    private SpecificationGroupAdapter specificationGroupAdapter;
    private String storeId;

    /**
     * Set to the specification adapter's data on each specification change event and only read
     * inside that handler.
     */
    private List<PublishGoodsSpecificationBean> publishGoodsSpecificationBeanList;
    //商品规格组合后的集合
    private List<SpecificationBean> specificationCombineList = new ArrayList<>();
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * 传递过来的店铺的商品信息
     */
    private SellGoodsBean.ItemsBean sellGoodsBean;

    /**
     * How many pictures the selector may return; it starts at 5 and in modify mode becomes 5 minus
     * the uploaded URL count, so 2 uploaded URLs leave 3.
     */
    private int selectPictureNum = MAX_SELECT_PICTURE_NUMBER;

    /**
     * Third-level category id, filled from the edited bean or from the classify screen's result;
     * isFillAllInfo rejects the form only when both this and categoryName are null.
     */
    private String cid;
    private String categoryName;

    //商品修改模式（编辑）
    private boolean modify = false;

    /**
     * 已经上传成功的商品图片URL集合
     */
    private List<String> resourceMasterImageUrls;

    /**
     * Set in onPause and cleared at the end of onResume, so onResume acts only when the screen
     * returns from another one, not on its first start.
     */
    private boolean isOnPause = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_goods;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.publish_goods));
        tvMenu.setText(getString(R.string.next_step));
        MyApplication.getInstance().addActivity(this, 1);
        tvMenu.setTextColor(getResources().getColor(R.color.theme_color));
        // Resizes the window for the soft keyboard so the lower inputs are not hidden while
        // typing.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        initRecycler();

        EditTextUtil.setPriceMode(etPrice, 2);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecycler() {

        FullyGridLayoutManager fullyGridLayoutManager;

        //商品主图
        fullyGridLayoutManager = new FullyGridLayoutManager(this, 5, FullyGridLayoutManager.VERTICAL, false);
        // Five columns, the same as the five-picture limit.
        rvGoodsImage.setLayoutManager(fullyGridLayoutManager);
        masterPictureAdapter = new GridImageAdapter(this, onAddPicClickListener);
        masterPictureAdapter.setData(imagePaths);
        masterPictureAdapter.setSelectMax(5);
        rvGoodsImage.setAdapter(masterPictureAdapter);

        //绑定单击事件
        masterPictureAdapter.setOnItemClickListener((position, v) -> imagePaths.size());

        //item删除item点击事件
        masterPictureAdapter.setDelItemViewListener(new GridImageAdapter.DelItemViewListener() {
            @Override
            public void onDelViewClick(int position) {
                // The path is read before removal so it can be matched against the uploaded URLs.
                // In modify mode a deleted uploaded URL is also dropped from
                // resourceMasterImageUrls and the limit is recomputed; deleting one of 3 uploaded
                // URLs raises the limit from 2 to 3.
                String deletePictureUrls = imagePaths.get(position);
                Log.d("AAA", "删除的图片 position :" + position + ", 路径: " + deletePictureUrls);
                imagePaths.remove(position);
                //编辑模式下同时从已上传的图片集合中移除
                if (modify && resourceMasterImageUrls != null) {
                    if (resourceMasterImageUrls.size() != 0) {
                        for (int i = 0; i < resourceMasterImageUrls.size(); i++) {
                            if (deletePictureUrls.equals(resourceMasterImageUrls.get(i))) {
                                resourceMasterImageUrls.remove(i);
                            }
                        }
                    }
                    setSelectPictureNum();
                }
            }
        });

        //商品属性
        rvProperty.setLayoutManager(new LinearLayoutManager(this));
        propertyAdapter = new PropertyAdapter(this);
        rvProperty.setAdapter(propertyAdapter);
        rvProperty.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //商品规格
        rvSpecification.setLayoutManager(new LinearLayoutManager(this));
        rvSpecification.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        specificationAdapter = new SpecificationAdapter(this);
        rvSpecification.setAdapter(specificationAdapter);

        //规格组合
        specificationGroupAdapter = new SpecificationGroupAdapter();
        rvSpecificationGroup.addItemDecoration(new LinearlayoutSpaceItemDecoration(20));
        rvSpecificationGroup.setLayoutManager(new LinearLayoutManager(this));
        rvSpecificationGroup.setAdapter(specificationGroupAdapter);
    }


    @Override
    public void initData() {
        //获取店铺ID
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Shop id saved in shared preferences under "shop_id", with an empty string as the
        // default; it is sent as storeId in the next-step map.
        storeId = (String) sharedPreferencesHelper.get("shop_id", "");
        //获取传递过来的商品数据
        sellGoodsBean = getIntent().getParcelableExtra(SELL_GOODS);
        // A non-null bean means an existing item is being edited; otherwise every field starts
        // empty and modify stays false.
        if (sellGoodsBean != null) {
            modify = true;
            etGoodsTitle.setText(sellGoodsBean.getTitle());
            etSubTitle.setText(sellGoodsBean.getSubTitle());
            tvGoodsClassify.setText(sellGoodsBean.getCategoryName());
            cid = sellGoodsBean.getCid();
            categoryName = sellGoodsBean.getCategoryName();

            if (sellGoodsBean.getImages() != null) {
                // The images field is a JSON array of URL strings; they become the uploaded set
                // and are also shown in the grid.
                resourceMasterImageUrls = JsonUtil.JsonStr2List(sellGoodsBean.getImages(), String.class);
                if (resourceMasterImageUrls != null || resourceMasterImageUrls.size() != 0) {
                    imagePaths.addAll(resourceMasterImageUrls);
                    masterPictureAdapter.setData(imagePaths);
                }
                setSelectPictureNum();
            }
            etPrice.setText(sellGoodsBean.getPrice());

            //显示商品属性
            List<GoodsAttributeBean> attributeBeanList = JsonUtil.JsonStr2List(sellGoodsBean.getAttributes(), GoodsAttributeBean.class);
            // Attributes are stored as a JSON array of GoodsAttributeBean.
            propertyAdapter.setData(attributeBeanList);

            //显示商品规格
            List<List<PublishGoodsSpecificationBean>> publishGoodsSpecificationBeanList = new Gson().fromJson(sellGoodsBean.getSpecification(),
                    new TypeToken<ArrayList<ArrayList<PublishGoodsSpecificationBean>>>() {
                    }.getType());
            // The specification string is a nested array, and only its first inner list is edited
            // here; the next-step click wraps the adapter data back into a one-element outer list,
            // so the stored shape is kept.
            specificationAdapter.setData(publishGoodsSpecificationBeanList.get(0));

            //商品规格价格JSON字符串转List
            specificationCombineList.addAll(JsonUtil.JsonStr2List(sellGoodsBean.getParameters(), SpecificationBean.class));
            // Parameters hold the priced specification combinations; they are appended to the list
            // the combination adapter shows.
            specificationGroupAdapter.setData(specificationCombineList);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果是编辑的模式，则需要显示出上传成功的图片
        if (modify && isOnPause && resourceMasterImageUrls != null
                && !imagePaths.containsAll(resourceMasterImageUrls)) {
            // The next-step click removes the uploaded URLs from imagePaths before leaving, so
            // they are added back on return; the containsAll test stops a second copy when they
            // were never removed.
            imagePaths.addAll(resourceMasterImageUrls);
        }
        isOnPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
    }

    /**
     * Reads resourceMasterImageUrls, so it is only called in modify mode after that list is
     * loaded; 5 uploaded URLs give 0, and 1 gives 4.
     */
    private void setSelectPictureNum() {
        selectPictureNum = 5 - resourceMasterImageUrls.size();
    }

    /**
     * 添加图片的监听事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {

        //从相册选择图片
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .canPreview(true)
                .setMaxSelectCount(selectPictureNum)
                .setSelected(imagePaths)
                .start(FirstPublishGoodsActivity.this, RequestCodeConstants.IMAGE_SELECTOR);
    };


    /**
     * One handler for the back, next-step, category, add-attribute and add-specification views,
     * dispatched by view id.
     */
    @OnClick({R.id.back, R.id.tv_menu, R.id.tv_goods_classify, R.id.tv_add_property, R.id.tv_add_specification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_menu:
                // Nothing is built until every check in isFillAllInfo passes; list values are
                // turned into JSON strings with fastjson so the whole map can be put in the
                // intent.
                if (isFillAllInfo()) {
                    Map<String, Object> goodsMap = new HashMap<>();
                    //商品属性
                    goodsMap.put("attributes", JSON.toJSONString(propertyAdapter.getData()));
                    //三级分类名称
                    goodsMap.put("categoryName", categoryName);
                    //三级分类
                    goodsMap.put("cid", cid);
                    //商品规格组合信息传递给下一个页面
                    goodsMap.put("parameters", JSON.toJSONString(specificationCombineList));
                    // Wraps the single edited group list in an outer list to match the nested
                    // shape that initData parses.
                    List<List<PublishGoodsSpecificationBean>> specificationList = new ArrayList<>();
                    specificationList.add(specificationAdapter.getData());
                    goodsMap.put("specification", JSON.toJSONString(specificationList));
                    goodsMap.put("price", etPrice.getText().toString());
                    goodsMap.put("storeId", storeId);
                    goodsMap.put("subTitle", etSubTitle.getText().toString());
                    goodsMap.put("title", etGoodsTitle.getText().toString());
                    Intent intent = new Intent(this, SecondPublishGoodsActivity.class);
                    // HashMap is Serializable, which allows this cast for the intent extra.
                    intent.putExtra("goods_info_map", (Serializable) goodsMap);
                    if (modify) {
                        //需要传递两个图片集合
                        if (resourceMasterImageUrls != null && resourceMasterImageUrls.size() != 0) {
                            // Uploaded URLs go under their own key and are removed from
                            // imagePaths, so "master_local_picture" carries only newly picked
                            // local paths; onResume puts them back if the user returns.
                            intent.putStringArrayListExtra("master_picture_upload", (ArrayList<String>) resourceMasterImageUrls);
                            imagePaths.removeAll(resourceMasterImageUrls);
                        }
                    }
                    //需要传递本地选择的图片集合
                    intent.putStringArrayListExtra("master_local_picture", imagePaths);
                    if (modify) {
                        // In modify mode the next screen also receives the original bean.
                        intent.putExtra("sell_goods", sellGoodsBean);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_goods_classify:
                startActivityForResult(new Intent(this, PublishGoodsClassifyActivity.class), RequestCodeConstants.SELECT_GOODS_CLASSIFY);
                break;
            case R.id.tv_add_property:
                // A blank name is ignored. A new attribute row starts with null content, which
                // isFillAllInfo rejects until a value is set. The input is cleared in both cases.
                String propertyName = etProperty.getText().toString();
                if (!TextUtils.isEmpty(propertyName)) {
                    propertyAdapter.getData().add(new GoodsAttributeBean(propertyName, null));
                    propertyAdapter.notifyDataSetChanged();
                }
                etProperty.setText("");
                break;
            case R.id.tv_add_specification:
                // A new group starts with no values; groups without values are skipped when
                // combinations are built. The input is cleared only when a group was added.
                String specificationTitle = etSpecification.getText().toString();
                if (!TextUtils.isEmpty(specificationTitle)) {
                    specificationAdapter.getData().add(new PublishGoodsSpecificationBean(specificationTitle, new ArrayList<>()));
                    specificationAdapter.notifyDataSetChanged();
                    etSpecification.setText("");
                }
                break;
        }

    }

    /**
     * 信息是否填写完全
     */
    private boolean isFillAllInfo() {
        // Checks run in form order; the first failure shows a toast and returns false. The
        // empty-text checks use each field's hint as the message.
        if (TextUtils.isEmpty(etGoodsTitle.getText().toString())) {
            showToast(etGoodsTitle.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etSubTitle.getText().toString())) {
            showToast(etSubTitle.getHint().toString());
            return false;
        }
        if (cid == null && categoryName == null) {
            showToast("请选择商品分类");
            return false;
        }
        if (imagePaths.size() <= 0) {
            showToast("请选择商品主图");
            return false;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            showToast(etPrice.getHint().toString());
            return false;
        }
        //商品售价要大于0
        if (Float.parseFloat(etPrice.getText().toString()) <= 0) {
            showToast("商品价格要大于0");
            return false;
        }
        // Every attribute needs non-null content, not just a name.
        if (propertyAdapter.getData().size() <= 0) {
            showToast("请添加商品属性");
            return false;
        }
        for (GoodsAttributeBean goodsAttributeBean : propertyAdapter.getData()) {
            if (goodsAttributeBean.getContent() == null) {
                showToast("请输入属性");
                return false;
            }
        }

        // At least one specification group is required.
        if (specificationAdapter.getData().size() <= 0) {
            showToast("请添加商品规格");
            return false;
        }

        // Every combination needs a price that parses to a number above zero: "0" fails and "12.5"
        // passes.
        for (SpecificationBean specificationBean : specificationCombineList) {
            if (specificationBean.getPrice() == null) {
                showToast("请输入规格对应的价格");
                return false;
            }

            if (Float.parseFloat(specificationBean.getPrice()) <= 0) {
                showToast("商品规格的价格需要大于0");
                return false;
            }
        }

        return true;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code IMAGE_SELECTOR must match the one passed to ImageSelector start;
        // SELECT_GOODS_CLASSIFY must match the classify request. resultCode is not checked, so only
        // a non-null data counts as a result.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (images != null) {
                    for (String imagePath : images) {
                        Log.d("AAA", "选择的图片 imagePath  路径 : " + imagePath);
                    }
                    // imagePaths is cleared and rebuilt rather than added to, with the uploaded
                    // URLs first and the selector's result after them.
                    imagePaths.clear();
                    //编辑模式下在已经上传了的图片集合基础上增加图片
                    if (modify && resourceMasterImageUrls != null) {
                        imagePaths.addAll(resourceMasterImageUrls);
                    }
                    imagePaths.addAll(images);
                    masterPictureAdapter.setData(imagePaths);
                    Log.d("AAA", "新增图片后 imagePaths   : " + imagePaths.toString());
                }
            }
        } else if (requestCode == RequestCodeConstants.SELECT_GOODS_CLASSIFY) {
            if (data != null) {
                // cid comes from the returned bean's getIcon_flag, the label shown comes from its
                // content, and categoryName comes from a separate string extra.
                goodsClassifyBean = data.getParcelableExtra("goods_classify");
                cid = goodsClassifyBean.getIcon_flag();
                categoryName = data.getStringExtra("three_level_category_name");
                tvGoodsClassify.setText(goodsClassifyBean.getContent());
            }
        }
    }

    /**
     * 接收 EventBus 的规格变化消息，重新计算规格组合
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.SpecificationChangeEvent event) {
        //这个集合保存着每个规格集合中的规格内容
        List<List<String>> descartesList = new ArrayList<>();
        // Reads the groups as they are when the event arrives and keeps only groups that have at
        // least one value.
        publishGoodsSpecificationBeanList = specificationAdapter.getData();
        //这一步是算出需要规格组合的数据集合
        for (PublishGoodsSpecificationBean publishGoodsSpecificationBean : publishGoodsSpecificationBeanList) {
            if (publishGoodsSpecificationBean.getContent().size() != 0) {
                descartesList.add(publishGoodsSpecificationBean.getContent());
            }
        }

        //下面是按照排列组合方式得到每种规格组合
        List<String> specificationTitleList = ListCombineUtil.combineList(descartesList);
        // Rebuilding replaces every earlier combination, so prices entered before are dropped;
        // each new SpecificationBean starts with a null price that isFillAllInfo rejects until it
        // is filled.
        specificationCombineList.clear();
        for (String title : specificationTitleList) {
            specificationCombineList.add(new SpecificationBean(title, null));
        }

        //刷新规格组合适配器
        specificationGroupAdapter.setData(specificationCombineList);
    }

    /**
     * 快速打开该界面
     *
     * @param context
     * @param sellGoodsBean
     */
    public static void start(Context context, SellGoodsBean.ItemsBean sellGoodsBean) {
        // Uses the same "sell_goods" key as SELL_GOODS; a null bean opens the empty form for a new
        // item.
        Intent intent = new Intent(context, FirstPublishGoodsActivity.class);
        intent.putExtra("sell_goods", sellGoodsBean);
        context.startActivity(intent);
    }
}
