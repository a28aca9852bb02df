/*
 * Serves the goods detail screen by fetching user info, cart contents, related goods, the goods
 * detail itself, collect toggling and QR code images, and by sending buy and add-to-cart requests.
 * Each method builds its request, runs it through the API transformer, the scheduler and the
 * view's lifecycle binding, and reports back to the view. The methods share no fields; each call
 * starts an independent request, so the view decides their order. Success handlers forward data to
 * view methods, some after null checks. Failures mostly end in a toast with the error message; the
 * detail load instead signals the view.
 */
package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.CollectResult;
import com.mimeria.android.bean.GoodsRelatedResult;
import com.mimeria.android.bean.UserInfoResult;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.QrCodeVo;
import com.mimeria.android.vo.UserVo;

import java.util.TreeMap;

public class GoodsDetailPresenter extends XPresent<GoodsDetailContract.IGoodsDetailView> implements GoodsDetailContract.IGoodsDetailPresenter {

    @Override
    public void onLoadUserInfo() {
        // No request parameters are set here; the empty map still goes through Api.getFullMap like
        // the filled maps in the other methods.
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService()
                .onLoadUserInfo(Api.getFullMap(map))
                .compose(XApi.<BaseModel<UserInfoResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<UserInfoResult>>getScheduler())
                .compose(getV().<BaseModel<UserInfoResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<UserInfoResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<UserInfoResult> model) {
                        // User info is forwarded only when the data payload exists; a null payload
                        // produces neither a view call nor a toast.
                        if (model.getData() != null) {
                            getV().onLoadUserInfoSuccess(model.getData().getUserInfo());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadShopCart() {
        // The subscriber for this request is built with two extra false arguments, as in
        // onLoadGoodsRelated, unlike the other requests in this class.
        Api.getApiService()
                .onLoadShopCart()
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<CartObject> model) {
                        // The cart payload is passed on without a null check.
                        getV().onLoadShopCartSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadGoodsRelated(String goodsId) {
        Api.getApiService()
                .onLoadGoodsRelated(goodsId)
                .compose(XApi.<BaseModel<GoodsRelatedResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<GoodsRelatedResult>>getScheduler())
                .compose(getV().<BaseModel<GoodsRelatedResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<GoodsRelatedResult>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<GoodsRelatedResult> model) {
                        // Both the payload and its goods list must be non-null; otherwise the
                        // success callback is skipped without any message.
                        if (model.getData() != null && model.getData().getGoodsList() != null) {
                            getV().onLoadGoodsRelatedSuccess(model.getData().getGoodsList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onBuyAdd(int goodsId, int productId, int number) {
        // TreeMap keeps its keys in natural String order, so the three entries reach
        // Api.getFullMap as goodsId, number, productId whatever order they are put in.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        Api.getApiService()
                .onBuyAdd(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult result) {
                        // The BaseResult body is not read; success is signalled to the view with
                        // no arguments.
                        getV().onBuyAddSuccess();
                        Log.e("ppppppppppppppppp", "onNext: pppppppppppppp");
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                        Log.e("ppppppppppppppppp", "onNext: pppppppppppppppkkkkkkkkkkkk");
                    }
                });
    }

    @Override
    public void onAddCart(int goodsId, int productId, int number) {
        // Takes the same three parameters as onBuyAdd but calls onAddCart, and the response
        // carries cart data instead of a plain result.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        Api.getApiService()
                .onAddCart(Api.getFullMap(map))
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CartObject> model) {
                        getV().onAddCartSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadGoodsDetail(String token, long goodsId) {
        // The token and goods id go straight to the service call as arguments; no parameter map is
        // built for this request.
        Api.getApiService()
                .onLoadGoodsDetail(token, goodsId)
                .compose(XApi.<BaseModel<GoodsDetailVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<GoodsDetailVo>>getScheduler())
                .compose(getV().<BaseModel<GoodsDetailVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<GoodsDetailVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<GoodsDetailVo> model) {
                        // A null payload leaves the view with neither the success nor the failure
                        // callback.
                        if (model.getData() != null) {
                            getV().onLoadGoodsDetailSuccess(model.getData());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // No toast is shown here; the view gets onLoadGoodsDetailFail and reacts
                        // on its own.
                        getV().onLoadGoodsDetailFail();
                    }
                });
    }


    @Override
    public void onAddOrDeleteCollect(UserVo loginUser, int typeId, String valueId) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The whole UserVo object is stored as a map value, alongside the integer typeId and the
        // string valueId.
        map.put("loginUser", loginUser);
        map.put("typeId", typeId);
        map.put("valueId", valueId);
        Api.getApiService()
                .onAddOrDeleteCollect(Api.getFullMap(map))
                .compose(XApi.<CollectResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<CollectResult>getScheduler())
                .compose(getV().<CollectResult>bindLifecycle())
                .subscribe(new ApiSubscriber<CollectResult>(getV().getContext()) {
                    @Override
                    public void onNext(CollectResult result) {
                        if (result.getData() != null) {
                            // The view receives the "type" entry of the response data, converted
                            // to a string with toString().
                            getV().onAddOrDeleteCollectSuccess(result.getData().get("type").toString());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onGetQrCode(String id, String promoCode, String reserved) {
        // The untyped map holds both String and Integer values; with id "12" and promoCode "AB"
        // the scene entry becomes "id=12&promoCode=AB".
        TreeMap map = new TreeMap();
        map.put("scene", "id=" + id + "&promoCode=" + promoCode);
        map.put("page", "packageA/pages/goods/goods");
        map.put("width", 128);
        // The subscriber gets a fixed message string as its second argument, as in onGetQrCode2,
        // unlike the other requests in this class.
        Api.getApiService()
                .onGetQrCode(Api.getFullMap(map))
                .compose(XApi.<BaseModel<QrCodeVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<QrCodeVo>>getScheduler())
                .compose(getV().<BaseModel<QrCodeVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<QrCodeVo>>(getV().getContext(), "图片生成中") {
                    @Override
                    public void onNext(BaseModel<QrCodeVo> model) {
                        if (model.getData() != null) {
                            Log.e("______________uu", "onGetQrCode: __________________id=" + model.getData().getQrCode());
                            // Only the QR code value from the payload reaches the view; a null
                            // payload produces no callback.
                            getV().onGetQrCodeSuccess(model.getData().getQrCode());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                        Log.e("=============", "onFail: ------------" + error.getMessage());
                    }


                });

    }

    @Override
    public void onGetQrCode2(String id, String promoCode, String reserved, int type) {
        // The type selects the scene and page. Types 1 and 2 send "id=..." with two different
        // detail pages, and type 4 sends "groupOrdId=..." instead. For example, type 4 with id "7"
        // and promoCode "X" gives the scene "groupOrdId=7&promoCode=X". Any other type leaves
        // scene and page unset.
        TreeMap map = new TreeMap();
        if (type == 2) {
            map.put("scene", "id=" + id + "&promoCode=" + promoCode);
            map.put("page", "packageB/pages/mdetails/mdetails");
        } else if (type == 1) {
            map.put("scene", "id=" + id + "&promoCode=" + promoCode);
            map.put("page", "packageB/pages/pdetails/pdetails");
        } else if (type == 4) { //拼团
            map.put("scene", "groupOrdId=" + id + "&promoCode=" + promoCode);
            map.put("page", "packageB/pages/mshare/mshare");
        }
        // Width is added for every type, including types that matched no branch, so for those it
        // is the only entry sent.
        map.put("width", 128);
        Api.getApiService()
                .onGetQrCode(Api.getFullMap(map))
                .compose(XApi.<BaseModel<QrCodeVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<QrCodeVo>>getScheduler())
                .compose(getV().<BaseModel<QrCodeVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<QrCodeVo>>(getV().getContext(), "图片生成中") {
                    @Override
                    public void onNext(BaseModel<QrCodeVo> model) {
                        if (model.getData() != null) {
                            Log.e("______________uu", "onGetQrCode: __________________id=" + model.getData().getQrCode());
                            // Success and failure are handled as in onGetQrCode, so both variants
                            // report through onGetQrCodeSuccess.
                            getV().onGetQrCodeSuccess(model.getData().getQrCode());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                        Log.e("=============", "onFail: ------------" + error.getMessage());
                    }


                });
    }


}
