package unnamed;

import java.util.Objects;

public class Pair3<F, S> {
  public F first;
  public S second;

  public Pair3(F first, S second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Static factory so the type arguments are inferred from a and b.
   */
  public static <A, B> Pair3<A, B> create(A a, B b) {
    return new Pair3<>(a, b);
  }

  @Override
  public int hashCode() {
    // Null members count as 0; XOR makes (a, b) and (b, a) hash alike, and (x, x) hashes to 0.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair3)) {
      return false;
    }
    Pair3<?, ?> p = (Pair3<?, ?>) o;
    return Objects.equals(p.first, first) && Objects.equals(p.second, second);
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
