/*
 * Lists the posts of a group in a RecyclerView with two row kinds: a top row holding only a
 * formatted title, and a common row with author, text, counts and pictures. getItemViewType picks
 * the kind from each bean's isTop flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the bean to the holder. Click and long-click listeners set on the adapter
 * are attached to each row at bind time. In a common row, tapping the like count first checks
 * login and then posts the toggled state through DataRepository. On a success code it writes the
 * new state and count into the bean and redraws the whole list.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterGroupDetail extends RecyclerView.Adapter {

    private final Activity activity;
    private final ArrayList<ModuleBarWatchGroup.DataBean> items;

    /**
     * View type for rows whose isTop is "1"; TYPE_COMMON covers all the rest.
     */
    private final int TYPE_TOP = 1;

    private final int TYPE_COMMON = 2;

    public AdapterGroupDetail(Activity activity, ArrayList<ModuleBarWatchGroup.DataBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types that getItemViewType returns are handled; any other value would leave
        // the holder null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_TOP:
                View viewTop = LayoutInflater.from(activity).inflate(R.layout.item_group_detail_top,parent,false);
                holder = new TopHolder(viewTop);
                break;
            case TYPE_COMMON:
                View viewCommon = LayoutInflater.from(activity).inflate(R.layout.item_watch_group,parent,false);
                holder = new CommonHolder(viewCommon);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommonHolder) {
            ((CommonHolder) holder).bind(items.get(position));
        }else if (holder instanceof TopHolder){
            ((TopHolder) holder).bindTitle(items.get(position).getTitle());
        }

        // Listeners are attached only if they were set before this bind. The captured position is
        // the one at bind time, so a row that moves without a rebind reports its old position.
        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        if(itemLongClickListener!=null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false reports the long press as unconsumed, so the view may also
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        String isTop = items.get(position).getIsTop();
        int type;
        // An empty or missing flag counts as common. Only the exact string "1" makes a top row, so
        // "0" or "true" also give TYPE_COMMON.
        if (!TextUtils.isEmpty(isTop)){
            type = isTop.equals("1") ? TYPE_TOP : TYPE_COMMON;
        }else {
            type = TYPE_COMMON ;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items!=null ? items.size() : 0 ;
    }

    private OnItemClickListener itemClickListener ;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener ;
    }

    private OnItemLongClickListener itemLongClickListener ;
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener){
        this.itemLongClickListener = itemLongClickListener ;
    }

    /**
     * Inner rather than static, so it reads the adapter's activity and items and can call
     * notifyDataSetChanged.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_icon_watch_group)
        ImageView avatar;
        @BindView(R.id.tv_topic_name)
        TextView tvName;
        @BindView(R.id.tv_topic_city)
        TextView tvCity;
        @BindView(R.id.tv_topic_where)
        TextView tvFrom;
        @BindView(R.id.tv_topic_title)
        TextView tvTitle;
        @BindView(R.id.tv_topic_body)
        TextView tvBody;
        @BindView(R.id.tv_time_group)
        TextView tvTime;
        @BindView(R.id.tv_like_group)
        TextView tvLike;
        @BindView(R.id.tv_comment_group)
        TextView tvComment;
        @BindView(R.id.iv_elite_item_home_group)
        ImageView ivElite;
        @BindView(R.id.fl_pic_container)
        FrameLayout flPicContainer;
        @BindView(R.id.iv_pic_watch_answer)
        ImageView ivPicOne;
        @BindView(R.id.iv_topic_pic)
        RecyclerView recyclerView;
        @BindView(R.id.rl_pic_layout_item_watch_group)
        RelativeLayout rlPicLayout;
        @BindView(R.id.tv_pic_flag_item_watch_group)
        TextView tvPicFlag;
        CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final ModuleBarWatchGroup.DataBean bean) {
            ModuleBarWatchGroup.DataBean.UserBean user = bean.getUser();
            // A fresh three-column grid manager is set on each bind, replacing whatever a recycled
            // row had.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

            ImageLoader2.loadAvatar(activity, user.getUserImage() ,avatar);
            tvName.setText(user.getUserName());
            // The numeric user id is turned into text for the navigator; the name and the avatar
            // both open the same profile.
            Navigator.setUserInformationClick(tvName,activity, user.getPkSid()+"");
            Navigator.setUserInformationClick(avatar,activity, user.getPkSid()+"");
            ValidateUtils.setFormattedText(tvTitle, bean.getTitle());
            ValidateUtils.setFormattedText(tvBody, bean.getContent());
            tvCity.setText(user.getCity());
            // The elite and isThumbUp getters are called without null checks, so the bean must
            // carry both values.
            if (bean.getElite().equals("1")) {
                ivElite.setVisibility(View.VISIBLE);
            } else {
                ivElite.setVisibility(View.GONE);
            }
            tvFrom.setText(bean.getSourceName());
            tvBody.setMaxLines(5);
            tvBody.setTextIsSelectable(false);
            tvComment.setText(bean.getCommentCount());

            tvTime.setText(DateUtils.formatFriendlyDateTime(bean.getCreateDate()));

            // A liked post shows the green icon with red text; otherwise the icon and the text are
            // both grey.
            if (bean.getIsThumbUp().equals("1")) {
                DensityUtils.setTextDrawable(tvLike, activity.getResources().getDrawable(R.drawable.icon_like_green_small));
                tvLike.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                DensityUtils.setTextDrawable(tvLike, activity.getResources().getDrawable(R.drawable.icon_like_grey_small));
                tvLike.setTextColor(activity.getResources().getColor(R.color.grey_88));
            }
            tvLike.setText(bean.getSupportCount());

            String picStr = bean.getTitleImage();
            String height = bean.getImageHeight();
            String width = bean.getImageWidth();
            // A comma in titleImage means several images: they go to the grid, and the
            // single-image layout is hidden. Without a comma, the one image goes to ivPicOne,
            // sized from the width and height strings, with tvPicFlag passed along. With no image
            // the whole container is hidden, since a recycled row may still have it shown.
            if (!TextUtils.isEmpty(picStr)) {
                flPicContainer.setVisibility(View.VISIBLE);
                if (picStr.contains(",")) {
                    recyclerView.setVisibility(View.VISIBLE);
                    rlPicLayout.setVisibility(View.GONE);
                    ImageGridHelper.showGrid(activity, picStr, recyclerView);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    rlPicLayout.setVisibility(View.VISIBLE);
                    Log.d("pic>>", bean.getTitle());
                    ImageGridHelper.showImage(activity, picStr, ivPicOne, width, height, tvPicFlag);
                }
            } else {
                flPicContainer.setVisibility(View.GONE);
            }

            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", UserManager.getInstance().getToken());
                        params.put("articleId", bean.getPkSid() + "");
                        // The bean's state is read at tap time, not at bind time, so a result that
                        // an earlier tap wrote back is taken into account.
                        String isThumbUp = bean.getIsThumbUp();
                        // The new state is the opposite of the current one: "1" becomes "0", and
                        // anything else becomes "1". It is applied locally only once the server
                        // accepts the request.
                        String thumbUp = isThumbUp.equals("1") ? "0" : "1";

                        // The request carries the current state, not the new one, under both
                        // isThumbUp and isDelete.
                        params.put("isThumbUp", isThumbUp);

                        params.put("isDelete", isThumbUp);
                        // The layout position is read at tap time rather than captured at bind
                        // time.
                        submitThumbUp(params, getLayoutPosition(), thumbUp);
                    }
                }
            })  ;
        }

        /**
         * Subscribes to the post request. Only onNext acts; completion and errors change nothing,
         * so a failed request leaves the row as it was.
         */
        private void submitThumbUp(HashMap<String, String> params, final int position , final String isThumbUp) {
            DataRepository.getInstance().postCommonRecord(params)
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleThumbUpResult((ModuleCommon) o);
                        }

                        public void handleThumbUpResult(ModuleCommon common) {
                            // A code of 10000 counts as success; any other code leaves the bean
                            // unchanged.
                            if (common.getCode() == 10000) {
                                ModuleBarWatchGroup.DataBean bean = items.get(position - 1);
                                bean.setIsThumbUp(isThumbUp);
                                bean.setSupportCount(common.getThumbUpCount());
                                // The whole list is redrawn so that the row's like icon, colour
                                // and count pick up the new bean values.
                                AdapterGroupDetail.this.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Row for a top post; it shows only the title.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_group_detail_top)
        TextView tvTitle;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindTitle(String title) {
            // The title goes through ValidateUtils.formatText before it is shown.
            tvTitle.setText(ValidateUtils.formatText(title));
        }

    }
}
