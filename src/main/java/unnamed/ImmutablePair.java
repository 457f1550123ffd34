/*
 * Holds two values of independent types with value equality, so a pair can serve as a map key or
 * set member when both components define equals and hashCode consistently. Instances are built
 * only through create.
 */
package unnamed;

public final class ImmutablePair<A, B> {
    private final A first;
    private final B second;

    private ImmutablePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ImmutablePair<A, B> create(A a, B b) {
        return new ImmutablePair<>(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match; ImmutablePair is final, so no subclass case arises.
        if (getClass() != obj.getClass())
            return false;
        @SuppressWarnings("rawtypes")
        ImmutablePair other = (ImmutablePair) obj;
        // A null component matches only null; otherwise the component's own equals decides,
        // checking first and then second.
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        if (second == null) {
            if (other.second != null)
                return false;
        } else if (!second.equals(other.second))
            return false;
        return true;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, component hashes 2 and 5 give 31 * (31 * 1 + 2) + 5 = 1028. A null
        // component counts as 0, which agrees with equals treating two nulls as equal.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // For example, create("a", 1) yields "first = a , second = 1".
        return "first = " + first + " , second = " + second;
    }

}
