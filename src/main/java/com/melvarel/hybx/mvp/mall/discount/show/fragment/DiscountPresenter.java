/*
 * Fetches one page of discounts through DataRepository and passes the parsed response to the
 * attached DiscountView. A response with code 10000 goes to showDiscounts, and any other code or
 * an error goes to showEmpty. Each request is added to the view's CompositeSubscription.
 */
package com.melvarel.hybx.mvp.mall.discount.show.fragment;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanDiscount;

public class DiscountPresenter {

    private DiscountContract.DiscountView view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    /**
     * Must run before loadDiscounts, which uses the view, subscription set and repository stored
     * here.
     */
    public void attachView(DiscountContract.DiscountView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;

        repository = DataRepository.getInstance();
    }

    public void loadDiscounts(String userId, int pageNum, String token, String type) {
        Subscription subscription = repository.fetchDiscount(userId, pageNum, token, type).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showEmpty();
            }

            @Override
            public void onNext(Object response) {
                // The raw Observer receives Object, so a response of another type fails this cast.
                handleDiscount((BeanDiscount) response);
            }

            public void handleDiscount(BeanDiscount discount) {
                if (10000 == discount.getCode()) {
                    view.showDiscounts(discount);
                } else {
                    view.showEmpty();
                }
            }
        });
        subscriptions.add(subscription);
    }
}
