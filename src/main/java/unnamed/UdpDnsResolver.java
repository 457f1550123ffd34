/*
 * Resolves a domain by sending one DNS query over UDP to a fixed server address on port 53 and
 * parsing the reply. Each resolve draws a random 16-bit id and builds the query with DnsMessage.
 * It then waits up to timeoutSeconds for one datagram and passes the bytes and the id to
 * DnsMessage.parseResponse.
 */
package unnamed;

import com.qiniu.android.dns.DnsException;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;

public final class UdpDnsResolver implements DnsResolver {

	/**
	 * Shared by all instances; resolve synchronizes on it before drawing an id.
	 */
	private static final SecureRandom random = new SecureRandom();
	private final int timeoutSeconds;

	final InetAddress address;

	public UdpDnsResolver(InetAddress address) {
		// Default timeout is ten seconds.
		this(address, 10);
	}

	public UdpDnsResolver(InetAddress address, int timeoutSeconds) {
		this.address = address;
		this.timeoutSeconds = timeoutSeconds;
	}

	private byte[] udpCommunicate(byte[] request) throws IOException {
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			DatagramPacket requestPacket = new DatagramPacket(request, request.length, address, 53);
			// Seconds become milliseconds for the socket; a receive that waits longer throws
			// SocketTimeoutException, which leaves resolve as an IOException.
			socket.setSoTimeout(timeoutSeconds * 1000);
			socket.send(requestPacket);
			DatagramPacket responsePacket = new DatagramPacket(new byte[1500], 1500);
			socket.receive(responsePacket);
			// getData returns the whole 1500-byte buffer, not just the received length, so
			// parseResponse also sees any unused trailing bytes.
			return responsePacket.getData();
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}

	@Override
	public Record[] resolve(DnsDomain domain, NetworkInfo info) throws IOException {
		int id;
		synchronized (random) {
			// Masking keeps the low 16 bits, e.g. -1 becomes 65535, the range a DNS id field
			// holds.
			id = random.nextInt() & 0xffff;
		}
		byte[] query = DnsMessage.buildQuery(domain.value, id);
		byte[] response = udpCommunicate(query);
		if (response == null) {
			throw new DnsException(domain.value, "cant get answer");
		}
		// The id is passed along so the parser can match the reply to this query.
		return DnsMessage.parseResponse(response, id, domain.value);
	}
}
