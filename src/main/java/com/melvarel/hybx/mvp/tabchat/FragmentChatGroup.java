/*
 * Shows two two-column grids of chat groups, the user's own and all groups, as the view side of
 * ChatGroupPresenter. initViews creates the presenter and attaches this fragment, which sets up
 * both grids and starts a load. Results refill the backing lists in place and refresh the
 * adapters. Events 99, 100 and 105 and the base reload hook fetch again, and every delivered
 * result updates AppState and then posts event 111.
 */
package com.melvarel.hybx.mvp.tabchat;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ChatGroupAdapter;
import com.melvarel.hybx.adapter.ChatGroupNoUserAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.utils.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentChatGroup extends BaseFragment implements ChatGroupContract.ChatGroupView {

  @BindView(R.id.recyclerview_chat_group_all)
  RecyclerView recyclerViewAllGroup;
  @BindView(R.id.recyclerview_chat_mygroup)
  RecyclerView recyclerViewMyGroup;

  @BindView(R.id.tv_prompt_chat_group)
  TextView tvPrompt;

  private ChatGroupNoUserAdapter allGroupAdapter;
  private ChatGroupAdapter myGroupAdapter;
  /**
   * These list objects are handed to the adapters at creation, so results are applied with clear
   * and addAll rather than by assigning new lists.
   */
  private ArrayList<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> allGroups = new ArrayList<>();
  private ArrayList<ModuleChatGroupList.TalkingBarAttentionDtosBean> myGroups = new ArrayList<>();
  private ChatGroupPresenter presenter;

  @Override
  protected void setupLayout() {
    setContentLayout(R.layout.fragment_bar_chat_group);
  }

  @Override
  protected void initViews() {
    presenter = new ChatGroupPresenter();
    presenter.attachView(this);
  }

  @Override
  public void initMyGroupList() {
    recyclerViewMyGroup.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    myGroupAdapter = new ChatGroupAdapter(getActivity(), R.layout.item_chat_group, myGroups);
    recyclerViewMyGroup.setAdapter(myGroupAdapter);
    // The own-groups grid starts hidden and is shown only after a load returns at least one own
    // group.
    recyclerViewMyGroup.setVisibility(View.GONE);
    myGroupAdapter.setItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // position indexes myGroups, the same list given to the adapter.
        ModuleChatGroupList.TalkingBarAttentionDtosBean item = myGroups.get(position);
        presenter.openGroup(getActivity(), item);
        Analytics.trackEvent(getActivity(),"聊吧",item.getTagName());
      }
    });
  }

  @Override
  public void initAllGroupList() {
    recyclerViewAllGroup.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    allGroupAdapter = new ChatGroupNoUserAdapter(getActivity(), R.layout.item_chat_group, allGroups);
    recyclerViewAllGroup.setAdapter(allGroupAdapter);
    allGroupAdapter.setItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean item = allGroups.get(position);
        presenter.openGroup(getActivity(), item);
        Analytics.trackEvent(getActivity(),"聊吧",item.getTagName());
      }
    });
  }

  @Override
  public void loadGroups() {
    // Parameters are rebuilt on every load, so the current token is read each time.
    HashMap<String, String> params = presenter.buildRequestParams();
    presenter.loadGroups(params);
  }

  @Override
  protected void onEvent(EventMessage message) {
    switch (message.type) {
      // Any of these three event types starts a fresh fetch; other types are ignored.
      case 99:
      case 100:
      case 105:
        loadGroups();

        break;
    }
  }

  @Override
  public void onGroupsLoaded(List<ModuleChatGroupList.TalkingBarAttentionDtosBean> myGroupList, List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> allGroupList) {
    // The all-groups list is replaced on every result; a null allGroupList would throw at addAll.
    allGroups.clear();
    allGroups.addAll(allGroupList);
    allGroupAdapter.notifyDataSetChanged();
    Log.i("TAG", "onGroupDataArrived: ====>" + allGroupList.size());
    AppState.getInstance().setAttentionGroups(allGroupList);

    // When myGroupList is null neither branch runs, so the grid, the prompt, myGroups and the
    // data-ready flag keep their earlier state.
    if(myGroupList!=null){
      // For example, two own groups hide the prompt, show the grid and set data-ready to true.
      // Zero groups show the prompt, hide the grid and set it to false, while the old myGroups
      // contents stay in place but hidden.
      if(myGroupList.size()>0){
        tvPrompt.setVisibility(View.GONE);
        recyclerViewMyGroup.setVisibility(View.VISIBLE);
        myGroups.clear();
        myGroups.addAll(myGroupList);
        myGroupAdapter.notifyDataSetChanged();
        AppState.getInstance().setDataReady(true);
      }else {
        tvPrompt.setVisibility(View.VISIBLE);
        recyclerViewMyGroup.setVisibility(View.GONE);
        AppState.getInstance().setDataReady(false);
      }
    }
    // Event 111 is posted after every delivered result, including when myGroupList is null.
    postEvent(new EventMessage(111));
  }

  @Override
  protected void reloadData() {
    loadGroups();
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public void hideLoading() {
    // Ending the loading state switches the base view to its content.
    showContent();
  }

  public void showLoadError() {
    showLoadFailed();
  }

  @Override
  public void onLoadError() {
    // After the failure view is shown, the base class's network check runs.
    showLoadError();
    super.checkNetwork();
  }

}
