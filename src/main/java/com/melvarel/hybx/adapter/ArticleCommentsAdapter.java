/*
 * Binds each top-level article comment row: author avatar and name linking to the user's page, the
 * body, a shortened time, the like state and count, and a nested list of replies. The nested
 * adapter reads the parent comment's own reply list, into which convert may add a null entry that
 * renders as a "more" link to ActivityCommentsDetail. Tapping the like counter, after a login
 * check, sends a thumb-up request through DataRepository and adds it to the shared
 * CompositeSubscription. On success the matching comment in data is updated and the whole list is
 * redrawn. Taps on a reply's text post event 104 on RxBus, and a successful like on the row at
 * index 0 also posts event 113.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.widget.span.ClickableSpanListener;
import com.melvarel.hybx.hybx_lib.widget.span.SpannableTextBuilder;
import com.melvarel.hybx.mvp.tabwatch.detail.ActivityCommentsDetail;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 文章评论adapter  每条评论带最多3条二级评论
 */
public class ArticleCommentsAdapter extends BaseRecyclerAdapter<ModuleInfoDetailComments.DataBean> {
    /**
     * The adapter only adds to this set and never unsubscribes from it itself, so the owner of the
     * set controls how long pending like requests stay attached.
     */
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;
    /**
     * Kept as an Activity, not just the base class context, because the login check in the like
     * handler takes an Activity.
     */
    private final Activity activity;

    /**
     * data is the raw list of top-level comments. subscriptions is handed every like-request
     * subscription.
     */
    public ArticleCommentsAdapter(Activity activity, int layoutId, List data, CompositeSubscription subscriptions) {
        super(activity, layoutId, data);
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
        this.activity=activity;
    }

