/*
 * Uploads a picked photo, then asks the server to parse an uploaded photo into policy details,
 * reporting through the PhotoView callbacks. init must run first to set the view, the caller's
 * CompositeSubscription and the shared DataRepository. Each request is added to that container so
 * the owner can cancel pending calls together.
 */
package com.melvarel.hybx.mvp.tabsafe.photo;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhotoPresenter {

  /**
   * 视图操作接口
   */
  private PhotoContract.PhotoView view;

  /**
   * 订阅管理器
   */
  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * 数据管理器
   */
  private DataRepository dataManager;

  public void init(PhotoContract.PhotoView view, rx.subscriptions.CompositeSubscription subscriptions) {
    this.subscriptions = subscriptions;
    this.view = view;
    this.dataManager = DataRepository.getInstance();
  }

  public void uploadPhoto(String uri) {
    Map<String, RequestBody> params = new HashMap<>();
    File file = new File(uri);
    params.put("uploadedFile\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
    Subscription subscription = dataManager.uploadFilesAlt(params)
      .subscribe(new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          view.onUploadPhotoFailed();
        }

        @Override
        public void onNext(Object data) {
          handleUploadResult((ModuleCommon) data);
        }

        public void handleUploadResult(ModuleCommon data) {
          // Only response code 10000 counts as success; other codes and stream errors both call
          // onUploadPhotoFailed.
          if (data.getCode() == 10000) {
            view.onUploadPhotoSuccess(data);
          } else {
            view.onUploadPhotoFailed();
          }
        }
      });
    subscriptions.add(subscription);
  }

  // 解析已上传的图片
  public void parsePhotoInfo(String photoUrl,String token){
    Subscription subscription = dataManager.fetchPolicyImage(photoUrl,token)
      .subscribe(new Observer() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
          // Errors produce a fixed message.
          view.parsePhotoInfoFailed("解析失败，请点击图片重新上传保单图片");
        }

        @Override
        public void onNext(Object moduleInsuranceDetail) {
          handleDetail((ModuleInsuranceDetail) moduleInsuranceDetail);
        }

        // There is no code check here: any emitted detail goes to parsePhotoInfoSuccess, which
        // checks for empty fields itself.
        public void handleDetail(ModuleInsuranceDetail insuranceDetail) {
          view.parsePhotoInfoSuccess(insuranceDetail);
        }
      });
    subscriptions.add(subscription);
  }

}
