// Stand-in for the WeChat OpenSDK: the WeChat client is simulated; every pay or sign-in request
// is answered "cancelled by the user", delivered to <package>.wxapi.WXPayEntryActivity / WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String TYPE = "_wxapi_command_type";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true in this stub, while the SDK reports whether the WeChat client is
                // actually installed on the device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                boolean pay = req instanceof PayReq;
                Intent intent = new Intent().setClassName(context, context.getPackageName()
                        + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
                intent.putExtra(TYPE, req.getType());
                intent.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra("_wxapi_baseresp_errstr", "用户取消");
                intent.putExtra("_wxapi_baseresp_transaction", req.transaction);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent == null ? 0 : intent.getIntExtra(TYPE, 0);
                if (type == 0) return false;
                BaseResp resp = type == PayReq.TYPE ? new PayResp() : new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
                resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
