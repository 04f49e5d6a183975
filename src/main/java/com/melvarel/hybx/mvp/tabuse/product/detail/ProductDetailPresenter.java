/*
 * Loads one product's detail and hands the outcome to a view. parseRequest stores the request
 * object taken from the launching intent. attachView then stores the view and the subscription
 * container, has the view set up its list, and fetches with the user token and product id. A
 * response with code 10000 goes to the view as data; any other response, or an error, is shown as
 * a message.
 */
package com.melvarel.hybx.mvp.tabuse.product.detail;

import android.content.Intent;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleProductDetail;

import java.util.HashMap;

class ProductDetailPresenter {

  private CompositeSubscription subscriptions;
  private ProductDetailContract.ProductDetailView view;
  private DataRepository dataSource;
  private GoodsDetailParams request;

  public void attachView(ProductDetailContract.ProductDetailView view, CompositeSubscription subscriptions) {
    this.view = view;
    this.subscriptions = subscriptions;
    this.dataSource = DataRepository.getInstance();

    this.view.configRecyclerView();

    // This relies on parseRequest having already set request.
    loadDetail(buildParams(request.productId));
  }

  //跳转时获取产品id。
  public GoodsDetailParams parseRequest(Intent intent) {
    request = (GoodsDetailParams) intent.getSerializableExtra("toActivityProductDetail");
    return request;
  }

  public void loadDetail(HashMap<String, String> dataMap) {
    Subscription subscription = dataSource.fetchProductDetail(dataMap)
      .subscribe(new Subscriber<ModuleProductDetail>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
          // The error is shown as the throwable's raw text.
          view.showMsg(throwable.toString());
        }

        @Override
        public void onNext(ModuleProductDetail detail) {
          handleDetail(detail);
        }

        public void handleDetail(ModuleProductDetail detail) {
          // Only code 10000 counts as success; any other code shows the response's own message.
          if (detail.getCode() == 10000) {
            view.productDetailUrlArrived(detail);
          } else {
            view.showMsg(detail.getMessage());
          }
        }
      });

    // Adding the subscription to the view's container lets the owner of that container cancel the
    // fetch.
    subscriptions.add(subscription);
  }

  //参数
  public HashMap<String, String> buildParams(String productId) {
    HashMap<String, String> dataMap = new HashMap<>();
    // The token is sent under the "userId" key, next to the product id under "pkSid".
    dataMap.put("userId", UserManager.getInstance().getToken());
    dataMap.put("pkSid", productId);
    return dataMap;
  }
}
