/*
 * Backs a list of insured-person forms, reusing rows through the view's tag. Each holder's
 * watchers and checkbox write edits back into the ModuleInsuredInfo it is bound to. The owner's
 * name and card number, supplied by setOwner, fill any row whose relation is "本人". Delete edits
 * the list directly and the relation dialog edits its entries, and both then refresh. Delete and
 * the arrow also post RxBus events. getInsureds returns the same list the rows edit, so it holds
 * the typed values.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class InsuredAdapter extends BaseAdapter {
    /**
     * Entries for the relation dialog; the chosen index plus one becomes the stored relation code.
     */
    ArrayList<String> relationNames;
    private Context context;
    /**
     * Owner values used for "本人" rows; they stay null until setOwner is called.
     */
    private String ownerName;
    private String ownerCardNumber;
    private LayoutInflater inflater;
    private ArrayList<ModuleInsuredInfo> insureds;

    public InsuredAdapter(Context context, ArrayList<ModuleInsuredInfo> insureds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.insureds = insureds;
    }


    @Override
    public int getCount() {
        return insureds.size();
    }

    @Override
    public Object getItem(int position) {
        return insureds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InsuredViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_mutil_insured, parent, false);
            holder = new InsuredViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsuredViewHolder) convertView.getTag();
        }
        final ModuleInsuredInfo insured = insureds.get(position);
        // The item is bound before any setText below, so the watchers that setText fires write
        // into this row's item and not into the item the recycled view showed before.
        holder.setInsured(insured);
        holder.infoTitle.setText("被保人信息" + (position + 1));
        holder.relationText.setText(insured.getRelationName());
        // A "本人" row displays the owner's values instead of the item's stored name and card
        // number.
        if ("本人".equals(insured.getRelationName())) {
            holder.nameInput.setText(ownerName);
            holder.cardInput.setText(ownerCardNumber);
        } else {
            holder.nameInput.setText(insured.getInsuredName());
            holder.cardInput.setText(insured.getInsuredCardNumber());
        }
        // setChecked also fires the holder's listener, which syncs saveContacts with isSelect.
        holder.saveCheckBox.setChecked(insured.isSelect());
        // Only the first form has its delete button hidden, so it cannot be removed from this
        // screen.
        if (position == 0){
            holder.deleteButton.setVisibility(View.GONE);
        }else{
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, posts event 149, then refreshes
                // so the remaining rows are renumbered.
                insureds.remove(position);
                RxBus.getInstance().post(new EventMessage(149));
                notifyDataSetChanged();
            }
        });

        holder.relationSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showListConfirmDialog(context, relationNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Choosing "本人" copies in the owner's name and card. Leaving "本人" for
                        // another relation clears both. Any other change keeps the typed values.
                        // The code is which + 1, so picking the third entry (which = 2) stores
                        // "3".
                        if ("本人".equals(text.toString())){
                            insureds.get(position).setInsuredName(ownerName);
                            insureds.get(position).setInsuredCardNumber(ownerCardNumber);
                        }else if ("本人".equals(insured.getRelationName())){
                            insureds.get(position).setInsuredName("");
                            insureds.get(position).setInsuredCardNumber("");
                        }
                        insureds.get(position).setRelationName(text.toString());
                        insureds.get(position).setRelation(which+1+"");
                        notifyDataSetChanged();
                    }
                }, "", "取消", null, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Posts event 148 with this row's position.
                 RxBus.getInstance().post(new EventMessage(148,position));
            }
        });

        return convertView;
    }

    /**
     * Re-renders every row, so any "本人" row picks up the new owner values at once.
     */
    public void setOwner(String name, String cardNumber) {
        this.ownerName = name;
        this.ownerCardNumber = cardNumber;
        notifyDataSetChanged();
    }

    public List<ModuleInsuredInfo> getInsureds() {
        return insureds;
    }

    /**
     * Holds the row's views and the item currently bound to them; the listeners created once here
     * always act on the latest bound item.
     */
    public static class InsuredViewHolder extends RecyclerView.ViewHolder {
        private TextView infoTitle;
        private EditText nameInput;
        private EditText cardInput;
        private TextView relationText;
        private ImageView deleteButton;
        private RelativeLayout relationSelector;
        private ImageView arrowIcon;
        private CheckBox saveCheckBox;

        /**
         * Replaced on each getView through setInsured. The watchers read it when they fire, not
         * when they are created.
         */
        private ModuleInsuredInfo insured;

        public void setInsured(ModuleInsuredInfo insured) {
            this.insured = insured;
        }

        public InsuredViewHolder(View itemView) {
            super(itemView);

            // 被保险人标题
            infoTitle = (TextView) itemView.findViewById(R.id.item_tv_insured__info);

            // 被保险人姓名
            nameInput = (EditText) itemView.findViewById(R.id.item_et_name_insured);

            // 被保险人 身份证/证件号
            cardInput = (EditText) itemView.findViewById(R.id.item_et_idCard_insured);

            // 与投保人关系
            relationText = (TextView) itemView.findViewById(R.id.item_tv_relation_insured);

            // 删除被保险人按钮
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete_insured);

            // 与投保人关系选择Item
            relationSelector = (RelativeLayout) itemView.findViewById(R.id.item_rl_insured_select_relationship);

            // 右箭头
            arrowIcon = (ImageView) itemView.findViewById(R.id.item_iv_insured_arrow_right);

            //保存联系人
          saveCheckBox = (CheckBox) itemView.findViewById(R.id.cb_add_link_man);

            nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped, so clearing the field keeps the last non-empty name
                    // in the model.
                    if (s!=null&&!TextUtils.isEmpty(s)){
                        insured.setInsuredName(s.toString().trim());
                    }
                }
            });
            cardInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s!=null&&!TextUtils.isEmpty(s)){
                        insured.setInsuredCardNumber(s.toString().trim());
                    }
                }
            });

            relationText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                        // Keeps relationName in step with the label, including the setText done on
                        // each bind.
                        if (s!=null&&!TextUtils.isEmpty(s)){
                            insured.setRelationName(s.toString().trim());
                        }

                }
            });

            saveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                     // A checked box stores saveContacts "1" and an unchecked one stores "0",
                     // alongside isSelect.
                     insured.setSelect(isChecked);
                    if (isChecked){
                        insured.setSaveContacts("1");
                    }else{
                        insured.setSaveContacts("0");
                    }
                }
            });

        }
    }
}
