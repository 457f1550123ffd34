/*
 * Holds one shared empty iterator instance, exposed both as a ResettableIterator and as a plain
 * Iterator; the protected constructor limits new instances to subclasses and the package.
 */
package unnamed;

import java.util.Iterator;

public class EmptyIterator<E> extends AbstractEmptyIterator<E> implements ResettableIterator<E> {
    public static final ResettableIterator EMPTY_RESETTABLE_ITERATOR = new EmptyIterator<>();
    /**
     * Same object as EMPTY_RESETTABLE_ITERATOR.
     */
    public static final Iterator EMPTY_ITERATOR = EMPTY_RESETTABLE_ITERATOR;

    protected EmptyIterator() {
    }

    public static <E> Iterator<E> emptyIterator() {
        return EMPTY_ITERATOR;
    }

    public static <E> ResettableIterator<E> resettableEmptyIterator() {
        return EMPTY_RESETTABLE_ITERATOR;
    }
}
