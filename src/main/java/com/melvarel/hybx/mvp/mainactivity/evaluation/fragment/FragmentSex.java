/*
 * Records the member's sex, offering only male and female with no back view. initViews reads the
 * params and the member type from the arguments. A click appends Paper question "1" with option
 * "1" for male or "2" for female, then rebuilds the tag list depending on the member type, and
 * posts 157. For type "0" the tags are derived from every entry of the family member array. For
 * "6" or "7" a single tag is written. Any other type leaves the list unchanged.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;

import java.util.List;

public class FragmentSex extends BaseFragment {
    private Context context;
    private BeanEvaluationParams evaluationParams;
    /**
     * Copied from the params in initViews. It is used in a String switch, which throws if the
     * value is null.
     */
    private String memberType;

    /**
     * Assigned by FragmentSex_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_sex);
    }

    public static FragmentSex newInstance(BeanEvaluationParams evaluationParams){
        FragmentSex fragment = new FragmentSex();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",evaluationParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        evaluationParams = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
        // Read once, so later changes to the params' member do not affect this fragment.
        memberType = evaluationParams.getMember();
    }

    @OnClick({R.id.tv_male, R.id.tv_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_male://男士
                // The Paper is added before the member type is checked, so it is recorded even for
                // types the inner switch ignores.
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("1","1"));
                // "0" collects tags for the whole family, "6" and "7" a single tag
                switch (memberType){
                    case "0":
                        setFamilySexTags(true);
                        break;
                    case "6":
                    case "7":
                        setSelfSexTag(true);
                        break;
                }
                break;
            case R.id.tv_female://女士
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("1","2"));
                switch (memberType){
                    case "0":
                        setFamilySexTags(false);
                        break;
                    case "6":
                    case "7":
                        setSelfSexTag(false);
                        break;
                }
                break;
            default:
        }
        // Reached by both answers. Only the male and female ids are bound here, so no back path
        // exists.
        postEvent(new EventMessage(157));//跳到下一题
    }

    /**
     * Clearing first leaves exactly one tag, "1000" for male or "1001" for female, and discards
     * any tags collected by earlier clicks.
     */
    private void setSelfSexTag(boolean isMale) {
        List<String> list = evaluationParams.getList();
        list.clear();
        if (isMale) {
            list.add("1000");
        } else {
            list.add("1001");
        }
    }

    //整合家庭的某一成员性别信息
    private void setFamilySexTags(boolean isMale) {
        // Each entry is a member code. Codes "0" to "7" produce tags, and any other code adds
        // nothing.
        String[] familyMember = evaluationParams.getFamilyMember();

        List<String> list = evaluationParams.getList();
        // The list is rebuilt from scratch, so answering again replaces earlier tags rather than
        // adding to them.
        list.clear();
        if (isMale) {
            // Example for male with members {"0","1","2","3"}: "0" adds "1000", "1" adds "1006",
            // "2" adds "1004", and "3" adds nothing because "1004" is already present. The result
            // is ["1000","1006","1004"].
            for (int i = 0; i < familyMember.length; i++) {
                switch (familyMember[i]) {
                    case "0":
                        // Codes "0" and "1" are added without a contains check, so a repeated code
                        // in the array gives a duplicate tag.
                        list.add("1000");
                        break;
                    case "1":
                        list.add("1006");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        // Codes "2" to "5" share one tag, added once however many such members
                        // there are.
                        if (!list.contains("1004")) {
                            list.add("1004");
                        }
                        break;
                    case "6":
                    case "7":
                        // Codes "6" and "7" also share one tag, added at most once.
                        if (!list.contains("1008")) {
                            list.add("1008");
                        }
                        break;
                }
            }
        } else {
            // Mirrors the male loop with the female tags: "1001", "1007", "1005" and "1009".
            for (int i = 0; i < familyMember.length; i++) {
                switch (familyMember[i]) {
                    case "0":
                        list.add("1001");
                        break;
                    case "1":
                        list.add("1007");
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        // Added once at most, as in the male branch.
                        if (!list.contains("1005")) {
                            list.add("1005");
                        }
                        break;
                    case "6":
                    case "7":
                        if (!list.contains("1009")) {
                            list.add("1009");
                        }
                        break;
                }
            }
        }
    }

}
