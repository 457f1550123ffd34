/*
 * A single process-wide registry that maps a Class key to one object: set stores an object and get
 * returns it by exact class.
 */
package com.sysato.utils;

import androidx.collection.ArrayMap;

import java.util.Map;

public enum  ServiceLocator {
    INSTANCE;

    private final Map<Class<?>, Object> mClassObjectMap = new ArrayMap<>();

    public <T> T get(Class<T> clazz) {
        // Returns null when nothing was set for this exact class; a lookup by a subclass or
        // superclass does not match.
        return (T) mClassObjectMap.get(clazz);
    }

    public <T> void set(Class<T> clazz, T t) {
        // A second set for the same class replaces the first.
        mClassObjectMap.put(clazz, t);
    }
}
