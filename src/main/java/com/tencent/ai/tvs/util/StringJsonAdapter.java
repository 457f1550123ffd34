/*
 * Gson adapter for String values: read returns null without consuming any token, and write emits
 * nothing.
 */
package com.tencent.ai.tvs.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringJsonAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {

    }

    @Override
    public String read(JsonReader in) throws IOException {
        return null;
    }
}
