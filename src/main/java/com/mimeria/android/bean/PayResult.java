/*
 * Holds the fields returned before payment. appPayVo carries the signed parameters for an app
 * payment request, next to the numeric order id or the string recharge id.
 */
package com.mimeria.android.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付/充值预下单: 微信支付参数 appPayVo, 订单号 orderId, 充值单号 rechargerOrderId
 */
public class PayResult {
    private AppPayVoBean appPayVo;
    private int orderId;
    private String rechargerOrderId;

    public AppPayVoBean getAppPayVo() {
        return appPayVo;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRechargerOrderId() {
        return rechargerOrderId;
    }

    public static class AppPayVoBean {
        private String appid;
        private String noncestr;
        /**
         * Maps the JSON key "package", a Java keyword that cannot be a field name; Gson also
         * accepts "packageString" when reading.
         */
        @SerializedName(value = "package", alternate = {"packageString"})
        private String packageString;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Kept as a string, so no numeric conversion takes place.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageString() {
            return packageString;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
