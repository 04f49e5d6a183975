/*
 * Holds one product-detail response as plain serializable objects: a top level with a status code,
 * message, interface id and system time wraps one product bean, which owns a list of plans, each
 * owning a list of liabilities. Every method only stores or returns a field, with no checks,
 * conversion or side effects, so values come out exactly as they went in, nulls included. No call
 * order is required, and a field never set keeps the Java default of 0 for numbers and null for
 * references. Reading nested data means walking productDetail, then insurePlans, then
 * insureLiabilities, null-checking at each step. No serialVersionUID is declared, so the runtime
 * derives one from each class's shape, and adding, removing or retyping a field makes previously
 * serialized instances fail to deserialize.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;

/**********************
 * 产品详情
 **********************/

public class ModuleMallProductDetail implements Serializable {

    /**
     * Stored as given with no meaning attached here; a never-set value reads as 0, so this class
     * alone cannot tell 0 apart from an absent value.
     */
    private int code;
    private int interFaceId;
    private String message;
    /**
     * The single nested payload, null until setProductDetail is called, so callers of
     * getProductDetail must check it before dereferencing.
     */
    private ProductDetailBean productDetail;
    /**
     * Kept as text and never parsed here; any formatting or time comparison is left to the caller.
     */
    private String systemTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getInterFaceId() {
        return interFaceId;
    }

