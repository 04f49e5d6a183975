/*
 * Holds a response carrying a code, message, phone, image-code URL, a limit flag and count, and a
 * nested header, all as plain storage read and written through accessors.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleCommonUser implements Serializable {

    private HeaderBean header;
    private String imageCodeUrl;
    private int code;
    private String message;
    private String phone;
    /**
     * isExceed and exceed are two separate fields: isIsExceed and setIsExceed use isExceed, while
     * isExceed() and setExceed use exceed, so calling setIsExceed(true) still leaves isExceed()
     * returning false.
     */
    private boolean isExceed;
    private int numbers;
    private boolean exceed;

    public String getImageCodeUrl() {
        return imageCodeUrl;
    }

    public void setImageCodeUrl(String imageCodeUrl) {
        this.imageCodeUrl = imageCodeUrl;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsExceed() {
        return isExceed;
    }

    public void setIsExceed(boolean isExceed) {
        this.isExceed = isExceed;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public boolean isExceed() {
        return exceed;
    }

    public void setExceed(boolean exceed) {
        this.exceed = exceed;
    }

    /**
     * token, uid and time are typed Object, so they hold whatever value was stored and a caller
     * must cast to the type it expects; only version is typed as String.
     */
    public static class HeaderBean implements Serializable {

        private Object token;
        private Object uid;
        private String version;
        private Object time;

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }
    }
}
