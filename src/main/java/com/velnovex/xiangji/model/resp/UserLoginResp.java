/*
 * Five fields are read through getters only. The class never assigns them itself, so any field not
 * filled from outside reads as null, 0 or 0L.
 */
package com.velnovex.xiangji.model.resp;

/**
 * The user as the server returns it.
 */
public class UserLoginResp {
    private String nickname;
    private String headimgurl;
    private String userUUID;
    private int vip_level;
    private long time_left;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public int getVip_level() {
        return vip_level;
    }

    public long getTime_left() {
        return time_left;
    }
}
