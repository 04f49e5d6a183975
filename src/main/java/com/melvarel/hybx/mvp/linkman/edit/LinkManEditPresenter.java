/*
 * Drives the edit screen's three server calls through DataRepository: loading the record, saving
 * changes and deleting the contact. attachView must run first to supply the view, the shared
 * subscription container and the repository. Saving goes through validateAndEdit, which checks the
 * name and card number locally before editLinkMan sends anything. Each call reports code-10000
 * responses to the matching view callback and shows a toast on error.
 */
package com.melvarel.hybx.mvp.linkman.edit;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModelAddLinkMan;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

public class LinkManEditPresenter {
    private LinkManEditContract.View2 view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public LinkManEditPresenter() {
    }

    public void attachView (LinkManEditContract.View2 view, CompositeSubscription subscriptions){
        this.view=view;
        this.subscriptions=subscriptions;
        repository= DataRepository.getInstance ();
    }

    public void editLinkMan(String sid, String token, String linkManId, String realName, String cardNumber, String phoneNumber, String email){
        // The phone number and email are passed as typed, because validateAndEdit checks only the
        // name and card number.
        Subscription subscription=repository.modifyLinkMan(sid,token,linkManId,
                realName,cardNumber,phoneNumber,email).subscribe(new Observer(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                view.showToast ("保存失败，请稍后重试");
            }

            @Override
            public void onNext(Object o) {
                // Save and delete responses both arrive as ModelAddLinkMan, cast from the raw
                // Observer's item.
                handleEditResult((ModelAddLinkMan) o);
            }

            public void handleEditResult(ModelAddLinkMan model){
                // Only code 10000 triggers the success callback. Other codes call nothing and
                // errors only show a toast, so the screen stays open.
                if (model.getCode ()== 10000) {
                    view.editLinkManDetailSuccess();
                }
            }
        });
        // Collected in the activity's composite, so clearing it cancels any pending save.
        subscriptions.add(subscription);
    }

    public void loadLinkManDetail(String sid,String linkManId){
        Subscription subscription=repository.fetchLinkManDetail(sid,linkManId ).subscribe(new Observer(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                view.showToast ("加载联系人信息失败，请稍后重试");
            }

            @Override
            public void onNext(Object o) {
                handleDetailResult((ModelLinkManDetail) o);

            }
            public void handleDetailResult(ModelLinkManDetail model){
                // Only code 10000 fills the form; other codes leave the fields unchanged and show
                // no toast.
                if (model.getCode ()== 10000) {
                    view.loadLinkManDetailSuccess(model);
                }
            }
        });
        subscriptions.add(subscription);
    }

    public void validateAndEdit(String sid, String token, String linkManId, String realName, String cardNumber,
                       String phoneNumber,String email) {
        // The checks stop at the first failure, so a bad name plus a bad card number produces only
        // the name toast and no request.
        if(!ValidationUtils.isValidName (realName)){
            this.view.showToast ("请输入正确的联系人姓名");
            return;
        }
        if(!ValidationUtils.isValidIdCardNumber (cardNumber)){
            this.view.showToast ("请输入正确的联系人证件号");
            return;
        }
        // Reached only when both checks pass.
        this.editLinkMan (sid,token,linkManId,realName,cardNumber,phoneNumber,email);
    }

    public void deleteLinkMan(String sid,String linkManId){
        Subscription subscription=repository.deleteLinkMan(sid,linkManId).subscribe(new Observer(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                view.showToast ("删除失败，请稍后重试");
            }

            @Override
            public void onNext(Object o) {
                handleDeleteResult((ModelAddLinkMan) o);
            }

            public void handleDeleteResult(ModelAddLinkMan model){
                // A non-10000 delete response shows nothing and leaves the screen open, unlike an
                // error, which shows a toast.
                if (model.getCode ()== 10000) {
                    view.deleteLinkManSuccess();
                }
            }
        });
        // Uses the same composite as the other calls, so a pending delete is cancelled along with
        // the rest.
        subscriptions.add(subscription);
    }
}
