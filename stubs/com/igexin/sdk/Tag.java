// Stand-in for Getui push (not served on Maven): one push tag, a name.
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
