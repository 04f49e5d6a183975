/*
 * Holds a response envelope for home-screen content: an int status code, a message and one
 * DataBean, where DataBean groups five lists of item beans. Each nested bean is a plain holder
 * with private fields and matching getters and setters. None of them initialises its fields, so
 * every object, list and string is null and every number is 0 until something sets it. Data flows
 * one way, from the envelope into DataBean and then into each list's items, and nothing here
 * sorts, filters or checks the values.
 */
package com.melvarel.hybx.data.bean.home;

import java.util.List;

/**
 * Unlike the order and evaluation beans, this class and its nested types do not implement
 * Serializable, so standard Java serialization rejects them as they stand.
 */
public class BeanHome {

    /**
     * code starts at 0 and codeMsg at null; nothing in this class ties any code value to success
     * or failure.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getProductList() needs both
     * levels checked for null.
     */
    private DataBean data;
    private String codeMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it alter this response.
     */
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

    /**
     * Groups the five lists. Each list is null until its setter runs, so an empty list and a
     * missing list are different states for callers.
     */
    public static class DataBean {
        private List<CommentateListBean> commentateList;
        private List<CustomizationListBean> customizationList;
        private List<ProductListBean> productList;
        private List<CreditListBean> creditList;
        private List<TopicListBean> topicList;

        /**
         * Returns the list reference held here, so adding to or removing from it changes this
         * DataBean's contents.
         */
        public List<CommentateListBean> getCommentateList() {
            return commentateList;
        }

        public void setCommentateList(List<CommentateListBean> commentateList) {
            this.commentateList = commentateList;
        }

        public List<CustomizationListBean> getCustomizationList() {
            return customizationList;
        }

        public void setCustomizationList(List<CustomizationListBean> customizationList) {
            this.customizationList = customizationList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public List<CreditListBean> getCreditList() {
            return creditList;
        }

        public void setCreditList(List<CreditListBean> creditList) {
            this.creditList = creditList;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        /**
         * One commentary entry with a description link, an image link and a sort key. The list
         * order is whatever setCommentateList received, because commentateSort is stored but never
         * applied here.
         */
        public static class CommentateListBean {
            /**
             * ahmId and modelId are ints shared by the commentary, customization and credit beans,
             * but no code here links entries through them.
             */
            private int ahmId;
            private String commentateDescUrl;
            private String commentateImageUrl;
            private int commentateSort;
            /**
             * Timestamps are longs and deleteMark is an int; this class fixes neither their units
             * nor their meaning.
             */
            private long createdTime;
            private int deleteMark;
            private int modelId;
            private long updatedTime;

            public int getAhmId() {
                return ahmId;
            }

            public void setAhmId(int ahmId) {
                this.ahmId = ahmId;
            }

            public String getCommentateDescUrl() {
                return commentateDescUrl;
            }

            public void setCommentateDescUrl(String commentateDescUrl) {
                this.commentateDescUrl = commentateDescUrl;
            }

            public String getCommentateImageUrl() {
                return commentateImageUrl;
            }

            public void setCommentateImageUrl(String commentateImageUrl) {
                this.commentateImageUrl = commentateImageUrl;
            }

            public int getCommentateSort() {
                return commentateSort;
            }

            public void setCommentateSort(int commentateSort) {
                this.commentateSort = commentateSort;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }
        }

        /**
         * Same shape as CommentateListBean, with customization-prefixed link and sort fields. The
         * two classes share no common type, so code that handles both must treat them separately.
         */
        public static class CustomizationListBean {
            private int ahmId;
            private long createdTime;
            private String customizationDescUrl;
            private String customizationImageUrl;
            private int customizationSort;
            private int deleteMark;
            private int modelId;
            private long updatedTime;

            public int getAhmId() {
                return ahmId;
            }

            public void setAhmId(int ahmId) {
                this.ahmId = ahmId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public String getCustomizationDescUrl() {
                return customizationDescUrl;
            }

            public void setCustomizationDescUrl(String customizationDescUrl) {
                this.customizationDescUrl = customizationDescUrl;
            }

            public String getCustomizationImageUrl() {
                return customizationImageUrl;
            }

            public void setCustomizationImageUrl(String customizationImageUrl) {
                this.customizationImageUrl = customizationImageUrl;
            }

            public int getCustomizationSort() {
                return customizationSort;
            }

            public void setCustomizationSort(int customizationSort) {
                this.customizationSort = customizationSort;
            }

            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }
        }

        /**
         * Product card data. productId is an int here while BeanCommitOrderParams keeps productId
         * as a String, so carrying an id into an order needs a conversion such as String.valueOf.
         */
        public static class ProductListBean {
            private String defaultCoverage;
            /**
             * detailH5, firstImage and productPublicityImg are strings stored as given, and
             * nothing here checks that they hold links.
             */
            private String detailH5;
            private String firstImage;
            private String productDesc;
            private int productId;
            private String productName;
            private String productPublicityImg;
            /**
             * Height and width are ints that default to 0, so any ratio built from them must guard
             * against a zero width and avoid integer division: 300 / 600 as ints gives 0, while as
             * floats it gives 0.5.
             */
            private int productPublicityImg_height;
            private int productPublicityImg_width;
            /**
             * A bare int; this class gives its values no meaning.
             */
            private int productTag;

            public String getDefaultCoverage() {
                return defaultCoverage;
            }

            public void setDefaultCoverage(String defaultCoverage) {
                this.defaultCoverage = defaultCoverage;
            }

            public String getDetailH5() {
                return detailH5;
            }

            public void setDetailH5(String detailH5) {
                this.detailH5 = detailH5;
            }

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

            public String getProductPublicityImg() {
                return productPublicityImg;
            }

            public void setProductPublicityImg(String productPublicityImg) {
                this.productPublicityImg = productPublicityImg;
            }

            /**
             * The getter and setter keep the underscore from the field name.
             */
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

            public int getProductTag() {
                return productTag;
            }

            public void setProductTag(int productTag) {
                this.productTag = productTag;
            }
        }

        /**
         * Credit entry with only a description link, without the image and sort fields that the
         * commentary and customization beans carry.
         */
        public static class CreditListBean {
            private int ahmId;
            private long createdTime;
            private String creditDescUrl;
            private int deleteMark;
            private int modelId;
            private long updatedTime;

            public int getAhmId() {
                return ahmId;
            }

            public void setAhmId(int ahmId) {
                this.ahmId = ahmId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public String getCreditDescUrl() {
                return creditDescUrl;
            }

            public void setCreditDescUrl(String creditDescUrl) {
                this.creditDescUrl = creditDescUrl;
            }

            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }
        }

        /**
         * Topic entry whose id is a String, unlike the int ids elsewhere in this file; weight is
         * an int that defaults to 0.
         */
        public static class TopicListBean {
            private String id;
            private String imgUrl;
            private String topicDesc;
            private String topicName;
            /**
             * Stored as given; nothing here orders topics by weight.
             */
            private int weight;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTopicDesc() {
                return topicDesc;
            }

            public void setTopicDesc(String topicDesc) {
                this.topicDesc = topicDesc;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
