/*
 * Static, synchronized entry points that hand out DnsService instances from one shared
 * DnsServiceCache, looked up by context, id and secret; switchDnsService does nothing.
 */
package unnamed;

import android.content.Context;

public class DnsServiceFactory {

  private final static DnsServiceCache cache = new DnsServiceCache(new DnsServiceBuilder());

  @Deprecated
  public synchronized static void switchDnsService(boolean enable) {
    // Ignore old API
  }

  public synchronized static DnsService getService(final Context context) {
    // Both the id and the secret come from DnsConfigProvider here, while the one-id overload below
    // passes a null secret.
    final String id = DnsConfigProvider.getId(context);
    final String secret = DnsConfigProvider.getSecret(context);
    return cache.getService(context, id, secret);
  }

  public synchronized static DnsService getService(final Context context, final String id) {
    return cache.getService(context, id, null);
  }

  public synchronized static DnsService getService(final Context context, final String id, final String secret) {
    return cache.getService(context, id, secret);
  }
}
