/*
 * Sorts the given list in place with the held comparator and returns that same list, so the
 * caller's list is changed.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorter<T> implements Function3<List<T>, List<T>> {

	final Comparator<? super T> comparator;

	public ListSorter(Comparator<? super T> comparator) {
		this.comparator = comparator;
	}

	@Override
	public List<T> apply(final List<T> list) throws Exception {
		Collections.sort(list, comparator);
		return list;
	}
}
