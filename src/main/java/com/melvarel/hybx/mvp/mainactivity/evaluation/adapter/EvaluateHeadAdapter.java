/*
 * Supplies list rows for an array of member codes. Row k shows the icon and relation label for
 * relationCodes[k], using the same code scheme 0 to 7 as the other evaluation screens.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;

public class EvaluateHeadAdapter extends BaseAdapter {
    /**
     * Codes are expected to be "0" to "7"; any other non-null value gets the label and icon of
     * "0". A null element throws NullPointerException in the string switch.
     */
    private String[] relationCodes;

    public EvaluateHeadAdapter(String[] relationCodes) {
        this.relationCodes = relationCodes;
    }

    @Override
    public int getCount() {
        return relationCodes.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the code or a view.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates adapter_sample only when no recycled row is offered; the lookups and setters
        // below run every time, so a recycled row always gets the icon and text for its new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sample,
                    parent, false);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_evaluation_headname);
        iv.setImageResource(getRelationIcon(position));
        tv.setText(getRelationText(position));
        return convertView;
    }

    /**
     * Maps codes to Chinese relation labels: 0 the user, 1 spouse, 2 father, 3 mother, 4 spouse's
     * father, 5 spouse's mother, and 6 and 7 the first and second child.
     */
    private String getRelationText(int position) {
        String relationText = "";
        switch (relationCodes[position]) {
            case "0":
                relationText = "本人";
                break;
            case "1":
                relationText = "配偶";
                break;
            case "2":
                relationText = "父亲";
                break;
            case "3":
                relationText = "母亲";
                break;
            case "4":
                relationText = "配偶父亲";
                break;
            case "5":
                relationText = "配偶母亲";
                break;
            case "6":
                relationText = "子女1";
                break;
            case "7":
                relationText = "子女2";
                break;
            default:
                relationText = "本人";
        }
        return relationText;
    }

    /**
     * Maps codes to icons in the same order as headIcons in ActivityEvaluate, so code k gives the
     * same drawable in both places.
     */
    private int getRelationIcon(int position) {
        int icon = R.drawable.icon_evaluate_me;
        switch (relationCodes[position]) {
            case "0":
                icon = R.drawable.icon_evaluate_me;
                break;
            case "1":
                icon = R.drawable.icon_evaluate_partner;
                break;
            case "2":
                icon = R.drawable.icon_evaluate_father;
                break;
            case "3":
                icon = R.drawable.icon_evaluate_mother;
                break;
            case "4":
                icon = R.drawable.icon_evaluate_partner_father;
                break;
            case "5":
                icon = R.drawable.icon_evaluate_partner_mother;
                break;
            case "6":
                icon = R.drawable.icon_evaluate_child_a;
                break;
            case "7":
                icon = R.drawable.icon_evaluate_child_b;
                break;
            default:
                icon = R.drawable.icon_evaluate_me;
        }
        return icon;
    }
}
