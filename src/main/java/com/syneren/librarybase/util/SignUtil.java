/*
 * Signs request parameters in place. It adds appKey, a millisecond timestamp and a 13-digit nonce,
 * then builds uri + "?" + each key=value& in the TreeMap's ascending key order, appends
 * appSecret=secret, digests the string and stores the digest as "sign". For example, uri "/a" with
 * {b=1} gives "/a?appKey=K&b=1&nonce=N&timestamp=T&appSecret=S".
 */
package com.syneren.librarybase.util;

import android.os.Build;

import java.util.Map;
import java.util.TreeMap;

public final class SignUtil{
    public static void sign(TreeMap<String, Object> params, String uri, String appKey, String appSecret) {
        params.put("appKey", appKey);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", RandomNumberGenerator.getInstance().generateRandomNumber(13));
        StringBuilder sb = new StringBuilder();
        sb.append(uri);
        sb.append("?");
        // Both branches build the same string in the same key order; Map.forEach is only available
        // from API 24.
        if (Build.VERSION.SDK_INT >= 24){
            params.forEach((k, v) -> sb.append(k).append("=").append(v).
                    append("&"));
        }else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.append("appSecret").append("=").append(appSecret);
        // "sign" is added after the string is built, but a "sign" key already present in the map
        // would have been included in the signed string.
        params.put("sign", DigestUtil.digest(sb.toString()));
    }
}
