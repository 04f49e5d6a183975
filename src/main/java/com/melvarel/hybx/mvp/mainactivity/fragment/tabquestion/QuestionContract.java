/*
 * Callbacks through which QuestionPresenter hands filter tags, followed groups, answer pages and
 * failures to the view; FragmentQuestion implements them.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion;

import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleChatGroupList;

import java.util.List;

public class QuestionContract {
    interface QuestionView {
        void hideLoading();

        void showFilterTags(ModuleAskFilterTags askFilterTags);

        void showBarAttentions(List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> list);

        void showAnswers(ModuleBarWatchAnswer moduleBarWatchAnswer);

        /**
         * Called from the answer stream's onError; the fragment then resets paging and filters.
         */
        void onNetworkError();

        //服务端错误，加载更多时进行的提示
        void onBusinessError();
    }
}