    /**
     * Runs for every bind, including the rebinds caused by notifyDataSetChanged after a like
     * succeeds, so every step here must give the same result when repeated on the same comment.
     */
    @Override
    public void convert(ViewHolder holder, final ModuleInfoDetailComments.DataBean comment, final int index) {
        ImageView imageIcon = holder.getView(R.id.image_icon_answer_detail);
        TextView tvName = holder.getView(R.id.tv_name_answer_detail);
        TextView tvTime = holder.getView(R.id.tv_time_answer_detail);
        final TextView tvZan = holder.getView(R.id.tv_zan_answer_detail);
        TextView tvBody = holder.getView(R.id.tv_body_answer_detail);
        ModuleInfoDetailComments.DataBean.UserBean user = comment.getUser();
        // Without a user the avatar, name and their click targets are left untouched, so a
        // recycled row may keep the previous comment's values.
        if (user != null) {
            //加载图片
            ImageLoader2.loadAvatar(context, user.getUserImage(), imageIcon);
            //加载名称
            tvName.setText(user.getUserName());
            //点击名称跳转
            Navigator.setUserInformationClick(tvName, context, user.getPkSid() + "");
            Navigator.setUserInformationClick(imageIcon, context, user.getPkSid() + "");
        }
        tvBody.setText(ValidateUtils.format(comment.getContent()));
        String createDate = comment.getCreateDate();
        if (createDate != null) {
            // The server time pattern is cut down to month-day and hour:minute; a null createDate
            // leaves the previous text in place.
            tvTime.setText(DateUtils.formatDate(DateUtils.parseDate(createDate, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        }
        String isThumbUp = comment.getIsThumbUp();//是否点赞  1代表已点赞，0代表未点赞
        // Only the exact string "1" counts as liked; any other value gets the grey icon and
        // colour.
        if (isThumbUp.equals("1")) {
            DensityUtils.setDrawable(tvZan, context.getResources().getDrawable(R.drawable.icon_like_green_small));
            tvZan.setTextColor(context.getResources().getColor(R.color.minor));
        } else {
            DensityUtils.setDrawable(tvZan, context.getResources().getDrawable(R.drawable.icon_like_grey_small));
            tvZan.setTextColor(context.getResources().getColor(R.color.grey_88));
        }
        tvZan.setText(comment.getSupportCount());
        List<ModuleInfoDetailComments.DataBean.CommentsBean> comments = comment.getComments();
        final int totalCount = comment.getTotalCount();
        // Example: three replies with totalCount 5 append a null at index 3, which renders as
        // "更多2条评论". Once the list holds four entries, a rebind appends nothing. This changes the
        // list held by comment itself.
        if (totalCount > 3 && comments.size() < 4) {//hack 设置第四条评论为空 用于adapter显示更多评论
            comments.add(null);
        }
        //设置bottom二级评论
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and nested adapter are built on each bind so the inner list always
        // reflects the reply list as it stands now, including the appended null.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseRecyclerAdapter<ModuleInfoDetailComments.DataBean.CommentsBean>(context, R.layout.include_comments_one, comments) {
            @Override
            public void convert(ViewHolder holder, final ModuleInfoDetailComments.DataBean.CommentsBean bean, int index) {
                TextView tvFollower = holder.getView(R.id.tv_follower1_content);
                TextView tvMore = holder.getView(R.id.tv_more_watch_answer_detail);
                // A null entry is the "more" row; any real reply shows its text and hides the more
                // link.
                boolean followerVisibility = (bean != null) ? true : false;
                tvFollower.setVisibility(followerVisibility ? View.VISIBLE : View.GONE);
                tvMore.setVisibility(followerVisibility ? View.GONE : View.VISIBLE);
                if (followerVisibility) {
                    if (index < 3) {//前三条正常评论 其他site为更多评论入口
                        // The text reads "from: @to content", and the three pieces passed to
                        // appendClickable are the spans the click listener tells apart by their
                        // exact text.
                        SpannableTextBuilder.from(tvFollower, bean.getFromUserName() + ": @" + bean.getToUserName() + " " + bean.getContent())
                                .appendClickable(new ClickableSpanListener() {
                                    @Override
                                    public void onClick(View widget, String text) {
                                        if (text.equals(bean.getFromUserName() + ":")) {//相同则展示个人主页
                                            Navigator.openUserInformation(context, bean.getFromUserId());
                                        } else if (text.equals("@" + bean.getToUserName())) {
                                            Navigator.openUserInformation(context, bean.getToUserId());
                                        } else {
                                            bean.setOther(comment.getPkSid());//用于post评论跳转传值
                                            RxBus.getInstance().post(new EventMessage(104, bean));
                                        }
                                    }
                                }, false, bean.getFromUserName() + ":", "@" + bean.getToUserName(), bean.getContent())
                                .appendColor(R.color.primaryGrey, ValidateUtils.format(bean.getContent()))
                                .appendColor(R.color.blue, bean.getFromUserName() + ":", "@" + bean.getToUserName())
                                .build();
                    }
                } else {
                    // The count is totalCount minus the three replies already shown.
                    tvMore.setText("更多" + (totalCount - 3) + "条评论");
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle data = new Bundle();
                            // The whole parent comment is serialized into the bundle, so it must
                            // stay Serializable for this navigation to work.
                            data.putSerializable(RouteKeys.routeCommentsDetail, comment);
                            Navigator.startActivityWithExtras(context, ActivityCommentsDetail.class, data);
                        }
                    });
                }

            }
        });
        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built only when the check returns true; otherwise nothing is sent
                // from this tap.
                if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("userId", UserManager.getInstance().getToken());
                    hashMap.put("commentId", comment.getPkSid() + "");
                    String isThumbUp = comment.getIsThumbUp();
                    // supportTag is the state after the toggle, e.g. a liked comment ("1") gives
                    // "0"; the request carries the current state, and the toggled one is stored on
                    // success.
                    String supportTag = (isThumbUp.equals("1")) ? "0" : "1";
                    hashMap.put("isThumbUp", isThumbUp);
                    hashMap.put("isDelete", "0");
                    // index decides whether event 113 is posted, and the article id travels with
                    // it for that event.
                    submitThumbUpWithArticle(hashMap, index, supportTag, comment.getArticleId());
                }
            }
        });
    }

    /**
     * 提交点赞
     */
    private void submitThumbUpWithArticle(HashMap<String, String> hashMap, final int position,
                                          final String isThumbUp,final String articleId) {
        // Read now so the asynchronous result can find the comment even if rows moved since the
        // tap.
        final String commentId = hashMap.get("commentId");
        Subscription subscription = dataManager.thumbUpComment(hashMap).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object response) {
                handleResult((ModuleCommon) response);
            }

            public void handleResult(ModuleCommon response) {
                // 10000 is the only code treated as success; any other response changes nothing.
                if (response.getCode() == 10000) {
                    // Looked up by the comment id sent, not the bound index, which may be stale.
                    for (ModuleInfoDetailComments.DataBean dataBean : ArticleCommentsAdapter.this.data) {
                        if (commentId.equals(dataBean.getPkSid() + "")) {
                            dataBean.setIsThumbUp(isThumbUp);
                            dataBean.setSupportCount(response.getThumbUpCount());
                            // Redraws every row, which rebinds the tapped comment with its new
                            // icon, colour and count.
                            ArticleCommentsAdapter.this.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                // This runs only on code 10000, and only for the row at index 0. Event
                // 113 carries the article id, the requested like state and the count from the
                // response.
                if (response.getCode() == 10000 && position==0) {//第一条评论 发送文章点赞状态事件
                    GoodsDetailParams detailParams = new GoodsDetailParams();
                    detailParams.articleId=articleId;
                    detailParams.isThumbUp=isThumbUp;
                    detailParams.thumbUpCount=response.getThumbUpCount();
                    RxBus.getInstance().post(new EventMessage(113, detailParams));
                }
            }
        });
        // Added after subscribe, so the set holds the subscription even if the request already
        // finished.
        subscriptions.add(subscription);
    }
}
