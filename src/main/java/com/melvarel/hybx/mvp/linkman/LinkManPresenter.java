/*
 * Fetches pages of contacts and deletes contacts through DataRepository, and reports results to a
 * LinkManContract.View2. attachView must run first, because it sets the view, the
 * CompositeSubscription that every request is added to, and the repository. Only a response whose
 * code equals 10000 reaches the view; other codes, errors and completion cause no view callback.
 */
package com.melvarel.hybx.mvp.linkman;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModelAddLinkMan;
import com.melvarel.hybx.data.module.ModelLinkMan;

public class LinkManPresenter {
    private LinkManContract.View2 view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public void attachView(LinkManContract.View2 view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }

    public void loadLinkMen(String sid, int pageNumber, String token) {
        // The Observer is raw, so onNext casts each item to ModelLinkMan. An item of any other
        // type would throw ClassCastException.
        Subscription subscription = repository.fetchLinkMen(sid, pageNumber, token).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleResponse((ModelLinkMan) o);
            }

            public void handleResponse(ModelLinkMan linkMan) {
                int code = linkMan.getCode();
                if (code == 10000) {
                    view.loadLinkManSuccess(linkMan);
                }
            }
        });
        // Adding the request to the caller's composite lets the caller unsubscribe from all
        // pending requests at once.
        subscriptions.add(subscription);

    }

    public void deleteLinkMan(String sid, final String contactId) {
        Subscription subscription = repository.deleteLinkMan(sid, contactId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleResponse((ModelAddLinkMan) o);
            }

            public void handleResponse(ModelAddLinkMan modelAddLinkMan) {
                int code = modelAddLinkMan.getCode();
                if (code == 10000) {
                    // Reports the contactId captured from the call, not a value read from the
                    // response.
                    view.deleteLinkManSuccess(contactId);
                }
            }
        });
        subscriptions.add(subscription);

    }
}
