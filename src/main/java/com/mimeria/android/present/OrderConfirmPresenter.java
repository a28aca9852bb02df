/*
 * Places orders and starts payment for the order-confirm screen. Each buy method posts its own add
 * request and, once that succeeds, calls onOrderSubmit, except for a cart add. A successful submit
 * caches the new order id and price and calls onPayPrepay, which hands the returned payment fields
 * to WXHelper. The presenter keeps state between calls: coupon_id1 is read by onBuyAdd's callback
 * after the request returns, and skillId1 stays -1 until a seckill buy sets it, after which it
 * changes the failure text of every later submit.
 */
package com.mimeria.android.present;

import android.app.Activity;
import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.android.lib.utils.router.Router;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.OrderResult;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.contract.ConfirmOrderContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.order.OrderResultActivity;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.utils.SpUtilsOD;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.utils.WXHelper;
import com.mimeria.android.vo.AddressVo;
import com.mimeria.android.vo.OrderVo;

import java.security.MessageDigest;
import java.util.List;
import java.util.TreeMap;

public class OrderConfirmPresenter extends XPresent<ConfirmOrderContract.IConfirmOrderView> implements ConfirmOrderContract.IConfirmOrderPresenter {
    /**
     * couponId and postscript are only ever set to "" here; coupon_id1 holds the normalised coupon
     * id from onBuyAdd until its callback reads it, so a second onBuyAdd before the first returns
     * replaces it.
     */
    private String couponId,postscript,coupon_id1;
    /**
     * -1 means no seckill purchase has gone through this presenter; nothing shown resets it once
     * onBuySeckillAdd stores a real id.
     */
    private int skillId1;

    public OrderConfirmPresenter(){
        skillId1=-1;
    }



    @Override
    public void onLoadAddressList() {
        // The address list is requested with null as the parameter argument, and a failure ends
        // silently with no message to the user.
        Api.getApiService().onLoadAddressList(null)
                .compose(XApi.<BaseModel<List<AddressVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<List<AddressVo>>>getScheduler())
                .compose(getV().<BaseModel<List<AddressVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<List<AddressVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<List<AddressVo>> result) {
                        getV().onLoadAddressListSuccess(result.getData());
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 购物车加入购物车  && 立即购买
     *
     * @param number
     */
    @Override
    public void onBuyAdd(final int addressId, int goodsId, int productId, int number, final String type, final double totalPrice, final String placeType, String coupon_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        coupon_id1="";
        // A null coupon id is stored as "", so onOrderSubmit receives a non-null couponId from
        // this path.
        if (coupon_id==null){
            coupon_id1="";
        }else {
            coupon_id1=coupon_id;

        }
        Log.e(""+goodsId+"==================="+productId, coupon_id + "onNext:------------------ " + number);
        Log.e(""+addressId+"____________"+type, totalPrice + "onBuyAdd:________ "+placeType);
        Api.getApiService().onBuyAdd(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult result) {

                        // A "cart" add ends here with no view callback; any other type goes on to
                        // submit the order with the coupon held in coupon_id1.
                        if (type.equals("cart")) {


                        } else {
                            onOrderSubmit(addressId,  type, totalPrice,placeType, coupon_id1);
                        }
                    }


                    @Override
                    protected void onFail(NetError e) {
                        MessageUtil.showToast(getV().getContext(), e.getMessage());
                        Log.e("===================", "onNext:------------------ " + "uuuuu");
                    }
                });

    }

