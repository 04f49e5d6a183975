/*
 * Pairs a fragment with its tab title; both are final and set only by the constructor, so a tab
 * cannot be retitled or repointed once created.
 */
package com.melvarel.hybx.data.module;

import com.melvarel.hybx.base.BaseFragment;

import java.io.Serializable;

public class ModuleBarWatchTab implements Serializable {

    private final BaseFragment fragment;
    private final String       title;

    public ModuleBarWatchTab(BaseFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
