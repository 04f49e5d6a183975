/*
 * Mediates between an order-entry screen and the data repository for posting an insurance order.
 * init must run first: it stores the view and a shared CompositeSubscription and takes the
 * repository singleton, all of which every other non-parsing method uses. Each network method
 * subscribes to a repository observable, adds the subscription to the shared composite, and routes
 * the result to a view callback by its response code. validateAndCommitOrder checks the form in a
 * fixed order, shows the first failure and returns, and calls view.toPostOrder only when every
 * check passes. buildOrderParams and postOrder then build and send the request map.
 */
package com.melvarel.hybx.mvp.mall.post.escheme;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class ESchemePresenter {
    /**
     * Receives every message, loading-state change and result callback; null until init runs.
     */
    private PostOrderContract.PostOrderView view;
    /**
     * Shared container for every subscription this presenter starts, so all of them can be
     * released together with it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository model;

    /**
     * Must be called before any network or validation method, since they all dereference view, and
     * the network ones use subscriptions and model.
     */
    public void init(PostOrderContract.PostOrderView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        model = DataRepository.getInstance();
    }

    /**
     * 解析 "前|后,前|后" 格式的字符串，取每项 | 之前的部分
     */
    public ArrayList<String> extractFirstParts(String text) {
        // Returns an empty list when text has neither a comma nor a pipe; a null text throws on
        // contains.
        ArrayList<String> lists = new ArrayList<>();
        // A text with no comma is treated as one single item, so "A|1" yields [A] and "A|1,B|2"
        // yields [A, B].
        if (text.contains(",")) {
            String[] arr = text.split(",");
            for (String s : arr) {
                // Items without a pipe are skipped, so the result can be shorter than the
                // comma-separated item count.
                if (s.contains("|")) {
                    // Only the text before the first pipe is kept: "A|1|x" gives "A", and "|1"
                    // gives an empty string.
                    String[] one = s.split("\\|");
                    lists.add(one[0]);
                }
            }
        } else {
            if (text.contains("|")) {
                String[] second = text.split("\\|");
                lists.add(second[0]);
            }
        }
        return lists;
    }

    /**
     * 解析 "前|后,前|后" 格式的字符串，取每项 | 之后的部分
     */
    public ArrayList<String> extractSecondParts(String text) {
        // Mirrors extractFirstParts but keeps the part after the first pipe, so "A|1,B|2" yields
        // ["1", "2"].
        ArrayList<String> lists = new ArrayList<>();
        if (text.contains(",")) {
            String[] arr = text.split(",");
            for (String s : arr) {
                if (s.contains("|")) {
                    // The -1 limit keeps trailing empty strings, so "A|" splits into ["A", ""] and
                    // index 1 exists, giving an empty entry.
                    String[] one = s.split("\\|", -1);
                    lists.add(one[1]);
                }
            }
        } else {
            if (text.contains("|")) {
                String[] second = text.split("\\|", -1);
                lists.add(second[1]);
            }
        }
        return lists;
    }

    public void loadLinkManDetail(String sid, String linkmanId) {
        // The raw Observer delivers Object, so onNext casts it to ModelLinkManDetail; the same
        // response type is assumed by the assured variant below.
        Subscription subscription = model.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error the user sees a message and the loading indicator is
                // dismissed.
                view.showMsg("网络访问失败");
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                handleLinkManDetail((ModelLinkManDetail) o);
            }

            public void handleLinkManDetail(ModelLinkManDetail linkManDetail) {
                // Code 10000 marks success; any other code only dismisses loading, with no message
                // shown.
                if (linkManDetail.getCode() == 10000) {
                    view.loadLinkManDetailSuccess(linkManDetail);
                } else {
                    view.disLoadIng();
                }
            }
        });

        // Registering the subscription lets it be unsubscribed together with the rest of the
        // composite.
        subscriptions.add(subscription);

    }

    /**
     * Same request and error handling as loadLinkManDetail, but success goes to the assured-person
     * callback, so the view can fill a different part of the form.
     */
    public void loadLinkManDetailAssured(String sid, String linkmanId) {
        Subscription subscription = model.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("网络访问失败");
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                handleLinkManDetailAssured((ModelLinkManDetail) o);
            }

            public void handleLinkManDetailAssured(ModelLinkManDetail linkManDetail) {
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
     * 根据条件判断订单提交
     */
    public void validateAndCommitOrder(
            boolean selfInsured,
            String applicantName,
            String applicantCardNUmber,
            String applicantPhone,
            String applicantEmail,
            String destination,
            ArrayList<ModuleInsuredInfo> info,
            boolean job,
            boolean addressContract,
            boolean addressDetail,
            boolean isRead, BeanCommitOrderParams params) {
        // 如果投保人不等于被保人，投保人空值检查
        if (!selfInsured) {
            // Non-self case: the applicant's four fields are checked for presence in the order
            // name, card number, phone, email, and the first empty one is reported.
            if (applicantName == null || applicantName.isEmpty()) {
                view.showMsg("请填写投保人的姓名");
                return;
            }

            if (applicantCardNUmber == null || applicantCardNUmber.isEmpty()) {
                view.showMsg("请填写投保人的证件号");
                return;
            }

            if (applicantPhone == null || applicantPhone.isEmpty()) {
                view.showMsg("请填写投保人的手机号");
                return;
            }

            if (applicantEmail == null || applicantEmail.isEmpty()) {
                view.showMsg("请填写投保人的邮箱");
                return;
            }
            // 及非投保人的空值检测
            for (int j = 0; j < info.size(); j++) {
                // Every insured entry is checked for relation, name and card number before any
                // format check runs, and messages number entries from 1.
                if ((info.get(j).getRelationName() == null) || (info.get(j).getRelationName().isEmpty())) {
                    view.showMsg("请选择被保人" + (j + 1) + "与投保人的关系");
                    return;
                }

                if ((info.get(j).getInsuredName() == null) || (info.get(j).getInsuredName().isEmpty())) {
                    view.showMsg("请填写被保人" + (j + 1) + "的姓名");
                    return;
                }

                if (info.get(j).getInsuredCardNumber() == null || (info.get(j).getInsuredCardNumber().isEmpty())) {
                    // With a single insured the message drops the index, so it reads as "the
                    // insured" rather than "insured 1".
                    if (info.size() == 1) {
                        view.showMsg("请填写被保人的证件号");
                    } else {
                        view.showMsg("请填写被保人" + (j + 1) + "的证件号");
                    }
                    return;
                }

                // Card type "2" needs an explicit birth date because, unlike type "1", its
                // birthday is not parsed from the card number further down.
                if ("2".equals(info.get(j).getInsuredCardType())) {
                    if (info.get(j).getDate() == null) {
                        view.showMsg("请填写被保人" + (j + 1) + "的出生日期");
                        return;
                    }
                }
            }

            // The applicant's 18th birthday, derived from the birth date in the card number.
            Date applicantAdultDate = DateUtils.addYearsAndDays(DateUtils.parseBirthdayFromIdCard(applicantCardNUmber), 18, 0);

            if (!ValidationUtils.isValidName(applicantName)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
                return;
            }

            if (!ValidationUtils.isValidIdCard(applicantCardNUmber)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
                return;
            }
            if (!ValidationUtils.isValidPhone(applicantPhone)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            }

            if (!ValidationUtils.isValidEmail(applicantEmail)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }

            // today is built from the year, month and day positions of the current date-time
            // string, so that string must start with a yyyy-MM-dd layout.
            int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int dayth = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));

            // The Date(int,int,int) constructor takes the year minus 1900 and a zero-based month,
            // and yields midnight, so comparisons below ignore the time of day.
            Date today = new Date((year - 1900), (month - 1), dayth);
            // Date.compareTo returns -1, 0 or 1, so the applicant passes only if the 18th birthday
            // falls strictly before today; turning 18 today is rejected.
            if (applicantAdultDate.compareTo(today) != -1) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                return;
            }
            // 被保人年龄判定
            for (int j = 0; j < info.size(); j++) {
                Date min;
                Date insuredBirthday;
                Date max;
                // Card type "1" takes the birthday from the card number; any other type uses the
                // date the user entered.
                if ("1".equals(info.get(j).getInsuredCardType())) {
                    // 从证件号解析出生日期
                    insuredBirthday = DateUtils.parseBirthdayFromIdCard(info.get(j).getInsuredCardNumber());
                } else {
                    insuredBirthday = info.get(j).getDate();
                }
                // A nonzero minAgeDay takes priority, giving a minimum age in days; otherwise
                // minAge in years is used.
                if (params.minAgeDay != 0) {
                    min = DateUtils.addYearsAndDays(insuredBirthday, 0, params.minAgeDay);
                } else {
                    min = DateUtils.addYearsAndDays(insuredBirthday, params.minAge, 0);
                }

                // Adding maxAge + 1 years makes maxAge inclusive: with minAge 18 and maxAge 60, a
                // person is accepted after their 18th birthday and until the day before their
                // 61st.
                max = DateUtils.addYearsAndDays(insuredBirthday, (params.maxAge + 1), 0);

                // Insured name and card format are checked only after all presence checks have
                // passed for every entry.
                if (!ValidationUtils.isValidName(info.get(j).getInsuredName())) {
                    view.showMsg(String.format(
                            App.getInstance().getResources().getString(R.string.toast_right_assured_name_which),
                            info.get(j).getInsuredName())
                    );
                    return;
                }

                // Card format is validated only for card type "1"; other types pass without a
                // format check.
                if ("1".equals(info.get(j).getInsuredCardType())) {
                    if (!ValidationUtils.isValidIdCard(info.get(j).getInsuredCardNumber())) {
                        view.showMsg(String.format(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence_which),
                                info.get(j).getInsuredName()));
                        return;
                    }
                }
                // The insured passes only when min is strictly before today and max strictly
                // after; either boundary falling on today fails.
                if (!((min.compareTo(today) == -1))
                        || !((max.compareTo(today)) == 1)) {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                    return;
                }
            }

        } else {
            // Self-insured case: the applicant is also the insured, so the same four fields are
            // checked with combined applicant-and-insured wording and the insured list is not
            // examined.
            if (applicantName == null || applicantName.isEmpty()) {
                view.showMsg("请填写投被保人的姓名");
                return;
            }
            if (applicantCardNUmber == null || applicantCardNUmber.isEmpty()) {
                view.showMsg("请填写投被保人的证件号");
                return;
            }
            if (applicantPhone == null || applicantPhone.isEmpty()) {
                view.showMsg("请填写投被保人的手机号");
                return;
            }
            if (applicantEmail == null || applicantEmail.isEmpty()) {
                view.showMsg("请填写投被保人的邮箱");
                return;
            }

            if (!ValidationUtils.isValidName(applicantName)) {
                view.showMsg("请输入正确的投被保人姓名");
                return;
            }
            if (!ValidationUtils.isValidIdCard(applicantCardNUmber)) {
                view.showMsg("请输入正确投被保人证件号");
                return;
            }
            if (!ValidationUtils.isValidPhone(applicantPhone)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            }
            if (!ValidationUtils.isValidEmail(applicantEmail)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }

            int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int dayth = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));

            Date today = new Date((year - 1900), (month - 1), dayth);

            // The applicant's birthday serves both the adult check and the product age range
            // below.
            Date applicantBirthday = DateUtils.parseBirthdayFromIdCard(applicantCardNUmber);

            if (DateUtils.addYearsAndDays(applicantBirthday, 18, 0).compareTo(today) != -1) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                return;
            }

            // The same minAgeDay-over-minAge rule and inclusive maxAge bound as the insured loop,
            // applied to the applicant.
            Date min;
            if (params.minAgeDay != 0) {
                min = DateUtils.addYearsAndDays(applicantBirthday, 0, params.minAgeDay);
            } else {
                min = DateUtils.addYearsAndDays(applicantBirthday, params.minAge, 0);
            }

            Date max = DateUtils.addYearsAndDays(applicantBirthday, (params.maxAge + 1), 0);

            if (!((min.compareTo(today) == -1))
                    || !((max.compareTo(today)) == 1)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                return;
            }

        }

        //旅行类产品判空
        if (params.travel) {
            // Travel products additionally require a destination; this runs after the person
            // checks, so those errors appear first.
            if (destination == null || destination.isEmpty()) {
                view.showMsg("请填写出行目的地");
                return;
            } else {
                // length counts UTF-16 characters, so the two-character minimum applies to any
                // script, not just Chinese characters.
                if (destination.length() < 2) {
                    view.showMsg("出行目的地不应少于2个汉字");
                    return;
                }
            }
        }

        // The read-notice check is last, so it appears only once every other field is valid.
        if (!isRead) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
            return;
        }
        // Reached only when no check returned; this method itself sends nothing to the server.
        view.toPostOrder();
    }

    public android.support.v4.util.ArrayMap<String, String> buildOrderParams(
            String userId,
            String productNumber,
            String productId,
            String planId,
            String realName, String cardNumber,
            String phoneNumber, String email,
            String price, String purchases, String totalMoney,
            String beginDate, String endDate,
            String validityCityCode, String validityCity, String validityMonth,
            String destination,
            String addition,
            String insuredInfo,
            String oneselfMark) {

        // Every argument is stored under its fixed server field name; null arguments are stored as
        // null values, and a new map is built on each call.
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
        params.put("insuredInfo", insuredInfo);
        params.put("oneselfMark", oneselfMark);

        return params;
    }

    // 提交订单
    public void postOrder(String sid, Map<String, String> params) {

        // The map from buildOrderParams can be passed here as params, since ArrayMap is a Map.
        Subscription subscription = model.postOrder(sid, params).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error only dismisses loading; unlike the other requests, no message is
                // shown here.
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                handlePostOrder((ModulePostOrderV2) o);
            }

            public void handlePostOrder(ModulePostOrderV2 moduleOrderState) {
                // Here the response code is a string, compared with "10000"; any other code is
                // passed to postOrderFailed so the view can show the reason.
                if (moduleOrderState.getCode().equals("10000")) {
                    view.postOrderSuccess(moduleOrderState);
                } else {
                    view.postOrderFailed(moduleOrderState);
                }
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * 通过身份证加载实名信息
     */

    public void loadRealNameInfo(String sid, String userId) {
        // Loading is shown before the request, and both the error and result paths dismiss it.
        view.showLoading();
        Subscription subscription = model.fetchRealNameInfo(sid, userId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("网络访问失败");
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                handleRealInfoResult((BeanRealInfo) o);
            }

            public void handleRealInfoResult(BeanRealInfo beanRealInfo) {
                // Loading is dismissed before branching, so it closes whether the lookup succeeds
                // or fails.
                view.disLoadIng();
                if (beanRealInfo.getCode() == 10000) {
                    view.getRealNameInfoSuccess(beanRealInfo);
                } else {
                    // A non-10000 code shows the server's own message text.
                    view.showMsg(beanRealInfo.getCodeMsg());
                }
            }
        });

        subscriptions.add(subscription);
    }
}
