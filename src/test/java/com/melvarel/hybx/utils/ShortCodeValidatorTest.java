/*
 * Tests three ShortCodeValidator helpers: the short-code pattern, the check that every given field
 * is filled, and format, which turns HTML breaks and entities into plain text and trims the ends.
 */
package com.melvarel.hybx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Short codes and the completeness check of the order forms. */
public class ShortCodeValidatorTest {

    @Test
    public void shortCodeIsTwoDigitsOrThreeStartingWithOneOrTwo() {
        assertTrue(ShortCodeValidator.isValidCode("00"));
        assertTrue(ShortCodeValidator.isValidCode("99"));
        assertTrue(ShortCodeValidator.isValidCode("100"));
        assertTrue(ShortCodeValidator.isValidCode("299"));
        // 299 passes and 300 fails, so the limit falls on the first digit of a three-digit code,
        // not on its value.
        assertFalse(ShortCodeValidator.isValidCode("300"));
        // One digit and four digits both fail, so only lengths 2 and 3 are accepted.
        assertFalse(ShortCodeValidator.isValidCode("9"));
        assertFalse(ShortCodeValidator.isValidCode("1000"));
        assertFalse(ShortCodeValidator.isValidCode("1a"));
        assertFalse(ShortCodeValidator.isValidCode(""));
    }

    @Test
    public void formIsCompleteOnlyWhenNoFieldIsNullOrBlank() {
        assertTrue(ShortCodeValidator.isNotEmpty("p1", "2", "张三", "11010519491231002X", "13800138000", "a@b.cn"));
        assertFalse(ShortCodeValidator.isNotEmpty("p1", "2", "张三", "", "13800138000", "a@b.cn"));
        assertFalse(ShortCodeValidator.isNotEmpty("p1", null, "张三"));
        // A field holding only spaces fails just as an empty one does.
        assertFalse(ShortCodeValidator.isNotEmpty("p1", "   "));
    }

    @Test
    public void displayFormatTurnsBreaksAndEntitiesIntoText() {
        assertEquals("a\nb & <c>", ShortCodeValidator.format(" a<br/>b &amp; &lt;c&gt; "));
        // A null input gives an empty string rather than null.
        assertEquals("", ShortCodeValidator.format(null));
    }
}
