/*
 * Static helpers: a request parameter map of package, random code, device id, optional stored user
 * id and app version; a random alphanumeric string generator; emptiness checks for collections;
 * and a null-to-empty string conversion.
 */
package com.velnovex.xiangji.utlis;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CommonUtil {

    public static Map<String, String> getCommonUserMap() {
        Map<String, String> map = new HashMap<>();
        map.put("AppPackage", "com.velnovex.xiangji");
        map.put("packages", "com.velnovex.xiangji");
        // A 32-character random code with no prefix, so a new value on each call.
        map.put("randomCode", getRandomStrings(32, ""));
        map.put("deviceUUID", DeviceUtils.getUniqueDeviceId());
        String userUuid = SPUtils.getInstance("sp_name_login").getString("key_user_uuid");
        // userUUID is only included when a non-empty value is stored under that key, so callers
        // must handle its absence.
        if (!TextUtils.isEmpty(userUuid)) {
            map.put("userUUID", userUuid);
        }
        map.put("appVersion", "1.0");
        return map;
    }


    /**
     * The prefix is kept and padded with random letters and digits up to strLength. For example,
     * (5, "ab") gives "ab" plus 3 characters. A prefix of strLength or more is returned unchanged.
     */
    public static String getRandomStrings(int strLength, String startString) {

        // 62 candidate characters: 26 lowercase, 26 uppercase and 10 digits, each equally likely.
        String base = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM0123456789";
        StringBuilder stringBuilder = new StringBuilder();
        // A null startString throws NullPointerException here, before any characters are
        // generated.
        int count = strLength - startString.length();
        for (int i = 0; i < count; i++) {
            int number = new Random().nextInt(base.length());
            stringBuilder.append(base.charAt(number));
        }

        return startString + stringBuilder;
    }

    public static boolean isNotNull(Collection list) {
        // Null and empty are treated alike; isNull below is its exact negation.
        if (list == null || list.size() <= 0) return false;
        else
            return true;

    }

    public static boolean isNull(Collection list) {
        if (list == null || list.size() <= 0) return true;
        else
            return false;

    }

    public static String getStr(String str) {
        // Null becomes the empty string; any other value is returned as is.
        return str == null ? "" : str;
    }

}