    public void setInterFaceId(int interFaceId) {
        this.interFaceId = interFaceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Product record that also owns its plan list. As a static nested class it keeps no reference
     * to the outer response, so it can be created and passed around alone, and it implements
     * Serializable because serializing the outer object also serializes this field.
     */
    public static class ProductDetailBean implements Serializable {

        /**
         * The int fields from here down pair with a String field (buyNotice, claimProcess,
         * usualQuestion, productComparision, productDetailImage). Each int defaults to 0 if never
         * set, and nothing ties a pair together, so setting the text leaves its numbers unchanged
         * and vice versa.
         */
        private int buyNoticeWidth;
        private int buyNoticeHigh;
        private int claimProcessWidth;
        private int claimProcessHigh;

        private int usualQuestionHigh;
        private int usualQuestionWidth;
        private int productComparisionHigh;
        /**
         * The accessors keep this exact spelling (getProductComparisionWith and
         * setProductComparisionWith), so a rename has to change the field and both methods
         * together.
         */
        private int productComparisionWith;

        private String usualQuestion;

        private String productComparision;

        private String buyNotice;

        private String claimProcess;
        //中安车险
        private String zhongAnCarRiskUrl;

        /**
         * Stored as an ordinary String; nothing here checks its format or that it is non-null.
         */
        private String weatherRatePdf;

        private int productDetailImageWidth;
        private int productDetailImageHigh;
        private String productDetailImage;

        public int getProductDetailImageWidth() {
            return productDetailImageWidth;
        }

        public void setProductDetailImageWidth(int productDetailImageWidth) {
            this.productDetailImageWidth = productDetailImageWidth;
        }

        public int getProductDetailImageHigh() {
            return productDetailImageHigh;
        }

        public void setProductDetailImageHigh(int productDetailImageHigh) {
            this.productDetailImageHigh = productDetailImageHigh;
        }

        public String getProductDetailImage() {
            return productDetailImage;
        }

        public void setProductDetailImage(String productDetailImage) {
            this.productDetailImage = productDetailImage;
        }

        public String getWeatherRatePdf() {
            return weatherRatePdf;
        }

        public void setWeatherRatePdf(String weatherRatePdf) {
            this.weatherRatePdf = weatherRatePdf;
        }

        /**
         * These setters come before their getters. Member order inside a Java class has no effect,
         * so a getter and its setter need not sit next to each other.
         */
        public void setUsualQuestionHigh(int usualQuestionHigh) {
            this.usualQuestionHigh = usualQuestionHigh;
        }

        public void setUsualQuestionWidth(int usualQuestionWidth) {
            this.usualQuestionWidth = usualQuestionWidth;
        }

        public void setProductComparisionHigh(int productComparisionHigh) {
            this.productComparisionHigh = productComparisionHigh;
        }

        public void setProductComparisionWith(int productComparisionWith) {
            this.productComparisionWith = productComparisionWith;
        }

        public int getUsualQuestionHigh() {
            return usualQuestionHigh;
        }

        public int getUsualQuestionWidth() {
            return usualQuestionWidth;
        }

        public int getProductComparisionHigh() {
            return productComparisionHigh;
        }

        public int getProductComparisionWith() {
            return productComparisionWith;
        }

        public String getUsualQuestion() {
            return usualQuestion;
        }

        public void setUsualQuestion(String usualQuestion) {
            this.usualQuestion = usualQuestion;
        }

        public String getProductComparision() {
            return productComparision;
        }

        public void setBuyNoticeWidth(int buyNoticeWidth) {
            this.buyNoticeWidth = buyNoticeWidth;
        }

        public void setProductComparision(String productComparision) {
            this.productComparision = productComparision;
        }

        public void setBuyNoticeHigh(int buyNoticeHigh) {
            this.buyNoticeHigh = buyNoticeHigh;
        }

        public void setClaimProcessWidth(int claimProcessWidth) {
            this.claimProcessWidth = claimProcessWidth;
        }

        public void setClaimProcessHigh(int claimProcessHigh) {
            this.claimProcessHigh = claimProcessHigh;
        }

        public int getBuyNoticeWidth() {
            return buyNoticeWidth;
        }

        public int getBuyNoticeHigh() {
            return buyNoticeHigh;
        }

        public int getClaimProcessWidth() {
            return claimProcessWidth;
        }

        public int getClaimProcessHigh() {
            return claimProcessHigh;
        }

        public void setClaimProcess(String claimProcess) {
            this.claimProcess = claimProcess;
        }

        public String getClaimProcess() {
            return claimProcess;
        }

        public void setBuyNotice(String buyNotice) {
            this.buyNotice = buyNotice;
        }

        public String getBuyNotice() {
            return buyNotice;
        }

        public void setZhongAnCarRiskUrl(String zhongAnCarRiskUrl) {
            this.zhongAnCarRiskUrl = zhongAnCarRiskUrl;
        }

        public String getZhongAnCarRiskUrl() {
            return zhongAnCarRiskUrl;
        }

        /**
         * The Object-typed fields in this group (homeProductCopy, insuranceType, isDelete,
         * productNo, renewal, termsList, updateTime, version) accept any value. A reader must test
         * the runtime type before casting, and Java serialization of this bean only succeeds if
         * each stored value is itself serializable or null.
         */
        private String companyLogo;
        private String companyName;
        /**
         * A long here, while the nested plan bean types its createTime as Object, so values cannot
         * be assigned directly between the two.
         */
        private long createTime;
        private Object homeProductCopy;
        private String insuranceNotice;
        private String insurancePeriod;
        private Object insuranceType;
        private String insuredAge;
        private Object isDelete;
        private String isSellFlag;
        private String logoImage;
        /**
         * Held as a String even though plan premiums are doubles, so comparing it with a plan
         * premium needs an explicit parse; Double.parseDouble, for example, turns "9.9" into 9.9
         * and throws NumberFormatException on non-numeric text.
         */
        private String minimumPremium;
        /**
         * An int that reads as 0 when unset, the same as an explicit 0.
         */
        private int pkSid;
        private String productImage;
        private String productIntroduction;
        private String productName;
        private Object productNo;
        private String productTerms;
        private Object renewal;
        private String shortIntro;
        private Object termsList;
        private Object updateTime;
        private String userType;
        private Object version;

        /**
         * Declared as ArrayList, which is serializable, so the list itself does not block
         * serialization; each plan element must also serialize, which is why InsurePlansBean
         * implements Serializable.
         */
        private ArrayList<InsurePlansBean> insurePlans;

        private String h5Notice;

        /**
         * The three h5 strings are stored and returned unchanged; nothing here checks that they
         * are non-null or well-formed.
         */
        private String h5Url;

        private String h5Terms;

        public String getH5Notice() {
            return h5Notice;
        }

        public void setH5Notice(String h5Notice) {
            this.h5Notice = h5Notice;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setH5Terms(String h5Terms) {
            this.h5Terms = h5Terms;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getH5Terms() {
            return h5Terms;
        }


        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getHomeProductCopy() {
            return homeProductCopy;
        }

        public void setHomeProductCopy(Object homeProductCopy) {
            this.homeProductCopy = homeProductCopy;
        }

        public String getInsuranceNotice() {
            return insuranceNotice;
        }

        public void setInsuranceNotice(String insuranceNotice) {
            this.insuranceNotice = insuranceNotice;
        }

        public String getInsurancePeriod() {
            return insurancePeriod;
        }

        public void setInsurancePeriod(String insurancePeriod) {
            this.insurancePeriod = insurancePeriod;
        }

        public Object getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(Object insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getInsuredAge() {
            return insuredAge;
        }

        public void setInsuredAge(String insuredAge) {
            this.insuredAge = insuredAge;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public String getIsSellFlag() {
            return isSellFlag;
        }

        public void setIsSellFlag(String isSellFlag) {
            this.isSellFlag = isSellFlag;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getMinimumPremium() {
            return minimumPremium;
        }

        public void setMinimumPremium(String minimumPremium) {
            this.minimumPremium = minimumPremium;
        }

        public int getPkSid() {
            return pkSid;
        }

        public void setPkSid(int pkSid) {
            this.pkSid = pkSid;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductIntroduction() {
            return productIntroduction;
        }

        public void setProductIntroduction(String productIntroduction) {
            this.productIntroduction = productIntroduction;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getProductNo() {
            return productNo;
        }

        public void setProductNo(Object productNo) {
            this.productNo = productNo;
        }

        public String getProductTerms() {
            return productTerms;
        }

        public void setProductTerms(String productTerms) {
            this.productTerms = productTerms;
        }

        public Object getRenewal() {
            return renewal;
        }

        public void setRenewal(Object renewal) {
            this.renewal = renewal;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public Object getTermsList() {
            return termsList;
        }

        public void setTermsList(Object termsList) {
            this.termsList = termsList;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing plans through the
         * result changes this bean; it is null if never set.
         */
        public ArrayList<InsurePlansBean> getInsurePlans() {
            return insurePlans;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setInsurePlans(ArrayList<InsurePlansBean> insurePlans) {
            this.insurePlans = insurePlans;
        }

        /**
         * One plan of the product, owning its own liability list. The amounts are doubles that
         * default to 0.0, productId is a String and pkSid is an int, so comparing ids across these
         * beans means converting between those types first.
         */
        public static class InsurePlansBean implements Serializable {

            /**
             * Typed Object here, while the enclosing product bean types createTime as long.
             */
            private Object createTime;
            private double insuredAmount;
            private Object isDelete;
            private int pkSid;
            private String planDetail;
            private double planPremium;
            private String productId;
            /**
             * An int here, while the enclosing product bean types version as Object.
             */
            private int version;

            private ArrayList<InsureLiabilitiesBean> insureLiabilities;

            /**
             * These accessors come before the planName field they use; Java allows members in any
             * order, so the placement changes nothing.
             */
            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            /**
             * Defaults to null like every other reference field in these beans.
             */
            private String planName;

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public double getInsuredAmount() {
                return insuredAmount;
            }

            public void setInsuredAmount(double insuredAmount) {
                this.insuredAmount = insuredAmount;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }

            public int getPkSid() {
                return pkSid;
            }

            public void setPkSid(int pkSid) {
                this.pkSid = pkSid;
            }

            public String getPlanDetail() {
                return planDetail;
            }

            public void setPlanDetail(String planDetail) {
                this.planDetail = planDetail;
            }

            public double getPlanPremium() {
                return planPremium;
            }

            public void setPlanPremium(double planPremium) {
                this.planPremium = planPremium;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            /**
             * Works like getInsurePlans: the stored list is returned directly, and it may be null.
             */
            public ArrayList<InsureLiabilitiesBean> getInsureLiabilities() {
                return insureLiabilities;
            }

            public void setInsureLiabilities(ArrayList<InsureLiabilitiesBean> insureLiabilities) {
                this.insureLiabilities = insureLiabilities;
            }

            /**
             * One liability under a plan. Here insuredAmount is a String while the enclosing plan
             * stores insuredAmount as a double, and insurePlanId is a String while pkSid fields
             * are ints. Comparing insurePlanId with an int id therefore needs a parse first, for
             * example Integer.parseInt("12") gives 12, which then equals a pkSid of 12.
             */
            public static class InsureLiabilitiesBean implements Serializable {

                private String detailDescription;
                private String insurePlanId;
                /**
                 * A String here but Object in the plan and product beans, so isDelete values
                 * cannot be moved between these beans without conversion.
                 */
                private String isDelete;
                private String insuredAmount;
                private int pkSid;
                /**
                 * An int here, while the product bean types productNo as Object.
                 */
                private int productNo;
                private String simpleDescription;

                public String getDetailDescription() {
                    return detailDescription;
                }

                public void setDetailDescription(String detailDescription) {
                    this.detailDescription = detailDescription;
                }

                public String getInsurePlanId() {
                    return insurePlanId;
                }

                public void setInsurePlanId(String insurePlanId) {
                    this.insurePlanId = insurePlanId;
                }

                public String getInsuredAmount() {
                    return insuredAmount;
                }

                public void setInsuredAmount(String insuredAmount) {
                    this.insuredAmount = insuredAmount;
                }

                public String getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(String isDelete) {
                    this.isDelete = isDelete;
                }

                public int getPkSid() {
                    return pkSid;
                }

                public void setPkSid(int pkSid) {
                    this.pkSid = pkSid;
                }

                public int getProductNo() {
                    return productNo;
                }

                public void setProductNo(int productNo) {
                    this.productNo = productNo;
                }

                public String getSimpleDescription() {
                    return simpleDescription;
                }

                public void setSimpleDescription(String simpleDescription) {
                    this.simpleDescription = simpleDescription;
                }
            }
        }
    }
}
