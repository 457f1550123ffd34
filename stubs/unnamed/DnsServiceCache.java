// Stand-in for the HTTP DNS client's service cache (see DnsService): one service per account id.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DnsServiceCache {
    private final DnsServiceBuilder builder;
    private final Map<String, DnsService> services = new HashMap<>();

    public DnsServiceCache(DnsServiceBuilder builder) {
        this.builder = builder;
    }

    public synchronized DnsService getService(Context context, String accountId, String secret) {
        DnsService service = services.get(accountId);
        if (service == null) {
            service = builder.build(context, accountId, secret);
            services.put(accountId, service);
        }
        return service;
    }
}
