/*
 * Assigns the fragment's six annotated view fields by id from its inflated root view and, on
 * unbind, sets them back to null.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabserve;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentServe_ViewBinding<T extends FragmentServe> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws when the id is missing from the layout or the view is not of the
     * requested type, naming the field in the message.
     */
    public FragmentServe_ViewBinding(T target, View view) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(view, R.id.PRecycle_fragment_serve, "field 'recycle'",
                PRecyclerView.class);
        target.rlServeYibao = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_yibao, "field 'rlServeYibao'",
                RelativeLayout.class);
        target.rlServeGongjijin = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_gongjijin, "field 'rlServeGongjijin'",
                RelativeLayout.class);
        target.rlServeWeizhang = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_weizhang, "field 'rlServeWeizhang'",
                RelativeLayout.class);
        target.rlServeGeshui = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_geshui, "field 'rlServeGeshui'",
                RelativeLayout.class);
        target.rlServePhoto = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_photo, "field 'rlServePhoto'",
                RelativeLayout.class);
        target.rlServeBaoxianku = Utils.findRequiredViewAsType(view,
                R.id.rl_serve_baoxianku, "field 'rlServeBaoxianku'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recycle = null;
        target.rlServeYibao = null;
        target.rlServeGongjijin = null;
        target.rlServeWeizhang = null;
        target.rlServeGeshui = null;
        target.rlServePhoto = null;
        target.rlServeBaoxianku = null;

        // Cleared last, so a later unbind fails instead of clearing the fields again.
        this.target = null;
    }
}
