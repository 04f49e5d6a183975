/*
 * Supplies fixed reference data through static members: label arrays and lists, plus six nested
 * table classes that each hold 51 rows of nine doubles, one row per age from 0 to 50 as each row's
 * Javadoc gives it. Each of the six get...Age methods builds a list of its table's rows in age
 * order and returns the row at the given position, so the position is the age. baseMoney,
 * getBankName and getBankCode build a new list on every call, while paymentMethod and city are
 * shared public arrays. No state is kept between calls apart from the static arrays, and no call
 * order is required.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and only the implicit public constructor exists, so callers reach
 * everything through the class name. The nested table classes are package-private and their rows
 * are private, but Java lets the enclosing class read private members of its nested classes. Code
 * outside this class therefore reaches the rows only through the six get...Age methods.
 */
public class ModuleSunshine {

    /**
     * 缴费方式
     */
    public static String[] paymentMethod = new String[]{"一次交清", "3年", "5年", "10年", "15年", "20年", "25年", "30年"};

    /**
     * 缴费金额选项，从 start 到 end（不含 end），单位为万
     */
    public static List<String> baseMoney(int start, int end) {
        // A new list is built on each call, so a caller may add to, sort or clear the result
        // without affecting later calls or other callers.
        List<String> baseMoneys = new ArrayList<>();
        // The range is half-open: start is included and end is not, so baseMoney(1, 4) runs with i
        // = 1, 2 and 3 and returns three labels. When start is equal to or greater than end the
        // body never runs and an empty list comes back instead of an exception. Negative bounds
        // are not rejected, so baseMoney(-2, 0) yields "-2万" and "-1万".
        for (int i = start; i < end; i++) {
            // String concatenation writes the int as decimal digits and appends the 万 suffix, so i
            // = 5 becomes "5万". The list holds display labels only, and a caller that needs the
            // number must strip the suffix and parse what remains.
            baseMoneys.add(i + "万");
        }
        // Labels are in ascending order with one per integer in the range, for example ten labels,
        // "0万" through "9万", for baseMoney(0, 10).
        return baseMoneys;
    }

    /**
     * Returns nine names in a fixed order. Because the list is rebuilt on each call, the order of
     * the adds below is the only link between this list and the codes from getBankCode.
     */
    public static List<String> getBankName() {
        // An ArrayList is used so the caller gets a mutable list. Changes made through it stay in
        // that caller's copy.
        List<String> bankNames = new ArrayList<>();
        // This is index 0. getBankCode adds its first entry at the same index, and the same
        // positional match holds for each of the nine entries as long as both methods add in
        // matching order.
        bankNames.add("工商银行");
        bankNames.add("建设银行");
        bankNames.add("招商银行");
        bankNames.add("农业银行");
        bankNames.add("中国银行");
        // This is index 5 of the name list. Its code is the sixth add in getBankCode.
        bankNames.add("邮政储蓄银行");
        bankNames.add("光大银行");
        bankNames.add("浦东发展银行");
        // This is the ninth and last entry, at index 8. Inserting or removing a name anywhere in
        // this method without the same change in getBankCode shifts every later pairing by one.
        bankNames.add("广发银行");
        // The list returned always has nine entries, so indexes 0 to 8 are valid. Any other index
        // throws IndexOutOfBoundsException from List.get.
        return bankNames;
    }

    /**
     * Returns nine codes in the same positional order as getBankName. A code for a displayed name
     * can be found with getBankName().indexOf(name) followed by getBankCode().get(index). indexOf
     * returns -1 for a name that is not present, and get(-1) then throws.
     */
    public static List<String> getBankCode() {
        // The list is rebuilt per call, just as in getBankName, so the two lists never share an
        // instance.
        List<String> bankCodes = new ArrayList<>();
        // Index 0, matched by position with the first name added in getBankName.
        bankCodes.add("ICBC");
        bankCodes.add("CCB");
        bankCodes.add("CMB");
        bankCodes.add("ABC");
        bankCodes.add("BOC");
        bankCodes.add("PSBC");
        bankCodes.add("CEB");
        bankCodes.add("SPDB");
        // Index 8, the last. Both lists stop at nine entries, so their sizes agree and one index
        // can be used in both.
        bankCodes.add("CGB");
        // Callers receive a fresh mutable list each time. Editing it has no effect on the next
        // call.
        return bankCodes;
    }

    /**
     * Thirty-four city names in a public static array that is not final. The same instance is
     * shared by every reader, and any code can reassign the field or overwrite an element, which
     * every later reader then sees. Index 0 is 北京 and index 33, the last, is 太原. Unlike the bank
     * lists, this array is not copied per access.
     */
    public static String[] city = new String[]{"北京", "上海", "重庆", "天津", "深圳",
            "广州", "成都", "杭州", "武汉", "南京", "苏州", "长沙",
            "青岛", "佛山", "西安", "济南", "东莞", "厦门", "福州",
            "无锡", "合肥", "郑州", "宁波", "大连", "石家庄", "南宁",
            "南昌", "昆明", "烟台", "泉州", "珠海", "惠州", "温州", "太原"};

    /**
     * Returns the ageMan row for the given position by filling a 51-element list in age order and
     * indexing it, so getManAge(30) returns ageMan.age30, whose first entry is 287.65. Valid
     * positions are 0 to 50. Any other value, including a negative one, makes list.get throw
     * IndexOutOfBoundsException. The list is rebuilt on every call, so there is no shared state to
     * keep consistent.
     */
    public static double[] getManAge(int postion) {
        // This local list exists only for the index lookup and is discarded once the row is
        // returned.
        List<double[]> list = new ArrayList<>();
        // Index 0 holds the age-0 row, and each following add moves one year on, so list index and
        // age stay equal. Adding, skipping or reordering any of these lines would shift every
        // later age by one.
        list.add(ageMan.age0);
        list.add(ageMan.age1);
        list.add(ageMan.age2);
        list.add(ageMan.age3);
        list.add(ageMan.age4);
        list.add(ageMan.age5);
        list.add(ageMan.age6);
        list.add(ageMan.age7);
        list.add(ageMan.age8);
        list.add(ageMan.age9);
        // At index 10 the first entry is 153.03. In this table the first entry grows from 111.57
        // at age 0 to 505.33 at age 50.
        list.add(ageMan.age10);
        list.add(ageMan.age11);
        list.add(ageMan.age12);
        list.add(ageMan.age13);
        list.add(ageMan.age14);
        list.add(ageMan.age15);
        list.add(ageMan.age16);
        list.add(ageMan.age17);
        list.add(ageMan.age18);
        list.add(ageMan.age19);
        list.add(ageMan.age20);
        list.add(ageMan.age21);
        list.add(ageMan.age22);
        list.add(ageMan.age23);
        list.add(ageMan.age24);
        list.add(ageMan.age25);
        list.add(ageMan.age26);
        list.add(ageMan.age27);
        list.add(ageMan.age28);
        list.add(ageMan.age29);
        // From age 30 onward, each of the six tables shows the same pattern in the ninth entry at
        // ages 30, 35, 40, 45 and 50: it equals the entry at index 7, 6, 5, 4 and 3 respectively.
        // For example, ageMan.age30 holds 15.72 at both index 7 and index 8.
        list.add(ageMan.age30);
        list.add(ageMan.age31);
        list.add(ageMan.age32);
        list.add(ageMan.age33);
        list.add(ageMan.age34);
        list.add(ageMan.age35);
        list.add(ageMan.age36);
        list.add(ageMan.age37);
        list.add(ageMan.age38);
        list.add(ageMan.age39);
        // Age 40 is the last row in this table whose nine entries are all non-zero. It ends with
        // 22.58 at index 7 and 27.90 at index 8, the latter equal to index 5.
        list.add(ageMan.age40);
        // From age 41 to 45, the entries at indexes 6 and 7 are 0 in this and every other table. A
        // caller that reads those columns gets 0.0 rather than an exception, so a zero result must
        // be told apart from a real value by the caller.
        list.add(ageMan.age41);
        list.add(ageMan.age42);
        list.add(ageMan.age43);
        list.add(ageMan.age44);
        list.add(ageMan.age45);
        // From age 46 to 50, index 5 is 0 as well. Each row then has non-zero entries only at
        // indexes 0 to 4 and 8.
        list.add(ageMan.age46);
        list.add(ageMan.age47);
        list.add(ageMan.age48);
        list.add(ageMan.age49);
        // Last row. Position 50 is the highest this method accepts, and the list's size is 51.
        list.add(ageMan.age50);
        // list.get hands back the stored array reference itself, not a copy. Writing into the
        // returned double[] therefore changes this row for every later call, so callers should
        // treat it as read-only.
        return list.get(postion);
    }

