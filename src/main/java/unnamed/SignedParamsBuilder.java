package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Builds an MD5 signature from a secret and a bundle.
 *
 */
public class SignedParamsBuilder {
	
	private String secret;
	private long timeOffset = 0;
	
	public SignedParamsBuilder(String secret) {
		this.secret = secret;
	}
	
	/**
	 * Takes in a bundle, signs it based off the secret that has been passed in and
	 * returns the signature and the timestamp used to create the signature.
	 */
	public HashMap<String, String> signParams(String bundle) {
		
		// No secret set: nothing to sign.
		if(secret == null) {
			return null;
		}
		
		// Add 10 minutes of buffer time to the timestamp.
		long ts = (System.currentTimeMillis() / 1000L + 10 * 60) + timeOffset;
		String time_stamp = Long.toString(ts);
		final StringBuilder builder = new StringBuilder()
				.append(bundle).append("-").append(secret).append("-").append(time_stamp);
		String sig = null;
		try {
			sig = DnsConfigProvider.getMD5String(builder.toString());
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		HashMap<String, String> bundleMap = new HashMap<String, String>();
		bundleMap.put("t", time_stamp);
		bundleMap.put("s", sig);
		return bundleMap;
	}
	
	/**
	 * Setter method for updating the timeOffset variable.
	 * @param serverTime the current server time in seconds, used to compute the offset.
	 */
	public void setTimeOffset(long serverTime) {
		this.timeOffset = serverTime - System.currentTimeMillis() / 1000L;
	}
	
	/**
	 * Update secret variable.
	 */
	public void setSecret(String secret) {
		this.secret = secret;
	}
}
