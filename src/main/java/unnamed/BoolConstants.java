/*
 * Holds shared boxed constants. The three TRUE copies each resolve through the chain to
 * Boolean.TRUE, so they are identical under ==.
 */
package unnamed;

public final class BoolConstants {
  public static final Boolean TRUE = Boolean.TRUE;
  
  public static final Boolean FALSE = Boolean.FALSE;
  
  public static final Integer FIVE = Integer.valueOf(5);
  
  public static final Boolean TRUE_COPY = TRUE;
  
  public static final Boolean TRUE_COPY_2 = TRUE_COPY;
  
  public static final Boolean TRUE_COPY_3 = TRUE_COPY_2;
}
