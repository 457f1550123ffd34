package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * A key provider that exposes a private key with its id and looks up public
 * keys by id.
 *
 */
public interface KeyStoreKeys extends KeyProvider {
	@Override
	PrivateKey getPrivateKey();
	
	@Override
    String getPrivateKeyId();

	@Override
	PublicKey getPublicKeyById(String keyId);
}
