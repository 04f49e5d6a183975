// Stand-in for Android-PickerView (not served on Maven): up to three linked wheels (NumberPickers) in a
// dialog; "确定" hands the chosen positions to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Unlike the library, the Builder here takes no styling options, and the View handed to the
 * listener is the dialog's row of wheels.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, n)];
        for (int i = 0; i < n; i++) {
            // Labels always come from String.valueOf here; the library shows getPickerViewText()
            // for items that implement IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        if (n == 0) {
            names[0] = "";
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        final NumberPicker w1 = new NumberPicker(context);
        final NumberPicker w2 = new NumberPicker(context);
        final NumberPicker w3 = new NumberPicker(context);
        row.addView(w1);
        fill(w1, items1);
        if (items2 != null) {
            row.addView(w2);
            fill(w2, items2.isEmpty() ? null : items2.get(0));
        }
        if (items3 != null) {
            row.addView(w3);
            fill(w3, items3.isEmpty() || items3.get(0).isEmpty() ? null : items3.get(0).get(0));
        }
        w1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (items2 != null) {
                fill(w2, items2.get(newVal));
            }
            if (items3 != null) {
                fill(w3, items3.get(newVal).isEmpty() ? null : items3.get(newVal).get(0));
            }
        });
        w2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (items3 != null) {
                fill(w3, items3.get(w1.getValue()).get(newVal));
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> builder.listener.onOptionsSelect(w1.getValue(),
                        items2 == null ? 0 : w2.getValue(), items3 == null ? 0 : w3.getValue(), row))
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
