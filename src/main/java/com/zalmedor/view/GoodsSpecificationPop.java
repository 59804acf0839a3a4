/*
 * A full-width popup window, two thirds of the screen tall, for choosing a goods specification
 * from a flow of items, with the goods image, name and price. The caller fills it through
 * setSpecificationData, setGoodsName, loadImage and setPrice. An item tap in SpecificationAdapter
 * comes back through specificationOnClickListener to setSelectSpecificationPosition, which records
 * the chosen index, content and price, refreshes the labels and notifies
 * OnSelectParameterListener. Getters expose the current index, price, chosen content and quantity
 * to the confirm handler set through setConfirmClickListener.
 */
package com.zalmedor.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.entity.SpecificationBean;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.view.adapter.SpecificationAdapter;
import com.zalmedor.view.decoration.SpaceItemDecoration;

import java.util.List;

/**
 * 类描述：商品详情的规格参数弹窗
 *
 */
public class GoodsSpecificationPop extends PopupWindow {

    private final View view;
    private Context mContext;
    /**
     * Quantity is never changed in this class, so getNum always returns 1.
     */
    private int num = 1;
    private ImageView ivClose, ivGoods;
    private Button btConfirm;
    private String price;
    private TextView tvGoodsName, tvPrice,tvSelectSpecification;
    private NestedRecyclerView rvSpecification;
    private List<SpecificationBean> data;
    private OnSelectParameterListener onSelectParameterListener;
    private final View tvSpecification;
    /**
     * Holds the last index given by setSpecificationData, setCheckParamsIndex or an item tap; only
     * a tap also updates checkParams and price.
     */
    private int checkParamsIndex;
    private SpecificationAdapter specificationAdapter;
    private String checkParams;
    public GoodsSpecificationPop(Context context) {
        super();
        view = LayoutInflater.from(context).inflate(R.layout.pop_specification, null);
        mContext = context;
        setOutsideTouchable(true);
        setContentView(view);
        // Height is two thirds of the screen height in integer pixels, so a 2340 px screen gives
        // 1560 px.
        setHeight(ScreenUtils.getScreenHeight(context) * 2 / 3);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        setAnimationStyle(R.style.show_button_view);
        ivClose = view.findViewById(R.id.iv_close);
        ivGoods = view.findViewById(R.id.iv_goods);
        tvSpecification = view.findViewById(R.id.tv_specification);

        btConfirm = view.findViewById(R.id.bt_confirm);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvPrice = view.findViewById(R.id.tv_true_price);
        tvSelectSpecification = view.findViewById(R.id.tv_select_specification);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Must run in the constructor because setSpecificationData uses specificationAdapter right
        // away.
        initSpecificationView();
    }

    /**
     * 初始化规格参数
     */
    private void initSpecificationView() {
        rvSpecification = view.findViewById(R.id.rv_specification);
        rvSpecification.setLayoutManager(new FlowLayoutManager());
        // Item spacing is 10 dp, converted to pixels for the current display density through
        // dp2px.
        rvSpecification.addItemDecoration(new SpaceItemDecoration(dp2px(10f)));
        specificationAdapter = new SpecificationAdapter(mContext);
        rvSpecification.setAdapter(specificationAdapter);
    }

    /**
     * 商品详情购买栏点击监听
     */
    public void setConfirmClickListener(View.OnClickListener onConfirmClickListener){
        if (btConfirm != null){
            btConfirm.setOnClickListener(onConfirmClickListener);
        }
    }

    /**
     * 设置商品规格数据
     */
    public void setSpecificationData(List<SpecificationBean> data, int index) {
        this.data = data;
        this.checkParamsIndex = index;
        // The click listener is attached before the data, so taps on the new items reach
        // setSelectSpecificationPosition. index is only stored and handed to the adapter;
        // checkParams and price stay unchanged until a tap.
        specificationAdapter.setItemClickListener(specificationOnClickListener);
        specificationAdapter.setData(data,checkParamsIndex);
        // tvSpecification is made visible only once data has been set.
        tvSpecification.setVisibility(View.VISIBLE);
    }

    /**
     * 规格参数数据适配器点击监听
     */
    private SpecificationAdapter.OnItemClickListener specificationOnClickListener = new SpecificationAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position,SpecificationBean bean) {
            setSelectSpecificationPosition(position);
        }
    };

    /**
     * 设置商品名称
     */
    public void setGoodsName(String name){
        if (!TextUtils.isEmpty(name)){
            tvGoodsName.setText(name);
        }
    }

    /**
     * 加载商品图片
     */
    public void loadImage(String imagUrl){
        GlideImageLoadUtils.loadRoundImage(mContext,imagUrl,20,ivGoods);
    }
    /**
     * 设置商品总价
     */
    public void setPrice(String allPrice){
        // The label falls back to ￥0.00 for null or empty input, but price keeps the raw value, so
        // getPrice can return null or empty.
        tvPrice.setText(TextUtils.isEmpty(allPrice) ? "￥0.00" : allPrice);
        price = allPrice;
    }
    /**
     * 设置选择规格下标
     */
    public void setCheckParamsIndex(int index){
        // Only stores the index; no label, price or adapter state changes.
        this.checkParamsIndex = index;
    }
    /**
     * 获取选择规格下标
     */
    public int getCheckParamsIndex(){
        return this.checkParamsIndex;
    }
    /**
     * 获取商品总价
     */
    public String getPrice(){
        return this.price;
    }


    /**
     * 获取选择的商品参数
     */
    public String getCheckParams() {
        return checkParams;
    }

    /**
     * 获取商品数量
     */
    public int getNum(){
        return num;
    }

    /**
     * Returns without change for null or empty data; otherwise position must lie within data, or
     * data.get throws. The price label uses the pay_amount format with the bean price run through
     * StringUtil.formatPriceString, whereas setPrice shows its string as given.
     */
    public void setSelectSpecificationPosition(int position){
        if (data == null  || data.size() == 0){
            return;
        }
        this.checkParamsIndex = position;
        SpecificationBean bean = data.get(position);
        this.checkParams = bean.getContent();
        this.price = bean.getPrice();
        tvPrice.setText(mContext.getString(R.string.pay_amount, StringUtil.formatPriceString(bean.getPrice())));
        tvSelectSpecification.setVisibility(View.VISIBLE);
        tvSelectSpecification.setText(mContext.getString(R.string.select,bean.getContent()));
        if (onSelectParameterListener != null){
            onSelectParameterListener.onSelectPosition(position);
        }
    }

    public void setOnSelectParameterListener(OnSelectParameterListener onSelectParameterListener) {
        this.onSelectParameterListener = onSelectParameterListener;
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    public interface OnSelectParameterListener{
        void onSelectPosition(int position);
    }
}
