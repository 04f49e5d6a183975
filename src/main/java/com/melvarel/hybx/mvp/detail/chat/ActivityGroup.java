/*
 * Shows one group's header (icon, background, name, follower and post counts, follow state) above
 * a paged list of its posts. From this screen the user can reorder the list, follow the group,
 * start a post or open the rule and intro pages, and users whose team sign is "Y" can also delete
 * posts. GroupDetailPresenter drives the screen: the activity hands it the GroupInfo read from the
 * launching Intent, the presenter calls back initView, setHeaderView and setRecyclerViewAdapter in
 * that order, and later it reports each network result through the GroupDetailContract.View
 * callbacks. Paging state lives in currentPage, totalPages and loadingMore, which onRefresh,
 * onLoadMore, the data callback and errorOccurred update together. Adapter positions run one ahead
 * of indices into groups, so every conversion between the two adds or subtracts one.
 */
package com.melvarel.hybx.mvp.detail.chat;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AdapterGroupDetail;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.GroupInfo;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.LoginGuard;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGroup extends ToolBarActivity
        implements OnItemClickListener, OnItemLongClickListener, PRecyclerView.LoadingListener, GroupDetailContract.View {

    @BindView(R.id.recyclerview_chat_group)
    PRecyclerView mRecyclerView;

    @BindView(R.id.appbar_chat_group)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar_chat_group)
    Toolbar toolbar;

    @BindView(R.id.iv_icon_chat_group)
    ImageView ivGroupIcon;

    @BindView(R.id.tv_name_chat_group)
    TextView tvGroupName;
    @BindView(R.id.tv_fans_chat_group)
    TextView tvGroupFans;
    @BindView(R.id.tv_posts_chat_group)
    TextView tvGroupPosts;
    @BindView(R.id.tv_focus_chat_group)
    TextView tvFocus;

    @BindView(R.id.tv_rule_chat_group)
    TextView tvRule;

    @BindView(R.id.tv_intro_chat_group)
    TextView tvIntro;

    @BindView(R.id.FloatingActionButton)
    ImageButton actionButton;

    @BindView(R.id.tv_order_chat_group)
    TextView tvOrder;

    @BindView(R.id.iv_bg_chat_group)
    ImageView ivBg;

    /**
     * Rows given to the adapter; cleared when a first-page result arrives and appended to for
     * later pages.
     */
    private ArrayList<ModuleBarWatchGroup.DataBean> groups = new ArrayList<>();
    private AdapterGroupDetail adapter;
    /**
     * Zero-based page last requested or reported by the server, and the server's page count;
     * loading more stops once currentPage reaches totalPages.
     */
    protected int currentPage, totalPages;
    private boolean isFocused; //标记是否已经关注
    /**
     * True only while a next-page request is in flight, so errorOccurred knows whether to step
     * currentPage back.
     */
    private boolean loadingMore;
    /**
     * Read from the launching Intent before the presenter is attached; setHeaderView and every
     * request builder read it, so it has to be set by then.
     */
    private GroupInfo groupInfo;

    private GroupDetailPresenter presenter;
    private String order = "0";     //请求顺序    0默认，1最新发布，2最后回复

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_group_detail);
    }

    @Override
    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    protected void initData() {
        setToolbarVisibility(View.GONE);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initViews() {
        // groupInfo must be read before attachView, because attachView calls setHeaderView and
        // setRecyclerViewAdapter straight away and both of them use it.
        presenter = new GroupDetailPresenter();
        groupInfo = presenter.getGroupInfo(getIntent());
        presenter.attachView(this, subscriptions);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(
                android.support.v4.content.ContextCompat.getDrawable(ActivityGroup.this, R.drawable.divider_common)));

        final Drawable greyDrawable = getResources().getDrawable(R.drawable.icon_down_grey_small);
        final Drawable whiteDrawable = getResources().getDrawable(R.drawable.icon_down_white_small);
        // setCompoundDrawables draws a drawable only within bounds already set, so both arrows are
        // sized once here to their minimum size and reused by the offset listener.
        greyDrawable.setBounds(0, 0, greyDrawable.getMinimumWidth(), greyDrawable.getMinimumHeight());
        whiteDrawable.setBounds(0, 0, whiteDrawable.getMinimumWidth(), whiteDrawable.getMinimumHeight());

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The bar counts as fully collapsed when the offset's magnitude reaches the total
                // scroll range, e.g. offset -300 with range 300; then the dark back icon, black
                // text and grey arrow are used, otherwise the white set.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
                    tvOrder.setTextColor(Color.parseColor("#000000"));
                    tvOrder.setCompoundDrawables(null, null, greyDrawable, null);
                } else {
                    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back_white));
                    tvOrder.setTextColor(Color.parseColor("#ffffff"));
                    tvOrder.setCompoundDrawables(null, null, whiteDrawable, null);
                }
            }
        });
    }

    @Override
    public void setHeaderView() {
        ImageLoader2.loadImage(this, groupInfo.tagImageFirst, R.drawable.pic_holder_1_1, ivGroupIcon);
        ImageLoader2.loadRoundedImage(ActivityGroup.this, groupInfo.tagImageSecond, ivBg);
        tvGroupName.setText(groupInfo.tagName);
        tvGroupFans.setText("粉丝 " + groupInfo.userCount);
        tvGroupPosts.setText("帖子 " + groupInfo.postsCount);
        tvIntro.setText(groupInfo.tagName + "介绍");

        // Only the exact string "0" counts as not followed; any other value, null included, marks
        // the group as followed.
        if ("0".equals(groupInfo.isAttention)) {
            tvFocus.setText("+关注");
            isFocused = false;
        } else {
            tvFocus.setText("已关注");
            isFocused = true;
        }
    }

    @Override
    public void setRecyclerViewAdapter() {
        adapter = new AdapterGroupDetail(this, groups);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The long-click delete listener is registered only when the team sign is exactly "Y"; for
        // every other value onItemLongClick is never wired up.
        String teamSign = UserManager.getInstance().getSafeTeamSign();
        Log.e("TAG", "setRecyclerViewAdapter: " + teamSign);
        if (teamSign.equals("Y"))
            adapter.setOnItemLongClickListener(this);

        mRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 0 and passes an empty last id, so buildListParams leaves
        // lastArticleId out of the request.
        currentPage = 0;
        loadingMore = false;
        HashMap<String, String> map = presenter.buildListParams(order, groupInfo.attentionTypeId, 0, "");
        presenter.loadGroupDetail(map);
    }

    @Override
    public void onLoadMore() {
        // A page is requested only while currentPage is below totalPages. currentPage is advanced
        // before the request and the last row's pkSid is sent as the anchor, e.g. currentPage 1 of
        // 3 requests start=2.
        if (currentPage < totalPages) {
            currentPage++;
            loadingMore = true;
            HashMap<String, String> map = presenter.buildListParams(order, groupInfo.attentionTypeId, currentPage, groups.get(groups.size() - 1).getPkSid() + "");
            presenter.loadGroupDetail(map);
        }
    }

    @Override
    public void onGroupDetailDataArrived(ModuleBarWatchGroup result) {
        // currentPage is 0 here only after onRefresh, since onLoadMore increments it before
        // requesting; so a refresh replaces the list and a later page is appended.
        if (currentPage == 0) groups.clear();
        loadingMore = false;

        groups.addAll(result.getData());
        adapter.notifyDataSetChanged();
        // The server's page numbers overwrite the local ones, so they decide when
        // loadDataCompleted marks the end of the list.
        currentPage = result.getCurrentPage();
        totalPages = result.getTotalPage();
    }

    @Override
    public void loadDataCompleted() {
        mRecyclerView.refreshComplete();
        // Being on or past the last page means there is nothing more to load, e.g. currentPage 3
        // with totalPages 3.
        if (currentPage > totalPages || currentPage == totalPages) {
            mRecyclerView.setNoMore(true);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The click position indexes groups directly, and that same index is handed to the detail
        // screen along with the post's type, id and title.
        ModuleBarWatchGroup.DataBean item = groups.get(position);
        Navigator.openDetailByTypeWithNumber(
                ActivityGroup.this,
                item.getType(),
                item.getPkSid() + "",
                position,
                item.getTitle()
        );
    }

    @Override
    protected void onEvent(EventMessage event) {
        switch (event.type) {
            case 112:
                // 更新单条帖子的点赞状态和点赞数
                GoodsDetailParams goodsDetailParams = (GoodsDetailParams) event.payload;
                // The update is applied only if the position is inside the list and the row there
                // still has the same article id, so an event that no longer matches changes
                // nothing; the adapter row to redraw is position + 1.
                String fkId = goodsDetailParams.articleId;
                int position = goodsDetailParams.position;
                if (position < groups.size()) {
                    ModuleBarWatchGroup.DataBean dataBean = groups.get(position);
                    if ((dataBean.getPkSid() + "").equals(fkId)) {
                        dataBean.setIsThumbUp(goodsDetailParams.isThumbUp);
                        dataBean.setSupportCount(goodsDetailParams.supportCount);
                        adapter.notifyItemChanged(position + 1);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tv_focus_chat_group)
    public void interested() {
        if (UserManager.getInstance().checkLoginOrRedirect(this, R.string.operate_after_login)) {
            // Each branch sends the current follow state ("1" when followed, "0" when not)
            // together with the label and state to show after success; the button and isFocused
            // change only in interestedGroupSuccess.
            if (isFocused) {
                HashMap<String, String> map = presenter.buildFocusParams(groupInfo.attentionTypeId, "1");
                presenter.focusGroup(map, "+关注", !isFocused);
            } else {
                HashMap<String, String> map = presenter.buildFocusParams(groupInfo.attentionTypeId, "0");
                presenter.focusGroup(map, "已关注", !isFocused);
            }
        }
    }

    @Override
    public void interestedGroupSuccess(ModuleBarWatchGroup result, String buttonText, boolean interestedState) {
        // Posts an event of type 105, then applies the label and follow state that interested
        // chose before the request.
        postEvent(new EventMessage(105));
        tvFocus.setText(buttonText);
        isFocused = interestedState;
        showMsg("操作成功");
    }

    @OnClick(R.id.FloatingActionButton)
    public void clickFloatingActionButton() {
        if (LoginGuard.checkLoggedIn(this, "请登录后继续操作")) {
            presenter.openPosting(this, groupInfo.attentionTypeId, groupInfo.tagName);
        }
    }

    @OnClick(R.id.tv_rule_chat_group)
    public void toRule() {
        Navigator.openWebView(this, groupInfo.tagRule);
    }

    @OnClick(R.id.tv_intro_chat_group)
    public void toIntroduce() {
        Navigator.openWebView(this, groupInfo.tagIntroduce);
    }

    @OnClick(R.id.tv_order_chat_group)
    public void order() {
        showSingleChoiceDialog("内容的展示顺序", R.array.GroupDetailOrderDialog, com.afollestad.materialdialogs.GravityEnum.START, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Dialog indices map to order codes 0, 1 and 2, with any index past 1 falling to
                // 2; each choice updates the label, stores the code and refreshes the list so the
                // new order is requested.
                if (which == 0) {
                    tvOrder.setText("默认");
                    order = "0";
                    mRecyclerView.refresh();

                } else if (which == 1) {
                    tvOrder.setText("最新发布");
                    order = "1";
                    mRecyclerView.refresh();

                } else {
                    tvOrder.setText("最后回复");
                    order = "2";
                    mRecyclerView.refresh();
                }
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void deleteItemSuccess(int position) {
        hideTransparentLoading();
        showMsg("删帖成功");
        // position is an adapter position, one past the index into groups: a long-click on index 3
        // sends 4, which removes groups[3] and adapter row 4. The post count is then read back
        // from the label and lowered by one, e.g. "帖子 12" becomes "帖子 11".
        groups.remove(position - 1);
        adapter.notifyItemRemoved(position);
        String postsText = tvGroupPosts.getText().toString().replace("帖子 ", "");
        int postsCount = Integer.parseInt(postsText) - 1;
        tvGroupPosts.setText("帖子 " + postsCount);
    }

    @Override
    public void deleteItemFailed() {
        hideTransparentLoading();
        showMsg("删帖失败，请重试");
    }

    @Override
    public void errorOccurred() {
        super.checkNetwork();
        // A failed next-page request rolls currentPage back to the last page that loaded, so the
        // next load-more asks for the same page again; loadDataCompleted then ends the loading
        // indicator.
        if (loadingMore) {
            currentPage--;
            loadingMore = false;
        }
        loadDataCompleted();
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        showConfirmDialog("删除帖子", "安全团队请确认是否删帖，点击确定删除此贴", "确定", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                // position + 1 turns the list index into the adapter position that
                // deleteItemSuccess gets back and uses.
                String token = UserManager.getInstance().getToken();
                String articleId = groups.get(position).getPkSid() + "";
                presenter.deleteItem(token, articleId, position + 1);
                showTransparentLoading();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
            }
        });
        return false;
    }
}
