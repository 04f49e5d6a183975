/*
 * Declares the one callback the dynamic presenter makes on its screen: set up the list.
 */
package com.melvarel.hybx.mvp.message.dynamic;

public class DynamicContract {
    interface DynamicView {
        void configRecyclerView();
    }
}
