/*
 * Declares the callbacks a question list screen implements so its presenter can deliver pages and
 * loading or error states.
 */
package com.melvarel.hybx.mvp.user.question;

import com.melvarel.hybx.data.module.ModuleHomePageQuestion;

public class QuestionContract {

    interface QuestionView {
        void initView();
        void showQuestions(ModuleHomePageQuestion questions);
        void hideLoading();
        void showLoadError();
        void showLoadSuccess();
    }
}
