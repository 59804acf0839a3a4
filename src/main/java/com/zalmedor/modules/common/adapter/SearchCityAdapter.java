/*
 * Backs a list with a replaceable list of SelectCityEntity, rendering each entry in the city-list
 * row layout with its key label hidden.
 */
package com.zalmedor.modules.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmedor.R;
import com.zalmedor.entity.SelectCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of the city picker, one city name per row. Tapping a row returns the city like
 * the full list does: RESULT_OK with the name under TotalCityListAdapter.CITY_NAME, and the
 * picker closes.
 */
public class SearchCityAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts empty and may be replaced with null by setData; getCount then reports zero, so no row
     * is requested.
     */
    private List<SelectCityEntity> data = new ArrayList<>();

    public SearchCityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<SelectCityEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across setData calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.city_list_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvKey = view.findViewById(R.id.city_key_tv);
            viewHolder.tvName = view.findViewById(R.id.city_name_tv);
            // Hidden only at inflation; recycled rows stay hidden because nothing here shows the
            // label again.
            viewHolder.tvKey.setVisibility(View.GONE);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final String cityName = data.get(i).getName();
        viewHolder.tvName.setText(cityName);
        // The listener sits on the name text, not the whole row. It is replaced on each bind so
        // that a recycled row returns its current city.
        viewHolder.tvName.setOnClickListener(v -> returnCityName(cityName));
        return view;
    }

    private void returnCityName(String cityName) {
        // With a non-Activity context a tap does nothing: no result is set and nothing closes.
        if (context instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra(TotalCityListAdapter.CITY_NAME, cityName);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
    }

    private static class ViewHolder {
        TextView tvKey;
        TextView tvName;
    }
}
