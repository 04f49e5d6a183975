/*
 * Searches by a typed keyword and shows two kinds of result in one list: a header with a grid of
 * related users, and below it a paged list of groups. Submitting from the keyboard refreshes the
 * list. onRefresh hides the keyboard, starts a user search and loads the first group page through
 * SearchUserPresenter, and onLoadMore loads further pages. Results come back through
 * onUserInfoArrived and onTopicListArrived. currentPage and totalPage, updated from each group
 * page, decide when the list is cleared and when it reports no more data.
 */
package com.melvarel.hybx.mvp.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.SearchGroupAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类功能：搜索界面
 */

public class ActivitySearchGroup extends ToolBarActivity implements
        OnItemClickListener, PRecyclerView.LoadingListener, SearchContract.SearchGroupView {

    @BindView(R.id.et_keyword_search_group)
    EditText etKeywordSearch; //搜索关键字填写
    @BindView(R.id.tv_cancel_search_group)
    TextView tvCancelSearch; //取消搜索
    @BindView(R.id.recyclerView)
    PRecyclerView mRecyclerView;
    @BindView(R.id.tv_input_txt_search_ask)
    TextView tvInputTxt;


    private TextView noUserText; //没有用户显示的文字
    private RecyclerView relatedUserList; //相关用户列表
    private ImageView relatedUserArrow; //相关用户箭头
    //加载分页需要
    private int currentPage;
    private int totalPage;
    private SearchUserPresenter presenter;
    /**
     * keyword follows the field's trimmed text on every edit. searchedKeyword holds the keyword as
     * of the last refresh, and the related-user arrow passes that value on.
     */
    private String keyword;
    private String searchedKeyword;
    private List<ModuleBarWatchGroup.DataBean> groupList = new ArrayList<>();
    private SearchGroupAdapter groupAdapter;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_ask);

    }

    @Override
    protected void initData() {
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        presenter = new SearchUserPresenter();
        tvInputTxt.setVisibility(View.VISIBLE);
        // The hint text stays visible until the first search, when onRefresh swaps it for the
        // list.
        mRecyclerView.setVisibility(View.GONE);
        presenter.attachUserInfoView(this, subscriptions);

    }


    @Override
    public void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        groupAdapter = new SearchGroupAdapter(this, R.layout.item_search_group, groupList);
        groupAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(groupAdapter);
        mRecyclerView.addItemDecoration( mRecyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        etKeywordSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every edit, so leading and trailing spaces never reach the search
                // parameters.
                keyword=s.toString().trim();
            }
        });
        etKeywordSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A hardware Enter key sends a down event and an up event. Both are consumed, but
                // only the up event refreshes, so one key press runs one search.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //输入法动作没有按键事件，按抬起处理
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            mRecyclerView.refresh();
                            break;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        });
    }

    @Override
    public void addRelatedUserLayout() {
        // The header is inflated against the content view to get layout parameters but not
        // attached to it (false), since the list takes it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_search_group_header, (ViewGroup) findViewById
                (android.R.id.content), false);
        mRecyclerView.addHeaderView(headerView);
        relatedUserArrow = (ImageView) headerView.findViewById(R.id.iv_arrow_related_user);
        noUserText = (TextView) headerView.findViewById(R.id.tv_no_user_related_user);
        relatedUserList = (RecyclerView) headerView.findViewById(R.id.recyclerView_related_user);
        // Opens the full user list for the keyword of the last search. ActivitySearchUserResult
        // reads it back through getSearchArg, so the "arg" key must match what that reads.
        relatedUserArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("arg", searchedKeyword);
                Navigator.startActivityWithExtras(ActivitySearchGroup.this, ActivitySearchUserResult.class, args);
            }
        });
    }

    @Override
    public void onRefresh() {
        KeyboardUtils.hideSoftKeyboard(this);
        tvInputTxt.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Resetting to 0 makes the next onTopicListArrived clear the old groups before adding the
        // first page.
        currentPage = 0;
        // Stores the submitted keyword for the related-user arrow, so later edits change keyword
        // but not this value.
        searchedKeyword = keyword;
        HashMap<String,String> userParams = presenter.buildUserSearchParams(keyword);
        presenter.fetchUserInfo(userParams);
        loadTopicPage();
    }

    @Override
    public void onLoadMore() {
        // Builds the parameters from currentPage, as last set from a group page, and from the
        // current value of keyword.
        loadTopicPage();
    }

    private void loadTopicPage() {
        HashMap<String, String> params = presenter.buildPageParams(currentPage, keyword);
        presenter.fetchTopicList(params);
    }


    @Override
    public void onUserInfoArrived(ModuleSearchUser userInfo) {
        ArrayList<ModuleSearchUser.DataBean> userList = userInfo.getData();
        if (userList.size() > 0) {
            relatedUserList.setVisibility(View.VISIBLE);
            noUserText.setVisibility(View.GONE);
            // More than four total matches shows the arrow to the full list. With the grid's four
            // columns, a total of 5 shows the arrow and a total of 4 hides it.
            if (userInfo.getRecordsTotal() > 4) {
                relatedUserArrow.setVisibility(View.VISIBLE);
            } else {
                relatedUserArrow.setVisibility(View.GONE);
            }
            setUserView(userList);
        } else {
            relatedUserList.setVisibility(View.GONE);
            noUserText.setVisibility(View.VISIBLE);
        }
    }

    public void setUserView(ArrayList<ModuleSearchUser.DataBean> userList) {
        // Each call replaces both the layout manager and the adapter, so every search rebuilds the
        // grid from its own user list.
        relatedUserList.setLayoutManager(new GridLayoutManager(this, 4));
        relatedUserList.setAdapter(new BaseRecyclerAdapter<ModuleSearchUser.DataBean>(this, R.layout.item_search_group_user, userList) {
            @Override
            public void convert(ViewHolder holder, final ModuleSearchUser.DataBean userSearchBean, int position) {
                final ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar_item_search_group_user);
                TextView tv_name = (TextView) holder.getView(R.id.tv_username_item_search_group_user);
                ImageLoader2.loadAvatar(ActivitySearchGroup.this, userSearchBean.getUserImage(), iv_avatar);
                tv_name.setText(userSearchBean.getUserName());
                holder.getView(R.id.ll_root_item_search_group_user).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openUserInformation(ActivitySearchGroup.this, userSearchBean.getUserId() + "");
                    }
                });

            }
        });
    }


    @Override
    public void onTopicListArrived(ModuleBarWatchGroup groupData) {
        // Only a reset page (0) clears the list. Pages from load-more are appended after the
        // existing groups.
        if (currentPage == 0) {
            groupList.clear();
        }
        groupList.addAll(groupData.getData());
        groupAdapter.notifyDataSetChanged();
        // Taking the page numbers from the response keeps paging in step with the server.
        // loadCommentCompleted compares these two values.
        currentPage = groupData.getCurrentPage();
        totalPage = groupData.getTotalPage();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions run two ahead of groupList indexes, so position 2 opens
        // groupList.get(0).
        ModuleBarWatchGroup.DataBean dataBean = groupList.get(position - 2);
        Navigator.openDetailByType(ActivitySearchGroup.this, dataBean.getType(), dataBean.getPkSid() + "", dataBean.getTitle());
    }
    @OnClick(R.id.tv_cancel_search_group) public void close(){
        super.closeActivity();
    }

    public void refreshCompleted() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void loadCommentCompleted() {
        mRecyclerView.refreshComplete();
        // For example, after a page that reports currentPage 3 and totalPage 3, the list is marked
        // as having no more data.
        if (currentPage >= totalPage) {
            mRecyclerView.setNoMore(true);
        }
    }


    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
