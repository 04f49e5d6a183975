/*
 * Loads pages of a user's questions from DataRepository and maps each response to the question
 * view. attachView must run first, to store the view, the repository and the fragment's
 * CompositeSubscription, which then holds the Subscription of every request.
 */
package com.melvarel.hybx.mvp.user.question;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHomePageQuestion;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class QuestionPresenter {

    private QuestionContract.QuestionView view;
    private CompositeSubscription subscriptions;

    private DataRepository dataRepository;

    public void attachView(QuestionContract.QuestionView questionView, CompositeSubscription subscription) {
        view = questionView;
        subscriptions = subscription;

        dataRepository = DataRepository.getInstance();
        questionView.initView();
    }

    /**
     * Code 10000 sends the page to showQuestions and then showLoadSuccess, and otherwise the load
     * error is shown; onCompleted and onError both end by hiding loading.
     */
    public void loadQuestions(HashMap<String, String> map) {
        Subscription subscription = dataRepository.fetchHomePageQuestion(map)
                .subscribe(new Observer() {
            @Override
            public void onCompleted() {
            view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
                view.hideLoading();
            }

            @Override
            public void onNext(Object questions) {
                handleQuestions((ModuleHomePageQuestion) questions);
            }

            public void handleQuestions(ModuleHomePageQuestion questions) {
            int requestResult = questions.getCode();
            if (requestResult == 10000) {
                questions.getData();
                view.showQuestions(questions);
                view.showLoadSuccess();
            } else {
                view.showLoadError();
            }
        }
        });
        subscriptions.add(subscription);
    }

    /**
     * Adds a fixed type value to the usual paging keys, where start is the page number as text and
     * length is 20; for example, page 3 gives start "3".
     */
    public HashMap<String, String> buildListParams(String userId, String start) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "10003");
        map.put("userId", userId);
        map.put("start", start);
        map.put("length", "20");
        return map;
    }
}
