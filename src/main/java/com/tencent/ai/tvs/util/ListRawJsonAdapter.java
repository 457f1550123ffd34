/*
 * Gson adapter that reads a JSON array into a list holding each element's raw JSON text. For
 * example, [1,"a",{"b":2}] becomes "1", "\"a\"" and "{\"b\":2}". beginArray throws if the next
 * token is not an array.
 */
package com.tencent.ai.tvs.util;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListRawJsonAdapter extends TypeAdapter<List<String>> {

    @Override
    public void write(JsonWriter out, List<String> value) throws IOException {
    }

    @Override
    public List<String> read(JsonReader in) throws IOException {
        List<String> list = new ArrayList<>();
        in.beginArray();
        while (in.peek() != JsonToken.END_ARRAY) {
            // JsonParser consumes exactly one complete element from the shared reader, so the loop
            // moves forward one element per pass until END_ARRAY.
            list.add(new JsonParser().parse(in).toString());
        }
        in.endArray();
        return list;
    }
}
