/*
 * Lets the user fill in or change one family member's name and birth date and send them to the
 * server. initData fills the header from the passed FamilyQuestion and, when that member is marked
 * as already filled in, prefills both fields from its answer list. The date row opens a picker
 * whose result lands in the date field. The save button validates the input, serializes the two
 * answers and hands them to FamilyDetailPresenter with the stored member id. The loading overlay
 * shown before the request is hidden by whichever callback arrives next, and a successful save
 * moves on to MainActivityV4.
 */
package com.melvarel.hybx.mvp.evaluate;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.FamilyQuestion;
import com.melvarel.hybx.data.bean.BeanEditFamily;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.evaluate.family.FamilyDetailContract;
import com.melvarel.hybx.mvp.evaluate.family.FamilyDetailPresenter;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityEditEvaluateInfo extends BaseBarActivity implements DatePickerDialog.OnDateSetListener, FamilyDetailContract.View2 {

    @BindView(R.id.tv_family_date)
    TextView etDate;
    @BindView(R.id.et_family_name)
    EditText etName;
    @BindView(R.id.iv_family_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_family_relation)
    TextView tvRelation;


    /**
     * Answers passed in from the detail screen. They are read only when hint is "1", and then both
     * entry 0 and entry 1 are read.
     */
    private List<ModuleSingleFamilyInfo.DataBean.AnswerListBean> answerList;
    /**
     * Taken from FamilyQuestion.remark, which ActivityFamilyDetail fills with the member's
     * familyTag, and sent as the member id on save. It stays null when no FamilyQuestion extra
     * arrives.
     */
    private String memberId;
    private FamilyDetailPresenter evaluatePresenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edit_evaluate_info);
        // Must follow setContentView, because it writes hints onto the date and name views of that
        // layout.
        setSmallHints();

    }

    //日期和姓名输入框使用较小字号的提示文字
    private void setSmallHints() {
        SpannableString hintDate = new SpannableString("请选择出生日期");
        SpannableString hintName = new SpannableString("请输入联系人姓名");
        // The true flag makes 13 a density-independent size rather than raw pixels. The same span
        // object is attached to both hint strings.
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(13, true);
        hintDate.setSpan(smallSize,0,hintDate.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintName.setSpan(smallSize,0,hintName.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString wraps the styled hint as immutable text, so the smaller size survives as
        // the view's hint.
        etDate.setHint(new SpannedString(hintDate));
        etName.setHint(new SpannedString(hintName));
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("家庭成员");
    }

    @Override
    protected void initData() {
        evaluatePresenter = new FamilyDetailPresenter();
        // Attaching with this activity as the View2 is what lets the presenter's results reach the
        // callbacks below.
        evaluatePresenter.attach(this,subscriptions);

        FamilyQuestion familyQuestion = (FamilyQuestion) getIntent().getSerializableExtra("toActivityEditFamilyInfo");
        if (familyQuestion != null){
            tvRelation.setText(familyQuestion.question);
            ivIcon.setImageResource(familyQuestion.type);
            memberId = familyQuestion.remark;
            answerList = familyQuestion.answerList;
            // hint carries isAssess from the detail screen, and only "1" prefills. Each entry is
            // routed by its question code, "2" for the date and "9" for the name, the same codes
            // saveFamilyInfo writes. So an entry 0 with code "9" fills the name, and an entry 1
            // with code "2" fills the date.
            if ("1".equals(familyQuestion.hint)){
                if (answerList.get(0).getQuestion().equals("2")){
                    etDate.setText(answerList.get(0).getAnswer());
                }else{
                    etName.setText(answerList.get(0).getAnswer());
                }
                if (answerList.get(1).getQuestion().equals("9")){
                    etName.setText(answerList.get(1).getAnswer());
                }else{
                    etDate.setText(answerList.get(1).getAnswer());
                }
            }
            // Places the cursor after any prefilled name so that typing appends to it. With an
            // empty name the cursor sits at 0.
            etName.setSelection(etName.getText().toString().length());
        }
    }

    @OnClick(R.id.rl_family_date)
    public void downArrow(){
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, and the chosen date comes back through onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(ActivityEditEvaluateInfo.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor("#069c70"));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The deprecated Date constructor takes years since 1900 and a 0-based month, just like
        // the picker's month. Picking 5 March 1990 gives year 1990, month 2, day 5, so Date(90, 2,
        // 5).
        Date date = new Date(year - 1900,month,day);//月份是从0开始的
        etDate.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
        etDate.setSelected(false);
    }


    @OnClick(R.id.tv_save)
    public void saveFamilyInfo(){
        //添加或者完善资料,家庭成员包括姓名和出生日期
        String name = etName.getText().toString().trim();
        String date = etDate.getText().toString().trim();
        // Checks run in this order: empty name, empty date, invalid name. The first failure stops
        // the save. showMsg also hides the loading overlay, which is not yet shown at this point.
        if ("".equals(name)){showMsg("请填写家庭成员姓名"); return;}
        if ("".equals(date)){showMsg("请选择家庭成员出生日期"); return;}
        if (!ValidationUtils.isValidName(name)){showMsg("请输入正确的家庭成员姓名"); return;}
        // The overlay stays up until editFamilyInfoSuccess, showMsg or showError hides it.
        showTransparentLoading();
        List<BeanEditFamily> list = new ArrayList<>();
        // Always builds exactly two answers in a fixed order. Index 0 pairs code "2" with the date
        // and index 1 pairs code "9" with the name, the same codes that initData and
        // ActivityFamilyDetail read back.
        for (int i = 0; i < 2; i++) {
            BeanEditFamily family = new BeanEditFamily();
            if(i==0){
                family.setQuestion("2");
                family.setAnswer(date);
            }else{
                family.setQuestion("9");
                family.setAnswer(name);

            }
            list.add(family);
        }
        Gson gson = new Gson();
        // The two answers become one JSON array string, the form in which editFamily receives
        // them.
        String answersJson = gson.toJson(list);
        //整合数据
        evaluatePresenter.editFamily(UserManager.getInstance().getSid(), memberId, answersJson);
    }

    @Override
    public void editFamilyInfoSuccess(String msg) {
        hideTransparentLoading();
        showMsg(msg);
        Navigator.startActivityClearTop(ActivityEditEvaluateInfo.this, MainActivityV4.class,null);
    }

    @Override
    public void getSingleFamilyInfoSuccess(ModuleSingleFamilyInfo info) {

    }

    @Override
    public void showMsg(String msg) {
        // Every message, including saveFamilyInfo's validation messages, calls hideTransparentLoading before
        // the toast.
        hideTransparentLoading();
        super.showToast(msg);
    }

    @Override
    public void showError() {
        // Only hides the loading overlay; the user sees no message.
        hideTransparentLoading();
    }


}
