/*
 * Signs request parameters: entries are sorted by key, joined as k=v pairs with '&', followed by
 * Constant.SECRET, and the whole string is hashed with MD5 into uppercase hex.
 */
package com.common.utils;

import com.common.global.Constant;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按 key 排序拼成 k1=v1&k2=v2，后接秘钥，取 MD5 大写
 */
public class Md5Util2 {

    public static String createSign(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so {b=2, a=1} gives "a=1&b=2"; an empty map signs
        // the secret alone.
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(map).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.append(Constant.SECRET).toString());
    }

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two uppercase hex digits, giving 32 characters.
            for (byte b : digest) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
