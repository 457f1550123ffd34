/*
 * Lets callers resolving the same hostname share one in-flight request per IP type (v4, v6, both).
 * State is kept per resolveHost, and a null or empty resolveHost shares a single default state.
 * The first tryAcquire for a hostname and type returns true and creates a one-shot latch. Later
 * calls return false until markFinished, given the same hostname, type and resolveHost, clears the
 * pending mark and opens the latch. Callers refused by tryAcquire can block in awaitResolution
 * until then or until their timeout, so a winner that never calls markFinished leaves waiters
 * running to their timeout.
 */
package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DnsRequestRegistry {
	private Object lock = new Object();
	private HostRequestState defaultState = new HostRequestState();
	private HashMap<String, HostRequestState> states = new HashMap<String, HostRequestState>();
	
	/**
	 * Each IP type has its own pending set and latch map, so a v4 request and a both request for
	 * one hostname run independently.
	 */
	private static class HostRequestState {
		private HashSet<String> ipv4Pending = new HashSet<String>();
		private HashSet<String> ipv6Pending = new HashSet<String>();
		private HashSet<String> bothPending = new HashSet<String>();
		private HashMap<String, CountDownLatch> ipv4Latches = new HashMap<String, CountDownLatch>();
		private HashMap<String, CountDownLatch> ipv6Latches = new HashMap<String, CountDownLatch>();
		private HashMap<String, CountDownLatch> bothLatches = new HashMap<String, CountDownLatch>();
		private Object lock = new Object();

		/**
		 * An IP type outside v4, v6 and both yields no latch, which makes await return true at
		 * once.
		 */
		private CountDownLatch findLatch(String hostname, RequestIpType type) {
			HashMap<String, CountDownLatch> latches;

			switch (type) {
			case v4:
				latches = ipv4Latches;
				break;
			case v6:
				latches = ipv6Latches;
				break;
			case both:
				latches = bothLatches;
				break;
			default:
				return null;
			}

			synchronized (lock) {
				return latches.get(hostname);
			}
		}

		private void createLatch(String hostname, HashMap<String, CountDownLatch> latches) {
			latches.put(hostname, new CountDownLatch(1));
		}

		private void releaseLatch(String hostname, HashMap<String, CountDownLatch> latches) {
			// The latch stays in the map after counting down, so later awaits return true
			// immediately until tryStart puts in a new latch.
			CountDownLatch latch = latches.get(hostname);
			if (latch != null) {
				latch.countDown();
			}
		}

		public void release(String hostname, RequestIpType type) {
			HashMap<String, CountDownLatch> latches;
			synchronized (lock) {

			switch (type) {
			case v4:
				ipv4Pending.remove(hostname);
				latches = ipv4Latches;
				break;
			case v6:
				ipv6Pending.remove(hostname);
				latches = ipv6Latches;
				break;
			case both:
				bothPending.remove(hostname);
				latches = bothLatches;
				break;
			default:
				return;
			}

			releaseLatch(hostname, latches);
			}
		}

		public boolean tryStart(String hostname, RequestIpType type) {
			if (type == RequestIpType.both) {
				// The unlocked check is only a fast path; the check is repeated under the lock so
				// that two threads racing past it cannot both add the hostname and win.
				if (bothPending.contains(hostname)) {
					return false;
				}
				else {
					synchronized (lock) {
						if (bothPending.contains(hostname)) {
							return false;
						}
						else {
							bothPending.add(hostname);
							createLatch(hostname, bothLatches);
							return true;
						}
					}
				}
			}
			else if (type == RequestIpType.v4) {
				if (ipv4Pending.contains(hostname)) {
					return false;
				}
				else {
					synchronized (lock) {
						if (ipv4Pending.contains(hostname)) {
							return false;
						}
						else {
							ipv4Pending.add(hostname);
							createLatch(hostname, ipv4Latches);
							return true;
						}
					}
				}
			}
			else if (type == RequestIpType.v6) {
				if (ipv6Pending.contains(hostname)) {
					return false;
				}
				else {
					synchronized (lock) {
						if (ipv6Pending.contains(hostname)) {
							return false;
						}
						else {
							ipv6Pending.add(hostname);
							createLatch(hostname, ipv6Latches);
							return true;
						}
					}
				}
			}

			return false;
		}

		public boolean await(String hostname, RequestIpType type, long timeout, java.util.concurrent.TimeUnit unit) throws java.lang.InterruptedException {
			// latch.await returns false when the timeout passes first; with no latch (never
			// started, or an unknown type) this returns true without waiting.
			CountDownLatch latch = findLatch(hostname, type);
			if (latch != null) {
				return latch.await(timeout, unit);
			}

			return true;
		}
	}

	private HostRequestState getHostState(String resolveHost) {
		HostRequestState state;
		
		if (resolveHost == null || resolveHost.isEmpty()) {
			state = defaultState;
		}
		else {
			// States are created on first use and never removed, so the map grows by one entry per
			// distinct resolveHost.
			state = states.get(resolveHost);
			if (state == null) {
				synchronized (lock) {
					state = states.get(resolveHost);
					if (state == null) {
						state = new HostRequestState();
						states.put(resolveHost, state);
					}
				}
			}
		}
		
		return state;
	}
	
	public void markFinished(String hostname, RequestIpType type, String resolveHost) {
		HostRequestState state = getHostState(resolveHost);
		state.release(hostname, type);
	}
	
	public boolean tryAcquire(String hostname, RequestIpType type, String resolveHost) {
		HostRequestState state = getHostState(resolveHost);
		return state.tryStart(hostname, type);
	}

	public boolean awaitResolution(String hostname, RequestIpType type, String resolveHost, long timeout, TimeUnit unit) throws java.lang.InterruptedException {
		HostRequestState state = getHostState(resolveHost);
		return state.await(hostname, type, timeout, unit);
	}
}
