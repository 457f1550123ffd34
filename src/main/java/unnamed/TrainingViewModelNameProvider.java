/*
 * Returns one fixed, fully qualified view model class name as a string.
 */
package unnamed;

public final class TrainingViewModelNameProvider {
    private TrainingViewModelNameProvider() { }

    public static String provide() {
        return "com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchViewModel";
    }
}
