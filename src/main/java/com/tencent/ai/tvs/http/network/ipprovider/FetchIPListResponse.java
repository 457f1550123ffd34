/*
 * Serializable holder for a list of address entries.
 */
package com.tencent.ai.tvs.http.network.ipprovider;

import java.io.Serializable;
import java.util.List;

public class FetchIPListResponse implements Serializable {
    public List<Dns> dnsList;

    public FetchIPListResponse() {
    }

    /**
     * One entry: IP, port, domain and ISP name, as plain public fields.
     */
    public static class Dns implements Serializable {
        public String ip;
        public int port;
        public String domain;
        public String ispName;

        public Dns() {
        }
    }
}
