/*
 * Declares the view callbacks for two search screens: the group search with its related-user
 * header, and the paged related-user list. Both interfaces are package-private, so only classes in
 * this package can implement them.
 */
package com.melvarel.hybx.mvp.search;

import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleSearchUser;

public class SearchContract {
  interface SearchGroupView {
    /**
     * 配置相关用户列表
     */
    void addRelatedUserLayout();

    /**
     * 配置RecyclerView
     */
    void configRecyclerView();

    /**
     * 加载更多后刷新完成
     */
    void loadCommentCompleted();

    /**
     * 获取用户信息后回调
     *
     * @param userInfo
     */
    void onUserInfoArrived(ModuleSearchUser userInfo);

    /**
     * 获取列表信息后回调
     *
     * @param popularPage
     */
    void onTopicListArrived(ModuleBarWatchGroup popularPage);
    void showMsg(String msg);
  }
  /**
   * Implemented by ActivitySearchUserResult, where onUserListArrived delivers one page of matching
   * users.
   */
  interface UserResultView {
    /**
     * 配置RecyclerView
     */
    void configRecyclerView();

    /**
     * 获取用户信息后回调
     *
     * @param userPage
     */
    void onUserListArrived(ModuleSearchUser userPage);

    /**
     * 刷新完成
     */
    void refreshCompleted();
    void showMsg(String msg);
  }
}
