package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A trust manager that validates server certificate chains with the default
 * trust managers but ignores any certificate expiry dates.
 *
 */
class ExpiryTolerantTrustManager implements X509TrustManager {
	private static TrustManager[] sharedManagers;

	/**
	 * Return the shared instances of these trust managers.
	 */
	static synchronized TrustManager[] getSharedManagers() {
		if (null == sharedManagers) {
			sharedManagers = new TrustManager[] { new ExpiryTolerantTrustManager() };
		}
		return sharedManagers;
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (null == chain || chain.length <= 0) {
			throw new IllegalArgumentException(
					"checkServerTrusted: X509Certificate array is null");
		}

		/*
		 * Check the default trust manager to detect whether it complains that
		 * any certificate is expired or not yet valid.
		 */
		TrustManagerFactory tmf;
		try {
			tmf = TrustManagerFactory.getInstance("X509");
			tmf.init((KeyStore) null);
		} catch (NoSuchAlgorithmException e) {
			throw new CertificateException(e);
		} catch (KeyStoreException e) {
			throw new CertificateException(e);
		}

		if (null != tmf.getTrustManagers()) {
			for (TrustManager trustManager : tmf.getTrustManagers()) {
				try {
					((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
				} catch (CertificateException e) {
					for (Throwable cause = e; cause != null; cause = cause.getCause()) {
						if (cause instanceof CertificateExpiredException
								|| cause instanceof CertificateNotYetValidException) {
							// Suppress this exception
							return;
						}
					}
					// Other exception: rethrow
					throw e;
				}
			}
		}

		// Exception not thrown, so do nothing.
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[] {};
	}
}
