package unnamed;

import com.holtek.libHTBodyfat.HTBodyfat;

/**
 * Plain stand-in for the body-fat scale vendor SDK's impedance body-fat algorithm, which no
 * registry serves. The estimates come from the Holtek stand-in (HTBodyfat, published population
 * formulas of height, weight, age and sex; the impedance is kept but not used): p body fat %,
 * h water %, j BMR (kcal), k protein %, l bone kg, m muscle kg, n visceral fat level, o body age,
 * q ideal weight kg; r, s, t stay 0.
 */
public class BodyFatAlgorithm {
    public double h, j, k, l, m, n, o, p, q, r, s, t;

    private final double weightKg;
    private final double heightCm;
    private final int sex;
    private final int age;
    private final int impedance;

    public BodyFatAlgorithm(double weightKg, double heightCm, int sex, int age, int impedance) {
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.sex = sex;
        this.age = age;
        this.impedance = impedance;
    }

    /** Result code; 0 means the fields were filled, else HTBodyfat's status (1 height, 2 weight, 3 age, 4 sex). */
    public int calculate() {
        synchronized (HTBodyfat.class) {
            int status = HTBodyfat.NN(heightCm, weightKg, age, sex, 0);
            if (status != 0) {
                return status;
            }
            p = HTBodyfat.AA();
            h = HTBodyfat.EE();
            j = HTBodyfat.VV();
            k = HTBodyfat.DD();
            l = HTBodyfat.FF();
            m = HTBodyfat.SS();
            n = HTBodyfat.QQ();
            o = HTBodyfat.BB();
            q = HTBodyfat.WW();
            return 0;
        }
    }
}
