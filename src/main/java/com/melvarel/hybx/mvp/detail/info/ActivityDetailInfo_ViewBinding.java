/*
 * Binds the two comment-bar TextViews of ActivityDetailInfo after the base binding has run, and
 * clears them again on unbind. findRequiredViewAsType fails if either id is missing from the
 * layout.
 */
package com.melvarel.hybx.mvp.detail.info;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.PagerBarActivity_ViewBinding;

public class ActivityDetailInfo_ViewBinding<T extends ActivityDetailInfo> extends PagerBarActivity_ViewBinding<T> {
    public ActivityDetailInfo_ViewBinding(T target, View source) {
        super(target, source);

        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_info, "field 'tvComment'", TextView.class);
        target.tvCommentDraft = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_info1, "field 'tvCommentDraft'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so the two fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.tvComment = null;
        target.tvCommentDraft = null;
    }
}