    /**
     * 秒杀订单提交
     * @param addressId
     * @param goodsId
     * @param productId
     * @param number
     * @param type
     * @param totalPrice
     * @param placeType
     * @param coupon
     * @param skillId
     */
    @Override
    public void onBuySeckillAdd(final int addressId, int goodsId, int productId, int number, final String type, final double totalPrice, final String placeType, String coupon,int skillId) {
        // Only goodsId, productId and skillId are sent; number and coupon are not, and the
        // follow-up submit passes an empty coupon id.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("skillId", skillId);
        String encode = encryptPsd(skillId+"/YOUR_SKILL_SALT");
        map.put("skillMd5", "");
        // Recorded before the request, so that if the later onOrderSubmit fails, the user sees the
        // fixed stock-shortage message instead of the server's text.
        skillId1=skillId;
        Log.e(""+goodsId+"========gggg==========="+productId, type + "onNext:tt------------------ " + skillId);
        Api.getApiService().onBuySeckillAdd(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult result) {
                            onOrderSubmit(addressId,  type, totalPrice,placeType, "");
                    }

                    @Override
                    protected void onFail(NetError e) {
                        MessageUtil.showToast(getV().getContext(),e.getMessage());

                    }
                });

    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex digits, or null if hashing throws.
     */
    public static String encryptPsd(String password) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(password.getBytes());
            for (byte b : result) {
                // Masking turns the signed byte into 0..255: byte -1 becomes 255 and prints "ff",
                // while byte 10 prints "a" and gets a leading "0" below to make "0a", keeping
                // every byte at two digits.
                int number = b & 0xff;
                // 两位十六进制，不足补0
                String str = Integer.toHexString(number);
                if (str.length() < 2) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 拼团
     * @param addressId
     * @param goodsId
     * @param productId
     * @param number
     * @param type
     * @param totalPrice
     * @param placeType
     * @param groupId
     * @param groupNum
     * @param goodsType
     */
    @Override
    public void onBuyGroupAdd(final int addressId, int goodsId, int productId, int number, final String type, final double totalPrice, final String placeType,
                              int groupId, int groupNum, int goodsType, int newUserType,int groupOrdId) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        map.put("groupId", groupId);
        map.put("groupNum", groupNum);
        map.put("goodsType", goodsType);
        // A positive groupOrdId is sent as its decimal string, so 57 becomes "57", while zero or
        // less sends an empty string; the other ids go as ints, and newUserType is not sent.
        if (groupOrdId>0)
            map.put("groupOrdId", ""+groupOrdId);
        else
            map.put("groupOrdId", ""+"");

        Log.e(goodsId + ":goodsId-----productId:" + productId, number + ":number===onBuyGroupAdd:_____________"+"groupId:"+groupId);
        Log.e(groupNum + ":groupNum---goodsType:" + goodsType, groupOrdId + "===onBuyGroupAdd:_____________"+groupId);
        Api.getApiService().onBuyAddOrderGroup(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult result) {

                        // Group buys submit with an empty coupon id, as seckill buys do.
                        onOrderSubmit(addressId,  type, totalPrice,placeType, "");

                    }


                    @Override
                    protected void onFail(NetError e) {
                        MessageUtil.showToast(getV().getContext(),e.getMessage());

                        Log.e("===================", "onNext:------------------ " + "uuuuu");
                    }
                });


    }


    /**
     * 提交订单订单信息
     *
     * @param addressId
     * @param couponId
     */
    @Override
    public void onOrderSubmit(final int addressId,final String type, final double totalPrice,String placeType,String couponId) {
        // A null placeType defaults to "1"; for "2", no couponId key is sent and the couponId and
        // postscript fields are cleared, while any other value sends the couponId argument as
        // given.
        if (placeType==null)
            placeType = "1";
        TreeMap<String, Object> map = new TreeMap<>();
        if (placeType.equals("2")) {
            this.couponId = "";
            this.postscript = "";
        } else {
            map.put("couponId", couponId);
        }
        // postscript is reset on every call, so the buyer note sent below is the empty string.
        this.postscript = "";
        Log.e("" + addressId + "addressId--postscript" + postscript, placeType + "placeType----------onOrderSubmit: +++++++++++++++===========" + "type" + type);
        Log.e("============________", "onOrderSubmit: +++++++++++++++===========" + "FFFF" + couponId);
        map.put("postscript", postscript);//买家备注
        map.put("placeType", placeType);
        map.put("addressId", addressId);//下单地址
        map.put("type", type);
        Log.e("" + type + "-------------" + this.couponId, postscript + "onFail-------------: " + addressId);
        Api.getApiService().onSubmitOrder(Api.getFullMap(map))
                .compose(XApi.<BaseModel<OrderResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<OrderResult>>getScheduler())
                .compose(getV().<BaseModel<OrderResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<OrderResult>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<OrderResult> result) {
                        OrderResult order = result.getData();
                        // Without data or orderInfo, the chain stops here silently: nothing is
                        // cached and no payment starts.
                        if (order != null) {
                            OrderVo orderInfo = order.getOrderInfo();
                            if (orderInfo != null) {
                                //缓存订单信息
                                UserManager.getInstance().cacheCurrentOrderId(orderInfo.getId());
                                // The id is stored both in UserManager and in preferences under
                                // "od", and the price is stored in its string form (12.5 becomes
                                // "12.5"), all before prepay is requested.
                                SpUtilsOD.putInt(getV().getContext(), "od", orderInfo.getId());
                                UserManager.getInstance().cacheCurrentOrderPrice(totalPrice+ "");
                                Log.e("****************", "onNext: ****************" + orderInfo.getId());
                                onPayPrepay(orderInfo.getId());
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                        // A seckill id recorded earlier replaces every submit error with a fixed
                        // stock-shortage message; otherwise the server's message is shown.
                        if (skillId1!=-1){
                            MessageUtil.showToast(getV().getContext(), "活动太劲爆，库存不足");


                        }else {
                            MessageUtil.showToast(getV().getContext(), "" + e.getMessage());

                        }

                    }
                });
    }


    /**
     * 提交订单后支付预支付
     *
     * @param orderId
     */
    @Override
    public void onPayPrepay(final int orderId) {
        Api.getApiService().onPayPrepay(orderId, 1)
                .compose(XApi.<BaseModel<PayResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<PayResult>>getScheduler())
                .compose(getV().<BaseModel<PayResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PayResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<PayResult> result) {
                        PayResult pay = result.getData();
                        // Payment starts only if both the result data and its app pay data exist;
                        // the seven fields are copied under the key names given to pay, with
                        // getPackageString stored as "package".
                        if (pay != null && pay.getAppPayVo() != null) {
                            TreeMap<String, String> map = new TreeMap<>();
                            map.put("appid", pay.getAppPayVo().getAppid());
                            map.put("noncestr", pay.getAppPayVo().getNoncestr());
                            map.put("package", pay.getAppPayVo().getPackageString());
                            map.put("partnerid", pay.getAppPayVo().getPartnerid());
                            map.put("prepayid", pay.getAppPayVo().getPrepayid());
                            map.put("sign", pay.getAppPayVo().getSign());
                            map.put("timestamp", pay.getAppPayVo().getTimestamp());

                            //保存标志
                            UserManager.getInstance().cacheFlag(2);

                            //SEND
                            WXHelper helper = new WXHelper(getV().getContext());
                            // Flag 2 is cached just before this call, so it is already set when
                            // pay runs.
                            helper.pay(map);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                        // A failure whose message equals "支付成功" is not shown. Instead, the view's
                        // context is cast to Activity, so it must be one, the result screen opens
                        // with orderId, and OrderConfirmActivity is removed through
                        // ActivityController; any other message becomes a toast.
                        if ("支付成功".equals(e.getMessage())){
                            Router.newIntent((Activity) getV().getContext())
                                    .to(OrderResultActivity.class)
                                    .putInt("orderId", orderId)
                                    .launch();
                            ActivityController.removeActivity(OrderConfirmActivity.class);
                        } else {
                            MessageUtil.showToast(getV().getContext(), "" + e.getMessage());
                        }
                    }
                });
    }


    /**
     * 确认收货
     *
     * @param orderId
     */
    @Override
    public void onOrderUpdate(int orderId) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderId", orderId);
        // Sends only orderId through getFullMap; both callbacks are empty, so the view hears
        // nothing back either way.
        Api.getApiService().onOrderUpdate(Api.getFullMap(map))
                .compose(XApi.<BaseModel<PayResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<PayResult>>getScheduler())
                .compose(getV().<BaseModel<PayResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PayResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<PayResult> result) {

                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 根据订单id查询订单状态
     *
     * @param orderId
     */
    @Override
    public void onQueryOrder(int orderId) {

        // The order id goes as a direct argument rather than through getFullMap, and the result is
        // not passed on to the view.
        Api.getApiService().onQueryOrder(orderId)
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult result) {
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }
}
