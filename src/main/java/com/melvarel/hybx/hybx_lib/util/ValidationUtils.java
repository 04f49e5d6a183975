package com.melvarel.hybx.hybx_lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.melvarel.hybx.hybx_lib.core.ToastUtil2;

import java.util.regex.Pattern;

/**
 * Input rules of the forms: mainland mobile numbers, Chinese names, ID card numbers (18 digits
 * with the GB 11643 check digit, or the old 15-digit form), e-mail and passwords.
 */
public class ValidationUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 2 or more standard Chinese characters; a middle dot may join the parts of a minority name. */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 6-20 characters of digits and letters, containing both. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * Returns the phone without blanks when it is a valid mobile number; otherwise shows why
     * and returns null.
     */
    public static String formatPhoneNum(Context context, String phone) {
        String p = phone == null ? "" : phone.replace(" ", "").trim();
        if (TextUtils.isEmpty(p)) {
            ToastUtil2.showToast(context, "请输入手机号");
            return null;
        }
        if (!isMobileNumber(p)) {
            ToastUtil2.showToast(context, "手机号格式不正确，请重新输入");
            return null;
        }
        return p;
    }

    public static boolean isValidName(String name) {
        return isChineseName(name);
    }

    public static boolean isChineseName(String name) {
        if (name == null) {
            return false;
        }
        String n = name.trim();
        return n.replaceAll("[·•]", "").length() >= 2 && CHINESE_NAME.matcher(n).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidIdCard(CharSequence idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.toString().trim().toUpperCase();
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isValidDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isValidDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    public static boolean isIdCard(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isIdCardNumber(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isValidIdCardNumber(String idCard) {
        return isValidIdCard(idCard);
    }

    /**
     * Gender from a valid ID card number: 1 = male, 2 = female (odd / even sequence digit);
     * -1 when the number is not valid.
     */
    public static int getIdCardGender(String idCard) {
        if (!isValidIdCard(idCard)) {
            return -1;
        }
        String id = idCard.trim();
        char c = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        return (c - '0') % 2 == 1 ? 1 : 2;
    }

    /** First entry of a ';'-separated image list (the whole value when there is one). */
    public static String firstImage(String images) {
        if (images == null) {
            return null;
        }
        int i = images.indexOf(';');
        return i >= 0 ? images.substring(0, i) : images;
    }

    /** yyyyMMdd that exists in the calendar and is not in the future. */
    private static boolean isValidDate(String yyyyMMdd) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
            f.setLenient(false);
            java.util.Date d = f.parse(yyyyMMdd);
            return d != null && !d.after(new java.util.Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (Exception e) {
            return false;
        }
    }
}
