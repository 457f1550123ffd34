/*
 * Reports the device's local IP address, whether it changed since the previous check, and whether
 * an active network connection exists.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NetworkUtils {
	private static String lastIp = "";

	public static String getIp() {
		// Connecting a UDP socket sends nothing; it only makes the system pick a route, whose
		// local address is read. Any IOException yields an empty string.
		try (final DatagramSocket socket = new DatagramSocket()) {
			socket.connect(InetAddress.getByName("114.114.114.114"), 53);
			InetAddress address = socket.getLocalAddress();
			return address.getHostAddress();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 本机 IP 是否发生变化
	 */
	public static synchronized boolean isNetworkChanged() {
		// lastIp starts empty, so the first call returns true for any address found;
		// synchronization keeps the compare and the store together.
		String currentIP = getIp();
		if (!currentIP.equals(lastIp)) {
			lastIp = currentIP;
			return true;
		}
		return false;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