    /**
     * Same lookup as getManAge but over ageWoMen. It has the same 0 to 50 range, throws
     * IndexOutOfBoundsException outside it, and returns the shared row array itself.
     */
    public static double[] getWomenAge(int postion) {
        // The list is built fresh per call, just as in getManAge.
        List<double[]> list = new ArrayList<>();
        // Index 0 is the age-0 row, whose first entry is 98.73. In this table the first entry
        // rises to 442.82 at age 50.
        list.add(ageWoMen.age0);
        list.add(ageWoMen.age1);
        list.add(ageWoMen.age2);
        list.add(ageWoMen.age3);
        list.add(ageWoMen.age4);
        list.add(ageWoMen.age5);
        list.add(ageWoMen.age6);
        list.add(ageWoMen.age7);
        list.add(ageWoMen.age8);
        list.add(ageWoMen.age9);
        list.add(ageWoMen.age10);
        list.add(ageWoMen.age11);
        list.add(ageWoMen.age12);
        list.add(ageWoMen.age13);
        list.add(ageWoMen.age14);
        list.add(ageWoMen.age15);
        list.add(ageWoMen.age16);
        list.add(ageWoMen.age17);
        list.add(ageWoMen.age18);
        list.add(ageWoMen.age19);
        list.add(ageWoMen.age20);
        list.add(ageWoMen.age21);
        list.add(ageWoMen.age22);
        list.add(ageWoMen.age23);
        list.add(ageWoMen.age24);
        list.add(ageWoMen.age25);
        list.add(ageWoMen.age26);
        list.add(ageWoMen.age27);
        list.add(ageWoMen.age28);
        list.add(ageWoMen.age29);
        // ageWoMen.age30 holds 13.66 at both index 7 and index 8, following the same ninth-entry
        // pattern as the other tables.
        list.add(ageWoMen.age30);
        list.add(ageWoMen.age31);
        list.add(ageWoMen.age32);
        list.add(ageWoMen.age33);
        list.add(ageWoMen.age34);
        list.add(ageWoMen.age35);
        list.add(ageWoMen.age36);
        list.add(ageWoMen.age37);
        list.add(ageWoMen.age38);
        list.add(ageWoMen.age39);
        list.add(ageWoMen.age40);
        // From here to age 45, indexes 6 and 7 of the returned row are 0.
        list.add(ageWoMen.age41);
        list.add(ageWoMen.age42);
        list.add(ageWoMen.age43);
        list.add(ageWoMen.age44);
        list.add(ageWoMen.age45);
        // From age 46, index 5 is 0 too, leaving indexes 0 to 4 and 8 non-zero.
        list.add(ageWoMen.age46);
        list.add(ageWoMen.age47);
        list.add(ageWoMen.age48);
        list.add(ageWoMen.age49);
        // Age 49. Its ninth entry, 49.00, is written with a trailing zero but is the same double
        // as 49.0.
        list.add(ageWoMen.age50);
        // As with getManAge, the returned double[] is the table's own array, so callers must not
        // write into it.
        return list.get(postion);
    }

    /**
     * Same position-to-row lookup over ageLightMan. Position must be 0 to 50, and list index
     * equals age because the adds run from age0 to age50 in order. The returned array is the
     * table's own instance.
     */
    public static double[] getLightManAge(int postion) {
        List<double[]> list = new ArrayList<>();
        // Index 0 is the age-0 row, starting at 38.90. The first entry here rises to 179.6 at age
        // 50.
        list.add(ageLightMan.age0);
        list.add(ageLightMan.age1);
        list.add(ageLightMan.age2);
        list.add(ageLightMan.age3);
        list.add(ageLightMan.age4);
        list.add(ageLightMan.age5);
        list.add(ageLightMan.age6);
        list.add(ageLightMan.age7);
        list.add(ageLightMan.age8);
        list.add(ageLightMan.age9);
        list.add(ageLightMan.age10);
        list.add(ageLightMan.age11);
        list.add(ageLightMan.age12);
        list.add(ageLightMan.age13);
        list.add(ageLightMan.age14);
        list.add(ageLightMan.age15);
        list.add(ageLightMan.age16);
        list.add(ageLightMan.age17);
        list.add(ageLightMan.age18);
        list.add(ageLightMan.age19);
        list.add(ageLightMan.age20);
        list.add(ageLightMan.age21);
        list.add(ageLightMan.age22);
        list.add(ageLightMan.age23);
        list.add(ageLightMan.age24);
        list.add(ageLightMan.age25);
        list.add(ageLightMan.age26);
        list.add(ageLightMan.age27);
        list.add(ageLightMan.age28);
        list.add(ageLightMan.age29);
        // ageLightMan.age30 has 5.76 at both index 7 and index 8.
        list.add(ageLightMan.age30);
        list.add(ageLightMan.age31);
        list.add(ageLightMan.age32);
        list.add(ageLightMan.age33);
        list.add(ageLightMan.age34);
        list.add(ageLightMan.age35);
        list.add(ageLightMan.age36);
        list.add(ageLightMan.age37);
        list.add(ageLightMan.age38);
        list.add(ageLightMan.age39);
        list.add(ageLightMan.age40);
        // From age 41 to 45, indexes 6 and 7 are 0 in the returned row.
        list.add(ageLightMan.age41);
        list.add(ageLightMan.age42);
        list.add(ageLightMan.age43);
        list.add(ageLightMan.age44);
        list.add(ageLightMan.age45);
        // From age 46, index 5 is also 0.
        list.add(ageLightMan.age46);
        list.add(ageLightMan.age47);
        list.add(ageLightMan.age48);
        list.add(ageLightMan.age49);
        list.add(ageLightMan.age50);
        // An out-of-range position throws from list.get. No default row is returned.
        return list.get(postion);
    }

    /**
     * Same position-to-row lookup over ageLightWoMen, with positions 0 to 50 mapping directly to
     * ages 0 to 50. Any other position throws IndexOutOfBoundsException, and the returned array is
     * shared with the table.
     */
    public static double[] getLightWomenAge(int postion) {
        List<double[]> list = new ArrayList<>();
        // Index 0 is the age-0 row, starting at 33.12. The first entry reaches 132.18 at age 50.
        list.add(ageLightWoMen.age0);
        list.add(ageLightWoMen.age1);
        list.add(ageLightWoMen.age2);
        list.add(ageLightWoMen.age3);
        list.add(ageLightWoMen.age4);
        list.add(ageLightWoMen.age5);
        list.add(ageLightWoMen.age6);
        list.add(ageLightWoMen.age7);
        list.add(ageLightWoMen.age8);
        list.add(ageLightWoMen.age9);
        list.add(ageLightWoMen.age10);
        list.add(ageLightWoMen.age11);
        list.add(ageLightWoMen.age12);
        list.add(ageLightWoMen.age13);
        list.add(ageLightWoMen.age14);
        list.add(ageLightWoMen.age15);
        list.add(ageLightWoMen.age16);
        list.add(ageLightWoMen.age17);
        list.add(ageLightWoMen.age18);
        list.add(ageLightWoMen.age19);
        list.add(ageLightWoMen.age20);
        list.add(ageLightWoMen.age21);
        list.add(ageLightWoMen.age22);
        list.add(ageLightWoMen.age23);
        list.add(ageLightWoMen.age24);
        list.add(ageLightWoMen.age25);
        list.add(ageLightWoMen.age26);
        list.add(ageLightWoMen.age27);
        list.add(ageLightWoMen.age28);
        list.add(ageLightWoMen.age29);
        // ageLightWoMen.age30 has 4.72 at both index 7 and index 8.
        list.add(ageLightWoMen.age30);
        list.add(ageLightWoMen.age31);
        list.add(ageLightWoMen.age32);
        list.add(ageLightWoMen.age33);
        list.add(ageLightWoMen.age34);
        list.add(ageLightWoMen.age35);
        list.add(ageLightWoMen.age36);
        list.add(ageLightWoMen.age37);
        list.add(ageLightWoMen.age38);
        list.add(ageLightWoMen.age39);
        list.add(ageLightWoMen.age40);
        // From age 41 to 45, indexes 6 and 7 are 0.
        list.add(ageLightWoMen.age41);
        list.add(ageLightWoMen.age42);
        list.add(ageLightWoMen.age43);
        list.add(ageLightWoMen.age44);
        list.add(ageLightWoMen.age45);
        // From age 46, index 5 is 0 as well.
        list.add(ageLightWoMen.age46);
        list.add(ageLightWoMen.age47);
        list.add(ageLightWoMen.age48);
        list.add(ageLightWoMen.age49);
        list.add(ageLightWoMen.age50);
        // The returned double[] is the nested class's own final field value. final stops
        // reassignment of the field, not changes to its elements.
        return list.get(postion);
    }

    /**
     * Same position-to-row lookup over ageRemitMan. Position 0 to 50 equals age, other positions
     * throw, and the array returned is the table's own. Rows in this table differ in shape from
     * the four before: indexes 0, 1 and 2 are 0 at every age.
     */
    public static double[] getRemitManAge(int postion) {
        List<double[]> list = new ArrayList<>();
        // The age-0 row is {0, 0, 0, 0.47, 0.64, 0.8, 1, 1.25, 6.95}. Its only non-zero entries
        // are at indexes 3 to 8, and the ninth entry is the largest.
        list.add(ageRemitMan.age0);
        list.add(ageRemitMan.age1);
        list.add(ageRemitMan.age2);
        list.add(ageRemitMan.age3);
        list.add(ageRemitMan.age4);
        list.add(ageRemitMan.age5);
        list.add(ageRemitMan.age6);
        list.add(ageRemitMan.age7);
        list.add(ageRemitMan.age8);
        list.add(ageRemitMan.age9);
        list.add(ageRemitMan.age10);
        list.add(ageRemitMan.age11);
        list.add(ageRemitMan.age12);
        list.add(ageRemitMan.age13);
        list.add(ageRemitMan.age14);
        list.add(ageRemitMan.age15);
        list.add(ageRemitMan.age16);
        list.add(ageRemitMan.age17);
        list.add(ageRemitMan.age18);
        list.add(ageRemitMan.age19);
        list.add(ageRemitMan.age20);
        list.add(ageRemitMan.age21);
        list.add(ageRemitMan.age22);
        list.add(ageRemitMan.age23);
        list.add(ageRemitMan.age24);
        list.add(ageRemitMan.age25);
        list.add(ageRemitMan.age26);
        list.add(ageRemitMan.age27);
        list.add(ageRemitMan.age28);
        list.add(ageRemitMan.age29);
        // ageRemitMan.age30 holds 19.43 at both index 7 and index 8.
        list.add(ageRemitMan.age30);
        list.add(ageRemitMan.age31);
        list.add(ageRemitMan.age32);
        list.add(ageRemitMan.age33);
        list.add(ageRemitMan.age34);
        list.add(ageRemitMan.age35);
        list.add(ageRemitMan.age36);
        list.add(ageRemitMan.age37);
        list.add(ageRemitMan.age38);
        list.add(ageRemitMan.age39);
        list.add(ageRemitMan.age40);
        // From age 41, indexes 6 and 7 are 0 in addition to indexes 0 to 2. That leaves non-zero
        // entries at indexes 3, 4, 5 and 8.
        list.add(ageRemitMan.age41);
        list.add(ageRemitMan.age42);
        list.add(ageRemitMan.age43);
        list.add(ageRemitMan.age44);
        list.add(ageRemitMan.age45);
        // From age 46, index 5 is 0 too, so only indexes 3, 4 and 8 are non-zero, for example
        // 17.73, 30.81 and 28.11 at age 46.
        list.add(ageRemitMan.age46);
        list.add(ageRemitMan.age47);
        list.add(ageRemitMan.age48);
        list.add(ageRemitMan.age49);
        // The ninth entry here does not keep rising. It peaks at 28.21 at age 45 and falls to
        // 24.71 at age 50.
        list.add(ageRemitMan.age50);
        // Index 50 is the last valid position. The list has 51 entries.
        return list.get(postion);
    }

