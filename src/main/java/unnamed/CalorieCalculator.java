package unnamed;

/**
 * Energy spent over a stretch of training, in kilocalories × 1000 (the unit the training stats
 * sum up).
 */
public final class CalorieCalculator {
    /** Default course factors, as CourseInfo.CaloriesFactor holds them when the server sends none. */
    private static final double DEFAULT_CATEGORY_FACTOR = 0.15;
    private static final double DEFAULT_INTENSITY_FACTOR = 1;
    /** Intensities run from 1 to 5; an unknown one counts as the middle level. */
    private static final int MAX_INTENSITY = 5;
    private static final int MIDDLE_INTENSITY = 3;

    private CalorieCalculator() {
    }

    /**
     * Without a heart rate: kcal per minute = weight (kg) × category factor × intensity factor ×
     * intensity / 5, nine tenths of that for women. For example 60 kg, factors 0.15 and 1 and
     * intensity 3 give 5.4 kcal a minute.
     */
    public static float calculateCaloriesDefault(long millis, double categoryFactor, double intensityFactor,
                                                 int intensity, float weight, boolean male) {
        int level = intensity > 0 ? Math.min(intensity, MAX_INTENSITY) : MIDDLE_INTENSITY;
        double perMinute = weight * categoryFactor * intensityFactor * level / MAX_INTENSITY;
        if (!male) {
            perMinute *= 0.9;
        }
        return (float) (perMinute * millis / 60_000d * 1000);
    }

    /** As above with the default course factors; sex 0 is female, any other value counts as male. */
    public static float calculateCaloriesDefault(long millis, int intensity, float weight, int sex) {
        return calculateCaloriesDefault(millis, DEFAULT_CATEGORY_FACTOR, DEFAULT_INTENSITY_FACTOR, intensity,
                weight, sex != 0);
    }

    /**
     * From the heart rate, by the Keytel et al. (2005) equations (kJ per minute from heart rate,
     * weight and age, divided by 4.184 for kcal); a result below zero counts as zero. The segment
     * intensity is not needed once the heart rate is known.
     */
    public static float calculateCalories(long millis, boolean male, int age, float weight, int heartRate,
                                          int intensity) {
        double kiloJoulePerMinute = male
                ? -55.0969 + 0.6309 * heartRate + 0.1988 * weight + 0.2017 * age
                : -20.4022 + 0.4472 * heartRate - 0.1263 * weight + 0.074 * age;
        double kcalPerMinute = Math.max(0, kiloJoulePerMinute / 4.184);
        return (float) (kcalPerMinute * millis / 60_000d * 1000);
    }
}
