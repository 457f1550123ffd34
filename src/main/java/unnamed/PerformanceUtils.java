package unnamed;

public class PerformanceUtils {

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void stopPerformance(){
    }
}
