package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

/**
 * <i>TokenSerializer</i> serialisiert und deserialisiert ein Token.<br>
 * <br>
 * <table summary="">
 * <caption>Binary-Layout</caption>
 * <tr>
 * <td>Länge</td>
 * <td>Notiz</td>
 * </tr>
 * <tr>
 * <td>5</td>
 * <td>(Header, Länge {@code envelope})</td>
 * </tr>
 * <tr>
 * <td>X</td>
 * <td>(envelope)</td>
 * </tr>
 * <tr>
 * <td>5</td>
 * <td>(Header, Länge {@code body})</td>
 * </tr>
 * <tr>
 * <td>Y</td>
 * <td>(body)</td>
 * </tr>
 * </table>
 * Mit Verschlüsselung schreibt {@link #encode} zwischen envelope und body noch einen Block mit Schlüsseldaten.
 */
public final class TokenSerializer {
  /**
   * Ob die Daten verschlüsselt werden.
   */
  private boolean encrypted;
  /**
   * Der Schlüssel, womit die Verschlüsselung erzeugt wird.
   */
  private String key;

  /**
   * Erzeugt eine neue <i>TokenSerializer</i>-Instanz.
   *
   * @param encrypted Verschlüsselung, {@code true} verschlüsselt sonst nicht.
   */
  public TokenSerializer(boolean encrypted) {

    this.encrypted = encrypted;
    this.key = KeyStrings.create(24);
  }

  /**
   * Entschlüsselt Daten und gibt diese zurück.
   *
   * @param key   Der Schlüssel, womit die Daten verschlüsselt wurden.
   * @param value Die Daten, die entschlüsselt werden müssen.
   * @param IV    Der zusätzliche Eingabewert für die Entschlüsselung.
   * @return Die entschlüsselten Daten.
   */
  private static byte[] decrypt(final String key, final byte[] value, final String IV) {

    return TripleDesUtils.decrypt(key, value, IV);
  }

  /**
   * Serialisiert ein {@link Letter} Objekt und gibt das erzeugte {@link EncodedPayload} zurück.<br>
   * <br>
   * Das {@code letter} wird als <i>Binary-Layout</i> serialisiert.<br>
   * Der {@code letter.body} wird auf Wunsch komprimiert.
   *
   * @param letter   Der {@link Letter}, welcher serialisiert wird.
   * @param useGZip  Die Daten werden komprimiert.
   * @param clientId Der Wert, mit dem der body verschlüsselt wird.
   * @return Ein {@link EncodedPayload}, oder {@code null} wenn {@code letter} {@code null} ist.<br>
   * Das Feld {@code data} ist der serialiserte {@code letter}.
   */
  public EncodedPayload encode(final Letter letter, boolean useGZip, final String clientId) {

    if (letter == null)
      return null;

    byte[] envelope = letter.envelope().getBytes();
    byte[] body = letter.body().getBytes();
    try {
      if (useGZip) {
        /*
        Daten werden komprimiert.
         */
        body = Compression.compress(body);
      }
    } catch (Exception ex) {
      /*
      Komprimieren ist fehlgeschlagen, wird unterdrückt und geht unkomprimiert weiter.
       */
      useGZip = false;
    }

    byte[] result = null;
    if (encrypted) {
      /*
      Ist encrypted gesetzt, werden die Daten noch verschlüsselt.

      Aus key und KeyConstants.DERIVATION_INPUT werden die Schlüsseldaten erzeugt.
       */
      byte[] derivedKey = deriveKey(key, KeyConstants.DERIVATION_INPUT);

      /*
      Der body wird mit key und clientId verschlüsselt.
       */
      byte[] encrypted = encrypt(key, body, clientId);

      /*
      Als Binär-Layout zusammensetzen und dieses zurück zu geben
       */
      result = packChunks(envelope, derivedKey, encrypted);
    } else {
      /*
      Ohne Verschlüsselung werden envelope und body direkt zusammengesetzt.
       */
      result = packChunks(envelope, body);
    }

    return new EncodedPayload(useGZip, result);
  }

