/*
 * Holds the logic behind the renewal screen: it splits name|url link strings, checks agreement and
 * the insured's age, builds the order form, and posts it through DataRepository. attach must be
 * called first, since it sets the view, the shared subscription set and the repository that the
 * later calls use. A confirm tap flows from submitIfEligible to the view's toPostOrder, which
 * calls buildPostParams and then postOrder. The reply comes back through postOrderSuccess,
 * postOrderFailed or, on a network error, disLoadIng and showMsg.
 */
package com.melvarel.hybx.mvp.mall.post.renewal;

import android.support.v4.util.ArrayMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class RenewalPresenter {
    private RenewalContract.RenewalView view;
    /**
     * Supplied by the activity; each post's subscription is added to this set rather than to one
     * the presenter owns.
     */
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public void attach(RenewalContract.RenewalView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }


    /**
     * 解析字符串，检出地址名String
     */
    public ArrayList<String> parseKeys(String information) {
        // Comma-separated entries each contribute the text before their first |, and entries
        // without a | are skipped. Example: "A|u1,B|u2,C" gives [A, B].
        ArrayList<String> arrayList = new ArrayList<>();
        if (information.contains(",")) {
            String[] strings = information.split(",");
            for (String string : strings) {
                if (string.contains("|")) {
                    String[] strings1 = string.split("\\|");
                    arrayList.add(strings1[0]);
                }
            }
        } else {
            if (information.contains("|")) {
                String[] split1 = information.split("\\|");
                arrayList.add(split1[0]);
            }
        }
        return arrayList;

    }

    /**
     * 解析字符串，检出地址的URL
     */
    public ArrayList<String> parseValues(String information) {
        // Uses the same entry filter as parseKeys, so index i here pairs with index i there.
        // Example: "A|u1,B|u2,C" gives [u1, u2].
        ArrayList<String> arrayList = new ArrayList<>();
        if (information.contains(",")) {

            String[] split = information.split(",");
            for (String s : split) {
                if (s.contains("|")) {
                    // The -1 limit keeps trailing empty parts, so an entry like "A|" yields an
                    // empty url instead of an array too short for index 1.
                    String[] split11 = s.split("\\|", -1);
                    arrayList.add(split11[1]);
                }
            }
        } else {
            if (information.contains("|")) {
                String[] split1 = information.split("\\|", -1);
                arrayList.add(split1[1]);
            }
        }
        return arrayList;
    }

    public void submitIfEligible(int minAge, int maxAge, int durationDays, String cardNumber, boolean isChecked) {
        // Without agreement the age check is not run at all.
        if (!isChecked) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
        } else {

            //是否满足年龄要求
            int currentYear = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            // Today's date is rebuilt from the yyyy-MM-dd prefix of the current time string,
            // giving midnight so that the comparison below works on whole days.
            int currentMonth = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int currentDay = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));
            // The deprecated Date constructor counts years from 1900 and months from 0, hence the
            // two offsets.
            Date currentDate = new Date(currentYear - 1900, currentMonth - 1, currentDay);

            Date birthday = DateUtils.parseBirthdayFromIdCard(cardNumber);
            Date minBirthday = null;//被保人达到最低年龄的日期，须早于当前日期
            Date maxBirthday = null;//被保人超过最高年龄的日期，须晚于当前日期
            // A non-zero durationDays replaces minAge, so the lower bound becomes a number of days
            // after birth.
            if (durationDays != 0) {
                minBirthday = DateUtils.addYearsAndDays(birthday, 0, durationDays);
            } else {
                minBirthday = DateUtils.addYearsAndDays(birthday, minAge, 0);
            }
            // Adding maxAge + 1 years gives the birthday on which the insured becomes older than
            // maxAge.
            maxBirthday = DateUtils.addYearsAndDays(birthday, maxAge + 1, 0);
            // Both comparisons are strict, since Date.compareTo returns exactly -1, 0 or 1.
            // Example with minAge 18 and maxAge 55: the insured qualifies from the day after the
            // 18th birthday to the day before the 56th, and the check fails on either birthday
            // itself.
            if (minBirthday.compareTo(currentDate) == -1 && maxBirthday.compareTo(currentDate) == 1) {
                view.toPostOrder();
            } else {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
            }
        }

    }

    /**
     * Packs the order fields into the form map sent to the server. The five optional fields
     * validityCityCode, validityCity, validityMonth, destination and addition are sent as empty
     * strings when null, and the other fields go in as given.
     */
    public ArrayMap<String, String> buildPostParams(String userId,
                                               String productNumber, String productId, String planId, String realName,
                                               String cardNumber, String phoneNumber, String email, String price, String purchases,
                                               String totalMoney, String beginDate, String endDate, String validityCityCode,
                                               String validityCity, String validityMonth, String destination, String addition, String insuredInfo) {

        ArrayMap<String, String> postParamsMap = new ArrayMap<>();
        postParamsMap.put("userId", userId);
        postParamsMap.put("productNumber", productNumber);
        postParamsMap.put("productId", productId);
        postParamsMap.put("planId", planId);
        postParamsMap.put("realName", realName);
        postParamsMap.put("cardNumber", cardNumber);
        postParamsMap.put("phoneNumber", phoneNumber);
        postParamsMap.put("email", email);
        postParamsMap.put("price", price);
        postParamsMap.put("purchases", purchases);
        postParamsMap.put("totalMoney", totalMoney);
        postParamsMap.put("beginDate", beginDate);
        postParamsMap.put("endDate", endDate);
        if (validityCityCode == null) {
            postParamsMap.put("validityCityCode", "");
        } else {
            postParamsMap.put("validityCityCode", validityCityCode);
        }
        if (validityCity == null) {
            postParamsMap.put("validityCity", "");
        } else {
            postParamsMap.put("validityCity", validityCity);
        }
        if (validityMonth == null) {
            postParamsMap.put("validityMonth", "");
        } else {
            postParamsMap.put("validityMonth", validityMonth);
        }
        if (destination == null) {
            postParamsMap.put("destination", "");
        } else {
            postParamsMap.put("destination", destination);
        }
        if (addition == null) {
            postParamsMap.put("addition", "");
        } else {
            postParamsMap.put("addition", addition);
        }
        postParamsMap.put("insuredInfo", insuredInfo);

        return postParamsMap;
    }

    /**
     * onCompleted does nothing because the success and failure callbacks already end the loading
     * state.
     */
    public void postOrder(String token, Map<String, String> postParamsMap) {

        // Network errors end the loading state and show a failure message to the user.
        Subscription subscription = repository.postOrder(token, postParamsMap)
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
                    public void onNext(Object modulePostOrderV2) {
                        handleResult((ModulePostOrderV2) modulePostOrderV2);
                    }

                    private void handleResult(ModulePostOrderV2 result) {
                        // "10000" is the only code treated as success; any other code goes to
                        // postOrderFailed, which shows the server's message.
                        if (result.getCode().equals("10000")) {
                            view.postOrderSuccess(result);
                        } else {
                            view.postOrderFailed(result);
                        }
                    }
                });
        // Adding the subscription to the activity's set lets this request be cancelled together
        // with the activity's other subscriptions.
        subscriptions.add(subscription);
    }




}
