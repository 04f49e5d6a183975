/*
 * Base fragment that builds its screen inside a FragmentHolder and lets subclasses fill the
 * content area and switch between content, loading and failed states. onCreate runs a fixed
 * sequence: it creates the holder and title, copies the title's child views into public fields,
 * lets the subclass call setContentLayout from setupLayout, binds ButterKnife fields against that
 * content, then runs initViews and initEvent. Events from the shared RxBus reach onEvent through a
 * subscription kept in subscriptions, and onDestroy unbinds the views and cancels the
 * subscriptions. A tap on the holder's failed view comes back through setOnReloadListener to
 * reloadData.
 */
package com.melvarel.hybx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.holder.FragmentHolder;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.melvarel.hybx.hybx_lib.widget.alert.AlertBuilder;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.widget.Title;

public abstract class BaseFragment extends Fragment implements OnReloadListener {
              /**
               * Created in onCreate; it owns the root view that onCreateView returns, so it must
               * exist before the framework asks for the view.
               */
              public FragmentHolder holder;

              protected View rootView;

              /**
               * Lets onDestroy cancel all RxBus subscriptions at once; once an RxJava composite is
               * unsubscribed, it cancels anything added to it later instead of keeping it.
               */
              protected rx.subscriptions.CompositeSubscription subscriptions;//事件
              /**
               * Holds the fully qualified name of the concrete subclass and is used as the log tag
               * in the lifecycle overrides below.
               */
              private String tag;//哪个类打印信息
              public Title title;
              public Toolbar toolbar;

              protected Activity activity;

              public ImageView leftIcon;
              public ImageView rightIcon;
              public ImageView shareIcon;
              public ImageView searchIcon;
              public ImageView titleIcon;

              public TextView leftText;
              public TextView titleText;
              public TextView rightText;
              public TextView subtitleText;
              public TextView bottomText;

              private Unbinder unbinder;


              /**
               * Copies the title widget's child views into the public fields so subclasses can
               * reach them directly; title must already be assigned, otherwise the first read
               * throws NullPointerException.
               */
              private void bindViews() {
                            toolbar = title.toolbar;

                            leftIcon = title.ivLeft1;
                            rightIcon = title.ivLeft2;
                            shareIcon = title.ivLeft3;
                            searchIcon = title.ivLeft4;
                            titleIcon = title.ivCenter;

                            leftText = title.tvLeft1;
                            titleText = title.tvLeft2;
                            rightText = title.tvLeft3;
                            subtitleText = title.tvLeft4;
                            bottomText = title.tvCenter;
              }

              @Override
              public void onCreate(Bundle savedInstanceState) {
                            super.onCreate(savedInstanceState);
                            // The holder is built with showTitle false, so the title bar starts
                            // GONE until setTitleVisibility shows it.
                            holder = new FragmentHolder(getActivity(), this, false);
                            title = holder.getTitle();
                            subscriptions = new rx.subscriptions.CompositeSubscription();
                            tag = getClass().getName();
                            activity = getActivity();
                            bindViews();
                            // setupLayout is expected to call setContentLayout, which sets
                            // rootView; the ButterKnife bind on the next line finds the subclass's
                            // annotated views inside rootView, so it must come after.
                            setupLayout();
                            unbinder = ButterKnife.bind(this, rootView);
                            // initViews runs after binding, so bound fields are usable there;
                            // initEvent comes last and starts the event subscription.
                            initViews();
                            initEvent();
              }

              public void setTitleVisibility(int visibility) {
                            holder.setTitleVisibility(visibility);
              }

              /**
               * 在onCreate方法中被调用
               */
              protected void initEvent() {
                            // Subscribes to EventMessage posts on the shared RxBus. The raw
                            // Action1 receives Object, so call(Object) casts it and forwards to
                            // call(EventMessage), which hands the event to onEvent; a value that
                            // is not an EventMessage would throw ClassCastException at the cast.
                            Subscription subscription = RxBus.getInstance()
                                                                     .toObservable(EventMessage.class)
                                                                     .subscribe(new rx.functions.Action1() {
                                                                                   @Override
                                                                                   public void call(Object o) {
                                                                                                 call((EventMessage) o);
                                                                                   }

                                                                                   public void call(EventMessage event) {
                                                                                                 onEvent(event);
                                                                                   }
                                                                     });
                            // A subclass that overrides initEvent without calling super gets no
                            // onEvent callbacks, because this subscription is the only path to
                            // onEvent.
                            subscriptions.add(subscription);
              }

