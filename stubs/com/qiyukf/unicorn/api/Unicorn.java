// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which Maven Central does not serve: a plain stand-in
// for a chat host. No service session exists, so no message ever arrives and the listeners are only kept.
package com.qiyukf.unicorn.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Unicorn {
    private static final Set<UnreadCountChangeListener> LISTENERS = new CopyOnWriteArraySet<>();

    private Unicorn() {
    }

    /** Opens the chat with customer service; with no service session there is no chat to show. */
    public static void openServiceActivity(android.content.Context context, String title, ConsultSource source) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            LISTENERS.add(listener);
        } else {
            LISTENERS.remove(listener);
        }
    }
}
