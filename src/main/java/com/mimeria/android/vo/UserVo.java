package com.mimeria.android.vo;

/**
 * 登录用户占位参数, 调用方只传 null, 服务端按 token 识别用户
 */
public class UserVo {
}
