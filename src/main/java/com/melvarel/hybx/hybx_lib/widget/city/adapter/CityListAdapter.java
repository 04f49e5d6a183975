/*
 * Adapter over a caller's city list that shows each name in a plain TextView and forwards row
 * clicks to the listener. The list is kept by reference. It must already be sorted by pinyin, as
 * CityDataHelper returns it, for getLetterPosition to find where each letter group starts.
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
 * Full city list, one row per city; a click reports the city's name.
 */
public class CityListAdapter extends BaseAdapter {

    public interface OnCityClickListener {
        void onCityClick(String cityName);

        void onOtherClick();
    }

    private final Context context;
    private final List<City> cities;
    private OnCityClickListener listener;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /** Position of the first city whose pinyin starts with letter, or -1. */
    public int getLetterPosition(String letter) {
        // Linear scan from the top; because the list is sorted, the first match is the first row
        // of that letter's group. letter must be upper case, as getLetter returns it: "B" matches,
        // "b" does not.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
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
        // Reuses the recycled row when it is a TextView; padding is in raw pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(30, 24, 30, 24);
        final String name = cities.get(position).getName();
        view.setText(name);
        // A new listener is set on every bind so a recycled row reports the name it shows now, not
        // the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick(name);
                }
            }
        });
        return view;
    }
}