    /**
     * Same position-to-row lookup over ageRemitWoMen, with positions 0 to 50 as ages. Indexes 0 to
     * 2 of every row are 0, as in ageRemitMan, and the row returned is the table's own array.
     */
    public static double[] getRemitWomenAge(int postion) {
        List<double[]> list = new ArrayList<>();
        // The age-0 row is {0, 0, 0, 0.47, 0.63, 0.8, 1, 1.29, 7.59}, close to the matching
        // ageRemitMan row except at indexes 4, 7 and 8.
        list.add(ageRemitWoMen.age0);
        list.add(ageRemitWoMen.age1);
        list.add(ageRemitWoMen.age2);
        list.add(ageRemitWoMen.age3);
        list.add(ageRemitWoMen.age4);
        list.add(ageRemitWoMen.age5);
        list.add(ageRemitWoMen.age6);
        list.add(ageRemitWoMen.age7);
        list.add(ageRemitWoMen.age8);
        list.add(ageRemitWoMen.age9);
        list.add(ageRemitWoMen.age10);
        list.add(ageRemitWoMen.age11);
        list.add(ageRemitWoMen.age12);
        list.add(ageRemitWoMen.age13);
        list.add(ageRemitWoMen.age14);
        list.add(ageRemitWoMen.age15);
        list.add(ageRemitWoMen.age16);
        list.add(ageRemitWoMen.age17);
        list.add(ageRemitWoMen.age18);
        list.add(ageRemitWoMen.age19);
        list.add(ageRemitWoMen.age20);
        list.add(ageRemitWoMen.age21);
        list.add(ageRemitWoMen.age22);
        list.add(ageRemitWoMen.age23);
        list.add(ageRemitWoMen.age24);
        list.add(ageRemitWoMen.age25);
        list.add(ageRemitWoMen.age26);
        list.add(ageRemitWoMen.age27);
        list.add(ageRemitWoMen.age28);
        list.add(ageRemitWoMen.age29);
        // ageRemitWoMen.age30 holds 20.72 at both index 7 and index 8.
        list.add(ageRemitWoMen.age30);
        list.add(ageRemitWoMen.age31);
        list.add(ageRemitWoMen.age32);
        list.add(ageRemitWoMen.age33);
        list.add(ageRemitWoMen.age34);
        list.add(ageRemitWoMen.age35);
        list.add(ageRemitWoMen.age36);
        list.add(ageRemitWoMen.age37);
        list.add(ageRemitWoMen.age38);
        // The ninth entry in this table peaks at 22.14 at age 39, then falls to 14.93 by age 50.
        list.add(ageRemitWoMen.age39);
        list.add(ageRemitWoMen.age40);
        // From age 41, indexes 6 and 7 are 0, leaving indexes 3, 4, 5 and 8 non-zero.
        list.add(ageRemitWoMen.age41);
        list.add(ageRemitWoMen.age42);
        list.add(ageRemitWoMen.age43);
        list.add(ageRemitWoMen.age44);
        list.add(ageRemitWoMen.age45);
        // From age 46, index 5 is 0 as well. Rows from here have non-zero entries only at indexes
        // 3, 4 and 8.
        list.add(ageRemitWoMen.age46);
        list.add(ageRemitWoMen.age47);
        list.add(ageRemitWoMen.age48);
        list.add(ageRemitWoMen.age49);
        list.add(ageRemitWoMen.age50);
        // Outside 0 to 50 this throws IndexOutOfBoundsException. Callers must bound the position
        // before calling.
        return list.get(postion);
    }


    /**
     * 每个年龄对应一行数据
     */
    static class ageMan {
        /**
         * 0岁
         */
        private static final double[] age0 = {111.57, 39.41, 24.93, 13.34, 9.48, 7.63, 6.56, 5.86, 4.36};
        /**
         * 1岁
         */
        private static final double[] age1 = {114.95, 40.6, 25.68, 13.74, 9.77, 7.86, 6.75, 6.04, 4.52};
        /**
         * 2岁
         */
        private static final double[] age2 = {118.51, 41.86, 26.47, 14.17, 10.07, 8.1, 6.96, 6.23, 4.68};
        /**
         * 3岁
         */
        private static final double[] age3 = {122.25, 43.18, 27.3, 14.61, 10.39, 8.36, 7.18, 6.43, 4.86};
        /**
         * 4岁
         */
        private static final double[] age4 = {126.15, 44.55, 28.17, 15.08, 10.72, 8.62, 7.41, 6.63, 5.05};
        /**
         * 5岁
         */
        private static final double[] age5 = {130.22, 45.99, 29.08, 15.56, 11.06, 8.9, 7.65, 6.85, 5.24};
        /**
         * 6岁
         */
        private static final double[] age6 = {134.44, 47.48, 30.02, 16.07, 11.42, 9.19, 7.9, 7.07, 5.45};
        /**
         * 7岁
         */
        private static final double[] age7 = {138.83, 49.03, 31, 16.59, 11.79, 9.49, 8.16, 7.3, 5.67};
        /**
         * 8岁
         */
        private static final double[] age8 = {143.39, 50.64, 32.02, 17.13, 12.18, 9.81, 8.43, 7.55, 5.9};
        /**
         * 9岁
         */
        private static final double[] age9 = {148.12, 52.31, 33.07, 17.7, 12.58, 10.13, 8.71, 7.8, 6.14};
        /**
         * 10岁
         */
        private static final double[] age10 = {153.03, 54.04, 34.17, 18.28, 13, 10.47, 9, 8.06, 6.4};
        /**
         * 11岁
         */
        private static final double[] age11 = {158.11, 55.83, 35.3, 18.89, 13.44, 10.82, 9.31, 8.34, 6.67};
        /**
         * 12岁
         */
        private static final double[] age12 = {163.38, 57.69, 36.48, 19.52, 13.89, 11.19, 9.62, 8.62, 6.95};
        /**
         * 13岁
         */
        private static final double[] age13 = {168.84, 59.62, 37.7, 20.18, 14.36, 11.57, 9.95, 8.92, 7.25};
        /**
         * 14岁
         */
        private static final double[] age14 = {174.48, 61.61, 38.96, 20.86, 14.84, 11.96, 10.29, 9.22, 7.57};
        /**
         * 15岁
         */
        private static final double[] age15 = {180.31, 63.67, 40.26, 21.56, 15.35, 12.37, 10.64, 9.54, 7.91};
        /**
         * 16岁
         */
        private static final double[] age16 = {186.34, 65.8, 41.61, 22.29, 15.87, 12.79, 11.01, 9.87, 8.26};
        /**
         * 17岁
         */
        private static final double[] age17 = {192.56, 68, 43.01, 23.05, 16.41, 13.23, 11.39, 10.22, 8.63};
        /**
         * 18岁
         */
        private static final double[] age18 = {198.83, 70.23, 44.42, 23.81, 16.95, 13.67, 11.77, 10.56, 9.02};
        /**
         * 19岁
         */
        private static final double[] age19 = {205.13, 72.46, 45.83, 24.57, 17.5, 14.11, 12.16, 10.91, 9.41};
        /**
         * 20岁
         */
        private static final double[] age20 = {211.61, 74.75, 47.29, 25.35, 18.06, 14.56, 12.55, 11.27, 9.83};
        /**
         * 21岁
         */
        private static final double[] age21 = {218.27, 77.11, 48.78, 26.15, 18.63, 15.03, 12.96, 11.65, 10.28};
        /**
         * 22岁
         */
        private static final double[] age22 = {225.13, 79.53, 50.32, 26.98, 19.23, 15.52, 13.38, 12.03, 10.74};
        /**
         * 23岁
         */
        private static final double[] age23 = {232.19, 82.03, 51.90, 27.83, 19.84, 16.01, 13.82, 12.43, 11.24};
        /**
         * 24岁
         */
        private static final double[] age24 = {239.45, 84.60, 53.53, 28.71, 20.47, 16.53, 14.27, 12.85, 11.77};
        /**
         * 25岁
         */
        private static final double[] age25 = {246.92, 87.24, 55.21, 29.62, 21.12, 17.06, 14.74, 13.28, 12.32};
        /**
         * 26岁
         */
        private static final double[] age26 = {254.61, 89.96, 56.93, 30.55, 21.79, 17.61, 15.22, 13.73, 12.92};
        /**
         * 27岁
         */
        private static final double[] age27 = {262.52, 92.76, 58.71, 31.51, 22.48, 18.18, 15.73, 14.20, 13.55};
        /**
         * 28岁
         */
        private static final double[] age28 = {270.66, 95.64, 60.54, 32.50, 23.20, 18.77, 16.25, 14.68, 14.23};
        /**
         * 29岁
         */
        private static final double[] age29 = {279.03, 98.61, 62.42, 33.52, 23.94, 19.38, 16.79, 15.19, 14.95};
        /**
         * 30岁
         */
        private static final double[] age30 = {287.65, 101.66, 64.36, 34.57, 24.70, 20.01, 17.36, 15.72, 15.72};
        /**
         * 31岁
         */
        private static final double[] age31 = {296.53, 104.80, 66.35, 35.66, 25.49, 20.67, 17.95, 16.28, 16.55};
        /**
         * 32岁
         */
        private static final double[] age32 = {305.65, 108.03, 68.41, 36.78, 26.31, 21.36, 18.56, 16.85, 17.45};
        /**
         * 33岁
         */
        private static final double[] age33 = {315.04, 111.36, 70.53, 37.94, 27.16, 22.07, 19.21, 17.46, 18.41};
        /**
         * 34岁
         */
        private static final double[] age34 = {324.67, 114.78, 72.70, 39.13, 28.04, 22.81, 19.88, 18.10, 19.45};
        /**
         * 35岁
         */
        private static final double[] age35 = {334.56, 118.29, 74.94, 40.36, 28.95, 23.58, 20.58, 18.76, 20.58};
        /**
         * 36岁
         */
        private static final double[] age36 = {344.69, 121.89, 77.24, 41.63, 29.89, 24.38, 21.31, 19.46, 21.80};
        /**
         * 37岁
         */
        private static final double[] age37 = {355.05, 125.57, 79.60, 42.94, 30.87, 25.21, 22.07, 20.18, 23.13};
        /**
         * 38岁
         */
        private static final double[] age38 = {365.65, 129.34, 82.01, 44.29, 31.88, 26.07, 22.86, 20.94, 24.58};
        /**
         * 39岁
         */
        private static final double[] age39 = {376.46, 133.19, 84.48, 45.67, 32.92, 26.97, 23.69, 21.74, 26.16};
        /**
         * 40岁
         */
        private static final double[] age40 = {387.48, 137.12, 87.01, 47.10, 34.00, 27.90, 24.55, 22.58, 27.90};
        /**
         * 41岁
         */
        private static final double[] age41 = {398.69, 141.13, 89.59, 48.56, 35.12, 28.87, 0, 0, 29.82};
        /**
         * 42岁
         */
        private static final double[] age42 = {410.08, 145.21, 92.23, 50.07, 36.27, 29.87, 0, 0, 31.95};
        /**
         * 43岁
         */
        private static final double[] age43 = {421.63, 149.35, 94.91, 51.61, 37.45, 30.91, 0, 0, 34.31};
        /**
         * 44岁
         */
        private static final double[] age44 = {433.32, 153.55, 97.64, 53.19, 38.68, 31.99, 0, 0, 36.95};
        /**
         * 45岁
         */
        private static final double[] age45 = {445.13, 157.80, 100.42, 54.81, 39.94, 33.10, 0, 0, 39.94};
        /**
         * 46岁
         */
        private static final double[] age46 = {457.03, 162.1, 103.23, 56.45, 41.23, 0, 0, 0, 43.32};
        /**
         * 47岁
         */
        private static final double[] age47 = {469.01, 166.44, 106.07, 58.14, 42.55, 0, 0, 0, 47.21};
        /**
         * 48岁
         */
        private static final double[] age48 = {481.07, 170.81, 108.95, 59.85, 43.91, 0, 0, 0, 51.72};
        /**
         * 49岁
         */
        private static final double[] age49 = {493.17, 175.21, 111.86, 61.60, 45.31, 0, 0, 0, 57.03};
        /**
         * 50岁
         */
        private static final double[] age50 = {505.33, 179.64, 114.80, 63.38, 46.74, 0, 0, 0, 63.38};
    }

