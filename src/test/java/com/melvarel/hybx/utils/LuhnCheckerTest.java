/*
 * Tests LuhnChecker.isValid on numbers that pass and fail the Luhn sum, and on null, empty,
 * one-digit and non-digit input.
 */
package com.melvarel.hybx.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Card-number check digit (Luhn) used by the payment forms. */
public class LuhnCheckerTest {

    @Test
    public void acceptsNumbersWithTheRightCheckDigit() {
        // Doubling every second digit from the right (1,8,3,2,9 give 2,7,6,4,9 after digit sums)
        // and adding the rest gives 70, a multiple of ten; ending in 0 instead gives 67.
        assertTrue(LuhnChecker.isValid("79927398713"));
        assertTrue(LuhnChecker.isValid("4111111111111111"));
    }

    @Test
    public void rejectsWrongCheckDigitEmptyAndNonDigits() {
        assertFalse(LuhnChecker.isValid("79927398710"));
        assertFalse(LuhnChecker.isValid("4111111111111112"));
        assertFalse(LuhnChecker.isValid(null));
        assertFalse(LuhnChecker.isValid(""));
        assertFalse(LuhnChecker.isValid("7"));
        assertFalse(LuhnChecker.isValid("7992a398713"));
    }
}
