/*
 * Holds one insured person as assembled on the client: card number and type, name, sex, relation,
 * two flags for selection and self, and location, body and job details. Every field has a setter,
 * so the object is built up one call at a time. Only the date, card, name, relation name and sex
 * fields and the two flags also have getters. Unset fields keep Java defaults (null for strings
 * and the date, false for flags), except insuredCardNumber, which starts as an empty string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.Date;

public class ModuleInsuredInfo implements Serializable {

    /**
     * getDate returns the stored Date and setDate keeps the given reference, and java.util.Date is
     * mutable, so changing that Date elsewhere also changes this object; pass a new Date to avoid
     * the sharing.
     */
    private Date date;
    /**
     * Starting non-null means getInsuredCardNumber().length() gives 0 rather than throwing before
     * any set. setInsuredCardNumber(null) can still make it null.
     */
    private String insuredCardNumber = "";
    private String insuredCardType;
    private String insuredName;
    private String relationName;
    private String sex;
    /**
     * Both flags default to false and are independent; nothing here stops both being true, or
     * several objects having self set.
     */
    private boolean select;
    private boolean self;
    private String address;
    private String birthday;
    private String cityCode;
    private String countyCode;
    private String height;
    private String jobType;
    private String provinceCode;
    /**
     * relation is text here while ModuleMallOrderDetail's insured entries hold it as an int, so
     * moving values between them needs Integer.parseInt or String.valueOf.
     */
    private String relation;
    private String saveContacts;
    private String shebao;
    private String weight;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getInsuredCardNumber() {
        return insuredCardNumber;
    }

    public void setInsuredCardNumber(String insuredCardNumber) {
        this.insuredCardNumber = insuredCardNumber;
    }

    public String getInsuredCardType() {
        return insuredCardType;
    }

    public void setInsuredCardType(String insuredCardType) {
        this.insuredCardType = insuredCardType;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSaveContacts(String saveContacts) {
        this.saveContacts = saveContacts;
    }

    public void setShebao(String shebao) {
        this.shebao = shebao;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
