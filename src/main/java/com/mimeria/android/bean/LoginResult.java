/*
 * Holds the reply to a login request, which may carry either a code/msg pair or an errno/errmsg
 * pair, plus a token and an expire value. The IModel methods merge the two pairs into one code and
 * one message.
 */
package com.mimeria.android.bean;

import com.android.lib.utils.StringUtil;
import com.android.lib.utils.net.IModel;

public class LoginResult implements IModel {

    private String msg;
    private int errno;
    private String errmsg;

    private int expire;
    private String token;
    private int code;

    @Override
    public boolean isSuccess() {
        // Both fields must be 0. For example, code 0 with errno 3 is a failure.
        return code == 0 && errno == 0;
    }

    @Override
    public int getCode() {
        // Uses -1 as a marker for an unused field. With code -1 and errno 7 it returns 7. With
        // errno -1 and code 4 it returns 4. When neither field is -1, or both are, the first
        // branch or the final -1 applies.
        if (code == -1)
            return errno;
        else if (errno == -1)
            return code;
        else
            return -1;
    }

    @Override
    public String getErrorMsg() {
        // Picks whichever message is filled. If StringUtil.Empty.check accepts msg, errmsg is
        // returned. If it accepts errmsg instead, msg is returned. If neither is accepted, the
        // result is "".
        if (StringUtil.Empty.check(msg)) {
            return errmsg;
        } else if (StringUtil.Empty.check(errmsg)) {
            return msg;
        } else
            return "";
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getToken() {
        return token;
    }

    public int getExpire() {
        return expire;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
