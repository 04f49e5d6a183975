/*
 * Drives the chat group screen. attachView stores the view and asks it to build both lists and
 * then load, which comes back into loadGroups here with parameters from buildRequestParams.
 * loadGroups shows loading, subscribes to the repository's group list and hands both lists of each
 * result to the view; completion hides loading and an error reports failure. openGroup turns
 * either group bean type into a GroupInfo and starts ActivityGroup with it in a bundle.
 */
package com.melvarel.hybx.mvp.tabchat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import rx.Observer;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GroupInfo;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.mvp.detail.chat.ActivityGroup;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

public class ChatGroupPresenter {
  private ChatGroupContract.ChatGroupView view;
  /**
   * Every other method reaches the screen through this field, so attachView must run first. List
   * setup is requested before loadGroups so the adapters exist when data arrives.
   */
  public void attachView(ChatGroupContract.ChatGroupView v) {
    view = v;

    view.initMyGroupList();
    view.initAllGroupList();
    view.loadGroups();
  }


  public void loadGroups(HashMap<String,String> params) {
    view.showLoading();

    // The Observer is raw, so each emitted item is cast to ModuleChatGroupList inside onNext.
    DataRepository.getInstance().fetchChatGroupList(params)
        .subscribe(new Observer() {
          @Override
          public void onNext(Object o) {
            bindGroups((ModuleChatGroupList) o);
          }

          @Override
          public void onCompleted() {
           // Loading is hidden only on completion; after an error onLoadError runs and hideLoading
           // does not.
           view.hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            view.onLoadError();
          }

          public void bindGroups(ModuleChatGroupList list) {
            view.onGroupsLoaded(list.getTalkingBarAttentionDtos(),list.getTalkingBarAttentionDtosNoUser());
          }
        });

  }


  public void openGroup(FragmentActivity activity, ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean item) {
    GroupInfo groupInfo = toGroupInfo(item);
    Bundle bundle = new Bundle();
    bundle.putSerializable(RouteKeys.routeActivityChatGroup , groupInfo);
    Navigator.startActivityWithExtras(activity , ActivityGroup.class , bundle);
  }

  /**
   * Copies the shared fields one to one, then derives the two image fields from the tag image
   * string.
   */
  public GroupInfo toGroupInfo(ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean item) {
    GroupInfo groupInfo = new GroupInfo();

    groupInfo.tagName = item.getTagName();
    groupInfo.userCount = item.getUserCount();
    groupInfo.postsCount = item.getPostsCount();
    groupInfo.attentionTypeId = item.getAttentionTypeId();
    groupInfo.isAttention = item.getIsAttention();
    groupInfo.tagRule = item.getTagRule();
    groupInfo.tagIntroduce = item.getTagIntroduce();
    String tagImg = item.getTagImage();
    // the tag image field holds two comma-separated images
    if (tagImg.contains(",")){
      // A limit of -1 keeps trailing empty parts, so "a.png," gives ["a.png", ""] and index 1
      // exists whenever a comma does. Parts after the second are ignored.
      String[] images = tagImg.split(",", -1);
      groupInfo.tagImageFirst = images[0];
      groupInfo.tagImageSecond = images[1];
    }else {
      // Without a comma both fields become empty strings, so a lone image value is not kept as the
      // first image.
      groupInfo.tagImageFirst = "";
      groupInfo.tagImageSecond = "";
    }
    return groupInfo;
  }

  public void openGroup(FragmentActivity activity, ModuleChatGroupList.TalkingBarAttentionDtosBean item) {
    GroupInfo groupInfo = toGroupInfo(item);
    Bundle bundle = new Bundle();
    bundle.putSerializable(RouteKeys.routeActivityChatGroup , groupInfo);
    Navigator.startActivityWithExtras(activity , ActivityGroup.class , bundle);
  }

  /**
   * Same mapping as the overload above, applied to the other bean type; the two overloads hold
   * identical logic.
   */
  public GroupInfo toGroupInfo(ModuleChatGroupList.TalkingBarAttentionDtosBean item) {
    GroupInfo groupInfo = new GroupInfo();
    groupInfo.tagName = item.getTagName();
    groupInfo.userCount = item.getUserCount();
    groupInfo.postsCount = item.getPostsCount();
    groupInfo.attentionTypeId = item.getAttentionTypeId();
    groupInfo.isAttention = item.getIsAttention();
    groupInfo.tagRule = item.getTagRule();
    groupInfo.tagIntroduce = item.getTagIntroduce();
    String tagImg = item.getTagImage();
    if (tagImg.contains(",")){
      String[] images = tagImg.split(",", -1);
      groupInfo.tagImageFirst = images[0];
      groupInfo.tagImageSecond = images[1];
    }else {
      groupInfo.tagImageFirst = "";
      groupInfo.tagImageSecond = "";
    }
    return groupInfo;
  }

  public HashMap<String, String> buildRequestParams() {
    HashMap<String, String> params = new HashMap<>();
    // The userId entry is filled with the value returned by UserManager's getToken.
    params.put("userId", UserManager.getInstance().getToken());
    return  params;
  }
}
