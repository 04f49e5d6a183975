/*
 * Backs an insurance order-entry screen. It loads contact and real-name details and submits orders
 * through the shared DataRepository. It also validates the policyholder and insured entries, and
 * turns each outcome into a call on the PostOrderView. attachView must run before any method that
 * touches the view or the repository, since it sets the view, the repository and the caller's
 * CompositeSubscription. Each request subscribes an Observer whose onNext casts the raw result,
 * checks its response code against 10000 and picks a view callback. validateOrder stops at the
 * first failed check with one message, and buildOrderParams produces the map that postOrder sends.
 */
package com.melvarel.hybx.mvp.mall.post.cscheme;

import android.support.v4.util.ArrayMap;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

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

public class PostOrderPresenter {

    /**
     * Receives every result and message; it stays null until attachView runs, so any request or
     * validation called earlier throws NullPointerException.
     */
    private PostOrderContract.PostOrderView view;
    private DataRepository dataManager;

    /**
     * Owned by the caller: the presenter only adds each request's Subscription to it, so
     * unsubscribing the composite cancels all pending requests and their callbacks.
     */
    private CompositeSubscription subscription;

    public void attachView(PostOrderContract.PostOrderView view, CompositeSubscription compositeSubscription) {
        this.view = view;
        this.subscription = compositeSubscription;
        dataManager = DataRepository.getInstance();
    }

    /**
     * Returns the text before the first "|" in each comma-separated entry, skipping entries that
     * have no "|". Example: "a|1,b|2,c" yields [a, b], "x|y" with no comma yields [x], and a
     * string with neither separator yields an empty list. A null value throws at contains.
     */
    public ArrayList<String> parseFirstParts(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (value.contains(",")) {
            // split(",") drops trailing empty pieces, so "a|1," is treated as the single entry
            // "a|1".
            String[] beforeStrings = value.split(",");
            for (String splitString : beforeStrings) {
                if (splitString.contains("|")) {
                    String[] split = splitString.split("\\|");
                    list.add(split[0]);
                }
            }
        } else if(value.contains("|")) {
            String[] split = value.split("\\|");
            list.add(split[0]);
        }
        return list;
    }

    /**
     * Walks the entries like parseFirstParts but returns the text between the first and second
     * "|". Example: "a|1,b|2|z" yields [1, 2]; anything after a second "|" is ignored.
     */
    public ArrayList<String> parseSecondParts(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (value.contains(",")) {
            String[] beforeStrings = value.split(",");
            for (String splitString : beforeStrings) {
                if (splitString.contains("|")) {
                    // The -1 limit keeps trailing empty strings, so a piece such as "a|" splits to
                    // [a, ""] and contributes "" instead of having no index 1.
                    String[] split = splitString.split("\\|", -1);
                    list.add(split[1]);
                }
            }
        } else if(value.contains("|")) {
            // Same as above for the no-comma case: "a|" yields a list holding one empty string.
            String[] split = value.split("\\|", -1);
            list.add(split[1]);
        }
        return list;
    }

    /**
     * Only response code 10000 reaches loadLinkManDetailSuccess, and disLoadIng is not called on
     * that path here. Any other code only hides the loading state, with no message. A transport
     * error hides it and shows a message.
     */
    public void loadLinkManDetail(String sid, String linkmanId) {
        Subscription s = dataManager.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
            }

            @Override
            public void onNext(Object modelLinkManDetail) {
                handleLinkManDetail((ModelLinkManDetail) modelLinkManDetail);
            }

