package unnamed;

/**
 * Plain stand-in for the body-fat scale vendor SDK's direct-calculation algorithm, which no
 * registry serves. It keeps its inputs and computes nothing: every result stays 0.
 */
public class DirectBodyFatAlgorithm {
    public double g, h, j, k, l, m, n, o, p, q, r, s;

    private final double weightKg;
    private final int heightCm;
    private final int age;
    private final int sex;
    private final int sportsman;
    private final int impedance;

    public DirectBodyFatAlgorithm(double weightKg, int heightCm, int age, int sex, int sportsman, int impedance) {
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.age = age;
        this.sex = sex;
        this.sportsman = sportsman;
        this.impedance = impedance;
    }

    /** Result code; 0 means the fields were filled. */
    public int getBodyfatParameters() {
        return 0;
    }
}
