/*
 * Shows a caller-supplied list of cities as a grid, one text cell per entry, and reuses cells
 * through a ViewHolder kept in each view's tag. Tapping a name passes it to the listener
 * registered with setOnItemClickListener, which uses TotalCityListAdapter's listener type. With no
 * listener set, a tap does nothing.
 */
package com.zalmedor.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.entity.SelectCityEntity;

import java.util.List;

public class GridCityAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SelectCityEntity> data;

    private TotalCityListAdapter.OnItemClickListener onItemClickListener;

    public GridCityAdapter(Context context, List<SelectCityEntity> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if(view == null){
            viewHolder = new ViewHolder();
            // Inflation and the findViewById lookup happen only for a new cell. A recycled view
            // already carries its holder in the tag, which is read back in the else branch.
            view = inflater.inflate(R.layout.gird_city_item,null);
            viewHolder.tvCityName = (TextView) view.findViewById(R.id.city_list_grid_item_name_tv);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        SelectCityEntity itemBean = data.get(i);
        viewHolder.tvCityName.setText(itemBean.getName());
        // A new click listener is set on every bind, so the captured entry always matches the
        // position a recycled cell now shows.
        viewHolder.tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onClick(itemBean.getName());
                }
            }
        });
        return view;
    }

    public void setOnItemClickListener(TotalCityListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String cityName);
    }

    private class ViewHolder{
        private TextView tvCityName;
    }
}
