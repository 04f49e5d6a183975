/*
 * Loads product details from DataRepository and passes them to the view, and provides parsing and
 * sizing helpers. attachView must be called first, because it sets the view, the subscription
 * container and the repository that loadGoodsDetail uses. attachView also asks the view to
 * configure its schema and plan UIs. parseNames and parseValues split "name|value" pairs separated
 * by commas, and computeScaledSize fits an image to the screen width.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import rx.Observer;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenter {

    private ProductDetailContract.ProductDetailView view;
    private DataRepository dataManager;
    /**
     * The fetch subscription is added here so the owner of this container can cancel it.
     */
    private rx.subscriptions.CompositeSubscription callback;

    public void attachView(ProductDetailContract.ProductDetailView view, rx.subscriptions.CompositeSubscription callback) {
        this.view = view;
        this.callback = callback;
        dataManager = DataRepository.getInstance();
        view.configSchemaView();
        view.configPlanView();
    }

    // 获取商品详情
    public void loadGoodsDetail(String goodsId) {
        // onCompleted does nothing; showLoading(false) runs when a response reaches onNext or
        // when onError is called.
        callback.add(dataManager.fetchProductDetailV2(goodsId).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                view.showLoading(false);
            }

            @Override
            public void onNext(Object o) {
                handleProductDetail((ModuleProductDetailV2) o);
            }

            public void handleProductDetail(ModuleProductDetailV2 moduleProductDetailV2) {
                view.showLoading(false);
                // Only code "10000" fills the view. Any other code only hides the loading
                // indicator.
                if (moduleProductDetailV2.getCode().equals("10000")) {
                    ModuleProductDetailV2.DataBean dataBean = moduleProductDetailV2.getData();
                    List<ModuleProductDetailV2.DataBean.PlanListBean> planListBeans = dataBean.getPlanList();
                    // The first plan in the list becomes the default selection.
                    ModuleProductDetailV2.DataBean.PlanListBean defaultPlanListBean = planListBeans.get(0);
                    view.loadGoodsDetailSuccess(dataBean);
                    view.setSchemaView(planListBeans);
                    view.setDefaultValue(defaultPlanListBean);
                }
            }
        }));
    }

    /**
     * Example: "a|1,b|2" gives [a, b] and "a|1" gives [a]. Segments without "|" are skipped, so
     * "a,b|2" gives [b].
     */
    public ArrayList<String> parseNames(String p) {
        ArrayList<String> names = new ArrayList<>();

        if (p.contains(",")) {
            String[] qs = p.split(",");
            for (String q : qs) {
                if (q.contains("|")) {
                    String[] ps = q.split("\\|");
                    names.add(ps[0]);
                }
            }
        } else {
            if (p.contains("|")) {
                names.add(p.split("\\|")[0]);
            }
        }

        return names;
    }

    public ArrayList<String> parseValues(String p) {
        ArrayList<String> values = new ArrayList<>();

        if (p.contains(",")) {
            String[] qs = p.split(",");
            for (String q : qs) {
                if (q.contains("|")) {
                    // The -1 limit keeps trailing empty strings, so "b|" gives ["b", ""] and index
                    // 1 exists.
                    String[] ps = q.split("\\|", -1);
                    values.add(ps[1]);
                }
            }
        } else {
            if (p.contains("|")) {
                // Example: "a|1,b|" gives ["1", ""] and "a|1" gives ["1"].
                values.add(p.split("\\|", -1)[1]);
            }
        }

        return values;
    }

    /**
     * Example: a 750x300 image on a 1080px-wide screen gives {1080, 1080 * 300 / 750 = 432}. The
     * integer product is computed before the division, so the result is truncated. If either
     * dimension is not positive, the result is {0, 0}.
     */
    public int[] computeScaledSize(int width, int height, ActivityInsuranceDetailV2 context) {
        int[] ints = new int[2];
        if (width > 0 && height > 0) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int scaledHeight = screenWidth * height / width;
            ints[0] = screenWidth;
            ints[1] = scaledHeight;
        }

        return ints;
    }
}