            public void handleLinkManDetail(ModelLinkManDetail linkmanDetail) {
                if (linkmanDetail.getCode() == 10000)
                    view.loadLinkManDetailSuccess(linkmanDetail);
                else
                    view.disLoadIng();

            }
        });
        // Ties this request to the caller's composite; attachView must have set subscription, or
        // this line throws.
        subscription.add(s);
    }

    /**
     * Same request and handling as loadLinkManDetail, except that success is delivered to
     * loadLinkManDetailSuccessAssured, so the two callers' results reach separate view methods.
     */
    public void loadLinkManDetailAssured(String sid, String linkmanId) {
        Subscription s = dataManager.fetchLinkManDetail(sid, linkmanId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
            }

            @Override
            public void onNext(Object modelLinkManDetail) {
                handleLinkManDetail((ModelLinkManDetail) modelLinkManDetail);
            }

            public void handleLinkManDetail(ModelLinkManDetail linkmanDetail) {
                if (linkmanDetail.getCode() == 10000)
                    view.loadLinkManDetailSuccessAssured(linkmanDetail);
                else
                    view.disLoadIng();

            }
        });
        subscription.add(s);
    }

    /**
     * Checks run in a fixed order: required fields, then formats, then ages, then the travel
     * destination, then the agreement box. Each failure shows one message and returns, so only
     * input passing every check reaches view.toPostOrder. The first branch treats the policyholder
     * and the insured as different people.
     */
    public void validateOrder(boolean assurerIsApplicant,
                              String assurerName,
                              String assurerCardNumber,
                              String assurerPhone,
                              String assurerEmail,
                              String arrivedPlace,
                              ArrayList<ModuleInsuredInfo> assuredInfo,
                              boolean job,
                              boolean addressContract,
                              boolean addressDetail,
                              boolean checkAgree,
                              BeanCommitOrderParams commitOrderParams) {
        // Emptiness checks on the policyholder come first, then relation, name and card number for
        // each insured row, then formats, then a per-insured age loop.
        if (!assurerIsApplicant) {
            // 被保人信息是否填写完整
            if (assurerName == null || assurerName.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u4fdd\u4eba\u7684\u59d3\u540d");
                return;
            }
            if (assurerCardNumber == null || assurerCardNumber.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u4fdd\u4eba\u7684\u8bc1\u4ef6\u53f7");
                return;
            }
            if (assurerPhone == null || assurerPhone.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u4fdd\u4eba\u7684\u624b\u673a\u53f7");
                return;
            }
            if (assurerEmail == null || assurerEmail.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u4fdd\u4eba\u7684\u90ae\u7bb1");
                return;
            }

            for (int i = 0; i < assuredInfo.size(); i++) {
                if (assuredInfo.get(i).getRelationName() == null || assuredInfo.get(i).getRelationName().isEmpty()) {
                    // Rows are reported 1-based, so the first insured row appears as 1 in the
                    // message.
                    view.showMsg("\u8bf7\u9009\u62e9\u88ab\u4fdd\u4eba" + (i + 1) + "\u4e0e\u6295\u4fdd\u4eba\u7684\u5173\u7cfb");
                    return;
                }
                if (assuredInfo.get(i).getInsuredName() == null || assuredInfo.get(i).getInsuredName().isEmpty()) {
                    view.showMsg("\u8bf7\u586b\u5199\u88ab\u4fdd\u4eba" + (i + 1) + "\u7684\u59d3\u540d");
                    return;
                }
                if (assuredInfo.get(i).getInsuredCardNumber() == null || assuredInfo.get(i).getInsuredCardNumber().isEmpty()) {
                    view.showMsg("\u8bf7\u586b\u5199\u88ab\u4fdd\u4eba" + (i + 1) + "\u7684\u8eab\u4efd\u8bc1\u53f7");
                    return;
                }


            }
            //判断投保人是否大于18岁
            Date birthday = DateUtils.parseBirthdayFromIdCard(assurerCardNumber);
            // The policyholder's 18th birthday, derived from the card number. It is only compared
            // with today inside the insured loop below, so with an empty assuredInfo list neither
            // the 18-year check nor the age-range check runs.
            Date adultDate = DateUtils.addYearsAndDays(birthday, 18, 0);


            if (!ValidationUtils.isValidName(assurerName)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
                return;
            } else if (!ValidationUtils.isValidIdCard(assurerCardNumber)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
                return;
            } else if (!ValidationUtils.isValidPhone(assurerPhone)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            } else if (!ValidationUtils.isValidEmail(assurerEmail)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }

            // Today is rebuilt from characters 0–3, 5–6 and 8–9 of getCurrentDateTime, so that
            // string must hold the year, month and day at exactly those positions.
            int y = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            int m = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int d = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));

            // The deprecated Date constructor takes the year minus 1900 and a zero-based month and
            // yields local midnight, so today carries no time of day into the comparisons below.
            Date today = new Date(y - 1900, m - 1, d);

            for (int i = 0; i < assuredInfo.size(); i++) {

                Date insuredBirthday = DateUtils.parseBirthdayFromIdCard(assuredInfo.get(i).getInsuredCardNumber());
                Date minAgeDate;
                Date maxAgeDate;
                // A nonzero minAgeDay sets the lower bound in days and takes precedence over
                // minAge in years.
                if (commitOrderParams.minAgeDay != 0) {
                    minAgeDate = DateUtils.addYearsAndDays(insuredBirthday, 0, commitOrderParams.minAgeDay);
                } else {
                    minAgeDate = DateUtils.addYearsAndDays(insuredBirthday, commitOrderParams.minAge, 0);
                }
                // The upper bound is the (maxAge + 1)th birthday. With maxAge 60, a person passes
                // up to the day before turning 61 and fails from that birthday on.
                maxAgeDate = DateUtils.addYearsAndDays(insuredBirthday, commitOrderParams.maxAge + 1, 0);

                if (!ValidationUtils.isValidName(assuredInfo.get(i).getInsuredName())) {
                    view.showMsg(
                            String.format(App.getInstance().getResources().getString(R.string.toast_right_assured_name_which), assuredInfo.get(i).getInsuredName()));
                    return;
                } else if (!ValidationUtils.isValidIdCard(assuredInfo.get(i).getInsuredCardNumber())) {
                    view.showMsg(
                            String.format(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence_which), assuredInfo.get(i).getInsuredName()));
                    return;
                } else if (adultDate.compareTo(today) != -1) {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                    return;
                } else if ((minAgeDate.compareTo(today) != -1 || maxAgeDate.compareTo(today) != 1)) {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                    return;
                }
            }
        } else {
            // When the policyholder is also the insured, only the policyholder fields are checked,
            // and the product's age range is applied to the policyholder's own birthday.
            if (assurerName == null || assurerName.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u88ab\u4fdd\u4eba\u7684\u59d3\u540d");
                return;
            }
            if (assurerCardNumber == null || assurerCardNumber.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u88ab\u4fdd\u4eba\u7684\u8bc1\u4ef6\u53f7");
                return;
            }
            if (assurerPhone == null || assurerPhone.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u88ab\u4fdd\u4eba\u7684\u624b\u673a\u53f7");
                return;
            }
            if (assurerEmail == null || assurerEmail.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u6295\u88ab\u4fdd\u4eba\u7684\u90ae\u7bb1");
                return;
            }
            //判断投保人是否大于18岁
            if (!ValidationUtils.isValidName(assurerName)) {
                view.showMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6295\u88ab\u4fdd\u4eba\u59d3\u540d");
                return;
            } else if (!ValidationUtils.isValidIdCard(assurerCardNumber)) {
                view.showMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u6295\u88ab\u4fdd\u4eba\u8bc1\u4ef6\u53f7");
                return;
            } else if (!ValidationUtils.isValidPhone(assurerPhone)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            } else if (!ValidationUtils.isValidEmail(assurerEmail)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }

            int y = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            int m = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int d = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));

            Date currentdate = new Date(y - 1900, m - 1, d);

            Date birthday = DateUtils.parseBirthdayFromIdCard(assurerCardNumber);
            Date adultDate = DateUtils.addYearsAndDays(birthday, 18, 0);

            Date minAgeDate;
            Date maxAgeDate;
            // == -1 passes only an 18th birthday strictly before the current date. Otherwise the
            // min18 message is shown before any range check.
            if (adultDate.compareTo(currentdate) == -1) {
                if (commitOrderParams.minAgeDay != 0) {
                    minAgeDate = DateUtils.addYearsAndDays(birthday, 0, commitOrderParams.minAgeDay);
                } else {
                    minAgeDate = DateUtils.addYearsAndDays(birthday, commitOrderParams.minAge, 0);
                }
                maxAgeDate = DateUtils.addYearsAndDays(birthday, commitOrderParams.maxAge + 1, 0);


                // Same strict bounds as in the insured loop: the lower date must be before today
                // and the upper date after it.
                if ((minAgeDate.compareTo(currentdate) != -1 || maxAgeDate.compareTo(currentdate) != 1)) {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                    return;
                }

            } else {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                return;
            }
        }

        // A destination is required only when the product's travel flag is set, and it is checked
        // only after every age check has passed.
        if (commitOrderParams.travel) {
            if (arrivedPlace == null || arrivedPlace.isEmpty()) {
                view.showMsg("\u8bf7\u586b\u5199\u51fa\u884c\u76ee\u7684\u5730");
                return;
            }
        }
        // The agreement box is checked last, so its message appears only once every other field is
        // valid.
        if (!checkAgree) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
            return;
        } else {
            view.toPostOrder();
        }
    }

    /**
     * Several request keys differ from the argument names. Policyholder details go under realName,
     * cardNumber, phoneNumber and email, startDate goes under beginDate, and the city and month go
     * under validityCityCode, validityCity and validityMonth. ArrayMap accepts null values, so a
     * null argument is stored as a null entry.
     */
    public ArrayMap<String, String> buildOrderParams(String userId,
                                                String productNumber,
                                                String productId,
                                                String planId,
                                                String assureName,
                                                String assureLiscene,
                                                String assurePhone,
                                                String assureEmail,
                                                String price,
                                                String purchases,
                                                String totalMoney,
                                                String startDate,
                                                String endDate,
                                                String cityCode,
                                                String cityName,
                                                String monthNum,
                                                String destination,
                                                String addition,
                                                String insuredInfo,
                                                String oneselfMark) {
        // Every argument is put under the request field of the same name.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("productNumber", productNumber);
        params.put("productId", productId);
        params.put("planId", planId);
        params.put("realName", assureName);
        params.put("cardNumber", assureLiscene);
        params.put("phoneNumber", assurePhone);
        params.put("email", assureEmail);
        params.put("price", price);
        params.put("purchases", purchases);
        params.put("totalMoney", totalMoney);
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        params.put("validityCityCode", cityCode);
        params.put("validityCity", cityName);
        params.put("validityMonth", monthNum);
        params.put("destination", destination);
        params.put("addition", addition);
        params.put("insuredInfo", insuredInfo);
        params.put("oneselfMark", oneselfMark);

        return params;
    }

    /**
     * The code here is compared with equals against the string "10000". Any other code goes to
     * postOrderFailed with the full model. A transport error only hides the loading state and
     * shows no message.
     */
    public void postOrder(String sid, Map<String, String> params) {
        Subscription s = dataManager.postOrder(sid, params).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
            }

            @Override
            public void onNext(Object modulePostOrder) {
                handlePostOrder((ModulePostOrderV2) modulePostOrder);
            }


            public void handlePostOrder(ModulePostOrderV2 postOrder) {
                if (postOrder.getCode().equals("10000")) {
                    view.postOrderSuccess(postOrder);
                } else {
                    view.postOrderFailed(postOrder);
                }

            }
        });
        subscription.add(s);
    }


    /**
     * Loading is shown before subscribing. handleRealInfo hides it before branching, so both code
     * outcomes end with the indicator gone, and a code other than 10000 shows the server's
     * codeMsg. Transport errors also hide the indicator and show a message.
     */
    public void loadRealNameInfo(String sid, String userId) {
        view.showLoading();
        Subscription s = dataManager.fetchRealNameInfo(sid, userId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");

            }

            @Override
            public void onNext(Object bean) {
                handleRealInfo((BeanRealInfo) bean);
            }

            public void handleRealInfo(BeanRealInfo realInfo) {
                view.disLoadIng();
                if (realInfo.getCode() == 10000) {
                    view.getRealNameInfoSuccess(realInfo);
                } else {
                    view.showMsg(realInfo.getCodeMsg());
                }
            }
        });
        subscription.add(s);
    }

}
