/*
 * Dialog button handler that sets the client's sslProceeded flag, records a net SSLProceed
 * tracking event, calls proceed on the held SSL error handler, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class SslProceedListener implements DialogInterface.OnClickListener {
    final SslErrorHandlerHolder handler;

    SslProceedListener(SslErrorHandlerHolder handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.client.sslProceeded = true;
        EventTracker.track("net", "SSLProceed", "1");
        this.handler.sslErrorHandler.proceed();
        dialog.dismiss();
    }
}
