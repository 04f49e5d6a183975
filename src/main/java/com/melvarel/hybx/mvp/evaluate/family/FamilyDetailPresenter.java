/*
 * Runs the family detail requests for a screen and sends their outcomes back through the View2
 * callbacks. attach must be called first, because it sets the view, the shared subscription set
 * and the repository that every request uses. Each request subscribes to a repository observable,
 * adds its subscription to the caller's CompositeSubscription, and passes each emitted result to a
 * handler. A handler treats code "10000" as success and otherwise shows the returned message,
 * while a stream error calls showError. The query and update requests use the same repository
 * call, and on success they also post an RxBus event before updating the view.
 */
package com.melvarel.hybx.mvp.evaluate.family;

import android.util.Log;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleEditFamily;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;

public class FamilyDetailPresenter {

 /**
  * Owned by the caller that passes it to attach; unsubscribing it is left to that caller and stops
  * any pending requests.
  */
 private CompositeSubscription subscriptions;


 private FamilyDetailContract.View2 view;

 private DataRepository repository;

 /**
  * Must be called before any request method, since they all use view, repository and subscriptions
  * set here.
  */
 public void attach(FamilyDetailContract.View2 view, CompositeSubscription subscriptions) {
  this.view = view;
  this.subscriptions = subscriptions;
  repository = DataRepository.getInstance();
 }
 public void loadFamilyInfo(String userId, String memberId) {

  // The raw Observer receives Object, so onNext casts each result to ModuleSingleFamilyInfo.
  Subscription subscription = repository.fetchSingleFamilyInfo(userId, memberId).
          subscribe(new Observer() {
   @Override
   public void onCompleted() {

   }

   @Override
   public void onError(Throwable e) {
   Log.e("TAG", "onError: "+e.getMessage() );
    view.showError();
   }

   @Override
   public void onNext(Object info) {
    handleSingleFamilyInfo((ModuleSingleFamilyInfo) info);
   }


  });

  addSubscription(subscription);

 }

 /**
  * 处理单个家庭信息的结果
  *
  * @param info info
  */
 public void handleSingleFamilyInfo(ModuleSingleFamilyInfo info) {
  Log.e("TAG", "onNext: "+info.getCodeMsg() );
  // Calling equals on the literal means a null code takes the else branch instead of throwing.
  if ("10000".equals(info.getCode())) {
   view.getSingleFamilyInfoSuccess(info);
  } else {
   view.showMsg(info.getCodeMsg());
  }
 }

 public void editFamily(String userId, String memberId,String cardCode) {
  Subscription subscription= repository.fetchEditFamily(userId,memberId,cardCode).
          subscribe(new Observer() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
            view.showError();
           }

           @Override
           public void onNext(Object info) {
            handleEditResult((ModuleEditFamily) info);
           }


          });
  addSubscription(subscription);
 }
 /**
  * 处理编辑家庭成员的编辑结果
  *
  * @param info info
  */
 public void handleEditResult(ModuleEditFamily info) {
  if ("10000".equals(info.getCode())) {
   // On success the view gets a fixed message; the server's codeMsg is shown only on failure.
   view.editFamilyInfoSuccess("保存成功");
  } else {
   view.showMsg(info.getCodeMsg());
  }
 }

 public void  queryFamilyDetail(String userId, String memberId, String cardCode){

  // Uses the same repository call and the same handler as updateFamilyDetail.
  Subscription subscription = repository.submitFamilyAssessment(userId, memberId,cardCode).
          subscribe(new Observer() {
           @Override
           public void onCompleted() {

           }
           @Override
           public void onError(Throwable e) {
            view.showError();
           }
           @Override
           public void onNext(Object info) {
            handleFamilyDetail((ModuleSingleFamilyInfo) info);
           }});

  addSubscription(subscription);
 }

 /**
  * Behaves the same as queryFamilyDetail, including the RxBus event on success.
  */
 public void  updateFamilyDetail(String userId, String memberId, String cardCode){

  Subscription subscription = repository.submitFamilyAssessment(userId, memberId,cardCode).
          subscribe(new Observer() {
           @Override
           public void onCompleted() {

           }
           @Override
           public void onError(Throwable e) {
            view.showError();
           }
           @Override
           public void onNext(Object info) {
            handleFamilyDetail((ModuleSingleFamilyInfo) info);
           }});

  addSubscription(subscription);
 }

 public void handleFamilyDetail(ModuleSingleFamilyInfo info) {
  if ("10000".equals(info.getCode())) {
   //通过 RxBus 发送事件 160
   RxBus.getInstance().post(new EventMessage(160));
   view.getSingleFamilyInfoSuccess(info);
  } else {
   view.showMsg(info.getCodeMsg());
  }
 }

 private void addSubscription(Subscription subscription) {
  // Adding to the shared set ties this request to the caller's lifecycle; it is cancelled when
  // that set is unsubscribed.
  subscriptions.add(subscription);
 }
}
