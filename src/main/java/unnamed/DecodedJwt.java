/*
 * Redeclares the accessors inherited from JwtPayload and JwtHeader in one decoded-token type, and
 * adds four String accessors: the token itself and its header, payload and signature.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface DecodedJwt extends JwtPayload, JwtHeader {
    String getToken();

    String getHeader();

    String getPayload();

    String getSignature();

    /**
     * Each overriding method from here on restates a method already inherited from JwtPayload or
     * JwtHeader.
     */
    @Override
    String getAlgorithm();

    @Override
    List<String> getAudience();

    @Override
    JwtClaim getClaim(String name);

    @Override
    Map<String, JwtClaim> getClaims();

    @Override
    String getContentType();

    @Override
    Date getExpiresAt();

    @Override
    JwtClaim getHeaderClaim(String name);

    @Override
    String getId();

    @Override
    Date getIssuedAt();

    @Override
    String getIssuer();

    @Override
    String getKeyId();

    @Override
    Date getNotBefore();

    @Override
    String getSubject();

    @Override
    String getType();
}
