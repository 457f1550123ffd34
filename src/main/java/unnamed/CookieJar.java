package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import web.server.core.protocols.http.response.HttpResponse;

/**
 * <i>CookieJar</i> enthält die vom Client geschickten sowie neue Cookies.
 */
public class CookieJar implements Iterable<String> {

  /**
   * Das <i>HashMap</i> mit allen aus dem {@code cookie}-Header gelesenen Cookies.
   */
  private final HashMap<String, String> cookies = new HashMap<>();
  /**
   * Eine <i>ArrayList</i> mit den neuen Cookies.
   */
  private final ArrayList<CookieEntry> entries = new ArrayList<>();

  /**
   * Erzeugt eine neue Instanz vom {@link CookieJar} mit den Cookies aus dem {@code cookie}-Header.
   *
   * @param headers Die Header, aus denen der {@code cookie}-Header gelesen wird.
   */
  public CookieJar(Map<String, String> headers) {

    final String c = headers.get("cookie");
    if (c != null) {
      final String[] cs = c.split(";");

      for (String item : cs) {
        final String[] pair = item.trim().split("=", 2);
        if (pair.length == 2) {
          cookies.put(pair[0], pair[1]);
        }
      }
    }
  }

  /**
   * Fügt für den gegebenen Schlüssel einen bereits abgelaufenen Eintrag mit dem Wert "-delete-" zu den
   * {@link #entries neuen Cookies} hinzu.
   *
   * @param name Der Schlüssel.
   */
  public void expire(String name) {

    addCookie(name, "-delete-", -30);
  }

  public String getCookie(String key) {

    return cookies.get(key);
  }

  /**
   * Gibt ein <i>Iterator</i> für die {@link #cookies Cookie-Speicher} zurück.
   *
   * @return Ein <i>Iterator</i>.
   */
  @Override
  public Iterator<String> iterator() {

    return cookies.keySet().iterator();
  }

  /**
   * Fügt ein neues {@link CookieEntry} in den {@link #entries Cookie-Speicher} hinzu.
   *
   * @param ar Das neue {@link CookieEntry}.
   */
  public void addEntry(CookieEntry ar) {

    entries.add(ar);
  }

  /**
   * Fügt ein neues {@link CookieEntry} mit den übergebenen Parameter in den {@link #entries Cookie-Speicher} hinzu.
   *
   * @param name       Der Schlüssel zum neuen {@link CookieEntry}.
   * @param data       Die Daten zum neuen {@link CookieEntry}.
   * @param minutesAdd Der Wert, aus dem das Ablaufdatum berechnet wird.
   */
  public void addCookie(String name, String data, int minutesAdd) {

    entries.add(new CookieEntry(name, data, CookieEntry.expiryFrom(minutesAdd)));
  }

  /**
   * Transformiert alle {@link #entries} dieser Klasse und übergibt diese an die {@link HttpResponse Response}.
   *
   * @param loader Die {@link HttpResponse Response}.
   */
  public void writeTo(HttpResponse loader) {

    for (CookieEntry ar : entries) {
      loader.addCookieHeader(ar.toHeader());
    }
  }
}
