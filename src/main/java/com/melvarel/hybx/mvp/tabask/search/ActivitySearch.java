/*
 * Runs a keyword search screen. The typed text is kept trimmed in keyword, and the send action or
 * Enter triggers a list refresh. Each refresh makes one related-user request and one paged answer
 * request through SearchPresenter. Results come back through the SearchView methods: showUsers
 * fills a four-column grid in the list header, showAnswers adds pages to the shared answers list,
 * and onLoadFinished stops paging after the last page. The field page is shared by onRefresh,
 * showAnswers and loadSearchPage: a new search sets it to 0, and each response replaces it with
 * the page number the server reports.
 */
package com.melvarel.hybx.mvp.tabask.search;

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
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.mvp.search.ActivitySearchUserResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索界面
 */
public class ActivitySearch extends ToolBarActivity implements OnItemClickListener, PRecyclerView.LoadingListener, SearchContract.SearchView {

    @BindView(R.id.et_keyword_search_group)
    EditText etKeywordSearch;
    @BindView(R.id.tv_cancel_search_group)
    TextView tvCancelSearch;
    @BindView(R.id.recyclerView)
    PRecyclerView mRecyclerView;
    @BindView(R.id.tv_input_txt_search_ask)
    TextView tvInputTxt;
    /**
     * Built once in initRecyclerView over the answers list below; showAnswers changes that same
     * list and then notifies this adapter.
     */
    private WatchAnswerAdapter2 adapter;
    private List<ModuleBarWatchAnswer.DataBean> answers = new ArrayList<>();

    private SearchPresenter presenter;

    /**
     * 0 marks a fresh search, and showAnswers clears old results only in that case. After each
     * response it holds the page number the server reported, which loadSearchPage hands to the
     * presenter.
     */
    private int page;
    /**
     * Last page number from the server; onLoadFinished compares page with it to turn off further
     * loading.
     */
    private int totalPage;

