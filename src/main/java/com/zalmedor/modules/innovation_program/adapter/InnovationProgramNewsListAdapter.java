/*
 * Lays out a list of news items, picking one of four row layouts from how many image URLs the
 * item's JSON image string holds. getItemViewType parses that string and returns a type.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder parses the string
 * again to fill in the title, author, time and pictures. Each bound row opens the item's detail
 * page when tapped. setData replaces the adapter's own list and loadMoreData appends to it; both
 * copy the caller's elements in with addAll and redraw every row.
 */
package com.zalmedor.modules.innovation_program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.home.adapter.ImageAdapter;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 类型：三张图片
     */
    private static final int THREE_PIC_TYPE = 1;
    /**
     * 类型：两张图片
     */
    private static final int TOW_PIC_TYPE = 2;
    /**
     * 类型：一张图片
     */
    private static final int ONE_PIC_TYPE = 3;
    /**
     * 类型：无图片
     */
    private static final int NO_PIC_TYPE = 4;

    public static final String INFORMATION = "information";

    /**
     * The adapter's own list, filled only by setData and loadMoreData; positions from RecyclerView
     * index straight into it.
     */
    private List<InnovationProgramNewsListBean.ItemsBean> data = new ArrayList<>();
    private Context context;

    public InnovationProgramNewsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing before adding makes this a full replace, so a refresh never keeps rows from an
     * earlier page.
     */
    public void setData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for items already held, so a page delivered twice shows its rows
     * twice; notifyDataSetChanged rebinds the whole list, not only the new rows.
     */
    public void loadMoreData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType; the -1 it returns for more than three URLs
        // matches no branch and falls to the else, which reuses the three-picture layout.
        if (viewType == THREE_PIC_TYPE) {
            return new InnovationProgramNewsListAdapter.ThreePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_three_item, parent, false));
        } else if (viewType == TOW_PIC_TYPE) {
            return new InnovationProgramNewsListAdapter.TwoPicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_two_item, parent, false));
        } else if (viewType == ONE_PIC_TYPE) {
            return new InnovationProgramNewsListAdapter.OnePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_one_item, parent, false));
        } else if (viewType == NO_PIC_TYPE) {
            return new InnovationProgramNewsListAdapter.NoPicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_no_pic_item, parent, false));
        } else {
            //默认是三张图片布局
            return new InnovationProgramNewsListAdapter.ThreePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_three_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InnovationProgramNewsListBean.ItemsBean itemsBean = data.get(position);
        // imageUrls stays null when the item has no image string, but such an item is typed
        // NO_PIC_TYPE, and the no-picture branch never reads the list.
        List<String> imageUrls = null;
        if (itemsBean.getImage() != null) {
            imageUrls = JsonUtil.JsonStr2List(itemsBean.getImage(), String.class);
        }
        if (holder instanceof InnovationProgramNewsListAdapter.ThreePicViewHolder) {
            ((InnovationProgramNewsListAdapter.ThreePicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            // A new ImageAdapter and a three-column GridLayoutManager are made on every bind,
            // because a recycled holder may still show the previous item's pictures.
            ImageAdapter imageAdapter = new ImageAdapter(context, imageUrls);
            ((ThreePicViewHolder) holder).rv.setLayoutManager(new GridLayoutManager(context, 3));
            ((ThreePicViewHolder) holder).rv.setAdapter(imageAdapter);
            ((ThreePicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((ThreePicViewHolder) holder).tvTime.setText(itemsBean.getCreateTime());
            ((ThreePicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInnovationProgramDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof InnovationProgramNewsListAdapter.TwoPicViewHolder) {
            ((InnovationProgramNewsListAdapter.TwoPicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            // Index 1 exists here because this holder type is only chosen when the parsed list has
            // exactly two entries. For example, a two-URL string gives size 2, which maps to
            // TOW_PIC_TYPE and this layout.
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(0), 10, ((TwoPicViewHolder) holder).iv1);
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(1), 10, ((TwoPicViewHolder) holder).iv2);
            ((TwoPicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((TwoPicViewHolder) holder).tvTime.setText(itemsBean.getCreateTime());
            ((TwoPicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInnovationProgramDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof InnovationProgramNewsListAdapter.OnePicViewHolder) {
            ((InnovationProgramNewsListAdapter.OnePicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            ((InnovationProgramNewsListAdapter.OnePicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            // The one-picture layout is only chosen for a list of size 1, so index 0 is present.
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(0), 10, ((OnePicViewHolder) holder).iv);
            ((InnovationProgramNewsListAdapter.OnePicViewHolder) holder).tvTime.setText(itemsBean.getCreateTime());
            ((OnePicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInnovationProgramDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof InnovationProgramNewsListAdapter.NoPicViewHolder) {
            ((InnovationProgramNewsListAdapter.NoPicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            ((InnovationProgramNewsListAdapter.NoPicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((InnovationProgramNewsListAdapter.NoPicViewHolder) holder).tvTime.setText(itemsBean.getCreateTime());
            ((NoPicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInnovationProgramDetail(context, itemsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null image string is typed as no-picture without parsing, which is what lets
        // onBindViewHolder skip the null check in the picture branches.
        if (data.get(position).getImage() == null) {
            return NO_PIC_TYPE;
        }
        // The string is parsed on every call, and parsed again in onBindViewHolder, so the two
        // must agree on the same item. Worked case: three URLs give THREE_PIC_TYPE (1), and an
        // empty JSON array gives NO_PIC_TYPE (4).
        List<String> imageUrls = JsonUtil.JsonStr2List(data.get(position).getImage(), String.class);
        if (imageUrls.size() == 3) {
            return THREE_PIC_TYPE;
        } else if (imageUrls.size() == 2) {
            return TOW_PIC_TYPE;
        } else if (imageUrls.size() == 1) {
            return ONE_PIC_TYPE;
        } else if (imageUrls.size() == 0) {
            return NO_PIC_TYPE;
        } else {
            // Five URLs, for example, land here; onCreateViewHolder then falls back to the
            // three-picture layout.
            return -1;
        }
    }

    /**
     * Row holder for exactly two pictures; it looks up its views once at creation so that binding
     * only sets their content.
     */
    class TwoPicViewHolder extends RecyclerView.ViewHolder {
        private androidx.constraintlayout.widget.ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;
        private ImageView iv1;
        private ImageView iv2;

        public TwoPicViewHolder(View itemView) {
            super(itemView);
            item = (ConstraintLayout) itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
            iv1 = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
        }
    }

    /**
     * Row holder for the three-picture layout, which shows its pictures in a nested RecyclerView
     * instead of fixed image views.
     */
    class ThreePicViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;
        private RecyclerView rv;

        public ThreePicViewHolder(View itemView) {
            super(itemView);
            item = (ConstraintLayout) itemView.findViewById(R.id.item);

            item = (ConstraintLayout) itemView.findViewById(R.id.item);
            rv = itemView.findViewById(R.id.rv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Row holder for a single picture, looked up from the iv view.
     */
    class OnePicViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;
        private ImageView iv;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            item = (ConstraintLayout) itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Row holder for items with no pictures: only the text views and the clickable container.
     */
    class NoPicViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;

        public NoPicViewHolder(View itemView) {
            super(itemView);
            item = (ConstraintLayout) itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
