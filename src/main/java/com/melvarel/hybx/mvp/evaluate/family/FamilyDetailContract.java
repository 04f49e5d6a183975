/*
 * Declares the callbacks the family presenter uses to report loaded data, save results, messages
 * and failures.
 */
package com.melvarel.hybx.mvp.evaluate.family;

import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;

public class FamilyDetailContract {

 /* View 接口*/
 public interface View2 {


  /*查询成功信息*/
  void getSingleFamilyInfoSuccess(ModuleSingleFamilyInfo info);
  /*修改家庭成员信息成功*/
  void editFamilyInfoSuccess(String msg);

  void showMsg(String msg);
  void showError();
 }
}
