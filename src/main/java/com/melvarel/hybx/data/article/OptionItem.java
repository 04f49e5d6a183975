/*
 * Serializable option with label, value, name and a selected flag.
 */
package com.melvarel.hybx.data.article;

import java.io.Serializable;

public class OptionItem implements Serializable {
    public String label;
    public String value;
    public String name;
    public boolean selected;
}
