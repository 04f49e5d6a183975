/*
 * Holds a second form of order record: a numeric code, a message, a system time string, an
 * interface id, an untyped data payload, three paging counters, a risk type and one nested order
 * bean. Its nested bean gives several fields concrete types, with the effect dates and creation
 * time as long and payFlag and insuredDocNo as String, and it has none of the city, premium,
 * copies or order extension fields of the bean in ModulePostOrder. Each method reads or writes one
 * field only, so fields may be filled in any order, and the whole object can be serialized while
 * its Object-typed fields hold serializable values.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModulePostOrder2 implements Serializable {

    private int code;
    private String message;
    /**
     * Kept as the exact text passed to setSystemTime; nothing here parses or checks its format, so
     * a malformed value is stored as it is.
     */
    private String systemTime;
    /**
     * Primitive int, so it reads 0 until set, the same value it would have if 0 were stored.
     */
    private int interFaceId;
    private Object data;
    private int start;
    private int recordsTotal;
    private int recordsFiltered;
    /**
     * Null until setOrderDto is called; callers reaching into it must check for null first.
     */
    private OrderDtoBean orderDto;
    /**
     * riskType sits on the outer object here, whereas ModulePostOrder keeps its riskType inside
     * the nested bean.
     */
    private String riskType;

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

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public int getInterFaceId() {
        return interFaceId;
    }

    public void setInterFaceId(int interFaceId) {
        this.interFaceId = interFaceId;
    }

    public Object getData() {
        return data;
    }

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

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    /**
     * A separate type from ModulePostOrder.OrderDtoBean despite the shared name; instances of one
     * cannot be assigned to the other, so moving data between them means copying field by field
     * and converting the fields whose types differ.
     */
    public static class OrderDtoBean implements Serializable {

        private int pkSid;
        private String orderNo;
        /**
         * Object-typed here, where the other order bean uses String, so a caller must check its
         * runtime type before treating it as text.
         */
        private Object insureOrderNo;
        private String insureProductCode;
        private String productName;
        private double payAmount;
        /**
         * effectStartDate, effectEndDate and createTime are long, so an unset value reads 0 rather
         * than null, and a caller cannot learn from the field alone whether a date was ever given.
         */
        private long effectStartDate;
        private String effectStartTime;
        private long effectEndDate;
        private String effectEndTime;
        private String insuredName;
        private String insuredDocNo;
        private String companyLogo;
        /**
         * String here but Object in ModulePostOrder's bean, so code shared between the two beans
         * cannot rely on one type for this flag.
         */
        private String payFlag;
        private Object payWay;
        private Object isValidFlag;
        private long createTime;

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

        public Object getInsureOrderNo() {
            return insureOrderNo;
        }

        public void setInsureOrderNo(Object insureOrderNo) {
            this.insureOrderNo = insureOrderNo;
        }

        public String getInsureProductCode() {
            return insureProductCode;
        }

        public void setInsureProductCode(String insureProductCode) {
            this.insureProductCode = insureProductCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public long getEffectStartDate() {
            return effectStartDate;
        }

        /**
         * The start and end setters are independent, and nothing checks that effectStartDate is
         * not later than effectEndDate.
         */
        public void setEffectStartDate(long effectStartDate) {
            this.effectStartDate = effectStartDate;
        }

        public String getEffectStartTime() {
            return effectStartTime;
        }

        public void setEffectStartTime(String effectStartTime) {
            this.effectStartTime = effectStartTime;
        }

        public long getEffectEndDate() {
            return effectEndDate;
        }

        public void setEffectEndDate(long effectEndDate) {
            this.effectEndDate = effectEndDate;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public String getInsuredDocNo() {
            return insuredDocNo;
        }

        public void setInsuredDocNo(String insuredDocNo) {
            this.insuredDocNo = insuredDocNo;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        public Object getPayWay() {
            return payWay;
        }

        public void setPayWay(Object payWay) {
            this.payWay = payWay;
        }

        public Object getIsValidFlag() {
            return isValidFlag;
        }

        public void setIsValidFlag(Object isValidFlag) {
            this.isValidFlag = isValidFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
