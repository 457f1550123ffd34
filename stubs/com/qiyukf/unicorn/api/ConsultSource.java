// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which Maven Central does not serve: where a chat
// with customer service was opened from (page URI, page title, extra text).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
