/*
 * Holds the empty AppraisalView interface that ActivityResult implements and AppraisalPresenter
 * stores.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

public class AppraisalContract {


    interface AppraisalView {
    }

}
