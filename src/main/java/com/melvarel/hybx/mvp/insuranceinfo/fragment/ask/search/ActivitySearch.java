/*
 * Searches posts and answers by keyword, showing a list of matching users in a header above a
 * paged result list. initViews attaches a SearchPresenter, which calls back configRecyclerView and
 * then addRelatedUserLayout, so the list and its header are built before any search. Typing only
 * stores the trimmed keyword. A search starts when send or Enter calls mRecyclerView.refresh(),
 * after which onRefresh requests both users and the first page of results. Responses come back
 * through onSearchUserArrived and onSearchListArrived, and the presenter's completion callbacks
 * end the list's loading state and decide when paging stops.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search;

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
import com.melvarel.hybx.adapter.WatchAnswerAdapter2;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.mvp.search.ActivitySearchUserResult;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 吧/问答搜索页
 */
public class ActivitySearch extends ToolBarActivity implements OnItemClickListener, PRecyclerView.LoadingListener, SearchContract.SearchView {
    /**
     * Created in configRecyclerView over searchResults, and notified in onSearchListArrived after
     * each page is merged into that list.
     */
    private WatchAnswerAdapter2 resultAdapter;

    @BindView(R.id.et_keyword_search_group)
    EditText etKeywordSearch;
    @BindView(R.id.tv_cancel_search_group)
    TextView tvCancelSearch;
    @BindView(R.id.recyclerView)
    PRecyclerView mRecyclerView;
    @BindView(R.id.tv_input_txt_search_ask)
    TextView tvInputTxt;
    private SearchPresenter searchPresenter;
    /**
     * Trimmed text of the search box, updated on every edit. The next refresh or load-more sends
     * it, and it is null until the first edit.
     */
    private String keyword;
    /**
     * Copy of keyword taken in onRefresh, so it stays fixed until the next search.
     */
    private String searchedKeyword;
    /**
     * Page state taken from each result response. A value of 0 makes the next arriving page
     * replace the list, and the value is sent as start on the next load-more.
     */
    private int currentPage;
    /**
     * Compared with currentPage in loadCommentCompleted to stop further load-more requests.
     */
    private int totalPage;


