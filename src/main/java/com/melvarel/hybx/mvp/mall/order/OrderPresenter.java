/*
 * Runs the order-list, delete and pay-link requests through DataRepository and turns each reply
 * into a call on the attached OrderView. A reply's code is compared with the string "10000". A
 * match goes to the data callback, and any other code goes to a message or is dropped, depending
 * on the request. All subscriptions are added to the CompositeSubscription the view supplied in
 * attachView, which must be called first.
 */
package com.melvarel.hybx.mvp.mall.order;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleMallCommenV2;
import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.log2.Logger;

public class OrderPresenter {

    private OrderContract.OrderView view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public void attachView(OrderContract.OrderView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;

        // The repository is the shared singleton. Without attachView, every request method fails
        // on a null repository.
        repository = DataRepository.getInstance();
    }

    public void loadOrders(String userId, String pageNumber, String token, String status) {
        Subscription subscription = repository.fetchMallOrderList(userId, pageNumber, token, status).subscribe(new Observer() {
            @Override
            public void onCompleted() {
                // Runs after onNext, so showOrderList has already updated the page numbers that
                // onLoadComplete checks.
                view.onLoadComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are logged and the view's loading state is closed.
                Logger.printFormatted(throwable.toString(), new Object[0]);
                view.onLoadComplete();
            }

            @Override
            public void onNext(Object response) {
                handleOrderList((ModuleMallOrderList) response);
            }

            public void handleOrderList(ModuleMallOrderList orderListBean) {
                // equals is called on the code string. A code other than "10000" shows its message
                // and leaves the list unchanged, and onCompleted still follows.
                if (orderListBean.getCode().equals("10000")) {
                    view.showOrderList(orderListBean);
                } else {
                    view.showMessage(orderListBean.getCodeMsg());
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * position holds whatever int the caller passes, and the observer keeps it until the reply
     * arrives.
     */
    public void deleteOrder(final String userId, final String orderNo, final int position) {
        // Deletion is sent through deleteOrder with userId and orderNo. Only code "10000"
        // reaches the view. Other codes and errors give no callback.
        Subscription subscription = repository.deleteOrder(userId, orderNo).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object response) {
                // A reply of another type fails this cast.
                handleDeleteResult((ModuleMallCommenV2) response);
            }

            public void handleDeleteResult(ModuleMallCommenV2 moduleMallCommenV2) {
                if (moduleMallCommenV2.getCode().equals("10000")) {
                    // The value from confirmDelete, a per-confirm key, is passed back unchanged.
                    view.onDeleteSuccess(position);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * address is handed to fetchPostOrderByAddress. Code "10000" opens the pay page, and any other
     * code shows its message in a dialog.
     */
    public void loadPayUrl(String address) {
        Subscription subscription = repository.fetchPostOrderByAddress(address).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object response) {
                handlePayUrl((ModulePostOrderV2) response);
            }

            public void handlePayUrl(ModulePostOrderV2 ordersBean) {
                if(ordersBean.getCode().equals("10000")){
                    view.showPayPage(ordersBean);
                }else{
                    view.showConfirmDialog(ordersBean.getCodeMsg());
                }
            }
        });
        subscriptions.add(subscription);
    }
}
