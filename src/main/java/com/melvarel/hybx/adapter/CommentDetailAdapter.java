/*
 * Shows one top-level comment as a header row followed by its replies, using two view types chosen
 * purely by position. Position 0 binds detail into DetailViewHolder, and every later position p
 * binds comments.get(p - 1) into CommentViewHolder. Reply rows render "name:content" with the name
 * in blue and tappable to the author's page, while a tap anywhere on the row goes to the listener
 * set through setItemClickListener.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.OnItemClickListener;
import com.melvarel.hybx.data.module.ModuleCommentsDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.hybx_lib.widget.span.ClickableSpanListener;
import com.melvarel.hybx.hybx_lib.widget.span.SpannableTextBuilder;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

public class CommentDetailAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<ModuleCommentsDetail.CommentChildsBean> comments;
    private final ModuleInfoDetailComments.DataBean detail;

    /**
     * Only position 0 uses the header type; all other positions are replies.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeComment = 1;
    /**
     * Each CommentViewHolder copies this listener when it is created, so it must be set before the
     * list creates its reply rows to reach them.
     */
    private OnItemClickListener itemClickListener;
    private final LayoutInflater inflater;

    public CommentDetailAdapter(Context context, ArrayList<ModuleCommentsDetail.CommentChildsBean> comments, ModuleInfoDetailComments.DataBean detail) {
        this.context = context;
        this.comments = comments;
        this.detail = detail;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == viewTypeHeader) {
            // The header row reuses the activity_comments_detail layout for the parent comment's
            // author, time and body.
            view = inflater.inflate(R.layout.activity_comments_detail, parent, false);
            viewHolder = new DetailViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_comments, parent, false);
            viewHolder = new CommentViewHolder(view, itemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).bind(detail);
        } else if (holder instanceof CommentViewHolder) {
            // The header shifts replies by one, e.g. position 3 shows comments.get(2).
            final ModuleCommentsDetail.CommentChildsBean bean = comments.get(position - 1);
            String commentName = bean.getFromUserName() + ": ";
            String content = commentName + bean.getContent();
            ((CommentViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeHeader : viewTypeComment;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the header; an empty list gives only the
        // header, and five replies give six rows.
        return comments != null ? comments.size() + 1 : 0;
    }

    //头部
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView bodyView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.image_icon_answer_detail);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_answer_detail);
            timeView = (TextView) itemView.findViewById(R.id.tv_time_answer_detail);
            bodyView = (TextView) itemView.findViewById(R.id.tv_body_answer_detail);
        }

        public void bind(ModuleInfoDetailComments.DataBean detail) {
            ModuleInfoDetailComments.DataBean.UserBean user = detail.getUser();
            // Unlike the list adapters, user is read without a null check here.
            ImageLoader2.loadAvatar(CommentDetailAdapter.this.context, user.getUserImage(), iconView);
            nameView.setText(user.getUserName());
            Navigator.setUserInformationClick(iconView, context, user.getPkSid() + "");
            Navigator.setUserInformationClick(nameView, context, user.getPkSid() + "");
            // The create date is shown as the raw server string, without reformatting.
            timeView.setText(detail.getCreateDate());
            bodyView.setText(detail.getContent());
        }
    }

    //评论
    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView contentView;
        private final OnItemClickListener clickListener;

        public CommentViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content_item_comments);
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
        }

        public void bind(final ModuleCommentsDetail.CommentChildsBean bean) {
            // For a reply from "A" with content "hi" the text is "A:hi", and only "A:" opens a
            // profile when tapped.
            String commentName = bean.getFromUserName() + ":";
            String content = commentName + bean.getContent();
            SpannableTextBuilder.from(contentView, content)
                    .appendClickable(new ClickableSpanListener() {
                        @Override
                        public void onClick(View widget, String text) {
                            if (text.equals(bean.getFromUserName() + ":")) {//相同则展示个人主页
                                Navigator.openUserInformation(context, bean.getFromUserId());
                            }
                        }
                    }, false, bean.getFromUserName() + ":", bean.getContent())
                    .appendColor(R.color.black, bean.getContent())
                    .appendColor(R.color.blue, bean.getFromUserName() + ":")
                    .build();
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition counts the header, so the matching reply is at index position - 1.
            clickListener.onItemClick(v, getLayoutPosition());
        }
    }
}
