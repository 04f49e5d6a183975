package com.melvarel.hybx.widget.richEdit;

/**
 * Kind of tag an editor inserts: "@name " shown in the tag colour.
 */
public class RichEditTag {

    public String prefix = "@";
    public String suffix = " ";
    public int color = 0xFF2B7CE9;

    public RichEditTag() {
    }
}
