/*
 * Builds the fragment shell from layout_base_fragment_holder: a title bar, a status bar spacer, a
 * content frame, and failed, loading, empty and transparent loading layers, all looked up inside
 * one inflated root. The fragment adds its view with addContentView, returns getRootView from
 * onCreateView, and then moves between three states that exclude each other with showContent,
 * showLoadFailed and showLoading; each of these hides the empty layer. Tapping the failed layer
 * calls the owner's OnReloadListener, and that is how a reload starts. The transparent loading
 * overlay is switched on and off separately from the three states.
 */
package com.melvarel.hybx.base.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.widget.Title;

/**
 * FragmentHolder,与layout_base_fragment_holder.xml对应的持有者
 * Fragment使用
 */
public class FragmentHolder {
              private final Activity activity;
              private View statusBar;

              private RelativeLayout rootView;
              private Title title;

              private ContentView contentHolder;
              private FailedView failedHolder;
              private LoadingView loadingHolder;
              private TransparentLoading transparentHolder;

              private EmptyView emptyHolder;


              /**
               * Called when the failed layer is tapped; it must be non-null whenever that layer
               * can be shown, because the tap calls it directly.
               */
              private final OnReloadListener owner;

              public FragmentHolder(Activity activity, OnReloadListener owner, boolean showTitle) {
                            this.activity = activity;
                            this.owner = owner;
                            initViews(showTitle);
              }

              private void initViews(boolean showTitle) {
                            // The root is inflated without a parent; the fragment returns it from
                            // onCreateView.
                            rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.layout_base_fragment_holder, null);

                            title = (Title) rootView.findViewById(R.id.holder_toolbar);
                            statusBar = rootView.findViewById(R.id.view_status);

                            // GONE rather than INVISIBLE, so a hidden title takes no space;
                            // setTitleVisibility can change this later.
                            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);

                            // Each inner constructor looks up its container in rootView, so these
                            // lines must follow the inflation.
                            contentHolder = new ContentView();
                            failedHolder = new FailedView();
                            loadingHolder = new LoadingView();
                            transparentHolder = new TransparentLoading();
                            emptyHolder = new EmptyView();
              }

              public void setTitleVisibility(int visibility) {
                            title.setVisibility(visibility);
              }


              public RelativeLayout getRootView() {
                            return rootView;
              }

              public Title getTitle() {
                            return title;
              }

              /**
               * Shows or hides the status bar spacer view, independently of the title.
               */
              public void setStatusBarVisibility(int visibility) {
                            statusBar.setVisibility(visibility);
              }

              private class FailedView {
                            private final FrameLayout container;

                            FailedView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_load_failed);
                                          // For BaseFragment, a tap here runs reloadData. The
                                          // layer does not switch itself to loading, so the reload
                                          // code must call showLoading or showContent to leave the
                                          // failed state.
                                          container.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                      //owner为OnReloadListener对象
                                                                      owner.setOnReloadListener();//refresh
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


              private class ContentView {
                            //Framelayout
                            private FrameLayout container;

                            ContentView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_content_view);
                            }

                            private void show() {
                                          container.setVisibility(View.VISIBLE);
                            }

                            private void hide() {
                                          container.setVisibility(View.GONE);
                            }
              }

              private class LoadingView {
                            //Framelayout
                            private final FrameLayout container;

                            LoadingView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading);

                            }

                            private void show() {
                                          container.setVisibility(View.VISIBLE);
                            }

                            private void hide() {
                                          container.setVisibility(View.GONE);
                            }
              }


              private class TransparentLoading {
                            private final FrameLayout container;

                            TransparentLoading() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading_transparent);
                                          // The empty click listener makes the overlay clickable,
                                          // so it swallows taps meant for the views behind it
                                          // while it is visible.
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


              /**
               * This layer has no show method; every state method keeps it GONE.
               */
              private class EmptyView {
                            private final FrameLayout container;

                            EmptyView() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_load_empty);
                            }

                            private void hide() {
                                          container.setVisibility(View.GONE);
                            }
              }

              public void addContentView(View view, ViewGroup.LayoutParams params) {
                            // Null params become MATCH_PARENT by MATCH_PARENT, so the view fills
                            // the content frame.
                            if (params == null) {
                                          params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            //Framelayout添加布局view
                            contentHolder.container.addView(view, params);
              }

              /**
               * ContentView模式
               */

              public void showContent() {
                            // For example, after showLoading, calling this makes the content
                            // visible and hides the loading, failed and empty layers, while the
                            // transparent overlay stays as it was.
                            contentHolder.show();
                            failedHolder.hide();
                            loadingHolder.hide();
                            emptyHolder.hide();
              }

              /**
               * FailedView
               */
              public void showLoadFailed() {
                            contentHolder.hide();
                            failedHolder.show();
                            loadingHolder.hide();
                            emptyHolder.hide();
              }

              /**
               * LoadingView
               */
              public void showLoading() {
                            contentHolder.hide();
                            failedHolder.hide();
                            loadingHolder.show();
                            emptyHolder.hide();
              }


              /**
               * Works as a separate overlay; the layer for the current state stays visible
               * underneath it.
               */
              public void showTransparentLoading() {
                            transparentHolder.show();
              }

              public void hideTransparentLoading() {
                            transparentHolder.hide();
              }


}
