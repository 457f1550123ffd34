package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

/*
 * Provides:
 * - the Id of the current private key
 * - the current private key
 * - the public key based on its identifier
 */
interface KeyProvider<U extends PublicKey, R extends PrivateKey> {

    String getPrivateKeyId();

    R getPrivateKey();

    /**
     * Looks up a public key by its Id, not by the current private key.
     */
    U getPublicKeyById(String keyId);

}
