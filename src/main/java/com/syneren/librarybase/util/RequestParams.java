/*
 * Builds the parameter maps sent with network requests. getCommonParams fills in fixed client
 * fields, a timestamp, a nonce and, when available, the user type, and getRequestParams adds
 * operatorId to these. signParams passes a sorted copy to SignUtil.sign with the path.
 * encryptParams RSA-encrypts the whole map as JSON into secretParam and then signs that map.
 */
package com.syneren.librarybase.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.syneren.librarybase.crypto.RsaChunks;
import com.syneren.librarybase.crypto.RsaKeys;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import me.andy.mvvmhabit.util.LogUtils;

/**
 * 请求参数 构建、加密
 */
public class RequestParams {

    /*加密认证*/
    private final String publicAuthType = "PUBLIC_AUTHENTICATION";
    private final String schoolAuthType = "SCHOOL_AUTHENTICATION";
    /**
     * Both getters share this one map and clear it on every call, so a map returned earlier
     * changes when either getter runs again. Callers that keep the map must copy it first.
     */
    private Map<String, Object> commonParams;
    /**
     * The same reuse rule applies here: each encryptParams call clears and refills this one
     * TreeMap.
     */
    private TreeMap<String, Object> signedParams;
    private Gson gson;

    private static class InstanceHolder {
        private static final RequestParams instance = new RequestParams();
    }

    public static RequestParams getInstance() {
        return RequestParams.InstanceHolder.instance;
    }

    public RequestParams() {
        commonParams = new HashMap<>();
        gson = new Gson();
    }

    /**
     * 获取用户相关、存在token的请求的参数
     *
     * @return 签名请求参数
     */
    public Map<String, Object> getRequestParams() {
        if (commonParams == null) {
            commonParams = new HashMap<>();
        } else {
            commonParams.clear();
        }
        commonParams.putAll(getCommonParams());
        // TextUtils.isEmpty treats null and the empty string alike, so a missing or blank saved
        // operatorId is sent as 0.
        commonParams.put("operatorId", TextUtils.isEmpty(SpHelper.getDefault().getString("operatorId")) ? "0" : SpHelper.getDefault().getString("operatorId"));
        return commonParams;
    }

    /**
     * 获取基础签名参数(无operatorId参数)
     * @return 请求参数
     */
    public Map<String, Object> getCommonParams() {
        if (commonParams == null) {
            commonParams = new HashMap<>();
        } else {
            commonParams.clear();
        }
        commonParams.put("clientCategory", "ANDROID");
        commonParams.put("appVersion", AppUtils.getAppVersionName());
        commonParams.put("universityId", "102651");
        commonParams.put("appKey", "YOUR_APP_KEY");
        commonParams.put("timestamp", System.currentTimeMillis() + "");
        commonParams.put("nonce", RandomNumberGenerator.getInstance().generateRandomNumber(13) + "");
        // Any exception while reading the current user is only logged, and userType is then left
        // out of the map.
        try {
            commonParams.put("userType", CurrentUserStore.getInstance().getCurrentUser().getUserType());
        } catch (Exception e) {
            LogUtils.logObject(e.toString());
        }
        return commonParams;
    }

    /**
     * 签名参数
     *
     * @param params 请求参数
     * @return 返回sign结果
     */
    public TreeMap<String, Object> signParams(Map<String, Object> params, String path) {
        // The TreeMap copies the entries and orders keys by natural String order, so the caller's
        // map is left unchanged.
        TreeMap<String, Object> treeMap = new TreeMap<>(params);
        SignUtil.sign(treeMap, path, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        return treeMap;
    }

    /**
     * 加密参数
     * @param params 待加密的请求参数
     * @param path the request path that is signed with the params
     * @return 返回加密的签名结果
     */
    public TreeMap<String, Object> encryptParams(Map<String, Object> params, String path) {
        if (signedParams == null) {
            signedParams = new TreeMap<>();
        } else {
            signedParams.clear();
        }
        try {
            // If any step throws, the error is logged and the map is returned with only the
            // entries put before it.
            signedParams.put("secretParam", gson.toJson(RsaChunks.encryptInChunks(gson.toJson(params), RsaKeys.publicKey, RsaKeys.pkcs1Cipher)));
            signedParams.put("clientCategory", "ANDROID");
            signedParams.put("appVersion", AppUtils.getAppVersionName());
            signedParams.put("universityId", "102651");
            SignUtil.sign(signedParams, path, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        } catch (Exception e) {
            LogUtils.logMessage(e.toString());
        }
        return signedParams;
    }
}
