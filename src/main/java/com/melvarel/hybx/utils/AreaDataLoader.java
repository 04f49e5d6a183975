/*
 * Loads province, city and area names from the bundled province_data.json asset into three
 * parallel lists, optionally narrowed to chosen provinces. The lists are static and shared by the
 * single loader instance. Entry p of the province list matches entry p of the city list, and
 * areas.get(p).get(c) holds the areas of city c in that province. Every load call re-reads and
 * re-parses the whole asset and replaces the lists, so getters called after a later load see that
 * load's selection.
 */
package com.melvarel.hybx.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaDataLoader {

    private static AreaDataLoader loader;
    private static ArrayList<String> provinces = new ArrayList<>();
    private static ArrayList<List<String>> cities = new ArrayList<>();
    private static ArrayList<List<List<String>>> areas = new ArrayList<>();

    public static AreaDataLoader load(Context ctx) {
        // With no indexes, every parsed province is kept.
        return loadByIndexes(ctx, null);
    }

    public static AreaDataLoader loadByIndexes(Context ctx, int[] indexes) {
        if (loader == null) {
            loader = new AreaDataLoader();
        }

        // The asset is parsed again on each call, which also undoes any narrowing from an earlier
        // call before the new one is applied.
        String json = AssetReader.readAsset(ctx, "province_data.json");
        loader.parseJson(json);
        if (indexes != null && indexes.length > 0) {
            ArrayList<String> tempProvinceLists = new ArrayList<>();
            ArrayList<List<String>> tempCityLists = new ArrayList<>();
            ArrayList<List<List<String>>> tempAreaLists = new ArrayList<>();

            // Provinces are kept in the order of indexes, and a repeated index adds that province
            // twice: indexes {2, 0} yields province 2, then province 0. An index outside the
            // parsed range throws IndexOutOfBoundsException.
            for (int i = 0; i < indexes.length; i++) {
                tempProvinceLists.add(provinces.get(indexes[i]));
                tempCityLists.add(cities.get(indexes[i]));
                tempAreaLists.add(areas.get(indexes[i]));
            }
            provinces = tempProvinceLists;
            cities = tempCityLists;
            areas = tempAreaLists;
        }
        return loader;
    }

    public static AreaDataLoader loadByStringArray(Context ctx, int arrayId) {
        // Throws if arrayId does not name a string array resource.
        String[] focusedProvinces = ctx.getResources().getStringArray(arrayId);
        if (loader == null) {
            loader = new AreaDataLoader();
        }

        String json = AssetReader.readAsset(ctx, "province_data.json");
        loader.parseJson(json);
        if (focusedProvinces != null && focusedProvinces.length > 0) {
            ArrayList<String> tempProvinceLists = new ArrayList<>();
            ArrayList<List<String>> tempCityLists = new ArrayList<>();
            ArrayList<List<List<String>>> tempAreaLists = new ArrayList<>();

            for (int i = 0; i < focusedProvinces.length; i++) {
                int j = 0;
                // Names must match exactly. Only the first matching province is taken, and a name
                // with no match is skipped, so the result can be shorter than the array.
                for (; j < provinces.size(); j++) {
                    if (provinces.get(j).equals(focusedProvinces[i])) {
                        tempProvinceLists.add(provinces.get(j));
                        tempCityLists.add(cities.get(j));
                        tempAreaLists.add(areas.get(j));
                        break;
                    }
                }
            }
            // If none of the names match, all three lists become empty.
            provinces = tempProvinceLists;
            cities = tempCityLists;
            areas = tempAreaLists;
        }
        return loader;
    }


    /**
     * The getters return the live static lists, not copies, so a caller that changes them changes
     * what every other caller sees.
     */
    public ArrayList<String> getProvinces() {
        return provinces;
    }

    public ArrayList<List<String>> getCities() {
        return cities;
    }

    public ArrayList<List<List<String>>> getAreas() {
        return areas;
    }

    private void parseJson(String json) {
        // New lists are created rather than the old ones cleared, so lists handed out by an
        // earlier call keep their old contents.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();

        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray array = jObj.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject pObj = array.optJSONObject(i);
                // getString throws when provinceName is missing. Missing city and area names
                // instead fall back to "" through optString.
                String province = pObj.getString("provinceName");
                provinces.add(province);

                JSONArray cityArray = pObj.optJSONArray("citys");
                List<String> cityLists = new ArrayList<>();
                List<List<String>> areaLists = new ArrayList<>();

                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cObj = cityArray.optJSONObject(j);
                    cityLists.add(cObj.optString("cityName"));

                    List<String> areaList = new ArrayList<>();
                    JSONArray areaArray = cObj.optJSONArray("areas");
                    for (int k = 0; k < areaArray.length(); k++) {
                        JSONObject aObj = areaArray.optJSONObject(k);
                        areaList.add(aObj.optString("areaName"));
                    }
                    areaLists.add(areaList);
                }
                areas.add(areaLists);
                cities.add(cityLists);
            }
        } catch (JSONException e) {
            // A parse error ends the loop and keeps the provinces parsed before it. A bad root
            // object or a missing "data" array leaves all three lists empty.
            e.printStackTrace();
        }
    }
}
