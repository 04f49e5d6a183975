package com.melvarel.hybx.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of an ID number in upper case (a typed 'x' appears as 'X'); with false the
 * text shows unchanged. Display only.
 */
public class LicenseTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean upperCase;

    public LicenseTransformationMethod(boolean upperCase) {
        this.upperCase = upperCase;
    }

    @Override
    protected char[] getOriginal() {
        return upperCase ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        return upperCase ? UPPER : new char[0];
    }
}
