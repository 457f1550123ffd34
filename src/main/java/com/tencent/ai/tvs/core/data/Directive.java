/*
 * Holds one server directive: a DialogHeader plus its payload, which is kept as a raw JSON string
 * through RawJsonAdapter. parsePayload must run before getPayload returns anything. It converts
 * that string into the MessageBody subtype registered for the header's namespace and name, and
 * until then getPayload returns null.
 */
package com.tencent.ai.tvs.core.data;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.tencent.ai.tvs.gateway.util.RawJsonAdapter;
import com.tencent.ai.tvs.http.core.processor.TVSJsonException;
import com.tencent.ai.tvs.http.util.ObjectMapperUtil;

import java.io.Serializable;

import unnamed.DataLogger;
import unnamed.PayloadRegistry;

public class Directive implements Serializable {
    private static final String TAG = "Directive";
    /**
     * Transient, so serialization skips it and a deserialized directive must call parsePayload
     * again.
     */
    private transient MessageBody payloadMessageBody;
    public DialogHeader header;
    @JsonAdapter(RawJsonAdapter.class)
    public String payload;

    private transient String tag; //内部使用的，标识请求

    public Directive(DialogHeader header, String payload) {
        this.header = header;
        this.payload = payload;
    }

    /**
     * Reads through header, so the header must be set for this and for parsePayload.
     */
    public String getName() {
        return header.getName();
    }

    public String getNamespace() {
        return header.getNamespace();
    }

    public MessageBody getPayload() {
        return payloadMessageBody;
    }

    public String getTag() {
        return tag;
    }

    public void parsePayload() throws TVSJsonException {
        // An empty or null payload leaves payloadMessageBody as it was, which is null if nothing
        // was parsed before.
        if (TextUtils.isEmpty(payload)) {
            DataLogger.e(TAG, "parsePayload payload is empty! return");
            return;
        }
        String namespace = header.getNamespace();
        String name = header.getName();

        // 按namespace和name查找payload对应的类型
        Class c = PayloadRegistry.getInstance().getPayloadClass(namespace, name);
        if (c != null) {
            // If parsing throws, the field keeps its earlier value because the assignment never
            // runs.
            this.payloadMessageBody = (MessageBody) ObjectMapperUtil.instance().parse(payload, c);
        } else {
            // An unregistered namespace and name pair still gets a plain MessageBody, so a
            // non-empty payload always yields a non-null body.
            this.payloadMessageBody = new MessageBody();
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
