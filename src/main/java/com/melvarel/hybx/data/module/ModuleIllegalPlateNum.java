/*
 * Plain response holder: a header block, an int status code and message, a String carorg and two
 * int sizes, each with a getter and setter and no other logic.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

/**
 * 支持违章查询的城市
 */

public class ModuleIllegalPlateNum implements Serializable{

    /**
     * Null until setHeader is called, so reads of its token, uid, version or time must check it
     * first.
     */
    private HeaderBean header;
    private int code;
    private String message;
    private String carorg;
    /**
     * Both sizes are ints that default to 0 when unset; nothing here checks them against any
     * entered value.
     */
    private int framenoSize;
    private int enginenoSize;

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

    public String getCarorg() {
        return carorg;
    }

    public void setCarorg(String carorg) {
        this.carorg = carorg;
    }

    public int getFramenoSize() {
        return framenoSize;
    }

    public void setFramenoSize(int framenoSize) {
        this.framenoSize = framenoSize;
    }

    public int getEnginenoSize() {
        return enginenoSize;
    }

    public void setEnginenoSize(int enginenoSize) {
        this.enginenoSize = enginenoSize;
    }

    /**
     * Three of its four fields are Object, so callers must test the runtime type before casting;
     * only version is typed as String.
     */
    public static class HeaderBean {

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
