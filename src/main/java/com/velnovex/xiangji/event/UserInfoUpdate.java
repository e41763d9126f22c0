package com.velnovex.xiangji.event;

/**
 * Posted after the stored user info was refreshed or wiped.
 */
public class UserInfoUpdate {
}
