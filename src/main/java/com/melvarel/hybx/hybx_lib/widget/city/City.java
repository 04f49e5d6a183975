package com.melvarel.hybx.hybx_lib.widget.city;

/**
 * One city of the picker: its name and its pinyin, whose first letter groups it in the list.
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /** First letter of the pinyin, upper case. */
    public String getLetter() {
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }
}
