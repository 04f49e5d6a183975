/*
 * Builds one editable form per insured person in a list view and writes the user's edits straight
 * back into the caller's ModuleInsuredInfo list. getView binds each row from its entry and
 * attaches listeners that change the entry at that position, post RxBus events, or open a relation
 * or card-type dialog, a birthday picker or the linkman screen, and most then call
 * notifyDataSetChanged so every row is rebound from the list. The holder's own watchers copy typed
 * name, card number and relation text into the entry it was last bound to. setSelfInfo,
 * setCardNumbers and setCurrentCardNumber feed outside values into these bindings.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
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

import com.bigkoo.pickerview.TimePickerView;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.utils.MaskTransformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InsuredInfoAdapter2 extends BaseAdapter {
    /**
     * Held by reference, not copied: entries are edited in place and removed by the delete button,
     * so the caller's list is changed too.
     */
    private ArrayList<ModuleInsuredInfo> insuredList;
    /**
     * The first three flags hide their form sections when false; numbered appends the 1-based
     * position to each row title.
     */
    private boolean showJob, showAddressContract, showAddressDetail, numbered;
    /**
     * selfName and selfCardNumber come from setSelfInfo and fill rows whose relation is "本人";
     * currentCardNumber comes from setCurrentCardNumber and is compared with a typed ID number to
     * set the entry's self flag.
     */
    private String selfName, selfCardNumber, currentCardNumber;
    /**
     * Per-row ID numbers from setCardNumbers, where index i belongs to row i; read when a non-"本人"
     * row is switched to card type "1".
     */
    private String[] cardNumbers;
    /**
     * Replaced by a new picker on every showDatePicker call.
     */
    private TimePickerView datePicker;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Relation choices for the dialog; the chosen index plus one becomes the relation code, so
     * "本人" gives "1" and "其他" gives "5".
     */
    ArrayList<String> relationNames = new ArrayList<>();
    /**
     * Card type choices: picking "身份证" stores type "1" and picking anything else stores "2".
     */
    ArrayList<String> cardTypeNames = new ArrayList<>();

    public InsuredInfoAdapter2(ArrayList<ModuleInsuredInfo> insuredList, Context context, boolean showJob, boolean showAddressContract, boolean showAddressDetail) {
        this.insuredList = insuredList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        relationNames.add("本人");
        relationNames.add("配偶");
        relationNames.add("子女");
        relationNames.add("父母");
        relationNames.add("其他");
        cardTypeNames.add("身份证");
        cardTypeNames.add("护照");

        this.showJob = showJob;
        this.showAddressContract = showAddressContract;
        this.showAddressDetail = showAddressDetail;
    }

    /**
     * Same as the five-flag constructor, then enables per-row numbering of the titles.
     */
    public InsuredInfoAdapter2(ArrayList<ModuleInsuredInfo> insuredList, Context context, boolean showJob, boolean showAddressContract, boolean showAddressDetail, boolean numbered) {
        this(insuredList, context, showJob, showAddressContract, showAddressDetail);
        this.numbered = numbered;
    }
    /**
     * Stores the number that the self watcher compares typed ID numbers against, then rebinds all
     * rows.
     */
    public void setCurrentCardNumber(String currentCardNumber) {
        this.currentCardNumber = currentCardNumber;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return insuredList.size();
    }

    @Override
    public Object getItem(int position) {
        return insuredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A form is inflated and its holder built only when no view is offered for reuse;
        // otherwise the holder in the tag is reused together with the watchers its constructor
        // attached.
        InsuredViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_order_commit_info_f, parent, false);
            holder = new InsuredViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsuredViewHolder) convertView.getTag();
        }
        // Sections are only ever hidden here; the flags have no setters, so a recycled view never
        // needs one shown again.
        if (!showJob) {
            holder.jobLayout.setVisibility(View.GONE);
        }
        if (!showAddressContract) {
            holder.addressLayout.setVisibility(View.GONE);
        }
        if (!showAddressDetail) {
            holder.addressDetailLayout.setVisibility(View.GONE);
        }
        final ModuleInsuredInfo info = insuredList.get(position);
        // Points the holder's constructor watchers at this entry before any setText below, so the
        // texts set for this row are written into this entry rather than the one the view showed
        // before.
        holder.setInsured(info);
        // The previous binding's self watcher is detached before the card number is set, so the
        // setText calls below do not run it and a recycled view does not collect several of them;
        // a new one is added at the end.
        if (holder.selfWatcher != null) {
            holder.cardNumberEdit.removeTextChangedListener(holder.selfWatcher);
        }
        if (!numbered) {
            holder.titleText.setText("被保人信息");
        } else {
            holder.titleText.setText("被保人信息" + (position + 1));
        }
        holder.relationText.setText(info.getRelationName());
        // A "本人" row takes its name from selfName, and with card type "1" its number from
        // selfCardNumber; otherwise the entry's own number is shown. Numbers are upper-cased for
        // display.
        if ("本人".equals(info.getRelationName())) {
            holder.nameEdit.setText(selfName);
            if ("1".equals(info.getInsuredCardType())) {
                holder.cardNumberEdit.setText(selfCardNumber.toUpperCase());
            } else {
                holder.cardNumberEdit.setText(info.getInsuredCardNumber().toUpperCase());
            }
        } else {
            holder.nameEdit.setText(info.getInsuredName());
            holder.cardNumberEdit.setText(info.getInsuredCardNumber().toUpperCase());
        }

        // When the state changes, setChecked fires the holder's checked listener, which writes the
        // same state back into the entry along with saveContacts "1" or "0".
        holder.selectCheck.setChecked(info.isSelect());
        // The first row never shows a delete button, so the first form cannot be removed from the
        // list.
        if (position == 0) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // A row flagged as self with card type "1" gets a checkbox that cannot be clicked, a
        // disabled background and grey label text; any other row gets the normal selector and text
        // colour.
        if ("1".equals(insuredList.get(position).getInsuredCardType()) && insuredList.get(position).isSelf()) {
            holder.selectCheck.setClickable(false);
            holder.saveText.setTextColor(Color.parseColor("#e6e6e6"));
            holder.selectCheck.setBackgroundResource(R.drawable.click_disable);
        } else {
            holder.selectCheck.setClickable(true);
            holder.saveText.setTextColor(Color.parseColor("#8a000000"));
            holder.selectCheck.setBackgroundResource(R.drawable.selector_cb);
        }
        // Card type "1" shows "身份证" and hides the protection section; any other value, including
        // null, shows "护照" and the section.
        if ("1".equals(info.getInsuredCardType())) {
            holder.cardTypeText.setText("身份证");
            holder.protectionLayout.setVisibility(View.GONE);
        } else {
            holder.cardTypeText.setText("护照");
            holder.protectionLayout.setVisibility(View.VISIBLE);
        }
        // Sex "1" highlights the male button; any other value, including null, highlights the
        // female one.
        if ("1".equals(insuredList.get(position).getSex())) {
            holder.maleText.setBackgroundResource(R.drawable.shape_bg_blue_button);
            holder.femaleText.setBackgroundResource(R.drawable.shape_bg_grey_button);
        } else {
            holder.maleText.setBackgroundResource(R.drawable.shape_bg_grey_button);
            holder.femaleText.setBackgroundResource(R.drawable.shape_bg_blue_button);
        }
        // The stored Date drives both the shown birthday and the entry's birthday field: the
        // yyyy-MM-dd text is shown, and the same text with its dashes removed, an eight-digit
        // yyyyMMdd string, is stored.
        if (insuredList.get(position).getDate() != null) {
            String birthday = DateUtils.formatDate(insuredList.get(position).getDate(), "yyyy-MM-dd");
            info.setBirthday(birthday.replaceAll("-",""));
            holder.birthdayText.setText(birthday);
        } else {
            holder.birthdayText.setText("");
        }

        // Removes the entry at the position captured when this row was bound, posts event 149 and
        // rebinds, so later rows move up one position.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuredList.remove(position);
                RxBus.getInstance().post(new EventMessage(149));
                notifyDataSetChanged();
            }
        });
        holder.relationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showListConfirmDialog(context, relationNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Picking "本人" on a card type "1" row posts event 151 and copies
                                // the self name and number into the entry. Otherwise, if the
                                // entry's current relation is "本人", name and number are cleared,
                                // which also happens when "本人" is picked again on a row whose card
                                // type is not "1". The relation name and its 1-based code are
                                // stored after either branch.
                                if ("本人".equals(text.toString()) && "1".equals(insuredList.get(position).getInsuredCardType())) {
                                    RxBus.getInstance().post(new EventMessage(151));
                                    insuredList.get(position).setInsuredName(selfName);
                                    insuredList.get(position).setInsuredCardNumber(selfCardNumber);
                                } else if ("本人".equals(info.getRelationName())) {
                                    insuredList.get(position).setInsuredName("");
                                    insuredList.get(position).setInsuredCardNumber("");
                                }
                                insuredList.get(position).setRelationName(text.toString());
                                insuredList.get(position).setRelation((which + 1) + "");
                                notifyDataSetChanged();
                            }
                        },
                        "", "取消", null,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

            }
        });
        holder.cardTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showListConfirmDialog(context, cardTypeNames, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Choosing "身份证" sets type "1". A "本人" row then posts event 151,
                                // takes the self name and number and returns before
                                // notifyDataSetChanged, so no rebind is requested here; any other
                                // row takes cardNumbers[position] when the array reaches that
                                // index, else an empty number.
                                if ("身份证".equals(text.toString())) {
                                    insuredList.get(position).setInsuredCardType("1");
                                    if ("本人".equals(insuredList.get(position).getRelationName())) {
                                        RxBus.getInstance().post(new EventMessage(151));
                                        insuredList.get(position).setInsuredName(selfName);
                                        insuredList.get(position).setInsuredCardNumber(selfCardNumber);
                                        return;
                                    } else {
                                        if (cardNumbers != null && cardNumbers.length > position) {
                                            insuredList.get(position).setInsuredCardNumber(cardNumbers[position]);
                                        } else {
                                            insuredList.get(position).setInsuredCardNumber("");
                                        }
                                    }
                                } else {
                                    // Any other choice stores type "2" and clears the number.
                                    insuredList.get(position).setInsuredCardType("2");
                                    insuredList.get(position).setInsuredCardNumber("");
                                }
                                notifyDataSetChanged();
                            }
                        },
                        "", "取消", null,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        });
            }
        });

        // Sex is stored as "1" for male and "0" for female; the rebind recolours both buttons from
        // that value.
        holder.maleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuredList.get(position).setSex("1");
                notifyDataSetChanged();
            }
        });
        holder.femaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuredList.get(position).setSex("0");
                notifyDataSetChanged();
            }
        });
        // The picker writes a Date into the entry; the birthday text is then derived from it on
        // the next bind.
        holder.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(position);
            }
        });

        // Starts the linkman screen for a result with request code 300, passing this row's
        // position as contactPosition and its card type; the context must be an Activity for this
        // cast to succeed.
        holder.relationArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求联系人列表
                Intent intent = new Intent(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                intent.putExtra("contactPosition", position);
                intent.putExtra("cardType", insuredList.get(position).getInsuredCardType());
                ((Activity) context).startActivityForResult(intent, 300);
            }
        });

        // When the field holds a valid ID number, the bound entry's card type is "1" and
        // currentCardNumber is set, the entry at this position gets its self flag set to whether
        // the text equals currentCardNumber, and all rows are rebound. The size check skips
        // positions past the end of the list.
        holder.selfWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (insuredList != null && insuredList.size()> position) {

                    if (ValidationUtils.isIdCardNumber(s.toString()) && "1".equals(info.getInsuredCardType())) {
                        if (currentCardNumber != null) {
                            if (currentCardNumber.equals(s.toString())) {
                                insuredList.get(position).setSelf(true);
                            } else {
                                insuredList.get(position).setSelf(false);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        // Attached last, after every setText above, so only typing by the user reaches it.
        holder.cardNumberEdit.addTextChangedListener(holder.selfWatcher);
        return convertView;
    }

    //生日选择控制器
    private void showDatePicker(final int position) {
        // Builds a year-month-day picker with empty labels, limited to dates up to now; a
        // selection stores the Date on the entry at position and rebinds the rows.
        datePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                insuredList.get(position).setDate(date);
                notifyDataSetChanged();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setRangDate(null, Calendar.getInstance())
                .setContentSize(21)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null)
                .build();
        datePicker.show();
    }

    /**
     * Read by "本人" rows when they are bound and by the relation and card-type dialogs when they
     * fill a self entry; the rebind applies the new values to the visible rows.
     */
    public void setSelfInfo(String selfName, String selfCardNumber) {
        this.selfName = selfName;
        this.selfCardNumber = selfCardNumber;
        notifyDataSetChanged();
    }

    /**
     * Stores the numbers read by the card-type dialog and rebinds all rows.
     */
    public void setCardNumbers(String[] numbers) {
        this.cardNumbers = numbers;
        notifyDataSetChanged();
    }

    /**
     * Caches the form's views and the entry last bound to them; the constructor's watchers write
     * edits into that entry when they fire, so setInsured has to run before any text or check
     * state is set on the views.
     */
    static class InsuredViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private EditText nameEdit;
        private ImageView deleteButton;
        private EditText cardNumberEdit;
        private TextView maleText;
        private TextView femaleText;
        private LinearLayout dateLayout;
        private TextView birthdayText;
        private TextView saveText;
        private LinearLayout addressLayout, addressDetailLayout, protectionLayout, jobLayout, relationLayout;
        private EditText addressDetailEdit;
        private RelativeLayout addressSelectLayout, jobSelectLayout;
        private TextView addressText, jobText, relationText;
        private CheckBox selectCheck;
        private ImageView relationArrow;
        private LinearLayout cardTypeLayout;
        private TextView cardTypeText;
        /**
         * Replaced by setInsured on each bind; the watchers read this field when they fire, not
         * when they were created.
         */
        private ModuleInsuredInfo insured;
        /**
         * The watcher attached by the latest bind, kept so the next bind can detach it.
         */
        private TextWatcher selfWatcher;

        public void setInsured(ModuleInsuredInfo insured) {
            this.insured = insured;
        }

        public InsuredViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_tv_insured__info);
            nameEdit = (EditText) itemView.findViewById(R.id.et_name_data_b);
            cardNumberEdit = (EditText) itemView.findViewById(R.id.et_license_data_b);
            // A TransformationMethod changes only how the text is drawn; getText still returns the
            // characters the user typed, which is what the watchers store.
            cardNumberEdit.setTransformationMethod(new MaskTransformation(true));
            relationText = (TextView) itemView.findViewById(R.id.item_tv_relation_insured);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete_insured);
            relationLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_insured_select_relationship);
            relationArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_down_b);
            selectCheck = (CheckBox) itemView.findViewById(R.id.bt_add_link_man);
            cardTypeLayout = (LinearLayout) itemView.findViewById(R.id.ll_choose_license_type_b);
            cardTypeText = (TextView) itemView.findViewById(R.id.tv_license_type_b);
            jobLayout = (LinearLayout) itemView.findViewById(R.id.ll_job);
            jobSelectLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select_job);
            jobText = (TextView) itemView.findViewById(R.id.tv_job_select);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.ll_address_contract);
            addressSelectLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select_address);
            addressText = (TextView) itemView.findViewById(R.id.tv_address_contract);
            addressDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_address_detail);
            addressDetailEdit = (EditText) itemView.findViewById(R.id.et_write_detailAddress);
            protectionLayout = (LinearLayout) itemView.findViewById(R.id.ll_person_protection_info);
            maleText = (TextView) itemView.findViewById(R.id.tv_sex_male);
            femaleText = (TextView) itemView.findViewById(R.id.tv_sex_female);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.ll_choose_person_date);
            birthdayText = (TextView) itemView.findViewById(R.id.tv_person_date);
            saveText = (TextView) itemView.findViewById(R.id.tv_save_man);

            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not written back, so clearing the field leaves the entry's
                    // previous name in place.
                    if (s != null && !TextUtils.isEmpty(s)) {
                        insured.setInsuredName(s.toString().trim());
                    }
                }
            });
            cardNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule for the card number: a cleared field leaves the previous number in
                    // the entry.
                    if (s != null && !TextUtils.isEmpty(s)) {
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
                    // The setText on relationText in getView also lands here, writing the shown
                    // relation name back into the entry.
                    if (s != null && !TextUtils.isEmpty(s)) {
                        insured.setRelationName(s.toString().trim());
                    }
                }
            });
            selectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // One checkbox drives two fields: select takes the state and saveContacts
                    // becomes "1" when checked and "0" when not.
                    insured.setSelect(isChecked);
                    if (isChecked) {
                        insured.setSaveContacts("1");
                    } else {
                        insured.setSaveContacts("0");
                    }
                }
            });
        }
    }

}
