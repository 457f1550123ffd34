/*
 * Mutable holder pairing a nullable Integer value with a boolean flag.
 */
package unnamed;

/**
 * value桶
 */
public class ValueHolder {

    public Integer value;
    public boolean flag;

}
