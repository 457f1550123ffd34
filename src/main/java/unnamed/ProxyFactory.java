/*
 * Returns a new SdkProxyImpl on each call, after writing a debug log line.
 */
package unnamed;

/**
 * 代理工厂
 */

public class ProxyFactory {
    public static ProxyService selectProxy() {
        KGLog.logD("ProxySelect", "select sdkOrders");
        return new SdkProxyImpl();
    }
}