    /**
     * Holds 51 private static final rows, age0 to age50, each with nine doubles, reached only
     * through getWomenAge. Zeros fill indexes 6 and 7 from age 41 and index 5 as well from age 46.
     * Integer literals such as 0 are widened to 0.0. At matching age and index the values are
     * lower than in ageMan, for example 98.73 against 111.57 at age 0.
     */
    static class ageWoMen {
        /**
         * 0岁
         */
        private static final double[] age0 = {98.73, 34.87, 22.06, 11.81, 8.39, 6.75, 5.80, 5.19, 3.85};
        /**
         * 1岁
         */
        private static final double[] age1 = {101.48, 35.84, 22.67, 12.13, 8.62, 6.94, 5.96, 5.33, 3.97};
        /**
         * 2岁
         */
        private static final double[] age2 = {104.46, 36.89, 23.33, 12.48, 8.87, 7.14, 6.13, 5.49, 4.11};
        /**
         * 3岁
         */
        private static final double[] age3 = {107.65, 38.02, 24.04, 12.86, 9.14, 7.36, 6.32, 5.65, 4.26};
        /**
         * 4岁
         */
        private static final double[] age4 = {111.03, 39.21, 24.79, 13.27, 9.43, 7.59, 6.52, 5.83, 4.42};
        /**
         * 5岁
         */
        private static final double[] age5 = {114.59, 40.46, 25.58, 13.69, 9.73, 7.83, 6.73, 6.02, 4.60};
        /**
         * 6岁
         */
        private static final double[] age6 = {118.30, 41.77, 26.41, 14.13, 10.05, 8.09, 6.95, 6.22, 4.78};
        /**
         * 7岁
         */
        private static final double[] age7 = {122.17, 43.14, 27.27, 14.60, 10.38, 8.35, 7.18, 6.42, 4.97};
        /**
         * 8岁
         */
        private static final double[] age8 = {126.18, 44.56, 28.17, 15.08, 10.72, 8.63, 7.42, 6.64, 5.17};
        /**
         * 9岁
         */
        private static final double[] age9 = {130.32, 46.02, 29.10, 15.57, 11.07, 8.91, 7.66, 6.86, 5.38};
        /**
         * 10岁
         */
        private static final double[] age10 = {134.60, 47.53, 30.05, 16.08, 11.44, 9.21, 7.92, 7.09, 5.60};
        /**
         * 11岁
         */
        private static final double[] age11 = {139.00, 49.09, 31.04, 16.61, 11.81, 9.51, 8.18, 7.32, 5.83};
        /**
         * 12岁
         */
        private static final double[] age12 = {143.54, 50.69, 32.05, 17.16, 12.20, 9.83, 8.45, 7.57, 6.08};
        /**
         * 13岁
         */
        private static final double[] age13 = {148.22, 52.34, 33.10, 17.72, 12.60, 10.15, 8.73, 7.82, 6.33};
        /**
         * 14岁
         */
        private static final double[] age14 = {153.05, 54.05, 34.17, 18.30, 13.02, 10.48, 9.02, 8.08, 6.60};
        /**
         * 15岁
         */
        private static final double[] age15 = {158.03, 55.81, 35.29, 18.90, 13.44, 10.83, 9.32, 8.35, 6.89};
        /**
         * 16岁
         */
        private static final double[] age16 = {163.17, 57.62, 36.44, 19.51, 13.89, 11.19, 9.62, 8.63, 7.18};
        /**
         * 17岁
         */
        private static final double[] age17 = {168.48, 59.50, 37.63, 20.15, 14.34, 11.55, 9.94, 8.92, 7.50};
        /**
         * 18岁
         */
        private static final double[] age18 = {173.89, 61.42, 38.84, 20.81, 14.81, 11.93, 10.27, 9.21, 7.83};
        /**
         * 19岁
         */
        private static final double[] age19 = {179.40, 63.36, 40.07, 21.47, 15.28, 12.31, 10.60, 9.51, 8.17};
        /**
         * 20岁
         */
        private static final double[] age20 = {185.08, 65.37, 41.35, 22.15, 15.77, 12.71, 10.95, 9.82, 8.53};
        /**
         * 21岁
         */
        private static final double[] age21 = {190.94, 67.44, 42.66, 22.85, 16.27, 13.12, 11.30, 10.15, 8.92};
        /**
         * 22岁
         */
        private static final double[] age22 = {196.99, 69.58, 44.01, 23.58, 16.79, 13.54, 11.67, 10.48, 9.32};
        /**
         * 23岁
         */
        private static final double[] age23 = {203.23, 71.79, 45.41, 24.33, 17.33, 13.98, 12.06, 10.83, 9.76};
        /**
         * 24岁
         */
        private static final double[] age24 = {209.67, 74.06, 46.85, 25.11, 17.89, 14.44, 12.45, 11.20, 10.22};
        /**
         * 25岁
         */
        private static final double[] age25 = {216.30, 76.40, 48.34, 25.91, 18.47, 14.91, 12.87, 11.57, 10.70};
        /**
         * 26岁
         */
        private static final double[] age26 = {223.12, 78.82, 49.87, 26.74, 19.06, 15.39, 13.29, 11.96, 11.22};
        /**
         * 27岁
         */
        private static final double[] age27 = {230.15, 81.30, 51.44, 27.59, 19.67, 15.90, 13.73, 12.36, 11.77};
        /**
         * 28岁
         */
        private static final double[] age28 = {237.37, 83.86, 53.06, 28.47, 20.31, 16.42, 14.19, 12.78, 12.36};
        /**
         * 29岁
         */
        private static final double[] age29 = {244.80, 86.49, 54.73, 29.37, 20.96, 16.95, 14.66, 13.22, 12.99};
        /**
         * 30岁
         */
        private static final double[] age30 = {252.42, 89.19, 56.45, 30.30, 21.64, 17.51, 15.15, 13.66, 13.66};
        /**
         * 31岁
         */
        private static final double[] age31 = {260.25, 91.96, 58.21, 31.26, 22.33, 18.08, 15.66, 14.13, 14.39};
        /**
         * 32岁
         */
        private static final double[] age32 = {268.29, 94.81, 60.02, 32.25, 23.05, 18.67, 16.18, 14.61, 15.16};
        /**
         * 33岁
         */
        private static final double[] age33 = {276.52, 97.73, 61.88, 33.26, 23.79, 19.28, 16.72, 15.11, 15.99};
        /**
         * 34岁
         */
        private static final double[] age34 = {284.94, 100.71, 63.78, 34.30, 24.55, 19.91, 17.28, 15.63, 16.89};
        /**
         * 35岁
         */
        private static final double[] age35 = {293.55, 103.77, 65.73, 35.37, 25.33, 20.56, 17.85, 16.16, 17.85};
        /**
         * 36岁
         */
        private static final double[] age36 = {302.35, 106.90, 67.72, 36.46, 26.13, 21.23, 18.45, 16.72, 18.90};
        /**
         * 37岁
         */
        private static final double[] age37 = {311.32, 110.08, 69.76, 37.59, 26.95, 21.92, 19.06, 17.29, 20.03};
        /**
         * 38岁
         */
        private static final double[] age38 = {320.47, 113.34, 71.84, 38.73, 27.80, 22.62, 19.69, 17.88, 21.26};
        /**
         * 39岁
         */
        private static final double[] age39 = {329.80, 116.65, 73.96, 39.91, 28.66, 23.34, 20.34, 18.49, 22.61};
        /**
         * 40岁
         */
        private static final double[] age40 = {339.29, 120.03, 76.12, 41.11, 29.55, 24.09, 21.01, 19.13, 24.09};
        /**
         * 41岁
         */
        private static final double[] age41 = {348.94, 123.47, 78.33, 42.34, 30.46, 24.85, 0, 0, 25.71};
        /**
         * 42岁
         */
        private static final double[] age42 = {358.76, 126.98, 80.58, 43.60, 31.39, 25.64, 0, 0, 27.52};
        /**
         * 43岁
         */
        private static final double[] age43 = {368.73, 130.54, 82.87, 44.88, 32.34, 26.44, 0, 0, 29.52};
        /**
         * 44岁
         */
        private static final double[] age44 = {378.85, 134.15, 85.20, 46.18, 33.31, 27.26, 0, 0, 31.77};
        /**
         * 45岁
         */
        private static final double[] age45 = {389.11, 137.83, 87.57, 47.51, 34.31, 28.11, 0, 0, 34.31};
        /**
         * 46岁
         */
        private static final double[] age46 = {399.52, 141.55, 89.97, 48.86, 35.32, 0, 0, 0, 37.20};
        /**
         * 47岁
         */
        private static final double[] age47 = {410.08, 145.33, 92.41, 50.23, 36.35, 0, 0, 0, 40.53};
        /**
         * 48岁
         */
        private static final double[] age48 = {420.80, 149.18, 94.89, 51.63, 37.41, 0, 0, 0, 44.41};
        /**
         * 49岁
         */
        private static final double[] age49 = {431.71, 153.08, 97.41, 53.07, 38.50, 0, 0, 0, 49.00};
        /**
         * 50岁
         */
        private static final double[] age50 = {442.82, 157.07, 99.99, 54.54, 39.63, 0, 0, 0, 54.54};
    }

