/*
 * Contract with one no-argument callback, setOnReloadListener, for implementers to act on.
 */
package com.melvarel.hybx.callback;

public interface OnReloadListener {
    void setOnReloadListener();
}
