/*
 * Holds one order-detail response as plain serializable objects: a status code, message, interface
 * id and system time wrap one order bean, which carries holder, insured, payment and plan fields
 * plus a list of liabilities. Every method only stores or returns a field, with no checks or
 * conversion, and no call order matters. Unset numbers read as 0 and unset references as null, so
 * readers must null-check getOrderDetailDto and then getInsureLiabilities before walking into
 * them. No serialVersionUID is declared, so changing any field's name or type changes the derived
 * one and breaks deserialization of earlier instances.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleOrderDetail implements Serializable {

    /**
     * Null until setOrderDetailDto is called; the top-level fields below read 0 or null in the
     * same way when never set.
     */
    private OrderDetailDtoBean orderDetailDto;
    private int code;
    private String message;
    private String systemTime;
    private int interFaceId;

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

    public OrderDetailDtoBean getOrderDetailDto() {
        return orderDetailDto;
    }

    public void setOrderDetailDto(OrderDetailDtoBean orderDetailDto) {
        this.orderDetailDto = orderDetailDto;
    }

    /**
     * Order record, static nested, so it holds no link to the outer response and can be built on
     * its own. Most fields are Strings, including the dates createTime, effectStartDate,
     * effectEndDate and expiredTime as well as copies, so any date arithmetic or count needs the
     * caller to parse them.
     */
    public static class OrderDetailDtoBean implements Serializable {

        private String companyPhone;
        private int pkSid;
        private String productName;
        private String productId;
        private String companyLogo;
        private String orderNo;
        private String createTime;
        private String copies;
        private String effectStartDate;
        private String effectEndDate;
        private String policyHolderName;
        private String holderPhone;
        /**
         * The holder and insured identity fields are plain Strings with no masking here, and Java
         * serialization writes them out exactly as stored.
         */
        private String holderDocNo;
        private String holderEmail;
        private String insuredPersonName;
        private String insuredDocNo;
        /**
         * Both amounts are doubles that default to 0.0, so an unset amount cannot be told apart
         * from a real zero. Doubles hold most decimal fractions only approximately (0.1 + 0.2
         * gives 0.30000000000000004), so sums or differences of amounts need rounding before
         * display or equality checks.
         */
        private double payAmount;
        private double actualPayAmount;
        private String payWay;
        /**
         * payFlag and orderStatus are free text; this class enforces no fixed set of allowed
         * values.
         */
        private String payFlag;
        private String insuredCity;
        private String insuredMonth;
        private String insurePlanId;
        private String orderStatus;
        private String yiAnOrderCode;
        private String yiAnOrderExt;
        private String insuredIdentity;

        /**
         * Declared as the List interface, so serializing this bean only succeeds if the concrete
         * list placed here is serializable, as ArrayList is. Its elements are this file's
         * InsureLiabilitiesBean, not the same-named class nested in ModuleMallProductDetail.
         */
        private List<InsureLiabilitiesBean> insureLiabilities;

        private String expiredTime;

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public int getPkSid() {
            return pkSid;
        }

        public void setPkSid(int pkSid) {
            this.pkSid = pkSid;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCopies() {
            return copies;
        }

        public void setCopies(String copies) {
            this.copies = copies;
        }

        public String getEffectStartDate() {
            return effectStartDate;
        }

        public void setEffectStartDate(String effectStartDate) {
            this.effectStartDate = effectStartDate;
        }

        public String getEffectEndDate() {
            return effectEndDate;
        }

        public void setEffectEndDate(String effectEndDate) {
            this.effectEndDate = effectEndDate;
        }

        public String getPolicyHolderName() {
            return policyHolderName;
        }

        public void setPolicyHolderName(String policyHolderName) {
            this.policyHolderName = policyHolderName;
        }

        public String getHolderPhone() {
            return holderPhone;
        }

        public void setHolderPhone(String holderPhone) {
            this.holderPhone = holderPhone;
        }

        public String getHolderDocNo() {
            return holderDocNo;
        }

        public void setHolderDocNo(String holderDocNo) {
            this.holderDocNo = holderDocNo;
        }

        public String getHolderEmail() {
            return holderEmail;
        }

        public void setHolderEmail(String holderEmail) {
            this.holderEmail = holderEmail;
        }

        public String getInsuredPersonName() {
            return insuredPersonName;
        }

        public void setInsuredPersonName(String insuredPersonName) {
            this.insuredPersonName = insuredPersonName;
        }

        public String getInsuredDocNo() {
            return insuredDocNo;
        }

        public void setInsuredDocNo(String insuredDocNo) {
            this.insuredDocNo = insuredDocNo;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getActualPayAmount() {
            return actualPayAmount;
        }

        public void setActualPayAmount(double actualPayAmount) {
            this.actualPayAmount = actualPayAmount;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        public String getInsuredCity() {
            return insuredCity;
        }

        public void setInsuredCity(String insuredCity) {
            this.insuredCity = insuredCity;
        }

        public String getInsuredMonth() {
            return insuredMonth;
        }

        public void setInsuredMonth(String insuredMonth) {
            this.insuredMonth = insuredMonth;
        }

        public void setInsurePlanId(String insurePlanId) {
            this.insurePlanId = insurePlanId;
        }

        public String getInsurePlanId() {
            return insurePlanId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setYiAnOrderCode(String yiAnOrderCode) {
            this.yiAnOrderCode = yiAnOrderCode;
        }

        public String getYiAnOrderCode() {
            return yiAnOrderCode;
        }

        public void setYiAnOrderExt(String yiAnOrderExt) {
            this.yiAnOrderExt = yiAnOrderExt;
        }

        public String getYiAnOrderExt() {
            return yiAnOrderExt;
        }

        public void setInsuredIdentity(String insuredIdentity) {
            this.insuredIdentity = insuredIdentity;
        }

        public String getInsuredIdentity() {
            return insuredIdentity;
        }

        /**
         * Returns the stored list itself, so changes made through the result affect this bean; it
         * is null if never set.
         */
        public List<InsureLiabilitiesBean> getInsureLiabilities() {
            return insureLiabilities;
        }

        public void setInsureLiabilities(List<InsureLiabilitiesBean> insureLiabilities) {
            this.insureLiabilities = insureLiabilities;
        }

        /**
         * Shares its simple name with the liability bean in ModuleMallProductDetail but is a
         * separate type. Here insurePlanId, detailDescription and isDelete are Object, where that
         * class uses String, so instances cannot be assigned across and copying needs a conversion
         * for each field.
         */
        public static class InsureLiabilitiesBean implements Serializable {
            private int productNo;
            private int pkSid;
            /**
             * Object-typed fields need a runtime type check before casting, and they must hold
             * serializable values or null for this bean to serialize.
             */
            private Object insurePlanId;
            private Object detailDescription;
            /**
             * A String, so any arithmetic on the amount needs a parse first, which fails on
             * non-numeric text.
             */
            private String insuredAmount;
            private String simpleDescription;
            private Object isDelete;

            public int getPkSid() {
                return pkSid;
            }

            public void setPkSid(int pkSid) {
                this.pkSid = pkSid;
            }

            public Object getInsurePlanId() {
                return insurePlanId;
            }

            public void setInsurePlanId(Object insurePlanId) {
                this.insurePlanId = insurePlanId;
            }

            public int getProductNo() {
                return productNo;
            }

            public void setProductNo(int productNo) {
                this.productNo = productNo;
            }

            public Object getDetailDescription() {
                return detailDescription;
            }

            public void setDetailDescription(Object detailDescription) {
                this.detailDescription = detailDescription;
            }

            public String getInsuredAmount() {
                return insuredAmount;
            }

            public void setInsuredAmount(String insuredAmount) {
                this.insuredAmount = insuredAmount;
            }

            public String getSimpleDescription() {
                return simpleDescription;
            }

            public void setSimpleDescription(String simpleDescription) {
                this.simpleDescription = simpleDescription;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }
        }
    }
}
