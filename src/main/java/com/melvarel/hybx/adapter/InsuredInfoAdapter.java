/*
 * Shows one editable form row per insured person and binds each ModuleInsuredInfo in the shared
 * list to a recycled view holder. The holder's text and checkbox listeners write edits straight
 * back into whichever model the holder currently holds. getView re-points the holder at its row's
 * model before filling the fields, then wires row handlers for delete, relation choice, contact
 * picking and detecting the buyer's own ID number. Each handler changes insuredList and calls
 * notifyDataSetChanged, which rebinds every row; some also post EventMessage codes on RxBus. The
 * self name and card number from setSelfInfo should be set before any row whose relation is "本人"
 * is bound.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.post.cscheme.ActivityPostOrderExC;
import com.melvarel.hybx.utils.MaskTransformation;

import java.util.ArrayList;

public class InsuredInfoAdapter extends BaseAdapter {
    private ArrayList<ModuleInsuredInfo> insuredList;
    private Context context;
    private LayoutInflater inflater;
    private String selfName;//默认的本人姓名;
    private String ownCardNumber;//默认的本人身份证号
    private String selfCardNumber;//用于判断被保人是否为本人的身份证号
    /**
     * List order defines the relation code saved in the model: the chosen index plus one, so "本人"
     * is "1" and "其他" is "5".
     */
    ArrayList<String> relationOptions = new ArrayList<>();
    private boolean showJob;//是否显示工作选项
    private boolean showAddressContract;//是否显示住址信息
    private boolean showAddressDetail;//是否显示详细地址

    /**
     * Keeps the caller's list reference, so rows removed by the delete icon also disappear from
     * the caller's list. The three flags are fixed for the adapter's life, so getView only ever
     * hides those sections.
     */
    public InsuredInfoAdapter(ArrayList<ModuleInsuredInfo> insuredList, Context context,boolean showJob,boolean showAddressContract,boolean showAddressDetail) {
        this.insuredList = insuredList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        relationOptions.add("本人");
        relationOptions.add("配偶");
        relationOptions.add("子女");
        relationOptions.add("父母");
        relationOptions.add("其他");
        this.showJob=showJob;
        this.showAddressContract=showAddressContract;
        this.showAddressDetail=showAddressDetail;
    }

    /**
     * Rebinding re-adds the self-detection watchers, but the comparison runs only on later edits
     * to a card field.
     */
    public void setSelfCardNumber(String selfCardNumber) {
        this.selfCardNumber = selfCardNumber;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.insuredList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.insuredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        InsuredViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_order_commit_info_d, viewGroup, false);
            holder = new InsuredViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (InsuredViewHolder) view.getTag();
        }
        // A recycled view still carries the watcher from its previous row. Removing it before the
        // setText calls below also keeps the programmatic fill from running self detection and
        // calling notifyDataSetChanged again.
        if (holder.selfCardWatcher != null) {
            holder.cardNumberEdit.removeTextChangedListener(holder.selfCardWatcher);
        }
        // Sections are only hidden, never shown, because the flags cannot change after
        // construction.
        if (!showJob){
            holder.jobLayout.setVisibility(View.GONE);

        }
        if (!showAddressContract){
            holder.addressContractLayout.setVisibility(View.GONE);
        }
        if (!showAddressDetail){
            holder.addressDetailLayout.setVisibility(View.GONE);
        }
        final ModuleInsuredInfo insuredInfo = this.insuredList.get(position);
        // This must come before the setText calls: the constructor's watchers fire on programmatic
        // text changes and write into the held model, so a stale model would receive this row's
        // values.
        holder.setInsured(insuredInfo);
        holder.insuredInfoTitle.setText("被保人信息" + (position + 1));
        holder.relationText.setText(insuredInfo.getRelationName());
        // Rows marked "本人" display the stored self name and number instead of the model's own
        // values, and the name and card watchers then copy those into the model.
        if ("本人".equals(insuredInfo.getRelationName())) {
            holder.nameEdit.setText(selfName);
            //默认的编辑框内身份证号转换成大写
            holder.cardNumberEdit.setText(ownCardNumber.toUpperCase());
        } else {
            holder.nameEdit.setText(insuredInfo.getInsuredName());
            //编辑框内的被保人身份证号转换成大写
            holder.cardNumberEdit.setText(insuredInfo.getInsuredCardNumber().toUpperCase());
        }
        // setChecked fires the checkbox listener only when the state changes, which keeps select
        // and saveContacts in step with the model.
        holder.selectCheckBox.setChecked(insuredInfo.isSelect());
        // The first insured row has no delete icon, so the list cannot be emptied through this
        // adapter.
        if (position == 0) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        //本人设置添加为联系人按钮不可点击
        if (this.insuredList.get(position).isSelf()) {
            // For the buyer's own row the add-contact checkbox cannot be toggled and is drawn
            // greyed out.
            holder.selectCheckBox.setClickable(false);
            holder.saveManText.setTextColor(Color.parseColor("#e6e6e6"));
            holder.selectCheckBox.setBackgroundResource(R.drawable.click_disable);
        } else {
            holder.selectCheckBox.setClickable(true);
            holder.saveManText.setTextColor(Color.parseColor("#8a000000"));
            holder.selectCheckBox.setBackgroundResource(R.drawable.selector_cb);
        }
        //点击按钮删除被保人信息;
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time. The rebind below refreshes every
                // row's captured position, and event 149 is posted before that refresh.
                InsuredInfoAdapter.this.insuredList.remove(position);
                RxBus.getInstance().post(new EventMessage(149));
                InsuredInfoAdapter.this.notifyDataSetChanged();
            }
        });
        //点击选择关系;
        holder.relationSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a centred list of relationOptions. The selection callback updates the
                // model for this row and rebinds.
                DialogUtils.showListConfirmDialog(InsuredInfoAdapter.this.context, InsuredInfoAdapter.this.relationOptions, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Choosing "本人" fills the stored self name and card number into the model
                        // and posts event code 151.
                        if ("本人".equals(text.toString())) {
                            RxBus.getInstance().post(new EventMessage(151));
                            InsuredInfoAdapter.this.insuredList.get(position).setInsuredName(InsuredInfoAdapter.this.selfName);
                            InsuredInfoAdapter.this.insuredList.get(position).setInsuredCardNumber(InsuredInfoAdapter.this.ownCardNumber);
                        } else if ("本人".equals(insuredInfo.getRelationName())) {
                            InsuredInfoAdapter.this.insuredList.get(position).setInsuredName("");
                            InsuredInfoAdapter.this.insuredList.get(position).setInsuredCardNumber("");
                        }
                        InsuredInfoAdapter.this.insuredList.get(position).setRelationName(text.toString());
                        // Example: picking "子女" gives which = 2, so relation is stored as "3".
                        InsuredInfoAdapter.this.insuredList.get(position).setRelation((which + 1) + "");
                        InsuredInfoAdapter.this.notifyDataSetChanged();
                    }
                }, "", "取消", null, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The cancel button only closes the dialog and leaves the model unchanged.
                        if(dialog != null){
                            dialog.dismiss();
                        }

                    }
                });
            }
        });
        //选择联系人跳转至联系人管理界面选取联系人信息;
        holder.arrowDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the contact list in picking mode and passes this row's position so the
                // returned contact can be matched to it. The context must be an
                // ActivityPostOrderExC, which receives the result under request code 300.
                Intent intent = new Intent(InsuredInfoAdapter.this.context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                intent.putExtra("contactPosition", position);
                ((ActivityPostOrderExC) InsuredInfoAdapter.this.context).startActivityForResult(intent, 300);
            }
        });
        //监听添加被保人的身份证号编辑框，判断是否为本人
        holder.selfCardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the row still exists (it may have been deleted), the text is a
                // valid ID card number and a self card number has been set. Otherwise the isSelf
                // flag stays as it was.
                if (InsuredInfoAdapter.this.insuredList != null
                        && InsuredInfoAdapter.this.insuredList.size() > position
                        && ValidationUtils.isIdCardNumber(s.toString())
                        && InsuredInfoAdapter.this.selfCardNumber != null) {
                    // Exact, case-sensitive string comparison against the number given to
                    // setSelfCardNumber.
                    if (InsuredInfoAdapter.this.selfCardNumber.equals(s.toString())) {
                        InsuredInfoAdapter.this.insuredList.get(position).setSelf(true);
                    } else {
                        InsuredInfoAdapter.this.insuredList.get(position).setSelf(false);
                    }
                    // Rebinding applies the new isSelf state to the checkbox styling. getView
                    // detaches this watcher before it sets the text, so this does not loop.
                    InsuredInfoAdapter.this.notifyDataSetChanged();
                }
            }
        };
        // Added only after the fields are filled, so only user edits reach self detection.
        holder.cardNumberEdit.addTextChangedListener(holder.selfCardWatcher);
        return view;
    }

    /**
     * These values are shown in "本人" rows and copied into the model when "本人" is picked in the
     * relation dialog.
     */
    public void setSelfInfo(String selfName, String ownCardNumber) {
        this.selfName = selfName;
        this.ownCardNumber = ownCardNumber;
        notifyDataSetChanged();
    }

    /**
     * Used only as a tag on the row view in this BaseAdapter. It caches the row's views and the
     * model that its listeners update.
     */
    static class InsuredViewHolder extends RecyclerView.ViewHolder {
        //被保人信息标题
        private TextView insuredInfoTitle;
        //被保人姓名
        private EditText nameEdit;
        //被保人身份证号
        private EditText cardNumberEdit;
        //被保人与购买人关系
        private TextView relationText;
        //删除图标
        private ImageView deleteIcon;
        //选择被保人关系;
        private LinearLayout relationSelectLayout;
        //选择联系人;
        private ImageView arrowDownIcon;
        //添加联系人复选框;
        private CheckBox selectCheckBox;
        //工作布局
        private LinearLayout jobLayout;
        //工作选择布局
        private RelativeLayout jobSelectLayout;
        //工作选择文本
        private TextView jobSelectText;
        //联系地址布局
        private LinearLayout addressContractLayout;
        //选择地址布局
        private RelativeLayout addressSelectLayout;
        //联系地址文本
        private TextView addressContractText;
        //详细地址布局
        private LinearLayout addressDetailLayout;
        //详细地址编辑框
        private EditText detailAddressEdit;
        //保存联系人文字
        private TextView saveManText;


        /**
         * Reassigned on every bind. The listeners attached in the constructor always write to this
         * current value.
         */
        private ModuleInsuredInfo insured;

        /**
         * Kept on the holder so the next bind can detach it from cardNumberEdit.
         */
        private TextWatcher selfCardWatcher;

        public void setInsured(ModuleInsuredInfo info) {
            this.insured = info;
        }

        public InsuredViewHolder(View view) {
            super(view);
            this.insuredInfoTitle = (TextView) view.findViewById(R.id.item_tv_insured__info);
            this.nameEdit = (EditText) view.findViewById(R.id.et_name_data_b);
            this.cardNumberEdit = (EditText) view.findViewById(R.id.et_license_data_b);
            // A transformation method changes only what is drawn, so the watchers and the model
            // still receive the full, unmasked number.
            this.cardNumberEdit.setTransformationMethod(new MaskTransformation(true));
            this.relationText = (TextView) view.findViewById(R.id.item_tv_relation_insured);
            this.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete_insured);
            this.relationSelectLayout = (LinearLayout) view.findViewById(R.id.item_ll_insured_select_relationship);
            this.arrowDownIcon = (ImageView) view.findViewById(R.id.iv_arrow_down_b);
            this.selectCheckBox = (CheckBox) view.findViewById(R.id.bt_add_link_man);
            jobLayout = (LinearLayout) view.findViewById(R.id.ll_job);
            jobSelectLayout = (RelativeLayout) view.findViewById(R.id.rl_select_job);
            jobSelectText = (TextView) view.findViewById(R.id.tv_job_select);
            addressContractLayout = (LinearLayout) view.findViewById(R.id.ll_address_contract);
            addressSelectLayout = (RelativeLayout) view.findViewById(R.id.rl_select_address);
            addressContractText = (TextView) view.findViewById(R.id.tv_address_contract);
            addressDetailLayout = (LinearLayout) view.findViewById(R.id.ll_address_detail);
            detailAddressEdit = (EditText) view.findViewById(R.id.et_write_detailAddress);
            saveManText = (TextView) view.findViewById(R.id.tv_save_man);


            // Attached once per holder and never removed. They fire for programmatic setText as
            // well as typing, always updating the currently held model.
            this.nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is written too, so clearing the field clears the name in the
                    // model.
                    if (s != null) {
                        InsuredViewHolder.this.insured.setInsuredName(s.toString().trim());
                    }
                }
            });
            this.cardNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same here: an emptied field clears the card number in the model.
                    if (s != null) {
                        InsuredViewHolder.this.insured.setInsuredCardNumber(s.toString().trim());
                    }
                }
            });
            // Empty text is ignored here, so the relation name in the model is never cleared from
            // this view.
            this.relationText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !TextUtils.isEmpty(s)) {
                        InsuredViewHolder.this.insured.setRelationName(s.toString().trim());
                    }
                }
            });
            // saveContacts mirrors the checkbox as "1" for checked and "0" for unchecked,
            // alongside the select flag.
            this.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    InsuredViewHolder.this.insured.setSelect(isChecked);
                    if (isChecked) {
                        InsuredViewHolder.this.insured.setSaveContacts("1");
                    } else {
                        InsuredViewHolder.this.insured.setSaveContacts("0");
                    }
                }
            });
        }
    }
}
