/*
 * Carries a user's coin and task state: a numeric status code and message, a coin total, sign-in
 * fields and three task collections, of which only the daily tasks have a concrete element type.
 * The class implements Serializable, and so does the nested task bean, so Java serialization can
 * write the object together with its daily task list. The two Object-typed task fields, and the
 * Object fields in the bean, must also hold serializable values at that point, or writing throws
 * NotSerializableException.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleGetCoin implements Serializable{

    /**
     * An int here, unlike the String code in ModuleDetail; it is 0 when unset.
     */
    private int code;
    private String message;
    /**
     * The total, sign-in flag, day count and amount are all Strings. Numeric use needs
     * Integer.parseInt or similar, which throws NumberFormatException on non-digit text and on
     * null.
     */
    private String userJbTotal;
    /**
     * Kept as text rather than a boolean, so tests against it need equals() and must handle null.
     */
    private String isSigned;
    private String signedDays;
    private String signJbAmount;
    /**
     * Typed Object, so the runtime type depends on what the setter receives, and callers must
     * check it before casting.
     */
    private Object userGrowTasks;
    private Object userRewardTasks;
    /**
     * The getter returns this list reference directly, so changes made by callers alter this
     * object; it is null when never set.
     */
    private List<UserDaliyTasksBean> userDaliyTasks;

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

    public String getUserJbTotal() {
        return userJbTotal;
    }

    public void setUserJbTotal(String userJbTotal) {
        this.userJbTotal = userJbTotal;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public String getSignedDays() {
        return signedDays;
    }

    public void setSignedDays(String signedDays) {
        this.signedDays = signedDays;
    }

    public String getSignJbAmount() {
        return signJbAmount;
    }

    public void setSignJbAmount(String signJbAmount) {
        this.signJbAmount = signJbAmount;
    }

    public Object getUserGrowTasks() {
        return userGrowTasks;
    }

    public void setUserGrowTasks(Object userGrowTasks) {
        this.userGrowTasks = userGrowTasks;
    }

    public Object getUserRewardTasks() {
        return userRewardTasks;
    }

    public void setUserRewardTasks(Object userRewardTasks) {
        this.userRewardTasks = userRewardTasks;
    }

    public List<UserDaliyTasksBean> getUserDaliyTasks() {
        return userDaliyTasks;
    }

    public void setUserDaliyTasks(List<UserDaliyTasksBean> userDaliyTasks) {
        this.userDaliyTasks = userDaliyTasks;
    }

    /**
     * Static nested, so it can be created without an outer instance. It is Serializable because
     * its instances travel inside userDaliyTasks when the outer object is serialized.
     */
    public static class UserDaliyTasksBean implements Serializable{

        private int pkSid;
        private String taskName;
        private String taskCode;
        private String taskType;
        private String taskCodeType;
        /**
         * tagName and version are Object, so they need the same type check before use as the outer
         * Object fields.
         */
        private Object tagName;
        private String taskSlxz;
        /**
         * Kept as a String like the other counters, so arithmetic needs parsing first.
         */
        private String taskJbsl;
        private String downTimes;
        private String isDelete;
        private Object version;

        public int getPkSid() {
            return pkSid;
        }

        public void setPkSid(int pkSid) {
            this.pkSid = pkSid;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskCodeType() {
            return taskCodeType;
        }

        public void setTaskCodeType(String taskCodeType) {
            this.taskCodeType = taskCodeType;
        }

        public Object getTagName() {
            return tagName;
        }

        public void setTagName(Object tagName) {
            this.tagName = tagName;
        }

        public String getTaskSlxz() {
            return taskSlxz;
        }

        public void setTaskSlxz(String taskSlxz) {
            this.taskSlxz = taskSlxz;
        }

        public String getTaskJbsl() {
            return taskJbsl;
        }

        public void setTaskJbsl(String taskJbsl) {
            this.taskJbsl = taskJbsl;
        }

        public String getDownTimes() {
            return downTimes;
        }

        public void setDownTimes(String downTimes) {
            this.downTimes = downTimes;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }
    }
}
