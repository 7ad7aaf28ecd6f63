/*
 * Builds a request signature. getSignature pulls token and _t from the parameter map and passes
 * them to getSign along with the app key and secret from App. getSign joins a fixed credential
 * string to the sorted parameter names, hashes the result with MD5 and returns it in lowercase. An
 * empty result means the key, the secret or _t was missing.
 */
package com.pelrotra.zfand.utils.http;

import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.MD5Utils;

import java.util.Map;
import java.util.TreeSet;

import mtopsdk.common.util.StringUtils;

public class HttpSignature {

    private static final String TAG = "HttpSignature--->";

    /**
     * 签名
     */
    public static String getSignature(Map<String, Object> params) {
        // Both values must be Strings or absent; any other type fails the cast.
        String token = (String) params.get("token");
        String _t = (String) params.get("_t");
        String _signature = getSign(App.APPKEY, App.APPECRET, token, _t, params);
        return _signature;
    }

    /**
     * 公共参数签名  app_key|app_secret|token|_t
     */
    private static String signature(String appKey, String appSecret, String token, String _t) {

        try {
            if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(appSecret) || StringUtils.isEmpty(_t))
                return "";
            String strGroup = appKey + "|" + appSecret + "|" + token + "|" + _t;
            String _signature = MD5Utils.md5(strGroup);

            return _signature;
        } catch (Exception e) {
            LogUtils.logi(TAG + "签名异常！" + e.getMessage(), e);
            return "";
        }

    }

    /**
     * 可变参数签名
     */
    private static String getSign(String appKey, String appSecret, String token, String _t, Map<String, Object> params) {
        if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(appSecret) || StringUtils.isEmpty(_t)) {
            return "";
        }

        // The key, secret and _t are known to be non-empty here, but a null token is concatenated
        // as the text null.
        String strClient = "app_key=" + appKey + "|app_secret=" + appSecret + "|token=" + token + "|_t=" + _t;

        StringBuilder sb = new StringBuilder();
        // Only key names go into the hash, never their values, in natural order; for example, keys
        // token, _t and page join as _t|page|token, because underscore sorts before lowercase
        // letters.
        TreeSet<String> keyTree = new TreeSet<>(params.keySet());
        // 去掉sign
        keyTree.remove("sign");

        //Add request param names to a string
        for (String key : keyTree) {
            sb.append(key).append("|");
        }
        //Delete the last character "|"
        sb.deleteCharAt(sb.length() - 1);

        // The hashed text is the credential string, an ampersand, then the joined names. The map
        // needs some key other than sign, or removing the trailing separator finds no character to
        // delete.
        String sign = MD5Utils.md5(strClient + "&" + sb);
        return sign.toLowerCase();

    }
}
