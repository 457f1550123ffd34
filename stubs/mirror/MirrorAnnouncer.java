package mirror;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

/**
 * Stand-in for the training mirror's DNS-SD announcement (the mirror is a device, not rebuilt here). It registers the
 * mirror's "_virgo._tcp" service with this machine's network service discovery as the phone's NsdScanner reads it:
 * named by the mirror's name, "_" and the hash of its device id, at the address where the mirror stand-in listens
 * (this machine, MirrorStandIn.PORT), with the device id in its "id" TXT attribute.
 */
public final class MirrorAnnouncer {

    private MirrorAnnouncer() {
    }

    /** Announces the mirror until the returned listener is unregistered. */
    public static NsdManager.RegistrationListener announce(Context context, String deviceName, String deviceId) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(deviceName + "_" + deviceId.hashCode());
        info.setServiceType("_virgo._tcp");
        info.setHost(InetAddress.getLoopbackAddress());
        info.setPort(MirrorStandIn.PORT);
        info.setAttribute("id", deviceId);
        NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            }

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
            }
        };
        NsdManager nsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        nsd.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener);
        return listener;
    }
}
