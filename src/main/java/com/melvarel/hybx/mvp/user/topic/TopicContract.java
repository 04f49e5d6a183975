/*
 * Declares the callbacks that TopicPresenter drives: adapter setup, topic page delivery, end of
 * loading, and failure or success display.
 */
package com.melvarel.hybx.mvp.user.topic;

import com.melvarel.hybx.data.module.ModuleHomePageTopic;

public class TopicContract {
    interface TopicView {

        void setupAdapter();

        void showTopics(ModuleHomePageTopic result);

        void hideLoading();

        void showFailure();

        void showLoadSuccess();
    }
}