    /**
     * Holds 51 rows, age0 to age50, of nine doubles, read only through getLightManAge. It has the
     * same zero layout as ageMan: indexes 6 and 7 from age 41 and index 5 from age 46. Some
     * literals are written with fewer decimals, such as 2.3 or 15.8, which are the same doubles as
     * 2.30 and 15.80. The first entry runs from 38.90 at age 0 to 179.6 at age 50.
     */
    static class ageLightMan {
        /**
         * 0岁
         */
        private static final double[] age0 = {38.90, 13.74, 8.69, 4.65, 3.32, 2.68, 2.3, 2.06, 1.54};
        /**
         * 1岁
         */
        private static final double[] age1 = {40.16, 14.18, 8.97, 4.80, 3.42, 2.76, 2.38, 2.13, 1.59};
        /**
         * 2岁
         */
        private static final double[] age2 = {41.48, 14.65, 9.26, 4.95, 3.53, 2.85, 2.45, 2.20, 1.65};
        /**
         * 3岁
         */
        private static final double[] age3 = {42.86, 15.13, 9.56, 5.12, 3.65, 2.94, 2.53, 2.27, 1.72};
        /**
         * 4岁
         */
        private static final double[] age4 = {44.30, 15.64, 9.88, 5.29, 3.77, 3.04, 2.62, 2.34, 1.79};
        /**
         * 5岁
         */
        private static final double[] age5 = {45.80, 16.17, 10.22, 5.47, 3.90, 3.15, 2.71, 2.42, 1.86};
        /**
         * 6岁
         */
        private static final double[] age6 = {47.36, 16.72, 10.56, 5.65, 4.03, 3.25, 2.8, 2.51, 1.94};
        /**
         * 7岁
         */
        private static final double[] age7 = {48.97, 17.29, 10.92, 5.84, 4.17, 3.36, 2.9, 2.59, 2.02};
        /**
         * 8岁
         */
        private static final double[] age8 = {50.64, 17.88, 11.30, 6.04, 4.31, 3.48, 3.00, 2.68, 2.10};
        /**
         * 9岁
         */
        private static final double[] age9 = {52.37, 18.49, 11.68, 6.25, 4.46, 3.60, 3.10, 2.78, 2.19};
        /**
         * 10岁
         */
        private static final double[] age10 = {54.17, 19.12, 12.08, 6.46, 4.62, 3.72, 3.21, 2.87, 2.28};
        /**
         * 11岁
         */
        private static final double[] age11 = {56.02, 19.77, 12.50, 6.69, 4.78, 3.85, 3.32, 2.97, 2.38};
        /**
         * 12岁
         */
        private static final double[] age12 = {57.94, 20.45, 12.93, 6.92, 4.94, 3.99, 3.43, 3.08, 2.48};
        /**
         * 13岁
         */
        private static final double[] age13 = {59.91, 21.15, 13.37, 7.15, 5.11, 4.12, 3.55, 3.18, 2.59};
        /**
         * 14岁
         */
        private static final double[] age14 = {61.95, 21.87, 13.82, 7.40, 5.28, 4.27, 3.67, 3.30, 2.71};
        /**
         * 15岁
         */
        private static final double[] age15 = {64.06, 22.61, 14.29, 7.65, 5.47, 4.41, 3.80, 3.41, 2.83};
        /**
         * 16岁
         */
        private static final double[] age16 = {66.23, 23.38, 14.78, 7.91, 5.65, 4.56, 3.93, 3.53, 2.95};
        /**
         * 17岁
         */
        private static final double[] age17 = {68.48, 24.18, 15.28, 8.18, 5.85, 4.72, 4.07, 3.65, 3.09};
        /**
         * 18岁
         */
        private static final double[] age18 = {70.80, 25.00, 15.8, 8.46, 6.05, 4.88, 4.21, 3.78, 3.23};
        /**
         * 19岁
         */
        private static final double[] age19 = {73.20, 25.85, 16.34, 8.75, 6.26, 5.05, 4.36, 3.91, 3.38};
        /**
         * 20岁
         */
        private static final double[] age20 = {75.69, 26.72, 16.90, 9.05, 6.47, 5.23, 4.51, 4.05, 3.54};
        /**
         * 21岁
         */
        private static final double[] age21 = {78.24, 27.63, 17.47, 9.36, 6.69, 5.41, 4.67, 4.20, 3.71};
        /**
         * 22岁
         */
        private static final double[] age22 = {80.86, 28.55, 18.06, 9.67, 6.92, 5.59, 4.83, 4.34, 3.88};
        /**
         * 23岁
         */
        private static final double[] age23 = {83.57, 29.51, 18.66, 10.00, 7.15, 5.78, 5.00, 4.50, 4.07};
        /**
         * 24岁
         */
        private static final double[] age24 = {86.36, 30.50, 19.29, 10.34, 7.40, 5.98, 5.17, 4.66, 4.27};
        /**
         * 25岁
         */
        private static final double[] age25 = {89.24, 31.52, 19.93, 10.69, 7.65, 6.19, 5.35, 4.83, 4.48};
        /**
         * 26岁
         */
        private static final double[] age26 = {92.20, 32.57, 20.60, 11.04, 7.91, 6.4, 5.54, 5.00, 4.70};
        /**
         * 27岁
         */
        private static final double[] age27 = {95.24, 33.64, 21.28, 11.41, 8.17, 6.62, 5.73, 5.18, 4.94};
        /**
         * 28岁
         */
        private static final double[] age28 = {98.36, 34.75, 21.98, 11.79, 8.45, 6.85, 5.93, 5.36, 5.20};
        /**
         * 29岁
         */
        private static final double[] age29 = {101.56, 35.88, 22.70, 12.18, 8.73, 7.08, 6.14, 5.56, 5.47};
        /**
         * 30岁
         */
        private static final double[] age30 = {104.85, 37.05, 23.44, 12.58, 9.02, 7.32, 6.36, 5.76, 5.76};
        /**
         * 31岁
         */
        private static final double[] age31 = {108.23, 38.24, 24.20, 12.99, 9.32, 7.57, 6.58, 5.97, 6.07};
        /**
         * 32岁
         */
        private static final double[] age32 = {111.69, 39.47, 24.98, 13.42, 9.63, 7.83, 6.82, 6.19, 6.41};
        /**
         * 33岁
         */
        private static final double[] age33 = {115.23, 40.72, 25.78, 13.85, 9.95, 8.10, 7.06, 6.42, 6.77};
        /**
         * 34岁
         */
        private static final double[] age34 = {118.85, 42.01, 26.59, 14.30, 10.28, 8.38, 7.31, 6.66, 7.15};
        /**
         * 35岁
         */
        private static final double[] age35 = {122.55, 43.32, 27.43, 14.76, 10.63, 8.67, 7.57, 6.91, 7.57};
        /**
         * 36岁
         */
        private static final double[] age36 = {126.32, 44.66, 28.29, 15.23, 10.98, 8.97, 7.85, 7.17, 8.03};
        /**
         * 37岁
         */
        private static final double[] age37 = {130.16, 46.03, 29.16, 15.72, 11.34, 9.28, 8.13, 7.44, 8.52};
        /**
         * 38岁
         */
        private static final double[] age38 = {134.06, 47.42, 30.05, 16.21, 11.71, 9.6, 8.42, 7.72, 9.05};
        /**
         * 39岁
         */
        private static final double[] age39 = {138.00, 48.83, 30.95, 16.72, 12.09, 9.93, 8.73, 8.01, 9.63};
        /**
         * 40岁
         */
        private static final double[] age40 = {141.97, 50.24, 31.87, 17.23, 12.49, 10.26, 9.04, 8.32, 10.26};
        /**
         * 41岁
         */
        private static final double[] age41 = {145.95, 51.67, 32.78, 17.75, 12.88, 10.61, 0, 0, 10.96};
        /**
         * 42岁
         */
        private static final double[] age42 = {149.92, 53.09, 33.71, 18.28, 13.29, 10.97, 0, 0, 11.72};
        /**
         * 43岁
         */
        private static final double[] age43 = {153.88, 54.52, 34.63, 18.81, 13.70, 11.33, 0, 0, 12.56};
        /**
         * 44岁
         */
        private static final double[] age44 = {157.83, 55.94, 35.56, 19.35, 14.12, 11.7, 0, 0, 13.50};
        /**
         * 45岁
         */
        private static final double[] age45 = {161.72, 57.36, 36.48, 19.89, 14.55, 12.08, 0, 0, 14.55};
        /**
         * 46岁
         */
        private static final double[] age46 = {165.54, 58.75, 37.39, 20.43, 14.97, 0, 0, 0, 15.73};
        /**
         * 47岁
         */
        private static final double[] age47 = {169.26, 60.10, 38.29, 20.97, 15.40, 0, 0, 0, 17.07};
        /**
         * 48岁
         */
        private static final double[] age48 = {172.85, 61.42, 39.16, 21.49, 15.83, 0, 0, 0, 18.6};
        /**
         * 49岁
         */
        private static final double[] age49 = {176.30, 62.69, 40.01, 22.01, 16.25, 0, 0, 0, 20.40};
        /**
         * 50岁
         */
        private static final double[] age50 = {179.6, 63.91, 40.83, 22.52, 16.67, 0, 0, 0, 22.52};
    }

