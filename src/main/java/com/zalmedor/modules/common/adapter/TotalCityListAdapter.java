/*
 * Drives a city picker whose first row is a grid of hot cities and whose remaining rows list the
 * other cities, with a key header at the start of each key group. setData splits the input by key
 * into the hot list and the index list, builds alphaIndexer from the index list and refreshes the
 * view. Picking a city in either part puts its name under CITY_NAME in the hosting Activity's
 * result and finishes that Activity.
 */
package com.zalmedor.modules.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.SelectCityEntity;
import com.zalmedor.view.ScrollWithGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TotalCityListAdapter extends RecyclerView.Adapter {

    public static final String CITY_NAME = "city_name";
    private static final int VIEW_TYPE_COUNT = 2;

    private Context context;
    private List<SelectCityEntity> data = new ArrayList<>();
    private List<SelectCityEntity> hotCityData = new ArrayList<>();
    private List<SelectCityEntity> indexCityData = new ArrayList<>();
    private LayoutInflater inflater;
    private int hotCityCount;
    private int indexCityCount;

    private HashMap<String, Integer> alphaIndexer = new HashMap<>();

    private OnItemClickListener onItemClickListener;

    public TotalCityListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Nothing shows until this is called. It clears every derived list and the key map first, so
     * repeated calls rebuild from scratch instead of appending. The input is copied into this
     * adapter's own list.
     */
    public void setData(List<SelectCityEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        hotCityData.clear();
        indexCityData.clear();
        alphaIndexer.clear();
        getCategoryData(this.data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live index list, not a copy, so its content changes on the next setData.
     */
    public List<SelectCityEntity> getTotalCityList() {
        return indexCityData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GridCityViewHolder(inflater.inflate(R.layout.grid_city_layout, parent, false));
        } else {
            return new TotalCityViewHolder(inflater.inflate(R.layout.city_list_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridCityViewHolder) {
            ((GridCityViewHolder) holder).tvCityTitle.setText("热门城市");
            // A fresh grid adapter over hotCityData is built on each bind of the header row, and
            // its taps end the screen through returnCityName.
            GridCityAdapter gridCityAdapter = new GridCityAdapter(context, hotCityData);
            ((GridCityViewHolder) holder).gv.setAdapter(gridCityAdapter);
            gridCityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(String cityName) {
                    returnCityName(cityName);
                }
            });
        } else if (holder instanceof TotalCityViewHolder) {
            int indexCityPos = position - 1;//城市列表，因为有个热门城市的list，所以索引要减一
            SelectCityEntity currentCityBean = indexCityData.get(indexCityPos);
            // A key header shows on the first city of a group and is hidden when the previous city
            // has the same key. For keys A, A, B, indices 0 and 2 show A and B, and index 1 hides
            // its header. The first city has no predecessor and always shows its header.
            if (indexCityPos >= 1) {
                SelectCityEntity preCityBean = indexCityData.get(indexCityPos - 1);
                if (preCityBean.getKey().equals(currentCityBean.getKey())){
                    ((TotalCityViewHolder) holder).tvKey.setVisibility(View.GONE);
                }else {
                    ((TotalCityViewHolder) holder).tvKey.setVisibility(View.VISIBLE);
                    ((TotalCityViewHolder) holder).tvKey.setText(currentCityBean.getKey());
                }
            }else {
                ((TotalCityViewHolder) holder).tvKey.setVisibility(View.VISIBLE);
                ((TotalCityViewHolder) holder).tvKey.setText(currentCityBean.getKey());
            }
            ((TotalCityViewHolder) holder).tvName.setText(currentCityBean.getName());
            ((TotalCityViewHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnCityName(currentCityBean.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the hot-city grid, so an empty index list still gives a count of 1.
        return indexCityData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Clamps the position to the last view type. Position 0 gives 0, and every later position
        // gives 1: for example, position 5 gives min(5, 1) = 1.
        return Math.min(position, VIEW_TYPE_COUNT - 1);
    }

    private void getCategoryData(List<SelectCityEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            SelectCityEntity city = data.get(i);
            // Entries whose key is exactly the hot marker go to the grid. Every other entry,
            // including one with a null key, goes to the index list in input order.
            if ("热门".equals(city.getKey())) {
                hotCityData.add(city);
            } else {
                indexCityData.add(city);
            }
        }
        // Records the index of each entry whose key differs from the one before it: keys A, A, B,
        // B, C give A to 0, B to 2 and C to 4. These are indices in indexCityData, and the adapter
        // position is one higher because of the grid row. A key that reappears after another key
        // overwrites its earlier index.
        for (int i = 0; i < indexCityData.size(); i++) {
            SelectCityEntity city = indexCityData.get(i);
            String currentStr = city.getKey();
            String previewStr;
            if (i - 1 >= 0) {
                previewStr = indexCityData.get(i - 1).getKey();
            } else {
                // A single space stands in for the missing predecessor, so the first entry is
                // recorded unless its own key is a single space.
                previewStr = " ";
            }
            if (!previewStr.equals(currentStr)) {
                alphaIndexer.put(currentStr, i);
            }
        }
        hotCityCount = hotCityData.size();
        indexCityCount = indexCityData.size();
    }

    public HashMap<String, Integer> getAlphaIndexer() {
        return alphaIndexer;
    }

    private void returnCityName(String cityName) {
        // Only an Activity context can return a result. With any other context the selection is
        // dropped.
        if (context instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra(CITY_NAME, cityName);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

//--------------------------------------------------------------------------定义viewholder--------------------------------------------------------

    class TotalCityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvKey;
        private TextView tvName;

        public TotalCityViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.city_key_tv);
            tvName = (TextView) itemView.findViewById(R.id.city_name_tv);
        }
    }

    class GridCityViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCityTitle;
        private ScrollWithGridView gv;

        public GridCityViewHolder(View itemView) {
            super(itemView);
            tvCityTitle = (TextView) itemView.findViewById(R.id.tv_city_title);
            gv = (ScrollWithGridView) itemView.findViewById(R.id.gv_city);
        }
    }

    public interface OnItemClickListener {
        void onClick(String cityName);
    }
}
