package com.velnovex.xiangji.event;

/**
 * Posted when a WeChat login has finished; it carries no data.
 */
public class WXLoginEvent {
}