    /**
     * Backing rows for resultAdapter; onItemClick indexes into it with an offset for the rows
     * above the results.
     */
    private List<ModuleBarWatchAnswer.DataBean> searchResults = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_ask);
    }

    @Override
    protected void initData() {
        super.setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Before the first search only the hint text shows; onRefresh swaps it for the list.
        tvInputTxt.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        searchPresenter = new SearchPresenter();
        // attach calls configRecyclerView and addRelatedUserLayout, so the bound views must
        // already exist here, and the header is added only after the adapter is set.
        searchPresenter.attach(this, subscriptions);
    }


    @Override
    public void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        resultAdapter = new WatchAnswerAdapter2(this, R.layout.item_ask_search, searchResults);
        resultAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(resultAdapter);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        // Footer texts for the loading state and for when setNoMore has ended paging.
        mRecyclerView.setFooterTexts("正在加载", "暂无更多搜索结果");
        etKeywordSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only stores the text; no request is made until send or Enter.
                keyword = editable.toString().trim();
            }
        });
        etKeywordSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Both the IME send action and any Enter key event are consumed, which stops the
                // editor from also handling them.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    handled = true;
                    // A hardware Enter sends a down and an up event, so refreshing only on
                    // ACTION_UP runs one search per press; the soft keyboard's send action comes
                    // without an event and counts as the up.
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            mRecyclerView.refresh();
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
        });
    }

    private RecyclerView relatedUserRecyclerView;
    private TextView noUserTextView;
    private ImageView arrowImageView;

    @Override
    public void addRelatedUserLayout() {
        // The content root is passed only for layout params; the header is not attached there,
        // because addHeaderView places it in the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_search_group_header, (ViewGroup) findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(headerView);
        arrowImageView = (ImageView) headerView.findViewById(R.id.iv_arrow_related_user);
        noUserTextView = (TextView) headerView.findViewById(R.id.tv_no_user_related_user);
        relatedUserRecyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView_related_user);
        arrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The full user search gets the keyword of the last search, not text typed after it.
                bundle.putString("arg", searchedKeyword);
                Navigator.startActivityWithExtras(ActivitySearch.this, ActivitySearchUserResult.class, bundle);
            }
        });

    }

    /**
     * Starts a new search. It hides the keyboard and hint, shows the list, resets paging, and
     * requests users and the first result page with the current keyword.
     */
    @Override
    public void onRefresh() {
        KeyboardUtils.hideSoftKeyboard(this);
        tvInputTxt.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // With currentPage at 0, the next arriving page clears the old results instead of
        // appending to them.
        currentPage = 0;
        searchedKeyword = keyword;
        HashMap<String, String> userParams = searchPresenter.buildUserParams(keyword);
        searchPresenter.loadUsers(userParams);
        loadSearchResults();
    }

    /**
     * Sends the current keyword, which differs from searchedKeyword if the box was edited after
     * the last search.
     */
    @Override
    public void onLoadMore() {
        loadSearchResults();
    }

    /**
     * Example: after a refresh currentPage is 0, so start is "0"; if the response reports current
     * page 1, the next load-more sends start "1".
     */
    private void loadSearchResults() {
        HashMap<String, String> params = searchPresenter.buildSearchParams(currentPage, keyword);
        searchPresenter.loadSearchResults(params);
    }


    @Override
    public void onSearchUserArrived(ModuleSearchUser searchUser) {
        ArrayList<ModuleSearchUser.DataBean> users = searchUser.getData();
        // An empty user list hides the grid and shows the no-user text instead.
        if (users.size() > 0) {
            relatedUserRecyclerView.setVisibility(View.VISIBLE);
            noUserTextView.setVisibility(View.GONE);
            // The arrow to the full user list shows only when the server total exceeds the 4 users
            // requested. For example, a total of 7 shows it and a total of 4 hides it.
            if (searchUser.getRecordsTotal() > 4) {
                arrowImageView.setVisibility(View.VISIBLE);
            } else {
                arrowImageView.setVisibility(View.GONE);
            }
            setUserView(users);
        } else {
            relatedUserRecyclerView.setVisibility(View.GONE);
            noUserTextView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each call replaces the grid's layout manager and adapter with new 4-column ones. Each cell
     * loads the avatar, shows the name, and opens that user's profile on tap.
     */
    public void setUserView(final ArrayList<ModuleSearchUser.DataBean> users) {
        relatedUserRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        relatedUserRecyclerView.setAdapter(new BaseRecyclerAdapter<ModuleSearchUser.DataBean>(this, R.layout.item_search_group_user, users) {
            @Override
            public void convert(ViewHolder holder, final ModuleSearchUser.DataBean bean, int position) {
                ImageView portraitImageView = (ImageView) holder.getView(R.id.iv_avatar_item_search_group_user);
                TextView usernameTextView = (TextView) holder.getView(R.id.tv_username_item_search_group_user);
                ImageLoader2.loadAvatar(ActivitySearch.this, bean.getUserImage(), portraitImageView);
                usernameTextView.setText(bean.getUserName());
                holder.getView(R.id.ll_root_item_search_group_user).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id is turned into a string by concatenation before it is passed
                        // to the profile screen.
                        Navigator.openUserInformation(ActivitySearch.this, bean.getUserId() + "");
                    }
                });
            }
        });
    }

    @Override
    public void onSearchListArrived(ModuleBarWatchAnswer result) {
        // A page arriving after a refresh replaces the list; later pages are appended.
        if (currentPage == 0) {
            searchResults.clear();
        }
        searchResults.addAll(result.getData());
        resultAdapter.notifyDataSetChanged();
        // The paging counters are taken from the server rather than incremented locally. For
        // example, a response with current page 1 and total 3 leaves load-more enabled.
        currentPage = result.getCurrentPage();
        totalPage = result.getTotalPage();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position counts the rows placed ahead of the results, so position 2 maps to
        // the first result.
        ModuleBarWatchAnswer.DataBean resultBean = searchResults.get(position - 2);
        Navigator.openDetailByType(this, resultBean.getType(), resultBean.getPkSid() + "", resultBean.getTitle());

    }

    /**
     * The click is wired by ActivitySearch_ViewBinding, which calls this when the cancel text is
     * tapped.
     */
    @OnClick(R.id.tv_cancel_search_group)
    public void close() {
        super.closeActivity();
    }

    /**
     * Called after the user request completes or fails.
     */
    @Override
    public void refreshCompleted() {
        mRecyclerView.refreshComplete();
    }

    /**
     * Called after a result-page request completes or fails. It ends the loading state and
     * disables load-more once currentPage reaches totalPage, for example 3 of 3.
     */
    @Override
    public void loadCommentCompleted() {
        mRecyclerView.refreshComplete();
        if (currentPage >= totalPage) {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Shows server error messages and request exception messages as a toast.
     */
    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
