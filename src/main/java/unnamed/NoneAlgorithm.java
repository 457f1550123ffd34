/*
 * Signing algorithm for unsigned JWTs, registered under the name "none". Signing always yields an
 * empty signature. Verification accepts a token only if its signature decodes from URL-safe Base64
 * to zero bytes.
 */
package unnamed;

import com.auth0.jwt.exceptions.SignatureGenerationException;
import com.auth0.jwt.exceptions.SignatureVerificationException;

import java.util.Base64;

class NoneAlgorithm extends SigningAlgorithm {

    NoneAlgorithm() {
        super("none", "none");
    }

    @Override
    public void verify(DecodedJwt jwt) throws SignatureVerificationException {
        try {
            // An empty signature string decodes to zero bytes and passes. Any string that decodes
            // to bytes, or is not valid Base64 and throws IllegalArgumentException, fails
            // verification.
            byte[] signatureBytes = Base64.getUrlDecoder().decode(jwt.getSignature());
            if (signatureBytes.length > 0) {
                throw new SignatureVerificationException(this);
            }
        } catch (IllegalArgumentException e) {
            throw new SignatureVerificationException(this, e);
        }
    }

    @Deprecated
    @Override
    public byte[] sign(byte[] contentBytes) throws SignatureGenerationException {
        return new byte[0];
    }

    @Override
    public byte[] sign(byte[] headerBytes, byte[] payloadBytes) throws SignatureGenerationException {
        return new byte[0];
    }
}
