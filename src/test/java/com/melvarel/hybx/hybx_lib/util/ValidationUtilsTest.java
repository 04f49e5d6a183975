/*
 * Plain JUnit tests, run without Robolectric, of the static field checks in ValidationUtils,
 * CheckUtils and DateUtils. Each test sets accepted samples against rejected ones, including null
 * and empty input, so the boundary of each rule is given by example: mobile numbers, passwords,
 * Chinese names, ID card numbers with the gender and birthday read from them, date arithmetic for
 * age limits, and e-mail addresses.
 */
package com.melvarel.hybx.hybx_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvarel.hybx.hybx_lib.check.CheckUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Field rules of the login, register and order forms. */
public class ValidationUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(ValidationUtils.isMobileNumber("13800138000"));
        assertTrue(ValidationUtils.isMobileNumber("19912345678"));
        // isValidPhone is expected to accept surrounding spaces; the rejected cases below cover a
        // second digit of 2, ten digits, twelve digits and a letter.
        assertTrue(ValidationUtils.isValidPhone(" 15012345678 "));
        assertFalse(ValidationUtils.isMobileNumber("12800138000"));
        assertFalse(ValidationUtils.isMobileNumber("1380013800"));
        assertFalse(ValidationUtils.isMobileNumber("138001380001"));
        assertFalse(ValidationUtils.isMobileNumber("1380013800a"));
        assertFalse(ValidationUtils.isMobileNumber(null));
    }

    @Test
    public void passwordIsSixToTwentyLettersAndDigitsWithBoth() {
        assertTrue(ValidationUtils.isValidPassword("abc123"));
        // Exactly 20 characters passes and 21 fails; 6 passes and 4 fails; all digits, all letters
        // or an inner space fail.
        assertTrue(ValidationUtils.isValidPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        assertFalse(ValidationUtils.isValidPassword("ab12"));
        assertFalse(ValidationUtils.isValidPassword("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(ValidationUtils.isValidPassword("123456"));
        assertFalse(ValidationUtils.isValidPassword("abcdef"));
        assertFalse(ValidationUtils.isValidPassword("abc 123"));
        assertFalse(ValidationUtils.isValidPassword(null));
        // CheckUtils.isPassword agrees with the letters-and-digits rule on these two samples.
        assertTrue(CheckUtils.isPassword("pass1234"));
        assertFalse(CheckUtils.isPassword("password"));
    }

    @Test
    public void nameIsTwoOrMoreChineseCharacters() {
        assertTrue(ValidationUtils.isValidName("张三"));
        // A middle dot between Chinese parts is accepted, so a name need not be Chinese characters
        // alone.
        assertTrue(ValidationUtils.isValidName("阿依古丽·买买提"));
        assertFalse(ValidationUtils.isValidName("张"));
        assertFalse(ValidationUtils.isValidName("Tom"));
        assertFalse(ValidationUtils.isValidName("张3"));
        assertFalse(ValidationUtils.isValidName(""));
        assertFalse(ValidationUtils.isValidName(null));
    }

    @Test
    public void idCardNeedsRealBirthdayAndCheckDigit() {
        // An 18-digit number may end in X or x, and the 15-digit form is accepted too.
        assertTrue(ValidationUtils.isValidIdCard("11010519491231002X"));
        assertTrue(ValidationUtils.isValidIdCard("11010519491231002x"));
        assertTrue(ValidationUtils.isValidIdCard("440304199001010011"));
        // A birthday of 29 February 2000 passes, while the same day in 1900, not a leap year,
        // fails below.
        assertTrue(ValidationUtils.isValidIdCard("110101200002290018"));
        assertTrue(ValidationUtils.isValidIdCard("110105491231002"));
        // Changing only the final check character makes the number fail, as does cutting it to 17
        // digits.
        assertFalse(ValidationUtils.isValidIdCard("110105194912310021"));
        assertFalse(ValidationUtils.isValidIdCard("110101190002290016"));
        assertFalse(ValidationUtils.isValidIdCard("11010519491231002"));
        assertFalse(ValidationUtils.isValidIdCard(""));
        assertFalse(ValidationUtils.isValidIdCard(null));
    }

    @Test
    public void genderAndBirthdayComeFromTheIdCard() {
        // Gender is 2 for the sample ending 002X and 1 for the one ending 0011; the one ending
        // 0012 has the same gender digit but a wrong check character, so -1 comes from its being
        // invalid.
        assertEquals(2, ValidationUtils.getIdCardGender("11010519491231002X"));
        assertEquals(1, ValidationUtils.getIdCardGender("440304199001010011"));
        assertEquals(-1, ValidationUtils.getIdCardGender("440304199001010012"));
        assertEquals("女", DateUtils.getGenderFromIdCard("11010519491231002X"));
        assertEquals("男", DateUtils.getGenderFromIdCard("440304199001010011"));
        assertEquals("1949-12-31", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(DateUtils.parseBirthdayFromIdCard("11010519491231002X")));
        // A string too short to hold a birthday gives null rather than an exception.
        assertNull(DateUtils.parseBirthdayFromIdCard("123"));
    }

    @Test
    public void ageLimitsAddYearsThenDays() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 2000-02-29 plus 18 years lands on 2018-02-28, as 2018 has no 29 February; days are
        // applied after years and months, so 2020-01-01 plus one year minus one day is 2020-12-31,
        // and 2020-01-15 plus one month minus one day is 2020-02-14.
        assertEquals("2018-02-28", f.format(DateUtils.addYearsAndDays(DateUtils.parseShortDate("2000-02-29"), 18, 0)));
        assertEquals("2020-12-31", f.format(DateUtils.addYearsAndDays(DateUtils.parseShortDate("2020-01-01"), 1, -1)));
        assertEquals("2020-02-14", f.format(DateUtils.addYearsMonthsDays(DateUtils.parseShortDate("2020-01-15"), 0, 1, -1)));
    }

    @Test
    public void emailNeedsUserDomainAndSuffix() {
        // A local part with a dot and a hyphen and a two-level domain pass; a domain with no
        // dotted suffix, a missing @, and null fail.
        assertTrue(ValidationUtils.isValidEmail("kefu@company.example"));
        assertTrue(ValidationUtils.isValidEmail("a.b-c@mail.example.cn"));
        assertFalse(ValidationUtils.isValidEmail("a@b"));
        assertFalse(ValidationUtils.isValidEmail("ab.cn"));
        assertFalse(ValidationUtils.isValidEmail(null));
    }
}