    /**
     * Holds 51 rows, age0 to age50, of nine doubles, read through getLightWomenAge. Indexes 6 and
     * 7 are 0 from age 41, and index 5 is 0 from age 46. Literals such as 3.0, 13 and 1.3 are
     * ordinary double values, and the integer 13 is widened to 13.0. The first entry runs from
     * 33.12 at age 0 to 132.18 at age 50.
     */
    static class ageLightWoMen {
        /**
         * 0岁
         */
        private static final double[] age0 = {33.12, 11.70, 7.4, 3.96, 2.82, 2.28, 1.96, 1.75, 1.3};
        /**
         * 1岁
         */
        private static final double[] age1 = {34.17, 12.07, 7.63, 4.08, 2.91, 2.35, 2.02, 1.81, 1.35};
        /**
         * 2岁
         */
        private static final double[] age2 = {35.26, 12.45, 7.87, 4.21, 3.0, 2.42, 2.08, 1.86, 1.4};
        /**
         * 3岁
         */
        private static final double[] age3 = {36.42, 12.86, 8.13, 4.35, 3.10, 2.50, 2.15, 1.93, 1.45};
        /**
         * 4岁
         */
        private static final double[] age4 = {37.64, 13.29, 8.4, 4.49, 3.20, 2.58, 2.22, 1.99, 1.51};
        /**
         * 5岁
         */
        private static final double[] age5 = {38.90, 13.73, 8.68, 4.64, 3.31, 2.67, 2.30, 2.06, 1.57};
        /**
         * 6岁
         */
        private static final double[] age6 = {40.20, 14.19, 8.97, 4.79, 3.42, 2.76, 2.37, 2.13, 1.64};
        /**
         * 7岁
         */
        private static final double[] age7 = {41.55, 14.66, 9.27, 4.96, 3.54, 2.85, 2.45, 2.20, 1.7};
        /**
         * 8岁
         */
        private static final double[] age8 = {42.95, 15.16, 9.58, 5.12, 3.66, 2.95, 2.54, 2.27, 1.77};
        /**
         * 9岁
         */
        private static final double[] age9 = {44.41, 15.67, 9.91, 5.30, 3.78, 3.05, 2.62, 2.35, 1.85};
        /**
         * 10岁
         */
        private static final double[] age10 = {45.92, 16.21, 10.24, 5.48, 3.91, 3.15, 2.71, 2.43, 1.92};
        /**
         * 11岁
         */
        private static final double[] age11 = {47.47, 16.76, 10.59, 5.66, 4.04, 3.26, 2.81, 2.52, 2.01};
        /**
         * 12岁
         */
        private static final double[] age12 = {49.08, 17.32, 10.95, 5.86, 4.18, 3.37, 2.90, 2.60, 2.09};
        /**
         * 13岁
         */
        private static final double[] age13 = {50.73, 17.91, 11.32, 6.06, 4.32, 3.49, 3.0, 2.69, 2.18};
        /**
         * 14岁
         */
        private static final double[] age14 = {52.44, 18.51, 11.70, 6.26, 4.47, 3.61, 3.10, 2.78,  2.28};
        /**
         * 15岁
         */
        private static final double[] age15 = {54.20, 19.13, 12.09, 6.47, 4.62, 3.73, 3.21, 2.88, 2.38};
        /**
         * 16岁
         */
        private static final double[] age16 = {56.03, 19.78, 12.50, 6.69, 4.78, 3.86, 3.32, 2.98, 2.48};
        /**
         * 17岁
         */
        private static final double[] age17 = {57.91, 20.44, 12.92, 6.92, 4.94, 3.99, 3.43, 3.08, 2.59};
        /**
         * 18岁
         */
        private static final double[] age18 = {59.87, 21.13, 13.36, 7.15, 5.11, 4.12, 3.55, 3.19, 2.71};
        /**
         * 19岁
         */
        private static final double[] age19 = {61.87, 21.84, 13.81, 7.39, 5.28, 4.26, 3.67, 3.3, 2.84};
        /**
         * 20岁
         */
        private static final double[] age20 = {63.94, 22.57, 14.27, 7.64, 5.46, 4.41, 3.8, 3.41, 2.97};
        /**
         * 21岁
         */
        private static final double[] age21 = {66.05, 23.32, 14.74, 7.89, 5.64, 4.56, 3.93, 3.53, 3.1};
        /**
         * 22岁
         */
        private static final double[] age22 = {68.19, 24.08, 15.22, 8.15, 5.82, 4.71, 4.06, 3.65, 3.25};
        /**
         * 23岁
         */
        private static final double[] age23 = {70.39, 24.85, 15.71, 8.41, 6.01, 4.86, 4.19, 3.77, 3.4};
        /**
         * 24岁
         */
        private static final double[] age24 = {72.65, 25.65, 16.22, 8.69, 6.21, 5.02, 4.34, 3.90, 3.56};
        /**
         * 25岁
         */
        private static final double[] age25 = {74.94, 26.46, 16.73, 8.96, 6.41, 5.18, 4.48, 4.03, 3.73};
        /**
         * 26岁
         */
        private static final double[] age26 = {77.24, 27.27, 17.24, 9.24, 6.61, 5.35, 4.62, 4.16, 3.91};
        /**
         * 27岁
         */
        private static final double[] age27 = {79.58, 28.10, 17.77, 9.52, 6.81, 5.52, 4.77, 4.3, 4.09};
        /**
         * 28岁
         */
        private static final double[] age28 = {81.96, 28.94, 18.3, 9.81, 7.02, 5.69, 4.92, 4.44, 4.29};
        /**
         * 29岁
         */
        private static final double[] age29 = {84.38, 29.80, 18.85, 10.11, 7.24, 5.86, 5.08, 4.58, 4.5};
        /**
         * 30岁
         */
        private static final double[] age30 = {86.76, 30.64, 19.38, 10.40, 7.45, 6.04, 5.23, 4.72, 4.72};
        /**
         * 31岁
         */
        private static final double[] age31 = {89.04, 31.45, 19.89, 10.67, 7.65, 6.21, 5.38, 4.86, 4.95};
        /**
         * 32岁
         */
        private static final double[] age32 = {91.28, 32.24, 20.40, 10.95, 7.85, 6.38, 5.53, 5.00, 5.18};
        /**
         * 33岁
         */
        private static final double[] age33 = {93.52, 33.04, 20.9, 11.23, 8.06, 6.54, 5.68, 5.14, 5.43};
        /**
         * 34岁
         */
        private static final double[] age34 = {95.73, 33.82, 21.40, 11.50, 8.26, 6.71, 5.83, 5.28, 5.7};
        /**
         * 35岁
         */
        private static final double[] age35 = {97.84, 34.57, 21.88, 11.77, 8.46, 6.88, 5.98, 5.41, 5.98};
        /**
         * 36岁
         */
        private static final double[] age36 = {100.12, 35.39, 22.41, 12.05, 8.67, 7.06, 6.14, 5.56, 6.29};
        /**
         * 37岁
         */
        private static final double[] age37 = {102.65, 36.29, 22.98, 12.37, 8.9, 7.25, 6.31, 5.73, 6.63};
        /**
         * 38岁
         */
        private static final double[] age38 = {105.15, 37.18, 23.55, 12.69, 9.14, 7.45, 6.49, 5.9, 7.01};
        /**
         * 39岁
         */
        private static final double[] age39 = {107.63, 38.06, 24.12, 13, 9.37, 7.65, 6.67, 6.07, 7.41};
        /**
         * 40岁
         */
        private static final double[] age40 = {110.05, 38.93, 24.67, 13.31, 9.60, 7.84, 6.85, 6.24, 7.84};
        /**
         * 41岁
         */
        private static final double[] age41 = {112.42, 39.78, 25.22, 13.62, 9.83, 8.04, 0, 0, 8.31};
        /**
         * 42岁
         */
        private static final double[] age42 = {114.76, 40.61, 25.76, 13.92, 10.06, 8.23, 0, 0, 8.83};
        /**
         * 43岁
         */
        private static final double[] age43 = {117.03, 41.43, 26.29, 14.22, 10.29, 8.42, 0, 0, 9.4};
        /**
         * 44岁
         */
        private static final double[] age44 = {119.24, 42.22, 26.8, 14.51, 10.51, 8.62, 0, 0, 10.03};
        /**
         * 45岁
         */
        private static final double[] age45 = {121.46, 43.03, 27.32, 14.81, 10.73, 8.81, 0, 0, 10.73};
        /**
         * 46岁
         */
        private static final double[] age46 = {123.67, 43.83, 27.84, 15.11, 10.96, 0, 0, 0, 11.54};
        /**
         * 47岁
         */
        private static final double[] age47 = {125.83, 44.6, 28.35, 15.4, 11.18, 0, 0, 0, 12.45};
        /**
         * 48岁
         */
        private static final double[] age48 = {127.93, 45.37, 28.84, 15.68, 11.4, 0, 0, 0, 13.51};
        /**
         * 49岁
         */
        private static final double[] age49 = {129.98, 46.11, 29.33, 15.96, 11.62, 0, 0, 0, 14.75};
        /**
         * 50岁
         */
        private static final double[] age50 = {132.18, 46.91, 29.85, 16.27, 11.86, 0, 0, 0, 16.27};
    }

