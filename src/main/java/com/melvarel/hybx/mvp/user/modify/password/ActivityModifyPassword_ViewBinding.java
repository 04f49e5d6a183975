/*
 * Binds and releases the password screen's views with Butter Knife. The constructor looks up each
 * required view in the given root and assigns it to the activity's fields, failing if an id is
 * missing or the view has the wrong type. unbind clears those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.user.modify.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityModifyPassword_ViewBinding<T extends ActivityModifyPassword> implements Unbinder {
    protected T target;

    public ActivityModifyPassword_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view cannot be found.
        target.etOrigin = Utils.findRequiredViewAsType(source, R.id.et_origin_modify_password, "field 'etOrigin'", EditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new_modify_password, "field 'etNew'", EditText.class);
        target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm_modify_password, "field 'etConfirm'", EditText.class);

        target.line1 = Utils.findRequiredView(source, R.id.view_line1_modify_password, "field 'line1'");

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etOrigin = null;
        target.etNew = null;
        target.etConfirm = null;

        target.line1 = null;

        this.target = null;
    }
}
