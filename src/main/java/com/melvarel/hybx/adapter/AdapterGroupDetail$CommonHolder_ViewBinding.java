/*
 * Connects the fifteen view fields of an AdapterGroupDetail.CommonHolder to the children of one
 * item_watch_group row, and releases them. Each field is looked up by resource id and checked
 * against the expected widget type through ButterKnife's Utils. A missing or mismatched view makes
 * it fail, and the quoted string names the field in that message. The holder's bind method writes
 * to these fields without null checks, so it relies on every one of them being set. unbind clears
 * all fields and then the stored holder, so it may be called only once.
 */
package com.melvarel.hybx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterGroupDetail$CommonHolder_ViewBinding<T extends AdapterGroupDetail.CommonHolder> implements Unbinder {
  /**
   * Holder being filled; it is null after unbind.
   */
  protected T target;

  public AdapterGroupDetail$CommonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.image_icon_watch_group, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_topic_city, "field 'tvCity'", TextView.class);
    target.ivElite = Utils.findRequiredViewAsType(source, R.id.iv_elite_item_home_group, "field 'ivElite'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_topic_where, "field 'tvFrom'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_topic_body, "field 'tvBody'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_group, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like_group, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_group, "field 'tvComment'", TextView.class);
    target.flPicContainer = Utils.findRequiredViewAsType(source, R.id.fl_pic_container, "field 'flPicContainer'", FrameLayout.class);
    target.ivPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_watch_answer, "field 'ivPicOne'", ImageView.class);
    // The view with id iv_topic_pic must be a RecyclerView; it hosts the picture grid when a post
    // has several images.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.iv_topic_pic, "field 'recyclerView'", RecyclerView.class);
    target.rlPicLayout = Utils.findRequiredViewAsType(source, R.id.rl_pic_layout_item_watch_group, "field 'rlPicLayout'", RelativeLayout.class);
    target.tvPicFlag = Utils.findRequiredViewAsType(source, R.id.tv_pic_flag_item_watch_group, "field 'tvPicFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.tvName = null;
    target.tvCity = null;
    target.ivElite = null;
    target.tvFrom = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.flPicContainer = null;
    target.ivPicOne = null;
    target.recyclerView = null;
    target.rlPicLayout = null;
    target.tvPicFlag = null;

    this.target = null;
  }
}
