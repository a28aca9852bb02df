/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding under a fixed key, returning Base64
 * without line breaks. The lazily created singleton holds no state of its own.
 */
package com.android.lib.utils.net.secret;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码AES加密(ECB/PKCS5Padding, 输出Base64)，同一明文得到同一密文。
 */
public class AESOperator {
    // 16字节密钥，服务端需使用同一密钥
    private static final String KEY = "mimeria.aes.key1";

    private static AESOperator instance;

    private AESOperator() {
    }

    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    public String encrypt(String src) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            // Text and key are both encoded as UTF-8; any cipher or encoding failure is rethrown
            // unchecked.
            return Base64.encodeToString(cipher.doFinal(src.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
