/*
 * Pairs a product selection view with a presenter whose one request adds a product to the cart.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CartObject;

/**
 * 产品选择契约
 *
 */
public interface GoodsSelectContract {
    interface IGoodsSelectView extends IView {
        /**
         * Returns the resulting CartObject, the same type GoodsDetailContract returns for adding
         * to the cart.
         */
        void onAddCartSuccess(CartObject cart);
    }

    interface IGoodsSelectPresenter extends IPresent<IGoodsSelectView> {
        //加入购物车
        void onAddCart(int goodsId, int number, int productId);
    }
}
