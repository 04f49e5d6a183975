/*
 * Holds a response with status fields, paging counters and a list of per-city rate records, and
 * lets each record turn a wage into amounts. Rates are stored as decimal Strings and parsed on
 * every call. The wage helpers multiply the wage by a parsed rate, the formatting helpers multiply
 * a rate by 100 and append it to an empty string, and getValueOfGeshui applies a bracket formula
 * to the wage alone. A null rate or wage makes these calls throw NullPointerException, and
 * non-numeric text throws NumberFormatException.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

/**
 * 个人所得税计算
 */

public class ModuleIncomeTax implements Serializable {

    private int code;
    private String message;
    private Object data;
    /**
     * These three ints default to 0 and are only read back through their getters here.
     */
    private int start;
    private int recordsTotal;
    private int recordsFiltered;
    /**
     * Each element is one city's rate record; the getter returns the list reference itself, which
     * is null when unset.
     */
    private List<CalculatorDtosBean> calculatorDtos;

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

    public List<CalculatorDtosBean> getCalculatorDtos() {
        return calculatorDtos;
    }

    public void setCalculatorDtos(List<CalculatorDtosBean> calculatorDtos) {
        this.calculatorDtos = calculatorDtos;
    }

    public static class CalculatorDtosBean implements Serializable{

        private int pkSid;
        private String cityName;
        private String cityPinyin;
        private String personFund;
        private String personPension;
        private String personUnemployment;
        private String personMedical;
        /**
         * Company-side rates are only stored and exposed through getters and setters; none of the
         * computing methods here reads them.
         */
        private String companyFund;
        private String companyPension;
        private String companyUnemployment;
        private String companyMedical;
        private String companyInjury;
        private String comanyFertility;
        private String firstLetter;
        private String isHot;

        /**
         * Parses the given rate as a double and multiplies it by 100 with no rounding. For
         * example, "0.08" gives 8.0, which string concatenation returns as "8.0"; other inputs can
         * show binary rounding digits.
         */
        public String getFormattedValue(String value){
            double percent = 100 * Double.parseDouble(value);
            return percent + "";
        }

        /**
         * Unboxes wage and multiplies it by the parsed rate in float arithmetic; 10000 and "0.08"
         * give 800.0. A null wage throws NullPointerException on unboxing.
         */
        public float getValueMultiWage(Float wage, String value){
            return wage * Float.valueOf(value);
        }

        /**
         * Picks the first range the wage falls in and returns the rate times the wage minus that
         * range's fixed deduction. For example, 5000 lands in the 4500 to 9000 range, giving 0.2 ×
         * 5000 − 555 = 445. The deductions make neighbouring ranges agree at their limits (at 1500
         * both give 45, at 4500 both give 345), so changing a rate needs a matching change to its
         * deduction.
         */
        public Float getValueOfGeshui(Float wage){

            // Stays null only if no branch matches, which for a Float happens just when wage is
            // NaN, since every comparison with NaN is false. A negative wage takes the first
            // branch and yields a negative result.
            Float tax = null ;
            if ((wage < 1500)) {
                tax = 0.03f * wage;
            } else if (wage >= 1500 && wage < 4500) {
                tax = 0.1f * wage - 105;
            } else if (wage >= 4500 && wage < 9000) {
                tax = 0.2f * wage - 555;
            } else if (wage >= 9000 && wage < 35000) {
                tax = 0.25f * wage - 1005;
            } else if (wage >= 35000 && wage < 55000) {
                tax = 0.3f * wage - 2755;
            } else if (wage >= 55000 && wage < 80000) {
                tax = 0.35f * wage - 5505;
            } else if (wage >= 80000) {
                tax = 0.45f * wage - 13505;
            }
            return tax;
        }

        /**
         * Works like getValueMultiWage but uses the stored personPension rate, and throws if that
         * field is null or not a number. The three methods below follow the same pattern, each
         * with its own field.
         */
        public Float getValueOfPension(Float wage){
            return wage * Float.valueOf(personPension);
        }

        public Float getValueOfMedical(Float wage){
                return wage * Float.valueOf(personMedical);
        }

        public Float getValueOfFund(Float wage){
                return wage * Float.valueOf(personFund);
        }

        public Float getValueOfUnemployment(Float wage){
            return wage * Float.valueOf(personUnemployment);
        }

        /**
         * Applies the same percentage formatting as getFormattedValue to personMedical; for
         * example, "0.02" becomes "2.0".
         */
        public String getFormattedMedical(){
            double percent = 100 * Double.parseDouble(personMedical);
            return percent + "";        }

        public String getFormattedUnemployment(){
            double percent = 100 * Double.parseDouble(personUnemployment);
            return percent + "";        }

        public String getFormattedPension(){
            double percent = 100 * Double.parseDouble(personPension);
            return percent + "";
        }

        public String getFormattedFund(){
            double percent = 100 * Double.parseDouble(personFund);
            return percent + "";
        }

        public int getPkSid() {
            return pkSid;
        }

        public void setPkSid(int pkSid) {
            this.pkSid = pkSid;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityPinyin() {
            return cityPinyin;
        }

        public void setCityPinyin(String cityPinyin) {
            this.cityPinyin = cityPinyin;
        }

        public String getPersonFund() {
            return personFund;
        }

        public void setPersonFund(String personFund) {
            this.personFund = personFund;
        }

        public String getPersonPension() {
            return personPension;
        }

        public void setPersonPension(String personPension) {
            this.personPension = personPension;
        }

        public String getPersonUnemployment() {
            return personUnemployment;
        }

        public void setPersonUnemployment(String personUnemployment) {
            this.personUnemployment = personUnemployment;
        }

        public String getPersonMedical() {
            return personMedical;
        }

        public void setPersonMedical(String personMedical) {
            this.personMedical = personMedical;
        }

        public String getCompanyFund() {
            return companyFund;
        }

        public void setCompanyFund(String companyFund) {
            this.companyFund = companyFund;
        }

        public String getCompanyPension() {
            return companyPension;
        }

        public void setCompanyPension(String companyPension) {
            this.companyPension = companyPension;
        }

        public String getCompanyUnemployment() {
            return companyUnemployment;
        }

        public void setCompanyUnemployment(String companyUnemployment) {
            this.companyUnemployment = companyUnemployment;
        }

        public String getCompanyMedical() {
            return companyMedical;
        }

        public void setCompanyMedical(String companyMedical) {
            this.companyMedical = companyMedical;
        }

        public String getCompanyInjury() {
            return companyInjury;
        }

        public void setCompanyInjury(String companyInjury) {
            this.companyInjury = companyInjury;
        }

        public String getComanyFertility() {
            return comanyFertility;
        }

        public void setComanyFertility(String comanyFertility) {
            this.comanyFertility = comanyFertility;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        /**
         * Kept as text, so any check on it needs equals() and a null guard.
         */
        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }
    }
}
