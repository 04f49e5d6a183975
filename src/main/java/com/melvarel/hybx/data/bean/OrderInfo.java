/*
 * Collects order, product, plan and insured-person values as public String fields, all null until
 * set. Ages, amounts, counts and prices stay text until a caller parses them, and nothing here
 * keeps related fields such as planId and planName consistent.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    public String age;
    public String city;
    public String cityCode;
    public String cityName;
    public String count;
    public String date;
    public String insurancePeriod;
    public String insuranceType;
    public String insurePlanId;
    public String insuredAge;
    public String insuredAmount;
    public String logo;
    public String logoUrl;
    public String name;
    public String orderId;
    public String orderNo;
    public String orderStatus;
    public String period;
    public String pkSid;
    public String plan;
    public String planId;
    public String planName;
    public String price;
    public String productCode;
    public String productId;
    public String productName;
    public String productTerms;
    public String riskId;
    public String riskName;
    public String startMonth;
    public String type;
    public String uuid;
}
