/*
 * Runs the two searches of the older search screen and passes each result to
 * SearchContract.SearchView. attachView stores the view and must run before either request,
 * because both callbacks call the stored view. requestUsers and requestAnswers each subscribe once
 * per call and report the end of the request whether it succeeds or fails. The create…Params
 * methods build the maps those requests take.
 */
package com.melvarel.hybx.mvp.tabask.search;

import android.content.Context;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleSearchUser;

import java.util.HashMap;

import rx.Observer;

/**
 * Searches users (/users/list, the first four) and answers (watchBar/list/answer, 20 a page) for
 * the older search screen. Code 10000 is success; other codes show the server's message.
 */
public class SearchPresenter {

    private SearchContract.SearchView view;
    private Context context;

    public void attachView(SearchContract.SearchView view, Context context) {
        this.view = view;
        this.context = context;
        // The order matters for the view: the list is set up before a header is added to it.
        view.initRecyclerView();
        view.addHeaderView();
    }

    public void requestUsers(HashMap<String, String> params) {
        DataRepository.getInstance().searchUsers(params).subscribe(new Observer<ModuleSearchUser>() {
            @Override
            public void onCompleted() {
                // Rx calls onNext before onCompleted, so showUsers or showMessage runs before the
                // refresh ends; on error onNext may never run, and only the refresh ends.
                view.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.onRefreshComplete();
            }

            @Override
            public void onNext(ModuleSearchUser result) {
                if (result.getCode() == 10000) {
                    view.showUsers(result);
                } else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    public void requestAnswers(HashMap<String, String> params) {
        DataRepository.getInstance().fetchBarWatchAnswers(params).subscribe(new Observer<ModuleBarWatchAnswer>() {
            @Override
            public void onCompleted() {
                // Both end paths call onLoadFinished, so the view's loading state clears even when
                // the request fails; a failure shows no message.
                view.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadFinished();
            }

            @Override
            public void onNext(ModuleBarWatchAnswer result) {
                if (result.getCode() == 10000) {
                    view.showAnswers(result);
                } else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    /** The first four users whose name holds the keyword. */
    public HashMap<String, String> createUserParams(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", keyword);
        params.put("start", "0");
        params.put("length", "4");
        return params;
    }

    /** Page "page" of the answers matching the keyword, newest first. */
    public HashMap<String, String> createAnswerParams(int page, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("condition", keyword);
        params.put("order", "1");
        // The page number is sent as given: page 2 goes as start "2", and nothing here multiplies
        // it by the length.
        params.put("start", page + "");
        params.put("length", "20");
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }
}
