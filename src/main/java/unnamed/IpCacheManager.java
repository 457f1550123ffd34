/*
 * Holds resolved addresses per host in one map for each IP family, and memoizes the HostResult
 * built from them for v4, v6 and the two combined. putHost, addHost and updateIps write the family
 * maps. resolve takes the memoized result for a host, rebuilds it from the current entries and
 * stores it back. removeHosts and drainHosts delete entries together with every memoized result
 * for those hosts. The v4 and v6 maps are keyed independently, so one host can hold an entry in
 * each.
 */
package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class IpCacheManager {

    // resolved host entries, keyed by host name
    private ConcurrentHashMap<String, HostEntry> v4Hosts;
    /**
     * Kept apart from the v4 map so the same host name can have one entry per family.
     */
    private ConcurrentHashMap<String, HostEntry> v6Hosts;

    // results built from the entries above, keyed by host name
    private ConcurrentHashMap<String, HostResult> v4Results;
    private ConcurrentHashMap<String, HostResult> v6Results;
    /**
     * Only gains an entry for hosts that have entries in both families; see fillResult.
     */
    private ConcurrentHashMap<String, HostResult> bothResults;

    public IpCacheManager() {
        v4Hosts = new ConcurrentHashMap<String, HostEntry>();
        v6Hosts = new ConcurrentHashMap<String, HostEntry>();

        v4Results = new ConcurrentHashMap<String, HostResult>();
        v6Results = new ConcurrentHashMap<String, HostResult>();
        bothResults = new ConcurrentHashMap<String, HostResult>();
    }

    /**
     * Updates the given result, or a new one when it is null, from the current entries for the
     * requested family, and returns it. For both, each family needs an entry: a host with only a
     * v4 entry resolved as both gets the passed result back unchanged, which is null when nothing
     * was cached. An earlier cached result object is updated rather than replaced.
     */
    private HostResult fillResult(String host, RequestIpType type, HostResult hostResult) {
        HostEntry hostV4 = null;
        HostEntry hostV6 = null;

        switch (type) {
            case both:
                hostV4 = v4Hosts.get(host);
                hostV6 = v6Hosts.get(host);
                if (hostV4 != null && hostV6 != null) {
                    if (hostResult == null) {
                        hostResult = new HostResult(host);
                    }
                    List<HostEntry> list = new ArrayList<HostEntry>();
                    list.add(hostV4);
                    list.add(hostV6);
                    hostResult.update(list);
                }
                break;
            case v4:
                hostV4 = v4Hosts.get(host);
                if (hostV4 != null) {
                    if (hostResult == null) {
                        hostResult = new HostResult(host);
                    }
                    hostResult.update(hostV4);
                }
                break;
            case v6:
                hostV6 = v6Hosts.get(host);
                if (hostV6 != null) {
                    if (hostResult == null) {
                        hostResult = new HostResult(host);
                    }
                    hostResult.update(hostV6);
                }
                break;
        }
        return hostResult;
    }

    private void cacheResult(String host, RequestIpType type, HostResult hostResult) {
        // A host with no entry yields null and nothing is cached for it, so a later lookup goes
        // back to the maps.
        if (hostResult == null) {
            return;
        }

        ConcurrentHashMap<String, HostResult> cache = null;
        switch (type) {
            case both:
                cache = bothResults;
                break;
            case v6:
                cache = v6Results;
                break;
            case v4:
                cache = v4Results;
                break;
            // Only the three known families have a cache; any other type is ignored.
            default:
                return;
        }
        cache.put(host, hostResult);
    }

    private HostResult getCachedResult(String host, RequestIpType type) {
        ConcurrentHashMap<String, HostResult> cache = null;
        switch (type) {
            case both:
                cache = bothResults;
                break;
            case v6:
                cache = v6Results;
                break;
            case v4:
                cache = v4Results;
                break;
            default:
                return null;
        }
        return cache.get(host);
    }

    /**
     * Maps each host with at least one address to its family: v4 hosts are added first, then a v6
     * hit upgrades v4 to both. For example, a host with two v4 addresses and one v6 address maps
     * to both, but if its v6 array were empty it would stay v4.
     */
    public HashMap<String, RequestIpType> getHostTypes() {
        HashMap<String, RequestIpType> m = new HashMap<String, RequestIpType>();
        for (HostEntry host : v4Hosts.values()) {
            if (host.getIps() != null && host.getIps().length > 0) {
                m.put(host.getHost(), RequestIpType.v4);
            }
        }
        for (HostEntry host : v6Hosts.values()) {
            if (host.getIps() != null && host.getIps().length > 0) {
                RequestIpType type = m.get(host.getHost());
                if (type == null) {
                    type = RequestIpType.v6;
                } else {
                    type = RequestIpType.both;
                }
                m.put(host.getHost(), type);
            }
        }
        return m;
    }

    /**
     * Returns every entry, v4 first then v6, so a host with both families appears twice, and then
     * empties all five maps, memoized results included.
     */
    public List<HostEntry> drainHosts() {

        List<HostEntry> list = new ArrayList<HostEntry>();
        list.addAll(v4Hosts.values());
        list.addAll(v6Hosts.values());

        v4Hosts.clear();
        v6Hosts.clear();

        v4Results.clear();
        v6Results.clear();
        bothResults.clear();

        return list;
    }

    /**
     * Removes the listed hosts from both families and returns the removed entries, v4 ones first.
     * Names not present add nothing, and a name listed twice is returned only once per family
     * because the second removal finds nothing. Memoized results for every listed name are dropped
     * as well.
     */
    public List<HostEntry> removeHosts(List<String> hosts) {

        List<HostEntry> list = new ArrayList<HostEntry>();
        for (String host : hosts) {
            HostEntry entry = v4Hosts.remove(host);
            if (entry != null) {
                list.add(entry);
            }
        }

        for (String host : hosts) {
            HostEntry entry = v6Hosts.remove(host);
            if (entry != null) {
                list.add(entry);
            }
        }
        for (String host : hosts) {
            v4Results.remove(host);
            v6Results.remove(host);
            bothResults.remove(host);
        }

        return list;
    }

    /**
     * Starts from any memoized result, refreshes it from the current entries and memoizes it
     * again, so each call reflects the latest putHost or updateIps for that host.
     */
    public HostResult resolve(String host, RequestIpType type) {
        HostResult result = getCachedResult(host, type);
        result = fillResult(host, type, result);
        cacheResult(host, type, result);
        return result;
    }

    /**
     * Only v4 or v6 are accepted; both throws IllegalStateException. An unknown host returns null
     * rather than creating an entry, and memoized results stay as they are until the next resolve
     * refreshes them.
     */
    public HostEntry updateIps(String host, RequestIpType type, String[] ips) {
        HostEntry entry = null;
        switch (type) {
            case v4:
                entry = v4Hosts.get(host);
                break;
            case v6:
                entry = v6Hosts.get(host);
                break;
            default:
                throw new IllegalStateException("type should be v4 or b6");
        }
        if (entry == null) {
            return null;
        }

        entry.setIps(ips);
        return entry;
    }

    /**
     * The stored type is an int and is matched against the enum ordinals; any other value is
     * dropped without error. An entry for the same host replaces the earlier one.
     */
    public void addHost(HostEntry hostEntry) {
        ConcurrentHashMap<String, HostEntry> map = null;
        if (hostEntry.getType() == RequestIpType.v4.ordinal()) {
            map = v4Hosts;
        } else if (hostEntry.getType() == RequestIpType.v6.ordinal()) {
            map = v6Hosts;
        } else {
            return;
        }

        map.put(hostEntry.getHost(), hostEntry);
    }

    /**
     * Creates and stores an entry the first time a host appears in that family. Otherwise it
     * updates the existing object in place, stamps the query time with the current clock and
     * clears the from-database flag. Passing both throws, as in updateIps.
     */
    public HostEntry putHost(String region, String host, RequestIpType type, String cname,
                             String pcname, String[] ips, int ttl) {
        HostEntry entry = null;
        switch (type) {
            case v4:
                entry = v4Hosts.get(host);
                break;
            case v6:
                entry = v6Hosts.get(host);
                break;
            default:
                throw new IllegalStateException("type should be v4 or b6");
        }
        if (entry == null) {
            entry = HostEntry.create(region, host, type, cname, pcname, ips, ttl);
            switch (type) {
                case v4:
                    v4Hosts.put(host, entry);
                    break;
                case v6:
                    v6Hosts.put(host, entry);
                    break;
            }
        } else {
            entry.setRegion(region);
            entry.setQueryTime(System.currentTimeMillis());
            entry.setIps(ips);
            entry.setTtl(ttl);
            entry.setCname(cname);
            entry.setFromDb(false);
        }

        return entry;
    }

}
