/*
 * Immutable pair of an envelope string and a body string; bodyAsJson parses the body anew on each
 * call.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {
  private final String body;

  private final String envelope;

  public Letter(String envelope, String body) {
    super();
    this.envelope = envelope;
    this.body = body;
  }

  public final String body() {
    return this.body;
  }

  public final JSONObject bodyAsJson() {
    // A null or empty body gives null without parsing; a parse failure is reported to
    // ErrorReporter and also gives null, so callers must check.
    if(!TextUtils.isEmpty(this.body)) {
      try {
        return new JSONObject(this.body);
      }catch(Exception e) {
        ErrorReporter.report(e);
        return null;
      }
    }

    return null;
  }

  public final String envelope() {
    return this.envelope;
  }

  @Override
  public String toString() {
    return String.format("<Letter envelop=%s body=%s>", this.envelope, this.body);
  }
}
