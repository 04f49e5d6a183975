package com.melvarel.hybx.mvp.mall.order.detail;

import c.d_2;
import c.j;

import c.i.b_2;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class OrderDetailPresenter {
  private OrderDetailContract.View2 view;
  private b_2 subscriptions;
  private DataRepository repository;

  public void attachView(OrderDetailContract.View2 view,
      b_2 subscriptions) {
    this.view = view;
    this.subscriptions = subscriptions;
    repository = DataRepository.getInstance();
  }

  public void loadOrderDetail(String orderId, String cate) {
    j subscription = repository.fetchMallOrderDetail(orderId, cate)
        .a(
            new d_2() {
              @Override
              public void onNext(Object response) {
                handleDetail((ModuleMallOrderDetail) response);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
              }

              public void handleDetail(ModuleMallOrderDetail detailData){
                view.disloading();
                if(detailData.getCode().equals("10000")){
                  view.loadOrderDetailArrived(detailData);
                }
              }
            }
        );
    subscriptions.a(subscription);
  }

  //去支付
  public void payOrder(String orderIds) {
    j subscription = repository.fetchPostOrderByAddress(orderIds).a(new d_2() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {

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
    subscriptions.a(subscription);
  }

}