    /**
     * Trimmed text of the search field, updated on every edit; requests read it when they are
     * built.
     */
    private String keyword;
    /**
     * Copy of keyword taken when a search starts; only the header arrow reads it.
     */
    private String searchedKeyword;
    /**
     * The header views below are null until addHeaderView runs, and showUsers uses them without
     * checks, so the header must exist before any user result arrives.
     */
    private ImageView arrowView;
    private TextView noUserText;
    private RecyclerView relatedUserList;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_ask);
    }

    @Override
    protected void initData() {
        super.setToolbarVisibility(View.GONE);
    }

    /**
     * The hint text shows and the list stays hidden until the first search. onRefresh swaps the
     * two.
     */
    @Override
    protected void initViews() {
        tvInputTxt.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        // Results from the presenter arrive through the SearchView methods of this activity.
        presenter = new SearchPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        adapter = new WatchAnswerAdapter2(this, R.layout.item_ask_search, answers);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        mRecyclerView.setLoadingAndEmptyText("正在加载", "暂无更多搜索结果");

        etKeywordSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the text is stored here; nothing is requested until the send action.
                keyword = s.toString().trim();
            }
        });

        etKeywordSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches either the keyboard's send action or a hardware Enter key; any other
                // action returns false so the field handles it as usual.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘动作没有 KeyEvent 时按抬起处理
                    int action = event == null ? KeyEvent.ACTION_UP : event.getAction();
                    // Only key-up starts a refresh, so a physical Enter press (down, then up)
                    // searches once; returning true for both events consumes them.
                    switch (action) {
                        case KeyEvent.ACTION_UP:
                            mRecyclerView.refresh();
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 添加HeaderView
     */
    @Override
    public void addHeaderView() {

        // add headers
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_search_group_header,
                (ViewGroup) findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(headerView);

        arrowView = (ImageView) headerView.findViewById(R.id.iv_arrow_related_user);
        noUserText = (TextView) headerView.findViewById(R.id.tv_no_user_related_user);
        relatedUserList = (RecyclerView)headerView.findViewById(R.id.recyclerView_related_user);

        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The keyword of the last search is passed on, not text typed after it.
                bundle.putString("arg", searchedKeyword);
                Navigator.startActivityWithExtras(ActivitySearch.this, ActivitySearchUserResult.class, bundle);
            }
        });

    }

    /**
     * 搜索按钮响应方法
     */
    @Override
    public void onRefresh() {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this);
        tvInputTxt.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Resetting page makes showAnswers clear the previous results when this search's first
        // page arrives.
        page = 0;
        searchedKeyword = keyword;
        // Users and answers are requested separately and each response fills its own view, so
        // neither waits for the other.
        HashMap<String, String> userParams = presenter.createUserParams(keyword);
        presenter.requestUsers(userParams);
        loadSearchPage();
    }

    @Override
    public void onLoadMore() {
        loadSearchPage();
    }

    private void loadSearchPage() {
        // Uses the current keyword and page: 0 right after a refresh, later the page number the
        // last response reported.
        HashMap<String, String> params = presenter.createAnswerParams(page, keyword);
        presenter.requestAnswers(params);
    }

    /**
     * 填充网格视图
     */
    @Override
    public void showUsers(ModuleSearchUser moduleUsers) {
        ArrayList<ModuleSearchUser.DataBean> users = moduleUsers.getData();

        // An empty list hides the grid and shows the no-user text, and leaves the arrow as it was.
        if (users.size() > 0) {
            relatedUserList.setVisibility(View.VISIBLE);
            noUserText.setVisibility(View.GONE);

            // The arrow depends on recordsTotal rather than on the size of the returned list:
            // recordsTotal 6 shows it, 4 hides it.
            if (moduleUsers.getRecordsTotal() > 4) {//>4才展示箭头
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }

            bindUserGrid(users);
        } else {
            relatedUserList.setVisibility(View.GONE);
            noUserText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the grid's layout manager and adapter on every call, so the grid shows only the
     * latest result; tapping a cell opens that user's profile by id.
     */
    public void bindUserGrid(ArrayList<ModuleSearchUser.DataBean> users) {
        relatedUserList.setLayoutManager(new GridLayoutManager(this, 4));
        BaseRecyclerAdapter searchUserAdapter
                = new BaseRecyclerAdapter<ModuleSearchUser.DataBean>(this, R.layout.item_search_group_user, users) {

            @Override
            public void convert(final ViewHolder holder, final ModuleSearchUser.DataBean user, final int position) {

                final ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar_item_search_group_user);
                final TextView tvUsername = (TextView) holder.getView(R.id.tv_username_item_search_group_user);
                ImageLoader2.loadAvatar(ActivitySearch.this, user.getUserImage(), ivAvatar);
                tvUsername.setText(user.getUserName());


                holder.getView(R.id.ll_root_item_search_group_user).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用户详情
                        Navigator.openUserInformation(ActivitySearch.this, user.getUserId() + "");
                    }
                });
            }
        };

        relatedUserList.setAdapter(searchUserAdapter);
    }

    @Override
    public void showAnswers(ModuleBarWatchAnswer data) {
        // page is still 0 only for the first response after onRefresh, so only that response
        // clears the list.
        if (page == 0) {
            answers.clear();
        }
        List<ModuleBarWatchAnswer.DataBean> newData = data.getData();
        answers.addAll(newData);

        adapter.notifyDataSetChanged();
        // Taking the page from the response lets the next loadSearchPage continue from the
        // position the server reports.
        page = data.getCurrentPage();
        totalPage = data.getTotalPage();
    }

    /**
     * 回答条目点击事件
     */
    @Override
    public void onItemClick(View v, int position) {
        // The answers index is position minus 2: a tap on position 2 opens answers.get(0).
        ModuleBarWatchAnswer.DataBean answerBean = answers.get(position - 2);
        Navigator.openDetailByType(this, answerBean.getType(), answerBean.getPkSid() + "", answerBean.getTitle());
    }

    @OnClick(R.id.tv_cancel_search_group)
    public void close() {
        super.closeActivity();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadFinished() {
        mRecyclerView.refreshComplete();
        // Example: once page 3 of 3 has arrived, page >= totalPage turns off load-more.
        if (page >= totalPage) {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showToast(msg);
    }

}
