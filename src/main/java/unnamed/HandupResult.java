package unnamed;

/**
 * Holds a person id that is -1 until set, plus left and right hand values.
 */
public class HandupResult {
    public int personId = -1;
    public int lhand;
    public int rhand;

    @Override
    public String toString() {
        return "HandupResult{" +
                "personId=" + personId +
                ", lhand=" + lhand +
                ", rhand=" + rhand +
                '}';
    }
}
