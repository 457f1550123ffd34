package unnamed;

/**
 * Settings for collecting raw AI data from the device (which data and how much).
 */
public class CollectConfig {
}
