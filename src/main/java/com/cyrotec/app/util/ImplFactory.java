package com.cyrotec.app.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * The implementation of a shared interface, one instance per interface. Implementations are named
 * in {@code META-INF/services/<interface name>} (java.util.ServiceLoader).
 */
public final class ImplFactory {
    private static final Map<Class<?>, Object> IMPLS = new HashMap<>();

    private ImplFactory() {
    }

    /**
     * Synchronized so each type gets one instance even across threads; the service scan runs only
     * once per type.
     */
    public static synchronized <T> T getImpl(Class<T> type) {
        Object impl = IMPLS.get(type);
        if (impl == null) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            // A type with no registered implementation throws instead of returning null.
            if (!found.hasNext()) {
                throw new IllegalStateException("no implementation of " + type.getName());
            }
            // Only the first listed implementation is used.
            impl = found.next();
            IMPLS.put(type, impl);
        }
        return type.cast(impl);
    }
}
