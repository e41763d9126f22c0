package com.velnovex.xiangji.base;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the view binding class that a BaseActivity / BaseFragment subclass names as its type
 * argument and calls its static {@code bind(View)}.
 */
final class BindingUtils {
    private BindingUtils() {
    }

    @SuppressWarnings("unchecked")
    static <B> B bind(Class<?> owner, View root) {
        Class<?> type = owner;
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Type arg = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        // An activity's content frame holds the inflated layout as its only child.
        View view = root.getId() == android.R.id.content ? ((ViewGroup) root).getChildAt(0) : root;
        try {
            return (B) ((Class<?>) arg).getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + arg, e);
        }
    }
}
