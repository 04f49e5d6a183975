/*
 * Declares the callbacks a chat group screen must supply to ChatGroupPresenter: setting up both
 * lists, starting a load, the loading and error states, and receiving the user's groups together
 * with all groups.
 */
package com.melvarel.hybx.mvp.tabchat;

import com.melvarel.hybx.data.module.ModuleChatGroupList;

import java.util.List;

public class ChatGroupContract {
  interface ChatGroupView{
        void initMyGroupList();
        void initAllGroupList();
        void loadGroups();
        void showLoading();
        void onLoadError();
        void hideLoading();
        void onGroupsLoaded(List<ModuleChatGroupList.TalkingBarAttentionDtosBean> myGroupList,
                    List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> allGroupList);
    }
}
