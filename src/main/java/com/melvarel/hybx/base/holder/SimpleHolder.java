/*
 * Builds a shell from layout_base_holder with a TitleBar and content, failed, loading, transparent
 * loading, empty and loading-information layers, each looked up by id in one inflated root.
 * Callers attach getRootView themselves and add their view through addContentView. Only the
 * transparent loading overlay can be toggled here; the other layers keep whatever visibility the
 * layout gives them. Tapping the failed layer calls the owner's OnReloadListener.
 */
package com.melvarel.hybx.base.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.hybx_lib.widget.TitleBar;

/**
 * SimpleHolder,与layout_base_holder.xml对应的持有者
 */
public class SimpleHolder {
              private final Activity activity;

              private RelativeLayout rootView;
              private TitleBar title;

              private ContentView contentHolder;
              private FailedView failedHolder;
              private LoadingView loadingHolder;
              private TransparentLoading transparentHolder;
              private EmptyView emptyHolder;
              private LoadingInformation loadingInfoHolder;


              /**
               * Called when the failed layer is tapped.
               */
              private final OnReloadListener owner;

              public SimpleHolder(Activity activity, OnReloadListener owner, boolean showTitle) {
                            this.activity = activity;
                            this.owner = owner;
                            initViews(showTitle);
              }

              private void initViews(boolean showTitle) {
                            // The root is inflated without a parent, so callers must attach
                            // getRootView() to their own hierarchy.
                            rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.layout_base_holder, null);

                            title = (TitleBar) rootView.findViewById(R.id.holder_toolbar);
                            // A hidden title is GONE and takes no space in the layout.
                            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);

                            // The inner constructors read rootView, so they must run after the
                            // inflation above.
                            contentHolder = new ContentView();
                            failedHolder = new FailedView();
                            loadingHolder = new LoadingView();
                            transparentHolder = new TransparentLoading();
                            emptyHolder = new EmptyView();


                            loadingInfoHolder = new LoadingInformation();
              }


              public RelativeLayout getRootView() {
                            return rootView;
              }

              public TitleBar getTitle() {
                            return title;
              }

              private class FailedView {
                            private final FrameLayout container;

                            FailedView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_load_failed);
                                          // The tap goes straight to the owner's reload callback;
                                          // nothing here changes which layer is visible.
                                          container.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                      //owner为OnReloadListener对象
                                                                      owner.setOnReloadListener();//refresh
                                                        }
                                          });
                            }
              }


              private class ContentView {
                            //Framelayout
                            private FrameLayout container;

                            ContentView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_content_view);
                            }
              }

              private class LoadingView {
                            //Framelayout
                            private final FrameLayout container;

                            LoadingView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading);
                            }
              }


              private class TransparentLoading {
                            private final FrameLayout container;

                            TransparentLoading() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading_transparent);
                                          // The empty listener makes the overlay clickable, so it
                                          // consumes taps while it is shown.
                                          container.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                      // nothing to do.
                                                        }
                                          });
                            }

                            private void show() {
                                          container.setVisibility(View.VISIBLE);
                            }

                            private void hide() {
                                          container.setVisibility(View.GONE);
                            }
              }

              private class EmptyView {
                            //Framelayout
                            private final FrameLayout container;

                            EmptyView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_load_empty);
                            }
              }

              /**
               * Only looks up the loading-information frame; its visibility comes from the layout.
               */
              private class LoadingInformation {
                            //Framelayout
                            private final FrameLayout container;

                            LoadingInformation() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading_information);
                            }
              }

              public void addContentView(View view, ViewGroup.LayoutParams params) {
                            // Null params default to filling the content frame in both directions.
                            if (params == null) {
                                          params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            //Framelayout添加布局view
                            contentHolder.container.addView(view, params);
              }

              /**
               * These two methods are the only visibility switches this holder offers.
               */
              public void showTransparentLoading() {
                            transparentHolder.show();
              }

              public void hideTransparentLoading() {
                            transparentHolder.hide();
              }


}
