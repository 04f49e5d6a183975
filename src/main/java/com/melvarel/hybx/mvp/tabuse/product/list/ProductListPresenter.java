/*
 * Fetches product pages and picks the header text and image for an insurance category on behalf of
 * ProductListContract.ProductListView. attach stores the view and the shared
 * CompositeSubscription, then immediately calls setupAdapter and showHeader, so the fragment must
 * already hold its parameters. loadProducts subscribes to the repository's product list and passes
 * a successful result to showProducts or the server message to showError. It ends loading either
 * way, and its subscription joins the shared collection. buildQuery, getInsuranceDescription and
 * getInsuranceImage keep no state of their own.
 */
package com.melvarel.hybx.mvp.tabuse.product.list;

import android.os.Bundle;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.ImageUrls;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleProductList;

import java.util.HashMap;

class ProductListPresenter {

    private ProductListContract.ProductListView view;
    private DataRepository dataRepository;
    /**
     * Belongs to the fragment and is only added to here, so each request lives in the fragment's
     * collection.
     */
    private CompositeSubscription subscriptions;

    public void attach(ProductListContract.ProductListView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;

        // The repository is set before the view callbacks run, so any later loadProducts call can
        // use it.
        this.dataRepository = DataRepository.getInstance();
        this.view.setupAdapter();
        this.view.showHeader();
    }
    /**
     * 参数提取
     */
    public GoodsDetailParams extractParams(Bundle bundle) {
        // Throws if the fragment was created without arguments, since bundle is dereferenced;
        // getFragment in ActivityProductDetailCompany supplies the object under this key.
        return (GoodsDetailParams) bundle.getSerializable(
                "FragmentProductList");
    }

    /**
     * 加载列表信息
     */
    public void loadProducts(HashMap<String, String> options) {
        // finishRefresh runs on completion, after the result has been handled, or on error.
        Subscription subscription = dataRepository.fetchProductList(options)
                .subscribe(new Observer<ModuleProductList>() {

                    @Override
                    public void onNext(ModuleProductList moduleProductList) {
                        handleResult(moduleProductList);
                    }

                    @Override
                    public void onCompleted() {
                        // finishRefresh runs after any onNext calls, and it runs whether the code
                        // was accepted or not.
                        view.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only ends loading; the view gets no message for it.
                        view.finishRefresh();
                    }

                    public void handleResult(ModuleProductList data) {
                        // Only code 10000 passes data to the view; any other code shows the
                        // message carried in the response.
                        if (data.getCode() == 10000) {
                            view.showProducts(data);
                        } else {
                            view.showError(data.getMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 条件拼装
     */
    public HashMap<String, String> buildQuery(String companyId, String insuranceTypeId, int page) {
        HashMap<String, String> options = new HashMap<>();
        options.put("userId", UserManager.getInstance().getToken());
        // A null or empty company id is sent as an empty string, e.g. null becomes "" and "15"
        // stays "15"; the assignment back to the parameter has no effect after this line.
        options.put("companyId", companyId=TextUtils.isEmpty(companyId)? "" : companyId);
        // Passed as given; HashMap accepts a null value here.
        options.put("insuranceTypeId", insuranceTypeId);
        // The page number is sent as start, so page 2 becomes "2", with length fixed at 20 items.
        options.put("start", page + "");
        options.put("length", "20");

        return options;
    }

    /**
     * 产品描述，未知类型原样返回
     */
    public String getInsuranceDescription(String type) {
        // Unknown codes fall through every case and return the code itself, e.g. "99999" returns
        // "99999". A null type throws NullPointerException, because a switch on a String
        // dereferences it.
        String value = type;
        switch (type) {
            case "80001":
                value = "以被保险人的身体为保险标的，使被保险人在疾病或意外事故所致伤害时发生的费用或损失获得补偿的一种保险。";
                break;
            case "80002":
                value = "以意外伤害而致身故或残疾为给付保险金条件的人身保险。";
                break;
            case "80003":
                value = "以被保险人的寿命为保险标的，且以被保险人的生存或死亡为给付条件的人身保险。";
                break;
            case "80004":
                value = "集保险保障及投资功能于一身的保险产品。";
                break;
            case "80005":
                value = "以人的生命或身体为保险对象，在被保险人年老退休或保期届满时，由保险公司按合同规定支付养老金。";
                break;
            case "80006":
                value = "投保人根据合同约定，向保险人交付保险费，保险人按保险合同的约定对所承保的财产及其有关利益因自然灾害或意外事故造成的损失承担赔偿责任的保险。";
                break;
            case "80007":
                value = "专门为少年儿童设计的，用于解决其成长过程中所需要的教育、创业、婚嫁费用，以及应付孩子可能面临的疾病、伤残、死亡等风险的保险产品。";
                break;
            case "80008":
                value = "以特定重大疾病，如恶性肿瘤、急性心肌梗塞、脑中风后遗症等为保障项目，当被保险人患有上述疾病时，由保险公司对所花医疗费用给予适当补偿的保险产品。";
                break;
            case "80009":
                value = "依一定数额交纳保险金，遇到一些疾病或意外时，可以获得一定数额的医疗费用。";
                break;

        }
        return value;
    }

    /**
     * 图片资源
     */
    public String getInsuranceImage(String type) {
        // Starts as the same image as "80001", so any code outside the nine cases gets that image;
        // a null type throws, as in getInsuranceDescription.
        String value = ImageUrls.bannerImage6;
        switch (type) {
            case "80001":
                value = ImageUrls.bannerImage6;
                break;
            case "80002":
                value = ImageUrls.bannerImage7;
                break;
            case "80003":
                value = ImageUrls.bannerImage2;
                break;
            case "80004":
                value = ImageUrls.bannerImage1;
                break;
            case "80005":
                value = ImageUrls.bannerImage4;
                break;
            case "80006":
                value = ImageUrls.bannerImage9;
                break;
            case "80007":
                value = ImageUrls.bannerImage3;
                break;
            case "80008":
                value = ImageUrls.bannerImage8;
                break;
            case "80009":
                value = ImageUrls.bannerImage5;
                break;

        }
        return value;
    }
}
