/*
 * Holds fixed two-price tables for thirteen five-year age bands, from 0-5 up to 61-65. Three
 * parallel arrays give each band's label and its inclusive minimum and maximum ages, and two
 * nested holders give two price strings per band: one is read through getHaveRate and the other
 * through getNoRate. An age falls in band pos when safeMin[pos] <= age <= safeMax[pos], and that
 * same pos indexes safeAge and both price lookups.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;
import java.util.List;

public class ModuleSafeE {
    /**
     * final fixes only the array reference, not its contents, so any code can still assign an
     * element such as safeAge[0] and change that label for every later reader.
     */
    public static final String[] safeAge={"0-5周岁","6-10周岁","11-15周岁","16-20周岁","21-25周岁","26-30周岁","31-35周岁",
            "36-40周岁","41-45周岁","46-50周岁","51-55周岁","56-60周岁","61-65周岁",};
    /**
     * safeMin[i] and safeMax[i] bound band i inclusively; for age 33, index 6 matches since 31 <=
     * 33 <= 35, and an age below 0 or above 65 matches no index.
     */
    public static final int[] safeMin={0,6,11,16,21,26,31,36,41,46,51,56,61,};
    public static final int[] safeMax={5,10,15,20,25,30,35,40,45,50,55,60,65,};

    //如果带费率
    public static String[] getHaveRate(int pos){
        // Builds a new list of the thirteen SafeHaveRate arrays in band order on every call and
        // returns the one at pos; pos must be 0 to 12, or get throws IndexOutOfBoundsException.
        // For example, pos 6 (ages 31-35) returns {"392.00", "427.00"}. The result is the shared
        // static array itself, so writing into it changes what later calls return.
        List<String[]> arr=new ArrayList<>();
        arr.add(SafeHaveRate.zero2five);
        arr.add(SafeHaveRate.six2ten);
        arr.add(SafeHaveRate.eleven2fiveteen);
        arr.add(SafeHaveRate.sixteen2twenty);
        arr.add(SafeHaveRate.twentyone2twentyfive);
        arr.add(SafeHaveRate.twentysix_30);
        arr.add(SafeHaveRate.thirtyone_35);
        arr.add(SafeHaveRate.thirtysix_40);
        arr.add(SafeHaveRate.fourtyone_45);
        arr.add(SafeHaveRate.fourtysix_50);
        arr.add(SafeHaveRate.fivetyone_55);
        arr.add(SafeHaveRate.fivetysix_60);
        arr.add(SafeHaveRate.sixtyone_65);
        return arr.get(pos);
    }

    public  static String[] getNoRate(int pos){
        // Works like getHaveRate but over SafeNoRate, with the same 0 to 12 range for pos; pos 6
        // returns {"921.00", "1009.00"}.
        List<String[]> arr=new ArrayList<>();
        arr.add(SafeNoRate.zero2five);
        arr.add(SafeNoRate.six2ten);
        arr.add(SafeNoRate.eleven2fiveteen);
        arr.add(SafeNoRate.sixteen2twenty);
        arr.add(SafeNoRate.twentyone2twentyfive);
        arr.add(SafeNoRate.twentysix_30);
        arr.add(SafeNoRate.thirtyone_35);
        arr.add(SafeNoRate.thirtysix_40);
        arr.add(SafeNoRate.fourtyone_45);
        arr.add(SafeNoRate.fourtysix_50);
        arr.add(SafeNoRate.fivetyone_55);
        arr.add(SafeNoRate.fivetysix_60);
        arr.add(SafeNoRate.sixtyone_65);
        return arr.get(pos);
    }

   /**
    * Package-private holder whose private arrays are still readable by ModuleSafeE, because a
    * top-level class can access private members of its nested classes.
    */
   static class SafeNoRate{
        /**
         * In every band the first string is lower than the second, for example 1929.00 then
         * 2118.00; the values are text, so they need parsing (for example with BigDecimal) before
         * any arithmetic.
         */
        private static  final String[] zero2five={"1929.00","2118.00",};
        private static  final String[] six2ten={"641.00", "751.00",};
        private static  final String[] eleven2fiveteen={"491.00",  "573.00",};
        private static  final String[] sixteen2twenty={"329.00",  "387.00",};
        private static  final String[] twentyone2twentyfive={"474.00", "518.00",};
        private static  final String[] twentysix_30={"659.00","723.00",};
        private static  final String[] thirtyone_35={"921.00", "1009.00",};
        private static  final String[] thirtysix_40={"1215.00",  "1336.00",};
        private static  final String[] fourtyone_45={"1397.00",  "1535.00",};
        private static  final String[] fourtysix_50={"2251.00", "2475.00"};
        private static  final String[] fivetyone_55={"3648.00",  "4011.00",};
        private static  final String[] fivetysix_60={"3697.00",  "4065.00",};
        private static  final String[] sixtyone_65={"4810.00",  "5292.00",};
    }
   static class SafeHaveRate{
        /**
         * Checked band by band, each value here is lower than the matching SafeNoRate value; for
         * 0-5, 911.00 compares with 1929.00 and 999.00 with 2118.00.
         */
        private static  final String[] zero2five={"911.00",  "999.00",};
        private static  final String[] six2ten={"349.00",  "407.00",};
        private static  final String[] eleven2fiveteen={"277.00",  "321.00",};
        private static  final String[] sixteen2twenty={"174.00",  "202.00",};
        private static  final String[] twentyone2twentyfive={"249.00",  "271.00",};
        private static  final String[] twentysix_30={"307.00",  "335.00",};
        private static  final String[] thirtyone_35={"392.00",  "427.00",};
        private static  final String[] thirtysix_40={"484.00",  "529.00",};
        private static  final String[] fourtyone_45={"563.00",  "617.00",};
        private static  final String[] fourtysix_50={"915.00",  "1004.00",};
        private static  final String[] fivetyone_55={"1123.00",  "1232.00",};
        private static  final String[] fivetysix_60={"1438.00",  "1579.00",};
        private static  final String[] sixtyone_65={"1939.00",  "2131.00",};

    }
}
