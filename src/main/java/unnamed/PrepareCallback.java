package unnamed;

/**
 * Turns the AI's prepare results (person count, distance, position and pose of the person in front
 * of the camera) into the tip the prepare view shows ("no_person", "front", "back_left", "straight",
 * ... or "ready"), reports each new tip through onTip, and calls onPrepared once when the person
 * stands ready. start() begins a new preparation. Until the first result comes the preparation is
 * in its pre-preparing stage; a person who is ready at once (no other tip came first) counts as
 * pre-prepared.
 * Values of a PrepareStatus: -1 not known; person: the number of persons seen; distance: 0 right,
 * 1 too far (step to the front), 2 too near (step back); position: 0 right, 1 too far left (step
 * right), 2 too far right (step left); pose: 0 upright, other values not upright.
 */
public abstract class PrepareCallback {

    public static final String TIP_READY = "ready";

    private volatile String tip;
    private volatile boolean started;
    private volatile boolean prepared;
    private volatile boolean corrected;

    public void start() {
        tip = null;
        prepared = false;
        corrected = false;
        started = true;
    }

    public String getTip() {
        return tip;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isInPrePreparing() {
        return started && tip == null;
    }

    public boolean isPrePrepared() {
        return prepared && !corrected;
    }

    public void onPrepareStatus(PrepareStatus status) {
        if (!started || prepared || status == null) {
            return;
        }
        String newTip = tipOf(status);
        if (newTip == null) {
            return;
        }
        if (!newTip.equals(tip)) {
            if (!TIP_READY.equals(newTip)) {
                corrected = true;
            }
            tip = newTip;
            onTip(newTip);
        }
        if (TIP_READY.equals(newTip)) {
            prepared = true;
            onPrepared();
        }
    }

    /** The tip for one result, or null while the result says nothing yet. */
    static String tipOf(PrepareStatus status) {
        if (status.person == 0) {
            return "no_person";
        }
        if (status.person < 0) {
            return null;
        }
        String forward = status.distance == 1 ? "front" : status.distance == 2 ? "back" : null;
        String side = status.position == 1 ? "right" : status.position == 2 ? "left" : null;
        if (forward != null && side != null) {
            return forward + "_" + side;
        }
        if (forward != null) {
            return forward;
        }
        if (side != null) {
            return side;
        }
        if (status.pose > 0) {
            return "straight";
        }
        if (status.distance == 0 && status.position == 0 && status.pose == 0) {
            return TIP_READY;
        }
        return null;
    }

    public abstract void onPrepared();

    public abstract void onTip(String tip);
}
