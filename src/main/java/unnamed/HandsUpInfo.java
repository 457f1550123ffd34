package unnamed;

/**
 * Hands-up state of one person in a frame; 1 means raised. upFlag and downFlag mark that a hand
 * went up or down in this frame.
 */
public class HandsUpInfo {
    public int personId;
    public int leftHandUp;
    public int rightHandUp;
    public int upFlag;
    public int downFlag;

    public int getLeftUp() {
        return leftHandUp;
    }

    public int getRightUp() {
        return rightHandUp;
    }

    @Override
    public String toString() {
        return "person " + personId + " L:" + leftHandUp + " R:" + rightHandUp;
    }
}
