/*
 * Plain holder of an icon int, an item string and a description, all public and mutable.
 */
package com.melvarel.hybx.data.module;

public class ModuleUseTool {
    public int icon;
    public String item;
    public String des;

    public ModuleUseTool(int icon, String item, String des) {
        this.icon = icon;
        this.item = item;
        this.des = des;
    }
}
