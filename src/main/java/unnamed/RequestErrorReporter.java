/*
 * Ignores request start and success. On failure it logs the endpoint host, error code and message
 * to the crash reporter, and does nothing when the reporter is null.
 */
package unnamed;

public class RequestErrorReporter implements CallbackRequest.Listener {

    CrashReporter reporter;

    public RequestErrorReporter(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onStart(HttpEndpoint endpoint) {
    }

    @Override
    public void onSuccess(HttpEndpoint endpoint, Object result) {

    }

    @Override
    public void onError(HttpEndpoint endpoint, Throwable throwable) {
        if (reporter == null) return;
        // Addresses containing "/ss" go through logEvent; all others go through logEventWithCount
        // with an extra zero argument.
        if (endpoint.buildAddress().contains("/ss")) {
            reporter.logEvent(endpoint.getHost(), "" + ThrowableUtils.errorCode(throwable), ThrowableUtils.errorMessage(throwable), 0);
        } else {
            reporter.logEventWithCount(endpoint.getHost(), "" + ThrowableUtils.errorCode(throwable), ThrowableUtils.errorMessage(throwable), 0, 0);
        }
    }
}
