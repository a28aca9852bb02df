/*
 * Keeps two session flags in SPUtil string storage, the date a level prompt was last shown and
 * whether login was by WeChat, and clears them together with the user cache on logout.
 */
package com.mimeria.android.utils;

import com.android.lib.utils.cache.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话标记：会员等级提示的显示日期、是否微信登录
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public String getSystemDate() {
        // Uses the same yyyy-MM-dd form as the stored show date, so the two strings compare
        // directly.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public String getShowDate() {
        return SPUtil.getString("show_date");
    }

    public void setShowDate(String date) {
        SPUtil.putString("show_date", date);
    }

    public boolean getAsWXLogin() {
        // Stored as the string "true" or "false"; a missing value counts as false.
        return "true".equals(SPUtil.getString("as_wx_login"));
    }

    public void setAsWXLogin(boolean asWXLogin) {
        SPUtil.putString("as_wx_login", String.valueOf(asWXLogin));
    }

    /**
     * 退出登录：清除会话标记和用户缓存
     */
    public void clearCache() {
        setShowDate(null);
        SPUtil.putString("as_wx_login", null);
        // Every key listed in UserManager.KEYS is overwritten with null.
        for (String key : UserManager.KEYS) {
            SPUtil.putString(key, null);
        }
    }
}
