// Stand-in for the Aliyun Log Service producer (com.aliyun.sls.android.producer), which Maven Central does not serve: where and how the producer sends: the endpoint, project,
// log store, credentials and the tuning values, kept by name.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LogProducerConfig {
    private final Context context;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, String> tags = new HashMap<>();

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.context = context;
        setEndpoint(endpoint);
        setProject(project);
        setLogstore(logstore);
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public Context getContext() {
        return context;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setEndpoint(String endpoint) {
        values.put("endpoint", endpoint);
    }

    public void setProject(String project) {
        values.put("project", project);
    }

    public void setLogstore(String logstore) {
        values.put("logstore", logstore);
    }

    public void setAccessKeyId(String accessKeyId) {
        values.put("accessKeyId", accessKeyId);
    }

    public void setAccessKeySecret(String accessKeySecret) {
        values.put("accessKeySecret", accessKeySecret);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        setAccessKeyId(accessKeyId);
        setAccessKeySecret(accessKeySecret);
        values.put("securityToken", securityToken);
    }

    public void setTopic(String topic) {
        values.put("topic", topic);
    }

    public void setPacketLogBytes(int bytes) {
        values.put("packetLogBytes", bytes);
    }

    public void setPacketLogCount(int count) {
        values.put("packetLogCount", count);
    }

    public void setPacketTimeout(int timeoutMs) {
        values.put("packetTimeout", timeoutMs);
    }

    public void setMaxBufferLimit(int bytes) {
        values.put("maxBufferLimit", bytes);
    }

    public void setSendThreadCount(int count) {
        values.put("sendThreadCount", count);
    }

    public void setConnectTimeoutSec(int seconds) {
        values.put("connectTimeoutSec", seconds);
    }

    public void setSendTimeoutSec(int seconds) {
        values.put("sendTimeoutSec", seconds);
    }

    public void setCompressType(int type) {
        values.put("compressType", type);
    }

    public void setMaxLogDelayTime(int seconds) {
        values.put("maxLogDelayTime", seconds);
    }

    public void setDropDelayLog(int drop) {
        values.put("dropDelayLog", drop);
    }

    public void setDropUnauthorizedLog(int drop) {
        values.put("dropUnauthorizedLog", drop);
    }

    public void setPersistent(int persistent) {
        values.put("persistent", persistent);
    }

    public void setPersistentFilePath(String path) {
        values.put("persistentFilePath", path);
    }

    public void setPersistentForceFlush(int flush) {
        values.put("persistentForceFlush", flush);
    }

    public void setPersistentMaxFileCount(int count) {
        values.put("persistentMaxFileCount", count);
    }

    public void setPersistentMaxFileSize(int bytes) {
        values.put("persistentMaxFileSize", bytes);
    }

    public void setPersistentMaxLogCount(int count) {
        values.put("persistentMaxLogCount", count);
    }

    public void setCallbackFromSenderThread(boolean fromSenderThread) {
        values.put("callbackFromSenderThread", fromSenderThread);
    }
}
