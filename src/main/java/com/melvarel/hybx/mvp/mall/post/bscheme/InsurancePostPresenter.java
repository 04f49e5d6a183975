/*
 * Checks an insurance order form for a policyholder and an insured person, then submits the order,
 * and also loads contact details and real-name details into the view. attach must run before any
 * other method, because every other method uses the view, repository and subscription container it
 * sets. Each network method subscribes to a repository observable, adds the Subscription to the
 * shared CompositeSubscription, and passes the response to a view callback. Code 10000 means
 * success: as an int for contact and real-name responses, as the string "10000" for orders.
 * validateOrderForm either reports the first problem through showMsg or calls view.toPostOrder.
 * buildOrderParams then produces the map that submitOrder sends.
 */
package com.melvarel.hybx.mvp.mall.post.bscheme;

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

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能:投保信息校验及订单提交
 */
public class InsurancePostPresenter {
    /**
     * Receives every message, loading state and result callback; it is set only by attach.
     */
    private PostOrderContract.PostOrderView view;
    private DataRepository dataManager;
    /**
     * The container supplied by the caller; each request's Subscription is added here, so clearing
     * it cancels all pending requests together.
     */
    private CompositeSubscription subscription;

    /**
     * Must be called before any request or validation method, otherwise view, subscription and
     * dataManager are still null.
     */
    public void attach(PostOrderContract.PostOrderView view, CompositeSubscription compositeSubscription) {
        this.view=view;
        this.subscription=compositeSubscription;
        dataManager = DataRepository.getInstance();
    }

    /*
    *抽取代码文本中的条件Code
     */
    public ArrayList<String> extractKeys(String text){
        // Entries are separated by "," and each entry is "key|value"; the key is the part before
        // the first "|". For "A|1,B|2" the result is [A, B]. Entries without "|" are skipped, and
        // text must not be null.
        ArrayList<String> texts=new ArrayList<>();
        // A string with no comma is handled as one entry, so "A|1" gives [A] and "A1" gives an
        // empty list.
        if(text.contains(",")){
            String[] textArray=text.split(",");
            for (int i = 0; i <textArray.length ; i++) {
                String content=textArray[i];
                if(content.contains("|")){
                    String[] subArray=content.split("\\|");
                    texts.add(subArray[0]);
                }
            }
        }else {
            if(text.contains("|")){
                String[] subArray=text.split("\\|");
                texts.add(subArray[0]);
            }
        }
        return texts;
    }

    /*
    *抽取代码文本中的条件value
     */
    public ArrayList<String> extractValues(String text){
        // Same parsing as extractKeys, but keeps the part after the first "|". For "A|1,B|2" the
        // result is ["1", "2"], in the same order as the keys.
        ArrayList<String> texts=new ArrayList<>();
        if(text.contains(",")){
            String[] textArray=text.split(",");
            for (int i = 0; i <textArray.length ; i++) {
                String content=textArray[i];
                if(content.contains("|")){
                    // The -1 limit keeps trailing empty strings, so an entry like "A|" yields an
                    // empty value at index 1 instead of an array too short to index.
                    String[] subArray=content.split("\\|", -1);
                    texts.add(subArray[1]);
                }
            }
        }else {
            if(text.contains("|")){
                String[] subArray=text.split("\\|", -1);
                texts.add(subArray[1]);
            }
        }
        return texts;
    }


