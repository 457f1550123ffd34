/*
 * Wraps one shared Gson, built without HTML escaping, that turns JSON text or UTF-8 bytes into
 * objects and objects into JSON. Parse failures are logged and rethrown as TVSJsonException, which
 * carries the type name, the cause and, for string input, the text that failed. The singleton
 * lives in a holder class, so the constructor that builds the Gson runs when instance() is first
 * called.
 */
package com.tencent.ai.tvs.http.util;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tencent.ai.tvs.http.core.processor.TVSJsonException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import com.sysato.utils.Logger;

public class ObjectMapperUtil {
    public static Gson gson;

    private ObjectMapperUtil() {
        // disableHtmlEscaping keeps characters such as < and = literal in the output instead of
        // unicode escapes.
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static ObjectMapperUtil instance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Decodes the bytes as UTF-8, then hands them to the string overload, so both paths share one
     * Gson and one error format.
     */
    public <T> T parse(byte[] bytes, Class<T> type) throws TVSJsonException {
        String cause;
        try {
            return this.parse(new String(bytes, "UTF-8"), type);
        } catch (UnsupportedEncodingException e) {
            // The type name and message are joined with no separator: type Foo and message x give
            // "parse stream error : Foox".
            cause = String.format("parse stream error : %1$s", new Object[]{type.getSimpleName() + e.getMessage()});
            // Empty input text is passed because no string could be built from the bytes.
            throw new TVSJsonException(cause, e, "");
        }
    }

    public <T> T parse(String inputContent, Class<T> type) throws TVSJsonException {
        try {
            // Gson returns null rather than throwing for empty input, so callers may get null
            // here.
            return gson.fromJson(inputContent, type);
        } catch (Exception e) {
            Logger.e("Parser", "e: "+e.getMessage());
            String cause = String.format("parse stream error : %1$s", new Object[]{type.getSimpleName() + e.getMessage()});
            throw new TVSJsonException(cause, e, inputContent);
        }
    }

    public String objectToJson(Object obj) {
        String str = gson.toJson(obj);
        return str;
    }

    public static class InstanceHolder {
        public static final ObjectMapperUtil INSTANCE = new ObjectMapperUtil();

        private InstanceHolder() {
        }

        public static ObjectMapperUtil getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Writes byte arrays as single-line Base64 strings and reads them back; NO_WRAP keeps line
     * breaks out of the JSON value.
     */
    public static class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
        private ByteArrayToBase64TypeAdapter() {
        }

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }

        @Override
        public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }
}
