/*
 * Wires FragmentChatGroup's two grids and prompt text to their fields. The constructor finds each
 * one by id in the source view and fails if it is missing or of the wrong type; unbind sets all
 * three to null.
 */
package com.melvarel.hybx.mvp.tabchat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentChatGroup_ViewBinding<T extends FragmentChatGroup> implements Unbinder {
    protected T target;

    public FragmentChatGroup_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerViewAllGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_group_all, "field 'recyclerViewAllGroup'", RecyclerView.class);
        target.recyclerViewMyGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_mygroup, "field 'recyclerViewMyGroup'", RecyclerView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt_chat_group, "field 'tvPrompt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewAllGroup = null;
        target.recyclerViewMyGroup = null;
        target.tvPrompt = null;

        this.target = null;
    }
}
