/*
 * Gson adapter factory for types that implement PostDeserializable. For those types it wraps the
 * normal adapter so that doAfterDeserialize runs on each object read, before the object is
 * returned. All other types get the normal adapter unchanged, and writing always goes straight to
 * the delegate.
 */
package com.sysato.networklib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.PostDeserializable;

public class DeserializeActionAdapterFactory implements TypeAdapterFactory {

    /**
     * 对 DeserializeAction 类型包装委托 adapter，反序列化后调用 doAfterDeserialize
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper never ends up wrapping itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        if (shouldWrap(type.getRawType())) {
            return new TypeAdapter<T>() {
                public T read(JsonReader in) throws IOException {
                    T result = delegate.read(in);
                    // A null result fails the instanceof check and is returned untouched.
                    if (result instanceof PostDeserializable) {
                        ((PostDeserializable) result).doAfterDeserialize();
                    }
                    return result;
                }

                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }
            };
        } else {
            return delegate;
        }
    }

    private boolean shouldWrap(Class cls) {
        return PostDeserializable.class.isAssignableFrom(cls);
    }
}