              /**
               * 发送事件
               */
              protected void postEvent(EventMessage event) {
                            RxBus.getInstance().post(event);
              }

              /**
               * Does nothing by default; override it to react to events delivered through the
               * subscription made in initEvent.
               */
              protected void onEvent(EventMessage event) {


              }



              /**
               * 与layout_base_fragment_holder.xml中的holder_content_view关联
               */
              public void setContentLayout(int layoutResID) {
                            // The layout is inflated with no parent, so its root's own layout
                            // attributes are not applied; because params is null, the holder then
                            // adds it to its content frame as MATCH_PARENT by MATCH_PARENT.
                            rootView = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
                            holder.addContentView(rootView, null);
              }


              protected abstract void setupLayout();

              protected abstract void initViews();


              @Override
              public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                            // Returns the holder's root view, which was built in onCreate; the
                            // supplied inflater and container are not used, and every call returns
                            // the same view instance.
                            return holder.getRootView();
              }


              protected void showContent() {
                            holder.showContent();
              }

              protected void showLoadingView() {
                            holder.showLoading();
              }

              protected void showLoadFailed() {
                            holder.showLoadFailed();
              }

              protected void checkNetwork() {
                            // Shows the alert only when no network is connected or connecting;
                            // tapping it hides the tapped view and opens the system Settings
                            // screen.
                            if (!isNetworkAvailable()) {
                                          AlertBuilder.create(getActivity())
                                                      .setTitle("未检测到网络")
                                                      .setText("点击设置网络连接")
                                                      .setDuration(5000L)
                                                      .setIcon(R.drawable.icon_network_error)
                                                      .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                          view.setVisibility(View.GONE);
                                                                          Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                                          startActivity(intent);
                                                            }
                                                      }).show();
                            }
              }

              private boolean isNetworkAvailable() {
                            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                            // getActiveNetworkInfo returns null when there is no default network,
                            // and that counts as unavailable; a network that is still connecting
                            // counts as available.
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
              }


              protected void showTransparentLoading() {
                            holder.showTransparentLoading();
              }

              protected void hideTransparentLoading() {
                            holder.hideTransparentLoading();
              }


              protected void showShortToast(String message){
                            ToastUtil2.showToast(getActivity(),message);
              }

              /**
               * This overload shows a confirm dialog with a title; the next one shows the same
               * dialog without a title. Both use the hosting activity as context.
               */
              protected void showDialog(String title, String content, String positiveText, String negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
                            DialogUtils.showTitledConfirmDialog(getActivity(), title, content, positiveText, negativeText, positiveCallback, negativeCallback);
              }

              protected void showDialog(String content, String positiveText, String negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
                            DialogUtils.showConfirmDialog(getActivity(), content, positiveText, negativeText, positiveCallback, negativeCallback);
              }


              /**
               * These lifecycle overrides log under the subclass's class name and otherwise leave
               * the work to the framework; onStart also loads data.
               */
              @Override
              public void onActivityCreated(Bundle savedInstanceState) {
                            Log.i(tag, "onActivityCreated()");
                            super.onActivityCreated(savedInstanceState);
              }

              @Override
              public void onStart() {
                            Log.i(tag, "onStart()");
                            super.onStart();
                            // initData runs on every start, not only the first, so returning to
                            // this fragment from another screen loads its data again; a subclass
                            // that needs a single load must guard against repeats itself.
                            initData();
              }

              protected void initData() {

              }

              @Override
              public void onResume() {
                            Log.i(tag, "onResume()");
                            super.onResume();
              }

              @Override
              public void onStop() {
                            Log.i(tag, "onStop()");
                            super.onStop();
              }


              @Override
              public void onDestroyView() {
                            Log.i(tag, "onDestroyView()");
                            super.onDestroyView();
              }

              @Override
              public void onDestroy() {
                            Log.i(tag, "onDestroy()");
                            super.onDestroy();
                            // Clears the fields bound in onCreate; they stay valid past
                            // onDestroyView until this point.
                            unbinder.unbind();
                            // Skips unsubscribe when nothing was ever added, for example when a
                            // subclass's initEvent did not call super.
                            if (subscriptions.hasSubscriptions()) {
                                          subscriptions.unsubscribe();
                            }
              }

              @Override
              public void onDetach() {
                            Log.i(tag, "onDetach()");
                            super.onDetach();
              }

              @Override
              public void setOnReloadListener() {
                            // FragmentHolder's failed view calls this when tapped; it forwards to
                            // reloadData, which does nothing unless a subclass overrides it.
                            reloadData();
              }

              protected void reloadData() {
              }
}
