/*
 * Holds the activity while its web view field is bound, and clears that field on unbind.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.h5goods;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/** Binds the web view of ActivityH5Goods. */
public class ActivityH5Goods_ViewBinding<T extends ActivityH5Goods> implements Unbinder {
    protected T target;

    public ActivityH5Goods_ViewBinding(T target, View source) {
        this.target = target;
        // Throws when the layout has no web_h5_goods view.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_h5_goods, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webView = null;
        this.target = null;
    }
}
