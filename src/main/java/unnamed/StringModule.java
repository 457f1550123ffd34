package unnamed;

/**
 * View-model key module of SharedViewModel: the key under which the graph creates it.
 */
public final class StringModule {

    private StringModule() {
    }

    public static String provide() {
        return "com.sysato.virgo.ui.SharedViewModel";
    }
}
