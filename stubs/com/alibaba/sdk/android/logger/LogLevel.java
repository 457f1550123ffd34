// Stand-in for the Aliyun SDK logger (com.alibaba.sdk.android.logger), which Maven Central does not serve: the log
// levels, lowest first.
package com.alibaba.sdk.android.logger;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}
