/*
 * Butter Knife binding for ActivityX5WebView: the constructor looks up web_view and progressBar in
 * the source view, fails if either is missing, and assigns them to webView and pg; unbind clears
 * both fields.
 */
package com.melvarel.hybx.mvp.webwiew;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.x5.X5WebView;

public class ActivityX5WebView_ViewBinding<T extends ActivityX5WebView> extends Object implements Unbinder {
    protected T target;

    public ActivityX5WebView_ViewBinding(T t, View source) {
        this.target = t;
        t.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
        t.pg = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws.
        if(t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.webView = null;
            t.pg = null;
            this.target = null;
        }
    }
}
