package com.melvarel.hybx.hybx_lib.callback;

/**
 * Base view of the mall screen.
 */
public interface MvpView {
    void initTitle();
}
