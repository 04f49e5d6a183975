/*
 * Builds a screen shell from layout_base_bar_holder: an optional title bar, a divider line, a
 * content area, and separate loading, loading-text, empty and transparent loading layers, all
 * found by id inside one inflated root. The caller adds its own view with addContentView and
 * switches between content and loading with showContent and showLoading. The transparent loading
 * overlay is shown and hidden separately from those states. Each inner class wraps one container
 * from rootView, so it can only be created after rootView is inflated.
 */
package com.melvarel.hybx.base.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.OnReloadListener;
import com.melvarel.hybx.widget.Title;

/**
 * BarHolder,与layout_base_bar_holder.xml对应的持有者
 */
public class BarHolder {
              /**
               * Supplies the layout inflater for the root layout.
               */
              private final Activity activity;

              private RelativeLayout rootView;
              private RelativeLayout contentContainer;
              private View divider;

              private Title title;

              private ContentView contentHolder;
              private LoadingView loadingHolder;
              private LoadingText textHolder;
              private TransparentLoading transparentHolder;
              private EmptyView emptyHolder;


              private final OnReloadListener owner;

              public BarHolder(Activity activity, OnReloadListener owner, boolean showTitle, String loadingText) {
                            this.activity = activity;
                            this.owner = owner;
                            initViews(showTitle, loadingText);
              }

              private void initViews(boolean showTitle, String loadingText) {
                            // The root is inflated without a parent, so the caller must attach
                            // getRootLayout() to its own hierarchy.
                            rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.layout_base_bar_holder, null);

                            title = (Title) rootView.findViewById(R.id.holder_toolbar);
                            // A hidden title is GONE rather than INVISIBLE, so it takes no space
                            // in the layout.
                            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
                            divider = rootView.findViewById(R.id.line_title);
                            contentContainer = (RelativeLayout) rootView.findViewById(R.id.rl_root);
                            // These constructors read rootView, so they must run after the
                            // inflation above.
                            contentHolder = new ContentView();
                            loadingHolder = new LoadingView();
                            textHolder = new LoadingText(loadingText);
                            transparentHolder = new TransparentLoading();
                            emptyHolder = new EmptyView();
              }


              public RelativeLayout getRootLayout() {
                            return rootView;
              }

              public Title getTitle() {
                            return title;
              }

              public View getTitleLine() {
                            return divider;
              }

              public RelativeLayout getContentContainer() {
                            return contentContainer;
              }


              /**
               * Wraps the frame that holds the caller's content; addContentView adds views into
               * it.
               */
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

              private class LoadingText {
                            private final RelativeLayout container;
                            private final TextView textView;

                            LoadingText(String loadingText) {
                                          container = (RelativeLayout) rootView.findViewById(R.id.holder_loading_text);
                                          textView = (TextView) rootView.findViewById(R.id.loading_text);
                                          // A null loadingText keeps whatever text the layout
                                          // defines.
                                          if (loadingText != null) {
                                                        textView.setText(loadingText);
                                          }
                            }
              }

              private class TransparentLoading {
                            private final FrameLayout container;

                            TransparentLoading() {
                                          container = (FrameLayout) rootView.findViewById(R.id.holder_loading_transparent);
                                          // The empty click listener makes the overlay clickable,
                                          // so taps on it are consumed instead of reaching the
                                          // views behind it while it is shown.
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
               * This layer is only ever hidden; showContent and showLoading both keep it GONE.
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
                            // Null params default to MATCH_PARENT in both directions, so the view
                            // fills the content frame.
                            if (params == null) {
                                          params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            //Framelayout添加布局view
                            contentHolder.container.addView(view, params);
              }

              /**
               * Content and loading exclude each other: each show method makes one of them
               * visible, hides the other and also hides the empty layer, while the transparent
               * overlay keeps its own state.
               */
              public void showContent() {
                            contentHolder.show();
                            loadingHolder.hide();
                            emptyHolder.hide();
              }

              public void showLoading() {
                            contentHolder.hide();
                            loadingHolder.show();
                            emptyHolder.hide();
              }


              /**
               * This shows only the overlay; whichever content or loading layer is underneath
               * stays as it is.
               */
              public void showTransparentLoading() {
                            transparentHolder.show();
              }

              public void hideTransparentLoading() {
                            transparentHolder.hide();
              }


}
