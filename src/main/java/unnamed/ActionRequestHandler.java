/*
 * Gives request handlers a fixed pre-step before the subclass's handleAction runs: it can wake a
 * non-interactive screen and report a metric, then can record user activity, as set when the
 * handler is constructed.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

public abstract class ActionRequestHandler implements RequestHandler {
    private final String action;
    private final boolean wakeScreen;
    private final boolean sendUserActivity;

    /**
     * Defaults to no screen wake, with user activity still recorded.
     */
    public ActionRequestHandler(String action) {
        this(action, false);
    }

    public ActionRequestHandler(String action, boolean wakeScreen) {
        this(action, wakeScreen, true);
    }

    public ActionRequestHandler(String action, boolean wakeScreen, boolean sendUserActivity) {
        this.action = action;
        this.wakeScreen = wakeScreen;
        this.sendUserActivity = sendUserActivity;
    }

    public abstract BaseRes handleAction(ClientSocket connection, Request request);

    /**
     * Final, so every subclass gets the power steps before its own handling; the handler's action
     * string is passed as the wake reason.
     */
    @Override
    public final BaseRes doAction(ClientSocket connection, Request request) {
        if (wakeScreen && !PowerStateManager.getInstance().isInteractive()) {
            PowerStateManager.getInstance().wakeUp(getAction());
            MetricReporter.newTrackEvent("screen_on_taurus").report();
        }

        if (sendUserActivity) {
            PowerStateManager.getInstance().userActivity();
        }

        return handleAction(connection, request);
    }

    public String getAction() {
        return action;
    }
}
