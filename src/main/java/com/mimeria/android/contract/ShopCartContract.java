/*
 * Declares cart load, update, delete and check requests. Every view callback receives the full
 * CartObject rather than just the changed item.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CartObject;

public interface ShopCartContract {

    interface IShopCartPresenter extends IPresent<IShopCartView> {
        void onLoadShopCart();
        void onUpdateShopCart(int cartId, int goodsId, int productId,
                              int number);
        /**
         * Delete and check take their product ids together in one String, while update takes
         * single int ids.
         */
        void onDeleteShopCart(String productIds);
        void onCartChecked(String productIds,int isChecked);
    }

    interface IShopCartView extends IView {
        void onLoadShopCartSuccess(CartObject data);
        void onUpdateShopCartSuccess(CartObject data);
        void onDeleteShopCartSuccess(CartObject data);
        void onCartCheckedSuccess(CartObject data);
    }
}
