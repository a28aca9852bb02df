/*
 * A single qrCode string field, read through its getter.
 */
package com.mimeria.android.vo;

/**
 * 小程序码图片地址
 */
public class QrCodeVo {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
