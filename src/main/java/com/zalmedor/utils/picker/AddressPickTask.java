package com.zalmedor.utils.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.utils.ConvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the province / city / county tree from the assets' city.json in the background, then lets
 * the user pick an address level by level in a dialog: provinces, then the cities of the chosen
 * province, then (unless the county level is hidden) its counties. The execute arguments name the
 * preselected province, city and county, e.g. execute("广东", "广州", "天河"); each list opens
 * scrolled to the entry whose name starts with the given one.
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    private static final String ADDRESS_ASSET = "city.json";

    private final Activity activity;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * With the province level hidden the dialog starts at the cities of the preselected province.
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public boolean getHideProvince() {
        return hideProvince;
    }

    /**
     * With the county level hidden the pick ends at the city and the callback gets a null county.
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public boolean getHideCounty() {
        return hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        try {
            String json = ConvertUtils.toString(activity.getAssets().open(ADDRESS_ASSET));
            List<Province> data = JSON.parseArray(json, Province.class);
            return data == null ? new ArrayList<>() : data;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        if (result.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (hideProvince) {
            Province province = result.get(indexOf(result, selectedProvince));
            showCities(province);
        } else {
            showProvinces(result);
        }
    }

    private void showProvinces(final List<Province> provinces) {
        showList("选择省份", provinces, selectedProvince, position -> showCities(provinces.get(position)));
    }

    private void showCities(final Province province) {
        final List<City> cities = province.getSeconds();
        if (cities == null || cities.isEmpty()) {
            picked(province, null, null);
            return;
        }
        showList(province.getName(), cities, selectedCity, position -> {
            City city = cities.get(position);
            List<County> counties = city.getThirds();
            if (hideCounty || counties == null || counties.isEmpty()) {
                picked(province, city, null);
            } else {
                showCounties(province, city);
            }
        });
    }

    private void showCounties(final Province province, final City city) {
        final List<County> counties = city.getThirds();
        showList(province.getName() + " " + city.getName(), counties, selectedCounty,
                position -> picked(province, city, counties.get(position)));
    }

    private void picked(Province province, City city, County county) {
        if (callback != null) {
            callback.onAddressPicked(province, city, county);
        }
    }

    private interface OnPick {
        void onPick(int position);
    }

    private void showList(String title, List<? extends com.zalmedor.entity.WheelItem> items, String selected, final OnPick onPick) {
        List<String> names = new ArrayList<>();
        for (com.zalmedor.entity.WheelItem item : items) {
            names.add(item.getName());
        }
        final ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setSelection(indexOf(items, selected));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(listView)
                .setNegativeButton("取消", (DialogInterface d, int which) -> d.dismiss())
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            onPick.onPick(position);
        });
        dialog.show();
    }

    /**
     * Index of the first item whose name starts with name ("广东" matches "广东省"), else 0.
     */
    private static int indexOf(List<? extends com.zalmedor.entity.WheelItem> items, String name) {
        if (name != null && !name.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                String itemName = items.get(i).getName();
                if (itemName != null && (itemName.startsWith(name) || name.startsWith(itemName))) {
                    return i;
                }
            }
        }
        return 0;
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
