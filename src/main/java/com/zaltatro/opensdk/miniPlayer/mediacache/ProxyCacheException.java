/*
 * Checked base exception for the media cache proxy; each constructor appends ". Version: " to the
 * message, and the cause-only form uses a fixed message.
 */
package com.zaltatro.opensdk.miniPlayer.mediacache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message + ". Version: ");
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message + ". Version: ", cause);
    }

    public ProxyCacheException(Throwable cause) {
        super("No explanation error. Version: ", cause);
    }
}
