// Stand-in for the Aliyun Log Service producer (com.aliyun.sls.android.producer), which Maven Central does not serve: one log record, a set of key/value contents.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        content.put(key, value);
    }

    public void putContents(Map<String, String> contents) {
        if (contents != null) {
            content.putAll(contents);
        }
    }

    public Map<String, String> getContent() {
        return content;
    }
}
