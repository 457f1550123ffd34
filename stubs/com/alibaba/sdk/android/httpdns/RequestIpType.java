// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), which Maven Central does not serve: the address kinds
// a lookup asks for.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both
}
