/*
 * Builds and shows material-dialogs dialogs for confirmations, icon-and-image prompts and item
 * lists, plus a plain AlertDialog with a custom view. Every method first checks canShow and
 * returns null, or does nothing, when the context is null or a finishing activity, so callers must
 * null-check the returned dialog. Optional title, content and buttons are only set when supplied,
 * and each builder is shown right away.
 */
package com.melvarel.hybx.hybx_lib.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Dialogs of the app, built with material-dialogs. Nothing is shown for a finishing activity.
 */
public class DialogUtils {

    /**
     * Any non-Activity context, such as the application, passes this check. An Activity passes
     * only while it is not finishing.
     */
    private static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /** Two-button dialog with content only. */
    public static MaterialDialog showConfirmDialog(Activity activity, String content, String positiveText, String negativeText,
                                                   MaterialDialog.SingleButtonCallback positiveCallback,
                                                   MaterialDialog.SingleButtonCallback negativeCallback) {
        // Passes a null title, so the dialog has content and buttons only.
        return showTitledConfirmDialog(activity, null, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    /** Two-button dialog with a title and content. */
    public static MaterialDialog showTitledConfirmDialog(Activity activity, String title, String content, String positiveText,
                                                         String negativeText,
                                                         MaterialDialog.SingleButtonCallback positiveCallback,
                                                         MaterialDialog.SingleButtonCallback negativeCallback) {
        // Returns null here instead of throwing, so a callback that fires after the activity
        // starts closing is harmless.
        if (!canShow(activity)) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // Null title and content are skipped, and buttons are added only for non-empty text. For
        // example, negativeText "" gives a one-button dialog.
        if (title != null) {
            builder.title(title);
        }
        if (content != null) {
            builder.content(content);
        }
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.positiveText(positiveText);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.negativeText(negativeText);
        }
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        // show() both builds and displays the dialog. The returned instance lets the caller
        // dismiss it later.
        return builder.show();
    }

    /** Dialog with an icon, a content image below the text and two buttons. */
    public static MaterialDialog showCustomDialog(Activity activity, String content, int iconId, int contentImageId,
                                                  String positiveText, String negativeText,
                                                  MaterialDialog.ButtonCallback callback) {
        if (!canShow(activity)) {
            return null;
        }
        // Content and both button texts are set even when null, unlike the titled variant.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText);
        // 0 means no icon, since 0 is never a valid resource id.
        if (iconId != 0) {
            builder.iconRes(iconId);
        }
        if (contentImageId != 0) {
            android.widget.ImageView image = new android.widget.ImageView(activity);
            image.setImageResource(contentImageId);
            // false stops the image from being wrapped in a scroll view, so it keeps its own size
            // below the text.
            builder.customView(image, false);
        }
        if (callback != null) {
            builder.callback(callback);
        }
        return builder.show();
    }

    /** List dialog over an array resource. */
    public static MaterialDialog showItemDialog(Activity activity, String title, int itemsRes, GravityEnum gravity,
                                                MaterialDialog.ListCallback callback) {
        if (!canShow(activity)) {
            return null;
        }
        // The title is passed through even when null, whereas showListDialog skips a null title.
        return new MaterialDialog.Builder(activity)
                .title(title)
                .items(itemsRes)
                .itemsGravity(gravity)
                .itemsCallback(callback)
                .show();
    }

    /** List dialog over the given items. */
    public static MaterialDialog showListDialog(Activity activity, String title, List items, GravityEnum gravity,
                                                MaterialDialog.ListCallback callback) {
        if (!canShow(activity)) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // A null title leaves the dialog without a title bar.
        if (title != null) {
            builder.title(title);
        }
        return builder.items(items)
                .itemsGravity(gravity)
                .itemsCallback(callback)
                .show();
    }

    /** List dialog without title or buttons. */
    public static MaterialDialog showListConfirmDialog(Context context, List items, GravityEnum gravity,
                                                       MaterialDialog.ListCallback callback) {
        // Null texts and callbacks mean no buttons, so only a tap on an item ends the choice.
        return showListConfirmDialog(context, items, gravity, callback, null, null, null, null);
    }

    /** List dialog with optional buttons under the list. */
    public static MaterialDialog showListConfirmDialog(Context context, List items, GravityEnum gravity,
                                                       MaterialDialog.ListCallback callback, String positiveText,
                                                       String negativeText,
                                                       MaterialDialog.SingleButtonCallback positiveCallback,
                                                       MaterialDialog.SingleButtonCallback negativeCallback) {
        if (!canShow(context)) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .items(items)
                .itemsGravity(gravity)
                .itemsCallback(callback);
        // The buttons appear under the list only when their text is non-empty.
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.positiveText(positiveText);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.negativeText(negativeText);
        }
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        return builder.show();
    }

    /** Shows the given dialog with the view as its whole content. */
    public static void showDialogView(Context context, AlertDialog dialog, View view) {
        // A null dialog is ignored, and so is an unusable context.
        if (!canShow(context) || dialog == null) {
            return;
        }
        // show() must come first because AlertDialog installs its own layout when it is first
        // shown. Setting the view earlier would be replaced by that layout.
        dialog.show();
        dialog.setContentView(view);
    }
}
