/*
 * Eager singleton that keeps the current user and payment state as strings through SPUtil. The
 * UserInfo is stored as Gson JSON, and ints are stored as decimal text that getInt reads back.
 * showPrice reads the cached user's level to choose one of three prices. WXPayEntryActivity reads
 * the flag, order id and order price cached here.
 */
package com.mimeria.android.utils;

import android.widget.TextView;

import com.android.lib.utils.GsonUtil;
import com.android.lib.utils.cache.SPUtil;
import com.google.gson.Gson;
import com.mimeria.android.vo.UserInfo;

/**
 * 当前用户信息及支付相关的缓存（存于 SPUtil，退出登录时由 AppManager.clearCache 清除）
 */
public class UserManager {

    /**
     * Lists every key that the methods below write, six in all.
     */
    static final String[] KEYS = {"user_info", "nick_name", "pay_flag", "current_order_id", "current_order_price", "recharger_order_id"};

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Parses the stored JSON again on each call, so the result follows the latest cacheUserInfo.
     */
    public UserInfo getUserInfo() {
        return GsonUtil.parseJsonWithGson(SPUtil.getString("user_info"), UserInfo.class);
    }

    public void cacheUserInfo(UserInfo userInfo) {
        SPUtil.putString("user_info", new Gson().toJson(userInfo));
    }

    public void cacheNickName(String nickName) {
        SPUtil.putString("nick_name", nickName);
    }

    public String getCachePromoCode() {
        UserInfo userInfo = getUserInfo();
        // Gives null when getUserInfo yields no user.
        return userInfo == null ? null : userInfo.getPromoCode();
    }

    /**
     * 按会员等级显示价格：普通会员零售价，分经销商一级价，总经销商二级价
     */
    public void showPrice(TextView textView, String retailPrice, String primaryPrice, String secondaryPrice, boolean showSymbol) {
        UserInfo userInfo = getUserInfo();
        // No cached user, or any other level, keeps the retail price. Example: level 分经销商, primary
        // "88.5" and showSymbol true display "¥88.50".
        String price = retailPrice;
        if (userInfo != null && "分经销商".equals(userInfo.getLevelName())) {
            price = primaryPrice;
        } else if (userInfo != null && "总经销商".equals(userInfo.getLevelName())) {
            price = secondaryPrice;
        }
        textView.setText((showSymbol ? "¥" : "") + PriceUtil.formatPrice(price));
    }

    /**
     * 1 充值，2 订单支付
     */
    public void cacheFlag(int flag) {
        SPUtil.putString("pay_flag", String.valueOf(flag));
    }

    public int getCacheFlag() {
        return getInt("pay_flag");
    }

    public void cacheCurrentOrderId(int orderId) {
        SPUtil.putString("current_order_id", String.valueOf(orderId));
    }

    public int getCurrentOrderId() {
        return getInt("current_order_id");
    }

    public void cacheCurrentOrderPrice(String price) {
        SPUtil.putString("current_order_price", price);
    }

    public String getCurrentOrderPrice() {
        return SPUtil.getString("current_order_price");
    }

    public void cacheRechargerOrderId(String orderId) {
        SPUtil.putString("recharger_order_id", orderId);
    }

    public String getCacheRechargerOrderId() {
        return SPUtil.getString("recharger_order_id");
    }

    /**
     * Values are written as text by the cache methods. A null stored value reads as 0, and
     * non-numeric text makes parseInt throw NumberFormatException.
     */
    private int getInt(String key) {
        String value = SPUtil.getString(key);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
