/*
 * Declares the callbacks DiscountPresenter uses to hand a discount response, or its absence, to
 * the screen.
 */
package com.melvarel.hybx.mvp.mall.discount.show.fragment;

import com.melvarel.hybx.data.bean.BeanDiscount;

public class DiscountContract {

    interface DiscountView{

        void showEmpty();

        void showDiscounts(BeanDiscount discount);
    }
}
