/*
 * Offers thirteen category labels in an XPopup bottom sheet as a single-choice list and returns
 * the chosen label's text. onCreate looks up the views and gathers the labels into items in a
 * fixed order. Each label gets a handler that restyles all labels as unselected, highlights the
 * tapped one and stores its text in selectItem. Confirm passes selectItem to the OnSelectResult
 * given to the constructor and closes the popup, while cancel closes it without calling back.
 */
package com.zalmedor.view.buttommenuview;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalmedor.R;

import java.util.ArrayList;

public class OnlineShopCategoryBottomPopup extends BottomPopupView {
    private TextView tvCancel;
    private TextView tvCommit;
    private TextView tvAll;
    private TextView tvTmall;
    private TextView tvJd;
    private TextView tvTaobao;
    private TextView tvPdd;
    private TextView tvSuning;
    private TextView tvDandan;
    private TextView tvAmazon;
    private TextView tvYhd;
    private TextView tvVip;
    private TextView tvJumei;
    private TextView tvYanxuan;
    private TextView tvOther;
    /**
     * Returned unchanged if the user confirms without tapping any label. Any highlight for it
     * comes from the layout, not from this code.
     */
    private String selectItem = "全部";
    /**
     * Must be non-null, because the confirm handler calls it without a check.
     */
    private OnSelectResult onSelectResult;
    private ArrayList<TextView> items = new ArrayList<>();

    public OnlineShopCategoryBottomPopup(@NonNull Context context, OnSelectResult onSelectResult) {
        super(context);
        this.onSelectResult = onSelectResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_online_shop_category;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
        tvAll = findViewById(R.id.tv_all);
        tvTmall = findViewById(R.id.tv_tmall);
        tvJd = findViewById(R.id.tv_jd);
        tvTaobao = findViewById(R.id.tv_taobao);
        tvPdd = findViewById(R.id.tv_pdd);
        tvSuning = findViewById(R.id.tv_suning);
        tvDandan = findViewById(R.id.tv_dandan);
        tvAmazon = findViewById(R.id.tv_amazon);
        tvYhd = findViewById(R.id.tv_yhd);
        tvVip = findViewById(R.id.tv_vip);
        tvJumei = findViewById(R.id.tv_jumei);
        tvYanxuan = findViewById(R.id.tv_yanxuan);
        tvOther = findViewById(R.id.tv_other);
        items.add(tvAll);
        items.add(tvTmall);
        items.add(tvJd);
        items.add(tvTaobao);
        items.add(tvPdd);
        items.add(tvSuning);
        items.add(tvDandan);
        items.add(tvAmazon);
        items.add(tvYhd);
        items.add(tvVip);
        items.add(tvJumei);
        items.add(tvYanxuan);
        items.add(tvOther);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvCommit.setOnClickListener(v -> {
            onSelectResult.onResult(selectItem);
            dismiss();
        });

        for (int i = 0; i < items.size(); i++) {
            // The loop variable i changes on each pass, so it is copied into an effectively final
            // local that the lambda can capture as the index of its own label.
            final int finalI = i;
            items.get(i).setOnClickListener(v -> {
                reset();
                items.get(finalI).setTextColor(Color.parseColor("#ffaa00"));
                items.get(finalI).setBackground(getResources().getDrawable(R.drawable.rectangle_label_yellow_radio_4));
                selectItem = items.get(finalI).getText().toString();
            });
        }

    }

    /**
     * Gives every label the unselected color and gray background. Each tap calls this first, so at
     * most one label looks selected.
     */
    private void reset() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setTextColor(Color.parseColor("#666666"));
            items.get(i).setBackground(getResources().getDrawable(R.drawable.rectangle_label_gray_radio_4));
        }

    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen height, for example 1400px on a screen 2000px tall.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    public interface OnSelectResult {
        void onResult(String result);
    }
}
