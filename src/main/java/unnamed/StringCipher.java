package unnamed;

/**
 * Pairs a reversible transform: decrypt(encrypt(s)) is expected to return s.
 */
public interface StringCipher {
  String encrypt(String cleartext);
  String decrypt(String ciphertext);
}
