/*
 * Builds lists of DNS entries, each holding a host, an IP family, an optional address array and a
 * positive TTL. parse reads these entries from a JSON object whose "dns" array carries host,
 * numeric type, ttl and optional ips. ofHosts makes address-less entries for a list of host names
 * and a requested family. Both wrap the list in a response, and getItems hands back that same
 * list.
 */
package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DnsResponse {
    private ArrayList<DnsItem> items;

    public static class DnsItem {
        private String host;
        private RequestIpType ipType;
        private String[] ips;
        private int ttl;

        public DnsItem(String host, RequestIpType ipType, String[] ips, int ttl) {
            this.host = host;
            this.ipType = ipType;
            this.ips = ips;
            // A TTL of zero or below becomes 60, so 0 and -5 both store 60, while 300 is kept.
            if (ttl <= 0) {
                this.ttl = 60;
            } else {
                this.ttl = ttl;
            }
        }

        public int getTtl() {
            return this.ttl;
        }

        public RequestIpType getIpType() {
            return this.ipType;
        }

        public String getHost() {
            return this.host;
        }

        public String[] getIps() {
            return this.ips;
        }
    }

    public DnsResponse(ArrayList<DnsItem> items) {
        this.items = items;
    }

    public static DnsResponse parse(String jsonString) throws JSONException {
        JSONObject root = new JSONObject(jsonString);
        if (!root.has("dns")) {
            // A body without a "dns" key yields null rather than an empty response, so callers
            // must check for null.
            return null;
        }
        JSONArray dnsArray = root.getJSONArray("dns");
        ArrayList<DnsItem> itemList = new ArrayList<>();
        for (int i = 0; i < dnsArray.length(); i++) {
            JSONObject entry = dnsArray.getJSONObject(i);
            // getString and getInt throw JSONException when the key is missing, so one incomplete
            // entry fails the whole parse.
            String host = entry.getString("host");
            int type = entry.getInt("type");
            int ttl = entry.getInt("ttl");
            // ips stays null when the entry has no "ips" key, so getIps on the resulting item
            // returns null.
            String[] ips = null;
            if (entry.has("ips")) {
                JSONArray ipArray = entry.getJSONArray("ips");
                int length = ipArray.length();
                ips = new String[length];
                for (int j = 0; j < length; j++) {
                    ips[j] = ipArray.getString(j);
                }
            }
            // 1 is an A record, 28 an AAAA record; other types are skipped.
            DnsItem dnsItem = null;
            if (type == 1) {
                dnsItem = new DnsItem(host, RequestIpType.v4, ips, ttl);
            } else if (type == 28) {
                dnsItem = new DnsItem(host, RequestIpType.v6, ips, ttl);
            }
            if (dnsItem != null) {
                itemList.add(dnsItem);
            }
        }
        return new DnsResponse(itemList);
    }

    public static DnsResponse ofHosts(List<String> hosts, RequestIpType requestIpType, int ttl) {
        ArrayList<DnsItem> itemList = new ArrayList<>();
        for (String next : hosts) {
            // With both, each host yields a v4 item followed by a v6 item; every item has null ips
            // and goes through the same TTL rule, so 0 still becomes 60.
            if (requestIpType == RequestIpType.v4 || requestIpType == RequestIpType.both) {
                itemList.add(new DnsItem(next, RequestIpType.v4, null, ttl));
            }
            if (requestIpType == RequestIpType.v6 || requestIpType == RequestIpType.both) {
                itemList.add(new DnsItem(next, RequestIpType.v6, null, ttl));
            }
        }
        return new DnsResponse(itemList);
    }

    public List<DnsItem> getItems() {
        return this.items;
    }
}
