/*
 * Fetches one contact's details from DataRepository and passes them to the attached view.
 * attachView must run before loadLinkManDetail, because it supplies the view, the subscription
 * container and the repository.
 */
package com.melvarel.hybx.mvp.linkman.detail;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModelLinkManDetail;

public class LinkManDetailPresenter {
    private LinkManDetailContract.View2 view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public LinkManDetailPresenter() {
    }

    public void attachView (LinkManDetailContract.View2 view,CompositeSubscription subscriptions){
        this.view=view;
        this.subscriptions=subscriptions;
        repository= DataRepository.getInstance ();
    }

    public void loadLinkManDetail(String sid,String linkManId){
        Subscription subscription=repository.fetchLinkManDetail(sid,linkManId ).subscribe(new Observer(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(Object o) {
                // The Observer is raw, so each item is cast here to ModelLinkManDetail.
                handleDetail ((ModelLinkManDetail) o);

            }
            public void handleDetail(ModelLinkManDetail model){
                // Only code 10000 reaches the view; other codes, like errors, leave the screen
                // showing what it already had.
                if (model.getCode ()== 10000) {
                    view.loadLinkManDetailSuccess(model);
                }
            }
        });
        // Added to the activity's composite, so clearing that composite cancels a request still in
        // flight.
        subscriptions.add(subscription);
    }

}
