/*
 * Base activity that keeps itself in ActivityStack from creation to destruction and hands incoming
 * data to subclasses. On creation, the saved-state bundle goes to onDataRestored, or the intent
 * extras if there is no saved state. onRestoreInstanceState passes the saved bundle again, and
 * onSaveInstanceState calls onSaveData. The helper methods show toasts through ToastUtil2 and
 * dialogs through DialogUtils, with this activity as the context.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvarel.hybx.hybx_lib.log.LogConfig;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.GravityEnum;

import java.util.ArrayList;

public class CommonBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushing before initData puts the activity on the stack while subclasses read their data;
        // the push may also finish older activities when the stack has a size limit.
        ActivityStack.getInstance().push(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the newest stack entry equal to this activity; if trimming already took it off,
        // nothing happens.
        ActivityStack.getInstance().remove(this);
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the intent extras are not passed
        // on.
        if (savedInstanceState != null) {
            dispatchData(savedInstanceState, null);
        } else if (getIntent() != null) {
            dispatchData(null, getIntent());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation, onDataRestored therefore runs twice with the saved bundle, once from
        // onCreate and once from here, so subclass handling must cope with repeated calls.
        dispatchData(savedInstanceState, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // What subclasses write into outState here comes back through onDataRestored when the
            // activity is recreated.
            onSaveData(outState);
        }
    }

    protected void onSaveData(final Bundle savedInstanceState){
    }

    protected void onDataRestored(final Bundle savedInstanceState) {
    }

    private void dispatchData(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null || intent != null) {
            try {
                Bundle data = savedInstanceState;
                if (data == null) {
                    // intent cannot be null here, because the outer check lets a null bundle
                    // through only together with an intent.
                    data = intent.getExtras();
                }
                if (data != null) {
                    onDataRestored(data);
                }
            } catch (RuntimeException e) {
                if (LogConfig.enabled) {
                    throw e;
                }
            }
        }
    }

    public final void closeActivity() {
        // Calls super.finish() directly and only while not already finishing, so a subclass
        // override of finish is bypassed and repeated calls do nothing.
        if (!isFinishing()) {
            super.finish();
        }
    }

    protected void showToast(String msg){
        ToastUtil2.showToast(this, msg);
    }

    protected void showToast(int resId){
        ToastUtil2.showToast(this, resId);
    }

    protected void showLongToast(String msg){
        ToastUtil2.showLongToast(this, msg);
    }

    protected void showConfirmDialog(String title, String content,
                                     String positiveText, String negativeText,
                                     final MaterialDialog.SingleButtonCallback positiveCallback,
                                     final MaterialDialog.SingleButtonCallback negativeCallback) {
        DialogUtils.showTitledConfirmDialog(this, title, content,
                positiveText, negativeText,
                positiveCallback, negativeCallback);
    }

    protected void showAlertDialog(String title, String content, String positiveText,
                                     final MaterialDialog.SingleButtonCallback positiveCallback,
                                   final MaterialDialog.SingleButtonCallback negativeCallback){
        // Takes only a positive button text; both callbacks are still passed to
        // DialogUtils.showConfirmDialog.
        DialogUtils.showConfirmDialog(this, title, content, positiveText, positiveCallback, negativeCallback);
    }

    protected void showOptionDialog(String content,
                                    int iconId,
                                    int contentImageId,
                                    String positiveText,
                                    String negativeText,
                                    final MaterialDialog.ButtonCallback optionCallback) {
        DialogUtils.showCustomDialog(this, content, iconId, contentImageId, positiveText, negativeText,
                optionCallback);
    }

    protected void showSingleChoiceDialog(String title,
                                 int itemsRes,
                                 final GravityEnum gravity,
                                 final MaterialDialog.ListCallback itemSelectCallback) {
        DialogUtils.showItemDialog(this, title, itemsRes, gravity, itemSelectCallback);
    }

    protected void showListChoiceDialog(String title,
                                        ArrayList items,
                                         final GravityEnum gravity,
                                         final MaterialDialog.ListCallback itemSelectCallback) {
        DialogUtils.showListDialog(this, title, items, gravity, itemSelectCallback);
    }

    protected void showMultiChoiceDialog(ArrayList items,
                                    final GravityEnum dialogGravity,
                                    final MaterialDialog.ListCallback itemSelectCallback,
                                    String positiveText,
                                    String negativeText,
                                    final MaterialDialog.SingleButtonCallback positiveCallback,
                                    final MaterialDialog.SingleButtonCallback negativeCallback){
        DialogUtils.showListConfirmDialog(this, items, dialogGravity,
                itemSelectCallback, positiveText, negativeText, positiveCallback, negativeCallback);
    }

}
