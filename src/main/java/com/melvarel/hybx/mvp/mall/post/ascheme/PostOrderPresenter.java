/*
 * Drives the order form through view callbacks once attachView has supplied a view and a
 * subscription container. It fetches real-name info and contact details and submits the order
 * through the shared DataRepository, reporting each outcome back to the view. validateOrderInput
 * runs its input checks locally and calls view.toPostOrder only when every field and the age
 * window pass. buildPostInfoArgs assembles the parameter map, and the two extract methods split
 * comma-separated "key|value" text. attachView must run before any fetch, submit or validation
 * call, because repository, view and subscriptions stay null until then.
 */
package com.melvarel.hybx.mvp.mall.post.ascheme;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class PostOrderPresenter {

    /**
     * Set only in attachView; every request and callback below reads these three fields.
     */
    private DataRepository repository;
    private PostOrderContract.PostOrderView view;
    private CompositeSubscription subscriptions;

    /**
     * Every request is added to the caller's CompositeSubscription, so the caller can unsubscribe
     * them all at once. Calling this again points later requests at the new view and container,
     * while earlier subscriptions stay in the old container.
     */
    public void attachView(PostOrderContract.PostOrderView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }

    // Takes comma-separated "first|second" pairs and collects the part before each '|'
    public ArrayList<String> extractKeys(String item) {
        // item must not be null. Without a comma the whole string is one entry, and entries
        // lacking '|' are skipped, so "a|1,b|2,c" yields ["a","b"].
        ArrayList<String> tks = new ArrayList<>();
        if (item.contains(",")) {
            String[] arr = item.split(",");
            for (String anArr : arr) {
                if (anArr.contains("|")) {
                    // A plain split keeps a leading empty piece, so "|9" contributes an empty key.
                    tks.add(anArr.split("\\|")[0]);
                }
            }
        } else {
            if (item.contains("|")) {
                tks.add(item.split("\\|")[0]);
            }
        }
        return tks;
    }

    // Takes comma-separated "first|second" pairs and collects the part after each '|'
    public ArrayList<String> extractValues(String item) {
        // Walks the entries exactly as extractKeys does, so for the same input the two lists line
        // up index by index: "a|1,b|2,c" yields ["1","2"] against ["a","b"].
        ArrayList<String> values = new ArrayList<>();
        if (item.contains(",")) {
            String[] arr = item.split(",");
            for (String anArr : arr) {
                if (anArr.contains("|")) {
                    // Only the text after the first '|' is kept, so "a|1|x" gives "1", and an entry
                    // ending in '|' gives an empty string.
                    values.add(anArr.split("\\|", -1)[1]);
                }
            }
        } else {
            if (item.contains("|")) {
                values.add(item.split("\\|", -1)[1]);
            }
        }
        return values;
    }

    /**
     * Shows the spinner, then hides it on every outcome. Code 10000 passes the bean to
     * getRealNameInfoSuccess, any other code shows the server's own message, and a transport error
     * shows a fixed network-failure text.
     */
    public void loadRealNameInfo(String sid, String userId) {
        view.showLoading();
        Subscription subscribe = repository.fetchRealNameInfo(sid, userId).subscribe(new Subscriber() {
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
                // The raw Subscriber receives Object, so the repository must emit a BeanRealInfo
                // here or the cast fails.
                onRealNameInfo((BeanRealInfo) o);
            }

            private void onRealNameInfo(BeanRealInfo o) {
                view.disLoadIng();
                if (o.getCode() == 10000) {
                    view.getRealNameInfoSuccess(o);
                } else {
                    view.showMsg(o.getCodeMsg());
                }

            }
        });

        // Registering the subscription lets the container supplied in attachView cancel this
        // request.
        subscriptions.add(subscribe);

    }

    public void loadLinkManDetail(String sid, String contactsId) {
        // This call does not show the spinner. A non-success code only hides the spinner, and
        // onError shows a network failure message.
        Subscription subscribe = repository.fetchLinkManDetail(sid, contactsId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object o) {
                // Unlike the real-name lookup, success here leaves the spinner state unchanged
                // when the model reaches loadLinkManDetailSuccess.
                onLinkManDetail((ModelLinkManDetail) o);
            }

            private void onLinkManDetail(ModelLinkManDetail o) {
                if (o.getCode() == 10000) {
                    view.loadLinkManDetailSuccess(o);
                } else {
                    view.disLoadIng();
                }
            }
        });

        subscriptions.add(subscribe);
    }

    /**
     * Runs two stages, each stopping at the first failure with one message. The first stage checks
     * for empty fields and the agreement checkbox; the second checks formats and the age window
     * built from the ID card's birth date. A null field passes the first stage, since only a
     * non-null empty string is rejected there.
     */
    public void validateOrderInput(String userName, String cardNo, String phoneNum, String email, boolean cbAgreeInformState, BeanCommitOrderParams beanCommitOrderParams) {
        if (userName != null && userName.isEmpty()) {
            view.showMsg("请填写您的姓名");
        } else if (cardNo != null && cardNo.isEmpty()) {
            view.showMsg("请填写您的证件号");
        } else if (phoneNum != null && phoneNum.isEmpty()) {
            view.showMsg("请填写您的手机号");
        } else if (email != null && email.isEmpty()) {
            view.showMsg("请填写您的邮箱");
        } else if (!cbAgreeInformState) {
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
        } else {
            // These dates are computed before the format checks below, so the ID card number is
            // parsed even when a later check rejects it.
            Date birthDate = DateUtils.parseBirthdayFromIdCard(cardNo);
            Date adultDate = DateUtils.addYearsAndDays(birthDate, 18, 0);
            Date minAgeDate = DateUtils.addYearsAndDays(birthDate, beanCommitOrderParams.minAge, 0);
            // maxAge + 1 is passed here, so the upper limit date lies one year beyond the date
            // built for maxAge itself.
            Date maxAgeDate = DateUtils.addYearsAndDays(birthDate, beanCommitOrderParams.maxAge + 1, 0);
            // today is rebuilt from characters 0-3, 5-6 and 8-9 of the current date-time string,
            // so that string must begin with year, month and day separated by single characters.
            // The deprecated Date constructor takes year minus 1900 and a zero-based month, and
            // gives midnight, dropping the time of day.
            int year = Integer.parseInt(DateUtils.getCurrentDateTime().substring(0, 4));
            int month = Integer.parseInt(DateUtils.getCurrentDateTime().substring(5, 7));
            int day = Integer.parseInt(DateUtils.getCurrentDateTime().substring(8, 10));
            Date today = new Date(year - 1900, month - 1, day);

            if (!ValidationUtils.isValidName(userName)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_name));
            } else if (!ValidationUtils.isValidIdCard(cardNo)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_same_assurer_lesence));
            } else if (!ValidationUtils.isValidPhone(phoneNum)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
            } else if (!ValidationUtils.isValidEmail(email)) {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
            } else if (adultDate.compareTo(today) == -1) {
                // Both bounds are strict: the order proceeds only when today lies after the
                // min-age date and before the max-age date; otherwise the age-range message shows.
                if (minAgeDate.compareTo(today) == -1 && maxAgeDate.compareTo(today) == 1) {
                    view.toPostOrder();
                } else {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                }

            } else {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
            }
        }
    }

    /**
     * Puts 20 fixed keys into a new ArrayMap, one per argument, storing each value as given, null
     * included. The result is a Map and can be passed straight to submitPostOrder.
     */
    public ArrayMap<String, String> buildPostInfoArgs(String userId,
                                                      String productNumber,
                                                      String productId,
                                                      String planId,
                                                      String realName,
                                                      String cardNumber,
                                                      String phoneNumber,
                                                      String email,
                                                      String price,
                                                      String purchases,
                                                      String totalMoney,
                                                      String beginDate,
                                                      String endDate,
                                                      String validityCityCode,
                                                      String validityCity,
                                                      String validityMonth,
                                                      String destination,
                                                      String addition,
                                                      String insuredInfo,
                                                      String oneselfMark) {

        ArrayMap<String, String> args = new ArrayMap<>();
        args.put("userId", userId);
        args.put("productNumber", productNumber);
        args.put("productId", productId);
        args.put("planId", planId);

        args.put("realName", realName);
        args.put("cardNumber", cardNumber);
        args.put("phoneNumber", phoneNumber);
        args.put("email", email);

        args.put("price", price);
        args.put("purchases", purchases);
        args.put("totalMoney", totalMoney);

        args.put("beginDate", beginDate);
        args.put("endDate", endDate);
        args.put("validityCityCode", validityCityCode);
        args.put("validityCity", validityCity);
        args.put("validityMonth", validityMonth);

        args.put("destination", destination);
        args.put("addition", addition);
        args.put("insuredInfo", insuredInfo);
        args.put("oneselfMark", oneselfMark);

        // Every key is logged at info level under "TAG"; the values are not logged.
        for (Map.Entry<String, String> entry : args.entrySet()) {
            Log.i("TAG", "buildPostInfoArgs: ===>"+entry.getKey());
        }

        return args;
    }

    /**
     * Does not show the spinner, and only onError hides it. On a response the spinner is left as
     * it is unless postOrderSuccess or postOrderFailed changes it.
     */
    public void submitPostOrder(String sid, Map<String, String> params) {
        Subscription sub = repository.postOrder(sid, params).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error hides the spinner and shows a network failure message.
                view.showMsg("网络访问失败");
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                onPostOrder((ModulePostOrderV2) o);
            }

            private void onPostOrder(ModulePostOrderV2 o) {
                // The code is compared as the string "10000", not as an int as in the other two
                // requests; any other code sends the full model to postOrderFailed.
                if (o.getCode().equals("10000")) {
                    view.postOrderSuccess(o);
                } else {
                    view.postOrderFailed(o);
                }
            }


        });
        subscriptions.add(sub);
    }

}
