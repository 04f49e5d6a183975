/*
 * Looks up age-band price rows from two tables. oldAges, minAge and maxAge each hold sixteen
 * entries that describe the same bands by index, and the two getters build sixteen-entry lists,
 * one from OldHaveRatePrice and one from OldNoRatePrice, in that same band order, then return the
 * row at the given position. Each row is six price strings, so a caller picks a band by index and
 * then a column within the row.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;
import java.util.List;

public class ModelLoveTreatmentPrice {

    public static final String[] oldAges = {"30天-5周岁", "6-10周岁", "11-15周岁", "16-20周岁", "21-25周岁", "26-30周岁",
            "31-35周岁", "36-40周岁", "41-45周岁", "46-50周岁", "51-55周岁", "56-60周岁",
            "61-65周岁", "66-70周岁", "71-75周岁", "76-80周岁"};

    /**
     * minAge[0] is 30 while maxAge[0] is 5 because, as the label "30天-5周岁" shows, the first band's
     * lower bound is counted in days and the others in years; any check that assumes minAge[i] <=
     * maxAge[i] fails at index 0.
     */
    public static final int[] minAge = {30, 6, 11, 16, 21, 26, 31, 36, 41, 46, 51, 56, 61, 66, 71, 76};
    /**
     * maxAge[i] is the upper bound of oldAges[i], for example index 3 gives 16 to 20 for
     * "16-20周岁"; from 6 up to 80 the bands follow one another with no gaps.
     */
    public static final int[] maxAge = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80};

    /**
     * Rebuilds the list on each call and returns the OldHaveRatePrice row at position; for
     * position 0 it returns {"796.00", "867.00", "962.00", "887.00", "1045.00", "1262.00"}. A
     * position outside 0 to 15 throws IndexOutOfBoundsException, and the row returned is the
     * shared static array.
     */
    public static String[] getOldHaveRatePrice(int position) {
        List<String[]> oldHaveRatePriceList = new ArrayList<>();
        oldHaveRatePriceList.add(OldHaveRatePrice.zero2five);
        oldHaveRatePriceList.add(OldHaveRatePrice.six2ten);
        oldHaveRatePriceList.add(OldHaveRatePrice.eleven2fiveteen);
        oldHaveRatePriceList.add(OldHaveRatePrice.sixteen2twenty);
        oldHaveRatePriceList.add(OldHaveRatePrice.twentyone2twentyfive);
        oldHaveRatePriceList.add(OldHaveRatePrice.twentysix_30);
        oldHaveRatePriceList.add(OldHaveRatePrice.thirtyone_35);
        oldHaveRatePriceList.add(OldHaveRatePrice.thirtysix_40);
        oldHaveRatePriceList.add(OldHaveRatePrice.fourtyone_45);
        oldHaveRatePriceList.add(OldHaveRatePrice.fourtysix_50);
        oldHaveRatePriceList.add(OldHaveRatePrice.fivetyone_55);
        oldHaveRatePriceList.add(OldHaveRatePrice.fourtysix_60);
        oldHaveRatePriceList.add(OldHaveRatePrice.sixtyone_65);
        oldHaveRatePriceList.add(OldHaveRatePrice.sixtysix_70);
        oldHaveRatePriceList.add(OldHaveRatePrice.seventyone_75);
        oldHaveRatePriceList.add(OldHaveRatePrice.seventysix_80);

        return oldHaveRatePriceList.get(position);
    }

    /**
     * Same index order and bounds as getOldHaveRatePrice but reads OldNoRatePrice, so the two
     * results for one position line up column by column; for position 3, "16-20周岁", the first
     * column is "242.00" here and "110.00" from the other table.
     */
    public static String[] getOldNoRatePrice(int position) {
        List<String[]> oldNoRatePriceList = new ArrayList<>();
        oldNoRatePriceList.add(OldNoRatePrice.zero2five);
        oldNoRatePriceList.add(OldNoRatePrice.six2ten);
        oldNoRatePriceList.add(OldNoRatePrice.eleven2fiveteen);
        oldNoRatePriceList.add(OldNoRatePrice.sixteen2twenty);
        oldNoRatePriceList.add(OldNoRatePrice.twentyone2twentyfive);
        oldNoRatePriceList.add(OldNoRatePrice.twentysix_30);
        oldNoRatePriceList.add(OldNoRatePrice.thirtyone_35);
        oldNoRatePriceList.add(OldNoRatePrice.thirtysix_40);
        oldNoRatePriceList.add(OldNoRatePrice.fourtyone_45);
        oldNoRatePriceList.add(OldNoRatePrice.fourtysix_50);
        oldNoRatePriceList.add(OldNoRatePrice.fivetyone_55);
        oldNoRatePriceList.add(OldNoRatePrice.fourtysix_60);
        oldNoRatePriceList.add(OldNoRatePrice.sixtyone_65);
        oldNoRatePriceList.add(OldNoRatePrice.sixtysix_70);
        oldNoRatePriceList.add(OldNoRatePrice.seventyone_75);
        oldNoRatePriceList.add(OldNoRatePrice.seventysix_80);

        return oldNoRatePriceList.get(position);
    }


    /**
     * Sixteen rows of six price strings each, in the order oldAges lists the bands; the values are
     * text with two decimals, so callers parse them before doing arithmetic.
     */
    static class OldNoRatePrice {

        private static final String[] zero2five = {"1659.00", "1730.00", "1842.00", "1771.00", "1929.00", "2211.00"};
        private static final String[] six2ten = {"581.00", "652.00", "742.00", "666.00", "825.00", "1025.00"};
        private static final String[] eleven2fiveteen = {"278.00", "349.00", "433.00", "356.00", "515.00", "692.00"};
        private static final String[] sixteen2twenty = {"242.00", "313.00", "397.00", "319.00", "477.00", "652.00"};
        private static final String[] twentyone2twentyfive = {"386.00", "457.00", "545.00", "466.00", "625.00", "811.00"};
        private static final String[] twentysix_30 = {"558.00", "629.00", "719.00", "643.00", "801.00", "1000.00"};
        private static final String[] thirtyone_35 = {"817.00", "888.00", "983.00", "908.00", "1066.00", "1285.00"};
        private static final String[] thirtysix_40 = {"1241.00", "1312.00", "1416.00", "1343.00", "1501.00", "1751.00"};
        private static final String[] fourtyone_45 = {"1790.00", "1861.00", "1976.00", "1906.00", "2065.00", "2355.00"};
        private static final String[] fourtysix_50 = {"2789.00", "2860.00", "2995.00", "2930.00", "3088.00", "3455.00"};
        private static final String[] fivetyone_55 = {"3812.00", "3883.00", "4038.00", "3978.00", "4136.00", "4579.00"};
        private static final String[] fourtysix_60 = {"4983.00", "5055.00", "5233.00", "5178.00", "5336.00", "5868.00"};
        private static final String[] sixtyone_65 = {"6755.00", "6826.00", "7040.00", "6995.00", "7153.00", "7817.00"};
        private static final String[] sixtysix_70 = {"8820.00", "8891.00", "9146.00", "9111.00", "9269.00", "10088.00"};
        private static final String[] seventyone_75 = {"11868.00", "11939.00", "12255.00", "12236.00", "12395.00", "13441.00"};
        private static final String[] seventysix_80 = {"14922.00", "14993.00", "15370.00", "15366.00", "15525.00", "16800.00"};


    }

    /**
     * Mirrors OldNoRatePrice row for row and column for column, and in all sixteen bands every
     * entry here is lower than the entry in the same place there.
     */
    static class OldHaveRatePrice {

        private static final String[] zero2five = {"796.00", "867.00", "962.00", "887.00", "1045.00", "1262.00"};
        private static final String[] six2ten = {"282.00", "353.00", "437.00", "360.00", "518.00", "696.00"};
        private static final String[] eleven2fiveteen = {"136.00", "207.00", "289.00", "210.00", "368.00", "536.00"};
        private static final String[] sixteen2twenty = {"110.00", "186.00", "267.00", "189.00", "347.00", "513.00"};
        private static final String[] twentyone2twentyfive = {"192.00", "263.00", "346.00", "268.00", "426.00", "597.00"};
        private static final String[] twentysix_30 = {"275.00", "346.00", "430.00", "353.00", "511.00", "689.00"};
        private static final String[] thirtyone_35 = {"378.00", "449.00", "535.00", "458.00", "616.00", "802.00"};
        private static final String[] thirtysix_40 = {"515.00", "585.00", "675.00", "598.00", "756.00", "952.00"};
        private static final String[] fourtyone_45 = {"655.00", "726.00", "818.00", "742.00", "900.00", "1107.00"};
        private static final String[] fourtysix_50 = {"933.00", "1005.00", "1102.00", "1027.00", "1185.00", "1413.00"};
        private static final String[] fivetyone_55 = {"1257.00", "1328.00", "1432.00", "1359.00", "1517.00", "1769.00"};
        private static final String[] fourtysix_60 = {"1699.00", "1770.00", "1883.00", "1812.00", "1970.00", "2255.00"};
        private static final String[] sixtyone_65 = {"2353.00", "2425.00", "2550.00", "2483.00", "2641.00", "2975.00"};
        private static final String[] sixtysix_70 = {"3119.00", "3190.00", "3331.00", "3268.00", "3426.00", "3817.00"};
        private static final String[] seventyone_75 = {"4246.00", "4317.00", "4481.00", "4423.00", "4581.00", "5057.00"};
        private static final String[] seventysix_80 = {"5430.00", "5501.00", "5688.00", "5637.00", "5795.00", "6359.00"};

    }
}
