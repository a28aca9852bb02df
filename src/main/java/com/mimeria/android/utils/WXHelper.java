/*
 * Copies seven payment fields from the given map into a PayReq by their lowercase keys and sends
 * it through the WeChat SDK. A missing key leaves that field null.
 */
package com.mimeria.android.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付：用服务端返回的预支付参数组装 PayReq 并发给微信
 */
public class WXHelper {

    private final Context context;

    public WXHelper(Context context) {
        this.context = context;
    }

    public void pay(Map<String, String> params) {
        PayReq req = new PayReq();
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = params.get("package");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.sign = params.get("sign");
        // The map's app id both creates the API object, with signature checking on, and registers
        // the app; registration comes before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, true);
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
