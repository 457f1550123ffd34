/*
 * Mutable holder of four readiness readings, each -1 until set; copyTo overwrites every field of
 * the target.
 */
package unnamed;

public class PrepareStatus {

    public int distance;

    public int position;

    public int person;

    public int pose;

    public PrepareStatus() {
        this.distance = -1;
        this.position = -1;
        this.person = -1;
        this.pose = -1;
    }

    public void copyTo(PrepareStatus status) {
        status.distance = this.distance;
        status.person = this.person;
        status.pose = this.pose;
        status.position = this.position;
    }

    @Override
    public String toString() {
        // The label reads PrepareResult rather than the class name, so log searches must use that
        // string.
        return "PrepareResult{" +
                "distance=" + distance +
                ", position=" + position +
                ", person=" + person +
                ", pose=" + pose +
                '}';
    }
}
