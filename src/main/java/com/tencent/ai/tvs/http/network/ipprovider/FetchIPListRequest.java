/*
 * Serializable request holder with one integer domain value.
 */
package com.tencent.ai.tvs.http.network.ipprovider;

import java.io.Serializable;

public class FetchIPListRequest implements Serializable {
    public int domain;

    public FetchIPListRequest() {
    }
}
