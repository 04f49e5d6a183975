/*
 * Binds the web screen's WebView with Butter Knife: the constructor assigns the required view or
 * fails if it is missing or not a WebView, and unbind clears the field and target, throwing
 * IllegalStateException if called twice.
 */
package com.melvarel.hybx.mvp.webwiew;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityWebView_ViewBinding<T extends ActivityWebView> implements Unbinder {
    protected T target;

    public ActivityWebView_ViewBinding(T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;

        this.target = null;
    }
}
