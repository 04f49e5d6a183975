/*
 * Looks up a row of three price strings for a duration band. days holds eight band labels, and
 * getRatePrice rebuilds an eight-entry list of RatePrice rows in the same order on every call, so
 * days[i] and getRatePrice(i) describe the same band; for example position 2, "3-4天", returns
 * {"18.00", "32.00", "49.00"}.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;
import java.util.List;

public class ModelLovePrice {

    public static final String[] days = {"1天", "2天", "3-4天", "5-7天", "8-10天", "11-15天", "16-21天", "22-30天"};

    public static String[] getRatePrice(int position) {
        List<String[]> ratePriceList = new ArrayList<>();
        ratePriceList.add(RatePrice.one);
        ratePriceList.add(RatePrice.two);
        ratePriceList.add(RatePrice.three2four);
        ratePriceList.add(RatePrice.five2seven);
        ratePriceList.add(RatePrice.eight2ten);
        ratePriceList.add(RatePrice.eleven2fiveteen);
        ratePriceList.add(RatePrice.sixteen2twentyone);
        ratePriceList.add(RatePrice.twentytwo2thirty);
        // A position outside 0 to 7 throws IndexOutOfBoundsException; the row handed back is the
        // shared static array itself.
        return ratePriceList.get(position);
    }


    static class RatePrice {

        private static final String[] one = {"10.00", "15.00", "25.00"};
        private static final String[] two = {"13.00", "21.00", "35.00"};
        private static final String[] three2four = {"18.00", "32.00", "49.00"};
        private static final String[] five2seven = {"25.00", "39.00", "69.00"};
        private static final String[] eight2ten = {"32.00", "53.00", "91.00"};
        private static final String[] eleven2fiveteen = {"39.00", "70.00", "112.00"};
        private static final String[] sixteen2twentyone = {"45.00", "81.00", "130.00"};
        private static final String[] twentytwo2thirty = {"55.00", "95.00", "155.00"};

    }
}