    /**
     * Loads a saved contact and hands it to loadLinkManDetailSuccess; a non-10000 response only
     * hides the loading indicator and shows no message. The method does not call showLoading
     * itself.
     */
    public void loadLinkManDetail(String sid,String contactsId) {
        Subscription subscription = dataManager.fetchLinkManDetail(sid,contactsId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object o) {
                onLinkManDetailReceived((ModelLinkManDetail) o);
            }

            public void onLinkManDetailReceived(ModelLinkManDetail manDetail){
                if(manDetail.getCode()==10000){
                    view.loadLinkManDetailSuccess(manDetail);
                }else {
                    view.disLoadIng();
                }
            }
        });
        // Registering with the shared container lets a delivery to the view be cancelled when the
        // container is cleared.
        this.subscription.add(subscription);
    }

    /**
     * Runs the same repository request as loadLinkManDetail, but passes the result to
     * loadLinkManDetailSuccessAssured, so the view can tell that the contact fills the insured
     * person's fields.
     */
    public void loadAssuredLinkManDetail(String sid,String contactsId) {
        Subscription subscription = dataManager.fetchLinkManDetail(sid,contactsId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object o) {
                onLinkManDetailAssuredReceived((ModelLinkManDetail) o);
            }

            public void onLinkManDetailAssuredReceived(ModelLinkManDetail manDetail){
                if(manDetail.getCode()==10000){
                    view.loadLinkManDetailSuccessAssured(manDetail);
                }else {
                    view.disLoadIng();
                }
            }
        });
        this.subscription.add(subscription);
    }


    /*
    *用来判断投保用户填写的表单数据是否有误
     */
    public void validateOrderForm(boolean isSame,String assurerName,String assurerIdCard,String assurerPhone,String assurerEmail,
                                  String assurerJob,String assurerArea,String assurerDetailArea,String assuredRelative,String assuredName,
                                  String assuredIdCard,String assuredJob,String assuredArea,String assuredDetailArea,boolean isAgree,
                                  BeanCommitOrderParams params){
        // Checks run in this order: required fields for the chosen case, agreement to the terms,
        // then format, gender and age checks. The first failure shows one message and returns, and
        // only a form that passes everything reaches view.toPostOrder. The params flags job,
        // addressContract and addressDetail decide whether the job and address fields are
        // required.
        if(!isSame){//投保人与被保人不同
            //判断基本信息是否填写
            if(assurerName==null||assurerName.isEmpty()){
                view.showMsg("请填写投保人的姓名");
                return;
            }else if(assurerIdCard==null||assurerIdCard.isEmpty()){
                view.showMsg("请填写投保人的身份证号");
                return;
            }else if(assurerPhone==null||assurerPhone.isEmpty()){
                view.showMsg("请填写投保人的手机号");
                return;
            }else if(assurerEmail==null||assurerEmail.isEmpty()){
                view.showMsg("请填写投保人的邮箱");
                return;
            }
            //判断关系,职业,地址是否填写
            if(assuredRelative==null||assuredRelative.isEmpty()){
                view.showMsg("请选择被保人与投保人的关系");
                return;
            }
            if(assuredName==null||assuredName.isEmpty()){
                view.showMsg("请填写被保人的姓名");
                return;
            }
            if(assuredIdCard==null||assuredIdCard.isEmpty()){
                view.showMsg("请填写被保人的证件号");
                return;
            }
            if(params.job){
                if(assuredJob==null||assuredJob.isEmpty()){
                    view.showMsg("请选择被保人的职业");
                    return;
                }
            }
            if(params.addressContract){
                if(assuredArea==null||assuredArea.isEmpty()){
                    view.showMsg("请选择被保人的联系地址");
                    return;
                }
            }
            if(params.addressDetail){
                if(assuredDetailArea==null||assuredDetailArea.isEmpty()){
                    view.showMsg("请填写被保人的详细地址");
                    return;
                }
            }
        }

        // When they are the same person, only the assurer arguments are checked; all assured
        // arguments are ignored.
        if(isSame){//投保人与被保人为同一人
            //判断填写的信息是否完整
            if(assurerName==null||assurerName.isEmpty()){
                view.showMsg("请填写投被保人的姓名");
                return;
            }else if(assurerIdCard==null||assurerIdCard.isEmpty()){
                view.showMsg("请填写投被保人的身份证号");
                return;
            }else if(assurerPhone==null||assurerPhone.isEmpty()){
                view.showMsg("请填写投被保人的手机号");
                return;
            }else if(assurerEmail==null||assurerEmail.isEmpty()){
                view.showMsg("请填写投被保人的邮箱");
                return;
            }
            //判断职业,地址是否填写
            if(params.job){
                if(assurerJob==null||assurerJob.isEmpty()){
                    view.showMsg("请选择投被保人的职业");
                    return;
                }
            }
            if(params.addressContract){
                if(assurerArea==null||assurerArea.isEmpty()){
                    view.showMsg("请选择投被保人的联系地址");
                    return;
                }
            }
            if(params.addressDetail){
                if(assurerDetailArea==null||assurerDetailArea.isEmpty()){
                    view.showMsg("请填写投被保人的详细地址");
                    return;
                }
            }
        }

        //判断协议是否同意
        if(!isAgree){
            view.showMsg(App.getInstance().getResources().getString(R.string.toast_please_to_read_know));
            return;
        }

        //判断投保人同被保人的信息
        Date agentDate=DateUtils.parseBirthdayFromIdCard(assurerIdCard);
        Date minDate=DateUtils.addYearsAndDays(agentDate,18,0);
        Date standardDate;
        if(isSame){
            standardDate=agentDate;
        }else {
            Date insuranceDate=DateUtils.parseBirthdayFromIdCard(assuredIdCard);
            standardDate=insuranceDate;
        }
        Date beginDate;
        // A nonzero minAgeDay takes precedence over minAge. For example, minAgeDay 30 puts the
        // lower bound 30 days after birth, and minAge is not used.
        if(params.minAgeDay!=0){
            beginDate=DateUtils.addYearsAndDays(standardDate,0,params.minAgeDay);
        }else {
            beginDate=DateUtils.addYearsAndDays(standardDate,params.minAge,0);
        }
        // maxAge + 1 lets anyone through until the day they turn maxAge + 1. With minAge 18 and
        // maxAge 60, the insured person passes strictly after the 18th birthday and strictly
        // before the 61st.
        Date endDate=DateUtils.addYearsAndDays(standardDate,params.maxAge+1,0);
        // The substring offsets require getCurrentDateTime to begin with a yyyy?MM?dd layout. The
        // Date constructor takes the year minus 1900 and a 0-based month, so nowDate is local
        // midnight today, with no time of day.
        int year=Integer.valueOf(DateUtils.getCurrentDateTime().substring(0,4));
        int month=Integer.valueOf(DateUtils.getCurrentDateTime().substring(5,7));
        int day=Integer.valueOf(DateUtils.getCurrentDateTime().substring(8,10));
        Date nowDate=new Date(year-1900,month-1,day);
        if(!isSame){//投保人和被保人是不同的
            if(!ValidationUtils.isValidName(assurerName)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_name));
                return;
            }else if(!ValidationUtils.isValidName(assuredName)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_name));
                return;
            }else if(!ValidationUtils.isValidIdCard(assurerIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assurer_lisence));
                return;
            }else if(!ValidationUtils.isValidIdCard(assuredIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence));
                return;
            }else if(ValidationUtils.getIdCardGender(assuredIdCard)==-1){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_assured_lisence));
                return;
            }else if(params.sex==1&&params.sex!=ValidationUtils.getIdCardGender(assuredIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_sex_man));
                return;
            }else if(params.sex==2&&params.sex!=ValidationUtils.getIdCardGender(assuredIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_sex_women));
                return;
            }else if(!ValidationUtils.isValidPhone(assurerPhone)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            }else if(!ValidationUtils.isValidEmail(assurerEmail)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }else if(minDate.compareTo(nowDate)==-1){
                // Both bounds must hold: beginDate already passed and endDate not yet reached.
                // Otherwise the age-range message is shown and the order is not posted.
                if(beginDate.compareTo(nowDate)==-1&&endDate.compareTo(nowDate)==1){
                    view.toPostOrder();
                    return;
                }else {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                    return;
                }
            }else {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                return;
            }
        }else {//投保人和被保人是同一个人
            // Same checks as the other branch, applied to the one person's fields. The first three
            // failures use literal messages instead of string resources.
            if(!ValidationUtils.isValidName(assurerName)){
                view.showMsg("请输入正确的投被保人姓名");
                return;
            }else if(!ValidationUtils.isValidIdCard(assurerIdCard)){
                view.showMsg("请输入正确投被保人证件号");
                return;
            }else if(ValidationUtils.getIdCardGender(assurerIdCard)==-1){
                view.showMsg("请输入正确被保人证件号");
                return;
            }else if(params.sex==1&&params.sex!=ValidationUtils.getIdCardGender(assurerIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_sex_man));
                return;
            }else if(params.sex==2&&params.sex!=ValidationUtils.getIdCardGender(assurerIdCard)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_sex_women));
                return;
            }else if(!ValidationUtils.isValidPhone(assurerPhone)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_phone));
                return;
            }else if(!ValidationUtils.isValidEmail(assurerEmail)){
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_email));
                return;
            }else if(minDate.compareTo(nowDate)==-1){
                if(beginDate.compareTo(nowDate)==-1&&endDate.compareTo(nowDate)==1){
                    view.toPostOrder();
                    return;
                }else {
                    view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_age_range));
                    return;
                }
            }else {
                view.showMsg(App.getInstance().getResources().getString(R.string.toast_right_min18));
                return;
            }
        }
    }

    /**
     * Builds the order request from already validated values. The assurer's name, ID, phone and
     * email go under realName, cardNumber, phoneNumber and email, and insuredInfo is passed
     * through as an already prepared string. Null arguments are stored as given.
     */
    public android.support.v4.util.ArrayMap<String,String> buildOrderParams(String userId, String productNumber, String productId,
                                                                          String planId, String assurerName, String assurerIdCard,
                                                                          String assurerPhone,String assurerEmail,String price,
                                                                          String purchases, String totalMoney, String beginDate, String endDate,
                                                                          String validityCityCode, String validityCity, String validityMonth, String destination,
                                                                          String addition, String cardType, String insuredInfo, String oneselfMark){
        // Every argument is put under the request field of the same name.
        android.support.v4.util.ArrayMap<String,String> params=new android.support.v4.util.ArrayMap<>();
        params.put("userId", userId);
        params.put("productNumber",productNumber);
        params.put("productId",productId);
        params.put("planId",planId);
        params.put("realName",assurerName);
        params.put("cardNumber",assurerIdCard);
        params.put("phoneNumber",assurerPhone);
        params.put("email",assurerEmail);
        params.put("price",price);
        params.put("purchases",purchases);
        params.put("totalMoney",totalMoney);
        params.put("beginDate",beginDate);
        params.put("endDate",endDate);
        params.put("validityCityCode", validityCityCode);
        params.put("validityCity",validityCity);
        params.put("validityMonth",validityMonth);
        params.put("destination",destination);
        params.put("addition",addition);
        params.put("cardType",cardType);
        params.put("insuredInfo",insuredInfo);
        params.put("oneselfMark",oneselfMark);
        return params;
    }
    
    /**
     * Sends the map from buildOrderParams. Both success and failure responses go to the view with
     * the full response object.
     */
    public void submitOrder(String sid,Map<String,String> params){
        Subscription subscription= dataManager.postOrder(sid,params).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the loading indicator and shows no message, unlike
                // the other requests.
                view.disLoadIng();
            }

            @Override
            public void onNext(Object o) {
                onPostOrderReceived((ModulePostOrderV2) o);
            }


            public void onPostOrderReceived(ModulePostOrderV2 orderV2){
                // The order response code is compared as the string "10000", while the other
                // responses compare an int.
                if(orderV2.getCode().equals("10000")){
                    view.postOrderSuccess(orderV2);
                }else {
                    view.postOrderFailed(orderV2);
                }
            }
        });
        this.subscription.add(subscription);
    }

    /**
     * This is the only request that shows the loading indicator itself, before subscribing.
     */
    public void loadRealNameInfo(String sid,String userId) {
        view.showLoading();
        Subscription subscription = dataManager.fetchRealNameInfo(sid,userId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.disLoadIng();
                view.showMsg("网络访问失败");
            }

            @Override
            public void onNext(Object o) {
                onRealInfoReceived((BeanRealInfo) o);
            }

            public void onRealInfoReceived(BeanRealInfo beanRealInfo){
                // The indicator is hidden on every response before the code is checked. A
                // non-10000 response shows the server's own message from getCodeMsg.
                view.disLoadIng();
                if(beanRealInfo.getCode()==10000){
                    view.getRealNameInfoSuccess(beanRealInfo);
                }else {
                    view.showMsg(beanRealInfo.getCodeMsg());
                }
            }
        });
        this.subscription.add(subscription);
    }
}
