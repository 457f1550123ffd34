/*
 * Keeps a service's server addresses for a region current, using a per-region cache before asking
 * the network. updateServerIps applies cached hosts at once when there are any. Otherwise it asks
 * a guard for permission and sends a request whose callback applies and caches the result. It can
 * also disable or re-enable the service, and it releases the guard on every outcome. applyResult
 * pushes addresses to the host resolver and notifies the listener only when the resolver reports a
 * change.
 */
package unnamed;

public class ServerIpUpdater {
    private ServerIpService service;
    private UpdateListener listener;
    private IpCache ipCache;
    private UpdateGuard updateGuard;

    public ServerIpUpdater(ServerIpService service, UpdateListener listener) {
        this.service = service;
        this.listener = listener;

        ipCache = new IpCache();
        updateGuard = new UpdateGuard();
    }

    private void applyResult(String region, String[] hosts, int[] ports, String[] backupHosts, int[] backupPorts) {
        String region0 = service.getHostResolver().getRegion();
        // The old region is read before applyServerIps runs, so the comparison still sees the
        // previous value.
        boolean changeRegion = (!DnsConfigProvider.isSameRegion(region0, region));     //Whether region has changed
        boolean changed = service.getHostResolver().applyServerIps(region, hosts, ports, backupHosts, backupPorts);

        // notify listener
        if(changed && listener != null) {
            listener.onChanged(changeRegion);
        }
    }

    // refresh server ips
    public void refresh() {
        updateServerIps(service.getRegion());
    }

    public void updateServerIps(String region) {
        String[] hosts = ipCache.getHosts(region);
        int[] ports = ipCache.getPorts(region);
        String[] backupHosts = ipCache.getBackupHosts(region);
        int[] backupPorts = ipCache.getBackupPorts(region);

        // Either list alone counts as a cache hit, so cached backup-only data is applied and no
        // request is made.
        if(hosts != null || backupHosts != null) {
            applyResult(region, hosts, ports, backupHosts, backupPorts);
            return;
        }

        // If the guard refuses this region, the method returns and does nothing. Each callback
        // path calls end(region) so that a later call can request again.
        if(!updateGuard.shouldUpdate(region)) return;

        // request server ips for the region
        ServerIpRequester.request(service, region, new RequestCallback<ServerIpResponse>() {
            @Override
            public void onSuccess(final ServerIpResponse response) {
                // server-side response fail
                if(!response.isSuccess()) {
                    Logger5.info("disable service by server response " + response.toString());
                    // A failed server response turns the service off; the next successful response
                    // turns it back on.
                    service.setEnabled(false);
                    updateGuard.end(region);
                    return;
                }

                if(!service.isEnabled()) service.setEnabled(true);

                if(response.getHosts() != null) {
                    applyResult(region, response.getHosts(), response.getPorts(), response.getBackupHosts(), response.getBackupPorts());

                    // Saved only after applying and only when the primary hosts are non-null, so a
                    // response with only backup hosts is neither applied nor cached.
                    ipCache.save(region, response.getHosts(), response.getPorts(), response.getBackupHosts(), response.getBackupPorts());
                }
                updateGuard.end(region);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger5.warn("update server ips fail", throwable);
                // Network errors only log and release the guard; the service's enabled state is
                // not changed.
                updateGuard.end(region);
            }
        });
    }

    public interface UpdateListener {
        void onChanged(boolean regionChanged);
    }
}
