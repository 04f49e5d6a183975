/*
 * Holds one record made of a numeric code, a message, an untyped data payload, three paging
 * counters, a product id string and one nested order bean with payment, validity-period,
 * insured-person and product fields. Every method only reads or writes a single field, so there is
 * no state shared between instances and no call order: fields can be set in any order and read
 * back at any time. The outer class and its bean both implement Serializable, so an instance can
 * be written as a whole through Java serialization, but only while every value placed in an
 * Object-typed field is itself serializable, since a non-serializable value there makes writing
 * fail with NotSerializableException.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModulePostOrder implements Serializable {

    /**
     * Primitive int, so it is never null; a new instance reads 0 until setCode is called, and a
     * caller cannot tell that default from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Typed Object, so any value fits and getData returns it without conversion; a caller must
     * cast it to whatever type was stored, and a wrong cast fails with ClassCastException at the
     * caller, not here.
     */
    private Object data;
    /**
     * start, recordsTotal and recordsFiltered are set separately and nothing here keeps them
     * consistent with one another, so any relation such as recordsFiltered not exceeding
     * recordsTotal holds only if the code that fills them keeps it.
     */
    private int start;
    private int recordsTotal;
    private int recordsFiltered;
    /**
     * Null until setOrderDto is called, so a chain such as getOrderDto().getOrderNo() on a fresh
     * instance throws NullPointerException.
     */
    private OrderDtoBean orderDto;
    /**
     * A String here, while the nested bean's field of the same name is an Object; they are two
     * separate fields, and setting one leaves the other unchanged.
     */
    private String insureProductId;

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

    public Object getData() {
        return data;
    }

    /**
     * Stores the reference itself, not a copy, so later changes made to the passed object show
     * through getData.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public OrderDtoBean getOrderDto() {
        return orderDto;
    }

    public void setOrderDto(OrderDtoBean orderDto) {
        this.orderDto = orderDto;
    }

    public String getInsureProductId() {
        return insureProductId;
    }

    public void setInsureProductId(String insureProductId) {
        this.insureProductId = insureProductId;
    }

    /**
     * Static nested class, so it is created without an outer instance and holds no reference to
     * one; ModulePostOrder2 declares its own class with the same simple name, and the two are
     * unrelated types.
     */
    public static class OrderDtoBean implements Serializable {

        /**
         * Primitive int defaulting to 0, so an unset pkSid cannot be told apart from a stored 0.
         */
        private int pkSid;
        private String orderNo;
        private String insureOrderNo;
        private String insureProductCode;
        /**
         * payFlag, payWay, effectStartDate, effectEndDate, isValidFlag, createTime, insuredDocNo
         * and insureProductId are Object-typed, so their getters return whatever was stored, or
         * null, and callers must check the runtime type before using them.
         */
        private Object payFlag;
        private Object payWay;
        /**
         * payAmount and premium are double, so decimal amounts are held only approximately; for
         * example 0.1 + 0.2 gives 0.30000000000000004, so values need rounding before display or
         * an equality test.
         */
        private double payAmount;
        /**
         * Each end of the period is split into a date field typed Object and a time field typed
         * String; the two are stored independently and nothing here combines or checks them.
         */
        private Object effectStartDate;
        private String effectStartTime;
        private Object effectEndDate;
        private String effectEndTime;
        private Object isValidFlag;
        private Object createTime;
        private String insuredName;
        private Object insuredDocNo;
        private String companyLogo;
        private String productName;
        private Object insureProductId;
        private String riskType;
        private String orderCode;
        private String orderExt;
        private String insuredMouth;
        private String insuredCity;
        private double premium;
        /**
         * Held as text, so arithmetic needs parsing first: Integer.parseInt("2") gives 2, while a
         * non-numeric value throws NumberFormatException and a null one also throws.
         */
        private String copies;

        public int getPkSid() {
            return pkSid;
        }

        public void setPkSid(int pkSid) {
            this.pkSid = pkSid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getInsureOrderNo() {
            return insureOrderNo;
        }

        public void setInsureOrderNo(String insureOrderNo) {
            this.insureOrderNo = insureOrderNo;
        }

        public String getInsureProductCode() {
            return insureProductCode;
        }

        public void setInsureProductCode(String insureProductCode) {
            this.insureProductCode = insureProductCode;
        }

        public Object getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(Object payFlag) {
            this.payFlag = payFlag;
        }

        public Object getPayWay() {
            return payWay;
        }

        public void setPayWay(Object payWay) {
            this.payWay = payWay;
        }

        public double getPayAmount() {
            return payAmount;
        }

        /**
         * Stores the value as given with no check of sign or range, so a negative amount or NaN is
         * kept unchanged.
         */
        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public Object getEffectStartDate() {
            return effectStartDate;
        }

        public void setEffectStartDate(Object effectStartDate) {
            this.effectStartDate = effectStartDate;
        }

        public String getEffectStartTime() {
            return effectStartTime;
        }

        public void setEffectStartTime(String effectStartTime) {
            this.effectStartTime = effectStartTime;
        }

        public Object getEffectEndDate() {
            return effectEndDate;
        }

        public void setEffectEndDate(Object effectEndDate) {
            this.effectEndDate = effectEndDate;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public Object getIsValidFlag() {
            return isValidFlag;
        }

        public void setIsValidFlag(Object isValidFlag) {
            this.isValidFlag = isValidFlag;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public Object getInsuredDocNo() {
            return insuredDocNo;
        }

        public void setInsuredDocNo(Object insuredDocNo) {
            this.insuredDocNo = insuredDocNo;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getInsureProductId() {
            return insureProductId;
        }

        public void setInsureProductId(Object insureProductId) {
            this.insureProductId = insureProductId;
        }

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderExt() {
            return orderExt;
        }

        public void setOrderExt(String orderExt) {
            this.orderExt = orderExt;
        }

        public String getInsuredMouth() {
            return insuredMouth;
        }

        public void setInsuredMouth(String insuredMouth) {
            this.insuredMouth = insuredMouth;
        }

        public String getInsuredCity() {
            return insuredCity;
        }

        public void setInsuredCity(String insuredCity) {
            this.insuredCity = insuredCity;
        }

        public double getPremium() {
            return premium;
        }

        public void setPremium(double premium) {
            this.premium = premium;
        }

        public String getCopies() {
            return copies;
        }

        public void setCopies(String copies) {
            this.copies = copies;
        }
    }
}
