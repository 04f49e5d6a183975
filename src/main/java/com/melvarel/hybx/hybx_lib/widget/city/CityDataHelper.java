/*
 * Loads the city list from an asset file into memory and answers queries against it. init must run
 * before getAllCities or searchCity, which otherwise see an empty list; it clears and refills the
 * list, so calling it again reloads rather than duplicates.
 */
package com.melvarel.hybx.hybx_lib.widget.city;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the cities from assets/cities.txt (one "name,pinyin" a line), sorted by pinyin, and
 * searches them by name or pinyin.
 */
public class CityDataHelper {
    private static final String ASSET = "cities.txt";

    private final Context context;
    private final List<City> cities = new ArrayList<>();

    public CityDataHelper(Context context) {
        this.context = context;
    }

    public void init() {
        cities.clear();
        // A read failure is only printed; the cities read so far are kept and still sorted.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(",");
                // Lines without exactly two fields are skipped: "a,b,c" gives three, and "a,"
                // gives one because split drops trailing empty strings.
                if (parts.length == 2) {
                    cities.add(new City(parts[0].trim(), parts[1].trim()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                // Plain String order, so it is case-sensitive and uppercase pinyin sorts before
                // lowercase.
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
    }

    public List<City> getAllCities() {
        // The list itself, not a copy, so changes made by a caller show up in later searches.
        return cities;
    }

    public List<City> searchCity(String keyword) {
        List<City> result = new ArrayList<>();
        // keyword must not be null. Only the key is lower-cased; pinyin is compared as stored, so
        // prefix matches need lowercase pinyin. An empty key matches every city.
        String key = keyword.trim().toLowerCase();
        for (City city : cities) {
            if (city.getName().contains(key) || city.getPinyin().startsWith(key)) {
                result.add(city);
            }
        }
        return result;
    }
}
