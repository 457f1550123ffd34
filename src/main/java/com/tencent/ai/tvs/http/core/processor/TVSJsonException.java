package com.tencent.ai.tvs.http.core.processor;

import java.io.IOException;

/**
 * JSON数据解析异常，同时封装原始数据
 */
public class TVSJsonException extends IOException {

    /**
     * 未解析的原始内容
     */
    private String unparsedCotent;

    /**
     * 构造JSON异常对象，包含原始内容和异常对象。
     * @param detailMessage 异常消息
     * @param throwable 异常对象
     * @param unparsedJsonCotent 未解析的JSON内容
     */
    public TVSJsonException(String detailMessage, Exception throwable, String unparsedJsonCotent) {
        // The parse failure is kept as the cause, so its stack trace stays reachable.
        super(detailMessage, throwable);

        // Keeps the text that failed to parse, readable through getUnparsedCotent.
        unparsedCotent = unparsedJsonCotent;
    }

    /**
     * 获取未解析的原始内容
     * @return 未解析的原始内容
     */
    public String getUnparsedCotent() {
        return unparsedCotent;
    }
}
