package com.velnovex.xiangji.model.ohter;

/**
 * Capture information the watermark items start from. The capture time is the moment this is
 * made.
 */
public class WorkWmExif {

    private final long mill = System.currentTimeMillis();

    public long getMill() {
        return mill;
    }
}
