/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.velnovex.xiangji.event;

public class WXPayEvent {
}
