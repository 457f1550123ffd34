// Stand-in for the Holtek body-fat library (com.holtek.libHTBodyfat), which Maven Central does not serve. NN() takes
// height (cm), weight (kg), age, sex (1 male, 0 female) and activity level and estimates the body composition from
// them with published population formulas (BMI, the Deurenberg body-fat estimate, Mifflin-St Jeor BMR); the other
// calls read the results back. Status: 0 ok, 1 height, 2 weight, 3 age or 4 sex out of range.
package com.holtek.libHTBodyfat;

public final class HTBodyfat {
    private static double weight;
    private static double bmi;
    private static double fatRate;
    private static double waterRate;
    private static double proteinRate;
    private static double boneMass;
    private static double muscleMass;
    private static double visceralFat;
    private static double idealWeight;
    private static int bodyAge;
    private static int physique;
    private static int score;
    private static int bodyType;
    private static int bmr;
    private static boolean male;

    private HTBodyfat() {
    }

    public static synchronized int NN(double heightCm, double weightKg, int age, int sex, int activityLevel) {
        if (heightCm < 90 || heightCm > 220) {
            return 1;
        }
        if (weightKg < 10 || weightKg > 200) {
            return 2;
        }
        if (age < 6 || age > 99) {
            return 3;
        }
        if (sex != 0 && sex != 1) {
            return 4;
        }
        male = sex == 1;
        weight = weightKg;
        double metres = heightCm / 100;
        bmi = weightKg / (metres * metres);
        fatRate = clamp(1.2 * bmi + 0.23 * age - 10.8 * sex - 5.4, 5, 60);
        double fatFree = weightKg * (1 - fatRate / 100);
        waterRate = fatFree * 0.73 / weightKg * 100;
        proteinRate = fatFree * 0.2 / weightKg * 100;
        boneMass = fatFree * 0.05;
        muscleMass = fatFree - boneMass;
        visceralFat = clamp(Math.round((bmi - 13) * (male ? 1.0 : 0.8) + age / 20.0), 1, 30);
        idealWeight = 22 * metres * metres;
        bmr = (int) Math.round(10 * weightKg + 6.25 * heightCm - 5 * age + (male ? 5 : -161));
        double standardFat = male ? 16 : 26;
        bodyAge = (int) clamp(Math.round(age + (fatRate - standardFat) / 2), 18, 99);
        int fatLevel = fatRate < fatRanges()[0] ? 0 : fatRate < fatRanges()[1] ? 1 : 2;
        int muscleLevel = muscleMass / weightKg < (male ? 0.7 : 0.6) ? 0 : muscleMass / weightKg < (male ? 0.8 : 0.7) ? 1 : 2;
        physique = fatLevel * 3 + (2 - muscleLevel) + 1;
        bodyType = fatLevel + 1;
        score = (int) clamp(Math.round(100 - Math.abs(bmi - 22) * 3 - Math.abs(fatRate - standardFat)), 0, 100);
        return 0;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double[] fatRanges() {
        return male ? new double[]{11, 21, 26} : new double[]{21, 31, 36};
    }

    /** Body fat rate, %. */
    public static double AA() {
        return fatRate;
    }

    /** Body age, years. */
    public static double BB() {
        return bodyAge;
    }

    /** Body weight, kg. */
    public static double CC() {
        return weight;
    }

    /** Protein rate, %. */
    public static double DD() {
        return proteinRate;
    }

    /** Body water rate, %. */
    public static double EE() {
        return waterRate;
    }

    /** Bone mass, kg. */
    public static double FF() {
        return boneMass;
    }

    /** Physique, 1 to 9 (fat level by muscle level). */
    public static double GG() {
        return physique;
    }

    /** BMI. */
    public static double HH() {
        return bmi;
    }

    /** Body fat rate boundaries: thin-normal, normal-overweight, overweight-obese. */
    public static double[] II() {
        return fatRanges();
    }

    /** Lowest healthy body fat rate. */
    public static double[] JJ() {
        return new double[]{male ? 8 : 18};
    }

    /** Subcutaneous fat boundaries, %. */
    public static double[] KK() {
        return male ? new double[]{8.6, 16.7, 20.7, 25} : new double[]{18.5, 26.7, 30.8, 35};
    }

    /** Protein rate boundaries, %. */
    public static double[] LL() {
        return new double[]{16, 20};
    }

    /** Mineral (bone) mass boundaries, kg. */
    public static double[] MM() {
        double standard = weight * 0.04;
        return new double[]{standard * 0.9, standard * 1.1};
    }

    /** Visceral fat level boundaries. */
    public static double[] OO() {
        return new double[]{10, 15};
    }

    /** Muscle mass boundaries, kg. */
    public static double[] PP() {
        double standard = idealWeight * (male ? 0.75 : 0.65);
        return new double[]{standard * 0.9, standard * 1.1};
    }

    /** Visceral fat level. */
    public static double QQ() {
        return visceralFat;
    }

    /** Health score, 0 to 100. */
    public static int RR() {
        return score;
    }

    /** Muscle mass, kg. */
    public static double SS() {
        return muscleMass;
    }

    /** Fat-free mass boundaries, kg. */
    public static double[] TT() {
        double standard = idealWeight * (1 - (male ? 0.16 : 0.26));
        return new double[]{standard * 0.9, standard * 1.1};
    }

    /** Body type: 1 thin, 2 normal, 3 overweight. */
    public static int UU() {
        return bodyType;
    }

    /** Basal metabolic rate, kcal a day. */
    public static int VV() {
        return bmr;
    }

    /** Ideal weight, kg (BMI 22). */
    public static double WW() {
        return idealWeight;
    }

    /** Weight to gain (positive) or lose (negative) to reach the ideal weight, kg. */
    public static double XX() {
        return idealWeight - weight;
    }
}
