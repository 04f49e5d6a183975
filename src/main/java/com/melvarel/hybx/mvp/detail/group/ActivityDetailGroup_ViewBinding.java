/*
 * ButterKnife binding for ActivityDetailGroup: the constructor lets the base binding bind its
 * views, then looks up the comment button and the draft bar by id and assigns them, failing if
 * either is missing or of another type; unbind releases the base bindings and then clears both
 * fields.
 */
package com.melvarel.hybx.mvp.detail.group;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.PagerBarActivity_ViewBinding;

public class ActivityDetailGroup_ViewBinding<T extends ActivityDetailGroup>
        extends PagerBarActivity_ViewBinding<T> {
    public ActivityDetailGroup_ViewBinding(T target, View source) {
        super(target, source);

        target.tvComment = Utils.findRequiredViewAsType(source,
                R.id.tv_comment_detail_info, "field 'tvComment'", TextView.class);
        target.tvCommentDraft = Utils.findRequiredViewAsType(source,
                R.id.tv_comment_detail_info1, "field 'tvCommentDraft'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tvComment = null;
        target.tvCommentDraft = null;
    }
}
