/*
 * Builds a page frame from one inflated layout holding a toolbar, a content area and several
 * status panels, and switches which panel is visible. The constructor inflates the layout first,
 * then creates one small inner holder per panel, and each holder looks up its own view inside that
 * layout. showContent and showLoading swap between the content area and the loading panel and hide
 * the others. A separate transparent loading overlay is shown and hidden on its own. Clicking the
 * load-failed panel calls back into the host through OnReloadListener.
 */
package com.melvarel.hybx.base.holder;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.OnReloadListener;

public class PageHolder {

    private final Activity activity;
    /**
     * Receives the callback when the user taps the load-failed panel.
     */
    private final OnReloadListener host;
    private RelativeLayout holderLayout;
    private Toolbar toolbar;

    private ContentHolder contentHolder;
    private FailedHolder  failedHolder;
    private LoadingHolder loadingHolder;
    private EmptyHolder   emptyHolder;
    private LoadingInfoHolder      loadingInfoHolder;
    private TransparentLoadingHolder transparentHolder;

    public PageHolder(Activity activity, OnReloadListener host, boolean showToolbar) {
        this.activity = activity;
        this.host = host;
        init(showToolbar);
    }

    private void init(boolean showToolbar) {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // caller must attach the view returned by getLayout.
        holderLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.layout_toolbar_holder, null);
        toolbar = (Toolbar) holderLayout.findViewById(R.id.holder_toolbar);
        // GONE removes the toolbar from the layout pass entirely, so the content below takes its
        // space.
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);

        // The holders must be created after holderLayout is set, because each holder's constructor
        // calls findViewById on it and would otherwise hit a null layout.
        contentHolder = new ContentHolder();
        failedHolder = new FailedHolder();
        emptyHolder = new EmptyHolder();
        loadingHolder = new LoadingHolder();
        loadingInfoHolder = new LoadingInfoHolder();
        transparentHolder = new TransparentLoadingHolder();
    }

    public RelativeLayout getLayout() {
        return holderLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void addContent(View view, ViewGroup.LayoutParams params) {
        // With null params the view fills the content frame in both directions.
        ViewGroup.LayoutParams lp = params == null
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : params;
        contentHolder.view.addView(view, lp);
    }

    /**
     * Leaves the transparent overlay alone, so a visible overlay stays on top of the content until
     * hideTransparentLoading is called.
     */
    public void showContent() {
        contentHolder.show();
        failedHolder.hide();
        loadingHolder.hide();
        emptyHolder.hide();
        loadingInfoHolder.hide();
    }

    public void showLoading() {
        contentHolder.hide();
        failedHolder.hide();
        loadingHolder.show();
        emptyHolder.hide();
        loadingInfoHolder.hide();
    }

    /**
     * The overlay is independent of the panel states and can be stacked over either content or
     * loading.
     */
    public void showTransparentLoading() {
        transparentHolder.show();
    }

    public void hideTransparentLoading() {
        transparentHolder.hide();
    }

    /** 内容Holder */
    private class ContentHolder {
        private FrameLayout view;

        ContentHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_content_view);
        }

        private void show() {
            view.setVisibility(View.VISIBLE);
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 失败Holder
     */
    private class FailedHolder {
        private final FrameLayout view;

        FailedHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_load_failed);
            // Tapping anywhere on the failed panel asks the host to reload.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.setOnReloadListener();
                }
            });
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 加载Holder
     */
    private class LoadingHolder {
        private final FrameLayout view;

        LoadingHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_loading);
        }

        private void show() {
            view.setVisibility(View.VISIBLE);
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 透明加载Holder
     */
    private class TransparentLoadingHolder {
        private final FrameLayout view;

        TransparentLoadingHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_loading_transparent);
            // A click listener makes the overlay clickable, so it absorbs taps and the views
            // beneath cannot be pressed while it is visible.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // 消费事件
                }
            });
        }

        private void show() {
            view.setVisibility(View.VISIBLE);
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 空数据Holder
     */
    private class EmptyHolder {
        private final FrameLayout view;

        EmptyHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_load_empty);
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 加载信息提示Holder
     */
    private class LoadingInfoHolder {
        private final FrameLayout view;

        LoadingInfoHolder() {
            view = (FrameLayout) holderLayout.findViewById(R.id.holder_loading_information);
        }

        private void hide() {
            view.setVisibility(View.GONE);
        }
    }

}
