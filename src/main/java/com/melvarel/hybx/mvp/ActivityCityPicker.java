/*
 * Lets the user pick a city from a lettered list or by typing a search, and returns the chosen
 * name to the caller in the CITY_RESULT extra with result code 201. initListeners loads every city
 * through CityDataHelper and builds the list adapter plus an initially empty search adapter.
 * setupViews then wires the side letter bar, the search box and the result list. A click in the
 * full list and a click on a search result both end in finishWithCity. The result list and the
 * empty view are visible only while the search box holds text.
 */
package com.melvarel.hybx.mvp;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.hybx_lib.widget.city.City;
import com.melvarel.hybx.hybx_lib.widget.city.CityDataHelper;
import com.melvarel.hybx.hybx_lib.widget.city.adapter.CityListAdapter;
import com.melvarel.hybx.hybx_lib.widget.city.adapter.CitySearchAdapter;
import com.melvarel.hybx.hybx_lib.widget.city.view.SideLetterBar;

import java.util.List;

public class ActivityCityPicker extends BaseActivity {

    private CityListAdapter cityAdapter;
    private CitySearchAdapter searchAdapter;

    private List<City> cities;

    @BindView(R.id.et_search)
    EditText searchBox;

    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;

    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    @BindView(R.id.listview_all_city)
    ListView mListView;

    @BindView(R.id.listview_search_result)
    ListView mResultListView;

    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;

    @BindView(R.id.back)
    ImageView backBtn;

    /**
     * Supplies both the full list and the matches for each search.
     */
    private CityDataHelper cityHelper;

    /**
     * Extra key under which finishWithCity returns the chosen city name.
     */
    public static final String CITY_RESULT = "pickCity";


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_city_list);
    }

    @Override
    protected void initData() {
        setTitleBarVisibility(View.GONE);
    }

    /**
     * Data loading and adapter setup happen here. setupViews is called last because it needs the
     * bound views and both adapters to exist already.
     */
    @Override
    protected void initListeners() {
        cityHelper = new CityDataHelper(this);
        cityHelper.init();
        cities = cityHelper.getAllCities();

        cityAdapter = new CityListAdapter(this, cities);
        cityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName) {
                finishWithCity(cityName);
            }

            // Left empty, so this click neither returns a city nor closes the screen.
            @Override
            public void onOtherClick() {

            }
        });
        // Starts with null data; setData fills it once a search finds matches.
        searchAdapter = new CitySearchAdapter(this, null);

        setupViews();
    }

    private void setupViews() {
        mListView.setAdapter(cityAdapter);
        mResultListView.setAdapter(searchAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        //绑定
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Turns the letter from the side bar into the row where that letter's section
                // starts, then scrolls the full list to that row.
                int section = cityAdapter.getLetterPosition(letter);
                mListView.setSelection(section);
            }
        });

        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the search adapter's current data, which is the last non-empty
                // search result.
                finishWithCity(searchAdapter.getCity(position).getName());
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An empty query hides the clear button, the empty view and the result list, and
                // returns before searching.
                if (TextUtils.isEmpty(text)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                    return;
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                }

                List<City> result = cityHelper.searchCity(text);
                // A null or empty result only shows the empty view. Only a non-empty result is
                // pushed into the search adapter.
                if (result == null || result.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    searchAdapter.setData(result);
                }
            }
        });
    }

    /**
     * Puts cityName under CITY_RESULT, sets result code 201 and closes the screen. The full list
     * and the search results both finish here.
     */
    private void finishWithCity(String cityName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(CITY_RESULT, cityName);
        setResult(201, returnIntent);
        finish();
    }

    /**
     * Clears the query and hides the same three views that an empty query hides. setText("") also
     * fires afterTextChanged, which hides them again.
     */
    @OnClick(R.id.iv_search_clear)
    public void search() {
        searchBox.setText("");
        clearBtn.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        mResultListView.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

}