    /**
     * Holds 51 rows, age0 to age50, of nine doubles, read through getRemitManAge. Unlike the four
     * earlier tables, indexes 0, 1 and 2 are 0 in every row, so only indexes 3 to 8 carry values.
     * Indexes 6 and 7 join the zeros from age 41 and index 5 from age 46. Early rows are small,
     * for example 0.47 at index 3 for age 0, and the ninth entry rises to 28.21 at age 45 before
     * falling.
     */
    static class ageRemitMan {
        /**
         * 0岁
         */
        private static final double[] age0 = {0, 0, 0, 0.47, 0.64, 0.8, 1, 1.25, 6.95};
        /**
         * 1岁
         */
        private static final double[] age1 = {0, 0, 0, 0.4, 0.56, 0.74, 0.95, 1.22, 7.08};
        /**
         * 2岁
         */
        private static final double[] age2 = {0, 0, 0, 0.35, 0.51, 0.7, 0.93, 1.22, 7.24};
        /**
         * 3岁
         */
        private static final double[] age3 = {0, 0, 0, 0.32, 0.49, 0.69, 0.93, 1.26, 7.44};
        /**
         * 4岁
         */
        private static final double[] age4 = {0, 0, 0, 0.31, 0.49, 0.69, 0.97, 1.33, 7.66};
        /**
         * 5岁
         */
        private static final double[] age5 = {0, 0, 0, 0.3, 0.49, 0.72, 1.01, 1.41, 7.91};
        /**
         * 6岁
         */
        private static final double[] age6 = {0, 0, 0, 0.3, 0.50, 0.75, 1.08, 1.52, 8.17};
        /**
         * 7岁
         */
        private static final double[] age7 = {0, 0, 0, 0.31, 0.52, 0.79, 1.15, 1.64, 8.45};
        /**
         * 8岁
         */
        private static final double[] age8 = {0, 0, 0, 0.32, 0.55, 0.85, 1.25, 1.79, 8.75};
        /**
         * 9岁
         */
        private static final double[] age9 = {0, 0, 0, 0.34, 0.60, 0.92, 1.36, 1.96, 9.06};
        /**
         * 10岁
         */
        private static final double[] age10 = {0, 0, 0, 0.37, 0.65, 1, 1.49, 2.16, 9.4};
        /**
         * 11岁
         */
        private static final double[] age11 = {0, 0, 0, 0.4, 0.7, 1.1, 1.64, 2.38, 9.75};
        /**
         * 12岁
         */
        private static final double[] age12 = {0, 0, 0, 0.43, 0.77, 1.21, 1.80, 2.64, 10.11};
        /**
         * 13岁
         */
        private static final double[] age13 = {0, 0, 0, 0.47, 0.84, 1.33, 1.99, 2.92, 10.48};
        /**
         * 14岁
         */
        private static final double[] age14 = {0, 0, 0, 0.51, 0.92, 1.46, 2.19, 3.24, 10.87};
        /**
         * 15岁
         */
        private static final double[] age15 = {0, 0, 0, 0.56, 1, 1.6, 2.42, 3.6, 11.28};
        /**
         * 16岁
         */
        private static final double[] age16 = {0, 0, 0, 0.61, 1.1, 1.76, 2.68, 4.01, 11.69};
        /**
         * 17岁
         */
        private static final double[] age17 = {0, 0, 0, 0.66, 1.21, 1.95, 2.97, 4.47, 12.13};
        /**
         * 18岁
         */
        private static final double[] age18 = {0, 0, 0, 0.73, 1.34, 2.16, 3.30, 5.00, 12.58};
        /**
         * 19岁
         */
        private static final double[] age19 = {0, 0, 0, 0.81, 1.49, 2.4, 3.69, 5.60, 13.06};
        /**
         * 20岁
         */
        private static final double[] age20 = {0, 0, 0, 0.9, 1.66, 2.67, 4.12, 6.29, 13.56};
        /**
         * 21岁
         */
        private static final double[] age21 = {0, 0, 0, 1, 1.84, 2.97, 4.61, 7.06, 14.07};
        /**
         * 22岁
         */
        private static final double[] age22 = {0, 0, 0, 1.1, 2.03, 3.3, 5.16, 7.92, 14.59};
        /**
         * 23岁
         */
        private static final double[] age23 = {0, 0, 0, 1.22, 2.25, 3.67, 5.78, 8.89, 15.13};
        /**
         * 24岁
         */
        private static final double[] age24 = {0, 0, 0, 1.36, 2.50, 4.11, 6.49, 9.98, 15.7};
        /**
         * 25岁
         */
        private static final double[] age25 = {0, 0, 0, 1.51, 2.79, 4.6, 7.3, 11.2, 16.28};
        /**
         * 26岁
         */
        private static final double[] age26 = {0, 0, 0, 1.68, 3.11, 5.16, 8.22, 12.55, 16.88};
        /**
         * 27岁
         */
        private static final double[] age27 = {0, 0, 0, 1.87, 3.47, 5.8, 9.25, 14.04, 17.5};
        /**
         * 28岁
         */
        private static final double[] age28 = {0, 0, 0, 2.07, 3.88, 6.52, 10.4, 15.68, 18.13};
        /**
         * 29岁
         */
        private static final double[] age29 = {0, 0, 0, 2.3, 4.34, 7.34, 11.7, 17.47, 18.77};
        /**
         * 30岁
         */
        private static final double[] age30 = {0, 0, 0, 2.56, 4.88, 8.27, 13.15, 19.43, 19.43};
        /**
         * 31岁
         */
        private static final double[] age31 = {0, 0, 0, 2.87, 5.5, 9.34, 14.76, 21.58, 20.12};
        /**
         * 32岁
         */
        private static final double[] age32 = {0, 0, 0, 3.21, 6.2, 10.55, 16.53, 23.9, 20.81};
        /**
         * 33岁
         */
        private static final double[] age33 = {0, 0, 0, 3.61, 7.01, 11.91, 18.49, 26.42, 21.52};
        /**
         * 34岁
         */
        private static final double[] age34 = {0, 0, 0, 4.09, 7.95, 13.45, 20.64, 29.14, 22.25};
        /**
         * 35岁
         */
        private static final double[] age35 = {0, 0, 0, 4.63, 9.01, 15.15, 22.97, 32.07, 22.97};
        /**
         * 36岁
         */
        private static final double[] age36 = {0, 0, 0, 5.26, 10.22, 17.04, 25.51, 35.22, 23.71};
        /**
         * 37岁
         */
        private static final double[] age37 = {0, 0, 0, 5.99, 11.61, 19.13, 28.25, 38.60, 24.44};
        /**
         * 38岁
         */
        private static final double[] age38 = {0, 0, 0, 6.83, 13.16, 21.4, 31.2, 42.22, 25.16};
        /**
         * 39岁
         */
        private static final double[] age39 = {0, 0, 0, 7.77, 14.87, 23.85, 34.34, 46.07, 25.84};
        /**
         * 40岁
         */
        private static final double[] age40 = {0, 0, 0, 8.84, 16.74, 26.48, 37.66, 50.16, 26.48};
        /**
         * 41岁
         */
        private static final double[] age41 = {0, 0, 0, 10.02, 18.76, 29.26, 0, 0, 27.03};
        /**
         * 42岁
         */
        private static final double[] age42 = {0, 0, 0, 11.32, 20.93, 32.19, 0, 0, 27.5};
        /**
         * 43岁
         */
        private static final double[] age43 = {0, 0, 0, 12.76, 23.23, 35.26, 0, 0, 27.87};
        /**
         * 44岁
         */
        private static final double[] age44 = {0, 0, 0, 14.32, 25.67, 38.49, 0, 0, 28.12};
        /**
         * 45岁
         */
        private static final double[] age45 = {0, 0, 0, 15.99, 28.21, 41.82, 0, 0, 28.21};
        /**
         * 46岁
         */
        private static final double[] age46 = {0, 0, 0, 17.73, 30.81, 0, 0, 0, 28.11};
        /**
         * 47岁
         */
        private static final double[] age47 = {0, 0, 0, 19.51, 33.44, 0, 0, 0, 27.78};
        /**
         * 48岁
         */
        private static final double[] age48 = {0, 0, 0, 21.28, 36.06, 0, 0, 0, 27.17};
        /**
         * 49岁
         */
        private static final double[] age49 = {0, 0, 0, 23.03, 38.65, 0, 0, 0, 26.28};
        /**
         * 50岁
         */
        private static final double[] age50 = {0, 0, 0, 24.71, 41.19, 0, 0, 0, 24.71};
    }

