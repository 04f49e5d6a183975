/*
 * Adapter for search results that shows each city name as a plain TextView, with no click handling
 * of its own. setData swaps in a new list and notifies the list view, so results from
 * CityDataHelper.searchCity can replace the old ones on each search.
 */
package com.melvarel.hybx.hybx_lib.widget.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarel.hybx.hybx_lib.widget.city.City;

import java.util.List;

/**
 * Search results, one row per matching city.
 */
public class CitySearchAdapter extends BaseAdapter {
    private final Context context;
    private List<City> cities;

    public CitySearchAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setData(List<City> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Same as getItem, typed as City.
     */
    public City getCity(int position) {
        return cities.get(position);
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; padding is in raw pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(30, 24, 30, 24);
        view.setText(cities.get(position).getName());
        return view;
    }
}
