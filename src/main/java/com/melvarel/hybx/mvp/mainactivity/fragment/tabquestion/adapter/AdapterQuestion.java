/*
 * Feeds the question tab's list with four kinds of row: a header of search, post and sort buttons,
 * question rows from data, a horizontal strip of topic cards, and a loading footer. getItemCount
 * and getItemViewType fix where each kind sits, and bindNormal maps a position back to a data
 * index from the same layout, so the three must change together. The constructor keeps the
 * caller's list itself, so the caller must notify the adapter after changing it. Clicks go out
 * through three optional listeners for sort buttons, topic cards and question rows.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.hybx_lib.pager.LoadingFooter;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.LoginGuard;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.ActivityLauncher;

import java.util.ArrayList;

/**
 * 问答
 */
public class AdapterQuestion extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The default case of onCreateViewHolder serves TYPE_NORMAL, so any unlisted type also gets a
     * question row.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TOPIC = 3;
    private static final int TYPE_NORMAL = 4;

    /**
     * Passed to onHeaderClick in place of a position; being negative, they cannot clash with an
     * item position.
     */
    private static final int HEADER_HOT = -1;
    private static final int HEADER_NEWEST = -2;
    private static final int HEADER_CHOOSE = -3;

    private Context context;
    private View headerView;
    private ArrayList<ModuleBarWatchAnswer.DataBean> data = new ArrayList<>();
    /**
     * Holds the footer made by the latest onCreateViewHolder for TYPE_FOOTER; it stays null until
     * a footer is first created.
     */
    private LoadingFooter loadingFooter;
    /**
     * bindHeader reads these to pick the hot and newest drawables; selectHot and selectNewest
     * leave at most one of them true.
     */
    private boolean hotSelected;
    private boolean newestSelected;
    private boolean chooseSelected;
    private HeaderClickListener headerClickListener = null;
    private TopicClickListener topicClickListener = null;
    private ItemClickListener itemClickListener = null;

    public AdapterQuestion(Context context, ArrayList<ModuleBarWatchAnswer.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Fires for question rows only. The tag is the data index stored by bindNormal, not the
     * adapter position, so the listener can index data directly.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface HeaderClickListener {
        void onHeaderClick(View view, int position);
    }

    public interface TopicClickListener {
        void onTopicClick(View view, int position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setHeaderClickListener(HeaderClickListener clickListener) {
        this.headerClickListener = clickListener;
    }

    public void setTopicClickListener(TopicClickListener clickListener) {
        this.topicClickListener = clickListener;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Question rows get this adapter as click listener here, once per created view rather than on
     * every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER:
                loadingFooter = new LoadingFooter(context);
                holder = new FooterHolder(loadingFooter);
                break;
            case TYPE_HEADER:
                headerView = LayoutInflater.from(context).inflate(R.layout.layout_question_head, parent, false);
                holder = new HolderHeader(headerView);
                break;
            case TYPE_TOPIC:
                View topicView = LayoutInflater.from(context).inflate(R.layout.item_question_type, parent, false);
                holder = new TopicListHolder(topicView);
                break;
            default:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
                itemView.setOnClickListener(this);
                holder = new HolderNormal(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own type keeps each cast below matched to the class built in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_FOOTER:
                break;
            case TYPE_HEADER:
                bindHeader(holder);
                break;
            // A new QuestionTypeAdapter and layout manager are built on every bind of this row. A
            // tapped card forwards its index to topicClickListener, which must be set before then.
            case TYPE_TOPIC:
                ((TopicListHolder) holder).topicList.setFocusable(false);
                ((TopicListHolder) holder).topicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                QuestionTypeAdapter topicTypeAdapter = new QuestionTypeAdapter(context);
                ((TopicListHolder) holder).topicList.setAdapter(topicTypeAdapter);
                topicTypeAdapter.setCardClickListener(new QuestionTypeAdapter.CardClickListener() {
                    @Override
                    public void onCardClick(View view, int position) {
                        topicClickListener.onTopicClick(view, position);
                    }
                });
                break;
            // Both branches set the margin because holders are recycled; if only one case set it,
            // a row first bound at position 1 would keep its 5dp elsewhere. The cast needs
            // ll_item_question to be the row's root, whose params RecyclerView supplies.
            default:
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ((HolderNormal) holder).llItemQuestion.getLayoutParams();
                // Position 1 is the first question row whenever data is not empty.
                if (position == 1) {
                    params.setMargins(0, DensityUtils.dp2px(context, 5), 0, 0);
                } else {
                    params.setMargins(0, DensityUtils.dp2px(context, 18), 0, 0);
                }
                ((HolderNormal) holder).llItemQuestion.setLayoutParams(params);
                bindNormal(holder, position);
                break;
        }
    }

    /**
     * Empty data gives 2 rows, the header and the topic strip, with no footer. Otherwise n items
     * give n + 3 rows: header, n questions, topic strip and footer. For example, 5 items give 8
     * rows.
     */
    @Override
    public int getItemCount() {
        return data.size() == 0 ? 2 : data.size() + 3;
    }

    /**
     * With empty data, 0 is the header and 1 the topics. With one item, 0 is the header, 1 the
     * question, 2 the topics and 3 the footer. With two or more, the topics sit at 3 and the
     * footer last. With 4 items the count is 7, so 1, 2, 4 and 5 are questions and 6 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_TOPIC;
            }
        } else if (data.size() == 1) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_NORMAL;
            } else if (position == 2) {
                return TYPE_TOPIC;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 3) {
                return TYPE_TOPIC;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    /**
     * 热门选中
     */
    public void selectHot() {
        // notifyDataSetChanged rebinds the header too, which is how the hot and newest icons swap.
        hotSelected = true;
        newestSelected = false;
        chooseSelected = false;
        notifyDataSetChanged();
    }

    /**
     * 最新选中
     */
    public void selectNewest() {
        newestSelected = true;
        hotSelected = false;
        chooseSelected = false;
        notifyDataSetChanged();
    }

    /**
     * Sets the latest footer to the error state, and resetFooter sets it back to loading. Until a
     * footer row has been created, both calls do nothing.
     */
    public void showFooterError() {
        if (loadingFooter != null) {
            loadingFooter.setState(LoadingFooter.STATE_ERROR);
        }
    }

    public void resetFooter() {
        if (loadingFooter != null) {
            loadingFooter.setState(LoadingFooter.STATE_LOADING);
        }
    }

    /**
     * Runs on every header bind, so the listeners are attached again each time. The sort icons
     * follow the current flags, while the choose icon is not set here.
     */
    private void bindHeader(RecyclerView.ViewHolder holder) {
        if (holder instanceof HolderHeader) {
            ((HolderHeader) holder).ivQuestionSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(context, "问答", "搜索");
                    Navigator.startActivity(context, ActivitySearch.class);
                }
            });
            ((HolderHeader) holder).ivQuestionQuickly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The casts to Activity here and below need the adapter to be built with an
                    // Activity context.
                    if (LoginGuard.checkLoggedIn((Activity) context, "请登录后继续操作")) {
                        Bundle bundle = new Bundle();
                        // The posting screen gets a GoodsDetailParams with type "10003" under
                        // RouteKeys.routeActivityUserPosting, and it opens with a circular reveal
                        // from the tapped button.
                        GoodsDetailParams params = new GoodsDetailParams();
                        params.type = "10003";
                        bundle.putSerializable(RouteKeys.routeActivityUserPosting, params);
                        Intent intent = new Intent();
                        intent.setClass(context, ActivityUserPosting.class);
                        intent.putExtras(bundle);
                        ActivityLauncher.startActivityWithCircularReveal((Activity) context,
                                intent, v, R.color.primary);
                    }
                }
            });
            if (newestSelected) {
                ((HolderHeader) holder).ivQuestionNewest.setImageResource(R.drawable.tab_question_newest_selected);
            } else {
                ((HolderHeader) holder).ivQuestionNewest.setImageResource(R.drawable.tab_question_newest);
            }
            if (hotSelected) {
                ((HolderHeader) holder).ivQuestionHot.setImageResource(R.drawable.tab_question_hot_selected);
            } else {
                ((HolderHeader) holder).ivQuestionHot.setImageResource(R.drawable.tab_question_hot);
            }
            ((HolderHeader) holder).ivQuestionHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v, HEADER_HOT);
                    }
                }
            });

            ((HolderHeader) holder).ivQuestionNewest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v, HEADER_NEWEST);
                    }
                }
            });
            ((HolderHeader) holder).ivQuestionChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v, HEADER_CHOOSE);
                    }
                }
            });
        }
    }

    /**
     * Maps a position to a data index. Positions 1 and 2 give 0 and 1, and positions after the
     * topic strip at 3 give position − 2. So position 4 is item 2 and, with 5 items, position 6 is
     * item 4. Positions 0 and 3 are header and topics, so they never reach here.
     */
    private void bindNormal(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderNormal) {
            if (data.size() > 0) {
                int normalPosition = 0;
                if (position > 0 && position < 3) {
                    normalPosition = position - 1;
                } else if (position > 3) {
                    normalPosition = position - 2;
                }
                // An index equal to data.size() would be one past the end; returning here leaves
                // the row's old content and tag in place.
                if (normalPosition == data.size()) {
                    return;
                }
                holder.itemView.setTag(normalPosition);
                ((HolderNormal) holder).tvQuestionTitle.setText(data.get(normalPosition).getTitle());
                // Null or whitespace-only content hides the body text. Otherwise line feeds are
                // removed, so the body shows as one run of text.
                if (data.get(normalPosition).getContent() != null && !"".equals(data.get(normalPosition).getContent().trim())) {
                    ((HolderNormal) holder).tvQuestionContent.setVisibility(View.VISIBLE);
                    String content = data.get(normalPosition).getContent().replace("\n", "");
                    ((HolderNormal) holder).tvQuestionContent.setText(content);
                } else {
                    ((HolderNormal) holder).tvQuestionContent.setVisibility(View.GONE);
                }
                // Each item needs a non-null user for the avatar and name.
                ImageLoader2.loadAvatar(context, data.get(normalPosition).getUser().getUserImage(), ((HolderNormal) holder).ivQuestionUserIcon);
                ((HolderNormal) holder).tvQuestionUsername.setText(data.get(normalPosition).getUser().getUserName());
                // "a" hides tag A and shows a in tag B, while "a,b" shows a in A and b in B, and
                // any later parts are dropped. "a," also gives one part, because split drops
                // trailing empty strings.
                String[] tags = data.get(normalPosition).getSourceName().split(",");
                if (tags.length == 1) {
                    ((HolderNormal) holder).tvQuestionTagA.setVisibility(View.GONE);
                    ((HolderNormal) holder).tvQuestionTagB.setText(tags[0]);
                } else {
                    ((HolderNormal) holder).tvQuestionTagA.setVisibility(View.VISIBLE);
                    ((HolderNormal) holder).tvQuestionTagA.setText(tags[0]);
                    ((HolderNormal) holder).tvQuestionTagB.setText(tags[1]);
                }
            }
        }
    }

    static class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_question_search)
        ImageView ivQuestionSearch;
        @BindView(R.id.iv_question_quickly)
        ImageView ivQuestionQuickly;
        @BindView(R.id.iv_question_hot)
        ImageView ivQuestionHot;
        @BindView(R.id.iv_question_newest)
        ImageView ivQuestionNewest;
        @BindView(R.id.iv_question_choose)
        ImageView ivQuestionChoose;

        public HolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The nested card list is looked up by id here, not bound through ButterKnife.
     */
    static class TopicListHolder extends RecyclerView.ViewHolder {
        RecyclerView topicList;

        public TopicListHolder(View itemView) {
            super(itemView);
            topicList = (RecyclerView) itemView.findViewById(R.id.rv_question_topic);
        }
    }

    static class HolderNormal extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_question_content)
        TextView tvQuestionContent;
        @BindView(R.id.iv_question_user_icon)
        ImageView ivQuestionUserIcon;
        @BindView(R.id.tv_question_username)
        TextView tvQuestionUsername;
        @BindView(R.id.tv_question_tag_a)
        TextView tvQuestionTagA;
        @BindView(R.id.tv_question_tag_b)
        TextView tvQuestionTagB;
        @BindView(R.id.ll_item_question)
        LinearLayout llItemQuestion;

        HolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the LoadingFooter view, whose state is driven through the adapter's loadingFooter
     * field.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
