/*
 * Presents the mall order-detail screen. After attachView() supplies the view callbacks and a
 * subscription container, it requests either an order's detail or a payment order from the shared
 * DataRepository and routes each response back to the view. Both requests add their Subscription
 * to the caller's CompositeSubscription, so unsubscribing that container cancels any pending
 * request. attachView() must run first, because the other methods read the view, repository and
 * subscriptions fields it sets.
 */
package com.melvarel.hybx.mvp.mall.order.detail;

import rx.Observer;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class OrderDetailPresenter {
  private OrderDetailContract.View2 view;
  private CompositeSubscription subscriptions;
  private DataRepository repository;

  public void attachView(OrderDetailContract.View2 view,
      CompositeSubscription subscriptions) {
    this.view = view;
    this.subscriptions = subscriptions;
    repository = DataRepository.getInstance();
  }

  /**
   * Hides the loading indicator on both success and error; a response whose code is not "10000"
   * ends there, with no dialog and no callback.
   */
  public void loadOrderDetail(String orderId, String cate) {
    Subscription subscription = repository.fetchMallOrderDetail(orderId, cate)
        .subscribe(
            new Observer() {
              @Override
              public void onNext(Object response) {
                // The raw Observer receives Object, so the response is cast here; any other type
                // would throw ClassCastException.
                handleDetail((ModuleMallOrderDetail) response);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                view.disloading();
                view.showDialog("网络异常，请稍后重试");
              }

              public void handleDetail(ModuleMallOrderDetail detailData){
                view.disloading();
                if(detailData.getCode().equals("10000")){
                  view.loadOrderDetailArrived(detailData);
                }
              }
            }
        );
    subscriptions.add(subscription);
  }

  //去支付
  public void payOrder(String orderIds) {
    // Unlike loadOrderDetail, this path never calls disloading(). Code "10000" hands the whole
    // response to gotoSunUrl, and any other code shows the server's codeMsg in a dialog.
    Subscription subscription = repository.fetchPostOrderByAddress(orderIds).subscribe(new Observer() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        view.showDialog("网络异常，请稍后重试");
      }

      @Override
      public void onNext(Object response) {
        handleResult((ModulePostOrderV2) response);
      }

      public void handleResult(ModulePostOrderV2 data) {
        if (data.getCode().equals("10000")){
          view.gotoSunUrl(data);
        } else {
          view.showDialog(data.getCodeMsg());
        }

      }
    });
    subscriptions.add(subscription);
  }

}
