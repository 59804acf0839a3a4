/*
 * Shows a list of information items in a RecyclerView and picks one of four row layouts from how
 * many image URLs an item's images JSON string holds. getItemViewType parses that string to choose
 * the layout, onCreateViewHolder inflates the matching row, and onBindViewHolder parses it again
 * to fill in the title, author, time and pictures. The adapter owns the item list; setData grows
 * or replaces it and then redraws the whole list. Tapping any row opens that item's detail screen
 * through UIHelper.
 */
package com.zalmedor.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String INFORMATION = "information";
    /**
     * View-type codes returned by getItemViewType; each one selects a row layout and holder class
     * in onCreateViewHolder.
     */
    private static final int THREE_PIC_TYPE = 1;
    private static final int TOW_PIC_TYPE = 2;
    private static final int ONE_PIC_TYPE = 3;
    private static final int NO_PIC_TYPE = 4;
    private Context context;
    /**
     * Rows are added here with addAll, so adding to or removing from the caller's list later does
     * not change what the adapter shows.
     */
    private List<InformationBean.ItemsBean> data = new ArrayList<>();

    public InformationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh true the current rows are dropped first, so the list shows only the new page;
     * otherwise the page is appended. Example: 10 rows plus a 10-item page gives 20 rows when
     * isRefresh is false and 10 when it is true. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void setData(List<InformationBean.ItemsBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == THREE_PIC_TYPE) {
            return new ThreePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_three_item, parent, false));
        } else if (viewType == TOW_PIC_TYPE) {
            return new TwoPicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_two_item, parent, false));
        } else if (viewType == ONE_PIC_TYPE) {
            return new OnePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_one_item, parent, false));
        } else if (viewType == NO_PIC_TYPE) {
            return new NoPicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_no_pic_item, parent, false));
        }
        // Any other code, such as the -1 that getItemViewType returns for more than three images,
        // falls back to the three-picture row.
        return new ThreePicViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_informaton_list_three_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The images field is parsed again here because getItemViewType keeps no result. imageUrls
        // stays null only for a null field, and getItemViewType sends that case to the no-picture
        // holder, which never reads the list.
        InformationBean.ItemsBean itemsBean = data.get(position);
        List<String> imageUrls = null;
        if (itemsBean.getImages() != null) {
            imageUrls = JsonUtil.JsonStr2List(itemsBean.getImages(), String.class);
        }

        // The holder class was fixed by the parsed count, so the index reads below stay in range:
        // two-picture rows read indices 0 and 1, and one-picture rows read index 0.
        if (holder instanceof ThreePicViewHolder) {
            ((ThreePicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            // A new ImageAdapter and a three-column GridLayoutManager are set at every bind, so a
            // recycled holder never keeps the previous item's pictures. For the fallback case of
            // four or more URLs, all of them are passed in here.
            ImageAdapter imageAdapter = new ImageAdapter(context, imageUrls);
            ((ThreePicViewHolder) holder).rv.setLayoutManager(new GridLayoutManager(context, 3));
            ((ThreePicViewHolder) holder).rv.setAdapter(imageAdapter);
            ((ThreePicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((ThreePicViewHolder) holder).tvTime.setText(itemsBean.getPublishTime());
            ((ThreePicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind, so a tap opens the item bound to this
                    // holder most recently.
                    UIHelper.goToInformationDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof TwoPicViewHolder) {
            ((TwoPicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(0), 10, ((TwoPicViewHolder) holder).iv1);
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(1), 10, ((TwoPicViewHolder) holder).iv2);
            ((TwoPicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((TwoPicViewHolder) holder).tvTime.setText(itemsBean.getPublishTime());
            ((TwoPicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInformationDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof OnePicViewHolder) {
            ((OnePicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            ((OnePicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            GlideImageLoadUtils.loadRoundImage(context, imageUrls.get(0), 10, ((OnePicViewHolder) holder).iv);
            ((OnePicViewHolder) holder).tvTime.setText(itemsBean.getPublishTime());
            ((OnePicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInformationDetail(context, itemsBean);
                }
            });
        } else if (holder instanceof NoPicViewHolder) {
            ((NoPicViewHolder) holder).tvContent.setText(itemsBean.getTitle());
            ((NoPicViewHolder) holder).tvAuthor.setText(itemsBean.getAuthor());
            ((NoPicViewHolder) holder).tvTime.setText(itemsBean.getPublishTime());
            ((NoPicViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.goToInformationDetail(context, itemsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Chooses the layout from the number of parsed URLs: a null field gives 4, the same value as
     * NO_PIC_TYPE, and counts 3, 2, 1 and 0 map to their matching types. Example: a field holding
     * two URLs gives TOW_PIC_TYPE and a TwoPicViewHolder. A count above three gives -1, which the
     * fallback in onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getImages() == null)
            return 4;
        List<String> imageUrls = JsonUtil.JsonStr2List(data.get(position).getImages(), String.class);
        if (imageUrls.size() == 3) {
            return THREE_PIC_TYPE;
        } else if (imageUrls.size() == 2) {
            return TOW_PIC_TYPE;
        } else if (imageUrls.size() == 1) {
            return ONE_PIC_TYPE;
        } else if (imageUrls.size() == 0) {
            return NO_PIC_TYPE;
        } else {
            return -1;
        }
    }

    /**
     * Views of the two-picture row: item is the root that takes the click, and iv1 and iv2 receive
     * image 0 and image 1.
     */
    class TwoPicViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item;
        private ImageView iv1;
        private ImageView iv2;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;

        public TwoPicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
            iv1 = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
        }
    }

    /**
     * Views of the three-picture row: the pictures go into the nested list rv_pic rather than
     * fixed image views, so this holder can show any number of URLs.
     */
    class ThreePicViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item;
        private RecyclerView rv;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;

        public ThreePicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            item = itemView.findViewById(R.id.item);
            rv = itemView.findViewById(R.id.rv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Views of the one-picture row, where iv shows the first URL.
     */
    class OnePicViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;
        private ImageView iv;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Views of the text-only row, used for a null images field or an empty array.
     */
    class NoPicViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvTime;

        public NoPicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
