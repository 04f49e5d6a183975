/*
 * Backs an insurance order form by validating its input, loading contact and real-name data, and
 * submitting the order. attach must run first: it stores the view, a CompositeSubscription
 * supplied by the caller, and the DataRepository singleton. Validation and network results reach
 * the user only through that view. The two validate methods test fields in a fixed order, stop at
 * the first failure with showMsg or bmiTip, and on success move the view to the same-person or
 * different-person order step. Each network method subscribes to a repository observable, adds the
 * subscription to the shared CompositeSubscription, and treats a response code of 10000 as
 * success.
 */
package com.melvarel.hybx.mvp.mall.post.dscheme;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.LuhnChecker;
import com.melvarel.hybx.utils.ShortCodeValidator;

import rx.subscriptions.CompositeSubscription;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class InsurancePostPresenter {

    /**
     * Set only by attach, so every network method needs attach to have run first or it fails on a
     * null field.
     */
    private DataRepository dataManager;
    /**
     * Supplied by the caller and only added to here, so unsubscribing it from outside cancels
     * every pending request started by this presenter.
     */
    private CompositeSubscription subscriptions;
    private PostOrderContract.PostOrderView view;

    /**
     * The pattern gives at least one integer digit and exactly two decimals, so a BMI bound of
     * 49.13 prints as "49.13" and 26.01 prints as "26.01".
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");


    public void attach(PostOrderContract.PostOrderView v, CompositeSubscription s) {
        view = v;
        subscriptions = s;
        dataManager = DataRepository.getInstance();
    }

    /**
     * Splits an "a|1,b|2" list into entries and keeps the part before "|", giving [a, b]. Entries
     * without "|" are skipped, and codeNames must not be null.
     */
    public ArrayList<String> parseNames(String codeNames) {
        ArrayList<String> cityNames = new ArrayList<>();
        // A string without a comma is handled as one entry, so "a|1" gives [a].
        if (codeNames.contains(",")) {
            String[] cityCodeName = codeNames.split(",");
            for (String s : cityCodeName) {
                if (s.contains("|")) {
                    String[] sname = s.split("\\|");
                    cityNames.add(sname[0]);
                }
            }
        } else {
            if (codeNames.contains("|")) {
                String[] sname = codeNames.split("\\|");
                cityNames.add(sname[0]);
            }
        }
        return cityNames;
    }

    /**
     * Counterpart of parseNames that keeps the part after "|": "a|1,b|2" gives ["1", "2"], so the
     * two lists line up by index when every entry has a "|".
     */
    public ArrayList<String> parseValues(String codeNames) {
        ArrayList<String> cityCodes = new ArrayList<>();
        if (codeNames.contains(",")) {
            String[] cityCodeName = codeNames.split(",");
            for (String s : cityCodeName) {
                if (s.contains("|")) {
                    // The limit of -1 keeps trailing empty strings, so "a|" splits into ["a", ""]
                    // and index 1 exists and yields "".
                    String[] scode = s.split("\\|", -1);
                    cityCodes.add(scode[1]);
                }
            }
        } else {
            if (codeNames.contains("|")) {
                String[] scode = codeNames.split("\\|", -1);
                cityCodes.add(scode[1]);
            }
        }
        return cityCodes;
    }

    /**
     * Requests one contact's details and, on code 10000, hands them to loadLinkManDetailSuccess.
     * loadAssuredLinkManDetail makes the same request and reports through a different view
     * callback.
     */
    public void loadLinkManDetail(String sid, String linkmanId) {
        Subscription subscription = dataManager.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error hides the loading indicator and shows a message. A non-10000
                // code below only hides the indicator.
                view.disLoadIng();
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object modelLinkManDetail) {
                // The raw Observer receives Object, so the repository's observable must emit
                // ModelLinkManDetail or this cast fails.
                onLinkManDetail((ModelLinkManDetail) modelLinkManDetail);
            }

            public void onLinkManDetail(ModelLinkManDetail linkManDetail) {
                if (linkManDetail.getCode() == 10000) {
                    view.loadLinkManDetailSuccess(linkManDetail);
                } else {
                    view.disLoadIng();
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Same request as loadLinkManDetail, but success goes to loadLinkManDetailSuccessAssured,
     * which lets the view fill a second set of fields from the same kind of response.
     */
    public void loadAssuredLinkManDetail(String sid, String linkmanId) {
        Subscription subscription = dataManager.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object modelLinkManDetail) {
                onLinkManDetail((ModelLinkManDetail) modelLinkManDetail);
            }

            public void onLinkManDetail(ModelLinkManDetail linkManDetail) {
                if (linkManDetail.getCode() == 10000) {
                    view.loadLinkManDetailSuccessAssured(linkManDetail);
                } else {
                    view.disLoadIng();
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Validates the form when policyholder and insured are one person. The order is: required and
     * format checks, then ID gender against isMan, then a weight range computed from height and
     * age, then bank name, card number and Luhn checksum, then the 18-year minimum, and last the
     * read-terms flag. Only when all pass does it call toPostOrderSamePerson.
     */
    public void validateInsurer(String insurerName, String insurerCert, String insurerPhone, String insurerEmail,
                                String insurerDao, String insurerJob, String insurerXian, String insurerAddress,
                                String insurerHeight, String insurerWeight, String insurerBankName, String insurerCardNo,
                                boolean checked, String insurerGender,String birthday,boolean isMan,int age) {
        //校验数据完整性
        if (insurerName == null || insurerName.isEmpty()) {
            view.showMsg("请填写投保人的姓名");
        } else if (insurerCert == null || insurerCert.isEmpty()) {
            view.showMsg("请填写投保人的身份证号");
        } else if (insurerCert.length() >= 14 && !(insurerCert.substring(6, 10) + "年" + insurerCert.substring(10, 12) + "月" + insurerCert.substring(12, 14) + "日").equals(birthday)){
            view.showMsg("被保人身份证年龄与所选年龄不符");
        } else if (insurerPhone == null || insurerPhone.isEmpty()) {
            view.showMsg("请填写投保人的手机号");
        } else if (insurerEmail == null || insurerEmail.isEmpty()) {
            view.showMsg("请填写投保人的邮箱");
        } else if (!ValidationUtils.isValidName(insurerName)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
        } else if (!ValidationUtils.isValidIdCard(insurerCert)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
        } else if (!ValidationUtils.isValidPhone(insurerPhone)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
        } else if (!ValidationUtils.isValidEmail(insurerEmail)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
        } else if (insurerJob == null || insurerJob.isEmpty()) {
            view.showMsg("请填写投保人的职业");
        } else if (insurerAddress == null || insurerAddress.isEmpty()) {
            view.showMsg("请填写投保人的详细地址");
        } else if (insurerAddress.length() < 5) {
            view.showMsg("详细地址至少包含5个汉字");
        } else if (insurerHeight == null || insurerHeight.isEmpty()) {
            view.showMsg("请填写投保人的身高");
        } else if (!ShortCodeValidator.isValidCode(insurerHeight)) {
            view.showMsg("只允许输入三位或两位数字，如果是三位，第一位必须为1或2");
        } else if (insurerWeight == null || insurerWeight.isEmpty()) {
            view.showMsg("请填写投保人的体重");
        } else if (!insurerWeight.matches("[0-9]{1,2}|[12][0-9]{2}")) {
            view.showMsg("只允许输入三位、两位或一位数字，如果是三位，第一位必须为1或2");
        } else {
            //判断投保人身份证性别和填写的性别是否一致
            String insurerIdGender = DateUtils.getGenderFromIdCard(insurerCert);
            // isMan selects the expected gender: true rejects an ID read as 女 and false rejects
            // one read as 男. Any other result from getGenderFromIdCard passes.
            if (isMan){
                if ("女".equals(insurerIdGender)){
                    view.showMsg("被保人身份证性别与所选性别不符");
                    return;
                }
            }else {
                if ("男".equals(insurerIdGender)){
                    view.showMsg("被保人身份证性别与所选性别不符");
                    return;
                }
            }
            //判断bmi值
            double height = Double.parseDouble(insurerHeight)/100;//将身高由cm换算成米
            // Both parses rely on the height and weight checks above having passed. Worked
            // example: height "170" and age 30 give 17 × 1.7 × 1.7 = 49.13 to 28 × 1.7 × 1.7 =
            // 80.92, so a weight of 45 gets the bmiTip "49.13KG~80.92KG". At age 10 the lower
            // bound becomes 9 × 2.89 = 26.01.
            double weight = Double.parseDouble(insurerWeight);
            // insurerHeight is handled as height in centimetres: its messages ask for 身高 and it is
            // divided by 100 above. The lower bound is 9 for 16 or less and 17 for 17 or more; the
            // upper bound is 28 for both.
            if (age <= 16) {
                double minWeight = 9*height*height;
                double maxWeight = 28*height*height;
                if (weight < minWeight || weight > maxWeight){
                    view.bmiTip("依据您输入的身高，正常的体重范围应为" + decimalFormat.format(minWeight) + "KG~" + decimalFormat.format(maxWeight) + "KG，请重新输入。");
                    return;
                }
            }
            // age is an int, so the tests for 16 or less and 17 or more between them cover every
            // value, and at most one range is applied.
            if (age >= 17) {
                double minWeight = 17*height*height;
                double maxWeight = 28*height*height;
                if (weight < minWeight || weight > maxWeight){
                    view.bmiTip("依据您输入的身高，正常的体重范围应为" + decimalFormat.format(minWeight) + "KG~" + decimalFormat.format(maxWeight) + "KG，请重新输入。");
                    return;
                }
            }

            if (insurerBankName == null || insurerBankName.isEmpty()) {
                view.showMsg("请填写投保人的续保银行名称");
            } else if (insurerCardNo == null || insurerCardNo.isEmpty()) {
                view.showMsg("请填写投保人的银行卡号");
            } else if (LuhnChecker.isValid(insurerCardNo)==false) {
                view.showMsg("请填写投保人正确的银行卡号");
            } else {
                //年龄18为起始可投保机制
                Date insurerAdultDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(insurerCert), 18, 0);
                // Year, month and day are read from fixed positions 0 to 4, 5 to 7 and 8 to 10 of
                // the current date-time string, so this depends on that string's layout.
                int currentYearTemp = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
                int currentMonthTemp = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
                int currentDayTemp = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));
                // The deprecated Date constructor takes the year minus 1900 and a zero-based
                // month, which gives today at local midnight.
                Date today = new Date(currentYearTemp - 1900, currentMonthTemp - 1, currentDayTemp);
                // Date.compareTo returns -1 only when the 18th birthday is strictly earlier, so
                // any 18th birthday that compares equal to or after today is rejected.
                if (!(insurerAdultDate.compareTo(today) == -1)) {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                } else {
                    if (!checked) {
                        view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
                    } else {
                        /*验证成功，下一步*/
                        view.toPostOrderSamePerson();
                    }
                }
            }
        }
    }

    /**
     * Validates the form when policyholder and insured are different people. It checks required
     * fields for both, then names, IDs, phone, email and insured weight. Then come relation-code
     * genders, insured gender against isMan, the insured weight range, bank details and the
     * read-terms flag. Last come the age rules, and success calls toPostOrderNoSamePerson. Unlike
     * validateInsurer, the read-terms flag is tested before the age rules here.
     */
    public void validateInsured(String insurerName, String insurerCert, String insurerPhone, String insurerEmail,
                                String insurerJob, String insurerDao, String insurerAddress, String relation,
                                String insuredName, String insuredCert, String insuredHeight, String insuredWeight,
                                String insurerBankName, String insurerCardNo, boolean checked,
                                String insurerProvince, String insurerXian, String birthday, String insReCode,boolean isMan,int age) {
        if (insurerName == null || insurerName.isEmpty()) {
            view.showMsg("请填写投保人的姓名");
        } else if (insurerCert == null || insurerCert.isEmpty()) {
            view.showMsg("请填写投保人的身份证号");
        } else if (insurerPhone == null || insurerPhone.isEmpty()) {
            view.showMsg("请填写投保人的手机号");
        } else if (insurerEmail == null || insurerEmail.isEmpty()) {
            view.showMsg("请填写投保人的邮箱");
        } else if (insurerJob == null || insurerJob.isEmpty()) {
            view.showMsg("请填写投保人的职业");
        } else if (insurerAddress == null || insurerAddress.isEmpty()) {
            view.showMsg("请填写投保人的详细地址");
        } else if (insurerAddress.length() < 5) {
            view.showMsg("详细地址至少包含5个汉字");
        } else if (relation == null || relation.isEmpty()) {
            view.showMsg("请填写投被保人关系");
        } else if (insuredName == null || insuredName.isEmpty()) {
            view.showMsg("请填写被保人姓名");
        } else if (insuredCert == null || insuredCert.isEmpty()) {
            view.showMsg("请填写被保人证件号");
        } else if (insuredCert.length() >= 14 && !(insuredCert.substring(6, 10) + "年" + insuredCert.substring(10, 12) + "月" + insuredCert.substring(12, 14) + "日").equals(birthday)){
            view.showMsg("被保人身份证年龄与所选年龄不符");
        } else if (insuredHeight == null || insuredHeight.isEmpty()) {
            view.showMsg("请填写被保人身高");
        } else if (!ShortCodeValidator.isValidCode(insuredHeight)) {
            view.showMsg("只允许输入三位或两位数字，如果是三位，第一位必须为1或2");
        } else if (insuredWeight == null || insuredWeight.isEmpty()) {
            view.showMsg("请填写被保人体重");
        } else if (!ValidationUtils.isValidName(insurerName)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
        } else if (!ValidationUtils.isValidIdCard(insurerCert)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
        } else if (!ValidationUtils.isValidName(insuredName)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_name));
        } else if (!ValidationUtils.isValidIdCard(insuredCert)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence));
        } else if (!ValidationUtils.isValidPhone(insurerPhone)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
        } else if (!ValidationUtils.isValidEmail(insurerEmail)) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
        } else if (!insuredWeight.matches("[0-9]{1,2}|[12][0-9]{2}")) {
            view.showMsg("只允许输入三位、两位或一位数字，如果是三位，第一位必须为1或2");
        } else {
            //判断性别和关系是否匹配
            String insurerIdGender = DateUtils.getGenderFromIdCard(insurerCert);
            String insuredIdGender = DateUtils.getGenderFromIdCard(insuredCert);
            // Each relation code limits the genders read from the IDs: 6 and 8 reject a
            // policyholder read as 女, and 7 and 9 reject one read as 男. Likewise 6 and 7 reject an
            // insured read as 女, and 8 and 9 reject one read as 男. Any other code skips these
            // tests.
            if (("6".equals(insReCode) || "8".equals(insReCode)) && "女".equals(insurerIdGender)) {
                view.showMsg("请选择正确的投被保人关系");
                return;
            } else if (("7".equals(insReCode) || "9".equals(insReCode)) && "男".equals(insurerIdGender)) {
                view.showMsg("请选择正确的投被保人关系");
                return;
            }else if (("6".equals(insReCode) || "7".equals(insReCode)) && "女".equals(insuredIdGender)) {
                view.showMsg("请选择正确的投被保人关系");
                return;
            } else if (("8".equals(insReCode) || "9".equals(insReCode)) && "男".equals(insuredIdGender)) {
                view.showMsg("请选择正确的投被保人关系");
                return;
            }else {
                // Here isMan is compared with the insured's ID. An ID gender that is neither 男 nor
                // 女 passes either way.
                if (isMan){
                    if ("女".equals(insuredIdGender)){
                        view.showMsg("被保人身份证性别与所选性别不符");
                        return;
                    }
                }else {
                    if ("男".equals(insuredIdGender)){
                        view.showMsg("被保人身份证性别与所选性别不符");
                        return;
                    }
                }
                //判断bmi值
                double height = Double.parseDouble(insuredHeight)/100;//将身高由cm换算成米
                double weight = Double.parseDouble(insuredWeight);
                if (age <= 16) {
                    double minWeight = 9*height*height;
                    double maxWeight = 28*height*height;
                    if (weight < minWeight || weight > maxWeight){
                        view.bmiTip("依据您输入的身高，正常的体重范围应为" + decimalFormat.format(minWeight) + "KG~" + decimalFormat.format(maxWeight) + "KG，请重新输入。");
                        return;
                    }
                }
                if (age >= 17) {
                    double minWeight = 17*height*height;
                    double maxWeight = 28*height*height;
                    if (weight < minWeight || weight > maxWeight){
                        view.bmiTip("依据您输入的身高，正常的体重范围应为" + decimalFormat.format(minWeight) + "KG~" + decimalFormat.format(maxWeight) + "KG，请重新输入。");
                        return;
                    }
                }
                if (insurerBankName == null || insurerBankName.isEmpty()) {
                    view.showMsg("请填写投保人的续保银行名称");
                } else if (insurerCardNo == null || insurerCardNo.isEmpty()) {
                    view.showMsg("请填写投保人的银行卡号");
                } else if (LuhnChecker.isValid(insurerCardNo)==false) {
                    view.showMsg("请填写投保人正确的银行卡号");
                } else {
                    if (!checked) {
                        view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
                    } else {
                        /**判断不同人逻辑*/
                        //判断投保人的年龄
                        Date insurerBirthday = DateUtils.parseBirthdayFromIdCard(insurerCert);
                        Date insurerAdultDate = DateUtils.addYearsAndDays(insurerBirthday, 18, 0);
                        Date insuredBirthday = DateUtils.parseBirthdayFromIdCard(insuredCert);
                        try {
                            // Ages are subtracted as whole years: 40 minus 25 gives 15, which is
                            // rejected, while 43 minus 25 gives 18, which passes.
                            int year_diff = DateUtils.getAge(insurerBirthday) - DateUtils.getAge(insuredBirthday);
                            if (year_diff < 18) {
                                view.showMsg("投被保人年龄差距必须大于等于18岁");
                                return;
                            }
                        } catch (Exception e_age) {
                            // If getAge throws, the stack trace is printed and validation
                            // continues without the age-gap rule.
                            e_age.printStackTrace();
                        }

                        //判断被保人的年龄
                        Date insuredMinDate = DateUtils.addYearsAndDays(insuredBirthday, 0, 29);
                        // insuredMinDate is birth plus 29 days and insuredAdultDate is the 18th
                        // birthday, the two ends of the allowed insured age range.
                        Date insuredAdultDate = DateUtils.addYearsAndDays(insuredBirthday, 18, 0);
                        //系统当前时间
                        int currentYear = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
                        int currentMonth = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
                        int currentDay = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));
                        // Today at local midnight, built the same way as in validateInsurer.
                        Date currentDate = new Date(currentYear - 1900, currentMonth - 1, currentDay);
                        if (insurerAdultDate.compareTo(currentDate) == -1) {//投保人大于18岁
                            // The insured must be past birth plus 29 days and before the 18th
                            // birthday, both strictly. A child born 10 days ago, or one whose 18th
                            // birthday is today, gets toast_right_age_range.
                            if (insuredMinDate.compareTo(currentDate) == -1 && insuredAdultDate.compareTo(currentDate) == 1) {//被保人大于等于30天，小于18岁
                                view.toPostOrderNoSamePerson();
                            } else {
                                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                            }
                        } else {//投保人小于18岁
                            view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                        }
                    }
                }
            }
        }
    }

    /**
     * Each parameter fills the server field of the same name. Callers must pass arguments in this
     * order.
     */
    public android.support.v4.util.ArrayMap<String, String> buildPostOrderParams(String userId, String productNumber, String productId, String planId, String realName,
                                                   String cardNumber, String phoneNumber, String email, String price, String purchases,
                                                   String totalMoney, String beginDate, String endDate, String validityCityCode,
                                                   String validityCity, String validityMonth, String destination, String addition, String holderCardValid,
                                                   String holderAddress, String holderResidentProvince, String holderResidentCity, String holderResidentCounty,
                                                   String holderOccupationCode, String bankAccount, String bankCode, String coverage,
                                                   String isAdd, String coverageAdd, String coverageAddEx, String paymentMethod,
                                                   String mainPremium, String addPremium, String addPremiumEx, String totalPremium,
                                                   String insuredInfo, String oneselfMark) {
        // Puts 37 entries, one per parameter. The ArrayMap returned is a Map, so it can be passed
        // directly to submitPostOrder.
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", userId);
        params.put("productNumber", productNumber);
        params.put("productId", productId);
        params.put("planId", planId);
        params.put("realName", realName);
        params.put("cardNumber", cardNumber);
        params.put("phoneNumber", phoneNumber);
        params.put("email", email);
        params.put("price", price);
        params.put("purchases", purchases);
        params.put("totalMoney", totalMoney);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("validityCityCode", validityCityCode);
        params.put("validityCity", validityCity);
        params.put("validityMonth", validityMonth);
        params.put("destination", destination);
        params.put("addition", addition);
        params.put("holderCardValid", holderCardValid);
        params.put("holderAddress", holderAddress);
        params.put("holderResidentProvince", holderResidentProvince);
        params.put("holderResidentCity", holderResidentCity);
        params.put("holderResidentCounty", holderResidentCounty);
        params.put("holderOccupationCode", holderOccupationCode);
        params.put("bankAccount", bankAccount);
        params.put("bankCode", bankCode);
        params.put("coverage", coverage);
        params.put("isAdd", isAdd);
        params.put("coverageAdd", coverageAdd);
        params.put("coverageAddEx", coverageAddEx);
        params.put("paymentMethod", paymentMethod);
        params.put("mainPremium", mainPremium);
        params.put("addPremium", addPremium);
        params.put("addPremiumEx", addPremiumEx);
        params.put("totalPremium", totalPremium);
        params.put("insuredInfo", insuredInfo);
        params.put("oneselfMark", oneselfMark);
        return params;
    }

    /**
     * Sends the order built by buildPostOrderParams. A response code of "10000" goes to
     * postOrderSuccess and any other code to postOrderFailed.
     */
    public void submitPostOrder(String sid, Map<String, String> params) {
        Subscription subscription = dataManager.postOrder(sid, params).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the loading indicator and shows no message, unlike
                // the other loaders.
                view.disLoadIng();
            }

            @Override
            public void onNext(Object modulePostOrderV2) {
                onPostOrder((ModulePostOrderV2) modulePostOrderV2);
            }

            public void onPostOrder(ModulePostOrderV2 modulePostOrder) {
                // getCode is compared as the string "10000" here, while the other responses in
                // this class compare an int code.
                if (modulePostOrder.getCode().equals("10000"))
                    view.postOrderSuccess(modulePostOrder);
                else {
                    view.postOrderFailed(modulePostOrder);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Shows the loading indicator before subscribing. Both the error path and the response path
     * hide it again, and a non-10000 code shows the server's own codeMsg.
     */
    public void fetchRealNameInfo(String sid, String userId) {
        view.showLoading();

        Subscription subscription = dataManager.fetchRealNameInfo(sid, userId)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.disLoadIng();
                        view.showMsg("网络访问失败");
                    }

                    @Override
                    public void onNext(Object beanRealInfo) {
                        onRealNameInfo((BeanRealInfo) beanRealInfo);
                    }

                    public void onRealNameInfo(BeanRealInfo realInfo) {
                        view.disLoadIng();
                        if (realInfo.getCode() == 10000) {
                            view.getRealNameInfoSuccess(realInfo);
                        } else {
                            view.showMsg(realInfo.getCodeMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Takes the session id from UserManager rather than from a parameter, and its error path shows
     * a message without hiding the loading indicator.
     */
    public void checkRealNameStatus(String retName, String retCard) {
        Subscription subscription = dataManager.fetchRealInfo(UserManager.getInstance().getSid(), retName, retCard)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg("网络访问失败");
                    }

                    @Override
                    public void onNext(Object beanRealName) {
                        onRealNameStatus((BeanRealInfo) beanRealName);
                    }

                    public void onRealNameStatus(BeanRealInfo modelRealName) {
                    }
                });
        subscriptions.add(subscription);
    }
}
