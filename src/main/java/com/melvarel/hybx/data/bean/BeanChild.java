/*
 * Mutable holder of three positions, two click flags and a LinearLayout, read and written only
 * through plain accessors that do no checks.
 */
package com.melvarel.hybx.data.bean;

import android.widget.LinearLayout;
import java.io.Serializable;

public class BeanChild implements Serializable {

    /**
     * Positions read 0 when never set, which looks the same as a real first index, so set them
     * before reading.
     */
    private int firstPosition;
    /**
     * The view itself is stored, not a copy, so changes made through getLinearLayout act on that
     * layout.
     */
    private LinearLayout linearLayout;
    private int secondPosition;
    private int thirdPosition;
    /**
     * click and firstClick both start false.
     */
    private boolean click;
    private boolean firstClick;

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public int getThirdPosition() {
        return thirdPosition;
    }

    public void setThirdPosition(int thirdPosition) {
        this.thirdPosition = thirdPosition;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isFirstClick() {
        return firstClick;
    }

    public void setFirstClick(boolean firstClick) {
        this.firstClick = firstClick;
    }
}
