/*
 * Reports either the position the user picked or a cancellation.
 */
package unnamed;

public interface ChoiceCallback {
    public void choice(int pos);

    public void cancel();
}
