package com.velnovex.xiangji.model.ohter;

import java.io.Serializable;

/**
 * One format choice of a watermark item, e.g. a date pattern. Saved with the item.
 */
public class FormatBean<T> implements Serializable {

    private final T value;

    public FormatBean(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
