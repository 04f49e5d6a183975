/*
 * Serializable holder for one question, with its hint, remark, int type and answer list from the
 * family-info module.
 */
package com.melvarel.hybx.data.article;

import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;

import java.io.Serializable;
import java.util.List;

public class FamilyQuestion implements Serializable {
    public String question;
    public String hint;
    public String remark;
    public int type;
    public List<ModuleSingleFamilyInfo.DataBean.AnswerListBean> answerList;
}
