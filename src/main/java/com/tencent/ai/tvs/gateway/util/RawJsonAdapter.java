/*
 * Gson adapter that lets a String field hold raw JSON text.
 */
package com.tencent.ai.tvs.gateway.util;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RawJsonAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        // Parses the value at the reader, whether object, array or primitive, and re-serializes
        // it, so {"a": 1} becomes the string {"a":1}.
        return new JsonParser().parse(in).toString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
    }
}
