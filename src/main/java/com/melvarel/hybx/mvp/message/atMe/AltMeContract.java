/*
 * Holds AltMeView, the empty, package-private interface that ActivityAltMe implements for its
 * presenter.
 */
package com.melvarel.hybx.mvp.message.atMe;

public class AltMeContract {

    interface AltMeView {

    }
}
