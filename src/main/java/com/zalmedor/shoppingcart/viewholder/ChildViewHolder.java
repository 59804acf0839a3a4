/*
 * Abstract holder for a product row. The constructor looks up the row's views by fixed ids and
 * registers this holder as click listener for the row and for the add and reduce buttons. onClick
 * changes the displayed quantity by one and copies it into the bound GoodsBean. It then calls
 * onNeedCalculate, which a subclass implements to refresh the UI; onSelectParameter is also left
 * to subclasses.
 */
package com.zalmedor.shoppingcart.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmedor.R;
import com.zalmedor.shoppingcart.cartbean.GoodsBean;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
	//商品图片
	public ImageView ivGoods;
	//商品标题
	public TextView tvTitle;
	//商品属性
	public TextView tvParameter;
	//更改商品数量中间的View
	public TextView textViewNum;
	//用于选择商品
	public CheckBox cb;
	//商品价格
	public TextView textViewPrice;
	//添加按钮
	public TextView textViewAdd;
	//减少按钮
	public TextView textViewReduce;
	//整个布局
	public ConstraintLayout clItem;
	//选择商品属性
	public LinearLayout llParameter;


	public ChildViewHolder(View itemView, int chekbox_id) {
		super(itemView, chekbox_id);

		clItem = itemView.findViewById(R.id.item);
		tvTitle = itemView.findViewById(R.id.tv_title);
		tvParameter = itemView.findViewById(R.id.tv_parameter);
		textViewPrice = itemView.findViewById(R.id.tv_true_price);
		textViewReduce = itemView.findViewById(R.id.tv_reduce);
		textViewNum = itemView.findViewById(R.id.tv_num);
		textViewAdd = itemView.findViewById(R.id.tv_add);
		llParameter = itemView.findViewById(R.id.ll_parameter);
		ivGoods = itemView.findViewById(R.id.iv_goods);
		// cb is looked up by the fixed checkbox id, separately from the base class's mCheckBox,
		// which uses the id passed in.
		cb = itemView.findViewById(R.id.checkbox);
		// Row, add and reduce clicks all go to onClick; a row click falls to the default branch
		// and changes nothing here.
		itemView.setOnClickListener(this);
		textViewReduce.setOnClickListener(this);
		textViewAdd.setOnClickListener(this);

	}

	/***
	 * 当数量改变的时候回调给上层布局刷新UI
	 * @param goodsBean
	 */
	public abstract void onNeedCalculate(GoodsBean goodsBean);

	/***
	 * 点击布局选择参数
	 */
	public abstract void onSelectParameter();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_add:
				// The count is read from the displayed text, not from the bean, so the text must
				// hold a plain integer, or Integer.valueOf throws NumberFormatException.
				int add = Integer.valueOf(textViewNum.getText().toString());
				add++;
				// The view is updated before the bean. The cast below needs bindData to have been
				// called with a GoodsBean; any other item throws ClassCastException.
				textViewNum.setText(String.valueOf(add));
				((GoodsBean) mICartItem).setGoods_amount(add);
				onNeedCalculate((GoodsBean) mICartItem);

				break;
			case R.id.tv_reduce:
				int reduce = Integer.valueOf(textViewNum.getText().toString());
				// This button never takes the quantity below 1. At 2 a tap gives 1 and fires
				// onNeedCalculate; at 1 a tap changes nothing and fires no callback.
				if (reduce > 1) {
					reduce--;
					textViewNum.setText(String.valueOf(reduce));
					((GoodsBean) mICartItem).setGoods_amount(reduce);
					onNeedCalculate((GoodsBean) mICartItem);

				}
				break;
			default:
				break;

		}

	}

}
