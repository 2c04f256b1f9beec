// Stand-in for the maker's ad SDK (not rebuilt): a value with an int key.
package com.obraren.sceneadsdk.base.common;

public class KeyedValue<T> {
    private final int key;
    private final T value;

    public KeyedValue() {
        this(0, null);
    }

    public KeyedValue(int key) {
        this(key, null);
    }

    public KeyedValue(int key, T value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
