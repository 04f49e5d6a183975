/*
 * Gathers product, plan, price, date and notice values for one insurance item as public fields.
 * Nearly all are Strings, so prices, dates, ages and counts stay text until a caller parses them.
 */
package com.melvarel.hybx.data.article;

import java.io.Serializable;

public class HealthNotice implements Serializable {

    public String ageGroupIndex;
    public String ageIndex;
    public String ageRange;
    public String areaCode;
    public String clauseUrl;
    public String companyLogo;
    public String count;
    public String coverDate;
    public String endDate;
    public String healthNotice;
    public String imageUrl;
    public String insuranceNotice;
    public String insureMoney;
    public String itemsInfo;
    public String jobType;
    public String logoUrl;
    /**
     * needsReview and secondaryMode are the only booleans here and read false when never set.
     */
    public boolean needsReview;
    public String period;
    public String planCode;
    public String planId;
    public String planName;
    public String price;
    public String productCode;
    public String productId;
    public String productName;
    public String productNumber;
    public String productType;
    public String quantityLimit;
    public String remark;
    public boolean secondaryMode;
    public String selectedDays;
    public String startDate;
    public String timeLimit;
    public String title;
    public String type;
    public String unitPrice;
    public String weatherCondition;
}
