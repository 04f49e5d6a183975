/*
 * Holds the inputs gathered for entering an insurance order in one Serializable object whose
 * public, mutable fields callers read and write directly, with no getters or setters. Most string
 * fields start as empty strings and most flags start as false, so a new instance already describes
 * a default entry. Fields with no initializer start as null, 0 or false. The class does no
 * validation or derivation of its own, and toString is its only behaviour, turning most fields
 * into a single line of text.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

public class BeanCommitOrderParams implements Serializable {
    /**
     * Defaults to 1, the second of the listed cases, not 0, so any other kind of entry has to set
     * flag explicitly.
     */
    public int flag = 1;//标志 0、正常的订单录入  1、测评订单录入  2、补录数据被打回的保单录入
    public String healthNotice ="";
    public String productId ="";
    public String productNumber ="";//产品编号
    public String planId ="";//计划id
    /**
     * Premium, count and total are kept as strings, so any arithmetic on them needs parsing by the
     * caller; purchases starts at "1" while price and totalMoney start empty.
     */
    public String price ="";//保费
    public String purchases ="1";//份数
    public String totalMoney ="";
    public String validityCityCode ="";
    public String validityCity ="";
    public String validityMonth ="";
    public String addition ="";//附加总计
    /**
     * age has no initializer and is not checked here against minAge and maxAge, which both default
     * to 0.
     */
    public int age;
    public int minAge = 0; //最小年龄
    public int maxAge = 0;//最大年龄
    public int sex = 0;//0 男，1 女
    /**
     * Separate from sex, and nothing in this class keeps the two in step; toString prints sex but
     * not isMan.
     */
    public boolean isMan;
    public int minAgeDay = 0;//起保年龄天数
    /**
     * Null until assigned; toString then prints "null".
     */
    public Date startTime ;//起保日期
    public int startDay;//开始上报日
    public int startmonth;//开始上报月
    public int startyear;//开始上报年
    public int rangeDay = 0;//天数
    public String bornDate;//出生年月
    public int rangeMonth = 0;//月数
    public int rangeYear = 0;//年数
    /**
     * Null until an array is assigned; toString passes it to Arrays.toString, which prints "null"
     * for a null array and, for example, "[1, 2]" for a two-element array.
     */
    public int[] relation ; //关系 1 本人 2 配偶 2男 3女 5子 2男 3女 6兄弟姐妹 7父母
    public String relationName = "";
    public int postRelation = 1;
    public boolean job = false;
    public boolean addressContract = false; //去录工作单位
    public boolean addressDetail = false;//去录详细工作地址
    public boolean travel = false;
    public boolean dismissDate;
    public boolean hideSwitch;

    public String clauseUrl;//条款地址
    public String insuranceNotice;//投保必读链接

    public boolean isMany = true;//是否多人投保
    /**
     * This class does not enforce the cap of 9 or the isMany flag; both are plain stored values.
     */
    public int maxMan = 9; //多人投保的最大人数
    public boolean isSheBao = false;//参与多人投保中是否是社保
    public boolean selectSheBao = false;//是不是选择了社保
    public String haveSocialSecurityPrice;
    public String noSocialSecurityPrice;
    public boolean isBank;//是否是银行专项产品
    public boolean isHeightWeight;//是否是身高体重
    public boolean isSamePerson; //是不是同一号人
    public boolean isEndDateChinese = false;//是否是显示日期标识符汉语
    public String endDateChinese;//汉语显示标识符
    public boolean addressContractFixed;//选择要录入的地址的说明标注
    public String addressContractFixedInfo;//选择要录入的地址的说明标注
    public String addressProvince;
    public String addressCity;
    public String addressdistrict;
    public String addressProcinceCode;
    public String addressCityCode;
    public String addressDistrictCode;
    public String coverage;//自选保额
    /**
     * Compared as text rather than held as a boolean; it starts at "0".
     */
    public String isAdd = "0";//自选保额类型, 1为可自定义
    public String coverageAdd;//自选保额,新增加
    public String coverageAddEx;//自选保额描述,新增加
    public String paymentMethod;//(缴费方式)
    public String mainPremium;//(主险保额)
    public String addPremium;//(附加险保额)
    public String addPremiumEx;//(附加险保额描述)

    /**
     * Explicit no-argument constructor; all defaults come from the field initializers above.
     */
    public BeanCommitOrderParams() {
    }

    @Override
    public String toString() {
        // Builds one line in which string fields are wrapped in single quotes and numbers, flags
        // and dates are printed bare. It leaves out age, isMan, bornDate, relationName,
        // postRelation, dismissDate, hideSwitch and isMany, so those values never appear in its
        // output.
        return "BeanCommitOrderParams{" +
                "flag=" + flag +
                ", healthNotice='" + healthNotice + '\'' +
                ", productId='" + productId + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", planId='" + planId + '\'' +
                ", price='" + price + '\'' +
                ", purchases='" + purchases + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", validityCityCode='" + validityCityCode + '\'' +
                ", validityCity='" + validityCity + '\'' +
                ", validityMonth='" + validityMonth + '\'' +
                ", addition='" + addition + '\'' +
                ", minAge=" + minAge +
                ", maxAge=" + maxAge +
                ", sex=" + sex +
                ", minAgeDay=" + minAgeDay +
                ", startTime=" + startTime +
                ", startDay=" + startDay +
                ", startmonth=" + startmonth +
                ", startyear=" + startyear +
                ", rangeDay=" + rangeDay +
                ", rangeMonth=" + rangeMonth +
                ", rangeYear=" + rangeYear +
                ", relation=" + Arrays.toString(relation) +
                ", job=" + job +
                ", addressContract=" + addressContract +
                ", addressDetail=" + addressDetail +
                ", travel=" + travel +
                ", clauseUrl='" + clauseUrl + '\'' +
                ", insuranceNotice='" + insuranceNotice + '\'' +
                ", maxMan=" + maxMan +
                ", isSheBao=" + isSheBao +
                ", selectSheBao=" + selectSheBao +
                ", haveSocialSecurityPrice='" + haveSocialSecurityPrice + '\'' +
                ", noSocialSecurityPrice='" + noSocialSecurityPrice + '\'' +
                ", isBank=" + isBank +
                ", isHeightWeight=" + isHeightWeight +
                ", isSamePerson=" + isSamePerson +
                ", isEndDateChinese=" + isEndDateChinese +
                ", endDateChinese='" + endDateChinese + '\'' +
                ", addressContractFixed=" + addressContractFixed +
                ", addressContractFixedInfo='" + addressContractFixedInfo + '\'' +
                ", addressProvince='" + addressProvince + '\'' +
                ", addressCity='" + addressCity + '\'' +
                ", addressdistrict='" + addressdistrict + '\'' +
                ", addressProcinceCode='" + addressProcinceCode + '\'' +
                ", addressCityCode='" + addressCityCode + '\'' +
                ", addressDistrictCode='" + addressDistrictCode + '\'' +
                ", coverage='" + coverage + '\'' +
                ", isAdd='" + isAdd + '\'' +
                ", coverageAdd='" + coverageAdd + '\'' +
                ", coverageAddEx='" + coverageAddEx + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", mainPremium='" + mainPremium + '\'' +
                ", addPremium='" + addPremium + '\'' +
                ", addPremiumEx='" + addPremiumEx + '\'' +
                '}';
    }
}
