/*
 * Holds a product detail response: a top-level code and message wrapped around one DataBean
 * payload, which in turn nests plans (PlanListBean) and their coverage lines (DetailListBean).
 * Every type here only stores values. Data enters through setters, or the public productId field,
 * and leaves through getters, with no validation or conversion. Unset references stay null and
 * unset ints stay 0, so a reader walking getData().getPlanList() must check each level for null.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;

/**
 *
 * 根据产品的id拿到的 详细信息实体类 **/
public class ModuleDetail {
    /**
     * Status is kept as a String, so checks against it need equals() rather than ==, and a missing
     * value reads as null rather than 0.
     */
    private String code;
    private String codeMsg;
    /**
     * Null until setData is called; every accessor chain into the payload starts here.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public static class DataBean {
        private String ageRange;//适用年龄范围
        /**
         * Declared as Object, so getBuyUrl hands back whatever was stored. Callers must test its
         * type or call toString() before treating it as a URL, and toString() on null throws.
         */
        private Object buyUrl;//购买url
        private String faqText;//常见问题解答
        private String insuranceCompanyLogo;//保险公司的logo
        private String marketOmparisonImg;//产品市场特色图片
        private String productAboutImg;//产品特色图片
        /**
         * Public as well as wrapped by getProductId/setProductId; direct writes and the setter
         * touch the same int, which is 0 when never set.
         */
        public int productId;//产品id
        private String productName;//产品名称
        private String productNumber;
        private String productPublicityImg;//产品宣传图片
        /**
         * Plain int with no range check; it is 0 when unset, and the shown code gives no value a
         * meaning.
         */
        private int status;
        private String tarrifUrl;//资料费率的url
        /**
         * These int fields pair a height ("High") with a width for several images. None is
         * validated and all default to 0, so any ratio derived from them, such as height / width,
         * has to guard against a 0 width, which throws ArithmeticException in int division.
         */
        private int productDetailImageHigh;//产品详情宣传图片高度
        private int productDetailImageWidth;
        private int productComparisionHigh;
        private int productComparisionWith;
        private int usualQuestionHigh;
        private int usualQuestionWidth;
        private int buyNotice;
        private int buyNoticeWidth;
        private int buyNoticeHigh;
        private int claimProcessHigh;
        private int claimProcessWidth;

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

        public int getProductComparisionHigh() {
            return productComparisionHigh;
        }

        public void setProductComparisionHigh(int productComparisionHigh) {
            this.productComparisionHigh = productComparisionHigh;
        }

        public int getProductComparisionWith() {
            return productComparisionWith;
        }

        public void setProductComparisionWith(int productComparisionWith) {
            this.productComparisionWith = productComparisionWith;
        }

        public int getUsualQuestionHigh() {
            return usualQuestionHigh;
        }

        public void setUsualQuestionHigh(int usualQuestionHigh) {
            this.usualQuestionHigh = usualQuestionHigh;
        }

        public int getUsualQuestionWidth() {
            return usualQuestionWidth;
        }

        public void setUsualQuestionWidth(int usualQuestionWidth) {
            this.usualQuestionWidth = usualQuestionWidth;
        }

        public int getBuyNotice() {
            return buyNotice;
        }

        public void setBuyNotice(int buyNotice) {
            this.buyNotice = buyNotice;
        }

        public int getBuyNoticeWidth() {
            return buyNoticeWidth;
        }

        public void setBuyNoticeWidth(int buyNoticeWidth) {
            this.buyNoticeWidth = buyNoticeWidth;
        }

        public int getBuyNoticeHigh() {
            return buyNoticeHigh;
        }

        public void setBuyNoticeHigh(int buyNoticeHigh) {
            this.buyNoticeHigh = buyNoticeHigh;
        }

        /**
         * Reads claimProcess, which is declared further down; Java lets methods use fields
         * declared later in the class, so the order of declarations has no effect.
         */
        public String getClaimProcess() {
            return claimProcess;
        }

        public void setClaimProcess(String claimProcess) {
            this.claimProcess = claimProcess;
        }

        public int getClaimProcessHigh() {
            return claimProcessHigh;
        }

        public void setClaimProcessHigh(int claimProcessHigh) {
            this.claimProcessHigh = claimProcessHigh;
        }

