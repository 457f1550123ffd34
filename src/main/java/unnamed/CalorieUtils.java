package unnamed;

/**
 * Estimates the energy consumption of exercise.
 */
public final class CalorieUtils {
    /**
     * Throwing here also blocks instantiation through reflection, not just through normal calls.
     */
    private CalorieUtils() {
        throw new AssertionError("Don't instance! ");
    }

    /**
     * Heart-rate based estimate; without a heart rate it falls back to the intensity based estimate.
     *
     * @param duration Sports time in milliseconds
     * @param isMale Whether it is a male
     * @param age age
     * @param weight weight
     * @param heartRate heart rate
     * @param averageIntensive average intensity, used when there is no heart rate
     * @return calories consumed, multiplied by 1000
     */
    public static float calculateCalories(long duration, boolean isMale, int age, float weight, int heartRate, float averageIntensive) {
        // Ages outside 4..79 are replaced with 30 before either estimate runs.
        if (age <= 3 || age >= 80) {
            age = 30;
        }
        // Only an exact 0 weight is replaced (70 or 50); negative weights pass through.
        if (weight == 0) {
            weight = isMale ? 70 : 50;
        }
        // A heart rate of 0 or below uses the intensity estimate, which ignores age and sex apart
        // from the default weight.
        if (heartRate <= 0) {
            return calculateCalories(duration, weight, getCoefficient(averageIntensive));
        }
        float durationM = duration * 1f / 60f / 1000f;  // convert to minutes
        float calories = 0f;
        if (isMale) {
            // Dividing by 4.184 turns kilojoules into kilocalories. For example, male, 30 years,
            // 70, HR 150, 60000 ms gives 59.505 / 4.184 ≈ 14.22, returned as about 14222.
            calories = (age * 0.2017f + weight * 0.1988f + heartRate * 0.6309f - 55.0969f) * durationM / 4.184f;
        } else {
            calories = (age * 0.07400f - weight * 0.1263f + heartRate * 0.4472f - 20.4022f) * durationM / 4.184f;
        }
        // Low heart rates can make the formula negative; those results clamp to 0.
        if (calories > 0f) {
            return calories * 1000;
        }
        return 0.0f;
    }

    /**
     * Intensity based estimate.
     * @param duration duration in milliseconds
     * @return calories consumed, multiplied by 1000
     */
    private static float calculateCalories(long duration, float weight, float coefficient) {
        // For example, 60000 ms, weight 70, coefficient 1.0 gives 1 * 70 * 17.5 / 200 * 1000 =
        // 6125.
        return (float)(duration * 1f / 1000f / 60f * weight * 17.5 / 200 * coefficient * 1000);
    }

    /**
     * Maps the average intensity to a coefficient.
     * @return the coefficient for the intensity
     */
    private static float getCoefficient(float averageIntensive) {
        // The float comparisons are exact: 3 or more gives 1.25, exactly 2 gives 1.0, anything
        // else (including 2.5 or 1) gives 0.5.
        float coefficient = 0.5f;
        if (averageIntensive >= 3) {
            coefficient = 1.25f;
        } else if (averageIntensive == 2) {
            coefficient = 1.0f;
        }
        return coefficient;
    }

    /**
     * Estimate from the sport intensity and the stage energy consumption.
     *
     * @param duration Sports time in milliseconds
     * @param intensive Sport intensity
     * @param kcalStages Energy consumption
     * @param maxStage Maximum training intensity
     * @param weight weight
     * @param isMale Whether it is a male
     * @return calories consumed, multiplied by 1000
     */
    public static float calculateCaloriesDefault(long duration, double intensive, double kcalStages, int maxStage, float weight, boolean isMale) {
        float calories = 0.0f;
        if (weight == 0) {
            weight = isMale ? 70 : 50;
        }
        float durationM = duration * 1f / 60f / 1000f;  // convert to minutes
        calories = (float) (intensive * weight * kcalStages * durationM * getSectionIntensityFactor(maxStage));

        if (calories > 0f) {
            return calories * 1000;
        }
        return 0f;
    }

    /**
     * Get the maximum training intensity factor
     */
    private static float getSectionIntensityFactor(float maxStage) {
        // Stage 3 gives 1.15, stage 1 gives 0.8, and every other value gives 1.0.
        float factor = 1.0f;
        if (maxStage == 3) {
            factor = 1.15f;
        } else if (maxStage == 1) {
            factor = 0.8f;
        }

        return factor;
    }
}
