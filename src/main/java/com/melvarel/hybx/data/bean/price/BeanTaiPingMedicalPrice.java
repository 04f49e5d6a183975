/*
 * Fixed price table for a medical plan. There are twelve age bands, each with a lower and an upper
 * age, and four coverage plans, each priced with and without social insurance. A caller picks a
 * band index and reads its bounds through getMinAge and getMaxAge. It reads prices from the
 * twelve-entry array that getPlanPrice returns, using the same band index. The labels, bounds and
 * price rows all line up by that index.
 */
package com.melvarel.hybx.data.bean.price;

/**
 * 描述：保险定价（中国太平的）
 */
public class BeanTaiPingMedicalPrice {
    //年龄区间选择
    public static final String[] YEARS_OLD = new String[]{"30天-4周岁",
            "5-10周岁",
            "11-15周岁",
            "16-20周岁",
            "21-25周岁",
            "26-30周岁",
            "31-35周岁",
            "36-40周岁",
            "41-45周岁",
            "46-50周岁",
            "51-55周岁",
            "56-60周岁"};

    //最小的年龄
    public static final int[] YEARS_OLD_MIN = new int[]{0,
            5,
            11,
            16,
            21,
            26,
            31,
            36,
            41,
            46,
            51,
            56};
    //最大的年龄
    public static final int[] YEARS_OLD_MAX = new int[]{4,
            10,
            15,
            20,
            25,
            30,
            35,
            40,
            45,
            50,
            55,
            60};

    //对应上面的年龄区间，第一行是带社保的，第二行是不带社保的

    //20万
    public static final int[] TWENTY_HAVE = new int[]{729, 324, 131, 160, 218, 275, 362, 451, 504, 742, 933, 1189};
    /**
     * Each price row has one entry per age band, in YEARS_OLD order. For index 5 (26-30) the 20万
     * plan costs 275 with social insurance and 551 without.
     */
    public static final int[] TWENTY_NO = new int[]{1600, 665, 291, 331, 417, 551, 788, 1077, 1396, 2080, 2834, 3376};

    //50万
    public static final int[] FIFTY_HAVE = new int[]{816, 363, 147, 180, 243, 308, 407, 504, 565, 831, 1042, 1329};
    public static final int[] FIFTY_NO = new int[]{1656, 689, 300, 341, 491, 647, 929, 1265, 1644, 2444, 3336, 3973};

    //100万
    public static final int[] ONE_HUNDRED_HAVE = new int[]{854, 380, 155, 188, 254, 324, 425, 527, 591, 869, 1091, 1391};
    public static final int[] ONE_HUNDRED_NO = new int[]{1780, 742, 324, 369, 527, 696, 1000, 1361, 1771, 2627, 3589, 4280};

    //300万
    public static final int[] THREE_HUNDRED_HAVE = new int[]{980, 436, 177, 215, 292, 371, 488, 603, 679, 998, 1252, 1598};
    public static final int[] THREE_HUNDRED_NO = new int[]{2158, 898, 391, 445, 638, 843, 1213, 1651, 2146, 3183, 4349, 5185};

    /**
     * 最小年龄
     *
     * @param position 年龄区间的下标
     */
    public static int getMinAge(int position) {
        // Valid indices are 0 to 11, and anything else throws ArrayIndexOutOfBoundsException.
        // Index 0 gives 0, although its label starts at 30 days.
        return YEARS_OLD_MIN[position];
    }

    /**
     * 最大年龄
     *
     * @param position 年龄区间的下标
     */
    public static int getMaxAge(int position) {
        // Same index range as getMinAge; index 11 gives 60.
        return YEARS_OLD_MAX[position];
    }

    /**
     * 获得某个计划在各个年龄段的价格
     *
     * @param position    计划对应的position：0 为 20万，1 为 50万，2 为 100万，3 为 300万，其余返回 null
     * @param isHaveMedic 是否有社保
     */
    public static int[] getPlanPrice(int position, boolean isHaveMedic) {
        // This stays null for any position outside 0-3 because the switch has no default, so
        // callers must check before indexing.
        int[] tempArr = null;

        switch (position) {
            case 0:
                // For example, getPlanPrice(0, true)[5] yields 275.
                tempArr = (isHaveMedic ? TWENTY_HAVE : TWENTY_NO);
                break;
            case 1:
                tempArr = (isHaveMedic ? FIFTY_HAVE : FIFTY_NO);
                break;
            case 2:
                tempArr = (isHaveMedic ? ONE_HUNDRED_HAVE : ONE_HUNDRED_NO);
                break;
            case 3:
                tempArr = (isHaveMedic ? THREE_HUNDRED_HAVE : THREE_HUNDRED_NO);
                break;

        }
        return tempArr;
    }

}