    /**
     * Holds 51 rows, age0 to age50, of nine doubles, read through getRemitWomenAge. It shares the
     * ageRemitMan zero layout: indexes 0 to 2 are 0 at every age, indexes 6 and 7 from age 41, and
     * index 5 from age 46. At ages 30, 35, 40, 45 and 50 the ninth entry repeats the entry at
     * index 7, 6, 5, 4 and 3, for example 14.93 at index 3 and index 8 for age 50.
     */
    static class ageRemitWoMen {
        /**
         * 0岁
         */
        private static final double[] age0 = {0, 0, 0, 0.47, 0.63, 0.8, 1, 1.29, 7.59};
        /**
         * 1岁
         */
        private static final double[] age1 = {0, 0, 0, 0.4, 0.56, 0.73, 0.95, 1.27, 7.74};
        /**
         * 2岁
         */
        private static final double[] age2 = {0, 0, 0, 0.35, 0.51, 0.69, 0.93, 1.3, 7.93};
        /**
         * 3岁
         */
        private static final double[] age3 = {0, 0, 0, 0.32, 0.49, 0.68, 0.95, 1.37, 8.16};
        /**
         * 4岁
         */
        private static final double[] age4 = {0, 0, 0, 0.31, 0.48, 0.69, 1, 1.49, 8.42};
        /**
         * 5岁
         */
        private static final double[] age5 = {0, 0, 0, 0.3, 0.49, 0.72, 1.07, 1.63, 8.69};
        /**
         * 6岁
         */
        private static final double[] age6 = {0, 0, 0, 0.3, 0.50, 0.75, 1.15, 1.81, 8.99};
        /**
         * 7岁
         */
        private static final double[] age7 = {0, 0, 0, 0.31, 0.52, 0.81, 1.26, 2.03, 9.3};
        /**
         * 8岁
         */
        private static final double[] age8 = {0, 0, 0, 0.32, 0.55, 0.88, 1.41, 2.28, 9.64};
        /**
         * 9岁
         */
        private static final double[] age9 = {0, 0, 0, 0.34, 0.60, 0.97, 1.58, 2.56, 9.99};
        /**
         * 10岁
         */
        private static final double[] age10 = {0, 0, 0, 0.37, 0.65, 1.08, 1.79, 2.88, 10.37};
        /**
         * 11岁
         */
        private static final double[] age11 = {0, 0, 0, 0.4, 0.72, 1.21, 2.04, 3.23, 10.76};
        /**
         * 12岁
         */
        private static final double[] age12 = {0, 0, 0, 0.43, 0.79, 1.36, 2.32, 3.62, 11.16};
        /**
         * 13岁
         */
        private static final double[] age13 = {0, 0, 0, 0.46, 0.88, 1.54, 2.63, 4.06, 11.57};
        /**
         * 14岁
         */
        private static final double[] age14 = {0, 0, 0, 0.5, 0.98, 1.75, 2.98, 4.54, 12.01};
        /**
         * 15岁
         */
        private static final double[] age15 = {0, 0, 0, 0.55, 1.11, 2.01, 3.37, 5.07, 12.46};
        /**
         * 16岁
         */
        private static final double[] age16 = {0, 0, 0, 0.62, 1.26, 2.31, 3.81, 5.67, 12.94};
        /**
         * 17岁
         */
        private static final double[] age17 = {0, 0, 0, 0.7, 1.45, 2.67, 4.3, 6.33, 13.44};
        /**
         * 18岁
         */
        private static final double[] age18 = {0, 0, 0, 0.82, 1.69, 3.08, 4.85, 7.06, 13.96};
        /**
         * 19岁
         */
        private static final double[] age19 = {0, 0, 0, 0.96, 1.97, 3.53, 5.46, 7.86, 14.51};
        /**
         * 20岁
         */
        private static final double[] age20 = {0, 0, 0, 1.12, 2.31, 4.03, 6.14, 8.73, 15.08};
        /**
         * 21岁
         */
        private static final double[] age21 = {0, 0, 0, 1.3, 2.69, 4.57, 6.86, 9.67, 15.65};
        /**
         * 22岁
         */
        private static final double[] age22 = {0, 0, 0, 1.49, 3.1, 5.13, 7.63, 10.64, 16.21};
        /**
         * 23岁
         */
        private static final double[] age23 = {0, 0, 0, 1.73, 3.56, 5.76, 8.46, 11.69, 16.79};
        /**
         * 24岁
         */
        private static final double[] age24 = {0, 0, 0, 2.04, 4.08, 6.46, 9.39, 12.82, 17.4};
        /**
         * 25岁
         */
        private static final double[] age25 = {0, 0, 0, 2.39, 4.62, 7.2, 10.36, 14, 17.99};
        /**
         * 26岁
         */
        private static final double[] age26 = {0, 0, 0, 2.76, 5.17, 7.97, 11.37, 15.22, 18.55};
        /**
         * 27岁
         */
        private static final double[] age27 = {0, 0, 0, 3.2, 5.77, 8.8, 12.45, 16.5, 19.11};
        /**
         * 28岁
         */
        private static final double[] age28 = {0, 0, 0, 3.67, 6.42, 9.7, 13.58, 17.86, 19.68};
        /**
         * 29岁
         */
        private static final double[] age29 = {0, 0, 0, 4.19, 7.13, 10.66, 14.78, 19.29, 20.24};
        /**
         * 30岁
         */
        private static final double[] age30 = {0, 0, 0, 4.65, 7.82, 11.62, 15.97, 20.72, 20.72};
        /**
         * 31岁
         */
        private static final double[] age31 = {0, 0, 0, 5.02, 8.43, 12.51, 17.09, 22.08, 21.05};
        /**
         * 32岁
         */
        private static final double[] age32 = {0, 0, 0, 5.35, 9.03, 13.39, 18.2, 23.46, 21.29};
        /**
         * 33岁
         */
        private static final double[] age33 = {0, 0, 0, 5.67, 9.64, 14.27, 19.33, 24.87, 21.48};
        /**
         * 34岁
         */
        private static final double[] age34 = {0, 0, 0, 5.96, 10.25, 15.15, 20.47, 26.31, 21.59};
        /**
         * 35岁
         */
        private static final double[] age35 = {0, 0, 0, 6.17, 10.79, 15.95, 21.54, 27.69, 21.54};
        /**
         * 36岁
         */
        private static final double[] age36 = {0, 0, 0, 6.56, 11.54, 16.95, 22.84, 29.33, 21.62};
        /**
         * 37岁
         */
        private static final double[] age37 = {0, 0, 0, 7.24, 12.56, 18.24, 24.43, 31.28, 21.88};
        /**
         * 38岁
         */
        private static final double[] age38 = {0, 0, 0, 7.93, 13.57, 19.53, 26.05, 33.28, 22.05};
        /**
         * 39岁
         */
        private static final double[] age39 = {0, 0, 0, 8.64, 14.58, 20.83, 27.69, 35.34, 22.14};
        /**
         * 40岁
         */
        private static final double[] age40 = {0, 0, 0, 9.35, 15.58, 22.12, 29.35, 37.46, 22.12};
        /**
         * 41岁
         */
        private static final double[] age41 = {0, 0, 0, 10.07, 16.55, 23.41, 0, 0, 21.98};
        /**
         * 42岁
         */
        private static final double[] age42 = {0, 0, 0, 10.75, 17.5, 24.7, 0, 0, 21.73};
        /**
         * 43岁
         */
        private static final double[] age43 = {0, 0, 0, 11.38, 18.41, 25.98, 0, 0, 21.34};
        /**
         * 44岁
         */
        private static final double[] age44 = {0, 0, 0, 11.94, 19.28, 27.25, 0, 0, 20.8};
        /**
         * 45岁
         */
        private static final double[] age45 = {0, 0, 0, 12.51, 20.18, 28.57, 0, 0, 20.18};
        /**
         * 46岁
         */
        private static final double[] age46 = {0, 0, 0, 13.07, 21.11, 0, 0, 0, 19.46};
        /**
         * 47岁
         */
        private static final double[] age47 = {0, 0, 0, 13.57, 22, 0, 0, 0, 18.58};
        /**
         * 48岁
         */
        private static final double[] age48 = {0, 0, 0, 14, 22.88, 0, 0, 0, 17.53};
        /**
         * 49岁
         */
        private static final double[] age49 = {0, 0, 0, 14.37, 23.73, 0, 0, 0, 16.3};
        /**
         * 50岁
         */
        private static final double[] age50 = {0, 0, 0, 14.93, 24.83, 0, 0, 0, 14.93};
    }

}
