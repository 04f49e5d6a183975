/*
 * Lets the user choose which family members to evaluate, using rows that toggle a selected state
 * and a check icon. In normal mode, the next button passes the chosen member codes to
 * ActivityEvaluate inside a new or reused BeanEvaluationParams. In edit mode, set by the intent
 * extra "flag", the screen starts from the members passed in and sends the new choice to the
 * server. When the server answers with code 10000, the choice is returned with RESULT_OK. Each
 * row's isSelected state is the only record of the choice, and collectSelectedMembers reads it
 * whenever the codes are needed.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.data.bean.evaluate.BeanUpdateFamilyMember;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

public class ActivityFamilyMember extends BaseBarActivity {


    /**
     * Rows map to fixed member codes used by initData and collectSelectedMembers: partner 1,
     * father 2, mother 3, partner's father 4, partner's mother 5, child A 6, child B 7. The user,
     * code 0, has a row but no toggle.
     */
    @BindView(R.id.rl_evaluate_me)
    RelativeLayout rlEvaluateMe;
    @BindView(R.id.rl_evaluate_partner)
    RelativeLayout rlEvaluatePartner;
    /**
     * Holds the two partner-parent rows; it is visible only while the partner row is selected.
     */
    @BindView(R.id.ll_partner_parents)
    LinearLayout llPartnerParents;
    @BindView(R.id.rl_evaluate_father)
    RelativeLayout rlEvaluateFather;
    @BindView(R.id.rl_evaluate_mother)
    RelativeLayout rlEvaluateMother;
    @BindView(R.id.rl_evaluate_partner_father)
    RelativeLayout rlEvaluatePartnerFather;
    @BindView(R.id.rl_evaluate_partner_mother)
    RelativeLayout rlEvaluatePartnerMother;
    @BindView(R.id.rl_evaluate_child_a)
    RelativeLayout rlEvaluateChildA;
    @BindView(R.id.rl_evaluate_child_b)
    RelativeLayout rlEvaluateChildB;
    /**
     * Each check icon follows the selected state of its row: VISIBLE when selected, INVISIBLE
     * otherwise, which keeps its space in the layout.
     */
    @BindView(R.id.iv_check_partner)
    ImageView ivCheckPartner;
    @BindView(R.id.iv_check_father)
    ImageView ivCheckFather;
    @BindView(R.id.iv_check_mother)
    ImageView ivCheckMother;
    @BindView(R.id.iv_check_partner_father)
    ImageView ivCheckPartnerFather;
    @BindView(R.id.iv_check_partner_mother)
    ImageView ivCheckPartnerMother;
    @BindView(R.id.iv_check_child_a)
    ImageView ivCheckChildA;
    @BindView(R.id.iv_check_child_b)
    ImageView ivCheckChildB;
    @BindView(R.id.iv_to_next)
    ImageView ivToNext;
    private Context context = this;
    private boolean unusedFlag = false;
    /**
     * True when launched with the extra "flag"; the next button then saves the selection through
     * the server instead of starting an evaluation.
     */
    private boolean isEditMode = false;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_family_member);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    protected void initData() {
        isEditMode = getIntent().getBooleanExtra("flag", false);
        if (isEditMode) {
            ivToNext.setImageResource(R.drawable.btn_sure);
            // In edit mode the caller must supply this array, since it is iterated directly. Each
            // code toggles its row once from the unselected start, so a listed code ends selected
            // and a code listed twice ends unselected. "0" and unknown codes change nothing.
            String[] familyMembers = getIntent().getStringArrayExtra("familyMember");
            for (String familyMember : familyMembers) {
                switch (familyMember) {
                    case "1":
                        // Code "1" toggles the partner row the same way a click does, including
                        // showing or hiding the partner-parent rows.
                        rlEvaluatePartner.setSelected(!rlEvaluatePartner.isSelected());
                        if (rlEvaluatePartner.isSelected()) {
                            ivCheckPartner.setVisibility(View.VISIBLE);
                            llPartnerParents.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckPartner.setVisibility(View.INVISIBLE);
                            llPartnerParents.setVisibility(View.GONE);
                            rlEvaluatePartnerFather.setSelected(false);
                            rlEvaluatePartnerMother.setSelected(false);
                            ivCheckPartnerFather.setVisibility(View.INVISIBLE);
                            ivCheckPartnerMother.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "2":
                        // Codes 2 to 7 each toggle only their own row and check icon, the same way
                        // as in the click handler.
                        rlEvaluateFather.setSelected(!rlEvaluateFather.isSelected());
                        if (rlEvaluateFather.isSelected()) {
                            ivCheckFather.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckFather.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "3":
                        rlEvaluateMother.setSelected(!rlEvaluateMother.isSelected());
                        if (rlEvaluateMother.isSelected()) {
                            ivCheckMother.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckMother.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "4":
                        rlEvaluatePartnerFather.setSelected(!rlEvaluatePartnerFather.isSelected());
                        if (rlEvaluatePartnerFather.isSelected()) {
                            ivCheckPartnerFather.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckPartnerFather.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "5":
                        rlEvaluatePartnerMother.setSelected(!rlEvaluatePartnerMother.isSelected());
                        if (rlEvaluatePartnerMother.isSelected()) {
                            ivCheckPartnerMother.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckPartnerMother.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "6":
                        rlEvaluateChildA.setSelected(!rlEvaluateChildA.isSelected());
                        if (rlEvaluateChildA.isSelected()) {
                            ivCheckChildA.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckChildA.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "7":
                        rlEvaluateChildB.setSelected(!rlEvaluateChildB.isSelected());
                        if (rlEvaluateChildB.isSelected()) {
                            ivCheckChildB.setVisibility(View.VISIBLE);
                        } else {
                            ivCheckChildB.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds the evaluation input from the current selection and opens ActivityEvaluate. A
     * "reEvaluate" extra is reused when present, so its other fields pass through; otherwise a new
     * object is created.
     */
    private void startEvaluation() {
        String[] familyMember = collectSelectedMembers();
        Bundle bundle = new Bundle();
        BeanEvaluationParams params;
        if (getIntent().getSerializableExtra("reEvaluate") != null) {
            params = (BeanEvaluationParams) getIntent().getSerializableExtra("reEvaluate");
        } else {
            params = new BeanEvaluationParams();
        }
        // list and tags are reset together in both cases, so ActivityEvaluate starts with no
        // entries and no tags.
        params.setList(new ArrayList<>());
        params.setTags(new ArrayList<>());
        params.setFamilyMember(familyMember);
        // ActivityEvaluate reads this under the same key and reads tags by list index, which is
        // why both start empty at the same time.
        bundle.putSerializable("evaluate", params);
        Navigator.startActivityWithExtras(context, ActivityEvaluate.class, bundle);
    }

    /**
     * One handler serves the back button, the seven member rows and the next button; each row
     * click flips its selected state and sets its check icon to match.
     */
    @OnClick({R.id.iv_back, R.id.rl_evaluate_partner, R.id.rl_evaluate_father, R.id.rl_evaluate_mother,
            R.id.rl_evaluate_partner_father, R.id.rl_evaluate_partner_mother, R.id.rl_evaluate_child_a,
            R.id.rl_evaluate_child_b, R.id.iv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_evaluate_partner:
                rlEvaluatePartner.setSelected(!rlEvaluatePartner.isSelected());
                if (rlEvaluatePartner.isSelected()) {
                    ivCheckPartner.setVisibility(View.VISIBLE);
                    llPartnerParents.setVisibility(View.VISIBLE);
                } else {
                    // Deselecting the partner also hides the partner-parent rows and clears their
                    // selection and icons, so hidden rows do not stay selected.
                    ivCheckPartner.setVisibility(View.INVISIBLE);
                    llPartnerParents.setVisibility(View.GONE);
                    rlEvaluatePartnerFather.setSelected(false);
                    rlEvaluatePartnerMother.setSelected(false);
                    ivCheckPartnerFather.setVisibility(View.INVISIBLE);
                    ivCheckPartnerMother.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_father:
                rlEvaluateFather.setSelected(!rlEvaluateFather.isSelected());
                if (rlEvaluateFather.isSelected()) {
                    ivCheckFather.setVisibility(View.VISIBLE);
                } else {
                    ivCheckFather.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_mother:
                rlEvaluateMother.setSelected(!rlEvaluateMother.isSelected());
                if (rlEvaluateMother.isSelected()) {
                    ivCheckMother.setVisibility(View.VISIBLE);
                } else {
                    ivCheckMother.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_partner_father:
                rlEvaluatePartnerFather.setSelected(!rlEvaluatePartnerFather.isSelected());
                if (rlEvaluatePartnerFather.isSelected()) {
                    ivCheckPartnerFather.setVisibility(View.VISIBLE);
                } else {
                    ivCheckPartnerFather.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_partner_mother:
                rlEvaluatePartnerMother.setSelected(!rlEvaluatePartnerMother.isSelected());
                if (rlEvaluatePartnerMother.isSelected()) {
                    ivCheckPartnerMother.setVisibility(View.VISIBLE);
                } else {
                    ivCheckPartnerMother.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_child_a:
                rlEvaluateChildA.setSelected(!rlEvaluateChildA.isSelected());
                if (rlEvaluateChildA.isSelected()) {
                    ivCheckChildA.setVisibility(View.VISIBLE);
                } else {
                    ivCheckChildA.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rl_evaluate_child_b:
                rlEvaluateChildB.setSelected(!rlEvaluateChildB.isSelected());
                if (rlEvaluateChildB.isSelected()) {
                    ivCheckChildB.setVisibility(View.VISIBLE);
                } else {
                    ivCheckChildB.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_to_next:
                // showTransparentLoading is paired with hideTransparentLoading, which every outcome of the request below
                // calls.
                if (isEditMode) {
                    showTransparentLoading();
                    updateFamilyMembers();
                } else {
                    startEvaluation();
                }
                break;
        }
    }

    /**
     * Sends the selection as one JSON array string. For example, with partner and child A
     * selected, Gson writes ["0","1","6"]. The reply arrives in onNext.
     */
    private void updateFamilyMembers() {
        String[] familyMember = collectSelectedMembers();
        Gson gson = new Gson();
        String familyMembers = gson.toJson(familyMember);
        Subscription subscription = DataRepository.getInstance()
                .fetchUpdateFamilyMember(familyMembers)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted object is cast directly, so the stream must deliver a
                        // BeanUpdateFamilyMember.
                        handleResult((BeanUpdateFamilyMember) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only hideTransparentLoading runs. Nothing is returned and the screen stays
                        // open.
                        hideTransparentLoading();
                    }

                    // Hides the loading indicator first on every reply. Code 10000 sets RESULT_OK
                    // with the selection, read again from the rows, under "familyMember" and then
                    // finishes. Any other code shows getCodeMsg as a toast and leaves the screen
                    // open for another try.
                    public void handleResult(BeanUpdateFamilyMember beanUpdateFamilyMember) {
                        hideTransparentLoading();
                        if (beanUpdateFamilyMember.getCode() == 10000) {
                            Intent intent = new Intent();
                            intent.putExtra("familyMember", collectSelectedMembers());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast(context, beanUpdateFamilyMember.getCodeMsg());
                        }
                    }
                });
        // Added to the subscriptions collection inherited from the base activity.
        subscriptions.add(subscription);
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        // Only event type 160 is handled and it closes the screen; other types are ignored.
        switch (eventMessage.type) {
            case 160:
                finish();
                break;
        }
    }


    // 按顺序收集选中的成员编号，本人("0")始终在首位
    private String[] collectSelectedMembers() {
        // Slot j receives code j when its row is selected, so values keeps the fixed order 0 to 7
        // with nulls for members not chosen. totalCount ends as 1 plus the number of selected
        // rows.
        String[] values = new String[8];
        values[0] = "0";
        int totalCount = 1;
        if (rlEvaluatePartner.isSelected()) {
            totalCount++;
            values[1] = "1";
        }
        if (rlEvaluateFather.isSelected()) {
            totalCount++;
            values[2] = "2";
        }
        if (rlEvaluateMother.isSelected()) {
            totalCount++;
            values[3] = "3";
        }
        if (rlEvaluatePartnerFather.isSelected()) {
            totalCount++;
            values[4] = "4";
        }
        if (rlEvaluatePartnerMother.isSelected()) {
            totalCount++;
            values[5] = "5";
        }
        if (rlEvaluateChildA.isSelected()) {
            totalCount++;
            values[6] = "6";
        }
        if (rlEvaluateChildB.isSelected()) {
            totalCount++;
            values[7] = "7";
        }
        String[] resultArray = new String[totalCount];
        int next = 0;
        // Packs values into resultArray: each outer step scans forward from next to the following
        // non-null slot, copies it and resumes after it. For example, partner and child A give
        // values 0,1,null,null,null,null,6,null, totalCount 3 and the result ["0","1","6"].
        for (int i = 0; i < resultArray.length; i++) {
            for (int j = next; j < values.length; j++) {
                if (values[j] != null) {
                    resultArray[i] = values[j];
                    next = j + 1;
                    break;
                }
            }
        }
        return resultArray;
    }
}
