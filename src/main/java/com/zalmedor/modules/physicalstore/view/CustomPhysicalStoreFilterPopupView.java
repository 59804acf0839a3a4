/*
 * A drop-down filter panel with two single-choice groups of text tags: store status and sort
 * order. Tapping a tag grays every tag in its group, highlights the tapped one and stores its
 * label. Cancel clears both groups and both labels but leaves the panel open. Commit maps the
 * stored labels to numeric codes through fixed switch tables, passes them to the OnSelectCategory
 * callback and dismisses. onCreate wires the two buttons first and then calls initView, which
 * looks up the tags once the layout exists.
 */
package com.zalmedor.modules.physicalstore.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalmedor.R;

import java.util.ArrayList;

public class CustomPhysicalStoreFilterPopupView extends PartShadowPopupView {

    /**
     * Both lists are filled once in initView; reset and the tap listeners walk a whole list, which
     * is what makes each group single-choice.
     */
    ArrayList<TextView> statusViews = new ArrayList<>();
    ArrayList<TextView> sortViews = new ArrayList<>();
    private OnSelectCategory onSelectCategory;
    /**
     * Hold the label text of the tapped tag in each group, or "" when nothing is chosen; commit
     * turns them into codes.
     */
    private String selectStatus = "";
    private String selectSort = "";
    private TextView tvStatus1;
    private TextView tvStatus2;
    private TextView tvStatus3;
    private TextView tvSort1;
    private TextView tvSort2;
    private TextView tvSort3;
    private TextView tvSort4;
    private TextView tvSort5;
    private TextView tvSort6;
    private TextView tvSort7;

    public CustomPhysicalStoreFilterPopupView(Context context, OnSelectCategory onSelectCategory) {
        super(context);
        this.onSelectCategory = onSelectCategory;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_physical_store_filter;
    }

    protected void onCreate() {
        super.onCreate();
        Log.e("tag", "CustomPartShadowPopupView onCreate");
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only appearance and the stored labels are reset; the callback is not called and
                // the panel stays open.
                reset(statusViews);
                reset(sortViews);
                selectStatus = "";
                selectSort = "";
            }
        });

        findViewById(R.id.tv_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String state = "";
                // Matching is on the displayed label text. Only two labels give a status code, so
                // any other text, including the empty selection, leaves state as "".
                switch (selectStatus){
                    case "营业中":
                        state = "1";
                        break;
                    case "暂停营业":
                        state = "2";
                        break;
                }
                String filter_type = "";
                // Six labels map to "1" through "6" while seven sort tags exist, so any unmatched
                // label or an empty selection sends "".
                switch (selectSort){
                    case "租金正序":
                        filter_type = "1";
                        break;
                    case "租金降序":
                        filter_type = "2";
                        break;
                    case "面积正序":
                        filter_type = "3";
                        break;
                    case "面积降序":
                        filter_type = "4";
                        break;
                    case "最新发布":
                        filter_type = "5";
                        break;
                    case "最早发布":
                        filter_type = "6";
                        break;
                }

                // The callback receives codes, not labels; it is called without a null check, so
                // the constructor must be given a listener.
                onSelectCategory.onSelect(state, filter_type);
                dismiss();
            }
        });
        // Runs after super.onCreate, so findViewById can see the inflated layout.
        initView();
    }

    private void initView() {
        tvStatus1 = findViewById(R.id.tvStatus1);
        tvStatus2 = findViewById(R.id.tvStatus2);
        tvStatus3 = findViewById(R.id.tvStatus3);
        tvSort1 = findViewById(R.id.tvSort1);
        tvSort2 = findViewById(R.id.tvSort2);
        tvSort3 = findViewById(R.id.tvSort3);
        tvSort4 = findViewById(R.id.tvSort4);
        tvSort5 = findViewById(R.id.tvSort5);
        tvSort6 = findViewById(R.id.tvSort6);
        tvSort7 = findViewById(R.id.tvSort7);

        statusViews.add(tvStatus1);
        statusViews.add(tvStatus2);
        statusViews.add(tvStatus3);

        sortViews.add(tvSort1);
        sortViews.add(tvSort2);
        sortViews.add(tvSort3);
        sortViews.add(tvSort4);
        sortViews.add(tvSort5);
        sortViews.add(tvSort6);
        sortViews.add(tvSort7);

        // Each group is wired with its own list, so a tap resets only its own group.
        setStatusSelect(statusViews);
        setSortSelect(sortViews);
    }

    /**
     * Each listener captures its own view and the whole list. A tap grays the group, then colors
     * the tapped view orange and records its label. Tapping the selected tag again keeps it
     * selected; there is no deselect.
     */
    private void setStatusSelect(ArrayList<TextView> views) {
        for (int i = 0; i < views.size(); i++) {
            TextView view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset(views);
                    selectStatus = view.getText().toString();
                    view.setTextColor(Color.parseColor("#ffaa00"));
                    view.setBackground(getResources().getDrawable(R.drawable.rectangle_orangelite_radio_4));
                }
            });
        }
    }

    private void setSortSelect(ArrayList<TextView> views) {
        for (int i = 0; i < views.size(); i++) {
            TextView view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset(views);
                    selectSort = view.getText().toString();
                    view.setTextColor(Color.parseColor("#ffaa00"));
                    view.setBackground(getResources().getDrawable(R.drawable.rectangle_orangelite_radio_4));
                }
            });
        }
    }

    /**
     * Applies the unselected style of gray text and a gray background. It changes appearance only
     * and leaves selectStatus and selectSort untouched.
     */
    private void reset(ArrayList<TextView> views) {
        for (int i = 0; i < views.size(); i++) {
            TextView view = views.get(i);
            view.setTextColor(Color.parseColor("#999999"));
            view.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_radio_4));
        }
    }

    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    /**
     * status and sort are the codes built on commit, or "" when no label matched.
     */
    public interface OnSelectCategory {
        void onSelect(String status,String sort);
    }
}
