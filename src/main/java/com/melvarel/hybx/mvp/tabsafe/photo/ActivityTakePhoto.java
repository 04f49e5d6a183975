/*
 * Lets the user pick one policy photo, uploads it, has the server parse it into policy details,
 * and opens the detail screen with the result. addPhoto or rePhotoPicker opens the picker, and
 * onActivityResult stores the chosen path and enables the confirm button. makeSure then uploads
 * the photo and shows a progress dialog, and onUploadPhotoSuccess passes the returned URL to
 * parsePhotoInfo. parsePhotoInfoSuccess forwards the parsed detail to ActivityInsuranceDetail and
 * finishes this screen. The failure callbacks dismiss the dialog created in makeSure.
 */
package com.melvarel.hybx.mvp.tabsafe.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;
import com.melvarel.hybx.hybx_lib.photo.PhotoPicker;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.tabsafe.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

/**
 * 拍照页面
 */
public class ActivityTakePhoto extends ToolBarActivity implements PhotoContract.PhotoView {

  /**
   * Created in initViews with this activity and the base class's subscriptions.
   */
  private PhotoPresenter presenter;

  @BindView(R.id.btn_add_photo)
  Button btPhoto;
  @BindView(R.id.btn_make_sure)
  Button btYes;
  @BindView(R.id.tv_photo_example)
  TextView tvExample;
  @BindView(R.id.iv_photo)
  ImageView ivPhoto;
  @BindView(R.id.tv_replacePhoto)
  TextView tvReplacePhoto;

  /**
   * Set from the picker result; only its first entry is used.
   */
  private ArrayList<String> selectedPhotos;

  /**
   * Created by makeSure and dismissed by whichever result callback arrives.
   */
  private MaterialDialog progressDialog;

  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_take_photo);
  }

  @Override
  protected void initData() {
    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));// 设置标题栏背景颜色
    toolbar.setTitle("添加照片");
    toolbar.setTitleTextAppearance(this, R.style.GoldTitle);
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));// 设置返回键图标
  }

  @Override
  protected void initViews() {
    presenter = new PhotoPresenter();
    presenter.init(this, subscriptions);
    // The confirm button stays unclickable until onActivityResult receives a picked photo.
    btYes.setClickable(false);
  }

  @OnClick( R.id.btn_add_photo )
  public void addPhoto(){
    openPhotoPicker();
  }
  @OnClick(R.id.tv_photo_example)
  public void example(){
    // 跳转至示例页
    Navigator.startActivity( this, ActivityPhotoExample.class );
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 233 must match the request code passed to PhotoPicker in openPhotoPicker.
    if (resultCode == Activity.RESULT_OK && requestCode == 233) {
      if (data != null) {
        // The picker returns paths under SELECTED_PHOTOS. With a photo count of 1, the first entry
        // is the one shown and uploaded.
        selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        // Swaps the add button and example link for the preview image and the replace hint.
        btPhoto.setVisibility(View.GONE);
        tvExample.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(this, selectedPhotos.get(0),
                0, ivPhoto);
        tvReplacePhoto.setVisibility(View.VISIBLE);

        // Restyles and enables the confirm button; onUploadPhotoFailed reverses this.
        btYes.setBackgroundColor(Color.parseColor("#3E84DA"));
        btYes.setTextColor(Color.parseColor("#FFFFFF"));
        btYes.setClickable(true);
      }
    }
  }

  @OnClick( R.id.iv_photo )
  public void rePhotoPicker(){
    openPhotoPicker();
  }
  // 打开图片选择页，选中结果在 onActivityResult 中以请求码 233 返回
  private void openPhotoPicker(){
    PhotoPicker.getInstance()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(false)
            .setPreviewEnabled(false)
            .start(this,233);
  }

  @OnClick(R.id.btn_make_sure)
  public void makeSure() {
    // Takes the single picked path stored by onActivityResult.
    String photoPath = selectedPhotos.get(0);
    if (photoPath == null) {
      showToast("请添加保单图片");
    } else {
      presenter.uploadPhoto(photoPath);
      // This dialog is dismissed by onUploadPhotoFailed, parsePhotoInfoSuccess or parsePhotoInfoFailed.
      progressDialog = new MaterialDialog.Builder(this)
              .title("正在对保单图片进行解析")
              .content("请稍候...").progress(true, 0)
              .progressIndeterminateStyle(true)
              .show();
    }
  }

  @Override
  public void onUploadPhotoSuccess(ModuleCommon data) {
    // The upload response carries the file URL in its message. When several are joined with
    // semicolons, only the first is kept, so "a.png;b.png" becomes "a.png".
    String photoUrl = data.getMessage();
    // 上传文件，对返回值进行处理
    if (photoUrl.contains(";")) {
      photoUrl = photoUrl.split(";")[0];
    }

    // The parse request also sends the current user's token.
    String token = UserManager.getInstance().getToken();
    presenter.parsePhotoInfo(photoUrl, token);
  }

  @Override
  public void onUploadPhotoFailed() {
    showToast("上传图片失败，请重试");
    progressDialog.dismiss();
    // Disables and greys out the confirm button after a failed upload; picking a photo again
    // re-enables it.
    btYes.setClickable(false);
    btYes.setBackgroundColor(Color.parseColor("#B7B7B7"));
  }

  @Override
  public void parsePhotoInfoFailed(String msg) {
    // Hides the base class's transparent loading indicator as well as this screen's progress
    // dialog, then shows the presenter's message.
    super.hideTransparentLoading();
    super.showToast(msg);
    progressDialog.dismiss();
  }

  @Override
  public void parsePhotoInfoSuccess(ModuleInsuranceDetail insuranceDetail) {
    //  解析完成，取掉加载对话框
    progressDialog.dismiss();
    //获取返回数据
    ModuleInsuranceDetail.PolicyDtoBean dtoBean= insuranceDetail.getPolicyDto();
    // The parse counts as failed only when the insured name, company, product, policy number,
    // premium, start date and end date are all empty strings. Any one non-empty field opens the
    // detail screen; for example, a result with only a policy number still proceeds.
    boolean nameEmpty = dtoBean.getInsuredName().equals("");
    boolean othersEmpty =  dtoBean.getCompanyName().equals("") & dtoBean.getProductName().equals("")  &
            dtoBean.getPolicyNo().equals("") & dtoBean.getPremium().equals("") &
            dtoBean.getInsuranceStartDate().equals("");
    if (dtoBean.getInsuranceEndDate().equals("") & othersEmpty & nameEmpty){
        showToast("解析图片失败，请重新上传");

    }else {
      if (insuranceDetail != null){
        Bundle bundle =new Bundle();
        // The detail travels as a Serializable extra under the key ModuleInsuranceDetail, which
        // the receiving screen must read.
        bundle.putSerializable("ModuleInsuranceDetail",insuranceDetail);
        Navigator.startActivityWithExtras( this,ActivityInsuranceDetail.class ,bundle);
        // Finishing removes this screen, so going back from the detail screen skips it.
        finish();
      }
    }
  }

  /**
   * Shows msg as a toast through the base class.
   */
  public void showMsg(String msg) {
    super.showToast(msg);
  }
}