  /**
   * Deserialisiert ein {@link EncodedPayload} und gibt das erzeugte {@link Letter} zurück.<br>
   * <br>
   * Das {@link EncodedPayload Payload} wird als <i>Binary-Layout</i> deserialisiert.<br>
   * Der {@code letter.body} wird dabei entschlüsselt und dekomprimiert.
   *
   * @param encodedPayload Das {@link EncodedPayload}, welches deserialisiert wird.
   * @param clientId       Der Wert, mit dem der body entschlüsselt wird.
   * @return Ein {@link Letter}, oder {@code null} wenn weder envelope noch body gelesen wurden.<br>
   * <i>Das Format des {@link Letter} ist von {@link #encrypted} abhängig.</i>
   */
  public Letter decode(final EncodedPayload encodedPayload, final String clientId) {

    ByteArrayInputStream ms = null;
    String envelope = null;
    String body = null;

    try {
      ms = new ByteArrayInputStream(encodedPayload.getData());
      byte[] header = new byte[5];
      ms.read(header);

      int length = parseLength(new String(header));
      byte[] envelopeContainer = new byte[length];
      ms.read(envelopeContainer);

      envelope = new String(envelopeContainer);

      if (encrypted) {
        /*
         * Der Block mit den Schlüsseldaten wird übersprungen.
         */
        header = new byte[5];
        ms.read(header);
        ms.skip(parseLength(new String(header)));
      }

      header = new byte[5];

      ms.read(header);
      length = parseLength(new String(header));
      if (length > 0) {
        byte[] dataContainer = new byte[length];
        ms.read(dataContainer);

        if (encrypted) {
          /*
           * Daten sind verschlüsselt und werden mit key und clientId entschlüsselt.
           */
          dataContainer = decrypt(key, dataContainer, clientId);
        }

        if (encodedPayload.isCompressed()) {
          /*
           * Sind die Daten komprimiert, müssen sie noch dekomprimiert werden.
           */
          dataContainer = Compression.decompress(dataContainer);
        }

        /*
         * Die Daten werden als String übernommen.
         */
        body = new String(dataContainer);
      }
    } catch (Exception ignored) {
      ErrorReporter.report(ignored);
    } finally {
      try {
        if (ms != null)
          ms.close();
      } catch (Exception ignored) {
      }
    }

    if (envelope != null || body != null) {
      return new Letter(envelope, body);
    }
    return null;
  }

  /**
   * Erzeugt aus dem Schlüssel und einem zweiten Eingabewert die Schlüsseldaten, die mit ins Paket geschrieben werden.
   *
   * @param derivedKeyHex Der Schlüssel.
   * @param clientId      Der zweite Eingabewert.
   * @return Die erzeugten Schlüsseldaten.
   */
  private static byte[] deriveKey(final String derivedKeyHex, final String clientId) {

    return KeyDerivation.derive(derivedKeyHex, clientId);
  }

  /**
   * Verschlüsselt die gegebenen Daten.
   *
   * @param key   Der Schlüssel, womit die Daten verschlüsselt werden.
   * @param value Die Daten, die verschlüsselt werden.
   * @param IV    Der zusätzliche Eingabewert für die Verschlüsselung.
   * @return Die verschlüsselten Daten.
   */
  private static byte[] encrypt(final String key, final byte[] value, final String IV) {

    return TripleDesUtils.encrypt(key, value, IV);
  }

  /**
   * Packt die Daten in der richtigen Reihenfolge zusammen, jeweils mit vorangestellter Länge.
   *
   * @param chunks Die Daten, welche sequenziell zusammengepackt werden müssen.
   * @return Die zusammengepackten Daten, oder {@code null} wenn keine Daten übergeben wurden oder ein Fehler auftrat.
   */
  private static byte[] packChunks(final byte[]... chunks) {

    if (chunks == null || chunks.length == 0)
      return null;

    byte[] result = null;
    ByteArrayOutputStream ms = null;
    DataOutputStream writer = null;
    try {
      ms = new ByteArrayOutputStream();
      writer = new DataOutputStream(ms);
      for (final byte[] chunk : chunks) {
        writer.write(formatLength(chunk.length).getBytes());
        writer.write(chunk);
      }
      writer.flush();
      result = ms.toByteArray();
    } catch (Exception ignored) {
      ErrorReporter.report(ignored);
    } finally {
      try {
        if (ms != null)
          ms.close();
      } catch (Exception ignored) {
      }
      try {
        if (writer != null)
          writer.close();
      } catch (Exception ignored) {
      }
    }
    return result;
  }

  /**
   * Formatiert die Länge für den Header mit ASCII-Ziffern.
   *
   * @param length Länge, die formatiert werden soll.
   * @return Der formatierte String.
   */
  private static String formatLength(int length) {

    return String.format(Locale.ROOT, "%05d", length);
  }

  /**
   * Parst den String in ein Integer.
   * <p>
   * In folgenden Fällen wird eine {@code NumberFormatException} ausgelöst:
   * <ul>
   *   <li>Der String ist null.</li>
   *   <li>Der String ist ein <i>leerer String</i>.</li>
   *   <li>Der String enthält ein Zeichen, das keine Ziffer ist (außer einem Vorzeichen als erstes Zeichen).</li>
   * </ul>
   *
   * @param s String mit der {@code int}-Repräsentation, das geparst werden soll.
   * @return Der {@code int}-Wert, den der String repräsentiert.
   */
  private static int parseLength(final String s) {

    return Integer.parseInt(s);
  }
}
