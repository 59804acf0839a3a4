/*
 * Shows a product page with an image banner, title, price, shop, attribute list and description
 * images scaled to the screen width, and turns it into cart, buy, favorite, shop and chat actions.
 * initData reads the goods and shop ids from the launching Intent and the user's ids from shared
 * preferences, then asks the presenter for details. getGoodsDetailSuccess stores the bean and
 * derives orderParameterBean, specificationBeanList and cids, which later clicks (showPop,
 * collect, checkCanOperate) rely on, so those actions only work once details have loaded. Most
 * clicks first check for a stored phone number and otherwise open login. The spec popup dims the
 * window, and its confirm button hands buyAction and the order parameters to the presenter.
 */
package com.zalmedor.modules.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.GoodsAttributeBean;
import com.zalmedor.entity.GoodsDetailBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.SpecificationBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.common.adapter.NormalBannerAdapter;
import com.zalmedor.modules.goods.adapter.GoodsAttributeAdapter;
import com.zalmedor.modules.goods.mvp.presenter.GoodsDetailPresenter;
import com.zalmedor.modules.goods.mvp.view.GoodsDetailView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.GoodsSpecificationPop;
import com.zalmedor.view.dialog.WaitDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView {

   @BindView(R.id.iv_collect)
    ImageView ivCollect;
   @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_attribute)
    RecyclerView rvAttribute;
    @BindView(R.id.ll_description_image_container)
    LinearLayout llDescriptionImages;
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.cl_shop_info)
    ConstraintLayout clShopInfo;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    private GoodsAttributeAdapter goodsAttributeAdapter;

    /**
     * These Intent extra keys are written by start() and read back in initData.
     */
    public static final String GOODS_ID = "goods_id";
    public static final String SHOP_ID = "shop_id";
    /**
     * This mirrors the last value given to setCollectStatus, and collect() uses it to choose
     * between a cancel request and an add request.
     */
    private boolean isCollect = false;
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;

    private String userId;
    private String goodsId;
    private String shopId;
    /**
     * This stays null until the detail request succeeds; checkCanOperate and collect guard on it
     * before use.
     */
    private GoodsDetailBean goodsDetailBean;
    private List<SpecificationBean> specificationBeanList;
    /**
     * Each button sets this just before opening the popup, and it is read when the popup's confirm
     * button is tapped.
     */
    private int buyAction = 2; // 1.加入购物车 2.购买
    /**
     * A new popup is built on every showPop; a banner tap and the back key both dismiss it when it
     * is showing.
     */
    private GoodsSpecificationPop pop;


    /**
     * This is filled once per detail load and reused by every popup, with the quantity defaulting
     * to "1".
     */
    private OrderParameterBean orderParameterBean = new OrderParameterBean();
    /**
     * These are category ids from splitting getCid on "_", e.g. "12_34" gives ["12","34"]; only
     * index 0 is sent by collect().
     */
    private String [] cids;
    /**
     * This is the current user's own shop id from preferences; checkCanOperate compares it with
     * the goods' store id.
     */
    private String userStoreId;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_detail;
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The activity is registered under key 1, the same key passed to clearActivity before the
        // cart screen opens.
        MyApplication.getInstance().addActivity(this,1);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // The banner is made square at the screen width, e.g. 1080×1080 on a 1080-pixel-wide
        // screen.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenWidth,screenWidth);
        banner.setLayoutParams(layoutParams);

        rvAttribute.setLayoutManager(new LinearLayoutManager(this));
        goodsAttributeAdapter = new GoodsAttributeAdapter(this);
        rvAttribute.setAdapter(goodsAttributeAdapter);


    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        userId = (String) sharedPreferencesHelper.get("user_id","");
        goodsId = getIntent().getStringExtra(GOODS_ID);
        shopId = getIntent().getStringExtra(SHOP_ID);
        userStoreId = (String) sharedPreferencesHelper.get("shop_id","");
        // With no goods id, no request is sent, so the page stays unfilled and every guarded
        // action reports failure.
        if(TextUtils.isEmpty(goodsId)){
            showToast("获取该商品信息失败！");

        }else {
            mPresenter.queryGoodsDetail(goodsId);
        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner autoplay when the page becomes visible again.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops autoplay while the page is hidden and pairs with banner.start() in onStart.
        banner.stop();
    }

    /**
     * 描述: 设置购物信息
     * 参数：goodsDetailBean   商品 信息
     * */
    private void setOrderParameter(GoodsDetailBean goodsDetailBean){
       orderParameterBean.setItemTitle(goodsDetailBean.getTitle());
       orderParameterBean.setItemId(goodsDetailBean.getId());
        // The first image becomes the order thumbnail, and an empty string is used when the list
        // has no entries.
        List<String> images = JsonUtil.JsonStr2List(goodsDetailBean.getImages(), String.class);
        orderParameterBean.setImages(images.size()==0?"":images.get(0));
        orderParameterBean.setNum("1");// 默认购买数量为1
        orderParameterBean.setPostType(goodsDetailBean.getDistribution());
        orderParameterBean.setBuyerNick((String) sharedPreferencesHelper.get("nick_name",""));
        orderParameterBean.setStoreId(goodsDetailBean.getStoreId());
        orderParameterBean.setUserId(userId);
        orderParameterBean.setStoreName(goodsDetailBean.getStoreName());
        orderParameterBean.setStorePhone(goodsDetailBean.getStorePhone2());
        orderParameterBean.setDistribution(goodsDetailBean.getDistribution());
        // params receives the raw parameters JSON, the same string parsed into
        // specificationBeanList.
        orderParameterBean.setParams(goodsDetailBean.getParameters());


    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(this,toast);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created lazily on first use and reused for later loads.
        if (waitDialog==null){
            waitDialog  = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The null and isShowing checks let this be called before any show, or twice, without
        // effect.
        if (waitDialog !=null&&waitDialog.isShowing()){
            waitDialog.dismiss();
        }

    }

    @Override
    public void getGoodsDetailSuccess(GoodsDetailBean goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
        // cids must be set here because collect() reads cids[0] and otherwise has no category.
        cids = goodsDetailBean.getCid().split("_");
        //设置商品下单信息
        setOrderParameter(goodsDetailBean);

        // 设置商品规格信息
        specificationBeanList = JsonUtil.JsonStr2List(goodsDetailBean.getParameters(),SpecificationBean.class);
        // 设置顶部Title信息
        String goodsTitle = goodsDetailBean.getTitle();

        // Titles longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // title shows 10 characters and then "..."; shorter titles stay unchanged.
        tvTitle.setText(goodsTitle.length()>10?goodsTitle.substring(0,10)+"...":goodsTitle);
        // 设置banner信息
        final ArrayList<String> imageUrls = (ArrayList<String>) JsonUtil.JsonStr2List(goodsDetailBean.getImages(),String.class);

        // start() begins autoplay at once, and onStart/onStop then resume and pause it with
        // visibility.
        banner.setAdapter(new NormalBannerAdapter(imageUrls)).setIndicator(new CircleIndicator(this)).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // While the spec popup is open, a banner tap only closes it instead of opening the
                // full-screen photo viewer.
                if (pop!=null&&pop.isShowing()){
                    pop.dismiss();
                }else{
                    MyPhotoViewActivity.start(GoodsDetailActivity.this,imageUrls,position);

                }


            }
        });
        // 设置商品名称
        tvGoodsName.setText(goodsTitle);
        // 设置商品价格
        tvPrice.setText(getString(R.string.pay_amount, StringUtil.formatPriceString(goodsDetailBean.getPrice())));
        GlideImageLoadUtils.LoadCircleImage(this, goodsDetailBean.getStoreLogo(),ivShopLogo);

        tvShopName.setText(goodsDetailBean.getStoreName());

        //设置商品参数
        List<GoodsAttributeBean> attributeBeanList = JsonUtil.JsonStr2List(goodsDetailBean.getAttributes(), GoodsAttributeBean.class);

        goodsAttributeAdapter.setData(attributeBeanList);

        //设置商品描述详情

        // 获取描述图片列表
        List<String> descriImageslist = JsonUtil.JsonStr2List(goodsDetailBean.getDescription(), String.class);
        // Old images are cleared first so a repeated detail load does not append duplicates.
        llDescriptionImages.removeAllViews();
        if (descriImageslist==null||descriImageslist.size()==0){
            return;
        }
        for (int i = 0; i < descriImageslist.size(); i++) {
            String s = descriImageslist.get(i);
            // Each ImageView is added to the container at once in list order, and its size is set
            // only when its bitmap arrives, so on-screen order follows the list whatever order the
            // downloads finish in.
            final ImageView ivDescri = new ImageView(this);
            ivDescri.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .asBitmap()
                    .load(descriImageslist.get(i))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                            final int imageWidth = resource.getWidth();
                            final int imageHeight = resource.getHeight();

                            final int width = ScreenUtils.getScreenWidth(GoodsDetailActivity.this);

                            // 按屏幕宽度等比缩放图片高度
                            final int height = width * imageHeight / imageWidth;
                            // Posting to the view defers the layout change until the view has been
                            // laid out in its parent, so getLayoutParams returns its params.
                            ivDescri.post(new Runnable() {
                                @Override
                                public void run() {
                                    ViewGroup.LayoutParams para = ivDescri.getLayoutParams();
                                    para.height = height;
                                    para.width = width;
                                    ivDescri.setImageBitmap(resource);
                                    ivDescri.setLayoutParams(para);
                                }
                            });
                        }

                    });
            llDescriptionImages.addView(ivDescri);

        }

    }

    @Override
    public void getShareInfoSuccess(String url) {

    }

    @OnClick({R.id.bt_add_goods_car, R.id.cl_shop_info, R.id.ll_shop,
            R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.iv_shop_cart, R.id.bt_buy, R.id.ll_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_goods_car:
                // The loaded-and-not-own-shop check runs before the login check.
                if (checkCanOperate()){
                    if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                        UIHelper.login(this);
                    } else {
                        buyAction = 1;
                        showPop();
                    }
                }

                break;
            case R.id.cl_shop_info:
            case R.id.ll_shop:

                // shopId comes only from the Intent extra, so it is null when the launcher omitted
                // it.
                if(shopId==null){
                    showToast("获取店铺信息失败");
                    return;
                }

                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    UIHelper.login(this);
                } else {
                    // Integer.parseInt requires shopId to be a decimal integer string; the store
                    // name falls back to "" if details have not loaded.
                    UIHelper.goShop(this,Integer.parseInt(shopId),goodsDetailBean!=null?goodsDetailBean.getStoreName():"");
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    UIHelper.login(this);
                } else {
                    collect();
                }
                break;
            case R.id.iv_share:
                mPresenter.getShareInfo();
                break;
            case R.id.iv_shop_cart:
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    UIHelper.login(this);
                } else {
                    MyApplication.getInstance().clearActivity(1);
                    AlternativeManagementActivity.Companion.start(activity,0);

                }
                break;
            case R.id.bt_buy:
                // This is the same guard as add-to-cart; only the buyAction value differs.
                if (checkCanOperate()){
                    if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                        UIHelper.login(this);
                    } else {
                        buyAction = 2;

                        showPop();
                    }
                }

                break;
            case R.id.ll_customer_service:
                if(shopId!=null){

                    if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                        UIHelper.login(GoodsDetailActivity.this);
                    } else {
                        // The chat target is the shop id parsed as an integer, so the same
                        // numeric-string precondition applies.
                        UIHelper.startC2CChat(this,Integer.parseInt(shopId));

                    }
                }else {
                    showToast("获取商品信息失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 描述： 校验自己是否能够进行此操作，不能购买自己的商品
     * */
    private boolean checkCanOperate(){

        // Actions are blocked until both the Intent shop id and the loaded details are present.
        if(shopId==null||goodsDetailBean==null){
            showToast("获取商品信息失败");
            return false;
        }

        // The store id is converted to a string and compared with the stored shop id, e.g. storeId
        // 57 and "57" match, and the action is refused.
        if(String.valueOf(goodsDetailBean.getStoreId()).equals(userStoreId)){

            showToast("您自己的店铺不能进行此操作");
            return false;
        }

        return true;
    }

    @Override
    public void setCollectStatus(boolean isCollect) {

        // The flag and the icon change together, so the next collect() sends the opposite request.
        if (isCollect) {
            this.isCollect = true;
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.collection));


        } else {
            this.isCollect = false;
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.un_collection));
        }
    }

    @Override
    public OrderParameterBean getOrderParameter() {
        return null;
    }


    private void showPop() {
        // A fresh popup on every open resets any spec selection made in an earlier one.
        pop = new GoodsSpecificationPop(this);

        if (goodsDetailBean.getImages()!=null){

            List<String> imageUrls = JsonUtil.JsonStr2List(goodsDetailBean.getImages(), String.class);

            pop.loadImage(imageUrls.size()==0?"":imageUrls.get(0));
        }

        pop.setGoodsName(goodsDetailBean != null ? goodsDetailBean.getTitle() : "未知商品");
        // With specs present, position 0 is preselected; without specs, the goods' own price is
        // shown as a string.
        if (specificationBeanList.size() != 0) {
            pop.setSpecificationData(specificationBeanList, 0);
            pop.setSelectSpecificationPosition(0);

        } else {
            pop.setPrice(goodsDetailBean.getPrice() + "");

        }
        // The window is dimmed to 0.4 while the popup is open, and the dismiss listener below
        // restores it to 1.
        setActBackground(0.4f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setActBackground(1f);
            }
        });
        pop.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // buyAction holds whichever button opened this popup, so the confirm button adds
                // to the cart (1) or buys (2).
                mPresenter.buyAction(buyAction, pop, orderParameterBean);

                // The popup is dismissed after the presenter call, which triggers the dismiss
                // listener and restores full opacity.
                pop.dismiss();
            }
        });
        // The popup is anchored to the bottom center of main_view.
        pop.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 设置窗口背景透明度
     */
    private void setActBackground(float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window, not of a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void collect() {
        if (goodsDetailBean == null) {
            showToast("获取商品信息失败");
            return;
        }
        // The cancel request sends only the identity fields; images, prices and title go only with
        // an add request.
        if (isCollect) {
            // 取消收藏
            Map<String, Object> map = new HashMap<>();

            map.put("storeName", goodsDetailBean.getStoreName());
            map.put("storeId", goodsDetailBean.getStoreId());
            map.put("itemId", goodsDetailBean.getId());
            map.put("type", 1);
            map.put("userId", (String)sharedPreferencesHelper.get("user_id",""));
            // The category sent is the first segment of getCid, as split in getGoodsDetailSuccess.
            map.put("itemCategory",cids[0]);
            mPresenter.cancelCollect(map);

        } else {
            // 收藏
            Map<String, Object> map = new HashMap<>();

            List<String> imageUrls = JsonUtil.JsonStr2List(goodsDetailBean.getImages(), String.class);

            map.put("images", imageUrls.size()==0?"":imageUrls.get(0));
            map.put("prices", goodsDetailBean.getPrice());
            map.put("storeName", goodsDetailBean.getStoreName());
            map.put("storeId", goodsDetailBean.getStoreId());
            map.put("itemId", goodsDetailBean.getId());
            map.put("title", goodsDetailBean.getTitle());
            map.put("type", 1);
            map.put("itemCategory",cids[0]);
            map.put("userId",  (String)sharedPreferencesHelper.get("user_id",""));
            mPresenter.collect(map);

        }
    }

    @Override
    public void onBackPressed() {

        // The first back press closes an open popup, and a back press with no popup showing
        // finishes the activity.
        if(pop!=null&&pop.isShowing()){
            pop.dismiss();
        }else{
            finish();
        }

    }

    /**
     * @param activity 上下文
     * @param storeId  店铺id
     * @param itemId    商品id
     * */
    public static void start(Context activity, String storeId, String itemId) {

        // The extras use the same keys initData reads; storeId becomes shopId and itemId becomes
        // goodsId.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(SHOP_ID, storeId);
        intent.putExtra(GOODS_ID, itemId);
        activity.startActivity(intent);
    }
}
