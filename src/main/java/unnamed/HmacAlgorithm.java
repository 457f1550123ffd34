/*
 * Signs and verifies JWT header and payload bytes with an HMAC secret, handing the MAC work to an
 * HmacCrypto helper along with the algorithm name from the base class. All constructors end in the
 * four-argument one, which rejects a null secret and keeps its own copy of the key bytes.
 * Missing-algorithm and bad-key failures become SignatureGenerationException when signing. Verify
 * decodes the base64url signature, and a false check or any caught failure becomes
 * SignatureVerificationException.
 */
package unnamed;

import com.auth0.jwt.exceptions.SignatureGenerationException;
import com.auth0.jwt.exceptions.SignatureVerificationException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

class HmacAlgorithm extends SigningAlgorithm {
    private final byte[] secretKey;
    private final HmacCrypto signer;

    HmacAlgorithm(HmacCrypto crypto, String name, String description, byte[] secretBytes) throws IllegalArgumentException {
        super(name, description);
        if (secretBytes == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        } else {
            // Copying means later changes to the caller's array cannot alter the key used for
            // signing.
            this.secretKey = Arrays.copyOf(secretBytes, secretBytes.length);
            this.signer = crypto;
        }
    }

    HmacAlgorithm(String name, String description, byte[] secretBytes) throws IllegalArgumentException {
        this(new HmacCrypto(), name, description, secretBytes);
    }

    HmacAlgorithm(String name, String description, String secret) throws IllegalArgumentException {
        // The null check runs inside utf8Bytes while the argument is evaluated, so a null String
        // fails with the same message before the delegate constructor runs.
        this(new HmacCrypto(), name, description, utf8Bytes(secret));
    }

    static byte[] utf8Bytes(String value) throws IllegalArgumentException {
        if (value == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        } else {
            return value.getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public byte[] sign(byte[] headerBytes, byte[] payloadBytes) throws SignatureGenerationException {
        try {
            return this.signer.signHeaderAndPayload(this.getAlgorithm(), this.secretKey, headerBytes, payloadBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new SignatureGenerationException(this, e);
        }
    }

    @Override
    @Deprecated
    public byte[] sign(byte[] contentBytes) throws SignatureGenerationException {
        try {
            return this.signer.signContent(this.getAlgorithm(), this.secretKey, contentBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new SignatureGenerationException(this, e);
        }
    }

    @Override
    public void verify(DecodedJwt jwt) throws SignatureVerificationException {
        try {
            // A malformed base64url signature makes decode throw IllegalArgumentException, which
            // the catch below wraps with its cause.
            byte[] signatureBytes = Base64.getUrlDecoder().decode(jwt.getSignature());
            if (!this.signer.verifySignature(this.getAlgorithm(), this.secretKey, jwt.getHeader(), jwt.getPayload(), signatureBytes)) {
                // A well-formed but non-matching signature is thrown without a cause, unlike the
                // wrapped failures below.
                throw new SignatureVerificationException(this);
            }
        } catch (IllegalStateException | InvalidKeyException | NoSuchAlgorithmException | IllegalArgumentException e) {
            throw new SignatureVerificationException(this, e);
        }
    }
}
