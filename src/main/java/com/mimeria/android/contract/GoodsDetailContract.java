/*
 * Pairs a goods detail view with its presenter. The presenter loads the goods, the user's info and
 * cart, adds to the cart, buys directly, toggles a collection entry, loads related goods and
 * builds QR codes. Each request maps to one success callback on the view. Only the detail load
 * also has a failure callback.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.UserInfo;
import com.mimeria.android.vo.UserVo;

import java.util.List;

/**
 * 商品详情契约
 *
 */
public interface GoodsDetailContract {
    interface IGoodsDetailView extends IView {
        void onLoadGoodsDetailSuccess(GoodsDetailVo goods);

        void onLoadGoodsDetailFail();

        void onLoadUserInfoSuccess(UserInfo userInfo);

        void onLoadShopCartSuccess(CartObject cart);

        void onAddCartSuccess(CartObject cart);

        void onAddOrDeleteCollectSuccess(String message);

        void onLoadGoodsRelatedSuccess(List<GoodsVo> goodsList);

        void onGetQrCodeSuccess(String content);

        void onBuyAddSuccess();
    }

    interface IGoodsDetailPresenter extends IPresent<IGoodsDetailView> {
        /**
         * The goods id is a String, and a long timestamp is passed alongside it.
         */
        void onLoadGoodsDetail(String id, long timestamp);

        void onLoadUserInfo();

        void onLoadShopCart();

        /**
         * Argument order is goodsId, number, productId, the same as onBuyAdd.
         */
        void onAddCart(int goodsId, int number, int productId);

        //单独购买
        void onBuyAdd(int goodsId, int number, int productId);

        /**
         * Takes the UserVo explicitly plus a String type, and reports back with a message String.
         */
        void onAddOrDeleteCollect(UserVo userVo, int goodsId, String type);

        /**
         * Takes only a type String, and the result arrives as a list of GoodsVo.
         */
        void onLoadGoodsRelated(String type);

        //生成二维码
        void onGetQrCode(String id, String page, String content);

        //生成二维码 可指定宽度
        void onGetQrCode2(String id, String page, String content, int width);
    }
}
