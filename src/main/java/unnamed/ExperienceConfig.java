package unnamed;

/**
 * The experience (trial) visit the app is running in: the code that ends it when the user leaves
 * through the sales flag. Null when no experience is running.
 */
public class ExperienceConfig {

    public static String expCode;

    private ExperienceConfig() {
    }
}
