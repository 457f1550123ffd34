/*
 * Shared registry that keeps PendingRequest entries in callbacks, keyed by the decimal string of a
 * sequential id.
 */
package unnamed;

import java.util.HashMap;

public class RequestRegistry
{
    public static class PendingRequest {
        public String tag;
        public ResponseCallback callback;
        public RequestPayload payload;
    }

    public static RequestRegistry instance = null;

    /**
     * Created on the first call and reused afterwards; the field is public, so it can also be
     * replaced directly.
     */
    public static RequestRegistry getInstance() {
        if (instance == null) {
            instance = new RequestRegistry();
        }
        return instance;
    }


    public HashMap<String,PendingRequest> callbacks = new HashMap<>();
    public final String alphabet="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Static, so ids keep counting across every instance; the first id handed out is 1.
     */
    private static int counter = 0;

    public static int nextId() {
        counter += 1;
        return counter;
    }

    public String randomKey() {
        int N=alphabet.length();
        // Math.random() in [0,1) gives a length from 3 to 23; for example 0.5 gives ceil(13.0),
        // which is 13.
        int length = (int) Math.ceil(Math.random() * 20 + 3);
        char[] strChar = alphabet.toCharArray();
        StringBuffer str = new StringBuffer();
        for (int i=0; i<length; i++){
            // random times 62, truncated, picks an index from 0 to 61 in the alphabet.
            str.append(strChar[(int)(Math.random()*N)]);
        }
        return str.toString();
    }

    /**
     * Returns the key even if the put failed; since ids only grow, a new entry never replaces an
     * earlier one.
     */
    public String register(PendingRequest pending) {
        int id = nextId();
        try {
            this.callbacks.put("" + id, pending);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "" + id;
    }
}