        public int getClaimProcessWidth() {
            return claimProcessWidth;
        }

        public void setClaimProcessWidth(int claimProcessWidth) {
            this.claimProcessWidth = claimProcessWidth;
        }

        public String getZhongAnCarRiskUrl() {
            return zhongAnCarRiskUrl;
        }

        public void setZhongAnCarRiskUrl(String zhongAnCarRiskUrl) {
            this.zhongAnCarRiskUrl = zhongAnCarRiskUrl;
        }

        /**
         * These String fields sit after the accessors that use them; moving them changes nothing
         * at runtime.
         */
        private String   zhongAnCarRiskUrl;
        private String   claimProcess;
        /**
         * Text value kept alongside the productComparisionHigh and productComparisionWith ints;
         * the three are set independently and nothing keeps them in step.
         */
        private String   productComparision;

        public String getProductComparision() {
            return productComparision;
        }

        public void setProductComparision(String productComparision) {
            this.productComparision = productComparision;
        }

        private String usualQuestion;
        private String h5Url;
        private String h5Terms;
        /**
         * Single plan object, separate from the planList list declared below. Setting one never
         * fills the other, so a reader must know which of the two the source populates.
         */
        private PlanListBean planLists;

        public String getUsualQuestion() {
            return usualQuestion;
        }

        public void setUsualQuestion(String usualQuestion) {
            this.usualQuestion = usualQuestion;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getH5Terms() {
            return h5Terms;
        }

        public void setH5Terms(String h5Terms) {
            this.h5Terms = h5Terms;
        }

        public PlanListBean getPlanLists() {
            return planLists;
        }

        public void setPlanLists(PlanListBean planLists) {
            this.planLists = planLists;
        }

        public String getAgeRange() {
            return ageRange;
        }

        public void setAgeRange(String ageRange) {
            this.ageRange = ageRange;
        }

        public Object getBuyUrl() {
            return buyUrl;
        }

        public void setBuyUrl(Object buyUrl) {
            this.buyUrl = buyUrl;
        }

        public String getFaqText() {
            return faqText;
        }

        public void setFaqText(String faqText) {
            this.faqText = faqText;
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

        public String getProductAboutImg() {
            return productAboutImg;
        }

        public void setProductAboutImg(String productAboutImg) {
            this.productAboutImg = productAboutImg;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        /**
         * Returns the stored ArrayList itself, not a copy, so additions or removals by a caller
         * show up in this object; it is null when never set.
         */
        public ArrayList<PlanListBean> getPlanList() {
            return planList;
        }

        public void setPlanList(ArrayList<PlanListBean> planList) {
            this.planList = planList;
        }

        private String timeLimit;//保障期限
        /**
         * Declared as the concrete ArrayList type, so setPlanList accepts only an ArrayList and
         * not other List implementations.
         */
        private ArrayList<PlanListBean> planList;

        /**
         * One plan, holding its clause link, insured amount, id, name and coverage lines; like its
         * parent, it only stores values.
         */
        public static class PlanListBean {
            private String clauseUrl;//条款的url
            /**
             * The amount is kept as text, so arithmetic on it needs parsing first, which fails on
             * null or non-numeric content.
             */
            private String insureMoney;//保额
            private int planId;
            private String planName;
            /**
             * Holds the coverage lines as a list; the single detailistbean below is a separate
             * field and is not derived from this list.
             */
            private ArrayList<DetailListBean> detailList;
            private DetailListBean detailistbean;//产品保障内容

            public String getClauseUrl() {
                return clauseUrl;
            }

            public void setClauseUrl(String clauseUrl) {
                this.clauseUrl = clauseUrl;
            }

            public String getInsureMoney() {
                return insureMoney;
            }

            public void setInsureMoney(String insureMoney) {
                this.insureMoney = insureMoney;
            }

            public int getPlanId() {
                return planId;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public ArrayList<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(ArrayList<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * Only a getter exists for this field in the class, so it returns null unless the
             * field is assigned by other means.
             */
            public DetailListBean getDetailistbean() {
                return detailistbean;
            }

            /**
             * One coverage line with three String fields; the amount in coverage is text like
             * insureMoney and needs parsing before any arithmetic.
             */
            public static class DetailListBean {
                private String content;//保障内容
                private String coverage;//保额
                private String introduce;//保障内容正文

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
