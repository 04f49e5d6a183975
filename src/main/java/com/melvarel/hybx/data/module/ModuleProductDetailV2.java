/*
 * Holds a product detail record: a String code and message plus one data bean with product
 * identity, text, link and image fields, integer width and height values for several images, and a
 * list of plans, each with its own list of detail entries. The nesting runs from the outer object
 * to DataBean, then to PlanListBean and DetailListBean, and each level reaches the next only
 * through getters that return the stored reference, so a walk such as
 * getData().getPlanList().get(i).getDetailList() must check each step for null. Every level
 * implements Serializable, and the lists serialize only if the stored List implementation does.
 * PlanListBean alone carries a selection flag and a constructor that fills three strings from an
 * android Parcel.
 */
package com.melvarel.hybx.data.module;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class ModuleProductDetailV2 implements Serializable {

    /**
     * A String, unlike the int code of the order classes, so checks against it need equals rather
     * than ==, and a null code must be handled before any method is called on it.
     */
    private String code;
    private DataBean data;
    private String codeMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference passed in, so the bean returned by getData afterwards is that same
     * object, not a copy.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public static class DataBean implements Serializable {

        private String ageRange;
        private String buyUrl;
        private String clauseUrl;
        private String faqText;
        /**
         * Each image has its own int width and height fields, which default to 0 and are set
         * separately from the image string; an aspect ratio such as height / (double) width gives
         * Infinity when the width is 0, for example 100 / 0.0, and NaN when both are 0.
         */
        private int faqText_height;
        private int faqText_width;
        /**
         * faqTexts and faqText are two distinct fields with their own accessors; setting one never
         * changes the other.
         */
        private String faqTexts;
        private String insuranceCompanyLogo;
        private String marketOmparisonImg;
        private int marketOmparisonImg_height;
        private int marketOmparisonImg_width;
        private String productAboutImg;
        private int productAboutImg_height;
        private String firstImage;//产品图片
        private String healthNotice;
        private String insuranceNotice;
        /**
         * This getter comes before the shareUrl declaration further down, which Java allows
         * because a field can be used in any method of its class regardless of where it is
         * declared.
         */
        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        private String shareUrl;

        public String getFirstImage() {
            return firstImage;
        }

        public void setFirstImage(String firstImage) {
            this.firstImage = firstImage;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        //产品描述
        private String productDesc;
        private int productAboutImg_width;
        /**
         * productId is a primitive int defaulting to 0 while productNumber is a separate String;
         * nothing here links or checks the two.
         */
        private int productId;
        private String productName;
        private String productNumber;
        private String productPublicityImg;
        private int productPublicityImg_height;
        private int productPublicityImg_width;
        /**
         * Primitive int, so an unset status reads 0, the same as a stored 0.
         */
        private int statusAndroid;

        public String getInsuranceNotice() {
            return insuranceNotice;
        }

        public void setInsuranceNotice(String insuranceNotice) {
            this.insuranceNotice = insuranceNotice;
        }

        public String getHealthNotice() {
            return healthNotice;
        }

        public void setHealthNotice(String healthNotice) {
            this.healthNotice = healthNotice;
        }

        private String tarrifUrl;
        private String timeLimit;
        /**
         * Null until setPlanList is called; getPlanList returns this same list, so adding or
         * removing plans through the returned list changes this bean.
         */
        private List<PlanListBean> planList;

        public String getAgeRange() {
            return ageRange;
        }

        public void setAgeRange(String ageRange) {
            this.ageRange = ageRange;
        }

        public String getBuyUrl() {
            return buyUrl;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public String getClauseUrl() {
            return clauseUrl;
        }

        public void setClauseUrl(String clauseUrl) {
            this.clauseUrl = clauseUrl;
        }

        public String getFaqText() {
            return faqText;
        }

        public void setFaqText(String faqText) {
            this.faqText = faqText;
        }

        public String getFaqTexts() {
            return faqTexts;
        }

        public void setFaqTexts(String faqTexts) {
            this.faqTexts = faqTexts;
        }

        public int getFaqText_height() {
            return faqText_height;
        }

        public void setFaqText_height(int faqText_height) {
            this.faqText_height = faqText_height;
        }

        public int getFaqText_width() {
            return faqText_width;
        }

        public void setFaqText_width(int faqText_width) {
            this.faqText_width = faqText_width;
        }

        public String getInsuranceCompanyLogo() {
            return insuranceCompanyLogo;
        }

        public void setInsuranceCompanyLogo(String insuranceCompanyLogo) {
            this.insuranceCompanyLogo = insuranceCompanyLogo;
        }

        public String getMarketOmparisonImg() {
            return marketOmparisonImg;
        }

        public void setMarketOmparisonImg(String marketOmparisonImg) {
            this.marketOmparisonImg = marketOmparisonImg;
        }

        public int getMarketOmparisonImg_height() {
            return marketOmparisonImg_height;
        }

        public void setMarketOmparisonImg_height(int marketOmparisonImg_height) {
            this.marketOmparisonImg_height = marketOmparisonImg_height;
        }

        public int getMarketOmparisonImg_width() {
            return marketOmparisonImg_width;
        }

        public void setMarketOmparisonImg_width(int marketOmparisonImg_width) {
            this.marketOmparisonImg_width = marketOmparisonImg_width;
        }

        public String getProductAboutImg() {
            return productAboutImg;
        }

        public void setProductAboutImg(String productAboutImg) {
            this.productAboutImg = productAboutImg;
        }

        public int getProductAboutImg_height() {
            return productAboutImg_height;
        }

        public void setProductAboutImg_height(int productAboutImg_height) {
            this.productAboutImg_height = productAboutImg_height;
        }

        public int getProductAboutImg_width() {
            return productAboutImg_width;
        }

        public void setProductAboutImg_width(int productAboutImg_width) {
            this.productAboutImg_width = productAboutImg_width;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public String getProductPublicityImg() {
            return productPublicityImg;
        }

        public void setProductPublicityImg(String productPublicityImg) {
            this.productPublicityImg = productPublicityImg;
        }

        public int getProductPublicityImg_height() {
            return productPublicityImg_height;
        }

        public void setProductPublicityImg_height(int productPublicityImg_height) {
            this.productPublicityImg_height = productPublicityImg_height;
        }

        public int getProductPublicityImg_width() {
            return productPublicityImg_width;
        }

        public void setProductPublicityImg_width(int productPublicityImg_width) {
            this.productPublicityImg_width = productPublicityImg_width;
        }

        public int getStatusAndroid() {
            return statusAndroid;
        }

        public void setStatusAndroid(int statusAndroid) {
            this.statusAndroid = statusAndroid;
        }

        public String getTarrifUrl() {
            return tarrifUrl;
        }

        public void setTarrifUrl(String tarrifUrl) {
            this.tarrifUrl = tarrifUrl;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        /**
         * Keeps the caller's list itself, so the caller and this bean share it, and changes made
         * through either are seen by both.
         */
        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        /**
         * Static nested, so plans exist without a DataBean instance; a plan does not know which
         * DataBean holds it.
         */
        public static class PlanListBean implements Serializable {

            /**
             * insureMoney is kept as text, so any arithmetic on it needs parsing, for example new
             * java.math.BigDecimal("100.00"), and a null or non-numeric value makes that parse
             * throw.
             */
            private String insureMoney;
            private String planId;
            private String planName;
            private List<DetailListBean> detailList;
            /**
             * By the JavaBeans naming rule, the accessors isSelect() and setSelect expose a
             * boolean property named select, so tools that go by accessors see that name while
             * tools that read fields see isSelect; it starts false.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Reads three strings in the order insureMoney, planId, planName; a Parcel returns
             * values in the order they were written, so the writer must write exactly these three
             * strings in this order, or the fields are filled with shifted values. detailList
             * stays null and isSelect stays false. Because this is the only declared constructor,
             * the class has no no-argument constructor, and code outside subclasses and this
             * package cannot create a plan at all.
             */
            protected PlanListBean(Parcel in) {
                insureMoney = in.readString();
                planId = in.readString();
                planName = in.readString();
            }
            public String getInsureMoney() {
                return insureMoney;
            }

            public void setInsureMoney(String insureMoney) {
                this.insureMoney = insureMoney;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            /**
             * Returns the stored list itself, or null if none was set, so callers iterating it
             * must check for null first.
             */
            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * Three plain strings per detail entry with no checks on them; each is null until its
             * setter is called.
             */
            public static class DetailListBean implements Serializable {

                private String content;
                private String coverage;
                private String introduce;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCoverage() {
                    return coverage;
                }

                public void setCoverage(String coverage) {
                    this.coverage = coverage;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }
            }
        }

    }

}
