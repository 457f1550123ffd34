package unnamed;

/**
 * The date and duration texts of {@link DateFormatter}, under the name the older screens use.
 */
public final class TimeFormatUtils extends DateFormatter {

    private TimeFormatUtils() {
        super();
    }
}
