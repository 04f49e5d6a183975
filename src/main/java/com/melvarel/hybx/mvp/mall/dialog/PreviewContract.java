package com.melvarel.hybx.mvp.mall.dialog;

/**
 * The older plan preview: the presenter reads the order info from the intent and asks the view to
 * show it.
 */
public interface PreviewContract {

    interface PreviewView {
        void setView();
    }
}
