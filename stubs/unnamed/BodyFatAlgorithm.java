package unnamed;

/**
 * Plain stand-in for the body-fat scale vendor SDK's impedance body-fat algorithm, which no
 * registry serves. It keeps its inputs and computes nothing: every result stays 0.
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

    /** Result code; 0 means the fields were filled. */
    public int calculate() {
        return 0;
    }
}
