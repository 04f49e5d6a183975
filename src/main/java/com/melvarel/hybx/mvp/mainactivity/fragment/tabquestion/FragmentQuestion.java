/*
 * Shows a question-and-answer feed in a swipe-refreshable list, with hot/newest sorting, a tag
 * filter popup and cards that open followed chat groups. The first time the fragment becomes
 * visible, it asks QuestionPresenter for filter tags, followed groups and the first answer page.
 * The presenter answers through showFilterTags, showBarAttentions, showAnswers or one of the error
 * methods. The paging fields (currentPage, totalPage, noMoreData, loadingMore) and the query
 * fields order and tagIds are shared by the refresh, header, scroll and popup handlers. Each
 * handler sets them before calling loadAnswers, which reads them into the request.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.article.GroupInfo;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.detail.chat.ActivityGroup;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter.AdapterQuestion;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter.AdapterQuestionHeader;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentQuestion extends BaseFragment implements QuestionContract.QuestionView {
    @BindView(R.id.mSwipe_question)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_question)
    RecyclerView recy;

    private Context context;
    private QuestionPresenter presenter;
    /**
     * Both tag adapters are built in showFilterTags, peopleAdapter from filter group 1 and
     * productAdapter from group 0, and every popup opened afterwards reuses them.
     */
    private AdapterQuestionHeader peopleAdapter;
    private AdapterQuestionHeader productAdapter;
    /**
     * Filter groups from the server; the popup treats index 0 as the product grid and index 1 as
     * the people grid.
     */
    private List<ModuleAskFilterTags.TagBean> filterTags = new ArrayList<>();
    /**
     * Followed chat groups shown as topic cards; onTopicClick indexes into this list by card
     * position.
     */
    private List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> barAttentions = new ArrayList<>();
    /**
     * The same list instance is handed to questionAdapter and is never reassigned, so it is
     * cleared and appended in place and the adapter only needs notifyDataSetChanged.
     */
    private ArrayList<ModuleBarWatchAnswer.DataBean> answers = new ArrayList<>();

    private AdapterQuestion questionAdapter;
    /**
     * Sort key sent as order: empty for hot, "1" for newest.
     */
    private String order = "";
    /**
     * Selected tag ids joined with a trailing comma, e.g. "7,12,", and sent as sources; empty
     * means no filter.
     */
    private String tagIds = "";
    /**
     * Page number last reported by the server, or 0 before any response and after a reset. It is
     * sent as start on the next load, and a value of 0 also tells showAnswers to replace the rows
     * rather than append.
     */
    protected int currentPage = 0;
    protected int totalPage;
    /**
     * noMoreData is set once the scroll listener finds currentPage has reached totalPage, and it
     * is cleared by the refresh, sort and filter reloads. loadingMore blocks a second load-more
     * request while one is pending and is cleared by every answer callback.
     */
    private boolean noMoreData = false;
    private boolean loadingMore = false;
    /**
     * Makes setUserVisibleHint run the initial loads only the first time the tab becomes visible.
     */
    private boolean firstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because setupAnswerList, the popup and showFilterTags build adapters and inflate layouts
        // with it.
        this.context = context;
    }

    /**
     * Called by presenter.attach during initViews; it hides the base title and, on API 19 and
     * above, the holder's status-bar view.
     */
    @Override
    public void hideLoading() {
        setTitleVisibility(View.GONE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            holder.setStatusBarVisibility(View.GONE);
        }
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_question);
    }

    @Override
    protected void initViews() {
        // The presenter shares the base fragment's subscriptions container, and attach calls
        // hideLoading immediately.
        presenter = new QuestionPresenter();
        presenter.attach(this, subscriptions);
        setupAnswerList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading is lazy: nothing is requested until the tab is first shown, and firstLoad is
        // cleared first so that later visibility changes do nothing.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            postEvent(new EventMessage(153));
            // Filter tags, followed groups and answers are three separate requests, each reported
            // back through its own view callback.
            presenter.loadFilterTags(null);
            HashMap<String, String> params = presenter.buildUserParams();
            presenter.loadBarAttentions(params);
            loadAnswers();
        }
    }

    /**
     * Uses the bound recy and swipeRefreshLayout, so it runs from initViews after binding and sets
     * up the adapter, the refresh, the header, topic and item listeners, and scroll paging.
     */
    public void setupAnswerList() {
        recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        questionAdapter = new AdapterQuestion(context, answers);
        recy.setAdapter(questionAdapter);
        // Highlights hot to match the initial empty order.
        questionAdapter.selectHot();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 0 makes showAnswers clear the list before adding the refreshed
                // page; the current order and tagIds are kept.
                currentPage = 0;
                noMoreData = false;
                loadAnswers();
            }
        });
        questionAdapter.setHeaderClickListener(new AdapterQuestion.HeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position) {
                // The header reports negative codes: -1 is hot, -2 newest and -3 filter. The page
                // is reset for all three, but -3 loads nothing until the popup is confirmed.
                currentPage = 0;
                if (position == -1) {
                    postEvent(new EventMessage(153));
                    questionAdapter.selectHot();
                    order = "";
                    noMoreData = false;
                    loadAnswers();
                } else if (position == -2) {
                    postEvent(new EventMessage(153));
                    questionAdapter.selectNewest();
                    order = "1";
                    noMoreData = false;
                    loadAnswers();
                } else if (position == -3) {
                    showFilterPopup(view);
                }
            }
        });
        questionAdapter.setTopicClickListener(new AdapterQuestion.TopicClickListener() {
            @Override
            public void onTopicClick(View view, int position) {
                if (barAttentions != null && barAttentions.size() > 0) {
                    ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean barBean = barAttentions.get(position);

                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.tagName = barBean.getTagName();
                    groupInfo.userCount = barBean.getUserCount();
                    groupInfo.postsCount = barBean.getPostsCount();
                    groupInfo.attentionTypeId = barBean.getAttentionTypeId();
                    groupInfo.isAttention = barBean.getIsAttention();
                    groupInfo.tagRule = barBean.getTagRule();
                    groupInfo.tagIntroduce = barBean.getTagIntroduce();
                    String tagImage = barBean.getTagImage();
                    // Two image URLs are packed in one comma-separated string: "a.png,b.png" gives
                    // first "a.png" and second "b.png", extra entries are ignored, and a value
                    // without a comma leaves both empty. The -1 limit keeps trailing empty parts,
                    // so "a.png," still yields two elements.
                    if (tagImage.contains(",")) {
                        String[] images = tagImage.split(",", -1);
                        groupInfo.tagImageFirst = images[0];
                        groupInfo.tagImageSecond = images[1];
                    } else {
                        groupInfo.tagImageFirst = "";
                        groupInfo.tagImageSecond = "";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RouteKeys.routeActivityChatGroup, groupInfo);
                    Navigator.startActivityWithExtras(context, ActivityGroup.class, bundle);
                    Analytics.trackEvent(getActivity(), "聊吧", barBean.getTagName());
                }
            }
        });
        questionAdapter.setItemClickListener(new AdapterQuestion.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen chosen by the answer's type, with pkSid passed as a
                // string.
                ModuleBarWatchAnswer.DataBean itemBean = answers.get(position);
                Navigator.openDetailByType(getActivity(), itemBean.getType(), itemBean.getPkSid() + "", itemBean.getTitle());
            }
        });

        //滑动监听
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = linearLayoutManager
                        .findLastVisibleItemPosition();
                // the list holds two header rows before the answers
                if (lastVisiblePosition == answers.size() + 2) {
                    // The check matches when the row after the last answer is the last visible
                    // one, e.g. position 22 with 20 answers. While currentPage < totalPage another
                    // page is requested, and loadingMore keeps repeated scroll events from sending
                    // it twice. Otherwise noMoreData latches and the footer is switched to
                    // showFooterError.
                    if (currentPage < totalPage) {
                        if (!noMoreData && !loadingMore) {
                            loadingMore = true;
                            loadAnswers();
                        }
                    } else {
                        noMoreData = true;
                        questionAdapter.showFooterError();
                    }
                }
            }
        });
    }

    private void showFilterPopup(View view) {
        // Each popup starts with no selected ids; tagIds is rebuilt from the grid selection on
        // confirm.
        tagIds = "";
        int[] location = new int[]{0, 0};
        // Example placement: a header view at window (600, 400) sized 120x90 puts the popup top at
        // y 460 and the arrow's left margin at 680, two thirds of the way across and down the
        // view.
        view.getLocationInWindow(location);
        View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_hot_question, null);
        final PopupWindow window = new PopupWindow(alertLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable, together with outside-touchable, lets a tap outside close the
        // popup.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, location[1] + view.getHeight() * 2 / 3);
        ImageView ivArrow = (ImageView) alertLayout.findViewById(R.id.iv_dialog_arrow);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
        int margin = location[0] + view.getWidth() * 2 / 3;
        layoutParams.setMargins(margin, 0, 0, 0);
        ivArrow.setLayoutParams(layoutParams);

        final RecyclerView productRecy = (RecyclerView) alertLayout.findViewById(R.id.rv_product);
        final RecyclerView peopleRecy = (RecyclerView) alertLayout.findViewById(R.id.rv_people);
        TextView clearTags = (TextView) alertLayout.findViewById(R.id.tv_clear_tags);
        TextView confirmTags = (TextView) alertLayout.findViewById(R.id.tv_confirm_tags);
        productRecy.setLayoutManager(new GridLayoutManager(context, 4));
        peopleRecy.setLayoutManager(new GridLayoutManager(context, 4));
        // Each tag's selected state lives on its item view and is toggled by the adapters' click
        // listeners set in showFilterTags.
        productRecy.setAdapter(productAdapter);
        peopleRecy.setAdapter(peopleAdapter);

        clearTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselects the item views of both grids and drops any ids gathered so far.
                for (int i = 0; i < peopleAdapter.getItemCount(); i++) {
                    peopleRecy.getChildAt(i).setSelected(false);
                }
                for (int i = 0; i < productAdapter.getItemCount(); i++) {
                    productRecy.getChildAt(i).setSelected(false);
                }
                tagIds = "";
            }
        });

        confirmTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup, resets to page 0 and empties the list before loading, so
                // the filtered results replace the old ones.
                window.dismiss();
                currentPage = 0;
                answers.clear();
                questionAdapter.notifyDataSetChanged();
                postEvent(new EventMessage(153));
                noMoreData = false;
                // Child index i of each grid maps to tag i of its group: the product grid to group
                // 0 and the people grid to group 1. Selecting a product tag with id 7 and a people
                // tag with id 12 gives "7,12,".
                for (int i = 0; i < productRecy.getChildCount(); i++) {
                    if (productRecy.getChildAt(i).isSelected()) {
                        tagIds = tagIds + filterTags.get(0).getTags().get(i).getTagId() + ",";
                    }
                }
                for (int i = 0; i < peopleRecy.getChildCount(); i++) {
                    if (peopleRecy.getChildAt(i).isSelected()) {
                        tagIds = tagIds + filterTags.get(1).getTags().get(i).getTagId() + ",";
                    }
                }
                loadAnswers();
            }
        });
    }

    private void loadAnswers() {
        if (questionAdapter != null) {
            // questionAdapter is null only before setupAnswerList has run; otherwise the footer is
            // reset before every request.
            questionAdapter.resetFooter();
        }
        // The page size is fixed at 20 and currentPage is sent as start, so a first load sends 0
        // and a load-more sends the page last reported by the server.
        android.support.v4.util.ArrayMap<String, String> params = presenter.buildAnswerParams(order, currentPage, tagIds, "20");
        presenter.loadAnswers(params);
    }

    @Override
    public void showFilterTags(ModuleAskFilterTags filterBeanList) {
        // Expects at least two groups, with group 0 filling the product grid and group 1 the
        // people grid. Both adapters are replaced on every call, so a popup opened after a reload
        // shows the new tags.
        filterTags = filterBeanList.getTags();
        productAdapter = new AdapterQuestionHeader(context, filterTags.get(0).getTags());
        peopleAdapter = new AdapterQuestionHeader(context, filterTags.get(1).getTags());
        productAdapter.setItemClickListener(new AdapterQuestionHeader.TagClickListener() {
            @Override
            public void onTagClick(View view, int position) {
                // Toggles the item view's selection, which the confirm handler reads back through
                // isSelected.
                view.setSelected(!view.isSelected());
            }
        });
        peopleAdapter.setItemClickListener(new AdapterQuestionHeader.TagClickListener() {
            @Override
            public void onTagClick(View view, int position) {
                view.setSelected(!view.isSelected());
            }
        });
    }

    @Override
    protected void onEvent(EventMessage event) {
        // Event 105: a group was followed or left; the cards then open it with its new state.
        if (event.type == 105) {
            presenter.loadBarAttentions(presenter.buildUserParams());
        }
    }

    @Override
    public void showBarAttentions(List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> list) {
        // The app-wide followed-group list is filled only while it is null or empty, so later
        // reloads update barAttentions but leave the AppState copy as first set.
        if (AppState.getInstance().getAttentionGroups() == null || AppState.getInstance().getAttentionGroups().size() == 0) {
            AppState.getInstance().setAttentionGroups(list);
        }
        barAttentions = list;
    }

    @Override
    public void showAnswers(ModuleBarWatchAnswer moduleBarWatchAnswer) {
        // Event 154 is posted after every answer outcome, including onNetworkError and
        // onBusinessError. Event 153 is posted before the first, sort, filter and retry loads.
        postEvent(new EventMessage(154));
        // currentPage still holds the requested page here, so 0 marks a fresh load: the content
        // view is shown and the old rows are dropped. The server's page overwrites currentPage
        // only after the rows are appended.
        if (currentPage == 0) {
            super.showContent();
            answers.clear();
        }
        loadingMore = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        answers.addAll(moduleBarWatchAnswer.getData());
        questionAdapter.notifyDataSetChanged();

        // For example, a response reporting page 2 of 5 lets the scroll listener request with
        // start 2. Once currentPage equals totalPage, the next bottom scroll sets noMoreData
        // instead.
        currentPage = moduleBarWatchAnswer.getCurrentPage();
        totalPage = moduleBarWatchAnswer.getTotalPage();
    }

    @Override
    public void onNetworkError() {
        postEvent(new EventMessage(154));
        loadingMore = false;
        // A failed request drops the rows and the filter ids, so the next load is an unfiltered
        // first page; the base fragment then runs its network check and shows its load-failed
        // state.
        currentPage = 0;
        answers.clear();
        questionAdapter.notifyDataSetChanged();
        tagIds = "";
        super.checkNetwork();
        super.showLoadFailed();
    }

    @Override
    protected void reloadData() {
        // Repeats the first-visibility loads with the current order, page and tagIds.
        postEvent(new EventMessage(153));
        presenter.loadFilterTags(null);
        HashMap<String, String> params = presenter.buildUserParams();
        presenter.loadBarAttentions(params);
        loadAnswers();
    }

    @Override
    public void onBusinessError() {
        // A server error code keeps the loaded rows and only frees loadingMore and shows the
        // footer error, so a later bottom scroll can request the page again.
        loadingMore = false;
        postEvent(new EventMessage(154));
        questionAdapter.showFooterError();
    }
}
