package unnamed;

/**
 * The body data of the user that an AI delegate hands to the pose engine (height in cm, weight in
 * kg, age in years).
 */
public class BodyInfo {
    public final float height;
    public final float weight;
    public final int age;

    public BodyInfo(float height, float weight, int age) {
        this.height = height;
        this.weight = weight;
        this.age = age;
    }
}
